/*
 * Shows a sign-up screen for one of several roles, chosen by the "type" intent extra ("1", "3" or
 * "4"). The shared type field drives all three paths in the screen. getIntentData must store it
 * before initViewsAndEvents runs, because initView switches on it. initView sets the title texts,
 * requests a price for types "1" and "3", and fills a three-column grid with six fixed benefit
 * items. The commit button passes the type and the shown price on to the next screen and closes
 * this one. The share icon fetches a rule article for the type and opens it in a web view.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.BaseGoto;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.adapter.RlyQuanYiAdapter;
import com.ixvera.qianxi.ui.mine.bean.MinBean;
import com.ixvera.qianxi.ui.mine.bean.PrudictBean;
import com.ixvera.wallet.WalletRequestApi;

import java.util.ArrayList;

public class MatchmakerActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qunyi)
    TextView tvQunyi;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.bnt_commit)
    TextView bntCommit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.li_price)
    LinearLayout li_price;
    @BindView(R.id.tv_type_title)
    TextView tv_type_title;


    private RlyQuanYiAdapter typeItemAdapter;
    /**
     * Fixed benefit entries, built once in initView and handed to the grid adapter.
     */
    private ArrayList<MinBean> qunyiList = new ArrayList<>();
    /**
     * Role code taken from the intent; read by initView, onClick and getRule.
     */
    private String type;

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_matchmaker;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();

    }

    /**
     * Type "1" requests price group "3" and type "3" requests group "4". Type "4" requests no
     * price and hides the price row instead. Any other value keeps the layout's titles but still
     * shows the grid.
     */
    private void initView() {
        switch (type) {
            case "1":
                centerTitle.setText("红娘");
                getPrudict("3");
                tvQunyi.setText("红娘权益");
                break;
            case "3":
                centerTitle.setText("实体店");
                getPrudict("4");
                tvQunyi.setText("实体店权益");
                tv_type_title.setText("成为实体店");
                break;
            case "4":
                centerTitle.setText("城市合伙人");
                li_price.setVisibility(View.GONE);
                tvQunyi.setText("城市合伙人权益");
                tv_type_title.setText("成为城市合伙人");
                break;
        }
        // The share slot is shown with a help icon; a click on it loads the rule article through
        // getRule.
        ivShare.setImageResource(R.mipmap.ic_problem_black);
        ivShare.setVisibility(View.VISIBLE);


        // Six items in a grid of width three give two full rows.
        qunyiList.add(new MinBean(R.mipmap.icon_tuijian_shouyi, "推荐收益"));
        qunyiList.add(new MinBean(R.mipmap.icon_tuijian_huijie, "推荐婚介"));
        qunyiList.add(new MinBean(R.mipmap.icon_rengong_qianxain, "人工牵线"));
        qunyiList.add(new MinBean(R.mipmap.icon_tuijian_mendian, "推荐门店"));
        qunyiList.add(new MinBean(R.mipmap.icon_tuijain_hehuoren, "推荐合伙人"));
        qunyiList.add(new MinBean(R.mipmap.icon_zhaunshu_kefu, "专属客服"));
        typeItemAdapter = new RlyQuanYiAdapter();
        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvContent.setAdapter(typeItemAdapter);
        typeItemAdapter.addNewData(qunyiList);

    }

    /**
     * Posts the group to the product endpoint. When the response code is 1, it shows the first
     * product's money after a yuan sign, so money "99" is shown as "￥99". Any other code leaves
     * the price text as it is, and a failure shows its message as a toast.
     */
    public void getPrudict(String group) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("5cd2b4631e656"))
                .addParam("group", group)
                .build()
                .postAsync(new ICallback<MyBaseResponse<ArrayList<PrudictBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ArrayList<PrudictBean>> data) {
                        if (data.code==1){
                            tvPrice.setText("￥"+ data.data.get(0).getMoney());
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.iv_share, R.id.bnt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Type "1" opens OpenTheMatchmakerActivity, and every other type opens
            // OpenShopActivity. The "money" extra is the price text as shown, sign included, e.g.
            // "￥99".
            case R.id.bnt_commit:
                if (type.equals("1")) {
                    Intent intent = new Intent(mActivity, OpenTheMatchmakerActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("money", tvPrice.getText().toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, OpenShopActivity.class);
                    intent.putExtra("type", type);
                    // Type "4" never loads a price (its price row is hidden), so no money extra is
                    // sent for it.
                    if (!type.equals("4")) {
                        intent.putExtra("money", tvPrice.getText().toString());
                    }
                    startActivity(intent);
                }

                // Finishing here means pressing back on the next screen does not return to this
                // one.
                finish();
                break;
            case R.id.iv_share:
                getRule();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Maps type to an article id: "1" to "6", "3" to "7", "4" to "11". Any other type sends an
     * empty id. When the response has a body, it opens a web view that uses the article's name as
     * the title and its content as the page. Failures are ignored.
     */
    public void getRule() {
        String articleCat = "";
        switch (type) {
            case "1":
                // 红娘
                articleCat = "6";
                break;
            case "3":
                // 实体店
                articleCat = "7";
                break;
            case "4":
                // 城市合伙人
                articleCat = "11";
                break;
        }

        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", articleCat)
                .build()
                .getAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(), R.color.white,
                                    R.mipmap.ic_back_black, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }
}
