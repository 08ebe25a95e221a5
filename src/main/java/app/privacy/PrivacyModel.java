/*
 * Model contract for privacy settings: asynchronous reads of privacy status, privacy info and
 * search settings, plus writes for how others may add me, searchability and contact visibility,
 * each answering through an IGetDataCallback.
 */
package app.privacy;

import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.IModel;
import com.ss.android.lark.contact.impl.setting.service.entity.WayToAddMeSettingItem;

import privacydata.PrivacyStatus;
import privacydata.SearchSettings;

public interface PrivacyModel extends IModel {

    void getPrivacyStatus(IGetDataCallback<PrivacyStatus> result);

    void fetchSettings(IGetDataCallback<SearchSettings> result);

    void refreshSettings(IGetDataCallback<SearchSettings> result);

    void fetchPrivacyInfo(IGetDataCallback<PrivacyStatus> result);

    void updateWayToAddMe(WayToAddMeSettingItem item, IGetDataCallback<Void> result);

    void setSearchable(boolean isSearchable, IGetDataCallback<Void> result);

    void setContactVisibility(String type, String rule, boolean visible, IGetDataCallback<Void> result);
}
