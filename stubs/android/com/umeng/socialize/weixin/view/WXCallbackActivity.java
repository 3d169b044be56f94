// Stand-in for UMeng share: the WeChat callback screen the app's WXEntryActivity extends; it has
// nothing to forward here, as no WeChat client answers.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
