/*
 * Keeps the latest local network quality of a meeting.
 */
package network;

public class NetworkQualityMonitor implements NetworkQuality {
    private int quality;

    @Override
    public int getQuality() { return quality; }

    public void setQuality(int quality) { this.quality = quality; }
}
