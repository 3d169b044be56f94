/*
 * Shows a balance or earnings history split into three tabs, each backed by a
 * ClassWalltListFragment held in a ViewPager. The intent supplies the starting tab and a page
 * mode. Mode 1 retitles the screen and relabels the second and third tabs, and the mode is passed
 * to each fragment. Tab taps, swipes and a calendar date range all end in getStartEnd, which hands
 * the current tab index, mode and range to that tab's fragment. The range is kept in activity
 * fields, so a tab picked later still receives the last chosen range.
 */
package com.ixvera.wallet.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.common.ui.BaseFragmentAdapter;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.wallet.dialog.CalendarScreenDialog;

/**
 * 余额明细
 */
@Route(path = "/wallet/user_wallet_detail")
public class UserWalletDetailActivity extends BaseActivity {

    @BindView(R2.id.v_synopsis_view)
    View vSynopsisView;
    @BindView(R2.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R2.id.v_lesson_view)
    View vLessonView;
    @BindView(R2.id.tv_lesson)
    TextView tvLesson;
    @BindView(R2.id.v_assess_view)
    View vAssessView;
    @BindView(R2.id.tv_assess)
    TextView tvAssess;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    /**
     * Index of the tab in view, expected 0 to 2; any other value makes tabLayout and getStartEnd
     * do nothing.
     */
    private int mType = 0;

    /**
     * Page mode from the intent, read once and not changed afterwards in this class.
     */
    private int mTypePage = 0;

    private BaseFragmentAdapter mFragmentAdapter;
    private ClassWalltListFragment fragmentSynopsis, fragmentLesson, fragmentAssess;

    private int page = 1;
    /**
     * Start and end dates reported by CalendarScreenDialog; both stay empty until the user picks a
     * range.
     */
    private String start_data = "", end_data = "";

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Missing extras default to tab 0 and mode 0.
        mType = intent.getIntExtra("type", 0);
        mTypePage = intent.getIntExtra("mTypePage", 0);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking the ids up in the activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The default title is set first and replaced below when mTypePage is 1.
        initTitle("余额明细");
        ivRight.setImageResource(R.mipmap.ic_date_logo);
        ivRight.setVisibility(View.VISIBLE);

        if (mTypePage==1){
            initTitle("我的收益");
            tvLesson.setText("收入记录");
            tvAssess.setText("支出记录");
        }

        initView();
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
                // Swiping keeps mType in step with the pager before the highlight and refresh run.
                mType = position;
                tabLayout(mType);
                getStartEnd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each fragment gets its fixed tab index and the shared mode. Add order must stay 0, 1, 2
        // because tabLayout and getStartEnd treat pager position as tab index.
        fragmentSynopsis = ClassWalltListFragment.getInstance(0,mTypePage);
        fragmentLesson = ClassWalltListFragment.getInstance(1,mTypePage);
        fragmentAssess = ClassWalltListFragment.getInstance(2,mTypePage);

        mFragmentAdapter.add(fragmentSynopsis);
        mFragmentAdapter.add(fragmentLesson);
        mFragmentAdapter.add(fragmentAssess);
        mFragmentAdapter.notifyDataSetChanged();

        // With three pages, a limit of 3 keeps every fragment alive while switching, so none is
        // torn down and rebuilt.
        vpContent.setOffscreenPageLimit(3);
        // Opens on the tab named by the intent; onPageSelected lights it up.
        vpContent.setCurrentItem(mType);
    }

    @OnClick({R2.id.iv_right, R2.id.ll_lesson, R2.id.ll_assess, R2.id.ll_synopsis})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_right) {
            // The chosen range is stored and applied to the current tab at once; other tabs get it
            // when they are next selected.
            CalendarScreenDialog calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String start_date, String end_date) {
                    start_data = start_date;
                    end_data = end_date;
                    getStartEnd();
                }
            });
            calendarScreenDialog.show();


        } else if (id == R.id.ll_synopsis) {
            mType = 0;
            tabLayout(mType);
            // setCurrentItem fires onPageSelected only when the page actually changes; in that
            // case the highlight and refresh run again from the listener.
            vpContent.setCurrentItem(mType);
            getStartEnd();
        } else if (id == R.id.ll_lesson) {
            mType = 1;
            tabLayout(mType);
            vpContent.setCurrentItem(mType);
            getStartEnd();
        } else if (id == R.id.ll_assess) {
            mType = 2;
            tabLayout(mType);
            vpContent.setCurrentItem(mType);
            getStartEnd();
        }
    }

    /**
     * Sends the stored range to the fragment for mType; for example, mType 2 with mTypePage 1
     * calls fragmentAssess.setStartEnd(2, 1, start_data, end_data).
     */
    private void getStartEnd() {
        if (mType == 0) {
            fragmentSynopsis.setStartEnd(mType,mTypePage, start_data, end_data);
        } else if (mType == 1) {
            fragmentLesson.setStartEnd(mType,mTypePage, start_data, end_data);
        } else if (mType == 2) {
            fragmentAssess.setStartEnd(mType,mTypePage, start_data, end_data);
        }
    }

    /**
     * 设置头部
     */
    private void tabLayout(int index) {
        // Each case colours the chosen tab's text #FF2754 and shows its underline. The other two
        // tabs are greyed to #999999 and their underlines set INVISIBLE, which keeps their space
        // in the layout.
        switch (index) {
            case 0:
                tvSynopsis.setTextColor(Color.parseColor("#FF2754"));
                vSynopsisView.setVisibility(View.VISIBLE);

                tvLesson.setTextColor(Color.parseColor("#999999"));
                vLessonView.setVisibility(View.INVISIBLE);

                tvAssess.setTextColor(Color.parseColor("#999999"));
                vAssessView.setVisibility(View.INVISIBLE);

                break;
            case 1:
                tvSynopsis.setTextColor(Color.parseColor("#999999"));
                vSynopsisView.setVisibility(View.INVISIBLE);

                tvLesson.setTextColor(Color.parseColor("#FF2754"));
                vLessonView.setVisibility(View.VISIBLE);

                tvAssess.setTextColor(Color.parseColor("#999999"));
                vAssessView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvSynopsis.setTextColor(Color.parseColor("#999999"));
                vSynopsisView.setVisibility(View.INVISIBLE);

                tvLesson.setTextColor(Color.parseColor("#999999"));
                vLessonView.setVisibility(View.INVISIBLE);

                tvAssess.setTextColor(Color.parseColor("#FF2754"));
                vAssessView.setVisibility(View.VISIBLE);
                break;
        }
    }

}
