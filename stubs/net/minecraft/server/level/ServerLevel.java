// Stand-in for the host (Minecraft 1.20.1): the server's level, which ticks blocks and entities and
// keeps saved data in the world folder.
package net.minecraft.server.level;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(File worldFolder) {
        super(false);
        this.dataStorage = new DimensionDataStorage(new File(worldFolder, "data"));
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    /** sendParticles: counts them; there are no clients to draw them. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return count;
    }

    /** tick: random ticks (three blocks in 4096 a tick, as the vanilla rate), then every entity. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        for (Map.Entry<BlockPos, BlockState> block : List.copyOf(blocks.entrySet()))
            if (block.getValue().m_60823_() && f_46441_.m_188503_(4096) < 3) block.getValue().m_222972_(this, block.getKey(), f_46441_);
        for (Entity entity : List.copyOf(entities))
            if (!entity.m_213877_()) entity.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }
}
