/*
 * Holds a list of regions, each with an id, a name and a level type that is kept as text rather
 * than a number.
 */
package com.fenvemex.yhj.modle.home;

import java.util.List;

public class HomeCity {

    private List<RegionsBean> regions;

    public List<RegionsBean> getRegions() { return regions; }

    public static class RegionsBean {

        private int id;
        private String name;
        private String level_type;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getLevel_type() { return level_type; }
    }
}
