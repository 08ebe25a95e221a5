/*
 * One row of a mail profile: its entry id and its name label.
 */
package sydevan.base;

public class ProfileItem {
    private final String entryId;
    private final String name;

    public ProfileItem(String entryId, String name) {
        this.entryId = entryId;
        this.name = name;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getName() {
        return name;
    }
}
