/*
 * Runs a profile-completion screen, collecting an avatar, nickname, sex, birthday and address
 * before the user can enter the main screen. Address options are loaded once at start from a JSON
 * file into three index-parallel lists that feed a cascading picker. The avatar flows from a
 * permission request to the album, then onActivityResult, then getOSSConfig fetching upload
 * credentials, then an OSS upload that stores the URL in headPhoto. Submitting validates the
 * fields, shows a progress dialog and calls the presenter, which answers through
 * putPerfectTheInformation. Both the back image and the hardware back key log out and return to
 * login.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.pickercity.bean.AreaBean;
import com.ixvera.common.pickercity.bean.ProvinceBean;
import com.ixvera.common.utils.JSONUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.login.login.LoginActivity;
import com.ixvera.login.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.RoutePathCommon;
import com.ixvera.qianxi.base.app.BaseRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CommonConfig;
import com.ixvera.qianxi.base.utils.GetJsonDataUtil;
import com.ixvera.qianxi.base.utils.oss.FsOssClient;
import com.ixvera.qianxi.base.utils.oss.OSSBean;
import com.ixvera.qianxi.base.utils.oss.OssFinalCallback;
import com.ixvera.qianxi.dialog.CustomDatePicker;
import com.ixvera.qianxi.dialog.presenter.PerfectTheInformationPresenter;
import com.ixvera.qianxi.dialog.presenter.PerfectTheInformationView;
import com.ixvera.qianxi.util.DateFormatUtils;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

@Route(path = RoutePathCommon.ACTIVITY_COMPLETE)
public class PerfectTheInformationActivity extends BaseActivity implements PerfectTheInformationView {
    @BindView(R.id.tv_bitian)
    TextView tvBitian;
    @BindView(R.id.tv_bitian2)
    TextView tvBitian2;
    @BindView(R.id.tv_bitian3)
    TextView tvBitian3;
    @BindView(R.id.tv_bitian4)
    TextView tvBitian4;
    @BindView(R.id.input_user_name)
    EditText inputUserName;
    @BindView(R.id.tv_sex_nan)
    TextView tvSexNan;
    @BindView(R.id.tv_sex_nv)
    TextView tvSexNv;
    @BindView(R.id.tv_select_birthday)
    TextView tvSelectBirthday;
    @BindView(R.id.tv_select_registered_address)
    TextView tvSelectRegisteredddress;
    @BindView(R.id.bnt_commit)
    TextView bntCommit;
    @BindView(R.id.li_birthday)
    RelativeLayout liBirthday;
    @BindView(R.id.li_nik_name)
    RelativeLayout liNikName;
    @BindView(R.id.li_registered_address)
    RelativeLayout liRegisteredAddress;
    @BindView(R.id.li_sex)
    RelativeLayout liSex;
    @BindView(R.id.li_title)
    RelativeLayout liTitle;
    @BindView(R.id.user_photo)
    RoundedImageView userPhoto;
    @BindView(R.id.tv_magess)
    TextView tvMagess;
    /**
     * A new picker is built on every birthday tap, and this field holds the latest one.
     */
    private CustomDatePicker mDatePicker;
    private String province, city, district;
    private PerfectTheInformationPresenter presenter;
    /**
     * Null until an avatar upload succeeds; submit passes whatever value it holds at that moment.
     */
    private String headPhoto;
    /**
     * Sent to the presenter as "1" or "2"; submitting without tapping either option sends "1".
     */
    String sex = "1";
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private ArrayList<ProvinceBean> jsonBean;
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    /**
     * mOptions2Items.get(i) holds the city names of province i, and mOptions3Items.get(i).get(c)
     * holds the area names of city c in that province; the picker depends on these indexes lining
     * up.
     */
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_perfect_the_information;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is given this activity as its view, so its reply comes back through
        // putPerfectTheInformation.
        presenter = new PerfectTheInformationPresenter(mActivity, this);
        // Loaded here, synchronously, so the address picker already has data when it is first
        // opened.
        initJsonData();
    }


    /**
     * One handler dispatches on view id; img_back has no bound field and is wired only through
     * this annotation.
     */
    @OnClick({R.id.bnt_commit, R.id.user_photo, R.id.tv_sex_nan, R.id.tv_sex_nv, R.id.img_back, R.id.tv_select_birthday, R.id.tv_select_registered_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bnt_commit:
                // Values are read from the views at tap time, and trim removes the padding that
                // the birthday callback appends.
                String nickName = inputUserName.getText().toString().trim();
                String birthday = tvSelectBirthday.getText().toString().trim();
                String city = tvSelectRegisteredddress.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.show(mActivity, "昵称不能为空");
                    return;
                }
                // A label still equal to this literal means no date was picked, and the toast
                // shows that same literal as the prompt.
                if (birthday.equals("请选择生日")) {
                    ToastUtils.show(mActivity, birthday);
                    return;
                }
                // The address sent is the view's displayed text, such as "P,C,D" as built by
                // showPickerView, not the province, city and district fields.
                if (city.equals("请选择现注册地址")) {
                    ToastUtils.show(mActivity, city);
                    return;
                }
                // The dialog shown here is closed in putPerfectTheInformation on both its success
                // and its failure branch.
                ProgressUtils.showDialog(mActivity, "");
                presenter.putPerfectTheInformation(AccountManger.getInstance().getUserId(), headPhoto, nickName, sex, birthday, city);

                break;
            case R.id.img_back:
                AccountManger.getInstance().logout();
                // An empty map replaces the request headers, so later requests no longer carry the
                // old session's headers.
                NetSetting.getInstance().setHeaders(new HashMap<>());
                // The login screen is started from the current top activity before this one
                // finishes, so the user is never left with no screen.
                ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), LoginActivity.class));
                finish();
                break;
            case R.id.tv_select_birthday:
                initTimerPicker();
                break;
            case R.id.tv_select_registered_address:
                showPickerView(tvSelectRegisteredddress);
                break;

            case R.id.tv_sex_nan:
                sex = "1";
                // The two drawables swap between the options so that the chosen sex always carries
                // tv_bg_nan.
                tvSexNan.setBackground(getResources().getDrawable(R.drawable.tv_bg_nan));
                tvSexNv.setBackground(getResources().getDrawable(R.drawable.tv_bg_nv));
                break;
            case R.id.tv_sex_nv:
                sex = "2";
                tvSexNan.setBackground(getResources().getDrawable(R.drawable.tv_bg_nv));
                tvSexNv.setBackground(getResources().getDrawable(R.drawable.tv_bg_nan));
                break;
            case R.id.user_photo:
                // The album opens only from the grant callback; the shown listener handles no
                // denial case.
                PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        // Request code CHOOSE_REQUEST must match the check in onActivityResult.
                        PictureSelectorTools.goHeaderAlbumActivity(mActivity, PictureConfig.CHOOSE_REQUEST);
                    }
                });

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: log out and return to the login screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AccountManger.getInstance().logout();
            NetSetting.getInstance().setHeaders(new HashMap<>());
            ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), LoginActivity.class));
            finish();
            // Returning true consumes the key, so the default back handling in super does not also
            // run after the logout.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Today's date as a string, passed to show so that the picker opens on the current day.
     */
    private String startTime;

    private void initTimerPicker() {
        // Selectable range runs from 1 January 1950 to now, so a birthday in the future cannot be
        // picked.
        long EarlyTime = DateFormatUtils.str2Long("1950年1月1日", false);
        long LateTime = System.currentTimeMillis();
        startTime = DateFormatUtils.long2Str(LateTime, false);
        mDatePicker = new CustomDatePicker(mActivity, time -> {
            String timeTime = DateFormatUtils.long2Strs(time);
            if (!TextUtils.isEmpty("" + timeTime)) {
                // Three trailing spaces are added for display; the trim in the submit branch
                // strips them again.
                tvSelectBirthday.setText(timeTime + "   ");
                tvSelectBirthday.setTextColor(getResources().getColor(R.color.black));
            }
        }, EarlyTime, LateTime, true);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
        mDatePicker.setTitle("选择生日");
        mDatePicker.show(startTime);
    }


    /**
     * Requests READ_PHONE_STATE with request code 1 only when it is not yet granted; if it is
     * already granted, the list stays empty and no dialog appears.
     */
    public void getPermission() {
        List<String> mPermissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.READ_PHONE_STATE);

        }
        if (!mPermissionList.isEmpty()) {
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
            ActivityCompat.requestPermissions(mActivity, permissions, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the dialog is shown only when
        // there is something to upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                ProgressUtils.showDialog(this, "上传中...");
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                List<String> listData = new ArrayList<>();
                // Each selected item contributes its real file path, and the upload receives the
                // whole list in the same order.
                for (int i = 0; i < selectList.size(); i++) {
                    listData.add(selectList.get(i).getRealPath());
                }
                getOSSConfig(listData);
            }
        }
    }

    private void getOSSConfig(List<String> mSelectImages) {
        // The first request fetches upload credentials from the backend; the actual file upload
        // starts only inside its success callback.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("6321834c2de8e")).upLoadImages(new HashMap<>()).build().postAsync(new ICallback<MyBaseResponse<OSSBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OSSBean> data) {
                if (data.data != null) {
                    OSSBean ossBean = JSONUtils.parseObject(data.data, OSSBean.class);
                    // The OSS client is re-initialised with fresh credentials before every upload,
                    // and the upload uses whatever values this response carried.
                    FsOssClient.get().initOSS(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getDomain(), ossBean.getBucket(), ossBean.getSecurityToken());
                    FsOssClient.get().upLoadMultiFileAsyncByPath(mSelectImages, new OssFinalCallback() {
                        @Override
                        public void onSuccess(List<String> paths) {
                            // The upload callbacks touch views, so their work is posted to the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the first uploaded path becomes the avatar, so with one
                                    // selected image paths.get(0) is that image's URL.
                                    headPhoto = paths.get(0);
                                    ImageLoader.loadNetImage(mActivity, paths.get(0), userPhoto);
                                    ProgressUtils.dissDialog();
                                }
                            });
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast(message);
                                    ProgressUtils.dissDialog();
                                }
                            });
                        }
                    });
                } else {
                    // No payload means the credential request failed at the application level, so
                    // the backend message is shown and the dialog is closed.
                    toast(data.msg);
                    ProgressUtils.dissDialog();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Every failure path closes the progress dialog opened in onActivityResult, so the
                // screen never stays blocked.
                toast(msg);
                ProgressUtils.dissDialog();
            }
        });
    }


    @Override
    public void putPerfectTheInformation(LoginResponse data) {
        // A code of 1 means success; any other value only shows the server message and leaves the
        // user on this screen to retry.
        if (data.code == 1) {
            SharedPreferences vip = getSharedPreferences("vip", MODE_PRIVATE);
            SharedPreferences.Editor edit = vip.edit();
            edit.putString("vip", "2");
            // commit writes the "vip" flag synchronously, so it is on disk before the main screen
            // opens.
            edit.commit();
            // The user info is stored before the headers are refreshed and before routing, so the
            // next screen starts with the updated account.
            AccountManger.getInstance().setUserInfo(data.data.userinfo);
            CommonConfig.setHeaders();
            routeActivity("/main/main");
            finish();
        } else {
            ToastUtils.show(mActivity, data.msg);
        }
        ProgressUtils.dissDialog();
    }


    private void showPickerView(TextView view) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each lookup falls back to an empty name when its list is empty. For example,
                // options 0, 1 and 0 give the name of province 0, city 1 of that province and its
                // first area; with no areas the text becomes "P,C,".
                String provinceName = mOptions1Items.size() > 0 ? mOptions1Items.get(options1).getName() : "";
                String cityName = mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0 ?
                        mOptions2Items.get(options1).get(options2) : "";
                province = provinceName;
                city = cityName;
                String districtName = mOptions3Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(options2).size() > 0 ?
                        mOptions3Items.get(options1).get(options2).get(options3) : "";

                district = districtName;
                // The three parts are joined with commas, and this string is exactly what submit
                // sends as the address.
                view.setText(province + "," + city + "," + district);
                view.setTextColor(getResources().getColor(R.color.black));
            }
        }).
                setDividerColor(getResources().getColor(R.color.transparent))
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
        // The three lists must be index-parallel, as built by initJsonData, for the cascading
        // columns to match up.
        pickerView.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);
        pickerView.show();
    }


    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "my_address.json");
        jsonBean = parseData(JsonData);
        // This holds the same list object that parseData returned, not a copy, so the first column
        // shares it with jsonBean.
        mOptions1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            // Each city adds one name to CityList and exactly one list to Province_AreaList,
            // keeping both lists the same length.
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {
                CityList.add(jsonBean.get(i).getCity().get(c).getName());
                ArrayList<AreaBean> City_AreaList = new ArrayList<>();
                // Entries with no sub-areas add an empty list, so Province_AreaList stays parallel
                // to CityList.
                ArrayList<String> addressCityList = new ArrayList<>();
                if (jsonBean.get(i).getCity().get(c).getCity() == null
                        || jsonBean.get(i).getCity().get(c).getCity().size() == 0) {
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCity().get(c).getCity());
                    for (int t = 0; t < City_AreaList.size(); t++) {
                        addressCityList.add(City_AreaList.get(t).getName().toString());
                    }
                }
                Province_AreaList.add(addressCityList);
            }
            // Added once per province, so the outer lists keep the same size and order as
            // mOptions1Items.
            mOptions2Items.add(CityList);
            mOptions3Items.add(Province_AreaList);
        }
    }

    public ArrayList<ProvinceBean> parseData(String result) {
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            // Each array element is converted to a ProvinceBean by Gson; any exception, such as
            // malformed JSON or an element that is not an object, stops parsing there.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returns whatever was parsed before a failure, possibly an empty list, which leaves the
        // picker with no options.
        return detail;
    }
}
