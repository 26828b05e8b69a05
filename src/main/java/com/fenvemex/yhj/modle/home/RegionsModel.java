/*
 * A region with an id, a name and coordinates kept as Strings, which need parsing before numeric
 * use; title is the only field with a setter.
 */
package com.fenvemex.yhj.modle.home;

import java.io.Serializable;

public class RegionsModel implements Serializable {

    private int id;
    private String name;
    private String lat;
    private String lng;
    private String title;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
