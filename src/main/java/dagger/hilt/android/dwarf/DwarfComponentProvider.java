/*
 * A class that hands out its own dependency component, for the generated injection bases.
 */
package dagger.hilt.android.dwarf;

public interface DwarfComponentProvider {
    Object provideComponent_3();
}
