/*
 * A hostile mutated cow that uses the Mutated base type and GeckoLib animation. m_8099_ adds
 * wandering, retaliation and melee goals, createAttributes builds its stats partly from the server
 * config, and registerControllers picks an animation on each update. Most of the logic is in the
 * m_6667_ override, which receives a DamageSource. It makes one random choice: drop a head entity,
 * set off a burst, set off the same burst plus three spawned shillers, or do nothing extra. In
 * every case it then passes the source to the parent. A burst applies effects to nearby living
 * entities, shakes the screen, leaves an effect cloud, sends particles on the server and places
 * blood splash blocks around the body.
 */
package net.peltevo.entity.custom;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.peltevo.config.FightOrDieMutationsConfig;
import net.peltevo.entity.ai.CustomMeleeAttackGoal;
import net.peltevo.entity.categories.Mutated;
import net.peltevo.extra.ScreenShakeEntity;
import net.peltevo.registry.BlockRegistry;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;
import net.peltevo.registry.ParticleRegistry;
import net.peltevo.registry.SoundRegistry;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AssimilatedCowEntity extends Mutated implements GeoEntity {
    /**
     * Each instance gets its own cache, created once with the object, and
     * getAnimatableInstanceCache hands back this same one every time.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AssimilatedCowEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        // The parent's goals are registered first, and the goals below are added on top of them.
        // The integers are the priorities passed with each goal. HurtByTargetGoal goes to
        // f_21346_, while the stroll, look and melee goals share f_21345_.
        super.m_8099_();
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Speed factor 1.5 is passed to the melee goal, and the anonymous subclass replaces only
        // its reach test.
        this.f_21345_.m_25352_(4, new CustomMeleeAttackGoal(this, 1.5D, false) {
            @Override
            protected double getAttackReachSqr(LivingEntity entity) {
                // Squares the target's m_20205_() value and adds 2.0, so a value of 0.6 gives 2.0
                // + 0.36 = 2.36. A larger value allows attacks from further away.
                return 2.0D + entity.m_20205_() * entity.m_20205_();
            }
        });
    }

    @Nullable
    public static AttributeSupplier.Builder createAttributes() {
        // Five of the seven values are fixed. Health and damage are read from
        // FightOrDieMutationsConfig once, when this method runs, and stored in the returned
        // builder.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22282_, 0.2D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.2D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22276_, FightOrDieMutationsConfig.SERVER.mutated_cow_health.get())
                .m_22268_(Attributes.f_22281_, FightOrDieMutationsConfig.SERVER.mutated_cow_damage.get())
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller is named "controllerOP" and uses a transition length of 7. The branches
        // are tested in order and the first match wins. The first two together cover every moving
        // case, so the death animation is chosen only when event.isMoving() is false.
        controllers.add(new AnimationController<>(this, "controllerOP", 7, event -> {
            if (event.isMoving() && !m_5912_()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_cow_walk"));
            } else if (event.isMoving() && m_5912_()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_cow_target"));
            } else if (m_21224_()) {
                // Death uses thenPlay, so it runs once. The other three use thenLoop and repeat.
                return event.setAndContinue(RawAnimation.begin().thenPlay("assimilated_cow_death"));
            } else {
                return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_cow_idle"));
            }
        }));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    private void spawnLingeringCloud() {
        // The cloud is placed at this cow's current coordinates in the cow's own level.
        AreaEffectCloud cloud = new AreaEffectCloud(m_9236_(), m_20185_(), m_20186_(), m_20189_());
        cloud.m_19712_(1.5F);
        cloud.m_19732_(-0.5F);
        cloud.m_19740_(6);
        // The next two lines read back values set or defaulted above, so they must stay after those
        // setters. A value of 600 from m_19748_() gives floor(600 / 3 * 1.2) = 240.
        cloud.m_19734_(Mth.m_14107_(cloud.m_19748_() / 3.0D * 1.2D));
        // This divides a float by the value of m_19748_(). If that value were 0, the result would
        // be an infinite or NaN float rather than an exception.
        cloud.m_19738_(-cloud.m_19743_() / cloud.m_19748_());
        // The cloud carries HIVE_SICKNESS for 2400 ticks at amplifier 1. That is twice as long as
        // the 1200-tick, amplifier 0 dose that a burst applies directly to each entity.
        cloud.m_19716_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 2400, 1));
        // Every setter runs before the cloud is added to the level, so it enters the world already
        // configured.
        m_9236_().m_7967_(cloud);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Each branch draws a fresh Math.random(). The overall chances are therefore 0.25 for the
        // head, 0.75 × 0.35 = 0.2625 for the plain burst, and 0.75 × 0.65 × 0.15 ≈ 0.073 for the
        // burst with shillers. The remaining ≈ 0.414 only reaches the super call.
        if (Math.random() <= 0.25D) {
            DropCowHead(this);
        } else if (Math.random() <= 0.35F) {
            // The 4.0 grow sets how far away entities can be and still be hit. The block splash
            // pass below uses a 1.0 grow instead.
            AABB boundingBox = m_20191_().m_82400_(4.0D);
            List<Entity> entities = m_9236_().m_45933_(this, boundingBox);
            Iterator<Entity> entityIterator = entities.iterator();

            while (entityIterator.hasNext()) {
                Entity entity = entityIterator.next();
                // Only LivingEntity instances can receive effects, so any other entity in the box
                // is passed over.
                if (entity instanceof LivingEntity livingEntity) {
                    // Having effect f_19614_ both marks a target and skips it, so each entity is
                    // hit at most once per death. The burst after the loop happens once.
                    if (!EntityRegistry.PARASITES.contains(entity) && !livingEntity.m_21023_(MobEffects.f_19614_)) {
                        // The marker effect lasts 100 ticks. An entity caught in another burst
                        // within that window is skipped entirely, including its HIVE_SICKNESS and
                        // sound.
                        livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), livingEntity);
                        livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
                        livingEntity.m_9236_().m_5594_(null, livingEntity.m_20183_(), SoundRegistry.ENTITY_EXPLOSION.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
                    }
                }
            }
            // The shake, cloud and particles come after the entity loop and run once per burst,
            // whether or not any entity was hit.
            ScreenShakeEntity.ScreenShake(this.m_9236_(), this.m_20182_(), 8.0F, 0.1F, 3, 10);
            spawnLingeringCloud();
            // Particles are sent only when the level is a ServerLevel. On any other level this
            // block does nothing.
            if (m_9236_() instanceof ServerLevel server) {
                // 65 puffs start one block above the feet position, with spreads of 0.2, 0.8 and
                // 0.4 and a speed of 0.15.
                server.m_8767_(ParticleRegistry.POISON_PUFF.get(), m_20185_(), m_20186_() + 1, m_20189_(), 65, 0.2, 0.8, 0.4, 0.15);
                server.m_8767_(ParticleRegistry.GUTS.get(),
                        m_20208_(0.5), m_20187_() + 0.35, m_20262_(0.65),
                        15, 0.1, 0.2, 0.1, -(f_19796_.m_188500_() - 0.5) * 0.05);
            }
            boundingBox = m_20191_().m_82400_(1.0D);
            // Every corner of the box grown by 1.0 is floored to a whole-block coordinate. The
            // positions in the cuboid between those corners are then walked one by one.
            Iterator<BlockPos> blockIterator = BlockPos.m_121976_(Mth.m_14107_(boundingBox.f_82288_), Mth.m_14107_(boundingBox.f_82289_), Mth.m_14107_(boundingBox.f_82290_), Mth.m_14107_(boundingBox.f_82291_), Mth.m_14107_(boundingBox.f_82292_), Mth.m_14107_(boundingBox.f_82293_)).iterator();

            while (blockIterator.hasNext()) {
                BlockPos blockpos = blockIterator.next();
                // The four states are read again for each position. A splash placed on an earlier
                // pass is therefore seen as non-air by later ones.
                BlockState blockState = m_9236_().m_8055_(blockpos);
                BlockState above = m_9236_().m_8055_(blockpos.m_7494_());
                BlockState east = m_9236_().m_8055_(blockpos.m_122029_());
                BlockState west = m_9236_().m_8055_(blockpos.m_122024_());
                // The && tests run left to right, so the 0.9 roll is drawn only after the level
                // and block checks pass. A position also needs a free block above it.
                if (!m_9236_().m_5776_() && blockState.m_60804_(m_9236_(), blockpos) && above.m_60795_() && Math.random() < 0.9) {
                    // For a qualifying position, BLOOD_SPLASH2 appears with chance 0.9 × 0.25 =
                    // 0.225. BLOOD_SPLASH1 appears with chance 0.9 × 0.75 × 0.15 ≈ 0.101.
                    if (Math.random() < 0.25) {
                        m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        // The side rolls are mirrored. This variant tries west at 0.25 and east at
                        // 0.35, while the BLOOD_SPLASH1 variant tries east at 0.25 and west at
                        // 0.35. A side is only filled if it was air.
                        if (Math.random() <= 0.25 && west.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }

                        if (Math.random() <= 0.35F && east.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }
                    } else if (Math.random() < 0.15) {
                        m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        if (Math.random() <= 0.25 && east.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }

                        if (Math.random() <= 0.35F && west.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }
                    }
                }
            }
        } else if (Math.random() <= 0.15F) {
            AABB boundingBox = m_20191_().m_82400_(4.0D);
            List<Entity> entities = m_9236_().m_45933_(this, boundingBox);
            Iterator<Entity> entityIterator = entities.iterator();

            while (entityIterator.hasNext()) {
                Entity entity = entityIterator.next();
                if (entity instanceof LivingEntity livingEntity) {
                    if (!EntityRegistry.PARASITES.contains(entity) && !livingEntity.m_21023_(MobEffects.f_19614_)) {
                        livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), livingEntity);
                        livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
                        livingEntity.m_9236_().m_5594_(null, livingEntity.m_20183_(), SoundRegistry.ENTITY_EXPLOSION.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
                    }
                }
            }
            // Three shillers spawn at the cow's position, on top of the burst shared with the
            // other branch.
            this.ShillerExplosion(this);
            this.ShillerExplosion(this);
            this.ShillerExplosion(this);
            ScreenShakeEntity.ScreenShake(this.m_9236_(), this.m_20182_(), 8.0F, 0.1F, 3, 10);
            spawnLingeringCloud();
            if (m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleRegistry.POISON_PUFF.get(), m_20185_(), m_20186_() + 1, m_20189_(), 65, 0.2, 0.8, 0.4, 0.15);
                server.m_8767_(ParticleRegistry.GUTS.get(),
                        m_20208_(0.5), m_20187_() + 0.35, m_20262_(0.65),
                        15, 0.1, 0.2, 0.1, -(f_19796_.m_188500_() - 0.5) * 0.05);
            }
            boundingBox = m_20191_().m_82400_(1.0D);
            Iterator<BlockPos> blockIterator = BlockPos.m_121976_(Mth.m_14107_(boundingBox.f_82288_), Mth.m_14107_(boundingBox.f_82289_), Mth.m_14107_(boundingBox.f_82290_), Mth.m_14107_(boundingBox.f_82291_), Mth.m_14107_(boundingBox.f_82292_), Mth.m_14107_(boundingBox.f_82293_)).iterator();

            while (blockIterator.hasNext()) {
                BlockPos blockpos = blockIterator.next();
                BlockState blockState = m_9236_().m_8055_(blockpos);
                BlockState above = m_9236_().m_8055_(blockpos.m_7494_());
                BlockState east = m_9236_().m_8055_(blockpos.m_122029_());
                BlockState west = m_9236_().m_8055_(blockpos.m_122024_());
                if (!m_9236_().m_5776_() && blockState.m_60804_(m_9236_(), blockpos) && above.m_60795_() && Math.random() < 0.9) {
                    if (Math.random() < 0.25) {
                        m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        if (Math.random() <= 0.25 && west.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }

                        if (Math.random() <= 0.35F && east.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }
                    } else if (Math.random() < 0.15) {
                        m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        if (Math.random() <= 0.25 && east.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }

                        if (Math.random() <= 0.35F && west.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }
                    }
                }
            }
        }

        // The parent call comes last, so the head, burst and spawns all happen before the parent
        // handles the source.
        super.m_6667_(source);
    }

    /**
     * Only the 0.25 branch calls this, and it spawns exactly one head entity. No burst, cloud or
     * blood happens with it.
     */
    private void DropCowHead(Entity entity) {
        AssimilatedCowHeadEntity assimilatedCowHeadEntity = new AssimilatedCowHeadEntity(EntityRegistry.ASSIMILATED_COW_HEAD.get(), entity.m_9236_());
        // The head is placed at the coordinates read from the given entity, in that entity's
        // level.
        assimilatedCowHeadEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        entity.m_9236_().m_7967_(assimilatedCowHeadEntity);
    }

    /**
     * Each call builds and adds a new ShillerEntity, so every call adds one more to the level.
     */
    private void ShillerExplosion(Entity entity) {
        ShillerEntity shillerEntity = new ShillerEntity(EntityRegistry.SHILLER.get(), entity.m_9236_());
        shillerEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        entity.m_9236_().m_7967_(shillerEntity);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundRegistry.ENTITY_ASSIMILATED_COW_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        // The same sound is returned for any DamageSource, because the argument is not read.
        return SoundRegistry.ENTITY_ASSIMILATED_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return SoundRegistry.ASSIMILATED_ANIMAL_AMBIENT.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        super.m_7355_(pos, blockIn);
        // Runs after the parent's handling on every call, adding a vanilla sound at volume 0.5 and
        // pitch 1.0.
        this.m_5496_(SoundEvents.f_12614_, 0.5F, 1.0F);
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        // All three arguments are passed through to the parent unchanged.
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        pSource.m_7639_();
    }
}
