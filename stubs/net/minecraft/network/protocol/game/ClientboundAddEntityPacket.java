// Stand-in for the host (the game's entity spawn packet), for runs and tests only; not in the mod's jar.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final double x, y, z;
    private final int data;

    /** The position is the block the entity hangs at; data is free for the entity (here its facing). */
    public ClientboundAddEntityPacket(Entity entity, int data, BlockPos pos) {
        this.x = pos.m_123341_();
        this.y = pos.m_123342_();
        this.z = pos.m_123343_();
        this.data = data;
    }

    public double m_131499_() { return x; }
    public double m_131500_() { return y; }
    public double m_131501_() { return z; }
    public int m_131509_() { return data; }
}
