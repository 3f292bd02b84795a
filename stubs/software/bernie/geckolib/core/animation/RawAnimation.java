// Stand-in for GeckoLib 4: a list of animations by name, each looped or played once.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(new Stage(animationName, false));
        return this;
    }

    @Override
    public boolean equals(Object o) { return o instanceof RawAnimation r && r.stages.equals(stages); }

    @Override
    public int hashCode() { return stages.hashCode(); }

    @Override
    public String toString() { return stages.toString(); }

    /**
     * GeckoLib's Stage holds a loop type and wait ticks, not one loops flag.
     */
    public record Stage(String animationName, boolean loops) {
    }
}
