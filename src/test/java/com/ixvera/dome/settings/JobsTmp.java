package com.ixvera.dome.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class JobsTmp extends AppTest {
    @Test
    public void phoneAndLanguage() {
        Store.User u = server.store().createUser("13800000009");
        String token = server.store().issueToken(u);
        AccountManger.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"" + u.id + "\",\"mobile\":\"13800000009\",\"user_token\":\"" + token + "\"}", UserInfo.class));
        CommonConfig.setHeaders();
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_modify_new_phone)).setText("13900000009");
        a.findViewById(R.id.tv_modify_code).performClick();
        waitUntil(() -> server.store().smsCode("13900000009", "5") != null);
        ((EditText) a.findViewById(R.id.edt_modify_code)).setText(server.store().smsCode("13900000009", "5"));
        a.findViewById(R.id.tv_modify_confirm).performClick();
        waitUntil(a::isFinishing);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " server " + u.mobile + " app " + AccountManger.getInstance().getUserInfo().mobile);

        LanguageLikeActivity l = Robolectric.buildActivity(LanguageLikeActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = l.findViewById(R.id.rcv_language);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("rows " + rv.getChildCount());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        l.findViewById(R.id.right_title).performClick();
        System.out.println("lang " + AccountManger.getInstance().getLanguageLike());
    }
    @Test
    public void feedbackUpdateProfile() {
        Store.User u = server.store().createUser("13800000019");
        u.nickname = "老王"; u.sex = 1;
        String token = server.store().issueToken(u);
        AccountManger.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"" + u.id + "\",\"mobile\":\"13800000019\",\"user_token\":\"" + token + "\"}", UserInfo.class));
        CommonConfig.setHeaders();
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = fb.findViewById(R.id.rlv_type);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 500);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) fb.findViewById(R.id.edt_content)).setText("闪退了");
        ((EditText) fb.findViewById(R.id.edt_phone)).setText("qq 123");
        fb.findViewById(R.id.tv_submit).performClick();
        waitUntil(fb::isFinishing);
        System.out.println("fb toast " + ShadowToast.getTextOfLatestToast() + " n=" + server.store().feedback.size() + " type=" + server.store().feedback.get(0).type);
        server.store().feedback.get(0).isReplay = 1; server.store().feedback.get(0).replay = "已修复";
        FeedbackRecordActicity rec = Robolectric.buildActivity(FeedbackRecordActicity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rr = rec.findViewById(R.id.rv_content);
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); return rr.getAdapter().getItemCount() > 0; });
        rr.measure(0, 0); rr.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = rr.findViewHolderForAdapterPosition(0).itemView;
        System.out.println("rec " + ((android.widget.TextView) row.findViewById(R.id.tv_reply_connet)).getText() + " / " + ((android.widget.TextView) row.findViewById(R.id.tv_type)).getText());

        SettingsActivity st = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        st.findViewById(R.id.tv_check_update).performClick();
        waitUntil(() -> shadowOf(st).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已是"));
        System.out.println("update " + shadowOf(st).peekNextStartedActivity() + " / " + ShadowToast.getTextOfLatestToast());
        server.store().version.version = "0";
        st.findViewById(R.id.tv_check_update).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已是"));
        System.out.println("update2 " + ShadowToast.getTextOfLatestToast());

        com.ixvera.user.user.PersonalActivity p = Robolectric.buildActivity(com.ixvera.user.user.PersonalActivity.class).setup().get();
        android.widget.TextView sex = p.findViewById(com.ixvera.user.R.id.tv_sex);
        waitUntil(() -> "男".equals(sex.getText().toString()));
        sex.performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(com.ixvera.user.R.id.tv_gril).performClick();
        ((EditText) p.findViewById(com.ixvera.user.R.id.edt_nick_name)).setText("小李");
        p.findViewById(com.ixvera.user.R.id.tv_submit).performClick();
        waitUntil(p::isFinishing);
        System.out.println("profile " + u.nickname + " " + u.sex + " app " + AccountManger.getInstance().getUserInfo().user_nickname);
    }
}