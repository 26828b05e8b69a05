/*
 * One shop coupon: its name, number and expiry, each as read-only text.
 */
package com.fenvemex.yhj.modle.shop;

public class ShopCoupansInfoModel {

    private String name;
    private String number;
    private String expire_time;

    public String getName() { return name; }
    public String getNumber() { return number; }
    public String getExpire_time() { return expire_time; }
}
