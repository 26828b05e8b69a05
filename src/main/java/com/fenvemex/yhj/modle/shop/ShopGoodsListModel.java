/*
 * Holds a shop's goods list, with an id, name, image, text prices and two counts on each row.
 */
package com.fenvemex.yhj.modle.shop;

import java.util.List;

public class ShopGoodsListModel {

    private List<GoodsListModel> list;

    public List<GoodsListModel> getList() { return list; }

    public static class GoodsListModel {

        private int id;
        private String name;
        private String image;
        /**
         * Prices are Strings and must be parsed before comparing.
         */
        private String price;
        private String market_price;
        /**
         * collect_count is the only writable field, so a row can be updated in place; the setter
         * accepts any int, including negative values.
         */
        private int collect_count;
        private int choice_count;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public String getPrice() { return price; }
        public String getMarket_price() { return market_price; }
        public int getCollect_count() { return collect_count; }
        public void setCollect_count(int collect_count) { this.collect_count = collect_count; }
        public int getChoice_count() { return choice_count; }
    }
}
