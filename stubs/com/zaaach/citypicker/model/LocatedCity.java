// Stand-in for CityPicker's LocatedCity (the app's fork): the located city; its code is the city id.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    /** The province is not shown by this picker. */
    public LocatedCity(String name, String province, int code) {
        super(code, name, null);
    }

    @Override
    public String getSection() {
        return "定位";
    }
}
