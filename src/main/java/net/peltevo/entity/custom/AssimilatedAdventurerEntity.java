/*
 * Defines a hostile mutated mob and its behaviour through overrides of Monster hooks. On spawn it
 * may take a random name from a config list and picks a main-hand item by weighted rolls. In
 * combat it uses wandering, retaliation, leap, melee and door goals. While the leap goal runs it
 * sets a synced LEAPING flag. Its m_7327_ override adds enchantment damage and knockback, and can
 * put a player's shield on cooldown. m_6667_ may drop a head entity, or release area effects, a
 * lingering cloud, particles, blood blocks and extra Shiller entities.
 */
package net.peltevo.entity.custom;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.ForgeRegistries;
import net.peltevo.config.FightOrDieMutationsConfig;
import net.peltevo.entity.ai.CustomMeleeAttackGoal;
import net.peltevo.entity.ai.RareLeapGoal;
import net.peltevo.entity.categories.Mutated;
import net.peltevo.extra.ScreenShakeEntity;
import net.peltevo.registry.BlockRegistry;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;
import net.peltevo.registry.ParticleRegistry;
import net.peltevo.registry.SoundRegistry;

import org.jetbrains.annotations.Nullable;

public class AssimilatedAdventurerEntity extends Mutated {
    /**
     * This boolean is synced to clients. It starts false, is set to true by the leap goal and back
     * to false when the leap ends.
     */
    public static final EntityDataAccessor<Boolean> LEAPING = SynchedEntityData.m_135353_(AssimilatedAdventurerEntity.class, EntityDataSerializers.f_135035_);

    public AssimilatedAdventurerEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Applies the GroundPathNavigation flag on every call while the guard holds, so the flag stays
     * set for the entity's whole life. m_6518_ sets the same flag when the entity spawns.
     */
    @Override
    protected void m_8024_() {
        if (!this.m_21525_() && GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation) this.m_21573_()).m_26477_(true);
        }

        super.m_8024_();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Each goal is added with a priority number. The leap goal at 2 has a smaller number than
        // the melee goal at 4, and the stroll and door goals share 5. HurtByTargetGoal is the only
        // goal that goes to f_21346_ and not f_21345_.
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Wraps RareLeapGoal so that LEAPING turns true in m_8037_ and false in m_8041_, each
        // before the inherited code runs. Clients can then read the leap state through
        // isLeaping().
        this.f_21345_.m_25352_(2, new RareLeapGoal(this, 0.4F) {
            @Override
            public void m_8037_() {
                AssimilatedAdventurerEntity.this.setLeaping(true);
                super.m_8037_();
            }

            @Override
            public void m_8041_() {
                AssimilatedAdventurerEntity.this.setLeaping(false);
                super.m_8041_();
            }
        });
        this.f_21345_.m_25352_(4, new CustomMeleeAttackGoal(this, 1.5D, false) {
                    @Override
                    protected double getAttackReachSqr(LivingEntity entity) {
                            return 2.0D + entity.m_20205_() * entity.m_20205_();
                        }

                });

        this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true) {
            // Calls m_6674_ with the main hand on f_25189_ before the inherited OpenDoorGoal start
            // logic runs.
            @Override public void m_8056_() { f_25189_.m_6674_(InteractionHand.MAIN_HAND);
                super.m_8056_();
            }
        });
    }

    /**
     * Writes the LEAPING key in f_19804_. That key must already be defined by m_8097_, or the
     * write has no entry to update.
     */
    public void setLeaping(boolean state) {
        this.f_19804_.m_135381_(LEAPING, state);
    }

    public boolean isLeaping() {
        return this.f_19804_.m_135370_(LEAPING);
    }

    /**
     * Defines LEAPING with the default false after the parent defines its own keys. setLeaping and
     * isLeaping depend on this entry existing.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(LEAPING, false);
    }

    /**
     * The health and damage values are read from the SERVER config each time this builder is
     * built. The other six attributes are fixed numbers.
     */
    @Nullable
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22282_, 0.1D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.1D)
                .m_22268_(Attributes.f_22279_, 0.15D)
                .m_22268_(Attributes.f_22276_, FightOrDieMutationsConfig.SERVER.mutated_player_health.get())
                .m_22268_(Attributes.f_22281_, FightOrDieMutationsConfig.SERVER.mutated_player_damage.get())
                .m_22268_(Attributes.f_22285_, 2.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Both values come from the attributes set in createAttributes. The damage equals the
        // configured mutated_player_damage unless modifiers change it.
        float damage = (float)this.m_21133_(Attributes.f_22281_);
        float knockback = (float)this.m_21133_(Attributes.f_22282_);

        // Only live targets get the enchantment bonus, the knockback and the shield check.
        // super.m_7327_ runs in every case and gives the result.
        if (target.m_6084_()) {
            if (this.m_21205_().m_41720_() != null) {
                // Adds half of the enchantment bonus for the held item against the target. The
                // knockback strength is knockback × 3.14 / 2, so the 0.1 base gives about 0.157.
                // The direction comes from the x and z differences between this entity and the
                // target.
                damage += EnchantmentHelper.m_44833_(m_21205_(), ((LivingEntity) target).m_6336_()) / 2;
                ((LivingEntity) target).m_147240_(knockback * 3.14F / 2, this.m_20185_() - target.m_20185_(), this.m_20189_() - target.m_20189_());
            }

            if (target instanceof Player player) {
                    // The item from m_21211_ is passed only while m_6117_ is true for the player.
                    // Otherwise the ItemStack.f_41583_ constant goes in, and the Items.f_42740_
                    // match below fails.
                    this.disableShield(player, this.m_21205_(), player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_);
            }
        }

        return super.m_7327_(target);
    }

    /**
     * Acts only when the held item is an AxeItem and the shield stack matches Items.f_42740_. If
     * so, it rolls once against a chance that rises with EnchantmentHelper.m_44926_.
     */
    public void disableShield(Player player, ItemStack axe, ItemStack shield) {
            if (!axe.m_41619_() && !shield.m_41619_() && axe.m_41720_() instanceof AxeItem && shield.m_150930_(Items.f_42740_)) {
                // With an m_44926_ result of 0 the chance is 0.25. With 2 it is 0.25 + 2 × 0.05 =
                // 0.35.
                float chance = 0.25F + EnchantmentHelper.m_44926_(this) * 0.05F;
                if (this.f_19796_.m_188501_() < chance) {
                    // Puts every Items.f_42740_ stack of the player on a 100-tick cooldown, then
                    // sends entity event byte 30 for that player through the level.
                    player.m_36335_().m_41524_(Items.f_42740_, 100);
                    this.m_9236_().m_7605_(player, (byte)30);
                }
            }
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        float armor = (float)this.m_21133_(Attributes.f_22284_);
        float toughness = (float)this.m_21133_(Attributes.f_22285_);

        if (this.m_21225_() != null) {
            armor += EnchantmentHelper.m_44856_(this.m_6168_(), this.m_21225_());
            toughness += Mth.m_14167_(EnchantmentHelper.m_44856_(this.m_6168_(), this.m_21225_()) * 3.14F / 10);
        }

        return super.m_6469_(pSource, pAmount);
    }

    /**
     * Builds an AreaEffectCloud at the entity's x, y and z, gives it HIVE_SICKNESS, and adds it to
     * the level. Both death branches that use it call it once each.
     */
    private void spawnLingeringCloud() {
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            areaeffectcloud.m_19712_(1.5F);
            areaeffectcloud.m_19732_(-0.5F);
            areaeffectcloud.m_19740_(6);
            // The last two setters take arguments computed from getters on the same cloud. One is
            // floored with Mth.m_14107_, and the other is negated and divided by m_19748_(), so
            // they depend on the setters called before them.
            areaeffectcloud.m_19734_(Mth.m_14107_(areaeffectcloud.m_19748_() / 3.0 * 1.2));
            areaeffectcloud.m_19738_((float)(-areaeffectcloud.m_19743_() / (double)areaeffectcloud.m_19748_()));
            // Gives HIVE_SICKNESS for 2400 ticks at amplifier 1, a longer and stronger effect than
            // the 1200-tick, amplifier-0 one applied to nearby entities.
            areaeffectcloud.m_19716_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 2400, 1));
            this.m_9236_().m_7967_(areaeffectcloud);
    }


    //Defines what spawns with the adventurer
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        // m_213945_ and m_213946_ both get the level's RandomSource and difficulty before the
        // inherited spawn logic runs, so equipment and name are set first.
        RandomSource randomsource = worldIn.m_213780_();
        this.m_213945_(randomsource, difficultyIn);
        this.m_213946_(randomsource, difficultyIn);
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Ignores randomSourceIn and uses its own java.util.Random for the name and Math.random for
     * the item rolls.
     */
    protected void m_213945_(RandomSource randomSourceIn, DifficultyInstance difficultyIn) {
        ItemStack selected = ItemStack.f_41583_;
        List<? extends String> names = FightOrDieMutationsConfig.DATAGEN.name.get();
        Random rand = new Random();

        if (this.m_7770_() == null) {
            // An empty name list makes nextInt throw
            // IllegalArgumentException, so the list needs at least one entry whenever
            // m_7770_() is null.
            int randomIndex = rand.nextInt(names.size());
            Component component = Component.m_130674_(names.get(randomIndex));
            this.m_6593_(component);
        }

        // Entries are "item_id|weight"; the last entry whose roll succeeds is equipped
        for (String str : FightOrDieMutationsConfig.DATAGEN.mutated_player_items.get()) {
            String[] string = str.split("\\|");
            // The registry result passes through requireNonNull, so a null lookup throws a
            // NullPointerException before any roll happens.
            ItemStack item = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(string[0]))));
            if (Math.random() < Integer.parseUnsignedInt(string[1]) / 150.0f) {
                selected = item;
            }
        }

        // If no entry's roll succeeds, the main hand gets the ItemStack.f_41583_ constant that
        // selected started with.
        this.m_8061_(EquipmentSlot.MAINHAND, selected);
    }

    // Breaks blocks it bumps into while chasing a visible target with a pickaxe
    @Override
    public void m_8107_() {
        super.m_8107_();
        Entity target = this.m_5448_();
        Item heldItem = this.m_21205_().m_41720_();

        // The target must be non-null, must pass m_142582_, and must be within 10.0 by m_20270_.
        // The second check also needs the config switch, a PickaxeItem in hand, f_19862_, and
        // Forge's mob griefing event.
        if (this.m_6084_() && target != null && this.m_142582_(target) && m_20270_(target) <= 10.0F) {
            if (FightOrDieMutationsConfig.SERVER.mutated_player_breaks_blocks.get() && heldItem != null && heldItem instanceof PickaxeItem && this.f_19862_ && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
                // Grows the bounding box by 0.15 on each side and floors its corners, so the block
                // positions just outside the entity are scanned as well.
                AABB aabb = this.m_20191_().m_82400_(0.15F);
                Iterator<BlockPos> iterator = BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_)).iterator();

                while(iterator.hasNext()) {
                    BlockPos blockpos = iterator.next();
                    BlockState blockstate = this.m_9236_().m_8055_(blockpos);
                    // Each position breaks only on a 1-in-80 roll, and only if its m_60800_ value
                    // is from 0 up to, but not including, getDestroySpeed(). Negative values are
                    // skipped. Each broken block also plays the ambient sound at the entity's own
                    // position.
                    if (this.m_217043_().m_188503_(80) == 0 && blockstate.m_60800_(this.m_9236_(), blockpos) < this.getDestroySpeed() && blockstate.m_60800_(this.m_9236_(), blockpos) >= 0) {
                        this.m_9236_().m_5594_(null, this.m_20183_(), SoundRegistry.ENTITY_ASSIMILATED_ADVENTURER_AMBIENT.get(), SoundSource.HOSTILE, 1.0f, 1.0f);
                        this.m_9236_().m_46953_(blockpos, false, this);
                    }
                }
            }
        }
    }

    /**
     * Sets the upper limit (exclusive) on m_60800_ for blocks that m_8107_ may break.
     */
    public int getDestroySpeed(){
        return 5;
    }

    @Override
    public void m_6667_(@org.jetbrains.annotations.NotNull DamageSource source) {
        // The branches are tried in order with fresh rolls. The head drop has a chance of 0.25,
        // the effect burst 0.75 × 0.35 = 0.2625, and the burst with Shillers 0.75 × 0.65 × 0.15 ≈
        // 0.073. The remaining ≈ 0.414 adds nothing before super.m_6667_.
        if (Math.random() <= 0.25) {
            DropAdventurerHead(this);
        }
        else if (Math.random() <= 0.35F) {
            // Looks for entities in the bounding box grown by 4 blocks on every side. Those that
            // already have MobEffects.f_19614_ are skipped, so a second burst nearby does not
            // reset their effects or replay the sound.
            AABB aabb = this.m_20191_().m_82400_(4.0D);
            List<Entity> entityList = this.m_9236_().m_45933_(this, aabb);

            for (Entity entity : entityList) {
                if (entity instanceof LivingEntity livingEntity) {
                    if (!EntityRegistry.PARASITES.contains(entity)) {
                        // Only the effects and the sound go to each entity that passes these
                        // checks. The cloud, screen shake, particles and blood after the loop
                        // happen once, even if no entity qualifies.
                        if (!livingEntity.m_21023_(MobEffects.f_19614_)) {
                            livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), livingEntity);
                            livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
                            livingEntity.m_9236_().m_5594_(null, livingEntity.m_20183_(), SoundRegistry.ENTITY_EXPLOSION.get(), SoundSource.HOSTILE, 1.0f, 1.0f);
                        }
                    }
                }
            }
            ScreenShakeEntity.ScreenShake(m_9236_(), this.m_20182_(), 8.0f, 0.1F, 3, 10);

            this.spawnLingeringCloud();
            // The particles are sent only when the level is a ServerLevel: 15 GUTS near the body
            // and 65 POISON_PUFF one block above the feet.
            if (m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleRegistry.GUTS.get(), this.m_20208_(0.5D), this.m_20187_() + 0.35D, this.m_20262_(0.65D), 15, 0.1D, 0.2D, 0.1D, -(this.f_19796_.m_188500_() - 0.5D) * 0.05D);
                server.m_8767_(ParticleRegistry.POISON_PUFF.get(), m_20185_(), m_20186_() + 1, m_20189_(), 65, 0.2d, 0.8d, 0.40d, 0.15d);
            }
            // Scans the bounding box grown by 1. For each position it reads the block there, the
            // block above, and the blocks at m_122029_ and m_122024_, all before any block is
            // placed.
            AABB aabb1 = this.m_20191_().m_82400_(1.0D);
            Iterator<BlockPos> iterator = BlockPos.m_121976_(Mth.m_14107_(aabb1.f_82288_), Mth.m_14107_(aabb1.f_82289_), Mth.m_14107_(aabb1.f_82290_), Mth.m_14107_(aabb1.f_82291_), Mth.m_14107_(aabb1.f_82292_), Mth.m_14107_(aabb1.f_82293_)).iterator();

            while (iterator.hasNext()) {
                BlockPos blockpos = iterator.next();
                BlockState blockState = this.m_9236_().m_8055_(blockpos);
                BlockState blockState1 = this.m_9236_().m_8055_(blockpos.m_7494_());
                BlockState blockState2 = this.m_9236_().m_8055_(blockpos.m_122029_());
                BlockState blockState3 = this.m_9236_().m_8055_(blockpos.m_122024_());

                if (!this.m_9236_().m_5776_()) {
                    // Blood is placed only on the non-client side of the level, and only where the
                    // block passes m_60804_ and the block above passes m_60795_. For each such
                    // position, BLOOD_SPLASH2 goes above with chance 0.9 × 0.25 = 0.225, and
                    // BLOOD_SPLASH1 with 0.9 × 0.75 × 0.15 ≈ 0.101.
                    if (blockState.m_60804_(this.m_9236_(), blockpos) && blockState1.m_60795_()) {
                        if (Math.random() < 0.9) {
                            if (Math.random() < 0.25) {
                                this.m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                                // The side splashes go level with the scanned block, not above it.
                                // They need that neighbour to pass m_60795_ and are rolled
                                // separately, at 0.25 and 0.35, with the two neighbours swapped
                                // between the SPLASH2 and SPLASH1 cases.
                                if (Math.random() <= 0.25 && blockState3.m_60795_()) {
                                    this.m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                                }
                                if (Math.random() <= 0.35 && blockState2.m_60795_()) {
                                    this.m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                                }
                            } else if (Math.random() < 0.15) {
                                this.m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                                if (Math.random() <= 0.25 && blockState2.m_60795_()) {
                                    this.m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                                }
                                if (Math.random() <= 0.35 && blockState3.m_60795_()) {
                                    this.m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                                }
                            }
                        }
                    }
                }
            }
        }
        else if (Math.random() <= 0.15f) {
            AABB aabb = this.m_20191_().m_82400_(4.0D);
            List<Entity> entityList = this.m_9236_().m_45933_(this, aabb);
            for (Entity entity : entityList) {
                if (entity instanceof LivingEntity livingEntity) {
                    if (!EntityRegistry.PARASITES.contains(entity)) {
                        if (!livingEntity.m_21023_(MobEffects.f_19614_)) {
                            livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), livingEntity);
                            livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
                            livingEntity.m_9236_().m_5594_(null, livingEntity.m_20183_(), SoundRegistry.ENTITY_EXPLOSION.get(), SoundSource.HOSTILE, 1.0f, 1.0f);
                        }
                    }
                }
            }
            // Three ShillerEntity instances are placed at the same point.
            ShillerExplosion(this);
            ShillerExplosion(this);
            ShillerExplosion(this);
            ScreenShakeEntity.ScreenShake(m_9236_(), this.m_20182_(), 8.0f, 0.1F, 3, 10);

            this.spawnLingeringCloud();
            if (m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleRegistry.GUTS.get(), this.m_20208_(0.5D), this.m_20187_() + 0.35D, this.m_20262_(0.65D), 15, 0.1D, 0.2D, 0.1D, -(this.f_19796_.m_188500_() - 0.5D) * 0.05D);
                server.m_8767_(ParticleRegistry.POISON_PUFF.get(), m_20185_(), m_20186_() + 1, m_20189_(), 65, 0.2d, 0.8d, 0.40d, 0.15d);
            }
            // Places blood by the same rules and rolls as the scan in the second branch.
            AABB aabb1 = this.m_20191_().m_82400_(1.0D);
            Iterator<BlockPos> iterator = BlockPos.m_121976_(Mth.m_14107_(aabb1.f_82288_), Mth.m_14107_(aabb1.f_82289_), Mth.m_14107_(aabb1.f_82290_), Mth.m_14107_(aabb1.f_82291_), Mth.m_14107_(aabb1.f_82292_), Mth.m_14107_(aabb1.f_82293_)).iterator();

            while (iterator.hasNext()) {
                BlockPos blockpos = iterator.next();
                BlockState blockState = this.m_9236_().m_8055_(blockpos);
                BlockState blockState1 = this.m_9236_().m_8055_(blockpos.m_7494_());
                BlockState blockState2 = this.m_9236_().m_8055_(blockpos.m_122029_());
                BlockState blockState3 = this.m_9236_().m_8055_(blockpos.m_122024_());

                if (!this.m_9236_().m_5776_()) {
                    if (blockState.m_60804_(this.m_9236_(), blockpos) && blockState1.m_60795_()) {
                        if (Math.random() < 0.9) {
                            if (Math.random() < 0.25) {
                                this.m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                                if (Math.random() <= 0.25 && blockState3.m_60795_()) {
                                    this.m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                                }
                                if (Math.random() <= 0.35 && blockState2.m_60795_()) {
                                    this.m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH2.get().m_49966_(), 3);
                                }
                            } else if (Math.random() < 0.15) {
                                this.m_9236_().m_7731_(blockpos.m_7494_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                                if (Math.random() <= 0.25 && blockState2.m_60795_()) {
                                    this.m_9236_().m_7731_(blockpos.m_122029_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                                }
                                if (Math.random() <= 0.35 && blockState3.m_60795_()) {
                                    this.m_9236_().m_7731_(blockpos.m_122024_(), BlockRegistry.BLOOD_SPLASH1.get().m_49966_(), 3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after whichever branch was taken, including when none was.
        super.m_6667_(source);
    }

    /**
     * Creates the head entity at the given entity's x, y and z, then adds it to that entity's
     * level.
     */
    private void DropAdventurerHead(Entity entity) {
        AssimilatedAdventurerHeadEntity assimilatedAdventurerHeadEntity = new AssimilatedAdventurerHeadEntity(EntityRegistry.ASSIMILATED_ADVENTURER_HEAD.get(),  entity.m_9236_());
        assimilatedAdventurerHeadEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        entity.m_9236_().m_7967_(assimilatedAdventurerHeadEntity);
    }

    /**
     * Creates one ShillerEntity at the given entity's position and adds it to the level. A call
     * spawns exactly one, so the caller repeats it for more.
     */
    private void ShillerExplosion(Entity entity) {
        ShillerEntity shillerEntity = new ShillerEntity(EntityRegistry.SHILLER.get(),  entity.m_9236_());
        shillerEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        entity.m_9236_().m_7967_(shillerEntity);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundRegistry.ENTITY_ASSIMILATED_ADVENTURER_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundRegistry.ENTITY_ASSIMILATED_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return SoundRegistry.HUMANOID_DEATH.get();
    }
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        super.m_7355_(pos, blockIn);
        // Plays SoundEvents.f_12614_ at volume 0.5 and pitch 1.0 after the inherited m_7355_ has
        // run.
        this.m_5496_(SoundEvents.f_12614_, 0.5F, 1.0F);
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
            pSource.m_7639_();
    }

}
