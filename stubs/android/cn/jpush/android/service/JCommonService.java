// Stand-in for JPush (push service, not served here): when started, hands out this install's registration id
// (made once, then kept) in the "cn.jpush.android.intent.REGISTRATION" broadcast to the app's own receivers.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

public class JCommonService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sp = getSharedPreferences("jpush_stand_in", MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).apply();
        }
        sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .setPackage(getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", id));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
