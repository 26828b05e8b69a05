/*
 * Holds a list of coupon entries, each with a shop name and coupon name, a number, an expiry text,
 * use-condition codes, money amounts as text, a remark and an is_nearby_use flag. Both the wrapper
 * and its entries implement Serializable, so the whole list can be written with Java
 * serialization. That works only if the List object placed in data is itself serializable at
 * runtime, as ArrayList is, because the declared List type does not require it.
 */
package com.fenvemex.yhj.modle.me;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field therefore makes copies serialized before the change fail to read back.
 */
public class CouponBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String shop_name;
        private String name;
        /**
         * number and expire_time are plain text. Nothing here parses the expiry or checks that a
         * number is present.
         */
        private String number;
        private String expire_time;
        private int use_condition_type;
        private int use_condition_goods_type;
        private String use_condition_goods_type_name;
        /**
         * Both amounts are Strings, unlike the float preferential_money in ShopCousPansListModel,
         * so callers must parse them before any arithmetic.
         */
        private String full_reduction;
        private String preferential_money;
        private String remark;
        private int is_nearby_use;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public int getUse_condition_type() {
            return use_condition_type;
        }

        public void setUse_condition_type(int use_condition_type) {
            this.use_condition_type = use_condition_type;
        }

        public int getUse_condition_goods_type() {
            return use_condition_goods_type;
        }

        public void setUse_condition_goods_type(int use_condition_goods_type) {
            this.use_condition_goods_type = use_condition_goods_type;
        }

        public String getUse_condition_goods_type_name() {
            return use_condition_goods_type_name;
        }

        public void setUse_condition_goods_type_name(String use_condition_goods_type_name) {
            this.use_condition_goods_type_name = use_condition_goods_type_name;
        }

        public String getFull_reduction() {
            return full_reduction;
        }

        public void setFull_reduction(String full_reduction) {
            this.full_reduction = full_reduction;
        }

        public String getPreferential_money() {
            return preferential_money;
        }

        public void setPreferential_money(String preferential_money) {
            this.preferential_money = preferential_money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIs_nearby_use() {
            return is_nearby_use;
        }

        public void setIs_nearby_use(int is_nearby_use) {
            this.is_nearby_use = is_nearby_use;
        }
    }

}
