/*
 * Holds one new project from the home response as Gson reads it; unlike the separate address parts
 * of other project models, the address arrives as one string.
 */
package com.CYROMEX.client.propertyicon.Model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One new project of the home list. The address comes joined in one text.
 */
public class NewProject implements Serializable
{

    /**
     * projectId and areaType are boxed, so a missing key leaves null, and unboxing it throws.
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
    @SerializedName("project_photo")
    @Expose
    private String projectPhoto;
    /**
     * Every field stays null if its key is absent, since nothing else sets these fields.
     */
    @SerializedName("project_area")
    @Expose
    private String projectArea;
    @SerializedName("area_type")
    @Expose
    private Integer areaType;
    private final static long serialVersionUID = -8907186339906318643L;

    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getProjectPhoto() {
        return projectPhoto;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public Integer getAreaType() {
        return areaType;
    }

}
