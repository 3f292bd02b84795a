// Stand-in for GeckoLib 4: asks its handler which animation to play (nothing is drawn here).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() { return name; }

    public void setAnimation(RawAnimation animation) { currentAnimation = animation; }

    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    /** One frame of the animatable: the handler picks the animation for this state. */
    public PlayState process(AnimationState<T> state) {
        state.withController(this);
        return stateHandler.handle(state);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
