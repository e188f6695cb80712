// Stand-in for the Paper server.
package org.bukkit;

/**
 * Tone has only D and A here, and the octave is not checked, unlike Paper, which rejects octaves
 * outside 0 to 2.
 */
public record Note(int octave, Tone tone, boolean sharped) {
    public enum Tone { D, A }
}
