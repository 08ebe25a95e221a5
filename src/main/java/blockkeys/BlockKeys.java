/*
 * Keys of block launch parameters.
 */
package blockkeys;

public final class BlockKeys {
    public static final String KEY_LAUNCH_PARAM = "launch_param";

    private BlockKeys() {
    }
}
