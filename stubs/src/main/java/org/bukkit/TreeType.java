// Stand-in for the Paper server.
package org.bukkit;

public enum TreeType { TREE, BIRCH }
