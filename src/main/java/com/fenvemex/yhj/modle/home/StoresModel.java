package com.fenvemex.yhj.modle.home;

import java.util.List;

public class StoresModel {

    private String name;
    private String logo;
    private String phone;
    private String address;
    private String latitude;
    private String longitude;
    private String distance_unit;
    private String score_server;
    private String score_goods;
    private String score_environ;
    private String score_general;
    private List<List<String>> business_hours;
    private List<ShopListBean> shop_list;

    public String getName() { return name; }
    public String getLogo() { return logo; }
    public String getPhone() { return phone; }
    public String getAddress() { return address; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getDistance_unit() { return distance_unit; }
    public String getScore_server() { return score_server; }
    public String getScore_goods() { return score_goods; }
    public String getScore_environ() { return score_environ; }
    public String getScore_general() { return score_general; }
    public List<List<String>> getBusiness_hours() { return business_hours; }
    public List<ShopListBean> getShop_list() { return shop_list; }

    public static class ShopListBean {

        private int id;
        private String name;
        private String preview_image;
        private String distance_unit;
        private BusinessShopBean business_shop;
        private List<BusinessShopCouponsBean> business_shop_coupons;
        private List<BusinessShopGoodsBean> business_shop_goods;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPreview_image() { return preview_image; }
        public String getDistance_unit() { return distance_unit; }
        public BusinessShopBean getBusiness_shop() { return business_shop; }
        public List<BusinessShopCouponsBean> getBusiness_shop_coupons() { return business_shop_coupons; }
        public List<BusinessShopGoodsBean> getBusiness_shop_goods() { return business_shop_goods; }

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

        public static class BusinessShopCouponsBean {

            private String name;

            public String getName() { return name; }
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
}
