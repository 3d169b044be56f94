/*
 * A popup with a single report row: the caller stores an aid and a type through setType_id, and
 * tapping the row opens ReportActivity with both as extras, then closes the popup.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.qianxi.ui.home.activity.ReportActivity;

public class SelectMoreTypePop extends BasePopup {
    private String type;
    private String aid;

    @OnClick(R.id.rl_report)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_report) {
            Intent intent = new Intent(mActivity, ReportActivity.class);
            intent.putExtra("aid", aid);
            intent.putExtra("type", type);
            mActivity.startActivity(intent);
            dismiss();
        }
    }

    /**
     * Call this before the row is tapped; until then both extras carry null.
     */
    public void setType_id(String aid, String type) {
        this.aid = aid;
        this.type = type;
    }

    public SelectMoreTypePop(Activity activity) {
        super(activity,4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_more;
    }
}
