/*
 * Views flow one way: the constructor pulls each one out of a root view by resource id and writes
 * it into a field of the activity, and the clickable ones also get a listener whose only job is to
 * call the activity's onClick with the tapped view. The private View fields are this binding's own
 * handles on the clickable views, separate from the activity's fields, so unbind still reaches
 * every listener after it has nulled the activity's side. The activity's layout must already be
 * inflated when the binding is built, and every method here is marked for the UI thread.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.common.widget.StatusBarView;
import com.ixvera.qianxi.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds EditPersonalInformationActivity's view fields by resource id and routes clicks on 29 views to onClick;
 * unbind clears them again.
 */
public class EditPersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks a binding that has
     * already been unbound.
     */
    private EditPersonalInformationActivity target;

    /**
     * One handle per view that gets a listener, kept so unbind can detach each one; llHeaderView
     * and tvSaveView are the only references this class keeps to those two views, since the
     * constructor stores them in no activity field.
     */
    private View imgBlackView;
    private View liTizhongView;
    private View liBirthdayView;
    private View liShengaoView;
    private View liZhiweiView;
    private View liXinziView;
    private View liXueliView;
    private View liJiguanView;
    private View liXianJudiView;
    private View liGoufangQingkuangView;
    private View liGoucheQingkuangView;
    private View liHunyinQingkuangView;
    private View liYouwuZinvView;
    private View llHeaderView;
    private View tvSaveView;
    private View tvBasicInformationView;
    private View tvCriteriaView;
    private View liOtherShengaoView;
    private View liOtherTizhongView;
    private View liOtherXueliView;
    private View liOtherZhiweiView;
    private View liOtherXinziView;
    private View liOtherXianJudiView;
    private View liOtherGoufangQingkuangView;
    private View liOtherGoucheQingkuangView;
    private View liOtherHunyinQingkuangView;
    private View tvSelectHobbiesAndInterestsView;
    private View liOtherYouwuZinvView;
    private View liOtherAgeView;

    /**
     * Convenience form for an activity whose views live in its own window.
     */
    @UiThread
    public EditPersonalInformationActivity_ViewBinding(EditPersonalInformationActivity target) {
        // Looks the views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because each anonymous listener below captures it, so every
     * listener keeps the activity reachable for as long as its view holds that listener.
     */
    @UiThread
    public EditPersonalInformationActivity_ViewBinding(final EditPersonalInformationActivity target, View source) {
        // If a lookup below throws, the constructor never returns and there is no binding to
        // unbind, yet the activity fields and listeners set before the failing line stay in place.
        this.target = target;
        // A required lookup throws if the id is missing from the layout or the view has another type.
        View view;
        // The third argument is only text for the exception message when the lookup fails; it has
        // no effect on which view is found.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
        // The view is looked up once and then cast, so the same instance ends up in
        // target.imgBlack, in imgBlackView and as the owner of the listener set below.
        view = Utils.findRequiredView(source, R.id.img_black, "field 'imgBlack' and method 'onClick'");
        target.imgBlack = Utils.castView(view, R.id.img_black, "field 'imgBlack'", ImageView.class);
        // Kept here as well as in target.imgBlack because unbind nulls the activity field before
        // it detaches this view's listener.
        imgBlackView = view;
        // DebouncingOnClickListener accepts a click only while a shared flag is up, lowers the
        // flag, and posts a task that raises it again, so a second tap on any debounced view
        // before that task runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the tapped view unchanged, so the activity's onClick has
                // to tell the sources apart by that view, for example by its id.
                target.onClick(p0);
            }
        });
        // img_header must be a RoundedImageView in the layout, not a plain ImageView, since the
        // requested type here is the library subclass.
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
        // imgHeader, tvChangeHeader and imgUserPhoto are only stored for the activity to use; this
        // binding sets no listener on them.
        target.tvChangeHeader = Utils.findRequiredViewAsType(source, R.id.tv_change_header, "field 'tvChangeHeader'", TextView.class);
        target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
        // tv_basic_information and tv_criteria both reach the same onClick, so any difference
        // between the two taps is decided inside the activity.
        view = Utils.findRequiredView(source, R.id.tv_basic_information, "field 'tvBasicInformation' and method 'onClick'");
        target.tvBasicInformation = Utils.castView(view, R.id.tv_basic_information, "field 'tvBasicInformation'", TextView.class);
        tvBasicInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taken as a plain View with no cast, so any widget type carrying the id view_1 is
        // accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        // The underscore spelling must match the activity's field exactly, or this assignment does
        // not compile.
        target.rl_bar_1 = Utils.findRequiredViewAsType(source, R.id.rl_bar_1, "field 'rl_bar_1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_criteria, "field 'tvCriteria' and method 'onClick'");
        target.tvCriteria = Utils.castView(view, R.id.tv_criteria, "field 'tvCriteria'", TextView.class);
        tvCriteriaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // view2 and rl_bar_2 repeat the view_1 pair with the same types and, like it, get no
        // listener.
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.rl_bar_2 = Utils.findRequiredViewAsType(source, R.id.rl_bar_2, "field 'rl_bar_2'", RelativeLayout.class);
        // imgBase and imgCondition are stored without click wiring.
        target.imgBase = Utils.findRequiredViewAsType(source, R.id.img_base, "field 'imgBase'", ImageView.class);
        target.imgCondition = Utils.findRequiredViewAsType(source, R.id.img_condition, "field 'imgCondition'", ImageView.class);
        // rlBaseInfo is a RelativeLayout with no listener; the rows found after it are wired one
        // by one instead.
        target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
        // From here each li* row gets the same three steps: cast into the activity field, kept in
        // the matching private field, and given a forwarding listener; liNikName is the one li*
        // field bound without the last two.
        view = Utils.findRequiredView(source, R.id.li_tizhong, "field 'liTizhong' and method 'onClick'");
        target.liTizhong = Utils.castView(view, R.id.li_tizhong, "field 'liTizhong'", RelativeLayout.class);
        liTizhongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgRight1 and tvWeight are looked up after liTizhong while some later icons and texts
        // come before their row; lookup order has no effect because each call searches the same
        // source by id.
        target.imgRight1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight1'", ImageView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        // tvBirthday is a separate TextView with no listener; taps are wired on liBirthday below.
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_birthday, "field 'liBirthday' and method 'onClick'");
        target.liBirthday = Utils.castView(view, R.id.li_birthday, "field 'liBirthday'", RelativeLayout.class);
        // Like every row handle, liBirthdayView points to the same object as target.liBirthday
        // until unbind clears both.
        liBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'imgRight2'", ImageView.class);
        // tvShenGao keeps its mixed-case spelling while the row field is liShengao; each name must
        // match the activity's field exactly.
        target.tvShenGao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShenGao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_shengao, "field 'liShengao' and method 'onClick'");
        target.liShengao = Utils.castView(view, R.id.li_shengao, "field 'liShengao'", RelativeLayout.class);
        liShengaoView = view;
        // A new listener object is made for each view, but all of them share the debounce flag, so
        // a tap here right after a tap on another wired view is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight3 = Utils.findRequiredViewAsType(source, R.id.img_right3, "field 'imgRight3'", ImageView.class);
        target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_zhiwei, "field 'liZhiwei' and method 'onClick'");
        target.liZhiwei = Utils.castView(view, R.id.li_zhiwei, "field 'liZhiwei'", RelativeLayout.class);
        liZhiweiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgRight4 through imgRight12 are plain ImageViews stored without listeners, each found
        // just before a TextView.
        target.imgRight4 = Utils.findRequiredViewAsType(source, R.id.img_right4, "field 'imgRight4'", ImageView.class);
        target.tvXinzi = Utils.findRequiredViewAsType(source, R.id.tv_xinzi, "field 'tvXinzi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_xinzi, "field 'liXinzi' and method 'onClick'");
        target.liXinzi = Utils.castView(view, R.id.li_xinzi, "field 'liXinzi'", RelativeLayout.class);
        liXinziView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight5 = Utils.findRequiredViewAsType(source, R.id.img_right5, "field 'imgRight5'", ImageView.class);
        target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
        // The message text names both the field and onClick, so a missing li_xueli reports the
        // field binding and the click binding together.
        view = Utils.findRequiredView(source, R.id.li_xueli, "field 'liXueli' and method 'onClick'");
        target.liXueli = Utils.castView(view, R.id.li_xueli, "field 'liXueli'", RelativeLayout.class);
        liXueliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight6 = Utils.findRequiredViewAsType(source, R.id.img_right6, "field 'imgRight6'", ImageView.class);
        target.tvJiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tvJiguan'", TextView.class);
        // castView checks the already-found view against RelativeLayout; findRequiredView alone
        // only proves that the id exists under source.
        view = Utils.findRequiredView(source, R.id.li_jiguan, "field 'liJiguan' and method 'onClick'");
        target.liJiguan = Utils.castView(view, R.id.li_jiguan, "field 'liJiguan'", RelativeLayout.class);
        liJiguanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight7 = Utils.findRequiredViewAsType(source, R.id.img_right7, "field 'imgRight7'", ImageView.class);
        target.tvXianjudi = Utils.findRequiredViewAsType(source, R.id.tv_xianjudi, "field 'tvXianjudi'", TextView.class);
        // The id li_xian_judi and the field liXianJudi are split differently; the id alone decides
        // which view is found.
        view = Utils.findRequiredView(source, R.id.li_xian_judi, "field 'liXianJudi' and method 'onClick'");
        target.liXianJudi = Utils.castView(view, R.id.li_xian_judi, "field 'liXianJudi'", RelativeLayout.class);
        liXianJudiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight8 = Utils.findRequiredViewAsType(source, R.id.img_right8, "field 'imgRight8'", ImageView.class);
        target.tvGoufang = Utils.findRequiredViewAsType(source, R.id.tv_goufang, "field 'tvGoufang'", TextView.class);
        // The row and its text use different stems, liGoufangQingkuang and tvGoufang; only the
        // layout ids tie a text view to a row, nothing in this class does.
        view = Utils.findRequiredView(source, R.id.li_goufang_qingkuang, "field 'liGoufangQingkuang' and method 'onClick'");
        target.liGoufangQingkuang = Utils.castView(view, R.id.li_goufang_qingkuang, "field 'liGoufangQingkuang'", RelativeLayout.class);
        liGoufangQingkuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight9 = Utils.findRequiredViewAsType(source, R.id.img_right9, "field 'imgRight9'", ImageView.class);
        target.tvGoucheQingkuang = Utils.findRequiredViewAsType(source, R.id.tv_gouche_qingkuang, "field 'tvGoucheQingkuang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_gouche_qingkuang, "field 'liGoucheQingkuang' and method 'onClick'");
        target.liGoucheQingkuang = Utils.castView(view, R.id.li_gouche_qingkuang, "field 'liGoucheQingkuang'", RelativeLayout.class);
        liGoucheQingkuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight10 = Utils.findRequiredViewAsType(source, R.id.img_right10, "field 'imgRight10'", ImageView.class);
        target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
        // This listener, like the others, is removed in unbind through liHunyinQingkuangView, not
        // through the activity field.
        view = Utils.findRequiredView(source, R.id.li_hunyin_qingkuang, "field 'liHunyinQingkuang' and method 'onClick'");
        target.liHunyinQingkuang = Utils.castView(view, R.id.li_hunyin_qingkuang, "field 'liHunyinQingkuang'", RelativeLayout.class);
        liHunyinQingkuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight11 = Utils.findRequiredViewAsType(source, R.id.img_right11, "field 'imgRight11'", ImageView.class);
        target.tvChildren = Utils.findRequiredViewAsType(source, R.id.tv_children, "field 'tvChildren'", TextView.class);
        // liYouwuZinv ends the first run of wired rows; the liOther rows later follow the same
        // pattern.
        view = Utils.findRequiredView(source, R.id.li_youwu_zinv, "field 'liYouwuZinv' and method 'onClick'");
        target.liYouwuZinv = Utils.castView(view, R.id.li_youwu_zinv, "field 'liYouwuZinv'", RelativeLayout.class);
        liYouwuZinvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight12 = Utils.findRequiredViewAsType(source, R.id.img_right12, "field 'imgRight12'", ImageView.class);
        // tvMonologue and edInputMonologue get no listener; text typed into edInputMonologue stays
        // in the view until the activity reads it.
        target.tvMonologue = Utils.findRequiredViewAsType(source, R.id.tv_monologue, "field 'tvMonologue'", TextView.class);
        target.edInputMonologue = Utils.findRequiredViewAsType(source, R.id.ed_input_monologue, "field 'edInputMonologue'", EditText.class);
        // tvLabel1 is only stored; no click is wired for it.
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
        // editNickName is an EditText kept for the activity to read and fill, with no listener.
        target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
        // Unlike every other li* row, liNikName is cast to RelativeLayout but gets neither a
        // listener nor a private handle, so unbind only nulls the activity field.
        target.liNikName = Utils.findRequiredViewAsType(source, R.id.li_nik_name, "field 'liNikName'", RelativeLayout.class);
        // imgRight13 and imgRight14 are stored one after the other with no text view between them.
        target.imgRight13 = Utils.findRequiredViewAsType(source, R.id.img_right13, "field 'imgRight13'", ImageView.class);
        target.imgRight14 = Utils.findRequiredViewAsType(source, R.id.img_right14, "field 'imgRight14'", ImageView.class);
        // tvSelectHobbiesAndInterests is the only TextView in this stretch wired to onClick;
        // tvHobbiesAndInterests after it is only stored.
        view = Utils.findRequiredView(source, R.id.tv_select_hobbies_and_interests, "field 'tvSelectHobbiesAndInterests' and method 'onClick'");
        target.tvSelectHobbiesAndInterests = Utils.castView(view, R.id.tv_select_hobbies_and_interests, "field 'tvSelectHobbiesAndInterests'", TextView.class);
        tvSelectHobbiesAndInterestsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHobbiesAndInterests = Utils.findRequiredViewAsType(source, R.id.tv_hobbies_and_interests, "field 'tvHobbiesAndInterests'", TextView.class);
        // llOtherInfo is a LinearLayout stored without a listener, while the liOther rows found
        // after it each get one.
        target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
        // liOtherAge is wired before the icon and text looked up after it, the same order as the
        // first row liTizhong.
        view = Utils.findRequiredView(source, R.id.li_other_age, "field 'liOtherAge' and method 'onClick'");
        target.liOtherAge = Utils.castView(view, R.id.li_other_age, "field 'liOtherAge'", RelativeLayout.class);
        liOtherAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight15 = Utils.findRequiredViewAsType(source, R.id.img_right15, "field 'imgRight15'", ImageView.class);
        target.tvOtherAge = Utils.findRequiredViewAsType(source, R.id.tv_other_age, "field 'tvOtherAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_other_shengao, "field 'liOtherShengao' and method 'onClick'");
        target.liOtherShengao = Utils.castView(view, R.id.li_other_shengao, "field 'liOtherShengao'", RelativeLayout.class);
        liOtherShengaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight16 = Utils.findRequiredViewAsType(source, R.id.img_right16, "field 'imgRight16'", ImageView.class);
        target.tvOtherShengao = Utils.findRequiredViewAsType(source, R.id.tv_other_shengao, "field 'tvOtherShengao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_other_tizhong, "field 'liOtherTizhong' and method 'onClick'");
        target.liOtherTizhong = Utils.castView(view, R.id.li_other_tizhong, "field 'liOtherTizhong'", RelativeLayout.class);
        liOtherTizhongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight17 = Utils.findRequiredViewAsType(source, R.id.img_right17, "field 'imgRight17'", ImageView.class);
        // tvOtherWeight is a stored TextView with no listener, like tvWeight earlier.
        target.tvOtherWeight = Utils.findRequiredViewAsType(source, R.id.tv_other_weight, "field 'tvOtherWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_other_xueli, "field 'liOtherXueli' and method 'onClick'");
        target.liOtherXueli = Utils.castView(view, R.id.li_other_xueli, "field 'liOtherXueli'", RelativeLayout.class);
        liOtherXueliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight18 = Utils.findRequiredViewAsType(source, R.id.img_right18, "field 'imgRight18'", ImageView.class);
        target.tvOtherXueli = Utils.findRequiredViewAsType(source, R.id.tv_other_xueli, "field 'tvOtherXueli'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_other_zhiwei, "field 'liOtherZhiwei' and method 'onClick'");
        target.liOtherZhiwei = Utils.castView(view, R.id.li_other_zhiwei, "field 'liOtherZhiwei'", RelativeLayout.class);
        liOtherZhiweiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight19 = Utils.findRequiredViewAsType(source, R.id.img_right19, "field 'imgRight19'", ImageView.class);
        target.tvOtherZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_other_zhiwei, "field 'tvOtherZhiwei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_other_xinzi, "field 'liOtherXinzi' and method 'onClick'");
        target.liOtherXinzi = Utils.castView(view, R.id.li_other_xinzi, "field 'liOtherXinzi'", RelativeLayout.class);
        liOtherXinziView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOtherXinzi = Utils.findRequiredViewAsType(source, R.id.tv_other_xinzi, "field 'tvOtherXinzi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_other_xian_judi, "field 'liOtherXianJudi' and method 'onClick'");
        target.liOtherXianJudi = Utils.castView(view, R.id.li_other_xian_judi, "field 'liOtherXianJudi'", RelativeLayout.class);
        liOtherXianJudiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight21 = Utils.findRequiredViewAsType(source, R.id.img_right21, "field 'imgRight21'", ImageView.class);
        target.tvOtherXianjudi = Utils.findRequiredViewAsType(source, R.id.tv_other_xianjudi, "field 'tvOtherXianjudi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_other_goufang_qingkuang, "field 'liOtherGoufangQingkuang' and method 'onClick'");
        target.liOtherGoufangQingkuang = Utils.castView(view, R.id.li_other_goufang_qingkuang, "field 'liOtherGoufangQingkuang'", RelativeLayout.class);
        liOtherGoufangQingkuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight22 = Utils.findRequiredViewAsType(source, R.id.img_right22, "field 'imgRight22'", ImageView.class);
        target.tvOtherGoufang = Utils.findRequiredViewAsType(source, R.id.tv_other_goufang, "field 'tvOtherGoufang'", TextView.class);
        // liOtherGoucheQingkuang and tvOtherGoucheQingkuang share a stem, unlike
        // liOtherGoufangQingkuang and tvOtherGoufang just above.
        view = Utils.findRequiredView(source, R.id.li_other_gouche_qingkuang, "field 'liOtherGoucheQingkuang' and method 'onClick'");
        target.liOtherGoucheQingkuang = Utils.castView(view, R.id.li_other_gouche_qingkuang, "field 'liOtherGoucheQingkuang'", RelativeLayout.class);
        liOtherGoucheQingkuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight23 = Utils.findRequiredViewAsType(source, R.id.img_right23, "field 'imgRight23'", ImageView.class);
        target.tvOtherGoucheQingkuang = Utils.findRequiredViewAsType(source, R.id.tv_other_gouche_qingkuang, "field 'tvOtherGoucheQingkuang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_other_hunyin_qingkuang, "field 'liOtherHunyinQingkuang' and method 'onClick'");
        target.liOtherHunyinQingkuang = Utils.castView(view, R.id.li_other_hunyin_qingkuang, "field 'liOtherHunyinQingkuang'", RelativeLayout.class);
        liOtherHunyinQingkuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRight24 = Utils.findRequiredViewAsType(source, R.id.img_right24, "field 'imgRight24'", ImageView.class);
        target.tvOtherHunyin = Utils.findRequiredViewAsType(source, R.id.tv_other_hunyin, "field 'tvOtherHunyin'", TextView.class);
        // liOtherYouwuZinv is the last liOther row wired to onClick.
        view = Utils.findRequiredView(source, R.id.li_other_youwu_zinv, "field 'liOtherYouwuZinv' and method 'onClick'");
        target.liOtherYouwuZinv = Utils.castView(view, R.id.li_other_youwu_zinv, "field 'liOtherYouwuZinv'", RelativeLayout.class);
        liOtherYouwuZinvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgRight25 and tvOtherChildren are the last field bindings; the two lookups after them
        // only wire clicks.
        target.imgRight25 = Utils.findRequiredViewAsType(source, R.id.img_right25, "field 'imgRight25'", ImageView.class);
        target.tvOtherChildren = Utils.findRequiredViewAsType(source, R.id.tv_other_children, "field 'tvOtherChildren'", TextView.class);
        // ll_header is looked up only for its click, with no cast and no activity field, so
        // llHeaderView is the sole reference this binding keeps and is what unbind uses to detach
        // the listener.
        view = Utils.findRequiredView(source, R.id.ll_header, "method 'onClick'");
        llHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A tap on ll_header reaches the same onClick as the rows, identified only by the
                // view passed in.
                target.onClick(p0);
            }
        });
        // tv_save is handled the same way as ll_header: no activity field, and the activity's
        // onClick recognises it only by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the rest of the method still has the activity after this.target
        // is cleared.
        EditPersonalInformationActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so if a later line throws, a repeated call still fails at
        // the check rather than running the clearing twice.
        this.target = null;

        // Activity fields are nulled in the order they were bound; after this the activity must
        // not use any of them, since reading a view through a nulled field throws
        // NullPointerException.
        target.statusBar = null;
        target.imgBlack = null;
        target.imgHeader = null;
        target.tvChangeHeader = null;
        target.imgUserPhoto = null;
        target.tvBasicInformation = null;
        // view1 and view2 are nulled like any other field even though they were bound without a
        // cast.
        target.view1 = null;
        target.rl_bar_1 = null;
        target.tvCriteria = null;
        target.view2 = null;
        target.rl_bar_2 = null;
        target.imgBase = null;
        target.imgCondition = null;
        target.rlBaseInfo = null;
        target.liTizhong = null;
        target.imgRight1 = null;
        target.tvWeight = null;
        target.tvBirthday = null;
        target.liBirthday = null;
        target.imgRight2 = null;
        target.tvShenGao = null;
        target.liShengao = null;
        target.imgRight3 = null;
        target.tvZhiwei = null;
        target.liZhiwei = null;
        target.imgRight4 = null;
        target.tvXinzi = null;
        target.liXinzi = null;
        target.imgRight5 = null;
        target.tvXueli = null;
        target.liXueli = null;
        target.imgRight6 = null;
        target.tvJiguan = null;
        target.liJiguan = null;
        target.imgRight7 = null;
        target.tvXianjudi = null;
        target.liXianJudi = null;
        target.imgRight8 = null;
        target.tvGoufang = null;
        target.liGoufangQingkuang = null;
        target.imgRight9 = null;
        target.tvGoucheQingkuang = null;
        target.liGoucheQingkuang = null;
        target.imgRight10 = null;
        target.tvHunyin = null;
        target.liHunyinQingkuang = null;
        target.imgRight11 = null;
        target.tvChildren = null;
        target.liYouwuZinv = null;
        target.imgRight12 = null;
        target.tvMonologue = null;
        target.edInputMonologue = null;
        target.tvLabel1 = null;
        target.editNickName = null;
        // liNikName is only nulled; it has no listener to remove.
        target.liNikName = null;
        target.imgRight13 = null;
        target.imgRight14 = null;
        target.tvSelectHobbiesAndInterests = null;
        target.tvHobbiesAndInterests = null;
        target.llOtherInfo = null;
        target.liOtherAge = null;
        target.imgRight15 = null;
        target.tvOtherAge = null;
        target.liOtherShengao = null;
        target.imgRight16 = null;
        target.tvOtherShengao = null;
        target.liOtherTizhong = null;
        target.imgRight17 = null;
        target.tvOtherWeight = null;
        target.liOtherXueli = null;
        target.imgRight18 = null;
        target.tvOtherXueli = null;
        target.liOtherZhiwei = null;
        target.imgRight19 = null;
        target.tvOtherZhiwei = null;
        target.liOtherXinzi = null;
        target.tvOtherXinzi = null;
        target.liOtherXianJudi = null;
        target.imgRight21 = null;
        target.tvOtherXianjudi = null;
        target.liOtherGoufangQingkuang = null;
        target.imgRight22 = null;
        target.tvOtherGoufang = null;
        target.liOtherGoucheQingkuang = null;
        target.imgRight23 = null;
        target.tvOtherGoucheQingkuang = null;
        target.liOtherHunyinQingkuang = null;
        target.imgRight24 = null;
        target.tvOtherHunyin = null;
        target.liOtherYouwuZinv = null;
        target.imgRight25 = null;
        // The last activity field; ll_header and tv_save have none, so they appear only in the
        // listener section below.
        target.tvOtherChildren = null;

        // The listeners hold target, so they are detached from the views.
        imgBlackView.setOnClickListener(null);
        // Nulling the handle after detaching drops this binding's own reference to the view.
        imgBlackView = null;
        // Listeners are removed in the order the private fields are declared, not the order they
        // were attached; the order has no effect since each view is handled on its own.
        liTizhongView.setOnClickListener(null);
        liTizhongView = null;
        liBirthdayView.setOnClickListener(null);
        liBirthdayView = null;
        liShengaoView.setOnClickListener(null);
        liShengaoView = null;
        liZhiweiView.setOnClickListener(null);
        liZhiweiView = null;
        liXinziView.setOnClickListener(null);
        liXinziView = null;
        liXueliView.setOnClickListener(null);
        liXueliView = null;
        liJiguanView.setOnClickListener(null);
        liJiguanView = null;
        liXianJudiView.setOnClickListener(null);
        liXianJudiView = null;
        liGoufangQingkuangView.setOnClickListener(null);
        liGoufangQingkuangView = null;
        liGoucheQingkuangView.setOnClickListener(null);
        liGoucheQingkuangView = null;
        liHunyinQingkuangView.setOnClickListener(null);
        liHunyinQingkuangView = null;
        liYouwuZinvView.setOnClickListener(null);
        liYouwuZinvView = null;
        // llHeaderView and tvSaveView are reached only through these private fields, since the
        // constructor gave them to no activity field.
        llHeaderView.setOnClickListener(null);
        llHeaderView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvBasicInformationView.setOnClickListener(null);
        tvBasicInformationView = null;
        tvCriteriaView.setOnClickListener(null);
        tvCriteriaView = null;
        liOtherShengaoView.setOnClickListener(null);
        liOtherShengaoView = null;
        liOtherTizhongView.setOnClickListener(null);
        liOtherTizhongView = null;
        liOtherXueliView.setOnClickListener(null);
        liOtherXueliView = null;
        liOtherZhiweiView.setOnClickListener(null);
        liOtherZhiweiView = null;
        liOtherXinziView.setOnClickListener(null);
        liOtherXinziView = null;
        liOtherXianJudiView.setOnClickListener(null);
        liOtherXianJudiView = null;
        liOtherGoufangQingkuangView.setOnClickListener(null);
        liOtherGoufangQingkuangView = null;
        liOtherGoucheQingkuangView.setOnClickListener(null);
        liOtherGoucheQingkuangView = null;
        liOtherHunyinQingkuangView.setOnClickListener(null);
        liOtherHunyinQingkuangView = null;
        tvSelectHobbiesAndInterestsView.setOnClickListener(null);
        tvSelectHobbiesAndInterestsView = null;
        liOtherYouwuZinvView.setOnClickListener(null);
        liOtherYouwuZinvView = null;
        // The last handle; after this line the binding holds neither the activity nor any view.
        liOtherAgeView.setOnClickListener(null);
        liOtherAgeView = null;
    }
}
