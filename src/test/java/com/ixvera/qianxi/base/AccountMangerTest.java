/*
 * Checks that a stored log-in outlives the AccountManger instance until logout, and that the token
 * reaches the request headers through CommonConfig.setHeaders.
 */
package com.ixvera.qianxi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class AccountMangerTest {

    /** A new AccountManger reads only what was stored, as after a restart of the app. */
    private static AccountManger restarted() throws Exception {
        // Calls the private constructor directly, so the second instance starts from storage only
        // and the singleton is left untouched.
        Constructor<AccountManger> constructor = AccountManger.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @Test
    public void loginStateSurvivesARestartUntilLogout() throws Exception {
        UserInfo user = new Gson().fromJson("{\"id\":\"7\",\"user_token\":\"tok-7\"}", UserInfo.class);
        AccountManger.getInstance().setUserInfo(user);
        CommonConfig.setHeaders();
        // The user_token field lands in the shared headers under the key token.
        assertEquals("tok-7", NetSetting.getInstance().getHeaders().get("token"));

        AccountManger again = restarted();
        assertTrue(again.isLogin());
        assertEquals("7", again.getUserId());

        AccountManger.getInstance().logout();
        assertFalse(AccountManger.getInstance().isLogin());
        assertFalse(restarted().isLogin());
        // The headers are recomputed here after logout, and then carry no token.
        CommonConfig.setHeaders();
        assertEquals(null, NetSetting.getInstance().getHeaders().get("token"));
    }

    @Test
    public void aUserWithoutTokenIsNotLoggedIn() throws Exception {
        // A user with no token is stored but read back as logged out. The logout afterwards keeps
        // this state out of other tests.
        AccountManger.getInstance().setUserInfo(new UserInfo());
        assertFalse(restarted().isLogin());
        AccountManger.getInstance().logout();
    }
}
