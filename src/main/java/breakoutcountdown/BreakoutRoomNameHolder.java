/*
 * A breakout room's name and its countdown end.
 */
package breakoutcountdown;

public class BreakoutRoomNameHolder {
    private String roomName;
    private long endTime;

    public String getRoomName() { return roomName; }
    public void setRoomName(String name) { this.roomName = name; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
}
