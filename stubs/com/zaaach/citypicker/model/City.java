// Stand-in for CityPicker's City (the app's fork): a city or brand, read by Gson, with an int id.
package com.zaaach.citypicker.model;

import java.io.Serializable;
import java.util.Locale;

public class City implements Serializable {
    private int id;
    private String name;
    private String pinyin;

    public City(int id, String name, String pinyin) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Index letter A-Z taken from the pinyin (or the name), "#" for anything else. */
    public String getSection() {
        String s = pinyin != null && !pinyin.isEmpty() ? pinyin : name;
        String c = s == null || s.isEmpty() ? "#" : s.substring(0, 1).toUpperCase(Locale.ROOT);
        return c.charAt(0) >= 'A' && c.charAt(0) <= 'Z' ? c : "#";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof City && ((City) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
