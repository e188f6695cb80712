// Stand-in for the Paper server.
package org.bukkit;

public enum Instrument { PLING }
