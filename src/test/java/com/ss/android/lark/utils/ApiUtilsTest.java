/*
 * Checks that ApiUtils.getApi and the other service lookups return the expected implementation
 * classes. It also checks that the AB test service reads the flag values AbTestFlagConfig holds.
 */
package com.ss.android.lark.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.lark.abtest.api.IABTestService;
import com.ss.android.lark.abtest.impl.AbTestModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import abconfig.AbTestFlagConfig;
import app.settings.api.SettingsApiProvider;
import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.ss.android.lark.im.sdk.service.ImSdkServices;
import com.ss.android.lark.im.sdk.service.impl.ImSdkChatServiceImpl;
import com.ss.android.lark.integrator.ccm.dependency.di.ClaymoreAppLogImpl;
import com.ss.android.lark.inv.export.api.InvitationApi;
import com.ss.android.lark.invitation.v2.InvitationModule;
import fo.AppLogService;
import forecast.DocsForecastFlag;
import settingsapi.SettingsApiImpl;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {
    @Test
    public void getApiReturnsTheImplementationTheTableNames() {
        IABTestService service = ApiUtils.getApi(IABTestService.class);
        assertTrue(service instanceof AbTestModule);
        // With no value set, the default false comes back as the string "false".
        assertEquals("false", service.getAbTestValue(DocsForecastFlag.class, false));
        // A value stored under the flag class's name overrides the default.
        AbTestFlagConfig.INSTANCE.setValue(DocsForecastFlag.class.getName(), "true");
        assertEquals("true", service.getAbTestValue(DocsForecastFlag.class, false));
        // Cleared again because AbTestFlagConfig.INSTANCE is shared across tests.
        AbTestFlagConfig.INSTANCE.setValue(DocsForecastFlag.class.getName(), null);
    }

    @Test
    public void theLookupsTheFilesMakeAnswer() {
        // Each assertion covers a different lookup path: the settings provider, the IM SDK
        // services, ApiUtils and ClaymoreServiceLoader.
        assertTrue(SettingsApiProvider.getSettingsApi() instanceof SettingsApiImpl);
        assertTrue(ImSdkServices.getChatService() instanceof ImSdkChatServiceImpl);
        assertTrue(ApiUtils.getApi(InvitationApi.class) instanceof InvitationModule);
        assertTrue(ClaymoreServiceLoader.loadFirst(AppLogService.class) instanceof ClaymoreAppLogImpl);
    }
}
