/*
 * Shows a user's profile for the user_id it is given: two flow lists of "key:value" entries, a
 * five-column hobby grid, a monologue text and a five-column grid of received gifts.
 * initViewsAndEvents creates a UserHomePresenter, shows a progress dialog and asks for the profile
 * list data and the received gifts. The presenter answers through the UserHomeView callbacks
 * getUserListData and getMyGift, which fill the adapters set up in the same method. An EventBus
 * event of type 22 requests the gifts again.
 */
package com.ixvera.qianxi.ui.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.widget.FlowLayoutManager;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.adapter.MyGiftAdapter;
import com.ixvera.qianxi.ui.home.bean.UserHomeBean;
import com.ixvera.qianxi.ui.home.bean.UserListBean;
import com.ixvera.qianxi.ui.home.presenter.UserHomePresenter;
import com.ixvera.qianxi.ui.home.presenter.UserHomeView;
import com.ixvera.qianxi.ui.message.adapter.ItemAdapter;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;
import com.ixvera.widget.utils.ProgressUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMessagesFragment extends BaseFragment implements UserHomeView {

    @BindView(R.id.tv_monologue_magess)
    TextView tvAutograph;
    @BindView(R.id.rly_postulate)
    RecyclerView rlyPostulate;
    @BindView(R.id.rly_criteria)
    RecyclerView rlyCriteria;
    @BindView(R.id.rly_hobbies_and_interests)
    RecyclerView rlyHobbiesAndInterests;
    @BindView(R.id.rly_his_gift)
    RecyclerView rlyHisGift;
    /**
     * The first two adapters use the default chip style and the hobby adapter uses the pink one.
     * The three lists hold the entries that pass filtering in getUserListData.
     */
    private ItemAdapter itemAdapterPostulate, itemAdapterCriteria, itemAdapterXingQuAiHao;
    private ArrayList<String> mList1 = new ArrayList<>();
    private ArrayList<String> mList2 = new ArrayList<>();
    private ArrayList<String> mList3 = new ArrayList<>();
    private MyGiftAdapter giftAdapter;
    private String user_id;
   public static UserMessagesFragment getInstance(String user_id){

        return new UserMessagesFragment(user_id);
    }

    /**
     * Puts user_id into the arguments Bundle as well as the field. When the platform recreates the
     * fragment it calls the no-argument constructor, and only the Bundle survives; onCreate reads
     * the id back from it.
     */
    public UserMessagesFragment(String user_id) {
        this.user_id = user_id;
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        setArguments(args);
    }

    public UserMessagesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
        }
    }

    private UserHomePresenter homePresenter;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_messages;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        homePresenter = new UserHomePresenter(this, mActivity);
        // The dialog opened here is closed in getUserListData, whether or not that response
        // succeeds.
        ProgressUtils.showDialog(mActivity, "");
        homePresenter.getUserListData(user_id);
        homePresenter.getGiftReceived(user_id);

        itemAdapterPostulate = new ItemAdapter("1");
        rlyPostulate.setLayoutManager(new FlowLayoutManager());
        rlyPostulate.setAdapter(itemAdapterPostulate);

        itemAdapterCriteria = new ItemAdapter("1");
        rlyCriteria.setLayoutManager(new FlowLayoutManager());
        rlyCriteria.setAdapter(itemAdapterCriteria);

        itemAdapterXingQuAiHao = new ItemAdapter("2");
        rlyHobbiesAndInterests.setLayoutManager(new GridLayoutManager(mActivity, 5));
        rlyHobbiesAndInterests.setAdapter(itemAdapterXingQuAiHao);
        giftAdapter = new MyGiftAdapter(1);
        rlyHisGift.setLayoutManager(new GridLayoutManager(mActivity, 5));
        rlyHisGift.setAdapter(giftAdapter);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Delivered on the main thread. Only type 22 reloads the received gifts, whose result arrives
     * in getMyGift; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messge(MessageEvent event) {
        if (event.getType() == 22) {
            homePresenter.getGiftReceived(user_id);

        }

    }

    @Override
    public void getUserHome(MyBaseResponse<UserHomeBean> response) {

    }

    @Override
    public void getUserListData(MyBaseResponse<UserListBean> response) {
        // Code 1 marks success. On any other code nothing is filled in, but the dialog is still
        // dismissed below.
        if (response.code == 1) {
            UserListBean userListBean = response.data;
            for (String info : userListBean.getUser_info()) {
                // Keeps only entries that split into exactly two parts. "height:170" passes;
                // "height:" yields one part and "a:b:c" yields three, so both are dropped.
                if (info.split(":").length == 2) {
                    mList1.add(info);
                }
            }
            itemAdapterPostulate.addNewData(mList1);
            itemAdapterPostulate.notifyDataSetChanged();
            for (String info : userListBean.getOther_info()) {
                if (info.split(":").length == 2) {
                    mList2.add(info);
                }
            }
            itemAdapterCriteria.addNewData(mList2);
            itemAdapterCriteria.notifyDataSetChanged();
            for (String hobby : userListBean.getHobby()) {
                // Empty or null hobby strings are skipped so that no blank chips appear.
                if (!TextUtils.isEmpty(hobby)) {
                    mList3.add(hobby);
                }
            }
            itemAdapterXingQuAiHao.addNewData(mList3);
            itemAdapterXingQuAiHao.notifyDataSetChanged();
            // An empty or missing monologue falls back to 暂无独白.
            if (!TextUtils.isEmpty(userListBean.getAutograph())) {
                tvAutograph.setText(userListBean.getAutograph());
            } else {
                tvAutograph.setText("暂无独白");
            }
        }
        ProgressUtils.dissDialog();
    }

    @Override
    public void putUserFollowOrGive(BaseResponse response) {

    }

    @Override
    public void getMyGift(MyBaseResponse<MyGiftBean> response) {
        // Gifts are added only on a code 1 response, and this callback does not dismiss the
        // progress dialog.
        if (response.code == 1) {
            giftAdapter.addNewData(response.data.getData());
        }

    }
}
