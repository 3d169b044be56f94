/*
 * Shows UserMakingFriendsFragment and UserDynamicStateFragment for the signed-in user's id in one
 * container, with two tab texts to switch between them. Both fragments are added once at start.
 * Switching only shows one and hides the other, so each keeps its state between switches.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.ui.dynamixstate.fragment.UserDynamicStateFragment;
import com.ixvera.qianxi.ui.home.fragment.UserMakingFriendsFragment;

/**
 * 我的发布：自己的交友照片和动态两页，user_show "1" 让列表可删除
 */
public class MyPublishActivity extends BaseActivity {

    private TextView tvFriends;
    private TextView tvDynamic;
    private Fragment friendsFragment;
    private Fragment dynamicFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.my_publish_title));
        String userId = AccountManger.getInstance().getUserId();
        friendsFragment = UserMakingFriendsFragment.getInstance(0, 0, userId, "1");
        dynamicFragment = UserDynamicStateFragment.getInstance(1, 0, userId, "1");
        // commitNow applies the adds at once, so both fragments are attached before showPage(true)
        // shows and hides them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_publish_content, friendsFragment)
                .add(R.id.fl_publish_content, dynamicFragment)
                .commitNow();
        tvFriends = findViewById(R.id.tv_publish_friends);
        tvDynamic = findViewById(R.id.tv_publish_dynamic);
        tvFriends.setOnClickListener(v -> showPage(true));
        tvDynamic.setOnClickListener(v -> showPage(false));
        showPage(true);
    }

    /**
     * true shows friendsFragment and hides dynamicFragment, and false does the reverse; the tab of
     * the shown page is marked selected.
     */
    private void showPage(boolean friends) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(friends ? friendsFragment : dynamicFragment);
        transaction.hide(friends ? dynamicFragment : friendsFragment);
        // commit runs later, so the tab states below change before the fragments swap.
        transaction.commit();
        tvFriends.setSelected(friends);
        tvDynamic.setSelected(!friends);
    }
}
