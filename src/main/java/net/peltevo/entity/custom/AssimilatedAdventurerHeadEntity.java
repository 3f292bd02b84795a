/*
 * A Mutated parasite with the small-parasite goal set and its own attributes. Constructing one
 * adds it to EntityRegistry.PARASITES through Mutated's constructor.
 */
package net.peltevo.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.peltevo.entity.categories.Mutated;

/**
 * The head an assimilated adventurer may drop on death, a parasite of its own.
 */
public class AssimilatedAdventurerHeadEntity extends Mutated {
    public AssimilatedAdventurerHeadEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * super installs the float goal and player targeting first, then addParasiteGoals adds the
     * rest.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.addParasiteGoals();
    }

    /**
     * Monster.m_21552_() with three attributes set to 10, 3 and 0.25. FightOrDieMutations finishes
     * this builder for ASSIMILATED_ADVENTURER_HEAD.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }
}
