/*
 * Describes one shop in full: contact details, coordinates and distance as text, counts, follow
 * status, business hours, an album, coupon names, and a nested block of scores, satisfaction text,
 * image and service types. The class and both nested types are Serializable, so the object can go
 * through Java serialization. Only comment_count and attention_status have setters.
 */
package com.fenvemex.yhj.modle.shop;

import java.io.Serializable;
import java.util.List;

public class ShopDetailsModel implements Serializable {

    private String name;
    private String preview_image;
    private String address;
    private String latitude;
    private String longitude;
    private String phone_number;
    private String distance;
    /**
     * comment_count and attention_status take any int with no range check and are not linked, so
     * changing one leaves the other as it is.
     */
    private int comment_count;
    private int attention_status;
    /**
     * Declared as List, which is not itself Serializable; serialization succeeds only if the list
     * objects actually stored are serializable, as ArrayList is.
     */
    private List<List<String>> business_hours_new;
    private List<String> shop_album;
    private List<BusinessShopCouponsModel> business_shop_coupons;
    private BusinessShopModel business_shop;

    public String getName() { return name; }
    public String getPreview_image() { return preview_image; }
    public String getAddress() { return address; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getPhone_number() { return phone_number; }
    public String getDistance() { return distance; }
    public int getComment_count() { return comment_count; }
    public void setComment_count(int comment_count) { this.comment_count = comment_count; }
    public int getAttention_status() { return attention_status; }
    public void setAttention_status(int attention_status) { this.attention_status = attention_status; }
    public List<List<String>> getBusiness_hours_new() { return business_hours_new; }
    public List<String> getShop_album() { return shop_album; }
    public List<BusinessShopCouponsModel> getBusiness_shop_coupons() { return business_shop_coupons; }
    public BusinessShopModel getBusiness_shop() { return business_shop; }

    /**
     * Scores and satisfaction are Strings and must be parsed before numeric use.
     */
    public static class BusinessShopModel implements Serializable {

        private String score_general;
        private String score_server;
        private String score_goods;
        private String score_environ;
        private String statisfied_degree;
        private String image;
        private List<String> service_type;

        public String getScore_general() { return score_general; }
        public String getScore_server() { return score_server; }
        public String getScore_goods() { return score_goods; }
        public String getScore_environ() { return score_environ; }
        public String getStatisfied_degree() { return statisfied_degree; }
        public String getImage() { return image; }
        public List<String> getService_type() { return service_type; }
    }

    public static class BusinessShopCouponsModel implements Serializable {

        private String name;

        public String getName() { return name; }
    }
}
