package com.ixvera.dome.settings;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.user.user.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest extends AppTest {
    @Test
    public void open() {
        AccountManger.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"1\",\"mobile\":\"13800000001\",\"user_token\":\"x\"}", UserInfo.class));
        Class<?>[] cs = {SettingsActivity.class, ModifyPwdActivity.class, ModifyPayPwdActivity.class, ModifyPhoneActivity.class,
                FeedBackActivity.class, FeedbackRecordActicity.class, LanguageLikeActivity.class, PersonalActivity.class};
        for (Class c : cs) {
            System.out.println("open " + c.getSimpleName());
            Robolectric.buildActivity(c).setup();
        }
        Bundle b = new Bundle(); b.putInt("type", 1);
        Robolectric.buildActivity(ModifyPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class).putExtras(b)).setup();
        System.out.println("all opened");
    }
}
