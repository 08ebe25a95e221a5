/*
 * One custom contact value of the user: the visibility rule it is shown under, and whether it is visible.
 */
package privacydata;

public class CustomValue {
    public final String rule;
    public final boolean visible;

    public CustomValue(String rule, boolean visible) {
        this.rule = rule;
        this.visible = visible;
    }
}
