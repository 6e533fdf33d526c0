// Stand-in for Fabric Loader: the Mixin service that feeds the real Mixin library classes from the class path.
package net.fabricmc.loader.impl;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class MixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    static final ClassLoader CL = ClassLoader.getSystemClassLoader();
    public String getName() { return "Stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return CL.getResourceAsStream(name); }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) MixinAgent.transformer = f.createTransformer();
        super.offer(internal);
    }

    public void wire(Phase phase, IConsumer<Phase> phases) { MixinAgent.phases = phases; }

    /**
     * Only INFO and more severe levels reach stderr; DEBUG and TRACE messages are dropped here,
     * while Fabric Loader passes Mixin's messages to its own logging.
     */
    protected ILogger createLogger(String name) {
        return new LoggerAdapterAbstract(name) {
            public String getType() { return "stderr"; }
            public void catching(Level l, Throwable t) { log(l, "Catching", t); }
            public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing", t); return t; }
            public void log(Level l, String m, Object... a) { FormattedMessage f = new FormattedMessage(m, a); log(l, f.getMessage(), f.getThrowable()); }
            public void log(Level l, String m, Throwable t) {
                if (l.compareTo(Level.INFO) > 0) return;
                System.err.println("[mixin/" + l + "] " + m);
                if (t != null) t.printStackTrace();
            }
        };
    }

    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, CL); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean b) throws ClassNotFoundException, IOException { return getClassNode(name, b, 0); }
    /**
     * The boolean is ignored, so the node always comes from the unmodified .class resource on the
     * system class loader, with no other transformer applied first.
     */
    public ClassNode getClassNode(String name, boolean b, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    // Global properties (found through META-INF/services).
    @SuppressWarnings("unchecked")
    public static class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {}
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey k) { return (T) get(k); }
        public <T> T getProperty(IPropertyKey k, T def) { return (T) getOrDefault(k, def); }
        public void setProperty(IPropertyKey k, Object v) { put(k, v); }
        public String getPropertyString(IPropertyKey k, String def) { return Objects.toString(get(k), def); }
    }
}
