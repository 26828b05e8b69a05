// Stands in for the back end's accounts and "my" pages, and for the SMS gateway that sends the codes.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import server.StandInServer.Fail;
import server.StandInServer.J;
import server.StandInServer.Req;
import server.StandInServer.User;

import static server.StandInServer.dist;
import static server.StandInServer.distText;
import static server.StandInServer.num;
import static server.StandInServer.page;
import static server.StandInServer.time;

final class Accounts {
    private final StandInServer s;
    private final Catalog c;

    Accounts(StandInServer s) {
        this.s = s;
        c = s.catalog;
        for (J j : s.t("users")) {
            User u = user(j.s("mobile"), j.s("password"));
            u.id = j.i("id");
            u.nickname = j.s("nickname");
            u.sex = j.i("sex");
            u.birthday = j.s("birthday");
            u.email = j.s("email");
            u.avatar = j.s("avatar");
            u.openid = j.s("openid");
            j.l("collect_goods").forEach(id -> u.goods.put(((Number) id).intValue(), s.nextId()));
            j.l("collect_articles").forEach(id -> u.articles.put(((Number) id).intValue(), s.nextId()));
            j.l("admire_articles").forEach(id -> u.admires.add(((Number) id).intValue()));
            j.l("follows").forEach(id -> u.follows.put(((Number) id).intValue(), s.nextId()));
        }

        // code_type: 1 login, 2 register, 3 modify password, 4 phone change (old phone), 5 new phone / WeChat bind, 6 forgot password.
        s.route("POST app/member/sendSmsCode", r -> {
            String mobile = mobile(r), type = r.s("code_type");
            if (!type.matches("[1-6]")) throw new Fail(400, "验证码类型错误");
            if (type.equals("2") && s.user(mobile) != null) throw new Fail(400, "该手机号已注册");
            if (type.matches("[1346]") && s.user(mobile) == null) throw new Fail(400, "该手机号未注册");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            s.codes.put(mobile + "/" + type, code);
            s.outbox.put(mobile, code);
            // No text message is sent here: the code is only stored in outbox and printed to
            // standard output, whereas an SMS gateway would deliver it to the phone.
            System.out.println("[SMS] " + mobile + " <- " + code + " (code_type " + type + ")");
            return "验证码已发送";
        });
        s.route("POST app/member/login", r -> {
            String mobile = mobile(r);
            User u = s.user(mobile);
            if (!r.s("code").isEmpty()) {
                if (u == null) throw new Fail(400, "该手机号未注册");
                check(mobile, "1", r.s("code"));
            } else if (u == null || u.password.isEmpty() || !u.password.equals(r.s("password"))) {
                throw new Fail(400, "手机号或密码错误");
            }
            return login(u);
        });
        s.route("POST app/member/register", r -> {
            String mobile = mobile(r), password = password(r, false);
            if (s.user(mobile) != null) throw new Fail(400, "该手机号已注册");
            check(mobile, "2", r.s("code"));
            user(mobile, password);
            return "注册成功";
        });
        s.route("POST app/member/forgetPassword", r -> {
            String mobile = mobile(r), password = password(r, true);
            if (s.user(mobile) == null) throw new Fail(400, "该手机号未注册");
            check(mobile, "6", r.s("code"));
            s.user(mobile).password = password;
            return "密码已重置";
        });
        // The stand-in has no WeChat to swap the auth code for an open id, so the code is taken as the open id.
        s.route("POST app/member/loginWxOpen", r -> {
            String openid = r.s("openid").isEmpty() ? r.need("code", "缺少微信授权码") : r.s("openid");
            User u = s.users.stream().filter(x -> x.openid.equals(openid)).findFirst().orElse(null);
            return u == null ? new J("openid", openid, "is_bind", 0) : login(u).with("openid", openid, "is_bind", 1);
        });
        s.route("POST app/member/bindWxUser", r -> {
            String mobile = mobile(r), openid = r.need("openid", "缺少openid");
            User u = s.user(mobile);
            if (s.users.stream().anyMatch(x -> x != u && x.openid.equals(openid))) throw new Fail(400, "该微信已绑定其他账号");
            if (u != null && !u.openid.isEmpty() && !u.openid.equals(openid)) throw new Fail(400, "该手机号已绑定其他微信");
            check(mobile, "5", r.s("code"));
            User bound = u == null ? user(mobile, "") : u;
            bound.openid = openid;
            return login(bound).with("openid", openid, "is_bind", 1);
        });

        s.route("GET app/profile/account", r -> {
            J user = r.me().login(null);
            user.remove("access_token");
            return new J("user", user);
        });
        s.route("POST app/profile/bindWx", r -> {
            User u = r.me();
            // As in loginWxOpen, the WeChat authorization code is stored directly as the open id,
            // with no exchange through WeChat.
            String openid = r.need("code", "缺少微信授权码");
            if (s.users.stream().anyMatch(x -> x != u && x.openid.equals(openid))) throw new Fail(400, "该微信已绑定其他账号");
            u.openid = openid;
            return "绑定成功";
        });
        s.route("POST app/profile/removeBindWx", r -> {
            User u = r.me();
            if (u.openid.isEmpty()) throw new Fail(400, "尚未绑定微信");
            u.openid = "";
            return "解绑成功";
        });
        s.route("POST app/profile/modifyPassword", r -> {
            User u = r.me();
            String mobile = own(r, u), password = password(r, true);
            check(mobile, "3", r.s("sms_code"));
            u.password = password;
            return "密码修改成功";
        });
        s.route("POST app/profile/modifyMobileStepOne", r -> {
            User u = r.me();
            check(own(r, u), "4", r.s("sms_code"));
            u.mobileChecked = true;
            return "验证成功";
        });
        s.route("POST app/profile/modifyMobileStepSecond", r -> {
            User u = r.me();
            String mobile = mobile(r);
            if (!u.mobileChecked) throw new Fail(400, "请先验证原手机号");
            if (s.user(mobile) != null) throw new Fail(400, "该手机号已注册");
            check(mobile, "5", r.s("sms_code"));
            u.mobile = mobile;
            u.mobileChecked = false;
            return "手机号修改成功";
        });
        s.route("GET app/profile/contactUs", r -> s.seed.get("contact"));

        // type "article" lists collected articles, any other type collected goods; id is the collection's own id.
        s.route("GET app/profile/collector", r -> {
            User u = r.me();
            boolean articles = "article".equals(r.s("type"));
            List<J> rows = new ArrayList<>();
            (articles ? u.articles : u.goods).forEach((id, record) -> rows.add(0, articles
                    ? c.article(s.need("articles", id, "文章不存在"), r).with("id", record, "article_id", id)
                    : c.goodsRow(s.need("goods", id, "商品不存在")).with("id", record, "goods_id", id)));
            return new J("list", new J("data", rows, "total", rows.size()));
        });
        s.route("POST app/profile/cancelCollectionArticle", r -> cancel(r.me().articles, r, "已取消收藏"));
        s.route("POST app/profile/cancelCollectionProduct", r -> cancel(r.me().goods, r, "已取消收藏"));
        s.route("GET app/profile/attention", r -> {
            List<J> rows = new ArrayList<>();
            r.me().follows.forEach((bid, record) -> {
                J shop = c.shopOf(bid);
                rows.add(0, c.shopRow(shop, r).with("id", record, "shop_id", shop.get("id"), "business_shop_id", bid));
            });
            return new J("list", page(rows, r.i("page", 1), r.i("limit", 15)));
        });
        s.route("POST app/profile/cancelAttention", r -> cancel(r.me().follows, r, "已取消关注"));

        // type 1 usable, 2 used, 3 expired; is_nearby_use when the shop is within 5 km of the caller.
        s.route("GET app/profile/coupons", r -> {
            User u = r.me();
            int type = r.i("type", 1);
            long now = System.currentTimeMillis();
            List<J> mine = s.t("member_coupons").stream().filter(m -> m.i("user_id") == u.id)
                    .filter(m -> type == 2 ? m.i("status") == 1 : m.i("status") != 1 && (c.expires(m) <= now) == (type == 3))
                    .sorted(Comparator.comparingDouble((J m) -> -m.d("time"))).toList();
            return page(mine, r.i("page", 1), r.i("limit", 20)).stream().map(m -> {
                J coupon = s.find("coupons", m.i("coupon_id")), shop = c.shopOf(coupon.i("bid")), row = c.mine(m);
                Double d = dist(r, shop);
                row.putAll(coupon.pick("full_reduction", "use_condition_type", "use_condition_goods_type", "use_condition_goods_type_name", "remark"));
                return row.with("preferential_money", num(coupon.d("preferential_money")), "shop_name", shop.get("name"),
                        "distance_unit", distText(d), "is_nearby_use", d != null && d <= 5000 ? 1 : 0);
            }).toList();
        });
        s.route("GET app/profile/couponsInfo", r -> {
            J m = c.held(r.me(), r.i("coupon_id", 0));
            if (m == null) throw new Fail(404, "您还没有领取该优惠券");
            return c.mine(m);
        });

        s.route("GET app/profile/feedback", r -> {
            User u = r.me();
            boolean asc = "asc".equals(r.s("sort"));
            List<J> rows = s.t("feedbacks").stream().filter(f -> f.i("user_id") == u.id)
                    .sorted(Comparator.comparingDouble((J f) -> asc ? f.d("time") : -f.d("time")))
                    .map(f -> f.pick("id", "type", "content", "images", "contact", "reply_content").with("create_time", time(f.d("time"), "yyyy-MM-dd HH:mm"))).toList();
            return new J("feedbacks", new J("data", page(rows, r.i("page", 1), 10), "current_page", r.i("page", 1), "per_page", 10, "total", rows.size()));
        });
        s.route("POST app/profile/feedback", r -> {
            User u = r.me();
            s.t("feedbacks").add(new J("id", Integer.parseInt(s.nextId()), "user_id", u.id, "type", r.s("type"), "content", r.need("content", "请输入反馈内容"),
                    "images", r.images(),
                    "contact", r.s("contact"), "device", r.s("device"), "reply_content", "", "time", System.currentTimeMillis()));
            return "提交成功";
        });
        s.route("POST app/upload/images", r -> {
            r.me();
            if (r.files.isEmpty()) throw new Fail(400, "请选择图片");
            return new J("url", s.keep(r.files.get(0), r.names.get(0)));
        });
    }

    private User user(String mobile, String password) {
        User u = new User();
        u.id = s.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.birthday = u.email = "";
        u.avatar = "{base}img/e.png";
        s.users.add(u);
        return u;
    }

    private J login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u);
        return u.login(token);
    }

    private static String mobile(Req r) {
        if (!r.s("mobile").matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return r.s("mobile");
    }

    private static String own(Req r, User u) {
        if (!mobile(r).equals(u.mobile)) throw new Fail(400, "手机号与当前账号不一致");
        return u.mobile;
    }

    private static String password(Req r, boolean confirm) {
        String p = r.s("password");
        if (p.length() < 6) throw new Fail(400, "密码不能少于6位");
        if (confirm && !p.equals(r.s("password_confirmation"))) throw new Fail(400, "两次输入的密码不一致");
        return p;
    }

    private void check(String mobile, String type, String code) {
        if (code.isEmpty() || !code.equals(s.codes.get(mobile + "/" + type))) throw new Fail(400, "验证码错误");
        s.codes.remove(mobile + "/" + type);
    }

    /** Removes the records whose ids are listed, comma-separated, in "id". */
    private static String cancel(Map<Integer, String> records, Req r, String done) {
        Set<String> ids = new HashSet<>(List.of(r.need("id", "请选择要删除的项").split(",")));
        if (!records.values().removeIf(ids::contains)) throw new Fail(404, "记录不存在");
        return done;
    }
}
