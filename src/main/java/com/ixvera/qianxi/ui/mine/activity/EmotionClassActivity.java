/*
 * Shows a list of entries fetched from the server and opens a chosen one in a web view.
 * initViewsAndEvents sets the title and back button and calls getList(). A successful list
 * response fills a new EmotionClassAdapter in rv_content and attaches an item click handler. A
 * click reads the row's aid from the adapter's data and passes it to getListDetail(), which
 * requests that entry and hands its title and content to BaseGoto.toWebView. Responses with a code
 * other than 1, and failed requests, change nothing on screen.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.common.BaseGoto;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.adapter.EmotionClassAdapter;
import com.ixvera.qianxi.ui.mine.bean.EmotionClassBean;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class EmotionClassActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Replaced by a new adapter each time getList() succeeds; the click handler reads from this
     * field, so it always uses the current adapter.
     */
    private EmotionClassAdapter classAdapter;

    @Override
    protected void initViewsAndEvents() {
        center_title.setText("情感课堂");
        // The back button is wired here directly, because the binding class for this activity
        // attaches no listeners.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getList();
    }

    public void getList() {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("637def1e37c6e"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<EmotionClassBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<EmotionClassBean> result) {
                        // Only code 1 counts as success; any other code leaves the list as it was.
                        if (result.code == 1) {
                            List<EmotionClassBean.DataBean> data = result.data.getData();
                            classAdapter = new EmotionClassAdapter();
                            rv_content.setAdapter(classAdapter);
                            // The adapter is set before finishRefresh receives the data, so the
                            // rows land in the new adapter.
                            rv_content.finishRefresh(data);

                            classAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // The position indexes the adapter's current data, so the aid
                                    // sent belongs to the row that was tapped.
                                    EmotionClassBean.DataBean dataBean = classAdapter.getData().get(position);
                                    getListDetail(dataBean.getAid());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    public void getListDetail(String aid) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("637def3c32385"))
                .addParam("aid", aid)
                .build()
                .postAsync(new ICallback<MyBaseResponse<EmotionClassBean.DataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<EmotionClassBean.DataBean> result) {
                        if (result.code == 1) {
                            // Only a code-1 detail response opens the page, which gets the
                            // returned title and content.
                            BaseGoto.toWebView(mActivity, result.data.getTitle(), result.data.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_emotion_class;
    }
}
