/*
 * Connects MainActivity's view fields to the views of its layout and later detaches them. A
 * constructor looks up sixteen views by id below a root view, casts each to its field's type and
 * stores it in the activity; unbind then clears the same sixteen fields. The activity is held only
 * between binding and unbinding, so unbind can run once.
 */
package com.ixvera.qianxi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup goes by the R.id value; the quoted text only names the field in the
        // exception ButterKnife throws when the view is missing or of another type. Ids and field
        // names are spelled differently in several rows, for example img_jiao_you fills
        // imgMakingFriends.
        target.liMakingFriends = Utils.findRequiredViewAsType(source, R.id.li_making_friends, "field 'liMakingFriends'", RelativeLayout.class);
        target.imgMakingFriends = Utils.findRequiredViewAsType(source, R.id.img_jiao_you, "field 'imgMakingFriends'", ImageView.class);
        target.tvMakingFriends = Utils.findRequiredViewAsType(source, R.id.tv_jioa_you, "field 'tvMakingFriends'", TextView.class);
        target.liDynamicState = Utils.findRequiredViewAsType(source, R.id.li_dynamic_state, "field 'liDynamicState'", RelativeLayout.class);
        target.imgDynamicState = Utils.findRequiredViewAsType(source, R.id.img_dong_tai, "field 'imgDynamicState'", ImageView.class);
        target.tvDynamicState = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tvDynamicState'", TextView.class);
        target.liIssue = Utils.findRequiredViewAsType(source, R.id.li_issue, "field 'liIssue'", RelativeLayout.class);
        target.liMagess = Utils.findRequiredViewAsType(source, R.id.li_magess, "field 'liMagess'", RelativeLayout.class);
        target.imgMagess = Utils.findRequiredViewAsType(source, R.id.img_magess, "field 'imgMagess'", ImageView.class);
        target.tvMagess = Utils.findRequiredViewAsType(source, R.id.tv_magess, "field 'tvMagess'", TextView.class);
        target.tvMessageCounts = Utils.findRequiredViewAsType(source, R.id.tvMessageCounts, "field 'tvMessageCounts'", TextView.class);
        target.liMin = Utils.findRequiredViewAsType(source, R.id.li_min, "field 'liMin'", RelativeLayout.class);
        target.imgMin = Utils.findRequiredViewAsType(source, R.id.img_min, "field 'imgMin'", ImageView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
        target.liGuangGao = Utils.findRequiredViewAsType(source, R.id.li_gunggao, "field 'liGuangGao'", RelativeLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Because target is read into a local and then nulled, a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the views be released; code that reads these fields
        // afterwards gets null.
        target.liMakingFriends = null;
        target.imgMakingFriends = null;
        target.tvMakingFriends = null;
        target.liDynamicState = null;
        target.imgDynamicState = null;
        target.tvDynamicState = null;
        target.liIssue = null;
        target.liMagess = null;
        target.imgMagess = null;
        target.tvMagess = null;
        target.tvMessageCounts = null;
        target.liMin = null;
        target.imgMin = null;
        target.tvMin = null;
        target.liGuangGao = null;
        target.imgClose = null;
    }
}
