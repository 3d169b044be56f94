/*
 * Collects partner-search filters from a form and opens SearchResultActivity with them. At start
 * it asks SearchPresenter for the filter option lists, which come back through getScreenSelectData
 * into list. It also builds a three-level province/city/district table from an asset JSON file for
 * the region picker. Tapping a filter opens a BottomWheelViewDialog whose pick returns through
 * getItem, keyed by the dialog title, so the dialog titles and getItem's case labels must match.
 * The search button packs the shown texts into a DataBean, while the VIP and auth icons open
 * results with only a type code.
 */
package com.ixvera.qianxi.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.pickercity.bean.AreaBean;
import com.ixvera.common.pickercity.bean.ProvinceBean;
import com.ixvera.common.utils.JSONUtils;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.GetJsonDataUtil;
import com.ixvera.qianxi.dialog.BottomWheelViewDialog;
import com.ixvera.qianxi.ui.home.bean.DataBean;
import com.ixvera.qianxi.ui.home.bean.SearchBean;
import com.ixvera.qianxi.ui.home.bean.SelectBean;
import com.ixvera.qianxi.ui.home.presenter.SearchPresenter;
import com.ixvera.qianxi.ui.home.presenter.SearchView;
import com.ixvera.qianxi.ui.home.presenter.SelectItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchActivity extends BaseActivity implements SearchView, SelectItem {
    @BindView(R.id.ed_input_userid_phone)
    EditText edInputUserIDPhone;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.li_sex)
    RelativeLayout liSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_present_address)
    TextView tvPresentAddress;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_gouche_qingkuang)
    TextView tvGoucheQingkuang;
    @BindView(R.id.tv_goufang_qingkuang)
    TextView tvGoufangQingkuang;
    @BindView(R.id.tv_hunyin_qingkuang)
    TextView tvHunyinQingkuang;
    @BindView(R.id.tv_youwu_zinv)
    TextView tvYouwuZinv;
    @BindView(R.id.tv_monologue)
    TextView tvMonologue;
    @BindView(R.id.tv_advanced_search)
    TextView tvAdvancedSearch;

    /**
     * Created in initViewsAndEvents; it delivers results back to this activity through the
     * SearchView callbacks.
     */
    private SearchPresenter searchPresenter;
    private ArrayList<String> weihun = new ArrayList<>();
    /**
     * Filter definitions from the server, empty until getScreenSelectData succeeds; until then
     * setSelectPupo finds no match and taps on filter rows open nothing.
     */
    private List<SelectBean> list = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents() {
        searchPresenter = new SearchPresenter(this, mActivity);
        // Requests the filter definitions; the response arrives in getScreenSelectData below.
        searchPresenter.getScreenSelectData("");

        // Builds the region tables here so they are ready before the address row can be tapped.
        initJsonData();
        // 是否显示选择性别
        if (AccountManger.getInstance().isLogin()) {
            if (!"0".equals(AccountManger.getInstance().getUserInfo().getUser_type())) {
                liSex.setVisibility(View.VISIBLE);
            } else {
                liSex.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_age, R.id.tv_sex, R.id.tv_height, R.id.tv_weight, R.id.tv_present_address, R.id.bnt_start_search, R.id.tv_education, R.id.tv_pay,
            R.id.tv_occupation, R.id.tv_gouche_qingkuang, R.id.tv_goufang_qingkuang, R.id.tv_hunyin_qingkuang, R.id.tv_youwu_zinv, R.id.img_auth, R.id.img_vip, R.id.tv_advanced_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_age://年龄
                // The string passed here must equal a SelectBean name from the server, or no
                // dialog appears.
                if (list != null)
                    setSelectPupo(list, "other_age");
                break;
            case R.id.tv_sex://性别
                showSelectSexPupo();
                break;
            case R.id.tv_height://身高
                if (list != null)
                    setSelectPupo(list, "other_height");
                break;
            case R.id.tv_weight://体重
                if (list != null)
                    setSelectPupo(list, "other_weight");
                break;
            case R.id.tv_present_address://选择地区
                showPickerView(tvPresentAddress);
                break;
            case R.id.tv_education://选择学历
                if (list != null)
                    setSelectPupo(list, "education");
                break;
            case R.id.tv_pay://选择薪资
                if (list != null)
                    setSelectPupo(list, "salary");
                break;
            case R.id.tv_occupation://选择职位
                if (list != null)
                    setSelectPupo(list, "position");
                break;
            case R.id.tv_gouche_qingkuang://购车情况
                if (list != null)
                    setSelectPupo(list, "car");
                break;
            case R.id.tv_goufang_qingkuang://购房情况
                if (list != null)
                    setSelectPupo(list, "house");
                break;
            case R.id.tv_hunyin_qingkuang://婚姻情况
                if (list != null)
                    setSelectPupo(list, "marriage");
                break;
            case R.id.tv_youwu_zinv://有无子女
                if (list != null)
                    setSelectPupo(list, "children");
                break;
            case R.id.bnt_start_search://开始搜索
                // Type "1" is the only launch that carries a DataBean of filters.
                Intent intent = new Intent(mActivity, SearchResultActivity.class);
                intent.putExtra("type", "1");
                // Sex maps "男" to "1" and "女" to "2", and any other text, including "不限", to "".
                // Age, height and weight go as shown, including a unit the dialog added, e.g.
                // "20-30岁". The other texts become "" while they still read "请选择". The region
                // joins with "-", e.g. "A-B-" when the district is empty.
                DataBean bean = new DataBean(
                        edInputUserIDPhone.getText().toString(),
                        tvAge.getText().toString(),
                        "",
                        "男".equals(tvSex.getText().toString()) ? "1" : "女".equals(tvSex.getText().toString()) ? "2" : "",
                        tvHeight.getText().toString(),
                        "",
                        tvWeight.getText().toString(),
                        "",
                        tvEducation.getText().toString().equals("请选择") ? "" : tvEducation.getText().toString().trim(),
                        tvPay.getText().toString().equals("请选择") ? "" : tvPay.getText().toString().trim(),
                        tvOccupation.getText().toString().equals("请选择") ? "" : tvOccupation.getText().toString().trim(),
                        tvGoucheQingkuang.getText().toString().equals("请选择") ? "" : tvGoucheQingkuang.getText().toString().trim(),
                        tvGoufangQingkuang.getText().toString().equals("请选择") ? "" : tvGoufangQingkuang.getText().toString().trim(),
                        tvHunyinQingkuang.getText().toString().equals("请选择") ? "" : tvHunyinQingkuang.getText().toString().trim(),
                        tvYouwuZinv.getText().toString().equals("请选择") ? "" : tvYouwuZinv.getText().toString().trim(),
                        StringUtils.isEmpty(province) ? "" : province + "-" + city + "-" + district
                );
                intent.putExtra("data", bean);
                startActivity(intent);
                break;
            case R.id.img_vip:
                // Type "2" and type "3" start the result screen with no filter data.
                Intent intent1 = new Intent(mActivity, SearchResultActivity.class);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            case R.id.img_auth:
                Intent intent2 = new Intent(mActivity, SearchResultActivity.class);
                intent2.putExtra("type", "3");
                startActivity(intent2);
                break;
        }
    }

    private void showSelectSexPupo() {
        BottomWheelViewDialog dialog = new BottomWheelViewDialog(mActivity, this);
        dialog.setTitle("请选择性别");
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        // Picking "不限" later maps to an empty sex value in the search request.
        sexList.add("不限");
        dialog.setData(sexList);
        dialog.show();
    }

    @Override
    public void gtSearchResult(MyBaseResponse<SearchBean> response) {
        // Only code 1 is handled; other codes leave the screen unchanged. The result list is sent
        // as a JSON string under "search_data" with type "2".
        if (response.code == 1) {
            String data = JSONUtils.toJsonString(response.data.getData());
            Intent intent = new Intent(mActivity, SearchResultActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("search_data", data);
            startActivity(intent);
        }
    }

    @Override
    public void getScreenSelectData(MyBaseResponse<List<SelectBean>> response) {
        if (response.code == 1) {
            // Appends rather than replaces, so a second success would duplicate entries, and
            // setSelectPupo would still use the first match.
            list.addAll(response.data);
        }
    }

    /**
     * 按名称查找筛选项并弹出选择框
     */
    public void setSelectPupo(List<SelectBean> data, String name) {
        // Linear scan by name; it opens the dialog for the first match and stops, and nothing
        // happens when no name matches.
        for (SelectBean bean : data) {
            if (bean.getName().equals(name)) {
                setPupoData(bean);
                break;
            }
        }
    }

    /**
     * The dialog title is "请选择" plus the server title, and getItem routes the pick by that exact
     * string. A server title that yields none of getItem's labels fills no field.
     */
    public void setPupoData(SelectBean bean) {
        BottomWheelViewDialog dialog = new BottomWheelViewDialog(mActivity, this);
        dialog.setTitle("请选择" + bean.getTitle());
        List<String> dataList = new ArrayList<>();
        for (String s : bean.getValue()) {
            // A value containing "-" is treated as a range: "20-30" under other_age becomes
            // "20-30岁", and "160-170" under other_height becomes "160-170cm". Values without "-"
            // are added unchanged.
            String[] split = s.split("-");
            if (split.length >= 2) {
                // 区间值加单位，其他筛选项的区间值不显示
                switch (bean.getName()) {
                    case "other_age":
                        dataList.add(s + "岁");
                        break;
                    case "other_height":
                        dataList.add(s + "cm");
                        break;
                    case "other_weight":
                        dataList.add(s + "kg");
                        break;
                }
            } else {
                dataList.add(s);
            }
        }
        dialog.setData(dataList);
        dialog.show();
    }

    @Override
    public void getItem(String item, String title) {
        // Dispatches on the title the dialog was created with; unmatched titles are ignored, so a
        // new filter needs both a dialog title and a case here.
        switch (title) {
            case "请选择性别":
                tvSex.setText(item);
                break;
            case "请选择学历":
                tvEducation.setText(item);
                break;
            case "请选择薪资":
                tvPay.setText(item);
                break;
            case "请选择职位":
                tvOccupation.setText(item);
                break;
            case "请选择择偶对象的年龄":
                tvAge.setText(item);
                break;
            case "请选择择偶对象的身高":
                tvHeight.setText(item);
                break;
            case "请选择择偶对象的体重":
                tvWeight.setText(item);
                break;
            case "请选择购车情况":
                tvGoucheQingkuang.setText(item);
                break;
            case "请选择购房情况":
                tvGoufangQingkuang.setText(item);
                break;
            case "请选择婚姻状况":
                tvHunyinQingkuang.setText(item);
                break;
            case "请选择有无子女":
                tvYouwuZinv.setText(item);
                break;
        }
    }

    /**
     * Parsed provinces from the asset file; the three option lists below are index-aligned.
     */
    private ArrayList<ProvinceBean> jsonBean;

    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    /**
     * Entry i lists the city names of province i.
     */
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    /**
     * Entry [i][c] lists the district names of city c in province i, and is an empty list when
     * that city has none.
     */
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();
    /**
     * Set only by the region picker; the search button builds the region string only when province
     * is non-empty.
     */
    private String province, city, district;

    /**
     * Shows a three-level picker over the prepared tables and, on confirm, stores the chosen names
     * and writes them into the given TextView.
     */
    private void showPickerView(TextView textView) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mOptions1Items.size() > 0
                        ? mOptions1Items.get(options1).getName()
                        : "";

                String tx2 = mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0
                        ? mOptions2Items.get(options1).get(options2)
                        : "";

                province = tx;

                city = tx2;

                String tx3 = mOptions3Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(options2).size() > 0
                        ? mOptions3Items.get(options1).get(options2).get(options3)
                        : "";

                district = tx3;
                // The display joins with commas, while the search request joins the same fields
                // with "-".
                textView.setText(province + "," + city + "," + district);
            }
        })
                .setDividerColor(getResources().getColor(R.color.transparent))
                .setTextColorCenter(getResources().getColor(R.color.colorAccent)) //设置选中项文字颜色
                .setContentTextSize(15)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setItemVisibleCount(6)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(2.5f)
                .build();

        // Relies on initJsonData having built all three lists with matching indexes so the
        // picker's positions map back correctly.
        pickerView.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);//三级选择器
        pickerView.show();
    }

    /**
     * Reads the asset, parses it, then fills the level-two and level-three lists province by
     * province. It appends, so it must run only once; initViewsAndEvents is its only caller here.
     */
    private void initJsonData() {
        // 获得assets目录下的json文件数据
        String jsondata = new GetJsonDataUtil().getJson(this, "my_address.json");
        // 用Gson 转成实体
        jsonBean = parseData(jsondata);
        // Level one shares the parsed list itself, so its indexes match those used for levels two
        // and three.
        mOptions1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {// 遍历省份
            ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();// 该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {// 遍历该省份的所有城市
                String city = jsonBean.get(i).getCity().get(c).getName();
                cityList.add(city);// 添加城市
                ArrayList<AreaBean> city_AreaList = new ArrayList<>();// 该城市的所有地区列表
                // Holds this city's district names, and is added even when empty so the district
                // index stays aligned with the city index.
                ArrayList<String> list = new ArrayList<>();
                // 无地区数据的城市添加空的地区列表，下标与城市保持一致
                if (jsonBean.get(i).getCity().get(c).getCity() != null
                        && jsonBean.get(i).getCity().get(c).getCity().size() != 0) {
                    city_AreaList.addAll(jsonBean.get(i).getCity().get(c).getCity());
                    for (int j=0;j<city_AreaList.size();j++){
                        list.add(city_AreaList.get(j).getName().toString());
                    }
                }
                // Called once per city, so province_AreaList has exactly as many entries as
                // cityList.
                province_AreaList.add(list);// 添加该省所有地区数据
            }
            // 添加城市数据
            mOptions2Items.add(cityList);
            // 添加地区数据
            mOptions3Items.add(province_AreaList);
        }
    }

    /**
     * Parses a JSON array of province objects one element at a time with Gson.
     */
    public ArrayList<ProvinceBean> parseData(String result) {// Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and the call on
                // it then throws.
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
