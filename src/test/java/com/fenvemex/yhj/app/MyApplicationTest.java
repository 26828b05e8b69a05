/*
 * Checks that the session values and the city are stored in the yhj_config preferences, and that
 * cleanInfo resets the session but keeps the city; it also checks that the agreement string has
 * both bracketed titles at the offsets the splash screen spans.
 */
package com.fenvemex.yhj.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void sessionAndCityAreStoredAndLogoutClearsOnlyTheSession() {
        Context context = RuntimeEnvironment.getApplication();
        // On a fresh start, no chosen city reads as -1 and no user reads as 0.
        assertEquals(-1, MyApplication.getCityId());
        assertEquals(0, MyApplication.getUId());

        MyApplication.setCityId(441900);
        MyApplication.setUId(7);
        MyApplication.setAccess_token("token-7");
        // A fresh read of the preferences file is what the next launch sees.
        assertEquals("token-7", context.getSharedPreferences("yhj_config", Context.MODE_PRIVATE).getString("access_token", null));

        MyApplication.cleanInfo();
        assertEquals(0, MyApplication.getUId());
        assertEquals("", SharePrefUtil.getString(context, "access_token", ""));
        assertEquals(441900, MyApplication.getCityId());
    }

    @Test
    public void agreementLinksSitWhereTheSplashScreenSpansThem() {
        String service = RuntimeEnvironment.getApplication().getString(R.string.app_service);
        // Offsets 117 to 123 cover six characters, the title with its two brackets, so any edit
        // earlier in the string moves both links.
        assertEquals("《服务协议》", service.substring(117, 123));
        assertEquals("《隐私政策》", service.substring(124, 130));
    }
}
