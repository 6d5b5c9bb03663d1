// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.util.ArrayList;
import java.util.List;

import static replacement.server.Routes.obj;

/** The help centre's questions and the feedback the more tab sends. */
public class MoreApi implements Routes.Handler {
    private final Store s;

    private MoreApi(Store s) {
        this.s = s;
    }

    static void register(Routes r, Store s) {
        MoreApi a = new MoreApi(s);
        r.get("/appapi/helpdetailSelType", a, "questions");
        r.get("/appapi/helpdetailSel", a, "search");
        r.post("/appapi/public/feedback", a, "feedback");
    }

    @Override
    public Object handle(String name, Req q) {
        if (name.equals("feedback")) {
            s.feedback.add(q.p("body"));
            return Routes.ok("提交成功");
        }
        String key = q.p("selContent");
        List<Object> l = new ArrayList<>();
        for (Store.Question x : s.questions) {
            if (x.title.contains(key) || x.content.contains(key)) {
                l.add(obj("title", x.title, "content", x.content));
            }
        }
        return obj("return", true, "info", l);
    }
}
