/*
 * Receives WeChat payment results and turns them into app events and toasts. onCreate creates the
 * IWXAPI and hands it the launching intent, and onNewIntent does the same when the instance is
 * reused; the API then calls back onResp. onResp posts the raw BaseResp on EventBus for every
 * outcome and adds a PaySuccessEvent(0) on ERR_OK. It shows a toast for success, user cancel or
 * any other code, then closes the activity.
 */
package com.ixvera.qianxi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.qianxi.base.event.PaySuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	/**
	 * Created in onCreate; onNewIntent relies on it having been set there.
	 */
	private IWXAPI wxAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxAPI = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
		wxAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		wxAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.e("WXPayEntryActivity", "code=" + baseResp.errCode);
		EventBus.getDefault().post(baseResp);
		if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
			EventBus.getDefault().post(new PaySuccessEvent(0));
			ToastUtils.show(this,"支付成功");
			finish();
		} else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			ToastUtils.showCustom(this,"取消支付");
			Log.e("WXPayEntryActivity", "取消支付");
		} else {
			ToastUtils.showCustom(this,"支付失败");
			Log.e("WXPayEntryActivity", "支付失败");
		}
		finish();
	}
}
