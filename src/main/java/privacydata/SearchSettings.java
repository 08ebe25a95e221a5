/*
 * How others may search for the user: the phone and mail shown, custom contact values with their
 * rule and visibility, and whether the user is searchable by phone.
 */
package privacydata;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchSettings {
    private String phone;
    private String mail;
    private Map<String, CustomValue> customValues = new LinkedHashMap<>();
    private boolean searchable;

    public SearchSettings() {
    }

    public SearchSettings(SearchSettings other) {
        this.phone = other.phone;
        this.mail = other.mail;
        this.customValues = new LinkedHashMap<>(other.customValues);
        this.searchable = other.searchable;
    }

    public SearchSettings(String phone, String mail, Map<String, CustomValue> customValues, boolean searchable) {
        this.phone = phone;
        this.mail = mail;
        this.customValues = new LinkedHashMap<>(customValues);
        this.searchable = searchable;
    }

    public String getPhone() {
        return phone;
    }

    public String getMail() {
        return mail;
    }

    public Map<String, CustomValue> getCustomValues() {
        return customValues;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }
}
