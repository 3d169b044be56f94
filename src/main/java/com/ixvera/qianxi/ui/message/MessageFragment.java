package com.ixvera.qianxi.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.ui.QuickActivity;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.ui.message.activity.ChatActivity;
import com.ixvera.qianxi.ui.message.activity.CommentActivity;
import com.ixvera.qianxi.ui.message.activity.MessageListActivity;
import com.ixvera.qianxi.ui.message.activity.UserListActivity;
import com.ixvera.qianxi.ui.message.bean.NewMessageBean;
import com.ixvera.qianxi.ui.message.presenter.ChatPresenter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements ChatPresenter.ChatView {
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    @BindView(R.id.lyPlatFromContnt)
    LinearLayout lyPlatFromContnt;
    @BindView(R.id.tvPlatFromCounts)
    TextView tvPlatFromCounts;
    @BindView(R.id.tvPlatFromContent)
    TextView tvPlatFromContent;
    @BindView(R.id.tvPlatFromTime)
    TextView tvPlatFromTime;
    @BindView(R.id.tvFansCounts)
    TextView tvFansCounts;
    @BindView(R.id.tvCommentCounts)
    TextView tvCommentCounts;
    @BindView(R.id.tvXindongCounts)
    TextView tvXindongCounts;
    @BindView(R.id.tvZanCounts)
    TextView tvZanCounts;

    private int imCounts = 0;

    private ChatPresenter presenter;

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        presenter = new ChatPresenter(getActivity(), this);
        mConversationLayout.setGroup(false);
        mConversationLayout.initDefault();
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position, final ConversationInfo conversationInfo) {
            final   Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userName", conversationInfo.getTitle());
                intent.putExtra("userId", conversationInfo.getId());
                List<String > list=new ArrayList<>();
                list.add(conversationInfo.getId());
                // Look up the peer's avatar before opening the chat; open it anyway on failure
                V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        if (!v2TIMUserFullInfos.isEmpty()) {
                            intent.putExtra("userHeaderUrl", v2TIMUserFullInfos.get(0).getFaceUrl());
                        }
                        if (getActivity() != null) {
                            getActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (getActivity() != null) {
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onDeleteClick(View view, final int position, final ConversationInfo conversationInfo) {
                showTwoDialog("", "确定删除对话？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mConversationLayout.deleteConversation(position, conversationInfo);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            }
        });
    }


    @OnClick({R.id.li_making_friends, R.id.li_min, R.id.li_dynamic_state, R.id.li_magess,R.id.lyPlatFrom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_magess:
                Intent intent3 = new Intent(getActivity(), CommentActivity.class);
                intent3.putExtra("type", "1");
                startActivity(intent3);
                break;
            case R.id.li_dynamic_state:
                Intent intent2 = new Intent(getActivity(), UserListActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.li_making_friends:
                Intent intent = new Intent(getActivity(), UserListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.li_min:
                Intent intent4 = new Intent(getActivity(), CommentActivity.class);
                intent4.putExtra("type", "2");
                startActivity(intent4);
                break;
            case R.id.lyPlatFrom:
                Intent intent5 = new Intent(getActivity(), MessageListActivity.class);
                intent5.putExtra("type", "2");
                startActivity(intent5);
                break;
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_magess;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void getMessageTypeSuccess(List<NewMessageBean> data) {
        for (NewMessageBean item:data){
            if (item.getMsgType()==1){
                lyPlatFromContnt.setVisibility(View.VISIBLE);
                if (item.getNum() == 0) {
                    tvPlatFromCounts.setVisibility(View.GONE);
                } else {
                    tvPlatFromCounts.setVisibility(View.VISIBLE);
                    tvPlatFromCounts.setText(item.getNum() + "");
                    imCounts +=item.getNum();
                }
                tvPlatFromContent.setText(item.getNewMsg());
                continue;
            }
            if (item.getMsgType()==2){
                continue;
            }
            if (item.getMsgType()==3){
                if (item.getNum() == 0) {
                    tvFansCounts.setVisibility(View.GONE);
                } else {
                    tvFansCounts.setVisibility(View.VISIBLE);
                    tvFansCounts.setText(item.getNum() + "");
                    imCounts +=item.getNum();
                }
                continue;
            }
            if (item.getMsgType()==4){
                if (item.getNum() == 0) {
                    tvXindongCounts.setVisibility(View.GONE);
                } else {
                    tvXindongCounts.setVisibility(View.VISIBLE);
                    tvXindongCounts.setText(item.getNum() + "");
                    imCounts +=item.getNum();
                }
                continue;
            }
            if (item.getMsgType()==5){
                if (item.getNum() == 0) {
                    tvCommentCounts.setVisibility(View.GONE);
                } else {
                    tvCommentCounts.setVisibility(View.VISIBLE);
                    tvCommentCounts.setText(item.getNum() + "");
                    imCounts +=item.getNum();
                }
                continue;
            }
            if (item.getNum() == 0) {
                tvZanCounts.setVisibility(View.GONE);
            } else {
                tvZanCounts.setVisibility(View.VISIBLE);
                tvZanCounts.setText(item.getNum() + "");
                imCounts +=item.getNum();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getMessageType();
    }
}
