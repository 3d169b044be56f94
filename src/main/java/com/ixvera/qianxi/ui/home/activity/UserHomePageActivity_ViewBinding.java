/*
 * Binds the views of a UserHomePageActivity: the constructor looks up every required id in the
 * source view, casts it to the field's type and stores it on the activity. Eight of these views
 * also get a debounced click listener that forwards to the activity's single onClick. Each of
 * those eight is kept in its own field so that unbind can detach the listener later. unbind nulls
 * every bound field on the activity, detaches the eight listeners, and clears target. A second
 * unbind call throws, because target is already null.
 */
package com.ixvera.qianxi.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserHomePageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null here is the only sign that the bindings were cleared.
     */
    private UserHomePageActivity target;

    /**
     * These eight fields hold only the views that got a click listener, so unbind can reach them
     * again; the names are used as they stand.
     */
    private View view7f090249;
    private View view7f090270;
    private View view7f0903a9;
    private View view7f0903aa;
    private View view7f0903ab;
    private View view7f09032d;
    private View view7f090320;
    private View view7f0904e5;

    /**
     * Binds against the window's decor view, so the activity's content must already be inflated.
     * Otherwise each lookup fails to find its id and throws.
     */
    public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserHomePageActivity_ViewBinding(final UserHomePageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found first as a plain View, cast with castView,
        // then kept in its own field and given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is absent or the view has another type.
        target.actUserHomeIv = Utils.findRequiredViewAsType(source, R.id.act_user_home_iv, "field 'actUserHomeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090249 = view;
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind removes the listener. Rapid repeat clicks are dropped before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same target.onClick with the clicked view as p0, so
                // telling them apart is left to that method.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
        target.imgXin = Utils.findRequiredViewAsType(source, R.id.img_xin, "field 'imgXin'", ImageView.class);
        target.imgXindongCount = Utils.findRequiredViewAsType(source, R.id.img_xindong_count, "field 'imgXindongCount'", ImageView.class);
        target.tvXindong = Utils.findRequiredViewAsType(source, R.id.tv_xindong, "field 'tvXindong'", TextView.class);
        target.tvXindongCount = Utils.findRequiredViewAsType(source, R.id.tv_xindong_count, "field 'tvXindongCount'", TextView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.viewLin1 = Utils.findRequiredView(source, R.id.view_lin1, "field 'viewLin1'");
        target.imgFensi = Utils.findRequiredViewAsType(source, R.id.img_fensi, "field 'imgFensi'", ImageView.class);
        target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
        target.tvFensiCount = Utils.findRequiredViewAsType(source, R.id.tv_fensi_count, "field 'tvFensiCount'", TextView.class);
        target.viewLin2 = Utils.findRequiredView(source, R.id.view_lin2, "field 'viewLin2'");
        target.imgHuozan = Utils.findRequiredViewAsType(source, R.id.img_huozan, "field 'imgHuozan'", ImageView.class);
        target.tvHuozan = Utils.findRequiredViewAsType(source, R.id.tv_huozan, "field 'tvHuozan'", TextView.class);
        target.tvHuozanCount = Utils.findRequiredViewAsType(source, R.id.tv_huozan_count, "field 'tvHuozanCount'", TextView.class);
        // The tab indicators are plain Views, while each tab container below must be a
        // ConstraintLayout or castView throws.
        target.vIndicator1 = Utils.findRequiredView(source, R.id.v_indicator_1, "field 'vIndicator1'");
        target.tvTabName1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_name_1, "field 'tvTabName1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'llTab1' and method 'onClick'");
        target.llTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'llTab1'", ConstraintLayout.class);
        view7f0903a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vIndicator2 = Utils.findRequiredView(source, R.id.v_indicator_2, "field 'vIndicator2'");
        target.tvTabName2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_name_2, "field 'tvTabName2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'llTab2' and method 'onClick'");
        target.llTab2 = Utils.castView(view, R.id.ll_tab_2, "field 'llTab2'", ConstraintLayout.class);
        view7f0903aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vIndicator3 = Utils.findRequiredView(source, R.id.v_indicator_3, "field 'vIndicator3'");
        target.tvTabName3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_name_3, "field 'tvTabName3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_3, "field 'llTab3' and method 'onClick'");
        target.llTab3 = Utils.castView(view, R.id.ll_tab_3, "field 'llTab3'", ConstraintLayout.class);
        view7f0903ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.actUserHomeScrollView = Utils.findRequiredViewAsType(source, R.id.act_user_home_scroll_view, "field 'actUserHomeScrollView'", NestedScrollView.class);
        target.imgLiwu = Utils.findRequiredViewAsType(source, R.id.img_liwu, "field 'imgLiwu'", ImageView.class);
        // This container is cast to RelativeLayout, and the layout must match that type.
        view = Utils.findRequiredView(source, R.id.li_liwu, "field 'liLiwu' and method 'onClick'");
        target.liLiwu = Utils.castView(view, R.id.li_liwu, "field 'liLiwu'", RelativeLayout.class);
        view7f09032d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'imgChat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.li_chat, "field 'liChat' and method 'onClick'");
        target.liChat = Utils.castView(view, R.id.li_chat, "field 'liChat'", RelativeLayout.class);
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name rl_xindong is used as it stands; it is a clickable RelativeLayout like
        // liLiwu and liChat.
        view = Utils.findRequiredView(source, R.id.rl_xindong, "field 'rl_xindong' and method 'onClick'");
        target.rl_xindong = Utils.castView(view, R.id.rl_xindong, "field 'rl_xindong'", RelativeLayout.class);
        view7f0904e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound last, after every click listener is in place; a missing id here still aborts the
        // whole constructor.
        target.tv_xin_dong = Utils.findRequiredViewAsType(source, R.id.tv_xin_dong, "field 'tv_xin_dong'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local and the field is nulled before any other work, so a
        // repeated call reaches the throw.
        UserHomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any activity code that reads these fields gets null.
        target.actUserHomeIv = null;
        target.imgBack = null;
        target.imgMore = null;
        target.userPhoto = null;
        target.tvUserName = null;
        target.tvUserId = null;
        target.tvUserAddress = null;
        target.imgAddress = null;
        target.imgXin = null;
        target.imgXindongCount = null;
        target.tvXindong = null;
        target.tvXindongCount = null;
        target.viewLin1 = null;
        target.imgFensi = null;
        target.tvFensi = null;
        target.tvFensiCount = null;
        target.viewLin2 = null;
        target.imgHuozan = null;
        target.tvHuozan = null;
        target.tvHuozanCount = null;
        target.vIndicator1 = null;
        target.tvTabName1 = null;
        target.llTab1 = null;
        target.vIndicator2 = null;
        target.tvTabName2 = null;
        target.llTab2 = null;
        target.vIndicator3 = null;
        target.tvTabName3 = null;
        target.llTab3 = null;
        target.vpContent = null;
        target.actUserHomeScrollView = null;
        target.imgLiwu = null;
        target.liLiwu = null;
        target.imgChat = null;
        target.liChat = null;
        target.rl_xindong = null;
        target.tv_xin_dong = null;

        // Removing each listener drops the reference to the activity that the listener captured;
        // the field is then cleared.
        view7f090249.setOnClickListener(null);
        view7f090249 = null;
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
        view7f0903a9.setOnClickListener(null);
        view7f0903a9 = null;
        view7f0903aa.setOnClickListener(null);
        view7f0903aa = null;
        view7f0903ab.setOnClickListener(null);
        view7f0903ab = null;
        view7f09032d.setOnClickListener(null);
        view7f09032d = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f0904e5.setOnClickListener(null);
        view7f0904e5 = null;
    }
}
