package net.peltevo.registry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.peltevo.FightOrDieMutations;

/**
 * The world's saved data: the hive score, raised by the hive tunnels' spawns.
 */
public class WorldDataRegistry extends SavedData {
    private static final String NAME = FightOrDieMutations.MODID + "_world_data";
    private int score;

    /** The level's one instance, loaded when it was saved before. */
    public static WorldDataRegistry getWorldDataRegistry(ServerLevel level) {
        return level.m_8895_().m_164861_(WorldDataRegistry::load, WorldDataRegistry::new, NAME);
    }

    private static WorldDataRegistry load(CompoundTag tag) {
        WorldDataRegistry data = new WorldDataRegistry();
        data.score = tag.m_128451_("score");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("score", this.score);
        return tag;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
        this.m_77762_();
    }
}
