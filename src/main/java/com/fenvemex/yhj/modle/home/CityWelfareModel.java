/*
 * Holds one item with a name, a preview image, four region ids and a distance, plus a nested shop
 * with a logo and four float scores. It also nests a coupon with counts, money texts, a countdown
 * and nested member coupon info. The outer class and the coupon class both carry surplus_second,
 * but only the coupon records loaded_at, the elapsed-realtime moment it was constructed, so the
 * time left can be worked out later against the device clock. Every other member is a plain stored
 * value with no checks or derived logic.
 */
package com.fenvemex.yhj.modle.home;

import android.os.SystemClock;

public class CityWelfareModel {

    private int id;
    private String name;
    private String preview_image;
    /**
     * Four independent region ids. Nothing here links one to another or checks that they are set,
     * and an unset one simply reads as 0.
     */
    private int region_id_1;
    private int region_id_2;
    private int region_id_3;
    private int region_id_4;
    private BusinessShopBean business_shop;
    private BusinessShopCouponsBean business_shop_coupons;
    /**
     * distance is a bare number whose unit is held in distance_unit, so the two must be read and
     * shown together; the number alone does not say how far.
     */
    private double distance;
    private String distance_unit;
    /**
     * This is an int, while the coupon's surplus_second is a long. This outer one has no load
     * stamp beside it, so it gives no way to tell how much time has passed since it was read.
     */
    private int surplus_second;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreview_image() {
        return preview_image;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }

    public int getRegion_id_1() {
        return region_id_1;
    }

    public void setRegion_id_1(int region_id_1) {
        this.region_id_1 = region_id_1;
    }

    public int getRegion_id_2() {
        return region_id_2;
    }

    public void setRegion_id_2(int region_id_2) {
        this.region_id_2 = region_id_2;
    }

    public int getRegion_id_3() {
        return region_id_3;
    }

    public void setRegion_id_3(int region_id_3) {
        this.region_id_3 = region_id_3;
    }

    public int getRegion_id_4() {
        return region_id_4;
    }

    public void setRegion_id_4(int region_id_4) {
        this.region_id_4 = region_id_4;
    }

    public BusinessShopBean getBusiness_shop() {
        return business_shop;
    }

    public void setBusiness_shop(BusinessShopBean business_shop) {
        this.business_shop = business_shop;
    }

    public BusinessShopCouponsBean getBusiness_shop_coupons() {
        return business_shop_coupons;
    }

    public void setBusiness_shop_coupons(BusinessShopCouponsBean business_shop_coupons) {
        this.business_shop_coupons = business_shop_coupons;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDistance_unit() {
        return distance_unit;
    }

    public void setDistance_unit(String distance_unit) {
        this.distance_unit = distance_unit;
    }

    public int getSurplus_second() {
        return surplus_second;
    }

    public void setSurplus_second(int surplus_second) {
        this.surplus_second = surplus_second;
    }

    /**
     * The shop attached to the item. business_shop stays null until set, so check it before
     * reading its logo or scores.
     */
    public static class BusinessShopBean {

        private int id;
        private String logo;
        /**
         * The scores are floats, and an unset score reads as 0.0, which looks the same as a real
         * zero.
         */
        private float score_server;
        private float score_goods;
        private float score_environ;
        private float score_general;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public float getScore_server() {
            return score_server;
        }

        public void setScore_server(float score_server) {
            this.score_server = score_server;
        }

        public float getScore_goods() {
            return score_goods;
        }

        public void setScore_goods(float score_goods) {
            this.score_goods = score_goods;
        }

        public float getScore_environ() {
            return score_environ;
        }

        public void setScore_environ(float score_environ) {
            this.score_environ = score_environ;
        }

        public float getScore_general() {
            return score_general;
        }

        public void setScore_general(float score_general) {
            this.score_general = score_general;
        }
    }

    /**
     * The coupon attached to the item, null until set. Its fields are stored as given, and
     * loaded_at is the only value the class fills in itself.
     */
    public static class BusinessShopCouponsBean {

        private int id;
        private String name;
        private int use_condition_type;
        private int use_condition_goods_type;
        /**
         * Money amounts are kept as text, so any arithmetic or formatting needs parsing by the
         * caller. ShopCousPansListModel keeps preferential_money as a float instead.
         */
        private String full_reduction;
        private String preferential_money;
        private int is_receive;
        private String use_condition_goods_type_name;
        /**
         * total, receive_count and surplus_count are stored independently. No setter derives one
         * from the others or checks that they agree.
         */
        private int total;
        private int receive_count;
        private int surplus_count;
        /**
         * This value is never reduced here, so it stays as loaded, and the time left must be
         * computed from loaded_at. For example, with surplus_second 120 and elapsedRealtime now
         * 45000 ms past loaded_at, 120 - 45 = 75 seconds remain.
         */
        private long surplus_second;
        /**
         * When this coupon was read (SystemClock.elapsedRealtime), so that surplus_second can be
         * counted down from then. Not part of the JSON.
         */
        private transient long loaded_at = SystemClock.elapsedRealtime();
        /**
         * Nested number, expire_time and status, null until set, so check it before reading from
         * it.
         */
        private MemberCouponInfoBean member_coupon_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public String getUse_condition_goods_type_name() {
            return use_condition_goods_type_name;
        }

        public void setUse_condition_goods_type_name(String use_condition_goods_type_name) {
            this.use_condition_goods_type_name = use_condition_goods_type_name;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getReceive_count() {
            return receive_count;
        }

        public void setReceive_count(int receive_count) {
            this.receive_count = receive_count;
        }

        public int getSurplus_count() {
            return surplus_count;
        }

        public void setSurplus_count(int surplus_count) {
            this.surplus_count = surplus_count;
        }

        public long getSurplus_second() {
            return surplus_second;
        }

        public void setSurplus_second(long surplus_second) {
            this.surplus_second = surplus_second;
        }

        /**
         * There is no setter, so the stamp set at construction stays fixed. elapsedRealtime counts
         * milliseconds since boot, including deep sleep, so differences stay correct across
         * wall-clock changes but not across a reboot.
         */
        public long getLoaded_at() {
            return loaded_at;
        }

        public MemberCouponInfoBean getMember_coupon_info() {
            return member_coupon_info;
        }

        public void setMember_coupon_info(MemberCouponInfoBean member_coupon_info) {
            this.member_coupon_info = member_coupon_info;
        }

        public static class MemberCouponInfoBean {

            private String number;
            /**
             * expire_time is text and is not parsed or compared anywhere in this class.
             */
            private String expire_time;
            private int status;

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
