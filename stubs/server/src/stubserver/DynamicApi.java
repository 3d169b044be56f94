// Stand-in for the app's backend: dynamics (feed, detail, two-level comments, likes, collects, publish, delete).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

class DynamicApi {

    static void register(StubServer s) {
        Store st = s.store();

        // the feed: state 1 nearest first, 2 authors I follow, 3 the other sex; newest first otherwise
        s.route("6315640fd8c06", r -> {
            Store.User me = r.user();
            HomeApi.locate(r, me);
            String state = r.get("state", "1");
            List<Store.Post> all = new ArrayList<>(st.posts.values());
            Collections.reverse(all);
            all.removeIf(p -> state.equals("2") && !st.follows(me.id, p.userId) || state.equals("3") && st.users.get(p.userId).sex == me.sex);
            if (state.equals("1")) all.sort(Comparator.comparingDouble(p -> HomeApi.km(st, me, p.userId, p.lat, p.lng)));
            List<Object> rows = new ArrayList<>();
            for (Store.Post p : all) rows.add(row(st, me, p));
            return r.page(rows);
        });

        // one member's dynamics, newest first
        s.route("6318614c79d54", r -> {
            Store.User me = r.user();
            String uid = r.get("user_id", me.id);
            List<Object> rows = new ArrayList<>();
            for (Store.Post p : st.posts.values()) if (p.userId.equals(uid)) rows.add(0, row(st, me, p));
            return r.page(rows);
        });

        // a dynamic with its counts and my like / collect / follow state
        s.route("631590d6c147f", r -> {
            Store.User me = r.user();
            Store.Post p = post(st, r.num("aid", 0));
            Map<String, Object> d = row(st, me, p);
            d.put("time", p.createTime);
            d.put("video_img", p.videoImg);
            d.put("collect_number", String.valueOf(st.collects.stream().filter(c -> c.postId == p.id).count()));
            d.put("is_collect", collect(st, me, p) == null ? "0" : "1");
            d.put("is_give", st.liked(me, "d:" + p.id) ? "1" : "0");
            return d;
        });

        // comments of a dynamic: top-level ones, each with all its replies in child
        s.route("6315917603dce", r -> {
            Store.User me = r.user();
            Store.Post p = post(st, r.num("activity_id", 0));
            List<Object> rows = new ArrayList<>();
            for (Store.Comment c : st.comments.values()) {
                if (c.postId != p.id || c.topId != 0) continue;
                List<Object> child = new ArrayList<>();
                for (Store.Comment k : st.comments.values()) {
                    if (k.topId != c.id) continue;
                    Map<String, Object> m = comment(st, me, k);
                    m.put("answer_user_nickname", st.users.get(st.comments.get(k.parentId).userId).nickname);
                    child.add(m);
                }
                Map<String, Object> m = comment(st, me, c);
                m.put("child", child);
                rows.add(m);
            }
            return obj("data", rows);
        });

        // comment on a dynamic (eval_id 0) or reply to a comment or reply
        s.route("63184c4e4ea9e", r -> {
            Store.User me = r.user();
            Store.Post p = post(st, r.num("activity_id", 0));
            Store.Comment parent = st.comments.get(r.num("eval_id", 0));
            if (r.num("eval_id", 0) != 0 && (parent == null || parent.postId != p.id)) throw refuse("评论不存在");
            Store.Comment c = new Store.Comment();
            c.content = r.need("content", "请输入评论内容");
            c.id = st.event();
            c.postId = p.id;
            c.userId = me.id;
            c.parentId = parent == null ? 0 : parent.id;
            c.topId = parent == null ? 0 : parent.topId == 0 ? parent.id : parent.topId;
            c.createTime = st.time();
            st.comments.put(c.id, c);
            r.msg = "评论成功";
            return null;
        });

        // like (type 1) or unlike (2) a dynamic (state 1) or a comment (state 2)
        s.route("6315cb00c6c01", r -> {
            Store.User me = r.user();
            int id = r.num("activity_id", 0);
            boolean comment = "2".equals(r.get("state"));
            if (comment ? !st.comments.containsKey(id) : !st.posts.containsKey(id)) throw refuse("内容不存在");
            boolean on = !"2".equals(r.get("type"));
            st.like(me, (comment ? "c:" : "d:") + id, on);
            r.msg = on ? "点赞成功" : "取消点赞成功";
            return null;
        });

        // collect (state 1) or un-collect (0) a dynamic
        s.route("632d5e9dd9fdf", r -> {
            Store.User me = r.user();
            Store.Post p = post(st, r.num("collect_id", 0));
            Store.Collect c = collect(st, me, p);
            boolean on = "1".equals(r.get("state"));
            if (on && c == null) {
                c = new Store.Collect();
                c.id = st.event();
                c.userId = me.id;
                c.postId = p.id;
                c.createTime = st.time();
                st.collects.add(c);
            } else if (!on) {
                st.collects.remove(c);
            }
            r.msg = on ? "收藏成功" : "取消收藏";
            return null;
        });

        // my collection, newest first; aid is the collection record, activity_id the dynamic
        s.route("5d89f2123b6be", r -> {
            Store.User me = r.user();
            List<Object> rows = new ArrayList<>();
            for (Store.Collect c : st.collects) {
                if (!c.userId.equals(me.id)) continue;
                Map<String, Object> m = row(st, me, st.posts.get(c.postId));
                m.put("aid", String.valueOf(c.id));
                m.put("activity_id", String.valueOf(c.postId));
                rows.add(0, m);
            }
            return r.page(rows);
        });

        // delete collection records ("12,34")
        s.route("63525bba6e64d", r -> {
            Store.User me = r.user();
            List<String> ids = Arrays.asList(r.need("aids", "请选择删除内容").split(","));
            st.collects.removeIf(c -> c.userId.equals(me.id) && ids.contains(String.valueOf(c.id)));
            r.msg = "操作成功";
            return null;
        });

        // delete one's own dynamic
        s.route("6315c6c2eab05", r -> {
            Store.User me = r.user();
            Store.Post p = post(st, r.num("aid", 0));
            if (!p.userId.equals(me.id)) throw refuse("只能删除自己的动态");
            st.deletePost(p);
            r.msg = "删除成功";
            return null;
        });

        // publish a dynamic: type 1 pictures (comma-joined), 2 one video
        s.route("63184627dff0e", r -> {
            Store.User me = r.user();
            int type = r.num("type", 1);
            if (type != 1 && type != 2) throw refuse("动态类型错误");
            String content = r.need("content", "请输入动态内容");
            List<String> images = new ArrayList<>(Arrays.asList(r.need("image", "请选择图片或者视频").split(",")));
            images.removeIf(String::isEmpty);
            if (images.isEmpty() || images.size() > (type == 1 ? 9 : 1)) throw refuse(type == 1 ? "最多9张图片" : "只能上传一个视频");
            st.addPost(me, type, content, r.get("address", ""), r.coord("latitude"), r.coord("longitude"), images);
            r.msg = "发布成功";
            return null;
        });
    }

    static Store.Post post(Store st, int id) {
        Store.Post p = st.posts.get(id);
        if (p == null) throw refuse("动态不存在");
        return p;
    }

    static Store.Collect collect(Store st, Store.User me, Store.Post p) {
        for (Store.Collect c : st.collects) if (c.userId.equals(me.id) && c.postId == p.id) return c;
        return null;
    }

    static int commentCount(Store st, Store.Post p) {
        return (int) st.comments.values().stream().filter(c -> c.postId == p.id).count();
    }

    /** A dynamic as the feed, a member's list and the collection show it. */
    static Map<String, Object> row(Store st, Store.User me, Store.Post p) {
        Store.User u = st.users.get(p.userId);
        return obj("aid", String.valueOf(p.id), "user_id", u.id, "user_nickname", u.nickname, "head_img", u.headImg,
                "sex", String.valueOf(u.sex), "create_time", p.createTime, "content", p.content, "address", p.address,
                "type", String.valueOf(p.type), "image", p.images, "give_number", String.valueOf(st.likeCount("d:" + p.id)),
                "comment_number", String.valueOf(commentCount(st, p)), "is_follow", st.follows(me.id, u.id) ? "1" : "0");
    }

    static Map<String, Object> comment(Store st, Store.User me, Store.Comment c) {
        Store.User u = st.users.get(c.userId);
        return obj("aid", String.valueOf(c.id), "user_id", u.id, "user_nickname", u.nickname, "head_img", u.headImg,
                "content", c.content, "time", c.createTime, "give_number", String.valueOf(st.likeCount("c:" + c.id)),
                "is_give", st.liked(me, "c:" + c.id) ? "1" : "0");
    }
}
