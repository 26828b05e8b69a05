/*
 * Holds hot_city and all_city lists of citypicker City objects through plain accessors. The
 * getters hand back the stored lists themselves, which are null until set.
 */
package com.fenvemex.yhj.modle.home;

import com.zaaach.citypicker.model.City;

import java.util.List;

public class CityLists {

    private List<City> hot_city;
    private List<City> all_city;

    public List<City> getAll_city() {
        return all_city;
    }

    public void setAll_city(List<City> all_city) {
        this.all_city = all_city;
    }

    public List<City> getHot_city() {
        return hot_city;
    }

    public void setHot_city(List<City> hot_city) {
        this.hot_city = hot_city;
    }
}
