/*
 * The user info shown on the "find/add me" screen: phone, mail and custom contact values.
 */
package privacydata;

import java.util.Map;

public class H5DefaultSession {
    public final String phone;
    public final String mail;
    public final Map<String, CustomValue> customValues;

    public H5DefaultSession(String phone, String mail, Map<String, CustomValue> customValues) {
        this.phone = phone;
        this.mail = mail;
        this.customValues = customValues;
    }
}
