/*
 * Exercises the home area under Robolectric against the stub server: member cards on the nearby
 * and latest pagers, follows, likes and gifts from a card, the search screen with its filter
 * wheels, member profile pages with their tabs, chat entry, reports, and the certification, VIP
 * and balance checks that guard them. Helpers log a user in on both the server and the app's cache
 * and place the device. They then drive views by id and read back toasts, popups, dialogs and
 * started intents. settle advances the main looper fifty milliseconds per poll so animations and
 * delayed posts run while waiting. Tests that add cards first copy the seeded card map and restore
 * it in finally, so later tests see only the seeded members.
 */
package com.ixvera.qianxi.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.dialog.OpenVipPopup;
import com.ixvera.qianxi.ui.MainActivity;
import com.ixvera.qianxi.ui.home.activity.ReportActivity;
import com.ixvera.qianxi.ui.home.activity.SearchActivity;
import com.ixvera.qianxi.ui.home.activity.SearchResultActivity;
import com.ixvera.qianxi.ui.home.activity.UserHomePageActivity;
import com.ixvera.qianxi.ui.home.adapter.MyAdapter;
import com.ixvera.qianxi.ui.home.bean.MakingFriendsBean;
import com.ixvera.qianxi.ui.home.bean.SearchBean;
import com.ixvera.qianxi.ui.home.fragment.UserMakingFriendsFragment;
import com.ixvera.qianxi.ui.message.activity.ChatActivity;
import com.ixvera.wallet.wallet.RechargeActivity;
import com.ixvera.widget.utils.ProgressUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Store;

/** Home jobs (issue 7) from the app's start: member cards, search, member profiles, gifts and reports. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {

    /**
     * The refusal toast each certification-gated action shows.
     */
    private static final String NOT_CERTIFIED = "暂未实名认证，请先认证";

    /** Logs in a new user with that certification, sex and VIP state (on the server and in the app's cache). */
    private static Store.User member(String mobile, boolean cert, int sex, int vip) {
        // The server-side record is set first, so requests made with this token meet the same
        // certification, sex and VIP.
        Store.User u = logIn(mobile);
        u.isCert = cert ? "1" : "0";
        u.sex = sex;
        u.vip = vip;
        // The app's cached UserInfo is built from JSON with the same id, token, certification, sex
        // and VIP, because the app decides its own checks from this cache; sex and vip are written
        // as JSON numbers, the rest as strings.
        AccountManger.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"" + u.id + "\",\"mobile\":\"" + mobile
                + "\",\"user_token\":\"" + u.token + "\",\"is_cert\":\"" + u.isCert + "\",\"user_type\":\"0\",\"sex\":" + sex
                + ",\"vip\":" + vip + "}", UserInfo.class));
        return u;
    }

    /** The device is at that place with location on and permitted; the app starts on its making-friends tab. */
    private static MainActivity home(double lat, double lng) {
        // Both location and permission are set before the activity exists, so the first nearby
        // request already carries this position.
        deviceAt(lat, lng);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The caller gets the activity once the nearby pager has cards.
        settle(() -> !cards(main, R.id.vp2_nearby).isEmpty());
        return main;
    }

    /** Runs the main looper with time passing (frames, animations, delays) until the condition holds. */
    private static void settle(BooleanSupplier cond) {
        // Unlike a plain wait, each poll first lets fifty milliseconds of looper time pass, so
        // delayed posts and animations move forward before the check.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    private static List<MakingFriendsBean.DataBean.DatesBean> cards(Activity a, int pager) {
        // Works only on pagers whose adapter is a MyAdapter; getData gives the cards in pager
        // order.
        return ((MyAdapter) ((ViewPager2) a.findViewById(pager)).getAdapter()).getData();
    }

    private static List<String> names(Activity a, int pager) {
        return cards(a, pager).stream().map(MakingFriendsBean.DataBean.DatesBean::getUser_nickname).toList();
    }

    /** The card shown at that position of the pager. */
    private static View card(Activity a, int pager, int pos) {
        ViewPager2 vp = a.findViewById(pager);
        // Jumping without smooth scroll puts the page in place at once; the first child of a
        // ViewPager2 is its internal RecyclerView, which holds the card rows.
        vp.setCurrentItem(pos, false);
        return row((RecyclerView) vp.getChildAt(0), pos);
    }

    private static View row(RecyclerView rv, int pos) {
        // Waits until a holder is bound at that position, since pages and rows are bound only
        // after layout runs.
        settle(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The names in a search result list. */
    private static List<String> found(RecyclerView rv) {
        // Each result item is cast to SearchBean.DataBean, so this works only on search result
        // lists.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream().map(o -> ((SearchBean.DataBean) o).getUser_nickname()).toList();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Runs the action and returns the toast it leads to. */
    private static String toastOf(Runnable action) {
        // Clearing first keeps a toast from an earlier step from counting as this action's toast.
        ShadowToast.reset();
        action.run();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails at once if the started activity is not the expected class; Robolectric only
        // records the start, so the activity is built from the intent here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static UserHomePageActivity profile(String userId) {
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class,
                new Intent().putExtra("user_id", userId)).setup().get();
        settle(() -> text(page, R.id.tv_user_name).length() > 0);
        return page;
    }

    /** Taps that gift entry; the gift list popup's view. */
    private static View openGifts(View root, int entry) {
        // Comparing with the popup shown before the tap keeps an old popup from being taken for
        // the gift list.
        PopupWindow before = popup();
        tap(root, entry);
        settle(() -> popup() != before && popup() != null);
        return popup().getContentView();
    }

    /** Opens the gift list, picks the gift at that position (none when negative) and the number, and taps send. */
    private static void giveGift(View root, int entry, int gift, String num) {
        View pop = openGifts(root, entry);
        // A negative position selects no gift, which leads to the no-gift refusal.
        if (gift >= 0) row(pop.findViewById(R.id.home_gridView), gift).performClick();
        ((EditText) pop.findViewById(R.id.edit_gift_num)).setText(num);
        tap(pop, R.id.tv_send);
    }

    /** Taps a filter row of the search screen (until its options have loaded) and confirms the wheel's item at that index. */
    private static void pick(Activity a, int filter, int index) {
        Dialog before = ShadowDialog.getLatestDialog();
        // The filter's options load asynchronously, so the row is tapped again on each poll until
        // a new dialog appears.
        settle(() -> {
            tap(a, filter);
            return ShadowDialog.getLatestDialog() != before;
        });
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.np_wheel)).setValue(index);
        tap(wheel.getWindow().getDecorView(), R.id.tv_confirm);
    }

    /** Searches from the search screen with that text and the filters picked; the names found. */
    private static List<String> find(SearchActivity s, String text) {
        ((EditText) s.findViewById(R.id.ed_input_userid_phone)).setText(text);
        // Clearing toasts lets an empty result, which answers with a toast, end the wait as surely
        // as a filled list does.
        ShadowToast.reset();
        tap(s, R.id.bnt_start_search);
        RecyclerView rv = list(next(s, SearchResultActivity.class).findViewById(R.id.rv_content));
        // The result list is read after either rows or a toast arrive, so an empty search returns
        // an empty list.
        settle(() -> rv.getAdapter().getItemCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return found(rv);
    }

    private static void addCard(int id, Store.User u, double lat, double lng) {
        // Cards are written straight into the Store with an empty image, skipping the upload
        // endpoint, at the given coordinates.
        Store.Card c = new Store.Card();
        c.id = id;
        c.userId = u.id;
        c.image = "";
        c.lat = lat;
        c.lng = lng;
        server.store().cards.put(id, c);
    }

    @Test
    public void browsesNearbyAndLatestCards() {
        member("13700000001", false, 2, 0);
        MainActivity main = home(36.90, 114.70);
        // With no extra cards the nearby pager holds the three seeded members in this order.
        assertEquals(List.of("晓晴", "小雨", "阿杰"), names(main, R.id.vp2_nearby));
        View first = card(main, R.id.vp2_nearby, 0);
        assertEquals("@晓晴", text(first, R.id.tv_user_name));
        assertEquals("160cm", text(first, R.id.tv_height));
        // The distance label is in metres for this nearby card.
        assertEquals("111m", text(first, R.id.tv_distance));
        assertEquals("邯郸市", text(first, R.id.tv_city));
        // A copy of the seeded cards, put back in finally whatever the test leaves in the map.
        Map<Integer, Store.Card> seeded = new HashMap<>(server.store().cards);
        try {
            // a new member nearby, and ten far away: pull to refresh shows the new one first, load more the next page
            Store.User near = server.store().createUser("13800000001");
            near.nickname = "新人";
            // One card 0.001 degrees of longitude from the device, and ten far away, all by the
            // same new member.
            addCard(9000, near, 36.90, 114.701);
            for (int i = 1; i <= 10; i++) addCard(9000 + i, near, 40.0, 116.0);
            SmartRefreshLayout one = main.findViewById(R.id.smart_layout_one);
            one.autoRefresh();
            // After the refresh the first page holds ten cards, with the nearest new card first.
            settle(() -> cards(main, R.id.vp2_nearby).size() == 10 && !one.getState().isOpening);
            assertEquals("新人", names(main, R.id.vp2_nearby).get(0));
            one.autoLoadMore();
            // Load more adds the rest: three seeded cards plus eleven new ones give 14.
            settle(() -> cards(main, R.id.vp2_nearby).size() == 14);
            // latest crushes: newest first
            tap(main, R.id.tv_heartbeat);
            settle(() -> !cards(main, R.id.vp2_heartbeat).isEmpty());
            assertEquals(View.GONE, one.getVisibility());
            // The new member's cards carry the highest ids, so the latest tab starts with two of
            // them.
            assertEquals(List.of("新人", "新人"), names(main, R.id.vp2_heartbeat).subList(0, 2));
            assertEquals("@新人", text(card(main, R.id.vp2_heartbeat, 0), R.id.tv_user_name));
            // nothing to show: the empty hint
            server.store().cards.clear();
            tap(main, R.id.tv_heartbeat);
            settle(() -> main.findViewById(R.id.tv_zanwu2).getVisibility() == View.VISIBLE);
        } finally {
            server.store().cards.clear();
            // Restores the seeded cards so the following tests see the usual members.
            server.store().cards.putAll(seeded);
        }
    }

    @Test
    public void aListAnswerGoesToTheListThatAskedForIt() {
        Store.User me = member("13700000015", true, 2, 0);
        MainActivity main = home(36.62, 114.53);
        Map<Integer, Store.Card> seeded = new HashMap<>(server.store().cards);
        try {
            // a like answered after the latest tab is chosen counts on the nearby card that was liked
            card(main, R.id.vp2_nearby, 0).findViewById(R.id.img_give_a_like).performClick();
            // The tab switch comes before the like's answer is handled.
            main.findViewById(R.id.tv_heartbeat).performClick();
            // The like's count must land on the nearby card that was tapped, not on the latest
            // tab's list.
            settle(() -> "1".equals(cards(main, R.id.vp2_nearby).get(0).getGive_number()) && !cards(main, R.id.vp2_heartbeat).isEmpty());
            Store.User near = server.store().createUser("13800000015");
            near.nickname = "新人";
            // A new card right next to the device, so a fresh nearby answer starts with it.
            addCard(9100, near, 36.62, 114.5301);
            // the nearby list is asked for again, and the latest tab is chosen before its answer arrives
            main.findViewById(R.id.tv_nearby).performClick();
            main.findViewById(R.id.tv_heartbeat).performClick();
            SmartRefreshLayout two = main.findViewById(R.id.smart_layout_two);
            settle(() -> cards(main, R.id.vp2_heartbeat).size() >= 4 && !two.getState().isOpening);
            settle(() -> "新人".equals(names(main, R.id.vp2_nearby).get(0)));
            // Three seeded cards plus the new one make 4 in each list, so neither answer went into
            // the other list.
            assertEquals(4, cards(main, R.id.vp2_nearby).size());
            assertEquals(4, cards(main, R.id.vp2_heartbeat).size());
        } finally {
            server.store().cards.clear();
            server.store().cards.putAll(seeded);
            // Likes are keyed "user>..."; this user's likes are removed so other tests start
            // without them.
            server.store().likes.keySet().removeIf(k -> k.startsWith(me.id + ">"));
        }
    }

    @Test
    public void followsAndLikesFromACard() {
        Store.User me = member("13700000002", true, 2, 0);
        MainActivity main = home(36.62, 114.53);
        assertEquals("@小雨", text(card(main, R.id.vp2_nearby, 0), R.id.tv_user_name));
        // The first nearby card at this position belongs to member 10001, as the follow key below
        // shows.
        assertEquals("心动成功", toastOf(() -> tap(card(main, R.id.vp2_nearby, 0), R.id.img_attention)));
        // Once followed, the card hides its follow button.
        settle(() -> card(main, R.id.vp2_nearby, 0).findViewById(R.id.img_attention).getVisibility() == View.GONE);
        assertTrue(server.store().follows.containsKey(me.id + ">10001"));
        assertEquals("点赞成功", toastOf(() -> tap(card(main, R.id.vp2_nearby, 0), R.id.img_give_a_like)));
        settle(() -> text(card(main, R.id.vp2_nearby, 0), R.id.tv_give_a_like_num).equals("1"));
        // Tapping like a second time takes the like back and the count returns to 0.
        assertEquals("取消点赞成功", toastOf(() -> tap(card(main, R.id.vp2_nearby, 0), R.id.img_give_a_like)));
        settle(() -> text(card(main, R.id.vp2_nearby, 0), R.id.tv_give_a_like_num).equals("0"));
    }

    @Test
    public void sendsAGiftFromACard() {
        Store.User me = member("13700000003", true, 2, 0);
        // Balance set on the server record; the gift popup shows it with two decimals.
        me.money = new BigDecimal("20");
        MainActivity main = home(36.62, 114.53);
        View pop = openGifts(card(main, R.id.vp2_nearby, 0), R.id.img_gift);
        assertEquals("20.00", text(pop, R.id.tv_jinbi_num));
        // plain words, and a panel at the bottom at its content's height below the space that closes it
        ArrayList<View> words = new ArrayList<>();
        // The popup must show no raw English placeholder words.
        for (String word : new String[]{"bg", "jinbi", "send", "gift num"}) pop.findViewsWithText(words, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(List.of(), words);
        assertEquals("赠送 赠送数量", text(pop, R.id.tv_send) + " " + ((EditText) pop.findViewById(R.id.edit_gift_num)).getHint());
        pop.findViewById(R.id.rl_jinbi).findViewsWithText(words, "充值", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());
        View panel = (View) pop.findViewById(R.id.home_gridView).getParent();
        // The gift panel starts where the top area that closes the popup ends and runs to the
        // popup's bottom, so it sits at its content's height.
        assertEquals(List.of(pop.findViewById(R.id.rl_bg).getBottom(), pop.getHeight()), List.of(panel.getTop(), panel.getBottom()));
        assertTrue(panel.getTop() > 0);
        // The gift at grid position 1 is taken, and two of them use up the whole balance of 20, so
        // each costs 10.
        row(pop.findViewById(R.id.home_gridView), 1).performClick();
        ((EditText) pop.findViewById(R.id.edit_gift_num)).setText("2");
        assertEquals("赠送成功", toastOf(() -> tap(pop, R.id.tv_send)));
        assertEquals(0, me.money.signum());
        Store.Gift g = server.store().gifts.get(server.store().gifts.size() - 1);
        // The gift record holds the sender, the member 10001, the gift id "2" for grid position 1
        // and the count 2.
        assertEquals(List.of(me.id, "10001", "2", 2), List.of(g.fromId, g.toId, g.giftId, g.num));
    }

    @Test
    public void searchesMembers() {
        member("13700000004", true, 2, 0);
        MainActivity main = home(36.62, 114.53);
        tap(main, R.id.img_search);
        SearchActivity search = next(main, SearchActivity.class);
        // One poll of looper time lets the search screen finish starting before a filter is
        // tapped.
        settle(() -> true);
        pick(search, R.id.tv_education, 3);
        // The latest dialog is still the education wheel, with its title.
        assertEquals("请选择学历", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        assertEquals("硕士", text(search, R.id.tv_education));
        tap(search, R.id.bnt_start_search);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView rows = list(result.findViewById(R.id.rv_content));
        settle(() -> rows.getAdapter().getItemCount() > 0);
        // Education set to the wheel's fourth item leaves one seeded member.
        assertEquals(List.of("阿杰"), found(rows));
        assertEquals("阿杰", text(row(rows, 0), R.id.tv_name));
        row(rows, 0).performClick();
        // Tapping a result starts the member's profile with that member's id.
        assertEquals("10002", shadowOf(result).getNextStartedActivity().getStringExtra("user_id"));
        // shortcuts: VIP members, certified members
        tap(search, R.id.img_vip);
        RecyclerView vip = list(next(search, SearchResultActivity.class).findViewById(R.id.rv_content));
        settle(() -> vip.getAdapter().getItemCount() > 0);
        assertEquals(List.of("小雨"), found(vip));
        tap(search, R.id.img_auth);
        RecyclerView cert = list(next(search, SearchResultActivity.class).findViewById(R.id.rv_content));
        settle(() -> cert.getAdapter().getItemCount() > 0);
        List<String> certified = found(cert);
        // Certified shortcut: a seeded member who is not certified must be absent.
        assertTrue(certified.contains("小雨") && certified.contains("阿杰") && !certified.contains("晓晴"));
    }

    @Test
    public void viewsAMemberProfileWithItsTabs() {
        member("13700000005", true, 2, 0);
        MainActivity main = home(36.62, 114.53);
        tap(card(main, R.id.vp2_nearby, 0), R.id.img_user_photo);
        UserHomePageActivity page = next(main, UserHomePageActivity.class);
        settle(() -> text(page, R.id.tv_user_name).length() > 0);
        // Profile header: name, "ID:" plus the member id, city, and the follow label before
        // following.
        assertEquals(List.of("小雨", "ID:10001", "邯郸市", "心动"), List.of(text(page, R.id.tv_user_name),
                text(page, R.id.tv_user_id), text(page, R.id.tv_user_address), text(page, R.id.tv_xin_dong)));
        // follow from the profile page: a toggle, the fans count follows
        String fans = text(page, R.id.tv_fensi_count);
        tap(page, R.id.rl_xindong);
        // Following adds one to the fans count, e.g. "3" becomes "4".
        settle(() -> text(page, R.id.tv_fensi_count).equals(String.valueOf(Integer.parseInt(fans) + 1)));
        assertEquals("已心动", text(page, R.id.tv_xin_dong));
        // Lets the first toggle's work finish before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(page, R.id.rl_xindong);
        // Unfollowing brings the fans count back to what it was.
        settle(() -> text(page, R.id.tv_fensi_count).equals(fans));
        assertEquals("心动", text(page, R.id.tv_xin_dong));
        // 资料: chips and monologue (its gift wall: giftChecks)
        settle(() -> text(page, R.id.tv_monologue_magess).length() > 0);
        assertEquals("喜欢安静的午后", text(page, R.id.tv_monologue_magess));
        // The chip list holds labelled values such as the member's height.
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rly_postulate)).getAdapter()).getData().contains("身高:165cm"));
        // 动态 and 交友 tabs: the member's dynamics, and photo cards opening the picture viewer
        tap(page, R.id.ll_tab_2);
        RecyclerView dynamics = tabList(page, 1);
        assertEquals("今天的晚霞很美", text(row(dynamics, 0), R.id.tv_user_issue_magess));
        tap(page, R.id.ll_tab_3);
        RecyclerView photos = tabList(page, 2);
        assertEquals("小雨", text(row(photos, 0), R.id.tv_user_name));
        row(photos, 0).performClick();
        assertEquals(GPreviewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list of the profile page's tab at that position. */
    private static RecyclerView tabList(UserHomePageActivity page, int tab) {
        androidx.viewpager.widget.ViewPager vp = page.findViewById(R.id.vp_content);
        // Fragments whose views sit directly in the ViewPager, in fragment manager order; tab
        // picks from that order, with 1 for dynamics and 2 for photo cards.
        RecyclerView rv = list(page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().getParent() == vp).toList().get(tab).getView());
        // The caller gets the list only once it has rows.
        settle(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void photoCardsOfAProfile() {
        member("13700000016", true, 2, 0);
        Map<Integer, Store.Card> seeded = new HashMap<>(server.store().cards);
        try {
            // A second card for member 10001 beside the seeded one, so the list has two rows.
            addCard(9200, server.store().users.get("10001"), 36.6253, 114.539);
            // any card, not only the first, opens the picture viewer
            UserHomePageActivity page = profile("10001");
            tap(page, R.id.ll_tab_3);
            RecyclerView photos = tabList(page, 2);
            settle(() -> photos.getAdapter().getItemCount() == 2);
            // Scrolling makes sure the second row is bound before it is tapped.
            photos.scrollToPosition(1);
            row(photos, 1).performClick();
            assertEquals(GPreviewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            // the list is recreated with its screen (rotation) and still shows the member's cards (a bare host: the
            // profile page also holds the dynamics and data tabs)
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, UserMakingFriendsFragment.getInstance(0, 0, "10001", "2")).commitNow();
            host.recreate();
            RecyclerView again = list(host.get().getSupportFragmentManager().getFragments().get(0).getView());
            settle(() -> again.getAdapter().getItemCount() == 2);
        } finally {
            server.store().cards.clear();
            server.store().cards.putAll(seeded);
        }
    }

    @Test
    public void startsAChatFromTheProfile() {
        member("13700000006", true, 2, 0);
        UserHomePageActivity page = profile("10001");
        // A certified female viewer sees the chat entry.
        assertEquals(View.VISIBLE, page.findViewById(R.id.li_chat).getVisibility());
        tap(page, R.id.li_chat);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the member's nickname and a user id built from the member id with a
        // fixed prefix.
        assertEquals(List.of("小雨", "qianxiyinian10001"), List.of(chat.getStringExtra("userName"), chat.getStringExtra("userId")));
        // a male viewer needs VIP
        member("13700000007", true, 1, 0);
        UserHomePageActivity page2 = profile("10001");
        assertEquals("请充值vip,解锁聊天功能", toastOf(() -> tap(page2, R.id.li_chat)));
        // The refusal starts no activity.
        assertNull(shadowOf(page2).getNextStartedActivity());
    }

    @Test
    public void reportsAMemberWithTextAndAPicture() throws Exception {
        Store.User me = member("13700000008", true, 2, 0);
        UserHomePageActivity page = profile("10002");
        tap(page, R.id.img_more);
        tap(popup().getContentView(), R.id.rl_report);
        ReportActivity report = next(page, ReportActivity.class);
        // An empty report is refused before anything is sent.
        assertEquals("请输入举报内容", toastOf(() -> tap(report, R.id.bnt_commit_issue)));
        // a refused report shows why and closes the progress dialog
        ((EditText) report.findViewById(R.id.et_input_magess)).setText("假".repeat(201));
        assertEquals("举报内容不能超过200字", toastOf(() -> tap(report, R.id.bnt_commit_issue)));
        // The refusal must also close the progress dialog, if one was created.
        assertFalse(ProgressUtils.builder != null && ProgressUtils.builder.isShowing());
        ((EditText) report.findViewById(R.id.et_input_magess)).setText("发布虚假信息");
        // The counter shows the typed length over the limit: six characters give "6/200".
        assertEquals("6/200", text(report, R.id.tv_input_count));
        // a picture from the album
        row(report.findViewById(R.id.iv_select), 0).performClick();
        Intent album = shadowOf(report).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("report", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = LocalMedia.create();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        // The album's answer is faked with a LocalMedia pointing at a small temp file, passed
        // under the extra the picker returns.
        shadowOf(report).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        assertEquals("举报成功，我们会尽快处理", toastOf(() -> tap(report, R.id.bnt_commit_issue)));
        assertTrue(report.isFinishing());
        Store.Report r = server.store().reports.get(server.store().reports.size() - 1);
        // A member report is stored with type "1", the reported member's id and the text.
        assertEquals(List.of(me.id, "1", "10002", "发布虚假信息"), List.of(r.userId, r.type, r.reportId, r.content));
        // The picture was uploaded first, and the report keeps the uploaded URL.
        assertTrue(r.image.contains("/oss/"));
        // a dynamic, from the member's dynamics tab
        UserHomePageActivity other = profile("10001");
        tap(row(tabList(other, 1), 0), R.id.img_more);
        tap(popup().getContentView(), R.id.rl_report);
        Intent dynamic = shadowOf(other).getNextStartedActivity();
        // Reporting a dynamic passes type "2" and the aid of an existing post to the report
        // screen.
        assertEquals("2", dynamic.getStringExtra("type"));
        assertTrue(server.store().posts.containsKey(Integer.parseInt(dynamic.getStringExtra("aid"))));
    }

    @Test
    public void followLikeGiftChatAndReportNeedCertification() {
        Store.User me = member("13700000010", false, 2, 0);
        MainActivity main = home(36.62, 114.53);
        // Each card action is refused with the certification toast.
        for (int id : new int[]{R.id.img_attention, R.id.img_give_a_like, R.id.img_gift}) {
            assertEquals(NOT_CERTIFIED, toastOf(() -> tap(card(main, R.id.vp2_nearby, 0), id)));
        }
        UserHomePageActivity page = profile("10001");
        // On the profile page, follow, gift, chat and the more menu are refused the same way.
        for (int id : new int[]{R.id.rl_xindong, R.id.li_liwu, R.id.li_chat, R.id.img_more}) {
            assertEquals(NOT_CERTIFIED, toastOf(() -> tap(page, id)));
        }
        // No follow or like by this user reached the server.
        assertTrue(server.store().follows.keySet().stream().noneMatch(k -> k.startsWith(me.id + ">")));
        assertTrue(server.store().likes.keySet().stream().noneMatch(k -> k.startsWith(me.id + ">")));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void giftChecks() {
        // no balance: recharge instead
        member("13700000011", true, 2, 0);
        MainActivity main = home(36.62, 114.53);
        // A balance of zero is refused with a toast, and the recharge screen is started.
        assertEquals("余额不足", toastOf(() -> giveGift(card(main, R.id.vp2_nearby, 0), R.id.img_gift, 0, "1")));
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // from the profile page: a price above the balance and no gift chosen are refused, nothing is taken
        Store.User me = member("13700000012", true, 2, 0);
        me.money = new BigDecimal("5");
        UserHomePageActivity page = profile("10001");
        View root = page.getWindow().getDecorView();
        // The profile's balance arrives asynchronously, so the gift list is opened and closed
        // until it shows 5.00.
        settle(() -> {
            View pop = openGifts(root, R.id.li_liwu);
            popup().dismiss();
            return text(pop, R.id.tv_jinbi_num).equals("5.00");
        });
        // The gift at position 2 costs more than the balance of 5.
        assertEquals("余额不足", toastOf(() -> giveGift(root, R.id.li_liwu, 2, "1")));
        // No gift selected is refused before sending.
        assertEquals("请选择礼物", toastOf(() -> giveGift(root, R.id.li_liwu, -1, "1")));
        assertNull(shadowOf(page).getNextStartedActivity());
        // Neither refusal took anything from the balance.
        assertEquals(0, me.money.compareTo(new BigDecimal("5")));
        // enough: five roses take the balance, and the profile's gift wall shows them
        assertEquals("赠送成功", toastOf(() -> giveGift(root, R.id.li_liwu, 0, "5")));
        assertEquals(0, me.money.signum());
        RecyclerView gifts = page.findViewById(R.id.rly_his_gift);
        // The gift wall reloads and shows that gift as its first row.
        settle(() -> gifts.getAdapter().getItemCount() > 0 && text(row(gifts, 0), R.id.tv_name).equals("玫瑰"));
        assertEquals("x5", text(row(gifts, 0), R.id.tv_price));
        // a profile that did not load (the member is gone): the tap asks again instead of opening the list
        UserHomePageActivity gone = Robolectric.buildActivity(UserHomePageActivity.class, new Intent().putExtra("user_id", "99999")).setup().get();
        // With no profile data, tapping the gift entry shows a retry toast instead of opening the
        // list.
        assertEquals("数据异常，请稍后重试", toastOf(() -> tap(gone, R.id.li_liwu)));
        // a male viewer without VIP is offered VIP instead
        member("13700000013", true, 1, 0);
        UserHomePageActivity page2 = profile("10001");
        assertEquals("请先开通会员", toastOf(() -> tap(page2, R.id.li_liwu)));
        // A male viewer without VIP is shown the VIP popup instead of the gift list.
        settle(() -> popup() instanceof OpenVipPopup);
    }

    @Test
    public void searchFilters() {
        member("13700000014", true, 2, 0);
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // text: nickname, ID or phone
        assertEquals(List.of("小雨"), find(s, "小雨"));
        assertEquals(List.of("晓晴"), find(s, "10003"));
        assertEquals(List.of("阿杰"), find(s, "13900000002"));
        // a range (partner height 160-170cm), then an exact value on top (大专)
        pick(s, R.id.tv_height, 1);
        assertEquals("160-170cm", text(s, R.id.tv_height));
        // An empty text with only the height range finds two members.
        assertEquals(List.of("小雨", "晓晴"), find(s, ""));
        pick(s, R.id.tv_education, 1);
        // Filters add up: an education value on top of the range narrows the result to one.
        assertEquals(List.of("晓晴"), find(s, ""));
        // nobody matches
        pick(s, R.id.tv_education, 4);
        // A combination nobody matches gives no rows and the no-data toast.
        assertEquals(List.of(), find(s, ""));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }
}
