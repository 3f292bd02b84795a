/*
 * Defines a hostile mutated mob, animated through GeckoLib, that may burst in its
 * DamageSource-taking m_6667_ override before handing off to the superclass. m_8099_ adds wander,
 * look, melee and retaliation goals, and createAttributes builds base stats with health and damage
 * read from the server config. registerControllers picks a looping or one-shot animation from
 * movement, m_5912_ and m_21224_. Both burst branches run the same steps: effects on nearby living
 * entities, a screen shake, one lingering cloud, particles and random blood splash blocks. The
 * rarer branch also spawns three Shiller entities.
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

public class AssimilatedPigEntity extends Mutated implements GeoEntity {
    /**
     * One GeckoLib cache per instance; getAnimatableInstanceCache hands this same object back on
     * every call, so it must not be replaced.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AssimilatedPigEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        // The superclass goals are added first, and the ones below join the same two selectors
        // alongside them.
        super.m_8099_();
// A lower priority number is more urgent here: retaliation (3) comes before melee (4), wandering
// (5) and looking around (6).
this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
// Moves toward its target at 1.5 times base speed; the false flag is passed through to
// CustomMeleeAttackGoal unchanged.
this.f_21345_.m_25352_(4, new CustomMeleeAttackGoal(this, 1.5D, false) {
            @Override
            protected double getAttackReachSqr(LivingEntity entity) {
                // Reach is 2.0 plus the square of the target's m_20205_; if that returns 0.6, the
                // result is 2.0 + 0.36 = 2.36.
                return 2.0 + entity.m_20205_() * entity.m_20205_();
            }
        });
    }

    @Nullable
    public static AttributeSupplier.Builder createAttributes() {
        // Health and damage come from FightOrDieMutationsConfig.SERVER at call time, so config
        // changes only apply to attribute builders created afterwards; the other values are fixed
        // constants.
        return Monster.m_21552_().m_22268_(Attributes.f_22282_, 0.1D)
                .m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22278_, 0.1D)
                .m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22276_, FightOrDieMutationsConfig.SERVER.mutated_pig_health.get())
                .m_22268_(Attributes.f_22281_, FightOrDieMutationsConfig.SERVER.mutated_pig_damage.get())
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The third argument, 7, is the controller's transition length between animations.
        controllers.add(new AnimationController<>(this, "controllerOP", 7, (event) -> {
            // Movement is tested first, so a moving entity never reaches the death check; m_5912_
            // only chooses between the walk and target loops.
            if (event.isMoving() && !this.m_5912_()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_pig_walk"));
            } else if (event.isMoving() && this.m_5912_()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_pig_target"));
            } else {
                // The death animation plays once instead of looping, and only when the entity is
                // not moving.
                if (this.m_21224_()) {
                    return event.setAndContinue(RawAnimation.begin().thenPlay("assimilated_pig_death"));
                }

                return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_pig_idle"));
            }

        }));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * One cloud is added at this entity's position on each call, so a burst adds one.
     */
    private void spawnLingeringCloud() {
        AreaEffectCloud cloud = new AreaEffectCloud(m_9236_(), m_20185_(), m_20186_(), m_20189_());
        cloud.m_19712_(1.5f);
        cloud.m_19732_(-0.5f);
        // The value read back from m_19748_ on the next two lines is the one set here (6), so 6 /
        // 3.0 * 1.2 = 2.4, and floor gives 2.
        cloud.m_19740_(6);
        cloud.m_19734_(Mth.m_14107_(cloud.m_19748_() / 3.0 * 1.2));
        // The negative of one cloud value divided by the other makes the cloud shrink over its
        // life instead of growing.
        cloud.m_19738_(-cloud.m_19743_() / cloud.m_19748_());
        // Cloud effect: hive sickness for 2400 ticks at amplifier 1, stronger and longer than the
        // direct dose in the burst.
        cloud.m_19716_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 2400, 1));
        m_9236_().m_7967_(cloud);
    }

    /**
     * The two bursts use independent draws: the first runs with chance 0.35, the second with 0.65
     * × 0.15 ≈ 0.0975, and about 0.55 of calls have no burst. Every path ends in the super call.
     */
    @Override
    public void m_6667_(DamageSource source) {
        if (Math.random() <= 0.35f) {
            // Entities are searched in this entity's box grown by 4 blocks on every side.
            AABB boundingBox = this.m_20191_().m_82400_(4);
            List<Entity> entities = this.m_9236_().m_45933_(this, boundingBox);

            // The effects and the sound go to each living entity that passes the test. The shake,
            // cloud, particles and blood after the loop come once, even if none pass.
            for (Entity entity : entities) {
                if (entity instanceof LivingEntity livingEntity) {
                    // Skip parasites and entities that already have the effect
                    if (!(EntityRegistry.PARASITES.contains(entity)) && !livingEntity.m_21023_(MobEffects.f_19614_)) {
                        // Each target is given as the source of its own effects. The duration is
                        // 100 ticks for the vanilla effect and 1200 for hive sickness, both at
                        // amplifier 0.
                        livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), livingEntity);
                        livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
                        livingEntity.m_9236_().m_5594_(null, livingEntity.m_20183_(), SoundRegistry.ENTITY_EXPLOSION.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
                    }
                }
            }
            // The shake and cloud are centred on this entity. They fire once per burst, after all
            // targets are handled.
            ScreenShakeEntity.ScreenShake(this.m_9236_(), this.m_20182_(), 8.0F, 0.1F, 3, 10);
            spawnLingeringCloud();


            // Particles are only sent when the level is a ServerLevel: 65 poison puffs around 1
            // block up, and 15 guts with a small random speed in about ±0.025.
            if (this.m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleRegistry.POISON_PUFF.get(), m_20185_(), m_20186_() + 1.0, m_20189_(), 65, 0.2, 0.8, 0.4, 0.15);
                server.m_8767_(ParticleRegistry.GUTS.get(), this.m_20208_(0.5D), this.m_20187_() + 0.35D, this.m_20262_(0.65D), 15, 0.1D, 0.2D, 0.1D, -(this.f_19796_.m_188500_() - 0.5D) * 0.05D);
            }
            // The blood pass covers the box grown by 1 block, with each corner floored to whole
            // block coordinates.
            AABB aabb = this.m_20191_().m_82400_(1.0D);
            Iterator<BlockPos> iterator = BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_)).iterator();
            while (iterator.hasNext()) {
                BlockPos blockpos = iterator.next();
                // Neighbour states are read before any placement at this position, but splashes
                // placed at earlier positions are visible to these reads.
                BlockState blockState = this.m_9236_().m_8055_(blockpos);
                BlockState above = this.m_9236_().m_8055_(blockpos.m_7494_());
                BlockState east = this.m_9236_().m_8055_(blockpos.m_122029_());
                BlockState west = this.m_9236_().m_8055_(blockpos.m_122024_());

                // A position qualifies only when m_5776_ is false, its block passes m_60804_, and
                // the block above passes m_60795_; it then has a further 0.9 chance.
                if (!this.m_9236_().m_5776_() && blockState.m_60804_(this.m_9236_(), blockpos) && above.m_60795_() && Math.random() < 0.9D) {
                    // For a qualifying position, BLOOD_SPLASH2 goes above it with chance 0.9 ×
                    // 0.25 = 0.225, and BLOOD_SPLASH1 with 0.9 × 0.75 × 0.15 ≈ 0.101; never both.
                    if (Math.random() < 0.25d) {
                        this.m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        // Side splashes go into the west or east neighbour itself, level with the
                        // base block, not above it; each needs that neighbour to pass m_60795_.
                        if (Math.random() <= 0.25D && west.m_60795_()) {
                            this.m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }
                        if (Math.random() <= 0.35D && east.m_60795_()) {
                            this.m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }
                    } else if (Math.random() < 0.15d) {
                        this.m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        // The side odds are mirrored from the BLOOD_SPLASH2 case: east 0.25 and
                        // west 0.35 here, against west 0.25 and east 0.35 above.
                        if (Math.random() <= 0.25D && east.m_60795_()) {
                            this.m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }
                        if (Math.random() <= 0.35D && west.m_60795_()) {
                            this.m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }
                    }
                }
            }
        }
        else if (Math.random() <= 0.15f) {
            // Reached only when the first draw failed. A fresh random draw must then be at most
            // 0.15, and the target effects match the first branch.
            AABB boundingBox = this.m_20191_().m_82400_(4);
            List<Entity> entities = this.m_9236_().m_45933_(this, boundingBox);

            for (Entity entity : entities) {
                if (entity instanceof LivingEntity livingEntity) {
                    // Skip parasites and entities that already have the effect
                    if (!(EntityRegistry.PARASITES.contains(entity)) && !livingEntity.m_21023_(MobEffects.f_19614_)) {
                        livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), livingEntity);
                        livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
                        livingEntity.m_9236_().m_5594_(null, livingEntity.m_20183_(), SoundRegistry.ENTITY_EXPLOSION.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
                    }
                }
            }
            // All three spawn at the same point, this entity's position, before the shake and
            // cloud.
            for (int i = 0; i < 3; i++) {
                // Spawn 3 Shiller Entities
                ShillerExplosion(this);
            }

            // Make the world shake
            ScreenShakeEntity.ScreenShake(this.m_9236_(), this.m_20182_(), 8.0F, 0.1F, 3, 10);
            spawnLingeringCloud();

            // The particles match the first branch; only the send order is swapped.
            if (this.m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleRegistry.GUTS.get(), this.m_20208_(0.5D), this.m_20187_() + 0.35D, this.m_20262_(0.65D), 15, 0.1D, 0.2D, 0.1D, -(this.f_19796_.m_188500_() - 0.5D) * 0.05D);
                server.m_8767_(ParticleRegistry.POISON_PUFF.get(), m_20185_(), m_20186_() + 1.0, m_20189_(), 65, 0.2, 0.8, 0.4, 0.15);
            }
            // Same blood pass and odds as the first branch.
            AABB aabb = this.m_20191_().m_82400_(1.0D);
            Iterator<BlockPos> iterator = BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_)).iterator();
            while (iterator.hasNext()) {
                BlockPos blockpos = iterator.next();
                BlockState blockState = this.m_9236_().m_8055_(blockpos);
                BlockState above = this.m_9236_().m_8055_(blockpos.m_7494_());
                BlockState east = this.m_9236_().m_8055_(blockpos.m_122029_());
                BlockState west = this.m_9236_().m_8055_(blockpos.m_122024_());

                if (!this.m_9236_().m_5776_() && blockState.m_60804_(this.m_9236_(), blockpos) && above.m_60795_() && Math.random() < 0.9D) {
                    if (Math.random() < 0.25d) {
                        this.m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        if (Math.random() <= 0.25D && west.m_60795_()) {
                            this.m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }
                        if (Math.random() <= 0.35D && east.m_60795_()) {
                            this.m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }
                    } else if (Math.random() < 0.15d) {
                        this.m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        if (Math.random() <= 0.25D && east.m_60795_()) {
                            this.m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }
                        if (Math.random() <= 0.35D && west.m_60795_()) {
                            this.m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }
                    }
                }
            }
        }

        // Runs whether or not a burst happened, so any superclass handling always follows the
        // burst effects.
        super.m_6667_(source);
    }

    /**
     * Creates a fresh ShillerEntity in the given entity's level at that entity's position; each
     * call adds exactly one.
     */
    private void ShillerExplosion(Entity entity) {
        ShillerEntity shillerEntity = new ShillerEntity(EntityRegistry.SHILLER.get(), entity.m_9236_());

        // Set the position of the Shiller entity based on the position of the given entity
        shillerEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());

        // Add the Shiller entity to the world
        entity.m_9236_().m_7967_(shillerEntity);
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundRegistry.ENTITY_ASSIMILATED_PIG_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundRegistry.ENTITY_ASSIMILATED_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        // This DamageSource-free sound override reuses the shared assimilated-animal sound, not
        // the pig-specific one used for ambient.
        return SoundRegistry.ASSIMILATED_ANIMAL_AMBIENT.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        super.m_7355_(pos, blockIn);
        // An extra sound is played at half volume and normal pitch after the superclass step
        // sound, so both are heard on each step.
        this.m_5496_(SoundEvents.f_12614_, 0.5F, 1.0F);
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        pSource.m_7639_();
    }
}
