/*
 * Base of the mail screens: gives them the signed-in user's mail services.
 */
package com.ss.android.lark.mail.impl.view;

import com.ss.android.lark.base.fragment.BaseFragmentActivity;
import com.ss.android.lark.mail.userscope.MailUserScope;
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer;

public class BaseMailFragmentActivity extends BaseFragmentActivity {
    public UserServiceContainer getMailUserServiceCollections() {
        return MailUserScope.Holder.get();
    }
}
