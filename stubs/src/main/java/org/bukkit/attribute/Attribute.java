// Stand-in for the Paper server.
package org.bukkit.attribute;

public enum Attribute { GENERIC_MAX_HEALTH }
