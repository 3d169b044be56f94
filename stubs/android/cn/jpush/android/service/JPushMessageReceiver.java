// Stand-in for JPush (push service, not served here): base of the app's push receiver. The app's subclass overrides
// none of the callbacks, so a received broadcast needs no handling here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
