// Stands in for the back end's public content: cities, shops, goods, coupons, stores, articles, search.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.ToDoubleFunction;

import server.StandInServer.Fail;
import server.StandInServer.J;
import server.StandInServer.Req;
import server.StandInServer.User;

import static server.StandInServer.dist;
import static server.StandInServer.distText;
import static server.StandInServer.f1;
import static server.StandInServer.num;
import static server.StandInServer.page;
import static server.StandInServer.time;

final class Catalog {
    static final String[] SCORES = {"score_general", "score_server", "score_goods", "score_environ"};
    private final StandInServer s;

    Catalog(StandInServer s) {
        this.s = s;
        s.route("GET app/cities", r -> cities());
        s.route("GET app/regions", r -> cities());
        s.route("GET app/cities/current", r -> {
            J c = s.t("cities").stream().min(Comparator.comparingDouble((J x) -> nz(dist(r, x)))).orElseThrow();
            return new J("regions", List.of(new J("id", c.get("province_id"), "name", c.get("province"), "level_type", "1"),
                    new J("id", c.get("id"), "name", c.get("name"), "level_type", "2")));
        });
        s.route("GET app/regions/area", r -> s.t("areas").stream().filter(a -> a.i("city_id") == r.i("city_id", 0)).map(a -> a.pick("id", "name")).toList());
        s.route("GET app/goods/brands", r -> {
            Set<Integer> used = new HashSet<>();
            for (J g : s.t("goods")) if (inCity(g, r.i("city_id", 0))) used.add(g.i("brand_id"));
            return s.t("brands").stream().filter(b -> used.contains(b.i("id"))).sorted(Comparator.comparing((J b) -> b.s("pinyin"))).toList();
        });
        s.route("GET app/version", r -> s.seed.get("version"));
        s.route("GET app/adverts", r -> s.t("adverts").stream().filter(a -> a.i("position") == r.i("position", 0)).findFirst()
                .orElseThrow(() -> new Fail(404, "暂无广告")));
        s.route("GET app/goods/types", r -> new J("types", s.t("types")));
        s.route("GET app/shops/impressionTags", r -> s.seed.get("impression_tags"));

        s.route("GET app/index", r -> {
            int cid = r.i("cid", 0);
            J store = s.t("stores").stream().filter(x -> x.i("city_id") == cid).findFirst().orElse(null);
            List<J> special = s.t("specials").stream().filter(x -> x.i("city_id") == cid).map(x -> x.pick("id", "title", "image", "type", "list")).toList();
            return new J("rotation", s.t("banners").stream().filter(x -> x.i("city_id") == cid).map(x -> x.pick("url", "image_xcx")).toList(),
                    "types", s.t("types"), "special", special.isEmpty() ? null : new J("content", special),
                    "store", store == null ? null : new J("image_url", store.get("image_url"), "store_id", store.get("id")),
                    "articles", page(articles(cid, 0), 1, 6).stream().map(a -> article(a, r)).toList());
        });
        s.route("GET app/index/articleList", r -> new J("list",
                page(articles(r.i("cid", 0), 0), r.i("page", 1), r.i("limit", 6)).stream().map(a -> article(a, r)).toList()));
        s.route("GET app/article", r -> {
            List<J> all = articles(r.i("cid", 0), r.i("sid", 0));
            return new J("articles", paged(all.stream().map(a -> article(a, r)).toList(), r.i("page", 1), 10));
        });
        s.route("GET app/article/scenes", r -> new J("scenes", s.t("scenes")));
        s.route("GET app/article/*", r -> {
            J a = s.need("articles", r.pathId, "文章不存在");
            a.put("view", a.i("view") + 1);
            J d = article(a, r);
            List<String> avatars = new ArrayList<>();
            for (User u : s.users) if (u.admires.contains(r.pathId)) avatars.add(u.avatar);
            avatars.addAll(a.l("admirers"));
            J shop = a.containsKey("shop_id") ? shop(a.i("shop_id")) : null;
            List<Object> goods = a.l("goods");
            return d.with("content", html(a.s("description"), a.l("images")), "admire", avatars.stream().limit(8).map(x -> new J("avatar", x)).toList(),
                    "comments", page(commentsOf(r.pathId), 1, 3).stream().map(c -> comment(c, r)).toList(),
                    "shop_info", shop == null ? null : new J("id", shop.get("id"), "business_shop_id", shop.get("bid"), "name", shop.get("name"),
                            "score_general", score(shop.i("bid"), "score_general"),
                            "business_shop_coupon", coupons(shop.i("bid")).stream().map(c -> c.pick("id", "name")).toList()),
                    "goods_list", goods.isEmpty() ? null : goods.stream().map(id -> goodsRow(s.need("goods", ((Number) id).intValue(), "商品不存在"))).toList());
        });
        s.route("PUT app/article/*", r -> {
            User u = r.me();
            s.need("articles", r.pathId, "文章不存在");
            switch (r.s("action")) {
                case "collect":
                    return flip(u.articles, r.pathId) ? "收藏成功" : "已取消收藏";
                case "admire":
                    return flip(u.admires, r.pathId) ? "点赞成功" : "已取消点赞";
                default:
                    throw new Fail(400, "不支持的操作");
            }
        });
        s.route("POST app/article/comment", r -> {
            User u = r.me();
            J a = s.need("articles", r.i("id", 0), "文章不存在");
            s.t("article_comments").add(new J("id", Integer.parseInt(s.nextId()), "article_id", a.get("id"), "member_nickname", u.nickname,
                    "member_avatar", u.avatar, "content", r.need("content", "请输入评论内容"), "time", System.currentTimeMillis()));
            return "评论成功";
        });
        s.route("GET app/article-comments", r -> paged(commentsOf(r.i("art_id", 0)).stream().map(c -> comment(c, r)).toList(), r.i("page", 1), 10));
        s.route("PUT app/article-comments", r -> {
            User u = r.me();
            int id = s.need("article_comments", r.i("id", 0), "评论不存在").i("id");
            return flip(u.commentAdmires, id) ? "点赞成功" : "已取消点赞";
        });

        s.route("GET app/goods", r -> {
            int cid = r.i("cid", 0), tid = r.i("tid", 0), sort = r.i("sort", 1);
            Set<String> brands = new HashSet<>(List.of(r.s("brand_id").split(",")));
            brands.remove("");
            double min = r.d("price_min", 0), max = r.d("price_max", Double.MAX_VALUE);
            List<J> all = onSale().filter(g -> cid <= 0 || parent(g.i("type_id")) == cid).filter(g -> tid <= 0 || g.i("type_id") == tid)
                    .filter(g -> inCity(g, r.i("city_id", 0)) && g.s("name").contains(r.s("name")))
                    .filter(g -> brands.isEmpty() || brands.contains(g.s("brand_id")))
                    .filter(g -> g.d("price") >= min && g.d("price") <= max).toList();
            ToDoubleFunction<J> key = sort == 2 ? g -> g.d("price") : sort == 3 ? g -> -g.d("price")
                    : sort == 4 ? g -> nz(dist(r, shopOf(g.i("bid")))) : g -> -collects(g);
            return new J("goods", paged(all.stream().sorted(Comparator.comparingDouble(key)).map(this::goodsRow).toList(), r.i("page", 1), 10));
        });
        s.route("GET app/goods/*", r -> {
            J g = s.need("goods", r.pathId, "商品不存在"), shop = shopOf(g.i("bid")), brand = s.find("brands", g.i("brand_id"));
            List<String> images = g.l("images");
            List<List<Object>> opts = g.l("opts");
            List<?> first = opts.isEmpty() ? List.of() : (List<?>) opts.get(0).get(1);
            return new J("goods", goodsRow(g).with("images", images, "desc", html(g.s("desc"), images), "status", g.containsKey("status") ? g.i("status") : 1,
                    "is_favorites", r.user != null && r.user.goods.containsKey(r.pathId) ? 1 : 0,
                    "shop", shop.pick("id", "name", "preview_image", "address"), "business_shop", biz(shop),
                    "goods_info", opts.stream().map(o -> new J("name", o.get(0), "options", o.get(1))).toList(),
                    "goods_list", java.util.stream.IntStream.range(0, first.size()).mapToObj(i -> new J("imgurl", images.isEmpty() ? g.get("image") : images.get(i % images.size()))).toList(),
                    "service", g.<List<Object>>l("service").stream().map(o -> new J("name", o.get(0), "value", o.get(1))).toList(),
                    "info", List.of(new J("styles", List.of(new J("key", "品牌", "value", brand == null ? "无" : brand.get("name")),
                            new J("key", "分类", "value", typeName(g.i("type_id"))), new J("key", "门店", "value", shop.get("name")))))));
        });
        s.route("PUT app/goods/collect", r -> {
            User u = r.me();
            int id = s.need("goods", r.i("id", 0), "商品不存在").i("id");
            return flip(u.goods, id) ? "收藏成功" : "已取消收藏";
        });

        // nearByList: region_id is the city, region_id_1 the business area; sort asc|desc orders by distance.
        s.route("GET app/shops/nearByList", r -> rows(s.t("shops").stream().filter(x -> r.i("region_id", 0) <= 0 || x.i("city_id") == r.i("region_id", 0))
                .filter(x -> r.i("region_id_1", 0) <= 0 || x.i("area_id") == r.i("region_id_1", 0)).toList(), r, "desc".equals(r.s("sort"))));
        // popular: sort 2 = nearest first (SortDialog "closest"), anything else = highest score first.
        s.route("GET app/shops/popular", r -> {
            List<J> all = cityShops(r).sorted(Comparator.comparingDouble((J x) -> r.i("sort", 1) == 2 ? nz(dist(r, x)) : -Double.parseDouble(score(x.i("bid"), "score_general")))).toList();
            return page(all, r.i("page", 1), r.i("limit", 15)).stream().map(x -> shopRow(x, r)).toList();
        });
        // quality: sort 1 = comprehensive (most collected first), 2 = price ascending, 3 = price descending.
        s.route("GET app/shops/quality", r -> {
            int sort = r.i("sort", 1);
            ToDoubleFunction<J> key = sort == 2 ? g -> g.d("price") : sort == 3 ? g -> -g.d("price") : g -> -collects(g);
            return page(onSale().filter(g -> inCity(g, r.i("city_id", 0))).sorted(Comparator.comparingDouble(key)).toList(),
                    r.i("page", 1), r.i("limit", 20)).stream().map(this::goodsRow).toList();
        });
        // cityCoupons: one row per running coupon (distance in metres); sort 2 = biggest discount first, anything else = nearest shop first.
        s.route("GET app/shops/cityCoupons", r -> {
            List<J> rows = new ArrayList<>();
            cityShops(r).forEach(x -> coupons(x.i("bid")).forEach(c -> rows.add(new J("shop", x, "coupon", c))));
            rows.sort(Comparator.comparingDouble(x -> r.i("sort", 1) == 2 ? -((J) x.get("coupon")).d("preferential_money") : nz(dist(r, (J) x.get("shop")))));
            return page(rows, r.i("page", 1), r.i("limit", 20)).stream().map(x -> {
                J shop = (J) x.get("shop"), c = (J) x.get("coupon"), mine = held(r.user, c.i("id"));
                int got = received(c);
                return shopRow(shop, r).with("distance", Math.round(nz(dist(r, shop))), "business_shop_coupons", c.pick("id", "name", "use_condition_type", "use_condition_goods_type",
                        "use_condition_goods_type_name", "total").with("preferential_money", num(c.d("preferential_money")), "receive_count", got,
                        "surplus_count", Math.max(0, c.i("total") - got), "surplus_second", Math.max(0, ((long) c.d("end") - System.currentTimeMillis()) / 1000),
                        "is_receive", mine == null ? 0 : 1, "member_coupon_info", mine == null ? null : mine(mine)));
            }).toList();
        });
        s.route("GET app/shops/couponsList", r -> coupons(r.i("business_shop_id", 0)).stream().map(c -> {
            J mine = held(r.user, c.i("id"));
            return c.pick("id", "name", "full_reduction", "use_condition_type", "use_condition_goods_type").with("preferential_money", c.d("preferential_money"),
                    "is_receive", mine == null ? 0 : 1, "is_receive_all", received(c) >= c.i("total") ? 1 : 0, "status", mine == null ? 0 : mine.i("status"));
        }).toList());
        s.route("POST app/shops/receiveCoupons", r -> {
            User u = r.me();
            J c = s.need("coupons", r.i("id", 0), "优惠券不存在");
            if (c.d("end") <= System.currentTimeMillis()) throw new Fail(400, "活动已结束");
            if (held(u, c.i("id")) != null) throw new Fail(400, "您已领取过该优惠券");
            if (received(c) >= c.i("total")) throw new Fail(400, "优惠券已被领完");
            int id = Integer.parseInt(s.nextId());
            J m = new J("id", id, "coupon_id", c.get("id"), "user_id", u.id, "number", String.format("%06d%06d", ThreadLocalRandom.current().nextInt(1000000), id),
                    "status", 0, "time", System.currentTimeMillis());
            s.t("member_coupons").add(m);
            return mine(m).with("remark", c.get("remark"), "shop_name", shopOf(c.i("bid")).get("name"));
        });
        s.route("GET app/shops/detail", r -> {
            J shop = shop(r.i("shop_id", 0)), b = biz(shop);
            List<J> cs = shopComments(shop.i("bid"));
            long happy = cs.stream().filter(c -> c.d("score_general") >= 4).count();
            b.with("statisfied_degree", (cs.isEmpty() ? 100 : Math.round(happy * 100.0 / cs.size())) + "%", "image", shop.get("licence"), "service_type", shop.get("service_type"));
            return shopRow(shop, r).with("business_shop_id", shop.get("bid"), "latitude", shop.s("lat"), "longitude", shop.s("lng"), "phone_number", shop.get("phone"),
                    "comment_count", cs.size(), "attention_status", r.user != null && r.user.follows.containsKey(shop.i("bid")) ? 1 : 0,
                    "business_hours_new", shop.get("hours"), "shop_album", shop.get("album"), "business_shop", b);
        });
        s.route("GET app/shops/commentList", r -> new J("list", page(shopComments(r.i("business_shop_id", 0)), r.i("page", 1), r.i("limit", 20)).stream().map(c -> {
            J row = c.pick("id", "member_avatar", "member_name", "content", "images", "impression_tags").with("create_time_format", time(c.d("time"), "yyyy-MM-dd HH:mm"));
            for (String k : SCORES) row.put(k, f1(c.d(k)));
            return row;
        }).toList()));
        s.route("POST app/shops/comment", r -> {
            User u = r.me();
            J shop = shopOf(r.i("business_shop_id", 0));
            J c = new J("id", Integer.parseInt(s.nextId()), "bid", shop.get("bid"), "member_name", u.nickname, "member_avatar", u.avatar,
                    "content", r.need("content", "请输入评价内容"), "impression_tags", r.s("impression_tags"), "time", System.currentTimeMillis(),
                    "images", r.images());
            for (String k : SCORES) {
                if (r.d(k, -1) < 0 || r.d(k, -1) > 5) throw new Fail(400, "评分无效");
                c.put(k, r.d(k, 0));
            }
            s.t("shop_comments").add(c);
            return "评价成功";
        });
        s.route("GET app/shops/goodsType", r -> {
            List<J> types = new ArrayList<>();
            for (J g : goodsOf(r.i("business_shop_id", 0)))
                if (types.stream().noneMatch(t -> t.i("id") == g.i("type_id"))) types.add(new J("id", g.get("type_id"), "name", typeName(g.i("type_id"))));
            return types;
        });
        s.route("GET app/shops/goodsList", r -> new J("list", page(goodsOf(r.i("business_shop_id", 0)).stream()
                .filter(g -> r.i("type_id", 0) <= 0 || g.i("type_id") == r.i("type_id", 0)).toList(), r.i("page", 1), r.i("limit", 15))
                .stream().map(this::goodsRow).toList()));
        s.route("POST app/shops/attention", r -> {
            User u = r.me();
            int bid = shopOf(r.i("business_shop_id", 0)).i("bid");
            return flip(u.follows, bid) ? "关注成功" : "已取消关注";
        });

        s.route("GET app/store/index", r -> new J("list", page(s.t("stores").stream().filter(x -> r.i("city_id", 0) <= 0 || x.i("city_id") == r.i("city_id", 0))
                .filter(x -> r.i("area_id", 0) <= 0 || x.i("area_id") == r.i("area_id", 0)).sorted(Comparator.comparingDouble((J x) -> nz(dist(r, x)))).toList(),
                r.i("page", 1), r.i("limit", 10)).stream().map(x -> store(x, r)).toList()));
        s.route("GET app/store/storeAndShopList", r -> {
            J st = s.need("stores", r.i("store_id", 0), "门店不存在");
            return store(st, r).with("shop_list", page(sortByDistance(storeShops(st), r, false), r.i("page", 1), r.i("limit", 10)).stream().map(x -> shopRow(x, r)).toList());
        });

        // search: s_type 1 = articles (sort asc|desc by publish time), 2/3/4 = goods (by price), 5 = shops (by distance).
        s.route("GET app/search", r -> {
            String q = r.s("query");
            boolean desc = "desc".equals(r.s("sort"));
            int type = r.i("s_type", 0), typeId = r.i("type_id", 0), bid = r.i("business_shop_id", 0);
            List<?> rows;
            if (type == 1) {
                List<J> all = new ArrayList<>(articles(0, 0).stream().filter(a -> (a.s("title") + a.s("description") + a.s("author")).contains(q)).toList());
                if (!desc) java.util.Collections.reverse(all);
                rows = page(all, r.i("page", 1), r.i("limit", 10)).stream().map(a -> article(a, r)).toList();
            } else if (type >= 2 && type <= 4) {
                rows = page(onSale().filter(g -> typeId <= 0 || g.i("type_id") == typeId || parent(g.i("type_id")) == typeId)
                        .filter(g -> inCity(g, r.i("city_id", 0)) && (bid <= 0 || g.i("bid") == bid) && g.s("name").contains(q))
                        .sorted(Comparator.comparingDouble((J g) -> desc ? -g.d("price") : g.d("price"))).toList(), r.i("page", 1), r.i("limit", 10))
                        .stream().map(this::goodsRow).toList();
            } else if (type == 5) {
                rows = rows(cityShops(r).filter(x -> (x.s("name") + x.s("address")
                        + String.join(",", goodsOf(x.i("bid")).stream().map(g -> g.s("name")).toList())).contains(q)).toList(), r, desc);
            } else rows = List.of();
            return new J("list", rows);
        });
    }

    private J cities() {
        List<J> open = new ArrayList<>(), soon = new ArrayList<>();
        for (J c : s.t("cities")) (Boolean.FALSE.equals(c.get("open")) ? soon : open).add(c.pick("id", "name").with("lat", c.s("lat"), "lng", c.s("lng")));
        return new J("open_city", open, "beopen_city", soon);
    }

    private static double nz(Double d) { return d == null ? 0 : d; }

    /** Turns a per-user record on or off; true when it is now on. Records get their own ids. */
    private boolean flip(Map<Integer, String> records, int id) {
        if (records.remove(id) != null) return false;
        records.put(id, s.nextId());
        return true;
    }

    private static boolean flip(Set<Integer> set, int id) { return set.add(id) || !set.remove(id); }

    private static String html(String text, List<?> images) {
        StringBuilder html = new StringBuilder("<p>" + text + "</p>");
        for (Object img : images) html.append("<img src=\"").append(img).append("\" style=\"width:100%\"/>");
        return html.toString();
    }

    private static J paged(List<J> all, int page, int per) {
        return new J("data", page(all, page, per), "current_page", page, "per_page", per, "total", all.size());
    }

    J shop(int id) { return s.need("shops", id, "店铺不存在"); }

    J shopOf(int bid) {
        return s.t("shops").stream().filter(x -> x.i("bid") == bid).findFirst().orElseThrow(() -> new Fail(404, "店铺不存在"));
    }

    private java.util.stream.Stream<J> cityShops(Req r) {
        return s.t("shops").stream().filter(x -> r.i("city_id", 0) <= 0 || x.i("city_id") == r.i("city_id", 0))
                .filter(x -> r.i("area_id", 0) <= 0 || x.i("area_id") == r.i("area_id", 0));
    }

    private List<J> sortByDistance(List<J> shops, Req r, boolean desc) {
        return shops.stream().sorted(Comparator.comparingDouble((J x) -> desc ? -nz(dist(r, x)) : nz(dist(r, x)))).toList();
    }

    private List<J> rows(List<J> shops, Req r, boolean desc) {
        return page(sortByDistance(shops, r, desc), r.i("page", 1), r.i("limit", 15)).stream().map(x -> shopRow(x, r)).toList();
    }

    private List<J> shopComments(int bid) {
        return s.t("shop_comments").stream().filter(c -> c.i("bid") == bid).sorted(Comparator.comparingDouble((J c) -> -c.d("time"))).toList();
    }

    String score(int bid, String k) {
        return f1(shopComments(bid).stream().mapToDouble(c -> c.d(k)).average().orElse(5));
    }

    J biz(J shop) {
        J b = new J("id", shop.get("bid"), "logo", shop.get("logo"));
        for (String k : SCORES) b.put(k, score(shop.i("bid"), k));
        return b;
    }

    private List<J> coupons(int bid) {
        return s.t("coupons").stream().filter(c -> c.i("bid") == bid && c.d("end") > System.currentTimeMillis()).toList();
    }

    private List<J> goodsOf(int bid) { return onSale().filter(g -> g.i("bid") == bid).toList(); }

    private java.util.stream.Stream<J> onSale() { return s.t("goods").stream().filter(g -> g.i("status") != 2); }

    J shopRow(J shop, Req r) {
        int bid = shop.i("bid");
        String d = distText(dist(r, shop));
        return shop.pick("id", "name", "preview_image", "address").with("distance", d, "distance_unit", d, "business_shop", biz(shop),
                "business_shop_coupons", coupons(bid).stream().map(c -> c.pick("id", "name")).toList(),
                "business_shop_goods", goodsOf(bid).stream().limit(3).map(g -> g.pick("id", "image", "name").with("price", "￥" + num(g.d("price")))).toList());
    }

    private J store(J st, Req r) {
        List<J> shops = storeShops(st);
        String d = distText(dist(r, st));
        J j = st.pick("id", "name", "logo", "image_url", "phone", "address").with("latitude", st.s("lat"), "longitude", st.s("lng"),
                "distance", d, "distance_unit", d, "business_hours", st.get("hours"), "shop_count", shops.size());
        for (String k : SCORES) j.put(k, f1(shops.stream().mapToDouble(x -> Double.parseDouble(score(x.i("bid"), k))).average().orElse(5)));
        return j;
    }

    private List<J> storeShops(J st) { return st.l("shops").stream().map(id -> shop(((Number) id).intValue())).toList(); }

    int collects(J g) {
        int n = g.i("collect");
        for (User u : s.users) if (u.goods.containsKey(g.i("id"))) n++;
        return n;
    }

    J goodsRow(J g) {
        List<List<Object>> opts = g.l("opts");
        return g.pick("id", "name", "image").with("price", "￥" + num(g.d("price")), "market_price", num(g.d("market_price")),
                "collect_count", collects(g), "choice_count", opts.isEmpty() ? 0 : ((List<?>) opts.get(0).get(1)).size(), "business_shop_id", g.get("bid"));
    }

    private boolean inCity(J g, int city) { return city <= 0 || shopOf(g.i("bid")).i("city_id") == city; }

    private int parent(int type) {
        for (J t : s.t("types")) for (J c : t.<J>l("clild")) if (c.i("id") == type) return t.i("id");
        return 0;
    }

    private String typeName(int type) {
        for (J t : s.t("types")) for (J c : t.<J>l("clild")) if (c.i("id") == type) return c.s("name");
        return "";
    }

    List<J> articles(int city, int scene) {
        return s.t("articles").stream().filter(a -> (city <= 0 || a.i("city_id") == city) && (scene <= 0 || a.i("scene_id") == scene))
                .sorted(Comparator.comparingDouble((J a) -> -a.d("time")).thenComparingInt(a -> -a.i("id"))).toList();
    }

    private List<J> commentsOf(int article) {
        return s.t("article_comments").stream().filter(c -> c.i("article_id") == article).sorted(Comparator.comparingDouble((J c) -> -c.d("time"))).toList();
    }

    J article(J a, Req r) {
        int id = a.i("id"), admire = a.i("admire"), collect = a.i("collect");
        for (User u : s.users) {
            if (u.admires.contains(id)) admire++;
            if (u.articles.containsKey(id)) collect++;
        }
        List<String> images = a.l("images");
        return a.pick("id", "title", "description", "author", "author_avatar").with("images", images, "images_size", images.stream().map(s::size).toList(),
                "image_share", images.isEmpty() ? "" : images.get(0), "create_time", time(a.d("time"), "yyyy-MM-dd"),
                "is_collect", r.user != null && r.user.articles.containsKey(id) ? 1 : 0, "is_admire", r.user != null && r.user.admires.contains(id) ? 1 : 0,
                "trait", new J("comment", commentsOf(id).size(), "collect", collect, "admire", admire, "view", a.i("view")));
    }

    private J comment(J c, Req r) {
        int id = c.i("id"), n = c.i("admire");
        for (User u : s.users) if (u.commentAdmires.contains(id)) n++;
        return c.pick("id", "member_avatar", "member_nickname", "content").with("create_time", time(c.d("time"), "yyyy-MM-dd HH:mm"),
                "admire_count", n, "is_admire", r.user != null && r.user.commentAdmires.contains(id) ? 1 : 0);
    }

    int received(J c) {
        int n = c.i("received");
        for (J m : s.t("member_coupons")) if (m.i("coupon_id") == c.i("id")) n++;
        return n;
    }

    J held(User u, int coupon) {
        if (u == null) return null;
        return s.t("member_coupons").stream().filter(m -> m.i("user_id") == u.id && m.i("coupon_id") == coupon).findFirst().orElse(null);
    }

    long expires(J m) { return (long) m.d("time") + (long) s.need("coupons", m.i("coupon_id"), "优惠券不存在").d("valid_days") * 86400000L; }

    /** A member's coupon: its code (number), state and expiry. */
    J mine(J m) {
        return m.pick("id", "coupon_id", "number", "status").with("name", s.find("coupons", m.i("coupon_id")).get("name"), "expire_time", time(expires(m), "yyyy-MM-dd"));
    }
}
