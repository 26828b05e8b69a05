/*
 * Describes one product for its detail view. The outer object only holds a goods entry, which
 * carries the prices, images, a favourite flag and counts, the owning shop and its scores, spec
 * option groups, extra images, service name/value pairs and styled key/value rows. Prices and
 * scores are Strings, so any arithmetic or comparison needs parsing first. Only the favourite flag
 * can be changed after filling; every other field has just a getter, so it keeps the Java default
 * (null or zero) unless written by reflection.
 */
package com.fenvemex.yhj.modle.home;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailModel {

    private DetailGoodsModel goods;

    public DetailGoodsModel getGoods() { return goods; }

    public static class DetailGoodsModel {

        private String name;
        /**
         * Both prices are text and may be null; neither is derived from the other here.
         */
        private String price;
        private String market_price;
        private String image;
        private List<String> images;
        private String desc;
        private int status;
        /**
         * setIs_favorites stores any int without a range check, and nothing else in this class
         * reads or updates it.
         */
        private int is_favorites;
        private int choice_count;
        /**
         * Held beside shop and business_shop; nothing here checks that this id matches either
         * nested object.
         */
        private int business_shop_id;
        private ShopBean shop;
        private BusinessShopBean business_shop;
        /**
         * Each GoodsInfo is a named group with its own option list; the groups may differ in
         * length, and any list may be null.
         */
        private List<GoodsInfo> goods_info;
        private List<GoodsList> goods_list;
        private List<ServiceInfo> service;
        private List<DetailInfo> info;

        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getMarket_price() { return market_price; }
        public String getImage() { return image; }
        public List<String> getImages() { return images; }
        public String getDesc() { return desc; }
        public int getStatus() { return status; }
        public int getIs_favorites() { return is_favorites; }
        public void setIs_favorites(int is_favorites) { this.is_favorites = is_favorites; }
        public int getChoice_count() { return choice_count; }
        public int getBusiness_shop_id() { return business_shop_id; }
        public ShopBean getShop() { return shop; }
        public BusinessShopBean getBusiness_shop() { return business_shop; }
        public List<GoodsInfo> getGoods_info() { return goods_info; }
        public List<GoodsList> getGoods_list() { return goods_list; }
        public List<ServiceInfo> getService() { return service; }
        public List<DetailInfo> getInfo() { return info; }

        /**
         * Summary of the shop selling the goods: its id, name and preview image.
         */
        public static class ShopBean {

            private int id;
            private String name;
            private String preview_image;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getPreview_image() { return preview_image; }
        }

        /**
         * Four ratings as Strings plus a logo; none of them is parsed or checked here.
         */
        public static class BusinessShopBean {

            private String score_general;
            private String score_server;
            private String score_goods;
            private String score_environ;
            private String logo;

            public String getScore_general() { return score_general; }
            public String getScore_server() { return score_server; }
            public String getScore_goods() { return score_goods; }
            public String getScore_environ() { return score_environ; }
            public String getLogo() { return logo; }
        }

        public static class GoodsInfo {

            private String name;
            private List<String> options;

            public String getName() { return name; }
            public List<String> getOptions() { return options; }
        }

        public static class GoodsList {

            private String imgurl;

            public String getImgurl() { return imgurl; }
        }

        /**
         * Serializable, unlike the classes around it, so a list of these can pass through Java
         * serialization on its own while the enclosing goods detail cannot.
         */
        public static class ServiceInfo implements Serializable {

            private String name;
            private String value;

            public String getName() { return name; }
            public String getValue() { return value; }
        }

        public static class DetailInfo {

            /**
             * Two levels of lists: each info block holds style rows, and each row is a key/value
             * pair of Strings; either level may be null.
             */
            private List<DetailStyles> styles;

            public List<DetailStyles> getStyles() { return styles; }

            public static class DetailStyles {

                private String key;
                private String value;

                public String getKey() { return key; }
                public String getValue() { return value; }
            }
        }
    }
}
