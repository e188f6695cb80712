// Stand-in for the Paper server.
package org.bukkit.entity;

public class Cow extends Entity {}
