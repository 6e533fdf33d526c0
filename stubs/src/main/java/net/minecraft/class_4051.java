// Stand-in for Minecraft: TargetPredicate; never picks the searcher or a dead entity.
package net.minecraft;

import java.util.function.Predicate;

public class class_4051 {
    private Predicate<class_1309> predicate = entity -> true;
    public static class_4051 method_36625() { return new class_4051(); }

    public class_4051 method_18420(Predicate<class_1309> predicate) {
        this.predicate = predicate;
        return this;
    }

    public boolean test(class_1309 searcher, class_1309 target) { return searcher != target && target.method_5805() && predicate.test(target); }
}
