// Stand-in for the app's backend: message centre (notices, fans, follows, comments and likes on my posts, unread counts).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

class MessageApi {

    static final int[] TYPES = {1, 3, 4, 5, 6};

    static void register(StubServer s) {
        Store st = s.store();

        // per message type: unread count (events newer than the list last opened) and the newest text
        s.route("5d67ac9454d53", r -> {
            Store.User me = r.user();
            List<Object> out = new ArrayList<>();
            for (int t : TYPES) {
                List<Map<String, Object>> rows = rows(st, me, t);
                int seen = st.read.getOrDefault(me.id + "#" + t, 0);
                out.add(obj("msgType", t, "newMsg", rows.isEmpty() ? "" : rows.get(0).get("text"),
                        "num", (int) rows.stream().filter(m -> (int) m.get("id") >= seen).count()));
            }
            return out;
        });

        // one type's list, newest first (1 notices, 3 fans, 4 members I follow, 5 comments to me, 6 likes to me); opening it reads it
        s.route("5cc56966e9287", r -> {
            Store.User me = r.user();
            int t = r.num("msgtype", 0);
            if (t != 1 && (t < 3 || t > 6)) throw refuse("消息类型错误");
            st.read.put(me.id + "#" + t, st.nextId);
            return r.page(rows(st, me, t));
        });

        // one notice
        s.route("65090a722e5c7", r -> {
            Store.User me = r.user();
            for (Store.Notice n : st.notices) {
                if (String.valueOf(n.id).equals(r.get("msg_id")) && (n.userId == null || n.userId.equals(me.id))) return notice(n);
            }
            throw refuse("消息不存在");
        });
    }

    /** The rows of a message type, newest first; each carries its event number as id and its summary as text. */
    static List<Map<String, Object>> rows(Store st, Store.User me, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (type == 1) {
            for (Store.Notice n : st.notices) if (n.userId == null || n.userId.equals(me.id)) out.add(0, notice(n));
        } else if (type == 3 || type == 4) {
            for (Map.Entry<String, Integer> f : st.follows.entrySet()) {
                String[] ab = f.getKey().split(">");
                if (!ab[type == 3 ? 1 : 0].equals(me.id)) continue;
                Store.User u = st.users.get(ab[type == 3 ? 0 : 1]);
                out.add(0, obj("id", f.getValue(), "user_id", u.id, "user_nickname", u.nickname, "head_img", u.headImg,
                        "city", AccountApi.city(u), "age", AccountApi.age(st, u.birthday), "sex", String.valueOf(u.sex),
                        "vip", String.valueOf(u.vip), "is_cert", u.isCert, "is_follow", st.follows(me.id, u.id) ? "1" : "0",
                        "text", type == 3 ? u.nickname + "对你心动了" : "你对" + u.nickname + "心动了"));
            }
        } else if (type == 5) {
            for (Store.Comment c : st.comments.values()) {
                Store.Comment parent = st.comments.get(c.parentId);
                boolean mine = st.posts.get(c.postId).userId.equals(me.id) || parent != null && parent.userId.equals(me.id);
                if (mine && !c.userId.equals(me.id)) out.add(0, act(st, c.id, c.userId, st.posts.get(c.postId), c.content));
            }
        } else {
            for (Map.Entry<String, Integer> l : st.likes.entrySet()) {
                String[] who = l.getKey().split(">"), what = who[1].split(":");
                if (who[0].equals(me.id) || what[0].equals("m")) continue;
                Store.Comment c = what[0].equals("c") ? st.comments.get(Integer.parseInt(what[1])) : null;
                Store.Post p = st.posts.get(c == null ? Integer.parseInt(what[1]) : c.postId);
                if ((c == null ? p.userId : c.userId).equals(me.id)) {
                    out.add(0, act(st, l.getValue(), who[0], p, c == null ? "赞了你的动态" : "赞了你的评论"));
                }
            }
        }
        return out;
    }

    static Map<String, Object> notice(Store.Notice n) {
        return obj("id", n.id, "title", n.title, "content", n.content, "create_time", n.createTime, "time", n.createTime, "text", n.title);
    }

    /** A comment or like by another member on my dynamic or comment. */
    static Map<String, Object> act(Store st, int id, String actorId, Store.Post p, String content) {
        Store.User a = st.users.get(actorId);
        return obj("id", id, "user_id", p.userId, "user_nickname", a.nickname, "head_img", a.headImg, "sex", String.valueOf(a.sex),
                "content", content, "time", st.times.get(id), "create_time", st.times.get(id), "act_content", p.content,
                "image", p.images.isEmpty() ? "" : p.type == 1 ? p.images.get(0) : p.videoImg, "source_id", String.valueOf(p.id),
                "give_number", String.valueOf(st.likeCount("d:" + p.id)), "comment_number", String.valueOf(DynamicApi.commentCount(st, p)),
                "text", a.nickname + (content.startsWith("赞了") ? content : "评论了你：" + content));
    }
}
