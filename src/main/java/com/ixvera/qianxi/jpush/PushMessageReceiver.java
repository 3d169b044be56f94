/*
 * Saves the push registration id from each received broadcast into the private "id" preferences
 * file under the key "id", overwriting any earlier value.
 */
package com.ixvera.qianxi.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;

public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String rid = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        SharedPreferences sp = context.getSharedPreferences("id",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();// 获取编辑器
        editor.putString("id", rid);
        // commit writes synchronously, so the value is on disk when onReceive returns.
        editor.commit();
    }
}
