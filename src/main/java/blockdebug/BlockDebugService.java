/*
 * Registered only in debug builds: its presence turns on the block debug panel.
 */
package blockdebug;

public interface BlockDebugService {
}
