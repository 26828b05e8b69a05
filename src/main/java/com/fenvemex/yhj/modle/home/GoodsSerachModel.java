/*
 * Holds search results for goods: a list of rows, each with an id, image, name, text prices and
 * two counts, all read-only after filling.
 */
package com.fenvemex.yhj.modle.home;

import java.util.List;

public class GoodsSerachModel {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private int id;
        private String image;
        private String name;
        /**
         * Both prices are Strings, so sorting or comparing by price needs parsing first.
         */
        private String price;
        private String market_price;
        private int collect_count;
        private int choice_count;

        public int getId() { return id; }
        public String getImage() { return image; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getMarket_price() { return market_price; }
        public int getCollect_count() { return collect_count; }
        public int getChoice_count() { return choice_count; }
    }
}
