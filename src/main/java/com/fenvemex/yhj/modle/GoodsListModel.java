/*
 * Goods list response in which goods.data holds items with id, image, name, price, market_price
 * and collect and choice counts. Only collect_count has a setter, so it is the one value callers
 * can change after the object is filled.
 */
package com.fenvemex.yhj.modle;

import java.util.List;

public class GoodsListModel {

    private GoodsBean goods;

    public GoodsBean getGoods() { return goods; }

    public static class GoodsBean {

        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {

            private int id;
            private String image;
            private String name;
            /**
             * Prices are kept as strings, so formatting and arithmetic are left to callers.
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
            public void setCollect_count(int collect_count) { this.collect_count = collect_count; }
            public int getChoice_count() { return choice_count; }
        }
    }
}
