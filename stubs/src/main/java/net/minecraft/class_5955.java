// Stand-in for Minecraft: Oxidizable, a block in the copper chain.
package net.minecraft;

import java.util.Optional;

public interface class_5955 {
    /** The block one oxidation stage back, or null for unaffected copper. */
    class_2248 previous();

    static class_2680 method_34738(class_2680 state) {
        class_2248 block = state.method_26204();
        while (block instanceof class_5955 copper && copper.previous() != null) {
            block = copper.previous();
        }
        return block.defaultState();
    }

    static Optional<class_2680> method_34735(class_2680 state) {
        return state.method_26204() instanceof class_5955 copper && copper.previous() != null
                ? Optional.of(copper.previous().defaultState()) : Optional.empty();
    }
}
