/*
 * Shows a swipeable guide of three full-screen images, one GuideFragment per picture, held in a
 * ViewPager; the fragment on the last page decides where the user goes next and closes this
 * activity.
 */
package com.ixvera.qianxi.ui.guide;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.widget.tabandviewpage.ViewpagerFragmentAdapter;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity  {

    @BindView(R.id.guideViewPager)
    ViewPager mViewPager;
    private final List<Fragment> fragmentList = new ArrayList<>();
    ViewpagerFragmentAdapter adapter;
    int[] pics =new int[]{R.mipmap.ic_splash1,R.mipmap.ic_splash2,R.mipmap.ic_splash3};


    @Override
    protected void initViewsAndEvents() {
        // The flag is written as soon as the guide opens, before any page has been seen.
        SPUtils.getInstance().put("index_first",true);
        for (int i = 0; i < pics.length; i++) {
            // Positions are passed as text, so the pages get "0", "1" and "2"; GuideFragment only
            // reacts to a click on "2".
            fragmentList.add(new GuideFragment(i + "", pics[i]));
        }

        adapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(),
                fragmentList);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

}
