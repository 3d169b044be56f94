/*
 * Shows one post's detail page: the "aid" and "user_id" extras drive requests through
 * DynamicStatePresenter, which calls back into the DynamicStateView methods here to fill the
 * header, media, counters and comment list. Like, collect, follow, report and comment actions go
 * out through the same presenter, and most are blocked unless the account's is_cert is "1". On
 * success, some callbacks reload the details, while the collect callback and comment likes update
 * local state directly. Reply targets travel through the isHiuFu/isChlidHiuFu flags and the
 * eval_id fields, which are set before the comment popup opens and read when it is confirmed. Both
 * the back button and the back key post a MessageEvent, release videos and finish.
 */
package com.ixvera.qianxi.ui.dynamixstate.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.widget.StatusBarView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.dialog.CommentPopup;
import com.ixvera.qianxi.dialog.SelectMoreTypePop;
import com.ixvera.qianxi.ui.adapter.ImageAdapter;
import com.ixvera.qianxi.ui.dynamixstate.adapter.CommentAdapter;
import com.ixvera.qianxi.ui.dynamixstate.bean.CommentListBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicDetailsBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicStateBean;
import com.ixvera.qianxi.ui.dynamixstate.presenter.DynamicStatePresenter;
import com.ixvera.qianxi.ui.dynamixstate.presenter.DynamicStateView;
import com.ixvera.qianxi.ui.home.activity.UserHomePageActivity;
import com.ixvera.qianxi.util.LookPigPhoto;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.ixvera.widget.utils.LoadDataLayout;
import com.ixvera.widget.utils.ProgressUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicDetailsActivity extends BaseActivity implements DynamicStateView {


    @BindView(R.id.img_black)
    ImageView imgBlack;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_issue_time)
    TextView tvIssueTime;
    @BindView(R.id.tv_issue_magess)
    TextView tvIssueMagess;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_lin)
    View viewLin;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.ed_input_comment)
    TextView edInputComment;
    @BindView(R.id.rly_all_comment)
    CustomRecyclerView rlyAllComment;
    @BindView(R.id.status_bar)
    StatusBarView statusBar;
    @BindView(R.id.jzvideo)
    JzvdStd jzvdStd;
    @BindView(R.id.banner_layout)
    Banner bannerLayout;
    @BindView(R.id.li_address)
    RelativeLayout liAddress;
    @BindView(R.id.li_title)
    RelativeLayout liTitle;
    @BindView(R.id.li_photo)
    RelativeLayout liPhoto;
    @BindView(R.id.view_layout)
    View viewLayout;
    @BindView(R.id.img_tu)
    ImageView imgTu;
    @BindView(R.id.tv_diaizan_count)
    TextView tvDiaizanCount;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.tv_shoucang_count)
    TextView tvShoucangCount;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.tv_chat_count)
    TextView tvChatCount;
    @BindView(R.id.tv_zanwu)
    TextView tv_zanwu;
    @BindView(R.id.zanwu_layout)
    LoadDataLayout zanwu_layout;
    @BindView(R.id.img_xin_z)
    ImageView imgXinZ;
    @BindView(R.id.tv_counts)
    TextView tv_counts;
    @BindView(R.id.bnt_xindong)
    TextView bntXindong;
    @BindView(R.id.img_xin)
    ImageView imgXin;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_xindong)
    RelativeLayout rl_xindong;

    ArrayList<String> commentList = new ArrayList<>();
    private DynamicStatePresenter presenter;
    private SelectMoreTypePop mSelectMoreTypePop;
    private CommentAdapter commentAdapter;
    /**
     * aid is the post id and user_id the author id, both read from the intent; eval_id holds the
     * top-level comment being replied to and is cleared after each send.
     */
    private String eval_id, aid, user_id;
    /**
     * True only while the popup is replying to a top-level comment; showCommentPopup reads it at
     * confirm time, not at open time.
     */
    private boolean isHiuFu = false;
    /**
     * These hold the value to send on the next tap, not the current state: isCollect is "1" when
     * not yet collected, and isGive is "1" when not yet liked and "2" when liked.
     */
    private String isCollect, isGive;

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        aid = intent.getStringExtra("aid");
        user_id = intent.getStringExtra("user_id");
        // The activity is passed as the view, so every request below answers through one of the
        // overridden callbacks.
        presenter = new DynamicStatePresenter(DynamicDetailsActivity.this, mActivity);
        // Details and the comment list are requested separately and may arrive in either order;
        // each callback only touches its own views.
        presenter.getDynamicDetails(aid);
        presenter.getDynaicCommentlist(aid, "0");
        mSelectMoreTypePop = new SelectMoreTypePop(mActivity);
        commentAdapter = new CommentAdapter(mActivity, user_id);
        commentAdapter.setHasStableIds(true);
        rlyAllComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CommentListBean.DataBean dataBean = commentAdapter.getData().get(position);
                // Every child click is blocked, including expanding a comment with tv_all, unless
                // is_cert is exactly "1"; otherwise a verification toast is shown and nothing
                // changes.
                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }
                switch (view.getId()) {
                    case R.id.rl_comment_dianzan:
                        // The like is applied locally before the server answers. For example, with
                        // is_give "0" and give_number "3", this sends "1", sets is_give to "1" and
                        // give_number to "4". The success callback reloads only the post details,
                        // so this local edit is what the list keeps showing.
                        presenter.putDynamicOrComment(dataBean.getAid(), dataBean.getIs_give().equals("0") ? "1" : "2", "2");
                        if ("0".equals(dataBean.getIs_give())) {
                            dataBean.setIs_give("1");
                            dataBean.setGive_number("" + (Integer.parseInt(dataBean.getGive_number()) + 1));
                        } else {
                            dataBean.setIs_give("0");
                            dataBean.setGive_number("" + (Integer.parseInt(dataBean.getGive_number()) - 1));
                        }
                        // A full data-set refresh redraws every row, not just the one that
                        // changed.
                        adapter.notifyDataSetChanged();

                        break;
                    case R.id.tv_huifu:
                        // Marks a top-level reply, so the popup's confirm handler takes the first
                        // branch with this comment's aid as both parent and top.
                        isHiuFu = true;
                        eval_id = dataBean.getAid();
                        showCommentPopup(eval_id, eval_id);
                        break;
                    case R.id.tv_all:
                        // Flags the comment as expanded so the adapter renders it in full on the
                        // redraw.
                        dataBean.setShow(true);
                        commentAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Receives taps on nested replies, which the adapter reports as a parent position plus a
        // child position.
        commentAdapter.setGetData(new CommentAdapter.GetData() {
            @Override
            public void getChlidPostion(int postion, int chlidPostion) {
                CommentListBean.DataBean dataBean = commentAdapter.getData().get(postion);
                // Clearing isHiuFu matters because the confirm handler checks it first; with only
                // isChlidHiuFu set, the reply goes to the nested comment.
                isHiuFu = false;
                isChlidHiuFu = true;
                eval_id = dataBean.getAid();
                // The nested reply's aid becomes the direct parent, while eval_id stays the
                // top-level thread it belongs to.
                chlid_eval_id = dataBean.getChild().get(chlidPostion).getAid();
                showCommentPopup(eval_id, chlid_eval_id);
            }

            @Override
            public void getChlidPostionDianZan(int postion, int chlidPostion) {
                CommentListBean.DataBean dataBean = commentAdapter.getData().get(postion);
                CommentListBean.DataBean.ChildBean childBean = dataBean.getChild().get(chlidPostion);
                // CommentAdapter has already flipped the reply's is_give, so the new value names
                // the action: "1" likes, "0" unlikes.
                presenter.putDynamicOrComment(childBean.getAid(), childBean.getIs_give().equals("1") ? "1" : "2", "2");

            }
        });
    }

    /**
     * Builds a new popup on each call; the branch in ok() depends on the flags as they stand when
     * the user confirms.
     */
    private void showCommentPopup(String top_aid, String chlid_aid) {
        CommentPopup commentPopup = new CommentPopup(mActivity, new CommentPopup.AlertListener() {
            @Override
            public void ok(String content) {
                // The progress dialog stays up until putGoCommentDynamic dismisses it on either a
                // success or a failure response.
                ProgressUtils.showDialog(mActivity, "");
                if (isHiuFu) {
                    // A top-level reply sends the comment aid as both the parent and the top-level
                    // argument.
                    presenter.putGoCommentDynamic(aid, top_aid, content, top_aid);
                } else if (isChlidHiuFu) {
                    // A nested reply sends the child aid as parent but keeps the top-level comment
                    // aid as the last argument.
                    presenter.putGoCommentDynamic(aid, chlid_aid, content, top_aid);

                } else {
                    // In this branch isHiuFu is already false, so the condition resolves to "0"; a
                    // direct comment on the post sends "0" for both parent and top.
                    presenter.putGoCommentDynamic(aid, "0", content, isHiuFu && !TextUtils.isEmpty(top_aid) ? top_aid : "0");
                }
                hideSoftInput(edInputComment);
                // All reply state is reset right after sending, whatever the server later answers,
                // so the next popup starts as a plain comment unless a handler sets the flags
                // again.
                isHiuFu = false;
                eval_id = "";
                isChlidHiuFu = false;
                chlid_eval_id = "";
            }
        });
        commentPopup.show(Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner auto-play follows the activity's visibility: it starts here and stops in onStop.
        bannerLayout.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerLayout.stop();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dynamic_details;
    }


    /**
     * ButterKnife routes clicks on the listed views here; a view with no matching case below is
     * simply ignored.
     */
    @OnClick({R.id.ed_input_comment, R.id.img_more, R.id.img_black, R.id.ll_zan, R.id.ll_collect, R.id.bnt_xindong, R.id.rl_info, 2131297489})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ed_input_comment:
                // Flags are cleared here too, as a reply popup may have been closed unsent, so the
                // input box always posts a direct comment on the post.
                isHiuFu = false;
                isChlidHiuFu = false;
                // With both flags cleared, the arguments are not used: the confirm handler goes to
                // its else branch even when eval_id is null or empty.
                showCommentPopup(eval_id, eval_id);
                break;
            case R.id.img_black:
                // The same three steps run in onKeyDown, so the toolbar back button and the
                // hardware back key behave the same way.
                EventBus.getDefault().post(new MessageEvent(19));
                JzvdStd.releaseAllVideos();
                finish();
                break;
            case R.id.img_more:
                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }
                // The self-report check only runs once details have loaded; before that, the popup
                // opens without it.
                if (data != null) {
                    if (data.getUser_id().equals(AccountManger.getInstance().getUserId())) {
                        ToastUtils.show(mActivity, "不能举报自己");
                        return;
                    }
                }
                mSelectMoreTypePop.setType_id(aid, "2");
                // The drop-down is offset left and up from the more button by pixel values.
                mSelectMoreTypePop.showAsDropDown(view, -40, -20);
                break;
            case R.id.ll_zan:
                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }
                // isGive comes from the last details load; the success callback reloads details,
                // which recomputes it. For example, is_give "0" gives isGive "1", which sends a
                // like; the reload then returns "1" and isGive becomes "2".
                presenter.putDynamicOrComment(aid, isGive, "1");

                break;
            case R.id.ll_collect:
                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }
                // Unlike likes, the collect state is flipped locally in putCollectDynamic rather
                // than by reloading.
                presenter.putCollectDynamic(aid, isCollect);
                break;
            case R.id.bnt_xindong:
                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }
                // The same arguments are sent each time; the follow button's look is refreshed
                // from is_follow when the details reload on success.
                presenter.putUserFollowOrGive(user_id, "1", "1");
                break;
            case R.id.rl_info:
                Intent intent1 = new Intent(mActivity, UserHomePageActivity.class);
                intent1.putExtra("user_id", user_id);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Stays null until the first details response with code 1, which is why putCollectDynamic and
     * the report check test it.
     */
    private DynamicDetailsBean data;

    @Override
    public void getDynamicState(DynamicStateBean data) {

    }

    @Override
    public void getDynamicDetails(MyBaseResponse<DynamicDetailsBean> response) {
        // Responses with any other code are ignored, and the views keep whatever they showed
        // before.
        if (response.code == 1) {
            data = response.data;
            tvUserName.setText(data.getUser_nickname());
            tvIssueTime.setText(data.getTime());
            tvIssueMagess.setText(data.getContent());
            tvAddress.setText(data.getAddress());
            if (data.getSex().equals("1")) {
                imgSex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_nan));
            } else {
                imgSex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_nv));
            }
            // Type "1" shows the image banner and its counter; any other type makes the video
            // player visible instead.
            if (data.getType().equals("1")) {
                bannerLayout.addBannerLifecycleObserver(this)//添加生命周期观察者
                        .setAdapter(new ImageAdapter(data.getImage()))
                        .setIndicator(new CircleIndicator(this));

                bannerLayout.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Positions are zero-based, so the second of three images reads "2/3". The
                        // counter updates during scrolling, not only when a page settles.
                        tv_counts.setText((position + 1) + "/" + data.getImage().size());
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                bannerLayout.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The listener's own data parameter hides the field, so the field is
                        // reached through the qualified this.
                        LookPigPhoto.showPhoto(mActivity, position,
                                (ArrayList<String>) DynamicDetailsActivity.this.data.getImage());
                    }
                });
                tv_counts.setVisibility(View.VISIBLE);
            } else {
                jzvdStd.setVisibility(View.VISIBLE);
            }

            // The player is set up and its poster loaded for both types, using the first entry of
            // the image list as the source.
            jzvdStd.setUp(data.getImage().get(0), "", Jzvd.SCREEN_NORMAL);
            Glide.with(this).load(data.getVideo_img()).into(jzvdStd.posterImageView);
            ImageLoader.loadNetImage(mActivity, data.getHead_img(), R.mipmap.ic_defalt_header, imgUserPhoto);
            tvDiaizanCount.setText(data.getGive_number());
            tvShoucangCount.setText(data.getCollect_number());
            tvChatCount.setText(data.getComment_number());
            tvAllComment.setText("所有评论·" + data.getComment_number());
            // isCollect is stored as the opposite of is_collect, so the next tap on collect sends
            // the reverse action.
            if (data.getIs_collect().equals("0")) {
                isCollect = "1";
                imgShoucang.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xingxing_black));
            } else {
                isCollect = "0";
                imgShoucang.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect));
            }
            if (data.getIs_follow().equals("0")) {
                rl_xindong.setBackground(getResources().getDrawable(R.drawable.tv_bg_4));
                bntXindong.setText("心动");

            } else {
                rl_xindong.setBackground(getResources().getDrawable(R.drawable.tv_bg_hui));
                bntXindong.setText("已心动");
            }
            // This mirrors the "1"/"2" like and unlike values used for comments, so ll_zan can
            // send isGive unchanged.
            if (data.getIs_give().equals("0")) {
                isGive = "1";
                imgXinZ.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xin_xiao));
            } else {
                isGive = "2";
                imgXinZ.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xindong_count));
            }

        }
    }

    @Override
    public void getUserDynamicSate(DynamicStateBean data) {

    }

    @Override
    public void putUserFollowOrGive(BaseResponse data) {
        if (data.code == 1) {
            // Reloading details is the only way the follow button text and background change after
            // a tap.
            presenter.getDynamicDetails(aid);
        }
    }

    @Override
    public void putDeleteDynamic(BaseResponse data) {

    }

    @Override
    public void getDynaicCommentlist(MyBaseResponse<CommentListBean> data) {
        if (data.code == 1) {
            List<CommentListBean.DataBean> list = data.data.getData();
            // An empty list hides the divider and the recycler and shows the placeholder text;
            // either way, the list is still handed to finishRefresh.
            if (list.size() <= 0) {
                viewLayout.setVisibility(View.GONE);
                tv_zanwu.setVisibility(View.VISIBLE);
                rlyAllComment.setVisibility(View.GONE);
            } else {
                viewLayout.setVisibility(View.VISIBLE);
                tv_zanwu.setVisibility(View.GONE);
                rlyAllComment.setVisibility(View.VISIBLE);
            }
            rlyAllComment.finishRefresh(list);

        }
    }

    @Override
    public void putCollectDynamic(BaseResponse data) {
        if (data.code == 1) {
            // For example, with isCollect "1" and collect_number "5", success sets isCollect to
            // "0", shows the collected icon and displays "6".
            if (isCollect.equals("1")) {
                isCollect = "0";
                imgShoucang.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect));
                ToastUtils.show(mActivity, "收藏成功");
                if (this.data != null) {
                    this.data.setCollect_number("" + (Integer.parseInt(this.data.getCollect_number()) + 1));
                }
                // If details never loaded, the count view is blanked rather than left stale.
                tvShoucangCount.setText(this.data != null ? this.data.getCollect_number() : "");
            } else {
                isCollect = "1";
                imgShoucang.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xingxing_black));
                ToastUtils.show(mActivity, "取消收藏");
                if (this.data != null) {
                    this.data.setCollect_number("" + (Integer.parseInt(this.data.getCollect_number()) - 1));
                }
                tvShoucangCount.setText(this.data != null ? this.data.getCollect_number() : "");

            }
        }
    }

    private boolean isChlidHiuFu;
    private String chlid_eval_id, chlid_user_id;

    @Override
    public void putGoCommentDynamic(BaseResponse data) {
        // On success, both details (for the comment count) and the list are reloaded. On failure,
        // the server's msg is shown.
        if (data.code == 1) {
            ToastUtils.show(mActivity, "评论成功");
            presenter.getDynamicDetails(aid);
            presenter.getDynaicCommentlist(aid, "0");
            edInputComment.setText("");
        } else {

            ToastUtils.show(mActivity, data.msg);
        }
        // This is outside the branch so the dialog opened in showCommentPopup is closed on every
        // response.
        ProgressUtils.dissDialog();
    }

    @Override
    public void putDynamicOrComment(BaseResponse data) {
        if (data.code == 1) {
            // This only refreshes post-level counters and icons; comment like counts were already
            // changed locally when tapped.
            presenter.getDynamicDetails(aid);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键：发送事件、释放视频并关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MessageEvent(19));
            JzvdStd.releaseAllVideos();
            finish();
            // Returning true consumes the key, so the default back handling does not run after
            // finish().
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
