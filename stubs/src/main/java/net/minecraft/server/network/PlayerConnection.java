// Stand-in for the Paper server.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

/** Keeps the packets sent on it. */
public class PlayerConnection {
    private final List<Object> sent = new ArrayList<>();

    /**
     * Only records the packet and sends nothing, unlike the server's connection.
     */
    public void b(Object packet) { sent.add(packet); }
    public List<Object> getSentPackets() { return List.copyOf(sent); }
}
