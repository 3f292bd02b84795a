// Stand-in for GeckoLib 4: the controllers an animatable registered, by name.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Only the controllers are kept here; GeckoLib's manager also holds bone snapshots, update timing
 * and extra data.
 */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }

    public record ControllerRegistrar(AnimatableManager<?> manager) {
        @SuppressWarnings("unchecked")
        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> controller : added)
                ((Map<String, AnimationController<?>>) (Map<?, ?>) manager.controllers).put(controller.getName(), controller);
            return this;
        }
    }
}
