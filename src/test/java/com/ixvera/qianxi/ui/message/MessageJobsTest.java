/*
 * Drives the app's messages features end to end under Robolectric: the conversation list, chats
 * with text, gifts and goods cards, platform notices, fans and following lists, comments and
 * likes, and the counters on the messages tab and bottom bar. Each test logs in a member, seeds
 * other members' actions through the test server's Store, HTTP requests made with their tokens, or
 * the IM manager, then opens screens and checks them. The helpers near the top build this data,
 * and the others navigate views, follow started activities and run the main looper. messagesTab
 * must run before backToMain or any use of main.
 */
package com.ixvera.qianxi.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.MainActivity;
import com.ixvera.qianxi.ui.dynamixstate.activity.DynamicDetailsActivity;
import com.ixvera.qianxi.ui.home.activity.ReportActivity;
import com.ixvera.qianxi.ui.home.activity.UserHomePageActivity;
import com.ixvera.qianxi.ui.message.activity.ChatActivity;
import com.ixvera.qianxi.ui.message.activity.CommentActivity;
import com.ixvera.qianxi.ui.message.activity.MessageDetailActivity;
import com.ixvera.qianxi.ui.message.activity.MessageListActivity;
import com.ixvera.qianxi.ui.message.activity.UserListActivity;
import com.ixvera.qianxi.ui.message.adapter.UserListAdapter;
import com.ixvera.qianxi.ui.message.fragment.UserMessagesFragment;
import com.ixvera.wallet.wallet.RechargeActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends AppTest {

    /**
     * Prefix for IM user ids: a member's IM id is this plus the Store id, which the chat intents
     * and the customer service id "10000" are checked against.
     */
    private static final String IM = "qianxiyinian";

    /** What another member does in the app, as a request to the server with that member's token. */
    private static void as(Store.User u, String endpoint, String... params) throws IOException {
        // Params come as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException
        // at params[i + 1]; for example "type","1","content","a b" gives "?type=1&content=a+b",
        // since URLEncoder turns the space into a plus.
        StringBuilder q = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            q.append(i == 0 ? "?" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + endpoint + q).openConnection();
        c.setRequestMethod("POST");
        // Uses the member's existing token, or has the Store issue one, so members made by
        // member() can act without logging in.
        c.setRequestProperty("token", u.token != null ? u.token : server.store().issueToken(u));
        // An error status makes getInputStream throw IOException, and any body not starting with
        // code 1 fails the test with the body as its message.
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body, body.startsWith("{\"code\":1"));
        }
    }

    private static Store.User member(String mobile, String nickname) {
        // The member exists only in the Store and is not logged in to the app.
        Store.User u = server.store().createUser(mobile);
        u.nickname = nickname;
        return u;
    }

    /** A text message from one member to another in the IM stand-in, which knows the sender by nickname. */
    private static void im(Store.User from, Store.User to, String text) {
        // sendMessage names only the receiver, so this login is what makes from the sender; the IM
        // session stays logged in as from afterwards.
        V2TIMManager.getInstance().login(IM + from.id, "", null);
        V2TIMMessageManager m = V2TIMManager.getMessageManager();
        m.setShowName(IM + from.id, from.nickname);
        m.sendMessage(m.createTextMessage(text), IM + to.id);
    }

    /** A goods card from one member to another in the IM stand-in; no sales figure makes it a purchase request (求购). */
    private static void goods(Store.User from, Store.User to, String good, String sales) {
        V2TIMManager.getInstance().login(IM + from.id, "", null);
        V2TIMMessageManager m = V2TIMManager.getMessageManager();
        // Price and mark are fixed at 10 and 12, and sales is inserted unescaped, so it must hold
        // no quote.
        String card = "{\"good\":\"" + good + "\",\"price\":\"10\",\"mark\":\"12\",\"sales\":\"" + sales + "\",\"state\":\"在售\",\"thumb\":\"\"}";
        m.sendMessage(m.createCustomMessage(card.getBytes(StandardCharsets.UTF_8)), IM + to.id);
    }

    /** Like waitUntil, with the clock running (the lists start loading after the refresh header's animation). */
    private static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll moves the main looper's clock 50 ms forward before checking, unlike idle,
            // which only runs tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by messagesTab; backToMain and the tests that read the bottom bar need it set first.
     */
    private ActivityController<MainActivity> main;

    /** The app's start, logged in, on the messages tab; answers the tab's view. */
    private View messagesTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The lookup is scoped to ll_main_bar because li_magess and li_min also exist inside the
        // messages tab, where they open other screens.
        main.get().findViewById(R.id.ll_main_bar).findViewById(R.id.li_magess).performClick();
        idle();
        // The fragment tagged "tab2" is the one shown after the click; its view is what the tests
        // search.
        return main.get().getSupportFragmentManager().findFragmentByTag("tab2").getView();
    }

    /** Back on the main screen from another one: the tab reloads its counters. */
    private void backToMain() {
        // Pausing then resuming the main activity is enough to make it reload the counters,
        // without starting another screen.
        main.pause().resume();
        idle();
    }

    /** A tap on an entry of the messages tab. */
    private static void tap(View tab, int id) {
        tab.findViewById(id).performClick();
        idle();
    }

    /**
     * Depth-first pre-order search that returns root itself if it matches, or null when nothing
     * under root does.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of a RecyclerView) holding v. */
    private static View rowOf(View v) {
        // v must lie inside a RecyclerView; climbing stops at the child whose parent is the list,
        // so clicks land on the whole row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static Activity follow(Activity from, Class<? extends Activity> expected) {
        // Consumes the next started intent, so several screens started in turn must be followed in
        // the order they were started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The new activity gets the very intent the app built, so its extras reach it as in the
        // app.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The first view under root showing text. */
    private static TextView withText(View root, String text) {
        // Matches the whole text exactly; a view whose text only contains the string is passed
        // over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of a list screen (rv_content of CustomRecyclerView), once it shows at least min of them. */
    private static RecyclerView rows(Activity a, int min) {
        // On these list screens rv_content is a wrapper whose first child's first child is the
        // RecyclerView; MessageListActivity's rv_content is the list itself, so
        // readsPlatformNotices casts it directly.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.rv_content)).getChildAt(0)).getChildAt(0);
        // With min 0 this returns after one 50 ms poll.
        await(() -> list.getChildCount() >= min);
        return list;
    }

    private static RecyclerView rows(Activity a) {
        return rows(a, 1);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** In the chat: the gift icon, once the gift list shows my balance a gift and a count, then send. */
    private static void sendGift(ChatActivity chat, String balance, String gift, String num) {
        // A one-element array because the lambda below can only capture effectively final locals.
        View[] gifts = new View[1];
        waitUntil(() -> {
            // The popup open before the click is kept so the wait accepts only a newly shown popup
            // with the gift listed.
            PopupWindow before = latestPopup();
            chat.findViewById(R.id.img_send_gift).performClick();
            waitUntil(() -> latestPopup() != before && withText(latestPopup().getContentView(), gift) != null);
            gifts[0] = latestPopup().getContentView();
            // If the balance shown is not yet the expected one, the popup is dismissed and the
            // icon clicked again until it is, e.g. "100.00" for a balance of 100.
            if (text(gifts[0], R.id.tv_jinbi_num).equals(balance)) {
                return true;
            }
            latestPopup().dismiss();
            return false;
        });
        // The gift row is clicked before the count is typed and send pressed, so the count applies
        // to the chosen gift.
        rowOf(withText(gifts[0], gift)).performClick();
        ((EditText) gifts[0].findViewById(R.id.edit_gift_num)).setText(num);
        gifts[0].findViewById(R.id.tv_send).performClick();
        idle();
    }

    /** My dynamic, with a comment and a like by another member, as made through the dynamics screens. */
    private static String dynamicWithCommentAndLike(Store.User me, Store.User other) throws IOException {
        as(me, "63184627dff0e", "type", "1", "content", "今天去爬山", "image", server.baseUrl() + "a.png");
        // Takes the last of me's posts in the map's iteration order; get() fails the test if the
        // first request added none.
        String aid = String.valueOf(server.store().posts.values().stream().filter(p -> p.userId.equals(me.id))
                .reduce((a, b) -> b).get().id);
        // Both follow-up requests by other refer to the post through its id aid.
        as(other, "63184c4e4ea9e", "activity_id", aid, "eval_id", "0", "top_eval_id", "0", "content", "真好看");
        as(other, "6315cb00c6c01", "activity_id", aid, "type", "1", "state", "1");
        return aid;
    }

    @Test
    public void messageCentreShowsConversationsAndCounters() throws IOException {
        // Seeds one of each kind of event: an IM message, a notice, a follow, and a comment plus a
        // like on my dynamic.
        Store.User me = logIn("13800000901");
        Store.User other = member("13800000902", "小红");
        im(other, me, "你好呀");
        server.store().addNotice(me, "系统升级", "今晚系统升级");
        as(other, "5d7e38b5e7e31", "user_id", me.id, "state", "1", "type", "1");
        dynamicWithCommentAndLike(me, other);

        View tab = messagesTab();
        // The counters load after the tab is shown, so the test waits for the fans counter before
        // reading all of them.
        waitUntil(() -> tab.findViewById(R.id.tvFansCounts).getVisibility() == View.VISIBLE);
        assertEquals("1", text(tab, R.id.tvFansCounts));
        assertEquals("1", text(tab, R.id.tvCommentCounts));
        assertEquals("1", text(tab, R.id.tvZanCounts));
        assertEquals("1", text(tab, R.id.tvPlatFromCounts));
        assertEquals(View.GONE, tab.findViewById(R.id.tvXindongCounts).getVisibility());
        assertEquals("系统升级", text(tab, R.id.tvPlatFromContent));
        // The bar's "4" equals the sum of the four tab counters each showing "1".
        waitUntil(() -> "4".equals(text(main.get().findViewById(R.id.ll_main_bar), R.id.tvMessageCounts)));
        // The sender's nickname must appear in the same row as the message, not merely somewhere
        // in the tab.
        assertTrue(withText(rowOf(withText(tab, "你好呀")), "小红") != null);
    }

    @Test
    public void opensAndDeletesAConversation() {
        Store.User me = logIn("13800000911");
        Store.User other = member("13800000912", "小明");
        im(other, me, "在吗");
        View tab = messagesTab();
        rowOf(withText(tab, "在吗")).performClick();
        // The intent is only inspected here; the chat is not opened, so the tab stays in front for
        // the delete.
        Intent chat = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("小明", chat.getStringExtra("userName"));
        assertEquals(IM + other.id, chat.getStringExtra("userId"));

        // Delete asks first; only the positive button removes the row and the IM conversation.
        withText(tab, "删除").performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(withText(confirm.getWindow().getDecorView(), "确定删除对话？") != null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(withText(tab, "在吗"));
        assertTrue(V2TIMManager.getMessageManager().getConversationList().isEmpty());
    }

    @Test
    public void chatsWithTextAndGiftsAndReports() {
        Store.User me = logIn("13800000921");
        // The balance read by the gift popup comes from the Store member, set before the app loads
        // it.
        me.money = new BigDecimal("100");
        Store.User other = member("13800000922", "小红");
        im(other, me, "你好");
        View tab = messagesTab();
        rowOf(withText(tab, "你好")).performClick();
        ChatActivity chat = (ChatActivity) follow(main.get(), ChatActivity.class);
        View layout = chat.findViewById(R.id.chat_layout);

        first(layout, EditText.class).setText("晚上一起吃饭");
        withText(layout, "发送").performClick();
        idle();
        assertTrue(withText(layout, "晚上一起吃饭") != null);
        // The conversation row on the tab also shows the latest text sent from the chat.
        assertTrue(withText(tab, "晚上一起吃饭") != null);

        sendGift(chat, "100.00", "爱心", "2");
        waitUntil(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // 100 minus 80 leaves 20 spent on two 爱心, so each costs 10; compareTo ignores BigDecimal
        // scale where equals would not.
        assertEquals(0, new BigDecimal("80").compareTo(me.money));
        assertTrue(withText(layout, "2个爱心") != null);
        assertTrue(withText(layout, "您送给小红") != null);
        // A gift appears in the conversation list as the placeholder "[礼物]" rather than its text.
        assertTrue(withText(tab, "[礼物]") != null);

        ((ChatLayout) layout).getTitleBar().getRightIcon().performClick();
        // The right title icon opens a popup whose report entry starts ReportActivity.
        latestPopup().getContentView().findViewById(R.id.rl_report).performClick();
        Intent report = shadowOf(chat).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report names the member by Store id, without the IM prefix that the chat uses.
        assertEquals(other.id, report.getStringExtra("aid"));
        assertEquals("1", report.getStringExtra("type"));
    }

    @Test
    public void goodsCardsScrolledIntoViewShowPriceAndSales() {
        Store.User me = logIn("13800000925");
        Store.User shop = member("13800000926", "小店");
        for (int i = 0; i < 12; i++) {
            // Cards 0 to 5 have no sales and cards 6 to 11 have "5", so the last card, position
            // 11, is a sale.
            goods(shop, me, "商品" + i, i < 6 ? "" : "5");
        }
        // goods left the IM logged in as the shop, so this logs back in as me before the chat
        // opens.
        V2TIMManager.getInstance().login(IM + me.id, "", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userName", "小店").putExtra("userId", IM + shop.id);
        RecyclerView messages = list(Robolectric.buildActivity(ChatActivity.class, intent).setup().get().findViewById(R.id.chat_layout));
        await(() -> {
            // Scrolls 50 px per poll until position 11 is bound; far positions have no view holder
            // until scrolled into view.
            messages.scrollBy(0, 50);
            return messages.findViewHolderForAdapterPosition(11) != null;
        });
        View card = messages.findViewHolderForAdapterPosition(11).itemView;
        // A sales value of "5" shows as "月销5", and a card with sales shows the old price.
        assertEquals("月销5", text(card, R.id.tvSales));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvSales).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvOldPrice).getVisibility());
    }

    @Test
    public void customerServiceChatHasNoGiftOrReport() {
        logIn("13800000931");
        messagesTab();
        // li_min in the bottom bar switches to the tab tagged "tab3".
        main.get().findViewById(R.id.ll_main_bar).findViewById(R.id.li_min).performClick();
        idle();
        View mine = main.get().getSupportFragmentManager().findFragmentByTag("tab3").getView();
        waitUntil(() -> withText(mine, "联系客服") != null);
        // The home tab asked for the location permission at start; only an activity started by the tap counts.
        shadowOf(main.get()).clearNextStartedActivities();
        // The tap is retried until some activity starts, since the row may not answer clicks right
        // after it appears.
        waitUntil(() -> {
            rowOf(withText(mine, "联系客服")).performClick();
            idle();
            return shadowOf(main.get()).peekNextStartedActivity() != null;
        });
        ChatActivity chat = (ChatActivity) follow(main.get(), ChatActivity.class);
        // Customer service is the fixed IM user 10000, not a Store member.
        assertEquals(IM + "10000", chat.getIntent().getStringExtra("userId"));
        assertEquals(View.GONE, chat.findViewById(R.id.img_send_gift).getVisibility());
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        assertEquals(View.GONE, layout.getTitleBar().getRightIcon().getVisibility());
    }

    @Test
    public void readsPlatformNotices() {
        Store.User me = logIn("13800000941");
        // The notice is added before the tab loads so the list has one row.
        server.store().addNotice(me, "认证审核通过", "您提交的认证已通过审核。");
        View tab = messagesTab();
        tap(tab, R.id.lyPlatFrom);
        Activity list = follow(main.get(), MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        await(() -> rows.getChildCount() > 0);
        assertEquals("认证审核通过", text(rows.getChildAt(0), R.id.tv_title));
        rows.getChildAt(0).findViewById(R.id.ly_message_item).performClick();
        Activity detail = follow(list, MessageDetailActivity.class);
        // The detail screen loads its content after opening, hence the wait before comparing it.
        waitUntil(() -> text(detail, R.id.tv_content).equals("您提交的认证已通过审核。"));
        assertEquals("认证审核通过", text(detail, R.id.tv_title));

        // With the notices cleared, opening the same row again makes the detail screen fail to
        // find the notice and say so in a toast.
        server.store().notices.clear();
        rows.getChildAt(0).findViewById(R.id.ly_message_item).performClick();
        follow(list, MessageDetailActivity.class);
        waitUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followsBackAFan() throws IOException {
        Store.User me = logIn("13800000951");
        Store.User fan = member("13800000952", "小芳");
        Store.User vip = member("13800000953", "小美");
        // vip and isCert are set so the badge checks below can tell this member apart from the
        // fan.
        vip.vip = 1;
        vip.isCert = "1";
        // Makes the fan follow me, so the fans list has one row for them.
        as(fan, "5d7e38b5e7e31", "user_id", me.id, "state", "1", "type", "1");
        View tab = messagesTab();
        tap(tab, R.id.li_making_friends);
        Activity fans = follow(main.get(), UserListActivity.class);
        assertEquals("粉丝", text(fans, R.id.center_title));
        View row = rows(fans).getChildAt(0);
        assertEquals("小芳", text(row, R.id.tv_user_name));
        assertEquals("心动", text(row, R.id.bnt_xindong));
        row.findViewById(R.id.rl_xindong).performClick();
        // The row is looked up again on each poll because the list may rebind after the follow,
        // replacing the view held in row.
        waitUntil(() -> text(rows(fans).getChildAt(0), R.id.bnt_xindong).equals("已心动"));
        assertTrue(server.store().follows.containsKey(me.id + ">" + fan.id));

        as(me, "5d7e38b5e7e31", "user_id", vip.id, "state", "1", "type", "1");
        tap(tab, R.id.li_dynamic_state);
        Activity following = follow(main.get(), UserListActivity.class);
        assertEquals("心动", text(following, R.id.center_title));
        // Waits for both followed members; the top row is the vip member, whose badge is shown.
        View top = rows(following, 2).getChildAt(0);
        assertEquals(View.VISIBLE, top.findViewById(R.id.img_vip).getVisibility());
        top.findViewById(R.id.rl_xindong).performClick();
        // Clicking the heart on a followed row unfollows, so the adapter's data drops from 2 to 1.
        waitUntil(() -> ((UserListAdapter) rows(following).getAdapter()).getData().size() == 1);
        row = rows(following).getChildAt(0);
        assertEquals("小芳", text(row, R.id.tv_user_name));
        assertEquals(View.GONE, row.findViewById(R.id.img_vip).getVisibility());
        // The fan has neither vip nor certification, so both badges are hidden.
        assertEquals(View.GONE, row.findViewById(R.id.img_ren_zheng).getVisibility());
        row.performClick();
        Intent home = shadowOf(following).getNextStartedActivity();
        // Opening a row passes that member's Store id to the home page as user_id.
        assertEquals(fan.id, home.getStringExtra("user_id"));
    }

    @Test
    public void profileTabKeepsItsMemberWhenRecreated() {
        logIn("13800000955");
        Store.User other = member("13800000956", "小芳");
        other.profile.put("autograph", "爱旅行");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class).putExtra("user_id", other.id);
        ActivityController<UserHomePageActivity> page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity; the restored UserMessagesFragment must
        // still load other's profile.
        page.recreate();
        View profile = page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserMessagesFragment).findFirst().get().getView();
        waitUntil(() -> text(profile, R.id.tv_monologue_magess).equals("爱旅行"));
    }

    @Test
    public void seesCommentsAndLikesOnMyDynamics() throws IOException {
        Store.User me = logIn("13800000961");
        Store.User other = member("13800000962", "阿杰");
        String aid = dynamicWithCommentAndLike(me, other);
        View tab = messagesTab();
        // Here li_magess is the entry inside the tab, which opens the comments screen, unlike the
        // same id in the bottom bar.
        tap(tab, R.id.li_magess);
        Activity comments = follow(main.get(), CommentActivity.class);
        View row = rows(comments).getChildAt(0);
        // A comment on my dynamic is titled with "@我:" before its text.
        assertEquals("@我:真好看", text(row, R.id.tv_title));
        assertEquals("阿杰", text(row, R.id.tv_user_name));
        assertEquals("今天去爬山", text(row, R.id.tv_user_issue_magess));
        row.performClick();
        Activity detail = follow(comments, DynamicDetailsActivity.class);
        // The row opens the commented dynamic, passing its id as aid.
        assertEquals(aid, detail.getIntent().getStringExtra("aid"));
        waitUntil(() -> text(detail, R.id.tv_issue_magess).equals("今天去爬山"));

        // li_min inside the tab opens the likes screen, a CommentActivity titled 收到的赞.
        tap(tab, R.id.li_min);
        Activity likes = follow(main.get(), CommentActivity.class);
        assertEquals("收到的赞", text(likes, R.id.center_title));
        View like = rows(likes).getChildAt(0);
        assertEquals("赞了你的动态", text(like, R.id.tv_title));
        // Likes carry no reply, so the reply view is hidden.
        assertEquals(View.GONE, like.findViewById(R.id.tv_reply).getVisibility());
    }

    @Test
    public void countersFollowNewCommentsAndFollowers() throws IOException {
        Store.User me = logIn("13800000971");
        Store.User other = member("13800000972", "小李");
        as(me, "63184627dff0e", "type", "1", "content", "周末读书", "image", server.baseUrl() + "b.png");
        View tab = messagesTab();
        View bar = main.get().findViewById(R.id.ll_main_bar);
        // The notice content becoming visible shows the tab has loaded, so the hidden counters
        // below mean zero and not not-yet-loaded.
        waitUntil(() -> tab.findViewById(R.id.lyPlatFromContnt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.tvCommentCounts).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.tvMessageCounts).getVisibility());

        // Only one post exists for me here, so findFirst is that post.
        String aid = String.valueOf(server.store().posts.values().stream().filter(p -> p.userId.equals(me.id)).findFirst().get().id);
        as(other, "63184c4e4ea9e", "activity_id", aid, "eval_id", "0", "top_eval_id", "0", "content", "写得好");
        as(other, "5d7e38b5e7e31", "user_id", me.id, "state", "1", "type", "1");
        // The new comment and follower are only picked up when the main screen resumes.
        backToMain();
        waitUntil(() -> tab.findViewById(R.id.tvCommentCounts).getVisibility() == View.VISIBLE);
        assertEquals("1", text(tab, R.id.tvCommentCounts));
        assertEquals("1", text(tab, R.id.tvFansCounts));
        // The bar shows 2: one comment plus one follower.
        waitUntil(() -> text(bar, R.id.tvMessageCounts).equals("2"));

        tap(tab, R.id.li_magess);
        // Waiting for the comments to show is what clears their count; the fans counter, not
        // opened, stays at 1.
        rows(follow(main.get(), CommentActivity.class));
        backToMain();
        waitUntil(() -> tab.findViewById(R.id.tvCommentCounts).getVisibility() == View.GONE);
        assertEquals("1", text(tab, R.id.tvFansCounts));
        waitUntil(() -> text(bar, R.id.tvMessageCounts).equals("1"));
    }

    @Test
    public void emptyListsShowNothing() throws IOException {
        Store.User me = logIn("13800000981");
        Store.User fan = member("13800000982", "小吴");
        // The one follower gives the fans list a row while the following and comments lists stay
        // empty.
        as(fan, "5d7e38b5e7e31", "user_id", me.id, "state", "1", "type", "1");
        View tab = messagesTab();
        // No IM message was sent, so the conversation list has no items.
        assertEquals(0, ((ConversationLayout) tab.findViewById(R.id.conversation_layout)).getConversationList().getAdapter().getItemCount());
        tap(tab, R.id.li_dynamic_state);
        Activity following = follow(main.get(), UserListActivity.class);
        tap(tab, R.id.li_magess);
        Activity comments = follow(main.get(), CommentActivity.class);
        tap(tab, R.id.lyPlatFrom);
        Activity notices = follow(main.get(), MessageListActivity.class);
        await(() -> notices.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        tap(tab, R.id.li_making_friends);
        // Waiting for the fans list's one row runs the clock, so the two lists opened before it
        // have loaded by the time they are checked.
        rows(follow(main.get(), UserListActivity.class));
        for (Activity empty : new Activity[]{following, comments}) {
            // min 0 returns without waiting for rows.
            assertEquals(0, rows(empty, 0).getAdapter().getItemCount());
        }
    }

    @Test
    public void giftAboveTheBalanceIsRefused() {
        Store.User me = logIn("13800000991");
        // 5 is below the price of 钻戒, so the gift is refused.
        me.money = new BigDecimal("5");
        Store.User other = member("13800000992", "小周");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userName", "小周").putExtra("userId", IM + other.id);
        // The chat is opened directly, without the main screen, so main stays unset in this test.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        sendGift(chat, "5.00", "钻戒", "1");
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused gift leaves the balance unchanged and sends no IM message.
        assertEquals(0, new BigDecimal("5").compareTo(me.money));
        assertTrue(V2TIMManager.getMessageManager().getC2CHistoryMessageList(IM + other.id).isEmpty());

        me.money = BigDecimal.ZERO;
        ChatActivity broke = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // A fresh chat is opened so its popup shows the new zero balance.
        sendGift(broke, "0.00", "玫瑰", "1");
        // With a zero balance the toast asks to recharge and RechargeActivity starts; it is read
        // from the application's shadow.
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
