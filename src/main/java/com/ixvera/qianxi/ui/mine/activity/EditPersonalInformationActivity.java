/*
 * Lets the user edit their own profile and their partner requirements, starting from a
 * UserDetailInfoBean passed in the launching Intent, and saves every field in one request.
 * getIntentData stores the bean, and initViewsAndEvents copies its values into text views, then
 * fills option lists from a server request and from the address JSON. Row taps open a
 * single-column picker, a three-level address picker, a birthday date picker or a hobby popup, and
 * each writes its choice straight into a TextView. editUserInfo later reads those TextViews back,
 * so the views themselves hold the edited state. A new avatar goes from the gallery through
 * onActivityResult and the upload presenter, whose uploadImage callback replaces headPhoto.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.pickercity.bean.AreaBean;
import com.ixvera.common.pickercity.bean.ProvinceBean;
import com.ixvera.common.utils.CommonUtil;
import com.ixvera.common.utils.StatusBarUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.common.widget.StatusBarView;
import com.ixvera.login.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.FusionType;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.bean.GeneralMessageEvent;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.utils.GetJsonDataUtil;
import com.ixvera.qianxi.dialog.CustomDatePicker;
import com.ixvera.qianxi.dialog.CustomSinglePicker;
import com.ixvera.qianxi.dialog.SelectInterestPopu;
import com.ixvera.qianxi.ui.home.bean.SelectBean;
import com.ixvera.qianxi.ui.mine.bean.UserDetailInfoBean;
import com.ixvera.qianxi.ui.publish.presenter.ImageUploadPresenter;
import com.ixvera.qianxi.util.DateFormatUtils;
import com.ixvera.user.UserRequestApi;
import com.ixvera.widget.utils.ProgressUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 编辑个人信息
 */
public class EditPersonalInformationActivity extends BaseActivity implements ImageUploadPresenter.IUploadImageView {

    @BindView(R.id.status_bar)
    StatusBarView statusBar;
    @BindView(R.id.img_black)
    ImageView imgBlack;
    /**
     * imgHeader and imgUserPhoto are loaded with the same image URL, both at start and after an
     * upload, so the two always show the same avatar.
     */
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;
    @BindView(R.id.tv_change_header)
    TextView tvChangeHeader;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;

    @BindView(R.id.tv_basic_information)
    TextView tvBasicInformation;
    @BindView(R.id.view_1)
    View view1;
    /**
     * rl_bar_1 and rl_bar_2 are the two tab backgrounds; the tv_basic_information and tv_criteria
     * clicks swap which one gets the highlighted drawable.
     */
    @BindView(R.id.rl_bar_1)
    RelativeLayout rl_bar_1;
    @BindView(R.id.tv_criteria)
    TextView tvCriteria;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.rl_bar_2)
    RelativeLayout rl_bar_2;
    @BindView(R.id.img_base)
    ImageView imgBase;
    @BindView(R.id.img_condition)
    ImageView imgCondition;

    //基本信息
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.li_tizhong)
    RelativeLayout liTizhong;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.li_birthday)
    RelativeLayout liBirthday;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.tv_shengao)
    TextView tvShenGao;
    @BindView(R.id.li_shengao)
    RelativeLayout liShengao;
    @BindView(R.id.img_right3)
    ImageView imgRight3;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.li_zhiwei)
    RelativeLayout liZhiwei;
    @BindView(R.id.img_right4)
    ImageView imgRight4;
    @BindView(R.id.tv_xinzi)
    TextView tvXinzi;
    @BindView(R.id.li_xinzi)
    RelativeLayout liXinzi;
    @BindView(R.id.img_right5)
    ImageView imgRight5;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.li_xueli)
    RelativeLayout liXueli;
    @BindView(R.id.img_right6)
    ImageView imgRight6;
    @BindView(R.id.tv_jiguan)
    TextView tvJiguan;
    @BindView(R.id.li_jiguan)
    RelativeLayout liJiguan;
    @BindView(R.id.img_right7)
    ImageView imgRight7;
    @BindView(R.id.tv_xianjudi)
    TextView tvXianjudi;
    @BindView(R.id.li_xian_judi)
    RelativeLayout liXianJudi;
    @BindView(R.id.img_right8)
    ImageView imgRight8;
    @BindView(R.id.tv_goufang)
    TextView tvGoufang;
    @BindView(R.id.li_goufang_qingkuang)
    RelativeLayout liGoufangQingkuang;
    @BindView(R.id.img_right9)
    ImageView imgRight9;
    @BindView(R.id.tv_gouche_qingkuang)
    TextView tvGoucheQingkuang;
    @BindView(R.id.li_gouche_qingkuang)
    RelativeLayout liGoucheQingkuang;
    @BindView(R.id.img_right10)
    ImageView imgRight10;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.li_hunyin_qingkuang)
    RelativeLayout liHunyinQingkuang;
    @BindView(R.id.img_right11)
    ImageView imgRight11;
    @BindView(R.id.tv_children)
    TextView tvChildren;
    @BindView(R.id.li_youwu_zinv)
    RelativeLayout liYouwuZinv;
    @BindView(R.id.img_right12)
    ImageView imgRight12;
    @BindView(R.id.tv_monologue)
    TextView tvMonologue;
    /**
     * Its text is sent as the autograph parameter on save.
     */
    @BindView(R.id.ed_input_monologue)
    EditText edInputMonologue;
    @BindView(R.id.tv_label_1)
    TextView tvLabel1;
    @BindView(R.id.edit_nick_name)
    EditText editNickName;
    @BindView(R.id.li_nik_name)
    RelativeLayout liNikName;
    @BindView(R.id.img_right13)
    ImageView imgRight13;
    @BindView(R.id.img_right14)
    ImageView imgRight14;
    /**
     * Holds the comma-joined hobby names. It is handed to the interest popup as the current
     * selection and its text is sent as the hobby parameter.
     */
    @BindView(R.id.tv_select_hobbies_and_interests)
    TextView tvSelectHobbiesAndInterests;
    @BindView(R.id.tv_hobbies_and_interests)
    TextView tvHobbiesAndInterests;


    //其他要求
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;
    @BindView(R.id.li_other_age)
    RelativeLayout liOtherAge;
    @BindView(R.id.img_right15)
    ImageView imgRight15;
    @BindView(R.id.tv_other_age)
    TextView tvOtherAge;
    @BindView(R.id.li_other_shengao)
    RelativeLayout liOtherShengao;
    @BindView(R.id.img_right16)
    ImageView imgRight16;
    @BindView(R.id.tv_other_shengao)
    TextView tvOtherShengao;
    @BindView(R.id.li_other_tizhong)
    RelativeLayout liOtherTizhong;
    @BindView(R.id.img_right17)
    ImageView imgRight17;
    @BindView(R.id.tv_other_weight)
    TextView tvOtherWeight;
    @BindView(R.id.li_other_xueli)
    RelativeLayout liOtherXueli;
    @BindView(R.id.img_right18)
    ImageView imgRight18;
    @BindView(R.id.tv_other_xueli)
    TextView tvOtherXueli;
    @BindView(R.id.li_other_zhiwei)
    RelativeLayout liOtherZhiwei;
    @BindView(R.id.img_right19)
    ImageView imgRight19;
    @BindView(R.id.tv_other_zhiwei)
    TextView tvOtherZhiwei;
    @BindView(R.id.li_other_xinzi)
    RelativeLayout liOtherXinzi;
    @BindView(R.id.tv_other_xinzi)
    TextView tvOtherXinzi;
    @BindView(R.id.li_other_xian_judi)
    RelativeLayout liOtherXianJudi;
    @BindView(R.id.img_right21)
    ImageView imgRight21;
    @BindView(R.id.tv_other_xianjudi)
    TextView tvOtherXianjudi;
    @BindView(R.id.li_other_goufang_qingkuang)
    RelativeLayout liOtherGoufangQingkuang;
    @BindView(R.id.img_right22)
    ImageView imgRight22;
    @BindView(R.id.tv_other_goufang)
    TextView tvOtherGoufang;
    @BindView(R.id.li_other_gouche_qingkuang)
    RelativeLayout liOtherGoucheQingkuang;
    @BindView(R.id.img_right23)
    ImageView imgRight23;
    @BindView(R.id.tv_other_gouche_qingkuang)
    TextView tvOtherGoucheQingkuang;
    @BindView(R.id.li_other_hunyin_qingkuang)
    RelativeLayout liOtherHunyinQingkuang;
    @BindView(R.id.img_right24)
    ImageView imgRight24;
    @BindView(R.id.tv_other_hunyin)
    TextView tvOtherHunyin;
    @BindView(R.id.li_other_youwu_zinv)
    RelativeLayout liOtherYouwuZinv;
    @BindView(R.id.img_right25)
    ImageView imgRight25;
    @BindView(R.id.tv_other_children)
    TextView tvOtherChildren;

    /**
     * Avatar URL sent as head_img. It starts as the bean's head_img1, so saving without picking a
     * new photo resends the current avatar, and it is replaced by the first uploaded path.
     */
    private String headPhoto;
    /**
     * A new picker is built on every birthday tap and stored here.
     */
    private CustomDatePicker mDatePicker;
    /**
     * All option lists start empty and are filled only by getScreenSelectData, so a row tapped
     * before that response arrives passes an empty list to its picker.
     */
    private List<String> heightList = new ArrayList<>();//身高
    private List<String> weightList = new ArrayList<>();// 体重
    private List<String> xueliList = new ArrayList<>();//学历 限定
    private List<String> xinziList = new ArrayList<>();//薪资
    private List<String> zhiweiList = new ArrayList<>();//职位

    /**
     * ageList, heightList2 and weightList2 serve only the requirement tab, while the education,
     * position, salary, car, house, marriage and children lists are shared by rows on both tabs.
     */
    private List<String> ageList = new ArrayList<>();//年龄  限定
    private List<String> heightList2 = new ArrayList<>();//身高 限定
    private List<String> weightList2 = new ArrayList<>();//体重 限定
    private List<String> carList = new ArrayList<>();//购车情况
    private List<String> houseList = new ArrayList<>();//购房情况
    private List<String> marriageList = new ArrayList<>();//婚姻情况
    private List<String> childrenList = new ArrayList<>();//子女情况
    /**
     * The candidate hobbies offered by the interest popup.
     */
    private List<String> hobbyList = new ArrayList<>();
    /**
     * Source of every initial field value; when it is null the activity finishes before any view
     * is filled.
     */
    private UserDetailInfoBean mDetailInfo;
    private String mBirthday;
    /**
     * Kept in a field so the popup's sure callback can dismiss the instance that was shown. Each
     * tap replaces it with a new popup.
     */
    private SelectInterestPopu mSelectInterestPopu;

    @Override
    protected void getIntentData(Intent intent) {
        // Reads the "bean" extra. initViewsAndEvents finishes the activity if this leaves
        // mDetailInfo null.
        mDetailInfo = (UserDetailInfoBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.translucentStatusBar(mActivity, true, false);
        initStatusBar(false);

        // Every later line dereferences mDetailInfo, so this guard has to come before any of them.
        if (mDetailInfo == null) {
            finish();
            return;
        }
        // Created here because onActivityResult hands selected images to it, and it reports back
        // through this activity as its IUploadImageView.
        mImageUploadPresenter = new ImageUploadPresenter(mActivity, this);
        headPhoto = mDetailInfo.getHead_img1();
        ImageLoader.loadNetImage(mActivity, mDetailInfo.getHead_img1(), R.mipmap.ic_defalt_header, imgUserPhoto);
        ImageLoader.loadNetImage(mActivity, mDetailInfo.getHead_img1(), R.mipmap.ic_defalt_header, imgHeader);

        // Appending "" converts each value into a String for setText. The TextViews filled below
        // are what editUserInfo later reads, so these initial texts are resent unchanged when the
        // user does not touch a row.
        edInputMonologue.setText(mDetailInfo.getAutograph() + "");
        // When the hobby list is null or empty the view keeps its layout text; otherwise the names
        // are joined with commas, e.g. ["a","b"] becomes "a,b".
        if (mDetailInfo.getHobby() != null) {
            if (mDetailInfo.getHobby().size() > 0) {
                tvSelectHobbiesAndInterests.setText(String.join(",", mDetailInfo.getHobby()));
            }
        }
        editNickName.setText(mDetailInfo.getUser_nickname() + "");

        tvBirthday.setText(mDetailInfo.getBirthday() + "");
        tvShenGao.setText(mDetailInfo.getHeight() + "");

        tvWeight.setText(mDetailInfo.getWeight() + "");
        tvZhiwei.setText(mDetailInfo.getPosition() + "");
        tvXinzi.setText(mDetailInfo.getSalary() + "");
        tvJiguan.setText(mDetailInfo.getPlace() + "");
        tvXianjudi.setText(mDetailInfo.getResident() + "");
        tvGoufang.setText(mDetailInfo.getHouse() + "");
        tvGoucheQingkuang.setText(mDetailInfo.getCar() + "");
        tvHunyin.setText(mDetailInfo.getMarriage() + "");
        tvChildren.setText(mDetailInfo.getChildren() + "");
        tvXueli.setText(mDetailInfo.getEducation() + "");

        tvOtherAge.setText(mDetailInfo.getOther_age() + "");
        tvOtherShengao.setText(mDetailInfo.getOther_height() + "");
        tvOtherWeight.setText(mDetailInfo.getOther_weight() + "");
        tvOtherZhiwei.setText(mDetailInfo.getOther_position() + "");
        tvOtherXinzi.setText(mDetailInfo.getOther_salary() + "");
        tvOtherXianjudi.setText(mDetailInfo.getOther_place() + "");
        tvOtherGoufang.setText(mDetailInfo.getOther_house() + "");
        tvOtherGoucheQingkuang.setText(mDetailInfo.getOther_car() + "");
        tvOtherHunyin.setText(mDetailInfo.getOther_marriage() + "");
        tvOtherChildren.setText(mDetailInfo.getOther_children() + "");
        tvOtherXueli.setText(mDetailInfo.getOther_education() + "");
        // getScreenSelectData only starts an asynchronous request, while initJsonData reads and
        // parses my_address.json on the calling thread before this method returns.
        getScreenSelectData();
        initJsonData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_personal_information;
    }


    @OnClick({R.id.img_black, R.id.li_tizhong, R.id.li_birthday, R.id.li_shengao, R.id.li_zhiwei,
            R.id.li_xinzi, R.id.li_xueli, R.id.li_jiguan, R.id.li_xian_judi, R.id.li_goufang_qingkuang,
            R.id.li_gouche_qingkuang, R.id.li_hunyin_qingkuang, R.id.li_youwu_zinv, R.id.ll_header,
            R.id.tv_save, R.id.tv_basic_information, R.id.tv_criteria,
            R.id.li_other_shengao, R.id.li_other_tizhong, R.id.li_other_xueli, R.id.li_other_zhiwei, R.id.li_other_xinzi,
            R.id.li_other_xian_judi, R.id.li_other_goufang_qingkuang, R.id.li_other_gouche_qingkuang,
            R.id.li_other_hunyin_qingkuang, R.id.tv_select_hobbies_and_interests, R.id.li_other_youwu_zinv,
            R.id.li_other_age})
    public void onClick(View view) {
        // Each picker case passes the option list, the title and the TextView that receives the
        // choice, so the same picker code serves both tabs and only the target view differs.
        switch (view.getId()) {
            case R.id.img_black:
                finish();
                break;
            case R.id.li_tizhong:
                showSinglePickerView(weightList, "选择体重", tvWeight);
                break;
            case R.id.li_birthday:
                initTimerPicker();
                break;
            case R.id.li_shengao:
                showSinglePickerView(heightList, "选择身高", tvShenGao);
                break;
            case R.id.li_zhiwei:
                showSinglePickerView(zhiweiList, "选择职位", tvZhiwei);
                break;
            case R.id.li_xinzi:
                showSinglePickerView(xinziList, "选择薪资", tvXinzi);
                break;
            case R.id.li_xueli:
                showSinglePickerView(xueliList, "选择学历", tvXueli);
                break;
            case R.id.li_jiguan:
                // Only the three address rows check isFastClick; each of their taps builds a full
                // three-level picker from the address data.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                showPickerView(tvJiguan);
                break;
            case R.id.li_xian_judi:
                if (CommonUtil.isFastClick()) {
                    return;
                }
                showPickerView(tvXianjudi);
                break;
            case R.id.li_goufang_qingkuang:
                showSinglePickerView(houseList, "选择购房情况", tvGoufang);
                break;
            case R.id.li_gouche_qingkuang:
                showSinglePickerView(carList, "选择购车情况", tvGoucheQingkuang);
                break;
            case R.id.li_hunyin_qingkuang:
                showSinglePickerView(marriageList, "选择婚姻情况", tvHunyin);
                break;
            case R.id.li_youwu_zinv:
                showSinglePickerView(childrenList, "选择有无子女", tvChildren);
                break;

            case R.id.li_other_age:
                showSinglePickerView(ageList, "选择年龄", tvOtherAge);
                break;
            case R.id.li_other_shengao:
                showSinglePickerView(heightList2, "选择身高", tvOtherShengao);
                break;
            case R.id.li_other_tizhong:
                showSinglePickerView(weightList2, "选择体重", tvOtherWeight);
                break;
            case R.id.li_other_zhiwei:
                showSinglePickerView(zhiweiList, "选择职位", tvOtherZhiwei);
                break;
            case R.id.li_other_xinzi:
                showSinglePickerView(xinziList, "选择薪资", tvOtherXinzi);
                break;
            case R.id.li_other_xueli:
                showSinglePickerView(xueliList, "选择学历", tvOtherXueli);
                break;
            case R.id.li_other_xian_judi:
                if (CommonUtil.isFastClick()) {
                    return;
                }
                showPickerView(tvOtherXianjudi);
                break;
            case R.id.li_other_goufang_qingkuang:
                showSinglePickerView(houseList, "选择购房情况", tvOtherGoufang);
                break;
            case R.id.li_other_gouche_qingkuang:
                showSinglePickerView(carList, "选择购车情况", tvOtherGoucheQingkuang);
                break;
            case R.id.li_other_hunyin_qingkuang:
                showSinglePickerView(marriageList, "选择婚姻情况", tvOtherHunyin);
                break;
            case R.id.li_other_youwu_zinv:
                showSinglePickerView(childrenList, "选择有无子女", tvOtherChildren);
                break;


            case R.id.tv_save:
                editUserInfo();
                break;
            // The gallery opens only after the image permission is granted. Its result returns in
            // onActivityResult with CHOOSE_REQUEST.
            case R.id.ll_header:
                PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        //跳转相册的代码
                        PictureSelectorTools.goHeaderAlbumActivity(mActivity, PictureConfig.CHOOSE_REQUEST);
                    }
                });
                break;
            // The two tab cases mirror each other: they swap text colors, backgrounds and icons,
            // and show one panel while hiding the other. Views in the hidden panel keep their text
            // and are still sent on save.
            case R.id.tv_basic_information:
                tvBasicInformation.setTextColor(getResources().getColor(R.color.white));
                tvCriteria.setTextColor(getResources().getColor(R.color.color_d4d4d4));
                rl_bar_1.setBackground(getResources().getDrawable(R.mipmap.icon_text_bg));
                rl_bar_2.setBackground(getDrawable(R.drawable.tv_bg_6dp));
                imgBase.setImageResource(R.mipmap.icon_jiben_magess);
                imgCondition.setImageResource(R.mipmap.icon_zeou_tiaojian);
                rlBaseInfo.setVisibility(View.VISIBLE);
                llOtherInfo.setVisibility(View.GONE);

                break;
            case R.id.tv_criteria:
                tvCriteria.setTextColor(getResources().getColor(R.color.white));
                tvBasicInformation.setTextColor(getResources().getColor(R.color.color_d4d4d4));
                rl_bar_2.setBackground(getResources().getDrawable(R.mipmap.icon_text_bg));
                rl_bar_1.setBackground(getDrawable(R.drawable.tv_bg_6dp));
                imgBase.setImageResource(R.mipmap.icon_jiben_magess_gray);
                imgCondition.setImageResource(R.mipmap.icon_zeou_tiaojian_white);
                rlBaseInfo.setVisibility(View.GONE);
                llOtherInfo.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_select_hobbies_and_interests:
                // The popup gets the current hobby text so it can start from the existing
                // selection; sure writes the new text back and dismisses the popup.
                mSelectInterestPopu = new SelectInterestPopu(mActivity, hobbyList, tvSelectHobbiesAndInterests.getText().toString(), new SelectInterestPopu.onClickInterFace() {
                    @Override
                    public void sure(String content) {
                        tvSelectHobbiesAndInterests.setText(content);
                        mSelectInterestPopu.dismiss();
                    }
                });
                mSelectInterestPopu.showAtLocation(tvSelectHobbiesAndInterests, Gravity.BOTTOM, 0, 0);

                break;
        }
    }

    private void initTimerPicker() {

        // The selectable range runs from 1 January 1950 up to the current moment, so a future
        // birthday cannot be picked.
        long beginLong = DateFormatUtils.str2Long("1950年1月1日", false);
        long endLong = System.currentTimeMillis();
        // startTime is set to today's date, so the picker opens on today rather than on the saved
        // birthday.
        startTime = DateFormatUtils.long2Str(endLong, false);


        mDatePicker = new CustomDatePicker(mActivity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(long timestamp) {
                // The picked timestamp is formatted once with long2Strs, and that same string goes
                // into both tvBirthday and mBirthday.
                String strs = DateFormatUtils.long2Strs(timestamp);
                if (!TextUtils.isEmpty("" + strs)) {
                    tvBirthday.setText(strs);
                    mBirthday = strs;
                }
            }
        }, beginLong, endLong, true);

        // Date-only mode with no wrap-around scrolling and no animation; the dialog can be
        // cancelled, which leaves tvBirthday unchanged.
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        mDatePicker.setTitle("选择生日");
        mDatePicker.show(startTime);
    }

    /**
     * Written and read only inside initTimerPicker, where it becomes the picker's initial date.
     */
    private String startTime;


    /**
     * Builds a fresh single-column picker each call. The listener ignores the index and writes
     * item.toString() into the given TextView, so the view text is exactly the chosen option
     * string.
     */
    private void showSinglePickerView(List<String> list, String title, TextView TV) {
        CustomSinglePicker pvOptions = new CustomSinglePicker(mActivity, list);
        pvOptions.setTitle(title);
        pvOptions.setOffset(2);
        pvOptions.setCanLoop(false);
        pvOptions.setOnItemPickListener(new CustomSinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                TV.setText(item.toString());
            }
        });
        pvOptions.setGravity(Gravity.BOTTOM);
        pvOptions.show();
    }


    /**
     * Assigned in initViewsAndEvents, so it exists before the avatar row can start a selection.
     */
    private ImageUploadPresenter mImageUploadPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST must match the request code passed to goHeaderAlbumActivity. The progress
        // dialog opened here is closed only in uploadImage.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            ProgressUtils.showDialog(EditPersonalInformationActivity.this, "上传中...");

            // Collects the real path of each selected media item, in order, and passes the whole
            // list to the presenter.
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            List<String> listPath = new ArrayList<>();
            for (int i = 0; i < localMedia.size(); i++) {
                listPath.add(localMedia.get(i).getRealPath());
            }
            // 拿到图片进行上传
            mImageUploadPresenter.getOSSConfig(listPath);
        }
    }

    /**
     * Called by the upload presenter. The work is posted with runOnUiThread because it touches
     * views, so it behaves the same whichever thread the presenter calls from. Only the first path
     * is used, and the dialog opened in onActivityResult is closed here.
     */
    @Override
    public void uploadImage(final List<String> listPath) {
        EditPersonalInformationActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headPhoto = listPath.get(0);
                ImageLoader.loadNetImage(mActivity, listPath.get(0), imgHeader);
                ImageLoader.loadNetImage(mActivity, listPath.get(0), imgUserPhoto);
                ProgressUtils.dissDialog();
            }
        });
    }

    /**
     * One request returns a list of SelectBean entries, each with a name and a value list. The
     * name decides which option list receives the values, and names not matched below are ignored.
     * For example, an entry named "height" with values ["160","170"] appends both strings to
     * heightList, while "other_height" goes to heightList2.
     */
    public void getScreenSelectData() {
        //筛选
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("631938a005601"))
                .build().postAsync(new ICallback<MyBaseResponse<List<SelectBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<SelectBean>> data) {
                if (data.data != null) {
                    for (int i = 0; i < data.data.size(); i++) {
                        if ("salary".equals(data.data.get(i).getName())) {
                            // addAll appends rather than replaces, so the lists stay correct only
                            // because this request is made once per activity instance.
                            xinziList.addAll(data.data.get(i).getValue());
                        }
                        if ("height".equals(data.data.get(i).getName())) {
                            heightList.addAll(data.data.get(i).getValue());
                        }
                        if ("weight".equals(data.data.get(i).getName())) {
                            weightList.addAll(data.data.get(i).getValue());
                        }
                        if ("education".equals(data.data.get(i).getName())) {
                            xueliList.addAll(data.data.get(i).getValue());
                        }
                        if ("position".equals(data.data.get(i).getName())) {
                            zhiweiList.addAll(data.data.get(i).getValue());
                        }
                        if ("other_age".equals(data.data.get(i).getName())) {
                            ageList.addAll(data.data.get(i).getValue());
                        }
                        if ("other_height".equals(data.data.get(i).getName())) {
                            heightList2.addAll(data.data.get(i).getValue());
                        }
                        if ("other_weight".equals(data.data.get(i).getName())) {
                            weightList2.addAll(data.data.get(i).getValue());
                        }
                        if ("car".equals(data.data.get(i).getName())) {
                            carList.addAll(data.data.get(i).getValue());
                        }
                        if ("house".equals(data.data.get(i).getName())) {
                            houseList.addAll(data.data.get(i).getValue());
                        }
                        if ("marriage".equals(data.data.get(i).getName())) {
                            marriageList.addAll(data.data.get(i).getValue());
                        }
                        if ("children".equals(data.data.get(i).getName())) {
                            childrenList.addAll(data.data.get(i).getValue());
                        }
                        if ("hobby".equals(data.data.get(i).getName())) {
                            hobbyList.addAll(data.data.get(i).getValue());
                        }
                    }
                }
            }

            // On failure nothing is shown and every option list keeps whatever it already holds.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /**
     * 地址选择器
     */
    private void showPickerView(TextView TV) {// 弹出选择器
        // The three option levels are indexed in parallel: mOptions2Items.get(options1) holds the
        // city names of province options1, and mOptions3Items.get(options1).get(options2) holds
        // that city's districts. Each level falls back to "" when its list is empty. For example,
        // options 0, 1, 0 give province 0's name, its second city and that city's first district,
        // joined with "-"; a city without districts yields text ending in "-".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditPersonalInformationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt1tx = mOptions1Items.size() > 0 ?
                        mOptions1Items.get(options1).getName() : "";

                String opt2tx = mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0 ?
                        mOptions2Items.get(options1).get(options2) : "";

                String opt3tx = mOptions3Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(options2).size() > 0 ?
                        mOptions3Items.get(options1).get(options2).get(options3) : "";

                // These three fields are shared by all three address rows and keep only the last
                // selection.
                province = opt1tx;
                city = opt2tx;
                district = opt3tx;
                TV.setText(province + "-" + city + "-" + district);
            }
        })
                .setDividerColor(getResources().getColor(R.color.transparent))
                .setTextColorCenter(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(15)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setItemVisibleCount(6)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(2.5f)
                .build();
        // The three lists come from initJsonData, and their indices must line up for the selection
        // lookup above to hit matching entries.
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);
        pvOptions.show();
    }

    private String province;
    private String city;
    private String district;

    private ArrayList<ProvinceBean> jsonBean = new ArrayList<>();
    /**
     * After initJsonData this points at the same list as jsonBean.
     */
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    /**
     * Outer index is the province; each inner list holds that province's city names.
     */
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    /**
     * Indexed by province, then city; the innermost list holds district names.
     */
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();

    /**
     * Builds the parallel lists used by the address picker. For a province with city A (districts
     * x, y) and city B (no districts), it adds [A, B] to mOptions2Items and [[x, y], []] to
     * mOptions3Items.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "my_address.json");//获取地址json数据
        jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        mOptions1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCity().get(j).getName();
                cityList.add(cityName);//添加城市
                ArrayList<AreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> cityList1 = new ArrayList<>();
                // A null district list and an empty one are treated alike, and both leave
                // cityList1 empty.
                if (jsonBean.get(i).getCity().get(j).getCity() != null && jsonBean.get(i).getCity().get(j).getCity().size() != 0) {
                    city_AreaList.addAll(jsonBean.get(i).getCity().get(j).getCity());
                    for (int k = 0; k < city_AreaList.size(); k++) {
                        cityList1.add(city_AreaList.get(k).getName().toString());
                    }
                }
                /**
                 * 添加地区数据（没有地区的城市也添加一个空列表，与城市一一对应）
                 */
                province_AreaList.add(cityList1);
            }
            /**
             * 添加城市数据
             */
            mOptions2Items.add(cityList);
            /**
             * 添加地区数据
             */
            mOptions3Items.add(province_AreaList);
        }
    }

    /**
     * Parses a top-level JSON array and converts each element to a ProvinceBean with Gson. Any
     * exception is printed and the entries parsed so far are returned. For example, an element
     * that is not an object makes optJSONObject return null and toString throw, which ends parsing
     * at that element and leaves the address picker with fewer rows.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Sends every field from the views, not from mDetailInfo, so whatever text a view shows is
     * what gets saved, including fields on the hidden tab. Only the nickname is trimmed. The
     * request is built on ActivityUtils.getTopActivity() rather than mActivity.
     */
    public void editUserInfo() {
        try {
            ProRequest.get(ActivityUtils.getTopActivity()).setUrl(UserRequestApi.getUrl("5cb54af125f1c"))
                    .addParam("head_img", headPhoto)
                    .addParam("user_nickname", editNickName.getText().toString().trim())
                    .addParam("birthday", tvBirthday.getText().toString())
                    .addParam("weight", tvWeight.getText().toString())
                    .addParam("height", tvShenGao.getText().toString())
                    .addParam("education", tvXueli.getText().toString())
                    .addParam("position", tvZhiwei.getText().toString())
                    .addParam("salary", tvXinzi.getText().toString())
                    .addParam("car", tvGoucheQingkuang.getText().toString())
                    .addParam("house", tvGoufang.getText().toString())
                    .addParam("marriage", tvHunyin.getText().toString())
                    .addParam("children", tvChildren.getText().toString())
                    .addParam("place", tvJiguan.getText().toString())
                    .addParam("resident", tvXianjudi.getText().toString())

                    .addParam("other_age", tvOtherAge.getText().toString())
                    .addParam("other_height", tvOtherShengao.getText().toString())
                    .addParam("other_weight", tvOtherWeight.getText().toString())
                    .addParam("other_education", tvOtherXueli.getText().toString())
                    .addParam("other_position", tvOtherZhiwei.getText().toString())
                    .addParam("other_salary", tvOtherXinzi.getText().toString())
                    .addParam("other_place", tvOtherXianjudi.getText().toString())
                    .addParam("other_car", tvOtherGoucheQingkuang.getText().toString())
                    .addParam("other_house", tvOtherGoufang.getText().toString())
                    .addParam("other_marriage", tvOtherHunyin.getText().toString())
                    .addParam("other_children", tvOtherChildren.getText().toString())
                    .addParam("autograph", edInputMonologue.getText().toString())
                    .addParam("hobby", tvSelectHobbiesAndInterests.getText().toString())

                    .build().postAsync(new ICallback<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse data) {
                    // Only a non-null response counts as success. Other screens are told to
                    // refresh the user info through EventBus before this activity closes; a null
                    // response leaves the screen open with no message.
                    if (data != null) {
                        EventBus.getDefault().post(new GeneralMessageEvent<>(FusionType.EBKey.REFRESH_MINE_INFO));
                        ToastUtils.show(mActivity, "修改成功");
                        finish();
                    }

                }

                @Override
                public void onFail(int code, String msg) {
                    // Shows the message returned with the failure, and the screen stays open so
                    // the user can retry.
                    toast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
