/*
 * Shows the wallet balance above three tabbed pages of wallet records, plus buttons that route to
 * the account-binding, withdraw and top-up screens. The balance is fetched when the screen starts
 * and again whenever a MessageEvent of type 20 arrives on the main thread. The result is kept in
 * mMyMoneyBean, which the withdraw and top-up buttons read. Selecting a tab, by swiping or by
 * tapping its header, keeps mType, the header styling and the pager position in step. getStartEnd
 * then pushes the chosen date range to the fragment of that tab, and the calendar dialog sets that
 * range and pushes it in the same way.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.ui.BaseFragmentAdapter;
import com.ixvera.common.widget.StatusBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.ClassWalltListFragment;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.ixvera.wallet.wallet.dialog.CalendarScreenDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 * */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    StatusBarView statusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_binding_account)
    TextView tvBindingAccount;
    @BindView(R.id.li_title)
    RelativeLayout liTitle;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bnt_withdraw)
    TextView bntWithdraw;
    @BindView(R.id.bnt_top_up)
    TextView bntTopUp;
    @BindView(R.id.li_wallet)
    RelativeLayout liWallet;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.img_rili)
    ImageView imgRili;
    @BindView(R.id.v_synopsis_view)
    View vSynopsisView;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.ll_synopsis)
    ConstraintLayout llSynopsis;
    @BindView(R.id.v_lesson_view)
    View vLessonView;
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.ll_lesson)
    ConstraintLayout llLesson;
    @BindView(R.id.v_assess_view)
    View vAssessView;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.ll_assess)
    ConstraintLayout llAssess;
    @BindView(R.id.vp_content)
    ViewPager vpContent;


    /**
     * Holds the three fragments in the order 0, 1, 2, matching the header order and the values of
     * mType.
     */
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * These same instances are called in getStartEnd, which is how a date range reaches the pages
     * shown by the pager.
     */
    private ClassWalltListFragment fragment;
    private ClassWalltListFragment fragment2;
    private ClassWalltListFragment fragment3;

    /**
     * Serves as both the tab index and the pager position. getStartEnd acts only for 0, 1 or 2.
     */
    private int mType = 0; // 当前选中的页签
    /**
     * Passed unchanged as the second argument to getInstance and setStartEnd. Nothing in this
     * class changes it from 0.
     */
    private int mTypePage = 0;
    private int page = 1;
    /**
     * 开始时间
     */
    private String start_data = "";
    /**
     * 结束时间
     */
    private String end_data = "";

    /**
     * Stays null until a fetch succeeds, and a success whose data is null sets it back to null.
     * While it is null, withdraw fetches again instead of navigating.
     */
    private MyMoneyBean mMyMoneyBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet2;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The pager and fragments are set up before the balance request starts; the request is
        // asynchronous, so tvMoney keeps its layout text until onSuccess runs.
        initStatusBar(false);
        initView();
        getMyMoney();
    }

    /**
     * 获取  我的钱包信息 钱数
     */
    private void getMyMoney() {
        // The key string is passed as-is to WalletRequestApi.getUrl. data.data is stored before
        // the null check, so an empty payload clears an earlier bean while the text keeps the old
        // amount. onFail does nothing, which leaves both the bean and the text unchanged.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> data) {
                        mMyMoneyBean = data.data;
                        if (mMyMoneyBean != null){
                            tvMoney.setText(mMyMoneyBean.user_money);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    /**
     * Delivered on the main thread, so the refetch starts from the UI thread. Only type 20
     * triggers it; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messge(MessageEvent messageEvent) {
        if (messageEvent.getType() == 20) {
            getMyMoney();
        }
    }

    private void initView() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mFragmentAdapter);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mType = position;
                tabLayout(mType);
                getStartEnd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first argument is the tab type, 0, 1 or 2, and matches the position each fragment is
        // added at.
        fragment = ClassWalltListFragment.getInstance(0,mTypePage);
        fragment2 = ClassWalltListFragment.getInstance(1,mTypePage);
        fragment3 = ClassWalltListFragment.getInstance(2,mTypePage);

        mFragmentAdapter.add(fragment);
        mFragmentAdapter.add(fragment2);
        mFragmentAdapter.add(fragment3);

        mFragmentAdapter.notifyDataSetChanged();

        // With three pages and a limit of 3, no page is destroyed when it goes off screen, so all
        // three fragment instances stay attached while the user switches tabs.
        vpContent.setOffscreenPageLimit(3);

    }

    /**
     * Route paths are plain strings handed to routeActivity; top-up also passes a bundle.
     */
    @OnClick({R.id.img_back, R.id.tv_binding_account, R.id.bnt_withdraw, R.id.bnt_top_up, R.id.img_rili, R.id.ll_synopsis, R.id.ll_lesson, R.id.ll_assess})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_binding_account:
                routeActivity("/wallet/binding_acc_ac");
                break;
            case R.id.bnt_withdraw:
                // On the first tap before the balance has loaded, this only starts a fetch; the
                // user must tap again after it succeeds.
                if (mMyMoneyBean == null){
                    getMyMoney();
                    return;
                }
                routeActivity("/wallet/withdraw");
                break;
            case R.id.bnt_top_up:
                Bundle bundle =new Bundle();
                // The bean is put under the key "data" as it currently is, including null before
                // any successful fetch.
                bundle.putSerializable("data",mMyMoneyBean);
                routeActivity("/wallet/recharge",bundle);
                break;
            case R.id.img_rili:
                // A new dialog is built on each tap. Its callback stores the range and pushes it
                // only to the current tab; other tabs get it when they are next selected.
                CalendarScreenDialog calendarScreenDialog = new CalendarScreenDialog(mActivity);
                calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                    @Override
                    public void OnCalendarListener(String startData, String endData) {
                        MyWalletActivity.this.start_data = startData;
                        MyWalletActivity.this.end_data = endData;
                        getStartEnd();
                    }
                });
                calendarScreenDialog.show();
                break;

            case R.id.ll_synopsis:
                // mType is set before setCurrentItem so that getStartEnd targets the tapped tab
                // even if the pager callback has not run yet.
                mType = 0;
                tabLayout(0);
                vpContent.setCurrentItem(mType);
                getStartEnd();
                break;
            case R.id.ll_lesson:
                mType = 1;
                tabLayout(1);
                vpContent.setCurrentItem(mType);
                getStartEnd();
                break;
            case R.id.ll_assess:
                mType = 2;
                tabLayout(2);
                vpContent.setCurrentItem(mType);
                getStartEnd();
                break;
        }
    }

    /**
     * 日历
     */
    private void getStartEnd() {
        // The range is sent only to the fragment for mType; any value outside 0 to 2 does nothing.
        if (mType == 0) {
            fragment.setStartEnd(mType, mTypePage, start_data, end_data);
        } else if (mType == 1) {
            fragment2.setStartEnd(mType, mTypePage, start_data, end_data);
        }else if (mType == 2) {
            fragment3.setStartEnd(mType, mTypePage, start_data, end_data);
        }
    }

    /**
     * tablayout
     */
    private void tabLayout(int type) {
        // Exactly one header gets #333333 and a VISIBLE underline; the others get #999999 and
        // INVISIBLE, which keeps their space in the layout. Any other type leaves the styling
        // unchanged.
        if(type==0){
            tvSynopsis.setTextColor(Color.parseColor("#333333"));
            vSynopsisView.setVisibility(View.VISIBLE);
            tvLesson.setTextColor(Color.parseColor("#999999"));
            vLessonView.setVisibility(View.INVISIBLE);
            tvAssess.setTextColor(Color.parseColor("#999999"));
            vAssessView.setVisibility(View.INVISIBLE);
        }else if(type==1){
            tvSynopsis.setTextColor(Color.parseColor("#999999"));
            vSynopsisView.setVisibility(View.INVISIBLE);
            tvLesson.setTextColor(Color.parseColor("#333333"));
            vLessonView.setVisibility(View.VISIBLE);
            tvAssess.setTextColor(Color.parseColor("#999999"));
            vAssessView.setVisibility(View.INVISIBLE);
        }else if(type==2){
            tvSynopsis.setTextColor(Color.parseColor("#999999"));
            vSynopsisView.setVisibility(View.INVISIBLE);
            tvLesson.setTextColor(Color.parseColor("#999999"));
            vLessonView.setVisibility(View.INVISIBLE);
            tvAssess.setTextColor(Color.parseColor("#333333"));
            vAssessView.setVisibility(View.VISIBLE);
        }
    }
}
