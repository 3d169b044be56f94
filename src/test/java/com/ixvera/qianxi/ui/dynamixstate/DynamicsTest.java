/*
 * Drives the dynamics screens end to end under Robolectric against the stub server. Helpers create
 * members, then post, comment and follow through the same HTTP endpoints the app calls. Each test
 * then opens the feed, the details page, the my-posts page or a member's page, and checks both the
 * rendered rows and the server's Store. Row lookups lay out the whole RecyclerView first so every
 * position has a view, and clicks idle the main looper so posted work runs before the asserts. The
 * Store is reached through the shared server, so helpers read the newest ids from its maps right
 * after each call.
 */
package com.ixvera.qianxi.ui.dynamixstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.ui.MainActivity;
import com.ixvera.qianxi.ui.dynamixstate.activity.DynamicDetailsActivity;
import com.ixvera.qianxi.ui.dynamixstate.adapter.CommentAdapter;
import com.ixvera.qianxi.ui.dynamixstate.adapter.DynamicStateAdapter;
import com.ixvera.qianxi.ui.dynamixstate.bean.CommentListBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicStateBean.DetaBeans.DataBean;
import com.ixvera.qianxi.ui.dynamixstate.fragment.UserDynamicStateFragment;
import com.ixvera.qianxi.ui.home.activity.UserHomePageActivity;
import com.ixvera.qianxi.ui.home.fragment.UserMakingFriendsFragment;
import com.ixvera.qianxi.ui.mine.activity.MyPublishActivity;
import com.ixvera.qianxi.ui.mine.adapter.TypeItemAdapter;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

/**
 * Each test logs in its own users with mobile numbers no other test uses, so follow, like and
 * comment keys built from user ids stay apart.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest extends AppTest {

    /** Logs in a fresh, certified user. */
    public static Store.User certified(String mobile) {
        // logIn returns the server-side record, and isCert on it is what the stub server holds for
        // this user.
        Store.User me = logIn(mobile);
        me.isCert = "1";
        // The app keeps its own cached UserInfo and checks certification there before calling the
        // server, so both copies are set to "1".
        AccountManger.getInstance().getUserInfo().setIs_cert("1");
        return me;
    }

    /** Another member, who calls the server the way the app does. */
    static Store.User member(String mobile, int sex) {
        Store.User u = server.store().createUser(mobile);
        // The nickname ends with the digits after the seventh character of the mobile, e.g. a
        // mobile ending in 0802 gives a nickname ending in "0802".
        u.nickname = "会员" + mobile.substring(7);
        u.sex = sex;
        // The token issued here is the one answer sends in its "token" header.
        server.store().issueToken(u);
        return u;
    }

    /** Calls an endpoint as that user ("k", "v", ...) and returns the answer. */
    static String answer(Store.User u, String id, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are consumed two at a time as key then value; an odd count reaches kv[i + 1]
        // past the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // Each call is a form POST to the stub server's base URL plus the endpoint id, made as
        // that user through the token header.
        Request request = new Request.Builder().url(server.baseUrl() + id).header("token", u.token).post(form.build()).build();
        // The request runs synchronously on a fresh client and the raw body is returned unparsed,
        // so callers either check its prefix or search it for a message.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    static void call(Store.User u, String id, String... kv) throws Exception {
        String answer = answer(u, id, kv);
        // Success means the JSON body begins with a code of 1; the body itself is the assert
        // message, so a refusal shows the server's reply.
        assertTrue(answer, answer.startsWith("{\"code\":1"));
    }

    /** Publishes a dynamic as that user and returns its aid. */
    static String post(Store.User u, String content, String type, String images) throws Exception {
        // In these tests type "1" goes with picture URLs and type "2" with a video URL, and
        // several images are joined by commas in one string.
        call(u, "63184627dff0e", "type", type, "content", content, "image", images, "address", "杭州");
        // The new aid is taken to be the largest key in posts once the call returns, e.g. keys {3,
        // 7, 12} give "12"; this holds only while no other post is created in between.
        return "" + server.store().posts.keySet().stream().mapToInt(Integer::intValue).max().getAsInt();
    }

    static void comment(Store.User u, String aid, String content, Object evalId) throws Exception {
        // An evalId of 0 makes a top-level comment, while an existing comment id makes a reply to
        // that comment; the Object is turned into a string, so an int can be passed.
        call(u, "63184c4e4ea9e", "activity_id", aid, "eval_id", "" + evalId, "content", content);
    }

    /** The row at a position, the whole list laid out. */
    public static View row(RecyclerView list, int position) {
        // Exact width with an unspecified height lets the list lay out every row instead of only
        // one screen's worth; otherwise findViewByPosition returns null for rows below the fold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The list is laid out at its measured height, so all rows are attached once measuring is
        // done.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    static List<DataBean> rows(RecyclerView list) {
        // Works only on lists whose adapter is a DynamicStateAdapter; getData gives the beans in
        // row order.
        return ((DynamicStateAdapter) list.getAdapter()).getData();
    }

    static <T> int indexOf(List<T> items, Predicate<T> which) {
        // The first matching item is found, then its position is taken with indexOf, which uses
        // equals; get() throws NoSuchElementException when nothing matches.
        return items.indexOf(items.stream().filter(which).findFirst().get());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int icon(View root, int id) {
        // Reads, through the drawable's shadow, the resource id the ImageView's drawable was
        // created from, so tests compare icons by their R.mipmap ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static void click(Activity a, int id) {
        // Searching from the decor view finds an id anywhere in the window, including inside
        // fragments.
        click(a.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the assert after a click sees
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View popup() {
        // Always the newest popup shown anywhere in the application; callers assume one is
        // showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The main screen on its dynamics tab, with the "nearby" list loaded. */
    public static RecyclerView feed() {
        // setup() runs the activity through create, start and resume, so its first requests go out
        // here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.li_dynamic_state);
        // list() unwraps the RecyclerView from the custom refresh view holding the nearby list.
        RecyclerView near = list(main.findViewById(R.id.rly_dynamic_state));
        // The caller gets the list only once the first page has arrived.
        waitUntil(() -> near.getAdapter().getItemCount() > 0);
        return near;
    }

    @Test
    public void browsesFeedTabsAndFollowsAuthor() throws Exception {
        Store.User me = certified("13800000801");
        me.sex = 1;
        Store.User man = member("13800000802", 1);
        // Eleven posts by one member, together with any seeded posts, give more than one page, so
        // load-more has rows to add.
        for (int i = 1; i <= 11; i++) post(man, "男士动态" + i, "1", "http://x/" + i + ".png");
        RecyclerView near = feed();
        Activity main = (Activity) near.getContext();
        // The total counts every post in the Store, seeded ones included, so the expected counts
        // below are capped by it.
        int total = server.store().posts.size();
        // The first page holds ten rows.
        waitUntil(() -> near.getAdapter().getItemCount() == 10);
        ((CustomRecyclerView) main.findViewById(R.id.rly_dynamic_state)).getRefreshView().autoLoadMore();
        // Load-more appends the second page, up to twenty rows in all, e.g. with 14 posts the list
        // reaches 14.
        waitUntil(() -> near.getAdapter().getItemCount() == Math.min(20, total));

        int at = indexOf(rows(near), d -> d.getUser_id().equals(man.id));
        click(row(near, at), R.id.rl_xindong);
        waitUntil(() -> "心动成功".equals(ShadowToast.getTextOfLatestToast()));
        // Follows are keyed "follower>followed" in the Store.
        assertTrue(server.store().follows.containsKey(me.id + ">" + man.id));
        // the follow reloads page one, which replaces the list
        waitUntil(() -> rows(near).stream().anyMatch(d -> d.getUser_id().equals(man.id) && "1".equals(d.getIs_follow())));
        // After the reload the list is back to a single page, so the appended second page is gone.
        assertEquals(Math.min(10, total), near.getAdapter().getItemCount());
        // Distinct aids equal to the row count mean the reload left no duplicated rows.
        assertEquals(Math.min(10, total), rows(near).stream().map(DataBean::getAid).distinct().count());
        // The row is looked up again because the reload rebuilt the list and positions may have
        // changed.
        assertEquals("已心动", text(row(near, indexOf(rows(near), d -> d.getUser_id().equals(man.id))), R.id.tv_xin));

        // 心动: the dynamics of followed members; 异性: of the other sex
        click(main, R.id.tv_xindong);
        RecyclerView hearts = list(main.findViewById(R.id.rly_dynamic_state_xd));
        // This user follows only the one member, who has eleven posts, so the hearts tab fills a
        // whole page with his posts alone.
        waitUntil(() -> hearts.getAdapter().getItemCount() == 10 && rows(hearts).stream().allMatch(d -> d.getUser_id().equals(man.id)));
        click(main, R.id.tv_yiixng);
        RecyclerView other = list(main.findViewById(R.id.rly_dynamic_state_yx));
        waitUntil(() -> rows(other).stream().anyMatch(d -> d.getUser_nickname().equals("小雨")));
        // The user was set to sex 1, so the other-sex tab must hold no row with sex "1"; waiting
        // for a seeded member's row first makes sure the tab has loaded.
        assertTrue(rows(other).stream().noneMatch(d -> d.getSex().equals("1")));
    }

    /** A tab's answer that comes after the user has switched tabs fills its own list. */
    @Test
    public void lateAnswerFillsTheTabThatAskedForIt() throws Exception {
        certified("13800000891");
        RecyclerView near = feed();
        Activity main = (Activity) near.getContext();
        SmartRefreshLayout nearLayout = ((CustomRecyclerView) main.findViewById(R.id.rly_dynamic_state)).getRefreshView();
        SmartRefreshLayout heartsLayout = ((CustomRecyclerView) main.findViewById(R.id.rly_dynamic_state_xd)).getRefreshView();
        // Holding the Store's monitor keeps the stub server from answering, so both tabs' requests
        // are in flight before either reply arrives.
        synchronized (server.store()) { // the server answers neither tab until both have asked
            nearLayout.autoRefresh();
            // Looper time passes so the refresh request is actually sent before the tab switch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(main, R.id.tv_xindong);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Once the lock is released both answers arrive; neither layout may still be refreshing.
        waitUntil(() -> nearLayout.getState() != RefreshState.Refreshing && heartsLayout.getState() != RefreshState.Refreshing);
        assertTrue(near.getAdapter().getItemCount() > 0);
        // this user follows no one
        assertEquals(0, list(main.findViewById(R.id.rly_dynamic_state_xd)).getAdapter().getItemCount());
    }

    /** Opens a dynamic by tapping its card in the feed; returns the details screen's window. */
    static View open(String aid) {
        RecyclerView near = feed();
        // The row must already be on the first page of the feed, or indexOf throws.
        click(row(near, indexOf(rows(near), d -> d.getAid().equals(aid))), R.id.li_layout);
        // Robolectric records the started intent instead of launching it, so the details activity
        // is built from that intent by hand.
        Intent intent = shadowOf((Activity) near.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void opensDynamicWithPicturesCommentsAndReplies() throws Exception {
        certified("13800000811");
        Store.User author = member("13800000812", 2), fan = member("13800000813", 1);
        // Three comma-separated images should give a banner of three pages.
        String aid = post(author, "今天去了西湖", "1", "http://x/a.png,http://x/b.png,http://x/c.png");
        comment(fan, aid, "真好看", 0);
        // The fan's comment is the newest one, so the largest comment key is its id.
        int top = server.store().comments.keySet().stream().mapToInt(Integer::intValue).max().getAsInt();
        // The author replies to the fan's top-level comment.
        comment(author, aid, "谢谢", top);
        // The test takes top + 1 as the id of the author's reply, so this is a reply to that
        // reply.
        comment(fan, aid, "不客气", top + 1);
        // The details page is then expected to show a count of 1 in tv_diaizan_count.
        call(fan, "6315cb00c6c01", "activity_id", aid, "type", "1", "state", "1");

        View page = open(aid);
        waitUntil(() -> text(page, R.id.tv_user_name).equals(author.nickname));
        assertEquals("今天去了西湖", text(page, R.id.tv_issue_magess));
        assertEquals("杭州", text(page, R.id.tv_address));
        assertEquals("1", text(page, R.id.tv_diaizan_count));
        // The header total counts replies too: one top-level comment plus two replies give 3,
        // while the comment list itself has a single row.
        assertEquals("所有评论·3", text(page, R.id.tv_all_comment));
        assertEquals(3, ((com.youth.banner.Banner) page.findViewById(R.id.banner_layout)).getRealCount());
        RecyclerView comments = list(page.findViewById(R.id.rly_all_comment));
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("真好看", text(row(comments, 0), R.id.tv_comment));
        // The view-all label counts both replies of the one top-level comment.
        assertEquals("查看全部2条评论", text(row(comments, 0), R.id.tv_all));
        click(row(comments, 0), R.id.tv_all);
        RecyclerView replies = row(comments, 0).findViewById(R.id.rly_child_comment);
        // Tapping view-all makes the nested reply list visible inside the same row.
        assertEquals(View.VISIBLE, replies.getVisibility());
        assertEquals("谢谢", text(row(replies, 0), R.id.tv_comment));
        // The author tag shows on the reply written by the post's author.
        assertEquals(View.VISIBLE, row(replies, 0).findViewById(R.id.tv_author).getVisibility());
        // The second reply answers the author, so its reply-to name field holds the author's
        // nickname.
        assertEquals(author.nickname, text(row(replies, 1), R.id.tv_hf2_user_name));

        // A video post opened directly by aid and user_id, without going through the feed.
        Intent intent = new Intent().putExtra("aid", post(author, "一段视频", "2", "http://x/v.mp4")).putExtra("user_id", author.id);
        cn.jzvd.JzvdStd player = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get().findViewById(R.id.jzvideo);
        waitUntil(() -> player.getVisibility() == View.VISIBLE);
        assertEquals("http://x/v.mp4", player.jzDataSource.getCurrentUrl());
    }

    /** Also the like toggle both ways and the certification a like needs. */
    @Test
    public void likesAndCollectsDynamicAndComment() throws Exception {
        // Logged in without the certified helper, so certification is controlled through the app's
        // cache alone.
        Store.User me = logIn("13800000821");
        Store.User author = member("13800000822", 2);
        String aid = post(author, "点赞我", "1", "http://x/z.png");
        comment(author, aid, "沙发", 0);
        int top = server.store().comments.keySet().stream().mapToInt(Integer::intValue).max().getAsInt();
        comment(author, aid, "谢谢", top);
        // With the cache at "0" the like is refused in the app with a toast, before any like is
        // stored.
        AccountManger.getInstance().getUserInfo().setIs_cert("0");
        View page = open(aid);
        waitUntil(() -> text(page, R.id.tv_diaizan_count).equals("0"));
        click(page, R.id.ll_zan);
        assertEquals("暂未实名认证，请先认证", ShadowToast.getTextOfLatestToast());

        AccountManger.getInstance().getUserInfo().setIs_cert("1");
        // Indexed by 1 - n: once liked (n = 1) the first icon shows, once unliked (n = 0) the
        // second.
        int[] likeIcons = {R.mipmap.icon_xindong_count, R.mipmap.icon_xin_xiao};
        // The same button is tapped twice, so the like goes on and then off.
        for (int n : new int[]{1, 0}) {
            click(page, R.id.ll_zan);
            waitUntil(() -> text(page, R.id.tv_diaizan_count).equals("" + n));
            assertEquals(likeIcons[1 - n], icon(page, R.id.img_xin_z));
            // A dynamic's like is stored under "user>d:aid".
            assertEquals(n == 1, server.store().likes.containsKey(me.id + ">d:" + aid));
        }

        // Indexed by n: collected (n = 1) shows the first icon, uncollected (n = 0) the second.
        int[] starIcons = {R.mipmap.icon_xingxing_black, R.mipmap.icon_collect};
        for (int n : new int[]{1, 0}) {
            click(page, R.id.ll_collect);
            waitUntil(() -> (n == 1 ? "收藏成功" : "取消收藏").equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("" + n, text(page, R.id.tv_shoucang_count));
            assertEquals(starIcons[n], icon(page, R.id.img_shoucang));
            // The Store's collects for this user go from one to none as the toggle flips back.
            assertEquals(n, server.store().collects.stream().filter(c -> c.userId.equals(me.id)).count());
        }

        RecyclerView comments = list(page.findViewById(R.id.rly_all_comment));
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        int[] thumbIcons = {R.mipmap.icon_user_dianzan, R.mipmap.ic_zan_yes};
        for (int n : new int[]{1, 0}) {
            click(row(comments, 0), R.id.rl_comment_dianzan);
            // The count and icon are checked right after the click, so the row updates before the
            // server answers; the server side is waited on just after.
            assertEquals("" + n, text(row(comments, 0), R.id.tv_danzan_count));
            assertEquals(thumbIcons[n], icon(row(comments, 0), R.id.img_comment_dianzan));
            // Comment likes are stored under "user>c:commentId", and the key count follows the
            // toggle.
            waitUntil(() -> server.store().likes.keySet().stream().filter(k -> k.startsWith(me.id + ">c:")).count() == n);
        }
        // a reply: the server keeps the like that the row shows
        click(row(comments, 0), R.id.tv_all);
        // The first reply of the expanded list is the author's reply, whose comment id is top + 1.
        RecyclerView replies = row(comments, 0).findViewById(R.id.rly_child_comment);
        for (int n : new int[]{1, 0}) {
            click(row(replies, 0), R.id.rl_comment_dianzan);
            assertEquals("" + n, text(row(replies, 0), R.id.tv_danzan_count));
            // The reply's like is stored under its own comment id, as the row showed.
            waitUntil(() -> server.store().likes.containsKey(me.id + ">c:" + (top + 1)) == (n == 1));
        }
    }

    /** Rows scrolled into reuse tag only the author's comments, and show no view-all label without replies. */
    @Test
    public void commentRowsTagOnlyAuthorAndLabelOnlyReplies() throws Exception {
        certified("13800000861");
        Store.User author = member("13800000862", 2), fan = member("13800000863", 1);
        String aid = post(author, "楼主在此", "1", "http://x/t.png");
        // Twelve top-level comments, only the first by the author, so one row carries the author
        // tag.
        for (int i = 0; i < 12; i++) comment(i == 0 ? author : fan, aid, "评论" + i, 0);
        Intent intent = new Intent().putExtra("aid", aid).putExtra("user_id", author.id);
        View page = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        RecyclerView comments = list(page.findViewById(R.id.rly_all_comment));
        waitUntil(() -> comments.getAdapter().getItemCount() == 12);
        List<CommentListBean.DataBean> data = ((CommentAdapter) comments.getAdapter()).getData();
        // A fixed height of 300 shows only a few rows at a time, so scrolling makes the list reuse
        // row holders.
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 1080, 300);
        // Twenty scroll steps of 100 pixels run the list to its end, binding recycled rows again
        // and again.
        for (int step = 0; step < 20; step++) {
            comments.scrollBy(0, 100);
            for (int i = 0; i < comments.getChildCount(); i++) {
                View row = comments.getChildAt(i);
                // Each attached row is matched to its bean through its adapter position, so a tag
                // left over from an earlier binding is caught.
                boolean mine = data.get(comments.getChildAdapterPosition(row)).getUser_id().equals(author.id);
                assertEquals(mine ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_author).getVisibility());
                // None of these comments has a reply, so the view-all label must stay gone on
                // every bound row.
                assertEquals(View.GONE, row.findViewById(R.id.tv_all).getVisibility());
            }
        }
    }

    /** Sends text through the comment popup that is showing. */
    static void send(String content) {
        ((TextView) popup().findViewById(R.id.et_comment)).setText(content);
        // The popup is looked up again for the tap, since the latest popup is the one that is
        // showing.
        click(popup(), R.id.tv_send);
    }

    @Test
    public void commentsRepliesAndRepliesToReplies() throws Exception {
        Store.User me = certified("13800000831");
        String aid = post(member("13800000832", 2), "评论我", "1", "http://x/p.png");
        View page = open(aid);
        RecyclerView comments = list(page.findViewById(R.id.rly_all_comment));
        // With no comments yet the page shows its empty hint.
        waitUntil(() -> page.findViewById(R.id.tv_zanwu).getVisibility() == View.VISIBLE);

        click(page, R.id.ed_input_comment);
        // The input box opens the comment popup, so this comment goes on the dynamic itself.
        send("第一条");
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("第一条", text(row(comments, 0), R.id.tv_comment));

        click(row(comments, 0), R.id.tv_huifu);
        // A reply to the top comment shows up as a view-all label, not as a new row.
        send("回复一");
        waitUntil(() -> text(row(comments, 0), R.id.tv_all).equals("查看全部1条评论"));
        click(row(comments, 0), R.id.tv_all);
        // The reply's own reply button opens the popup again, this time for a reply to that reply.
        click(row(row(comments, 0).findViewById(R.id.rly_child_comment), 0), R.id.tv_huifu);
        send("回复二");
        // The header total counts the top comment and both replies.
        waitUntil(() -> text(page, R.id.tv_all_comment).equals("所有评论·3"));
        waitUntil(() -> text(row(comments, 0), R.id.tv_all).equals("查看全部2条评论"));
        // The asserts expect the values in the order they were made: top comment, reply, reply to
        // the reply.
        Store.Comment[] made = server.store().comments.values().stream().filter(c -> aid.equals("" + c.postId)).toArray(Store.Comment[]::new);
        assertEquals(made[0].id, made[1].parentId);
        // A reply to a reply takes that reply as its parent.
        assertEquals(made[1].id, made[2].parentId);
        // Its top id still points to the top-level comment, which keeps both replies under one
        // row.
        assertEquals(made[0].id, made[2].topId);
        assertTrue(me.id.equals(made[2].userId) && "回复二".equals(made[2].content));

        // a reply popup closed unsent: the input box still comments on the dynamic
        click(row(comments, 0), R.id.tv_huifu);
        // Closing the reply popup without sending must not leave the page in reply mode.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(page, R.id.ed_input_comment);
        send("第二条");
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        // The new text lands as a second top-level row, not as a reply.
        assertEquals("第二条", text(row(comments, 1), R.id.tv_comment));
    }

    /** The comment list has no load listener: a pull-up ends at once, and a new comment's reload replaces the list. */
    @Test
    public void newCommentAfterPullUpListsEachCommentOnce() throws Exception {
        certified("13800000851");
        Store.User author = member("13800000852", 2);
        String aid = post(author, "热门", "1", "http://x/h.png");
        // Ten comments fill what the page loads at first.
        for (int i = 1; i <= 10; i++) comment(author, aid, "评论" + i, 0);
        View page = open(aid);
        RecyclerView comments = list(page.findViewById(R.id.rly_all_comment));
        waitUntil(() -> comments.getAdapter().getItemCount() == 10);
        SmartRefreshLayout layout = ((CustomRecyclerView) page.findViewById(R.id.rly_all_comment)).getRefreshView();
        layout.autoLoadMore();
        // With no load listener the pull-up has nothing to wait for, so within two seconds the
        // layout is back at None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, layout.getState());

        click(page, R.id.ed_input_comment);
        send("第十一条");
        waitUntil(() -> text(page, R.id.tv_all_comment).equals("所有评论·11"));
        // The wait stops at 11 or more, so an appended page on top of the reload would show as a
        // count above 11.
        waitUntil(() -> comments.getAdapter().getItemCount() >= 11);
        assertEquals(11, comments.getAdapter().getItemCount());
    }

    @Test
    public void deletesOwnDynamicAndCardFromMyPosts() throws Exception {
        Store.User me = certified("13800000841");
        String dynamic = post(me, "我的动态", "1", "http://x/m.png");
        // The server's cards map then holds this user's new card.
        call(me, "63180b037afdf", "image", "http://x/card.png", "address", "杭州");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.li_min);
        RecyclerView entries = main.findViewById(R.id.rly_type_item);
        waitUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() > 0);
        // The my-posts entry is found by its title in the type list, not by a fixed position.
        click(row(entries, indexOf(((TypeItemAdapter) entries.getAdapter()).getData(), b -> b.getTypeName().equals("我的发布"))), R.id.rl_item);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Looper time lets the publish screen make its first request.
        MyPublishActivity mine = Robolectric.buildActivity(MyPublishActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The first list in fl_publish_content holds the cards.
        RecyclerView cards = list(mine.findViewById(R.id.fl_publish_content));
        waitUntil(() -> cards.getAdapter().getItemCount() == 1);
        click(row(cards, 0), R.id.iv_delete);
        waitUntil(() -> cards.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // No card of this user is left on the server.
        assertTrue(server.store().cards.values().stream().noneMatch(c -> c.userId.equals(me.id)));

        click(mine, R.id.tv_publish_dynamic);
        // After switching tabs the dynamics list is the second child of fl_publish_content.
        RecyclerView dynamics = list(((ViewGroup) mine.findViewById(R.id.fl_publish_content)).getChildAt(1));
        waitUntil(() -> dynamics.getAdapter().getItemCount() == 1);
        click(row(dynamics, 0), R.id.img_more);
        // On the user's own dynamic the rl_report item of the more popup deletes it, as the checks
        // below show.
        click(popup(), R.id.rl_report);
        waitUntil(() -> dynamics.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.store().posts.containsKey(Integer.parseInt(dynamic)));
    }

    /** The system recreates a member's dynamics page: it shows that member's list and offers report, not delete. */
    @Test
    public void userDynamicsSurviveRecreation() throws Exception {
        certified("13800000871");
        Store.User other = member("13800000872", 2);
        post(other, "重建之后", "1", "http://x/r.png");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserDynamicStateFragment.getInstance(1, 0, other.id, "2")).commitNow();
        // Recreating the activity rebuilds the fragment from its saved state, so the member id
        // must survive through its arguments.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView dynamics = list(host.get().getSupportFragmentManager().getFragments().get(0).getView());
        waitUntil(() -> dynamics.getAdapter().getItemCount() == 1);
        assertEquals("重建之后", text(row(dynamics, 0), R.id.tv_user_issue_magess));
        click(row(dynamics, 0), R.id.img_more);
        // Someone else's dynamic offers report, shown as the popup's title, rather than delete.
        assertEquals("举报", text(popup(), R.id.tv_title));
    }

    @Test
    public void deletesOnlyOwnPosts() throws Exception {
        Store.User me = certified("13800000881");
        Store.User other = member("13800000882", 2);
        String theirs = post(other, "别人的动态", "1", "http://x/o.png");
        call(other, "63180b037afdf", "image", "http://x/o.png", "address", "杭州");
        Intent intent = new Intent().putExtra("user_id", other.id);
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Sorting puts the dynamics fragment first and the card fragment second, whatever order
        // the fragment manager holds them in.
        View[] tabs = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserDynamicStateFragment
                || f instanceof UserMakingFriendsFragment).sorted((f, g) -> f instanceof UserDynamicStateFragment ? -1 : 1).map(f -> f.getView()).toArray(View[]::new);
        RecyclerView dynamics = list(tabs[0]), cards = list(tabs[1]);
        waitUntil(() -> dynamics.getAdapter().getItemCount() == 1 && cards.getAdapter().getItemCount() == 1);
        // another member's lists offer no delete: the card has none, the more icon reports
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.iv_delete).getVisibility());
        click(row(dynamics, 0), R.id.img_more);
        assertEquals("举报", text(popup(), R.id.tv_title));
        int card = server.store().cards.values().stream().filter(c -> c.userId.equals(other.id)).findFirst().get().id;
        // Calling the delete endpoints directly as this user is refused with the server's message
        // for a dynamic.
        assertTrue(answer(me, "6315c6c2eab05", "aid", theirs).contains("只能删除自己的动态"));
        // A card is refused the same way, with its own message.
        assertTrue(answer(me, "631810f99d198", "meet_id", "" + card).contains("只能删除自己发布的内容"));
        // Both the dynamic and the card are still in the Store after the refusals.
        assertTrue(server.store().posts.containsKey(Integer.parseInt(theirs)) && server.store().cards.containsKey(card));
    }
}
