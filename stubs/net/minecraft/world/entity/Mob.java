// Stand-in for the host (Minecraft 1.20.1): a mob whose goal and target selectors run its goals each
// tick, with a ground navigation, a target and an aggressive flag.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected final PathNavigation f_21344_;
    protected final LookControl f_21365_ = new LookControl(this);
    private LivingEntity target;
    private boolean aggressive, noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = m_6037_(level);
        if (!level.m_5776_()) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }

    protected void m_8099_() {
    }

    @Override
    protected void m_6140_() {
        if (noAi) return;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        // The look control is never ticked here; Minecraft ticks the move, look and jump controls
        // after this step.
        m_8024_();
    }

    protected void m_8024_() {
    }

    public PathNavigation m_21573_() { return f_21344_; }

    public LookControl m_21563_() { return f_21365_; }

    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    public boolean m_5912_() { return aggressive; }

    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }

    public boolean m_21525_() { return noAi; }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    /** doHurtTarget: hurts the target by the attack damage and knocks it away by the attack knockback. */
    public boolean m_7327_(Entity target) {
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        double knockback = m_21133_(Attributes.f_22282_);
        // Knockback points from the mob's position to the target, with no enchantment bonus, fire
        // aspect or slowing of the mob; Minecraft aims it along the mob's facing and adds weapon
        // enchantment damage and knockback.
        if (hurt && knockback > 0 && target instanceof LivingEntity living)
            living.m_147240_(knockback * 0.5, m_20185_() - target.m_20185_(), m_20189_() - target.m_20189_());
        return hurt;
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        return spawnData;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    protected void m_213946_(RandomSource random, DifficultyInstance difficulty) {
    }

    protected SoundEvent m_7515_() { return null; }
}
