/*
 * Holds a list of coupon entries, each with a name, use-condition codes, a full_reduction text, a
 * float preferential_money and int fields for receipt and status. All of them sit behind plain
 * accessors with no checks.
 */
package com.fenvemex.yhj.modle.shop;

import java.util.List;

public class ShopCousPansListModel {

    private List<CouspansListModel> list;

    public List<CouspansListModel> getList() {
        return list;
    }

    public void setList(List<CouspansListModel> list) {
        this.list = list;
    }

    /**
     * This is a non-static inner class, so every instance keeps a reference to an enclosing
     * ShopCousPansListModel. It can only be created through one, as outer.new CouspansListModel().
     */
    public class CouspansListModel {
        private String name;
        private int use_condition_type;
        private int use_condition_goods_type;
        private String full_reduction;
        /**
         * Stored as a float, so decimal amounts are approximate. For example, 0.1f is not exactly
         * one tenth, and sums of such values can drift by small fractions.
         */
        private float preferential_money;
        /**
         * is_receive, status and is_receive_all are bare ints, and this class fixes no meaning for
         * their values.
         */
        private int is_receive;
        private int id;
        private int status;
        private int is_receive_all;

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

        public float getPreferential_money() {
            return preferential_money;
        }

        public void setPreferential_money(float preferential_money) {
            this.preferential_money = preferential_money;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_receive_all() {
            return is_receive_all;
        }

        public void setIs_receive_all(int is_receive_all) {
            this.is_receive_all = is_receive_all;
        }
    }

}
