/*
 * The local network quality of a meeting, 0 (unknown) to 5 (bad).
 */
package network;

public interface NetworkQuality {
    int getQuality();
}
