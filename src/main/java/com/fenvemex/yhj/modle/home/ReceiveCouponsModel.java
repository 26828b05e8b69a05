/*
 * A received coupon with its number, remark, shop name and expiry as text; since every field is a
 * String, Java serialization covers the whole object.
 */
package com.fenvemex.yhj.modle.home;

import java.io.Serializable;

public class ReceiveCouponsModel implements Serializable {

    private String number;
    private String remark;
    private String shop_name;
    private String expire_time;

    public String getNumber() { return number; }
    public String getRemark() { return remark; }
    public String getShop_name() { return shop_name; }
    public String getExpire_time() { return expire_time; }
}
