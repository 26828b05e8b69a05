/*
 * Wraps the list of top-level AreasBean regions inside a nested data object.
 */
package com.fenvemex.yhj.modle;

import java.util.List;

public class CityPickerBean {

    public DataBean data;

    public static class DataBean {
        public List<AreasBean> areas;
    }
}
