/*
 * Implemented by Android entry points that hand out their own dependency component; the
 * generated Hilt_ bases cast themselves to it and inject through what provideComponent_3 returns.
 */
package dagger.hilt.android.dwarf;

public interface DwarfComponentProvider {
    Object provideComponent_3();
}
