/*
 * Sends chat-related requests for the message screen and reports the results through the ChatView
 * given at construction. Each public method builds a ProRequest against a MainRequestApi key and
 * posts it asynchronously. In onSuccess it hands the parsed MyBaseResponse payload to one ChatView
 * method. The calls can be made in any order and share only the view and the context from
 * BasePresenter. ChatView gives every callback an empty default, so a screen overrides only the
 * replies it needs.
 */
package com.ixvera.qianxi.ui.message.presenter;

import android.app.Activity;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.app.BasePresenter;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.message.bean.GiftBean;
import com.ixvera.qianxi.ui.message.bean.NewMessageBean;

import java.util.List;

public class ChatPresenter extends BasePresenter {
    /**
     * Receives every reply from the network callbacks and is assigned only in the constructor.
     */
    ChatView view;

    public ChatPresenter(Activity context, ChatView view) {
        super(context);
        this.view = view;
    }

    public void getMessageType() {
        ProRequest.get(context)
                .setUrl(MainRequestApi.getUrl("5d67ac9454d53"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<NewMessageBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<NewMessageBean>> data) {
                        // The type list is forwarded only when the response carries data, so a
                        // null payload produces no callback, just as a failed request does.
                        if (data.data != null) {
                            view.getMessageTypeSuccess(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    public interface ChatView {
        /**
         * Each default is empty, so implementers override only what they use;
         * getNoReadMessageSuccess is not called anywhere in this presenter.
         */
        default void giftListSuccess(List<GiftBean.DataInfo> list) {
        }

        default void sendGiftSuccess(String num, String gift) {
        }

        default void getMessageTypeSuccess(List<NewMessageBean> list) {
        }

        default void getNoReadMessageSuccess(String num) {
        }
    }

    /**
     * Posts num, source_id and gift_id. gift, the gift's name, is not sent; it is handed back to
     * sendGiftSuccess together with num so the caller can match the reply to the gift.
     */
    public void sendGift(String num, String source_id, String gift_id, String gift) {
        ProRequest.get(context)
                .setUrl(MainRequestApi.getUrl("6318018667461"))
                .addParam("num", num)
                .addParam("source_id", source_id)
                .addParam("gift_id", gift_id)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A code of 0 shows the server's message as a toast and does not call
                        // back; any other code reports num and gift to the view.
                        if (data.code == 0) {
                            ToastUtils.show(context, data.msg);
                        } else {
                            view.sendGiftSuccess(num, gift);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Transport failures are shown as a toast and the view is not called.
                        ToastUtils.show(context, msg);
                    }
                });
    }

    public void giftList() {
        ProRequest.get(context)
                .setUrl(MainRequestApi.getUrl("6317ffeda9072"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<GiftBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GiftBean> data) {
                        // Unwraps GiftBean to its inner DataInfo list before handing it to the
                        // view.
                        view.giftListSuccess(data.data.getData());
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
