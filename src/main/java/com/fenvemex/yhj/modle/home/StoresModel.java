/*
 * Describes one store: contact details, coordinates and four ratings as Strings, business hours as
 * a list of string lists, and a list of shops. Only getters exist, so nothing here can change a
 * loaded store.
 */
package com.fenvemex.yhj.modle.home;

import com.fenvemex.yhj.modle.NearbyBusinnessBean;

import java.util.List;

public class StoresModel {

    private String name;
    private String logo;
    private String phone;
    private String address;
    /**
     * Latitude and longitude are text and must be parsed before numeric use.
     */
    private String latitude;
    private String longitude;
    private String distance_unit;
    private String score_server;
    private String score_goods;
    private String score_environ;
    private String score_general;
    /**
     * Two levels of lists with no fixed inner length; each level may be null or empty, so readers
     * check both before indexing.
     */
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

    /**
     * A shop of the store: the same row as a nearby shop.
     */
    public static class ShopListBean extends NearbyBusinnessBean {
    }
}
