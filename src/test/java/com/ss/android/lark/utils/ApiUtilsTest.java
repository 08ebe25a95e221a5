package com.ss.android.lark.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.lark.abtest.api.IABTestService;
import com.ss.android.lark.abtest.impl.AbTestModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import forecast.DocsForecastFlag;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {
    @Test
    public void getApiReturnsTheImplementationTheTableNames() {
        IABTestService service = ApiUtils.getApi(IABTestService.class);
        assertTrue(service instanceof AbTestModule);
        assertEquals("false", service.getAbTestValue(DocsForecastFlag.class, false));
    }
}
