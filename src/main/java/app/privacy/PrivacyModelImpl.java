/*
 * Forwards each PrivacyModel call to the PrivacyService singleton, passing every callback through
 * the base model's callback manager first. Fetched or refreshed SearchSettings are cached in
 * mSearchSettings, and setSearchable builds its update from that cache. The other search fields
 * sent with a searchability change therefore come from the last successful fetch or refresh;
 * without one, setSearchable starts from a default SearchSettings.
 */
package app.privacy;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.BaseModel;
import com.ss.android.lark.contact.impl.setting.service.PrivacyService;
import com.ss.android.lark.contact.impl.setting.service.entity.WayToAddMeSettingItem;

import privacydata.PrivacyStatus;
import privacydata.SearchSettings;

public class PrivacyModelImpl extends BaseModel implements PrivacyModel {

    /**
     * Null until a fetch or refresh succeeds; written only from those success callbacks.
     */
    private SearchSettings mSearchSettings;

    @Override
    public void getPrivacyStatus(IGetDataCallback<PrivacyStatus> result) {
        PrivacyService.getInstance().fetchPrivacyStatus(getCallbackManager().wrapAndAddCallback(result));
    }

    @Override
    public void fetchSettings(IGetDataCallback<SearchSettings> callback) {
        // The inner callback updates the cache before forwarding, so the cache changes even when
        // the caller passes no callback.
        PrivacyService.getInstance().fetchSearchSettings(getCallbackManager().wrapAndAddCallback(new IGetDataCallback<SearchSettings>() {

            @Override
            public void onSuccess(SearchSettings searchSettings) {
                mSearchSettings = searchSettings;
                if (callback != null)
                    callback.onSuccess(searchSettings);
            }

            // Errors leave the cache untouched.
            @Override
            public void onError(ErrorResult errorResult) {
                if (callback != null)
                    callback.onError(errorResult);
            }
        }));
    }

    @Override
    public void refreshSettings(IGetDataCallback<SearchSettings> callback) {
        // Same caching path as fetchSettings, through the service's refresh call.
        PrivacyService.getInstance().refreshSearchSettings(getCallbackManager().wrapAndAddCallback(new IGetDataCallback<SearchSettings>() {
            @Override
            public void onSuccess(SearchSettings searchSettings) {
                mSearchSettings = searchSettings;
                if (callback != null)
                    callback.onSuccess(searchSettings);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                if (callback != null)
                    callback.onError(errorResult);
            }
        }));
    }

    @Override
    public void fetchPrivacyInfo(IGetDataCallback<PrivacyStatus> result) {
        PrivacyService.getInstance().fetchPrivacyInfo(getCallbackManager().wrapAndAddCallback(result));
    }

    @Override
    public void updateWayToAddMe(WayToAddMeSettingItem item, IGetDataCallback<Void> result) {
        PrivacyService.getInstance().updateWayToAddMe(item, getCallbackManager().wrapAndAddCallback(result));
    }

    @Override
    public void setSearchable(boolean isSearchable, IGetDataCallback<Void> result) {
        // The cached reference is not passed on or reassigned; mSearchSettings keeps its value
        // even after this update succeeds, until the next fetch or refresh.
        SearchSettings searchSettings = mSearchSettings == null ? new SearchSettings() : new SearchSettings(this.mSearchSettings);
        searchSettings.setSearchable(isSearchable);
        PrivacyService.getInstance().updateSearchSettings(searchSettings, getCallbackManager().wrapAndAddCallback(result));
    }

    @Override
    public void setContactVisibility(String type, String rule, boolean visible, IGetDataCallback<Void> callback) {
        PrivacyService.getInstance().updateContactVisibility(type, rule, visible, getCallbackManager().wrapAndAddCallback(callback));
    }
}
