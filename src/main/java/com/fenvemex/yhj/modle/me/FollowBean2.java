/*
 * Holds a list of followed shops. Each row has a String id, int shop and business shop ids, a
 * name, an image, distance text, a nested score block and a choosed flag; only choosed can be
 * changed.
 */
package com.fenvemex.yhj.modle.me;

import java.util.List;

public class FollowBean2 {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {

        /**
         * Each row carries three ids of two types. Nothing here checks that shop_id or
         * business_shop_id matches the nested score block, which has no id of its own.
         */
        private String id;
        private int shop_id;
        private int business_shop_id;
        private String name;
        private String preview_image;
        private String distance_unit;
        private BusinessShopBean business_shop;
        /**
         * Stays false until set.
         */
        private boolean choosed;

        public String getId() { return id; }
        public int getShop_id() { return shop_id; }
        public int getBusiness_shop_id() { return business_shop_id; }
        public String getName() { return name; }
        public String getPreview_image() { return preview_image; }
        public String getDistance_unit() { return distance_unit; }
        public BusinessShopBean getBusiness_shop() { return business_shop; }
        public boolean isChoosed() { return choosed; }
        public void setChoosed(boolean choosed) { this.choosed = choosed; }

        public static class BusinessShopBean {

            private String score_general;
            private String score_server;
            private String score_goods;
            private String score_environ;

            public String getScore_general() { return score_general; }
            public String getScore_server() { return score_server; }
            public String getScore_goods() { return score_goods; }
            public String getScore_environ() { return score_environ; }
        }
    }
}
