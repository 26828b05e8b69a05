/*
 * Holds collected goods in two levels: getList().getData() yields the rows, each with a String id,
 * an int goods_id, text prices, two counts and a choosed flag. Only choosed has a setter.
 */
package com.fenvemex.yhj.modle.me;

import java.util.List;

public class CollectorGoodsBean {

    private ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {

        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {

            /**
             * The String id and the int goods_id are distinct values; neither is derived from the
             * other.
             */
            private String id;
            private int goods_id;
            private String image;
            private String name;
            private String price;
            private String market_price;
            private int choice_count;
            private int collect_count;
            /**
             * Stays false until set, and no other member reads it.
             */
            private boolean choosed;

            public String getId() { return id; }
            public int getGoods_id() { return goods_id; }
            public String getImage() { return image; }
            public String getName() { return name; }
            public String getPrice() { return price; }
            public String getMarket_price() { return market_price; }
            public int getChoice_count() { return choice_count; }
            public int getCollect_count() { return collect_count; }
            public boolean isChoosed() { return choosed; }
            public void setChoosed(boolean choosed) { this.choosed = choosed; }
        }
    }
}
