/*
 * Version check result holding the version number, an update_type code, a download URL and a
 * description, all read through getters.
 */
package com.fenvemex.yhj.modle;

public class VersionModel {

    private String version_number;
    private int update_type;
    private String download_url;
    private String desc;

    public String getVersion_number() { return version_number; }
    public int getUpdate_type() { return update_type; }
    public String getDownload_url() { return download_url; }
    public String getDesc() { return desc; }
}
