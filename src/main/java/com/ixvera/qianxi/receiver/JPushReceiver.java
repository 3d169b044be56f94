/*
 * Inherits every base push callback unchanged, since it overrides nothing.
 */
package com.ixvera.qianxi.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {

}
