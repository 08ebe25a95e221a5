/*
 * Drives the screen for choosing how others may find and add the user, connecting PrivacyModel to
 * WayToAddMeSettingView. On creation it starts two independent loads. The privacy-status load
 * hides the loading state when it finishes and then triggers a second privacy fetch. The
 * search-settings load triggers a refresh that can replace the user info on screen. Each toggle
 * from the view becomes one save request, and the matching switch is then set to the requested
 * value on success or to its opposite on failure, together with an error.
 */
package com.ss.android.lark.contact.impl.setting.mvp;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.callback.UIGetDataCallback;
import com.larksuite.framework.mvp.BasePresenter;
import com.ss.android.lark.contact.impl.setting.service.entity.WayToAddMeSettingItem;

import app.privacy.PrivacyModel;
import privacydata.H5DefaultSession;
import privacydata.PrivacyStatus;
import privacydata.SearchSettings;

public class WayToAddMeSettingPresenter extends BasePresenter<PrivacyModel, WayToAddMeSettingView, WayToAddMeSettingView.WayToAddMeSettingViewDelegate> {
    /**
     * Holds the delegate built by createViewDelegate and is cleared in destroy, so the presenter
     * drops its reference to it once torn down.
     */
    private WayToAddMeSettingView.WayToAddMeSettingViewDelegate viewDelegate;

    @Override // com.larksuite.framework.mvp.BasePresenter
    protected WayToAddMeSettingView.WayToAddMeSettingViewDelegate createViewDelegate() {
        // A fresh delegate is made on each call; the field always points to the instance last
        // returned to the base class.
        this.viewDelegate = new WayToAddMeSettingViewDelegateImpl();
        return this.viewDelegate;
    }

    @Override // com.larksuite.framework.mvp.BasePresenter
    public void create() {
        super.create();
        // Loading starts only after the base creation has returned, so initData runs after
        // whatever the base class sets up in create.
        initData();
    }

    @Override // com.larksuite.framework.mvp.BasePresenter
    public void destroy() {
        super.destroy();
        this.viewDelegate = null;
    }

    public WayToAddMeSettingPresenter(PrivacyModel privacyModel, WayToAddMeSettingView wayToAddMeSettingView) {
        super(privacyModel, wayToAddMeSettingView);
    }

    /**
     * Turns each view toggle into one model write. Every handler sends the requested value z, sets
     * the switch to z when the save succeeds, and sets it to !z with an error when it fails. The
     * switch therefore ends on the last outcome the model reported. For example, turning mail on
     * calls updateWayToAddMe with MAIL and true; a failure then calls setMailSwitch(false) and
     * showSaveError().
     */
    private class WayToAddMeSettingViewDelegateImpl implements WayToAddMeSettingView.WayToAddMeSettingViewDelegate {
        /**
         * Contact-token visibility is saved as a CONTACT_TOKEN item through updateWayToAddMe, the
         * same path used by the typed items below.
         */
        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onContactTokenChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).updateWayToAddMe(new WayToAddMeSettingItem(WayToAddMeSettingItem.AddMeType.CONTACT_TOKEN, z), new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setContactTokenSwitch(z);
                }

                // The switch is forced to the opposite of the requested value, which matches its
                // state before the toggle only if it was a real flip.
                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setContactTokenSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onMinutesChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).updateWayToAddMe(new WayToAddMeSettingItem(WayToAddMeSettingItem.AddMeType.MINUTES, z), new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setMinutesSwitch(z);
                }

                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setMinutesSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onScheduleChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).updateWayToAddMe(new WayToAddMeSettingItem(WayToAddMeSettingItem.AddMeType.SCHEDULE, z), new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setScheduleSwitch(z);
                }

                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setScheduleSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onDocumentChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).updateWayToAddMe(new WayToAddMeSettingItem(WayToAddMeSettingItem.AddMeType.DOCUMENT, z), new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setDocumentSwitch(z);
                }

                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setDocumentSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onGroupChatChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).updateWayToAddMe(new WayToAddMeSettingItem(WayToAddMeSettingItem.AddMeType.GROUP_CHAT, z), new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setGroupChatSwitch(z);
                }

                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setGroupChatSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onMeetingChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).updateWayToAddMe(new WayToAddMeSettingItem(WayToAddMeSettingItem.AddMeType.MEETING, z), new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setMeetingSwitch(z);
                }

                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setMeetingSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        /**
         * The same confirm-or-revert pattern, with NAME_CARD as the item type.
         */
        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onNameCardChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).updateWayToAddMe(new WayToAddMeSettingItem(WayToAddMeSettingItem.AddMeType.NAME_CARD, z), new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setNameCardSwitch(z);
                }

                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setNameCardSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onMailChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).updateWayToAddMe(new WayToAddMeSettingItem(WayToAddMeSettingItem.AddMeType.MAIL, z), new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setMailSwitch(z);
                }

                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setMailSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        /**
         * Phone is saved through setSearchable instead of updateWayToAddMe, so it carries no
         * AddMeType here, but its success and failure handling match the typed items.
         */
        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onPhoneChanged(final boolean z) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).setSearchable(z, new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r2) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setPhoneSwitch(z);
                }

                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setPhoneSwitch(!z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSaveError();
                }
            }));
        }

        /**
         * Custom values go through setContactVisibility with the key str, the extra string str2
         * and the requested state z. str2 is only forwarded to the model, while str selects which
         * switch the view updates.
         */
        @Override // com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingView.WayToAddMeSettingViewDelegate
        public void onCustomValueChanged(final String str, final boolean z, String str2) {
            ((PrivacyModel) WayToAddMeSettingPresenter.this.getModel()).setContactVisibility(str, str2, z, new UIGetDataCallback<>(new IGetDataCallback<Void>() {
                public void onSuccess(Void r3) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setCustomValueSwitch(str, z);
                }

                // Here the error shown is the model's own display message rather than the generic
                // save error, and only the switch for key str is set back to !z.
                public void onError(ErrorResult errorResult) {
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).setCustomValueSwitch(str, !z);
                    ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showErrorMessage(errorResult.getDisplayMsg());
                }
            }));
        }
    }

    /**
     * Both requests are issued back to back without waiting on each other, so their callbacks may
     * arrive in either order. Each one touches only its own part of the view, either the settings
     * or the user info.
     */
    private void initData() {
        ((PrivacyModel) getModel()).getPrivacyStatus(new UIGetDataCallback<>(new IGetDataCallback<PrivacyStatus>() {
            // Shared by both outcomes, so loading is hidden and the follow-up fetch starts whether
            // or not the first status read worked.
            private void hideLoadingAndLoadSettings() {
                ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).hideLoading();
                WayToAddMeSettingPresenter.this.loadSettings();
            }

            public void onSuccess(PrivacyStatus privacyStatus) {
                ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSettings(privacyStatus);
                hideLoadingAndLoadSettings();
            }

            public void onError(ErrorResult errorResult) {
                // An error shows nothing but still continues, leaving loadSettings as the only
                // source of settings for the screen.
                hideLoadingAndLoadSettings();
            }
        }));
        ((PrivacyModel) getModel()).fetchSettings(new UIGetDataCallback<>(new IGetDataCallback<SearchSettings>() {
            // Runs loadProfile after either outcome, as hideLoadingAndLoadSettings does for the
            // privacy status.
            private void loadProfileAfter() {
                WayToAddMeSettingPresenter.this.loadProfile();
            }

            // The user info built from these settings is shown at once; the refresh that follows
            // can replace it.
            public void onSuccess(SearchSettings searchSettings) {
                ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showUserInfo(WayToAddMeSettingPresenter.this.buildUserInfo(searchSettings));
                loadProfileAfter();
            }

            public void onError(ErrorResult errorResult) {
                // On failure no user info is shown until the refresh in loadProfile answers.
                loadProfileAfter();
            }
        }));
    }

    /**
     * Second privacy read, started only after getPrivacyStatus has answered. On success its status
     * replaces the one already shown.
     */
    private void loadSettings() {
        ((PrivacyModel) getModel()).fetchPrivacyInfo(new UIGetDataCallback<>(new IGetDataCallback<PrivacyStatus>() {
            public void onSuccess(PrivacyStatus privacyStatus) {
                ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showSettings(privacyStatus);
            }

            // On failure only hideLoading runs, so the screen keeps any status already shown from
            // getPrivacyStatus.
            public void onError(ErrorResult errorResult) {
                ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).hideLoading();
            }
        }));
    }

    /**
     * Refreshes the search settings after the first fetch in initData has answered; a success
     * replaces the user info that fetch showed.
     */
    private void loadProfile() {
        ((PrivacyModel) getModel()).refreshSettings(new UIGetDataCallback<>(new IGetDataCallback<SearchSettings>() {
            public void onSuccess(SearchSettings searchSettings) {
                ((WayToAddMeSettingView) WayToAddMeSettingPresenter.this.getView()).showUserInfo(WayToAddMeSettingPresenter.this.buildUserInfo(searchSettings));
            }

            // Errors are ignored, so the user info already on screen, or none, stays as it is.
            public void onError(ErrorResult errorResult) {
            }
        }));
    }

    /**
     * Copies phone, mail and custom values, in that order, into the H5DefaultSession passed to
     * showUserInfo. The argument is dereferenced directly, so it must not be null.
     */
    private H5DefaultSession buildUserInfo(SearchSettings searchSettings) {
        return new H5DefaultSession(searchSettings.getPhone(), searchSettings.getMail(), searchSettings.getCustomValues());
    }
}
