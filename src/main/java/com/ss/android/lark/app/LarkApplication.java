/*
 * The app's Application: at start-up it makes the running application reachable through
 * LarkContext and reads the service registry.
 */
package com.ss.android.lark.app;

import android.app.Application;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.ss.android.lark.utils.LarkContext;

public class LarkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LarkContext.setApplication(this);
        ClaymoreServiceLoader.init();
        mail.MailStartup.init();
    }
}
