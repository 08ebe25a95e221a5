/*
 * Builds the display list of ways others can find the user. It picks a phone title and an email
 * title once from the settings, then maps each visible setting item, in order, to a FindMeItem
 * carrying the matching title. Null settings yield an empty list.
 */
package app.privacy;

import android.content.Context;

import com.ss.android.lark.app.R;
import com.ss.android.lark.contact.impl.setting.service.entity.WayToFindMeSettingItem;

import java.util.List;

import privacydata.FindMeSettings;

import privacyview.FindMeItem;
import privacyview.FindMeItemList;

import resutil.ResUtil;

public class FindMeItemsBuilder {

    public static FindMeItemList buildFindMeItems(Context context, FindMeSettings settings) {
        FindMeItemList items = new FindMeItemList();
        if (settings == null) {
            return items;
        }
        String mobileTitle;
        String emailTitle;
        // With distinct titles, login settings use the login phone and email strings and other
        // settings use the contact strings. Without distinct titles, both cases use the generic
        // mobile and email strings. For example, isLoginInfo false with hasDistinctTitles true
        // gives the contact mobile number title.
        if (settings.isLoginInfo()) {
            mobileTitle = settings.hasDistinctTitles() ? ResUtil.getString(context, R.string.Lark_PrivacySettings_LoginPhoneNumber_Title) :
                    ResUtil.getString(context, R.string.Lark_PrivacySettings_MobileNumber);
            emailTitle = settings.hasDistinctTitles() ? ResUtil.getString(context, R.string.Lark_PrivacySettings_LoginEmail_Title) :
                    ResUtil.getString(context, R.string.Lark_PrivacySettings_EmailAddress);
        } else {
            mobileTitle = settings.hasDistinctTitles() ? ResUtil.getString(context, R.string.Lark_PrivacySettings_ContactMobileNumber) :
                    ResUtil.getString(context, R.string.Lark_PrivacySettings_MobileNumber);
            emailTitle = settings.hasDistinctTitles() ? ResUtil.getString(context, R.string.Lark_PrivacySettings_ContactEmailAddress) :
                    ResUtil.getString(context, R.string.Lark_PrivacySettings_EmailAddress);
        }
        List<WayToFindMeSettingItem> wayToFindMeSettings = settings.getItems();
        for (WayToFindMeSettingItem wayToFindMe : wayToFindMeSettings) {
            // Hidden items are dropped, so the list can be shorter than settings.getItems().
            if (!wayToFindMe.isVisible()) {
                continue;
            }
            items.add(buildFindMeItem(wayToFindMe, mobileTitle, emailTitle));
        }
        return items;
    }

    private static FindMeItem buildFindMeItem(WayToFindMeSettingItem wayToFindMe, String mobileTitle, String emailTitle) {
        StringBuilder title = new StringBuilder();
        if (wayToFindMe.getType() == WayToFindMeSettingItem.FindMeType.MOBILE) {
            title.append(mobileTitle);
        } else if (wayToFindMe.getType() == WayToFindMeSettingItem.FindMeType.EMAIL) {
            title.append(emailTitle);
        } else {
            // Types other than MOBILE and EMAIL get an empty title; id, value, status, type and
            // extra are copied from the setting in every case.
            title.append("");
        }
        return new FindMeItem(wayToFindMe.getId(), title.toString(), wayToFindMe.getValue(), wayToFindMe.getStatus(), wayToFindMe.getType(), wayToFindMe.getExtra());
    }
}
