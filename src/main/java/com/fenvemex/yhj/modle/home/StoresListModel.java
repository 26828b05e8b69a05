/*
 * Holds a list of store rows, each with an id, name, image URL, address and distance text.
 */
package com.fenvemex.yhj.modle.home;

import java.util.List;

public class StoresListModel {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private int id;
        private String name;
        private String image_url;
        private String address;
        /**
         * Distance arrives as ready text, and the row has no coordinates to compute it from.
         */
        private String distance_unit;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getImage_url() { return image_url; }
        public String getAddress() { return address; }
        public String getDistance_unit() { return distance_unit; }
    }
}
