// Stand-in for the Paper server.
package org.bukkit.entity;

public class Pig extends Entity {}
