/*
 * Holds shop search results. Each row carries the shop's id, name, preview image and distance
 * text, a nested score block, a few goods with text prices, and a list of coupon names. Every
 * field is read-only here, and lists are returned as stored and may be null.
 */
package com.fenvemex.yhj.modle.home;

import java.util.List;

public class HomeSearchModel {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private int id;
        private String name;
        private String preview_image;
        private String distance_unit;
        /**
         * The four ratings are Strings, so averaging or comparing them requires parsing; the
         * nested id is separate from the row id, and nothing here relates the two.
         */
        private BusinessShopBean business_shop;
        private List<BusinessShopGoodsBean> business_shop_goods;
        private List<BusinessShopCouponsModel> business_shop_coupons;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPreview_image() { return preview_image; }
        public String getDistance_unit() { return distance_unit; }
        public BusinessShopBean getBusiness_shop() { return business_shop; }
        public List<BusinessShopGoodsBean> getBusiness_shop_goods() { return business_shop_goods; }
        public List<BusinessShopCouponsModel> getBusiness_shop_coupons() { return business_shop_coupons; }

        public static class BusinessShopBean {

            private int id;
            private String score_general;
            private String score_server;
            private String score_goods;
            private String score_environ;

            public int getId() { return id; }
            public String getScore_general() { return score_general; }
            public String getScore_server() { return score_server; }
            public String getScore_goods() { return score_goods; }
            public String getScore_environ() { return score_environ; }
        }

        public static class BusinessShopGoodsBean {

            private int id;
            private String image;
            private String name;
            private String price;

            public int getId() { return id; }
            public String getImage() { return image; }
            public String getName() { return name; }
            public String getPrice() { return price; }
        }
    }

    /**
     * Declared on the outer class rather than inside ListBean, so it is named
     * HomeSearchModel.BusinessShopCouponsModel. It has the same single field as other coupon types
     * but no common parent, so those types are not interchangeable.
     */
    public static class BusinessShopCouponsModel {

        private String name;

        public String getName() { return name; }
    }
}
