/*
 * Holds two lists of RegionsModel, open_city and beopen_city, through plain getters and setters.
 * Each getter returns the stored list itself, which stays null until it is set.
 */
package com.fenvemex.yhj.modle.home;

import java.util.List;

public class Cities {
    private List<RegionsModel> open_city;
    private List<RegionsModel> beopen_city;

    public List<RegionsModel> getOpen_city() {
        return open_city;
    }

    public void setOpen_city(List<RegionsModel> open_city) {
        this.open_city = open_city;
    }

    public List<RegionsModel> getBeopen_city() {
        return beopen_city;
    }

    public void setBeopen_city(List<RegionsModel> beopen_city) {
        this.beopen_city = beopen_city;
    }
}
