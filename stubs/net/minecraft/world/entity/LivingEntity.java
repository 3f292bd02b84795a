// Stand-in for the host (Minecraft 1.20.1): a living entity with health, effects, attributes from its
// type's registered supplier, equipment, item use, knockback and death.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public boolean f_20911_;
    public int f_20919_;
    protected boolean f_20890_;
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private DamageSource lastDamageSource;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = Objects.requireNonNull(DefaultAttributes.m_22297_(type), "No attributes registered for " + type);
        this.health = (float) m_21133_(Attributes.f_22276_);
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, (float) m_21133_(Attributes.f_22276_))); }

    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    /** hurt: health down by the amount; death at zero. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || m_21224_()) return false;
        lastDamageSource = source;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
        }
        // The full amount is taken; Minecraft lowers it by armor and effects, knocks the entity
        // away from the attacker and, just after a hit, ignores hits that are no larger.
        m_21153_(health - amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (f_20890_) return;
        f_20890_ = true;
        // Looting is always 0 here, and recentlyHit is true once any mob has hurt the entity;
        // Minecraft takes looting from the killer's weapon and sets recentlyHit only after a
        // recent player hit.
        m_7472_(source, 0, lastHurtByMob != null);
        m_9236_().m_7605_(this, (byte) 3);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    public DamageSource m_21225_() { return lastDamageSource; }

    public LivingEntity m_21188_() { return lastHurtByMob; }

    public int m_21213_() { return lastHurtByMobTimestamp; }

    protected SoundEvent m_7975_(DamageSource source) { return null; }

    protected SoundEvent m_5592_() { return null; }

    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        // Any instance of the same effect is replaced; Minecraft keeps the stronger or longer one
        // and can refuse effects the entity is immune to.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /** knockback: pushed away from the given direction, less by the knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 motion = m_20184_(), push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2 + strength) : motion.f_82480_, motion.f_82481_ / 2 - push.f_82481_);
    }

    /** hasLineOfSight: no full solid block on the line between the eyes. */
    public boolean m_142582_(Entity target) {
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 step = new Vec3(target.m_20185_() - from.f_82479_, target.m_20188_() - from.f_82480_, target.m_20189_() - from.f_82481_);
        int steps = (int) Math.ceil(step.m_82553_() * 4);
        for (int i = 1; i < steps; i++) {
            BlockPos pos = BlockPos.m_274561_(from.f_82479_ + step.f_82479_ * i / steps, from.f_82480_ + step.f_82480_ * i / steps, from.f_82481_ + step.f_82481_ * i / steps);
            if (m_9236_().m_8055_(pos).m_60804_(m_9236_(), pos)) return false;
        }
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    public void m_6672_(InteractionHand hand) { useItem = m_21120_(hand); }

    public boolean m_6117_() { return !useItem.m_41619_(); }

    public ItemStack m_21211_() { return useItem; }

    public MobType m_6336_() { return MobType.f_21640_; }

    public void m_6674_(InteractionHand hand) { f_20911_ = true; }

    /** tick: effects run down; the living act, the dead lie 20 ticks and are removed. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(effect -> !effect.tick());
        if (!m_21224_()) m_8107_();
        else if (++f_20919_ >= 20) m_146870_();
    }

    /** aiStep: the server's thinking, then motion with gravity and ground friction. */
    public void m_8107_() {
        m_6140_();
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        // Horizontal speed is halved every tick, in the air too; Minecraft multiplies it by 0.91
        // in the air and by the block's friction times 0.91 on the ground, 0.546 on most blocks.
        m_20334_(motion.f_82479_ * 0.5, m_20096_() ? 0 : (motion.f_82480_ - 0.08) * 0.98, motion.f_82481_ * 0.5);
    }

    protected void m_6140_() {
    }
}
