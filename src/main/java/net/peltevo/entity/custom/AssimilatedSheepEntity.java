/*
 * Defines a hostile mob animated with GeckoLib whose main feature is a random burst when m_6667_
 * runs. In a burst, nearby living entities outside EntityRegistry.PARASITES get two effects and a
 * sound, then a screen shake, a lingering HIVE_SICKNESS cloud, particles and blood-splash blocks
 * follow. Goals and attribute defaults come from the m_8099_ override and the static
 * createAttributes builder, whose health and damage are read from the server config.
 * registerControllers picks the animation on each evaluation from movement and the m_5912_ and
 * m_21224_ flags. One burst variant also adds three ShillerEntity instances.
 */
package net.peltevo.entity.custom;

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

public class AssimilatedSheepEntity extends Mutated implements GeoEntity {
   /**
    * One cache per instance, created against this entity and handed to GeckoLib through
    * getAnimatableInstanceCache.
    */
   private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AssimilatedSheepEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        // The superclass goals are kept, and the ones below are added to f_21345_ and f_21346_ by
        // priority, where a lower number is tried first.
        super.m_8099_();
        f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0));
        f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // The melee goal sits at priority 4, ahead of strolling (5) and looking around (6), so
        // attacking can take over from idle wandering.
        f_21345_.m_25352_(4, new CustomMeleeAttackGoal(this, 1.5D, false) {
            @Override
            protected double getAttackReachSqr(LivingEntity attackTarget) {
                // The squared reach grows with the target's m_20205_() value. For a value of 0.6
                // it is 2 + 0.36 = 2.36, so about 1.54 blocks, and for 1.4 it is 2 + 1.96 = 3.96,
                // so about 1.99 blocks.
                return 2 + attackTarget.m_20205_() * attackTarget.m_20205_();
            }
        });
    }

    @Nullable
    public static AttributeSupplier.Builder createAttributes() {
        // Health and damage are read from FightOrDieMutationsConfig.SERVER each time this builder
        // is made, so those two attributes follow the config.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22282_, 0.1D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.1D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22276_, FightOrDieMutationsConfig.SERVER.mutated_sheep_health.get())
                .m_22268_(Attributes.f_22281_, FightOrDieMutationsConfig.SERVER.mutated_sheep_damage.get())
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 7 is the GeckoLib transition length in ticks that blends one animation into the
        // next.
        controllers.add(new AnimationController<>(this, "controllerR", 7, event -> {
            // The checks run in order: moving without m_5912_ walks, and moving with it plays the
            // target loop. The death animation is reached only when not moving, and idle is the
            // fallback.
            if (event.isMoving() && !this.m_5912_()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_sheep_walk"));
            }
            if (event.isMoving() && this.m_5912_()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_sheep_target"));
            }
            if (this.m_21224_()) {
                // thenPlay runs the death clip once, unlike the looping clips above.
                return event.setAndContinue(RawAnimation.begin().thenPlay("assimilated_sheep_death"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("assimilated_sheep_idle"));

        }));
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
    private void spawnLingeringCloud() {
        // The cloud is placed at this entity's coordinates in its own level.
        AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        areaeffectcloud.m_19712_(1.5F);
        areaeffectcloud.m_19732_(-0.5F);
        areaeffectcloud.m_19740_(6);
        // A third of the m_19748_() value times 1.2, floored. For a value of 6 this gives
        // floor(2.4) = 2.
        areaeffectcloud.m_19734_(Mth.m_14107_(areaeffectcloud.m_19748_() / 3.0 * 1.2));
        // The negative ratio of the two values just set shrinks the cloud over its life instead of
        // growing it.
        areaeffectcloud.m_19738_(-areaeffectcloud.m_19743_() / areaeffectcloud.m_19748_());
        // HIVE_SICKNESS lasts 2400 ticks at amplifier 1, which is longer and one level stronger
        // than the 1200-tick, amplifier-0 dose given directly in a burst.
        areaeffectcloud.m_19716_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 2400, 1));
        this.m_9236_().m_7967_(areaeffectcloud);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // This branch fires about 35% of the time. The
        // else branch draws a fresh random value, so it fires about 0.65 × 0.15 ≈ 9.75% of the
        // time. No burst happens about 55% of the time.
        if(Math.random() <= 0.35f) {
            // The 4.0 sets how far the entity search reaches. The block-splash pass below uses
            // only 1.0.
            AABB boundingBox = m_20191_().m_82400_(4.0D);
            List<Entity> entities = m_9236_().m_45933_(this, boundingBox);
            for (Entity entity : entities) {
                // Each qualifying entity gets the effects and a sound; the shake, cloud, particles
                // and block splashes after the loop come once. An entity that already has the
                // effect is skipped, which also stops it being dosed twice.
                if (entity instanceof LivingEntity livingEntity && !EntityRegistry.PARASITES.contains(entity) && !livingEntity.m_21023_(MobEffects.f_19614_) ) {
                    // Both effects name the affected entity as their own source. The first effect
                    // lasts 100 ticks and the second 1200.
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), livingEntity);
                    livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
                    livingEntity.m_9236_().m_5594_(null, livingEntity.m_20183_(), SoundRegistry.ENTITY_EXPLOSION.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
                }
            }
            // The shake, cloud and particles run even if no entity qualified.
            ScreenShakeEntity.ScreenShake(m_9236_(), m_20182_(), 8, 0.1F, 3, 10);
            spawnLingeringCloud();
            // Particle sends are made only through a ServerLevel, so nothing is sent on the other
            // side.
            if (m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleRegistry.POISON_PUFF.get(), m_20185_(), m_20186_() + 1.0, m_20189_(), 65, 0.2, 0.8, 0.4, 0.15);
                // The last argument, -(r - 0.5) * 0.05, lies between -0.025 and 0.025 when r is in
                // [0, 1).
                server.m_8767_(ParticleRegistry.GUTS.get(), m_20208_(0.5), m_20187_() + 0.35, m_20262_(0.65), 15, 0.1, 0.2, 0.1, -(f_19796_.m_188500_() - 0.5) * 0.05);
            }
            AABB aabb = m_20191_().m_82400_(1.0D);
            // Every block position between the floored corners of the box is visited, ends
            // included.
            for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                // All four states are read before anything is placed at this position. A splash
                // set in an earlier iteration can still change what a later one sees.
                BlockState blockState = m_9236_().m_8055_(blockpos);
                BlockState state = m_9236_().m_8055_(blockpos.m_7494_());
                BlockState stateE = m_9236_().m_8055_(blockpos.m_122029_());
                BlockState stateW = m_9236_().m_8055_(blockpos.m_122024_());
                // A position qualifies when m_5776_() is false, its block passes m_60804_, the
                // block above passes m_60795_, and a 90% roll succeeds. BLOOD_SPLASH2 then lands
                // above about 0.9 × 0.25 = 22.5% of the time, and BLOOD_SPLASH1 about 0.9 × 0.75 ×
                // 0.15 ≈ 10.1%.
                if (!m_9236_().m_5776_() && blockState.m_60804_(m_9236_(), blockpos) && state.m_60795_() && Math.random() < 0.9D) {
                    if (Math.random() < 0.25) {
                        // Flag 3 both updates neighbours and sends the change to clients.
                        m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        if (Math.random() <= 0.25 && stateW.m_60795_()) {
                            // Side splashes go beside the base block, not above it, and each side
                            // needs its own m_60795_ state. The two side rolls are independent, so
                            // both sides can be filled.
                            m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        } if (Math.random() <= 0.35 && stateE.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }
                    } else if (Math.random() < 0.15) {
                        m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        // For BLOOD_SPLASH1 the odds are swapped: east gets 25% and west 35%, the
                        // reverse of the BLOOD_SPLASH2 case.
                        if (Math.random() <= 0.25 && stateE.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        } if (Math.random() <= 0.35 && stateW.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }

                    }
                }
            }
        } else if (Math.random() <= 0.15f){
            // This branch repeats the entity dosing of the first one with the same radius, effects
            // and skip rules.
            AABB boundingBox = m_20191_().m_82400_(4.0D);
            List<Entity> entities = m_9236_().m_45933_(this, boundingBox);

            for (Entity entity : entities) {
                if (entity instanceof LivingEntity livingEntity && !EntityRegistry.PARASITES.contains(entity) && !livingEntity.m_21023_(MobEffects.f_19614_) ) {

                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), livingEntity);
                    livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
                    livingEntity.m_9236_().m_5594_(null, livingEntity.m_20183_(), SoundRegistry.ENTITY_EXPLOSION.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
                }
            }
            // Three ShillerEntity instances are added at this entity's position.
            ShillerExplosion(this);
            ShillerExplosion(this);
            ShillerExplosion(this);
            // The shared steps follow the three spawns, so the new entities exist before the cloud
            // and splashes appear.
            ScreenShakeEntity.ScreenShake(m_9236_(), m_20182_(), 8, 0.1F, 3, 10);
            spawnLingeringCloud();
            // The particles are the same as in the first branch, sent with guts first.
            if (m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleRegistry.GUTS.get(), m_20208_(0.5), m_20187_() + 0.35, m_20262_(0.65), 15, 0.1, 0.2, 0.1, -(f_19796_.m_188500_() - 0.5) * 0.05);
                server.m_8767_(ParticleRegistry.POISON_PUFF.get(), m_20185_(), m_20186_() + 1.0, m_20189_(), 65, 0.2, 0.8, 0.4, 0.15);
            }
            AABB aabb = m_20191_().m_82400_(1.0D);
            for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                BlockState blockState = m_9236_().m_8055_(blockpos);
                BlockState state = m_9236_().m_8055_(blockpos.m_7494_());
                BlockState stateE = m_9236_().m_8055_(blockpos.m_122029_());
                BlockState stateW = m_9236_().m_8055_(blockpos.m_122024_());
                if (!m_9236_().m_5776_() && blockState.m_60804_(m_9236_(), blockpos) && state.m_60795_() && Math.random() < 0.9D) {
                    if (Math.random() < 0.25) {
                        m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        if (Math.random() <= 0.25 && stateW.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        } if (Math.random() <= 0.35 && stateE.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                        }
                    } else if (Math.random() < 0.15) {
                        m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        if (Math.random() <= 0.25 && stateE.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        } if (Math.random() <= 0.35 && stateW.m_60795_()) {
                            m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                        }
                    }
                }
            }
        }
        // The superclass handling runs after whichever branch was taken, or after neither, so the
        // normal outcome always follows the burst.
        super.m_6667_(source);
    }
    /**
     * Each call creates one ShillerEntity at the given entity's coordinates and adds it to that
     * entity's level. Repeated calls stack new entities at the same spot.
     */
    private void ShillerExplosion(Entity entity) {
        ShillerEntity shillerEntity = new ShillerEntity(EntityRegistry.SHILLER.get(), entity.m_9236_());
        shillerEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        entity.m_9236_().m_7967_(shillerEntity);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundRegistry.ENTITY_ASSIMILATED_SHEEP_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundRegistry.ENTITY_ASSIMILATED_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundRegistry.ASSIMILATED_ANIMAL_AMBIENT.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        super.m_7355_(pos, blockIn);
        // After the superclass handling, SoundEvents.f_12614_ also plays at volume 0.5 and pitch
        // 1.0 on every call.
        this.m_5496_(SoundEvents.f_12614_, 0.5F, 1.0F);
    }
    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        // The superclass drop logic runs with the same source, looting level and recent-hit flag.
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        pSource.m_7639_();
    }
}
