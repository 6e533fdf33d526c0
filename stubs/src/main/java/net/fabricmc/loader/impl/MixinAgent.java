// Stand-in for Fabric Loader: the Java agent that lets the real Mixin library weave classes as they load.
package net.fabricmc.loader.impl;

import java.lang.instrument.*;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.util.IConsumer;

public final class MixinAgent {
    static IMixinTransformer transformer; // set by MixinService.offer
    static IConsumer<Phase> phases; // set by MixinService.wire

    public static void premain(String args, Instrumentation inst) {
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        ClassLoader app = ClassLoader.getSystemClassLoader();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String n, Class<?> c, ProtectionDomain d, byte[] b) {
                if (l != app || n == null || n.startsWith("org/spongepowered/") || n.startsWith("org/objectweb/")) return null;
                try {
                    n = n.replace('/', '.');
                    return transformer.transformClassBytes(n, n, b);
                } catch (Throwable t) {
                    t.printStackTrace(); // the class loads unwoven
                    return null;
                }
            }
        });
    }

    public static void addConfiguration(String config) { Mixins.addConfiguration(config); }

    // Call after addConfiguration and before any target class loads: nothing is woven otherwise.
    public static void finishSetup() {
        phases.accept(Phase.INIT);
        phases.accept(Phase.DEFAULT);
    }
}
