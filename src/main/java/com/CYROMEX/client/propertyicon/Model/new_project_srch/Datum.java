/*
 * Gson fills these fields from one project object of the new-project search reply, matching the
 * JSON keys named in SerializedName. There are no setters, so values come only from parsing, and
 * Serializable lets a Datum travel in an Intent or Bundle.
 */
package com.CYROMEX.client.propertyicon.Model.new_project_srch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One new project of a search result. The area is text, shown as sent.
 */
public class Datum implements Serializable
{

    /**
     * Integer, not int, so a missing or null project_id stays null rather than 0; check before
     * unboxing.
     */
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("project_area")
    @Expose
    private String projectArea;
    @SerializedName("project_photo")
    @Expose
    private String projectPhoto;
    private final static long serialVersionUID = 3052300788000325047L;

    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public String getProjectPhoto() {
        return projectPhoto;
    }

}
