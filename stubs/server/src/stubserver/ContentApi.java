// Stand-in for the app's backend: content endpoints (agreement articles, config list from the seed; feedback; app version).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

class ContentApi {

    static void register(StubServer s) {
        Store st = s.store();

        // agreement / rule article by id; the app's beans read name+content, the dialog's bean title+value
        s.route("6313297d98bfb", r -> {
            String id = r.need("id", "缺少文章id");
            JsonObject a = st.article(id);
            if (a == null) throw refuse("文章不存在");
            String name = a.get("name").getAsString(), content = a.get("content").getAsString();
            return obj("id", id, "name", name, "content", content, "title", name, "value", content);
        });

        // config list of {name, value}
        s.route("634619fccdddf", r -> st.configList());

        // my feedback records, newest first, 20 a page (bare list)
        s.route("5cb97ad30ea88", r -> {
            Store.User me = r.user();
            List<Object> rows = new ArrayList<>();
            for (int i = st.feedback.size() - 1; i >= 0; i--) {
                Store.Feedback f = st.feedback.get(i);
                if (f.userId.equals(me.id)) {
                    rows.add(obj("type", f.type, "body", f.body, "contact", f.contact, "thumb", f.thumb, "create_time", f.createTime,
                            "replay", f.replay, "is_replay", f.isReplay));
                }
            }
            r.params.put("list_rows", "20");
            return r.page(rows).get("data");
        });

        // feedback types (seed)
        s.route("5cb97a4e2b1f3", r -> {
            r.user();
            return st.seedList("feedback_types");
        });

        // submit feedback: a type from the list, text, comma-joined picture URLs, contact
        s.route("5cb97c81d0a5e", r -> {
            Store.User me = r.user();
            String type = r.need("type", "请选择反馈类型");
            if (st.seedItem("feedback_types", "name", type) == null) throw refuse("反馈类型不存在");
            Store.Feedback f = st.addFeedback(me, type, r.need("body", "请输入反馈内容"), r.get("contact", ""));
            for (String t : r.get("thumb", "").split(",")) if (!t.isEmpty()) f.thumb.add(t);
            r.msg = "提交成功";
            return null;
        });

        // the latest app version (Store.version; a test may change it)
        s.route("5f3de8d284639", r -> obj("version", st.version.version, "version_name", st.version.versionName,
                "is_force", st.version.isForce, "url", s.fileUrl(st.version.url)));
    }
}
