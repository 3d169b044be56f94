/*
 * Shows one guide image as the background of imgPic. Only the page created with position "2" turns
 * a click into leaving the guide: it opens the main screen when an account is logged in and the
 * login screen otherwise, then finishes the host activity.
 */
package com.ixvera.qianxi.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.login.login.LoginActivity;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.ui.MainActivity;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.imgPic)
    ImageView imgPic;

    private int bg;

    public GuideFragment(String postion, int bg) {
        this.postion = postion;
        this.bg = bg;
        // The values also go into the arguments bundle, so onCreate can restore them when the
        // framework recreates the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString("postion", postion);
        args.putInt("bg", bg);
        setArguments(args);
    }

    public GuideFragment() {
    }

    private String postion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postion = getArguments().getString("postion");
            bg = getArguments().getInt("bg");
        }
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        imgPic.setBackgroundResource(bg);
        imgPic.setOnClickListener(v->{
            if ("2".equals(postion)) {
                //如果登录了直接跳首页
                goFinish();
            }
        });
    }

    private void goFinish() {
        if(AccountManger.getInstance().isLogin()){
            openActivity(MainActivity.class);
        }else{
            openActivity(LoginActivity.class);
        }
        // Finishing the host removes the guide, so Back from the next screen does not return here.
        getActivity().finish();
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide;
    }




}
