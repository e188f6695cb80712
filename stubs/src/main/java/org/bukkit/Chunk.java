// Stand-in for the Paper server.
package org.bukkit;

public interface Chunk {
    int getX();
    int getZ();
}
