/*
 * The meeting's countdown: when it ends.
 */
package countdown;

public class CountdownController {
    private long endTime;

    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public boolean isRunning(long now) { return endTime > now; }
}
