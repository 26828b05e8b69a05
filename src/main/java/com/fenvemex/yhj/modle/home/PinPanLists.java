/*
 * Keeps two private City lists with no accessors, so other code cannot reach them directly.
 */
package com.fenvemex.yhj.modle.home;

import com.zaaach.citypicker.model.City;

import java.util.List;

public class PinPanLists {

    private List<City> hot_city;
    private List<City> all_city;
}
