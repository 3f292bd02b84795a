// Stand-in for the host (Minecraft 1.20.1): a kind of entity, with its factory, category and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<AreaEffectCloud> f_20476_ = Builder.<AreaEffectCloud>m_20710_(MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20712_("area_effect_cloud");
    private final EntityFactory<T> factory;
    private final float width, height;
    private final String name;

    private EntityType(EntityFactory<T> factory, float width, float height, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public float m_20678_() { return width; }

    public float m_20679_() { return height; }

    @Override
    public String toString() { return name; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>((type, level) -> null, category); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The category is dropped; Minecraft's built type keeps it and reports it through
         * getCategory.
         */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, width, height, name); }
    }
}
