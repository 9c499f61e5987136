/*
 * Carries one rent project read by Gson: id, name, address parts, area, photo URL and a numeric
 * area type. The fields have no setters and stay null for any missing key.
 */
package com.CYROMEX.client.propertyicon.Model.Get_Rent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rent project. Serializable because the list goes into an Intent for the search screen.
 */
public class Datum implements Serializable
{

    /**
     * Numbers are boxed Integers, so an absent key gives null rather than 0, and unboxing such a
     * value into an int throws.
     */
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("project_add1")
    @Expose
    private String projectAdd1;
    @SerializedName("project_add2")
    @Expose
    private String projectAdd2;
    @SerializedName("project_city")
    @Expose
    private String projectCity;
    @SerializedName("project_state")
    @Expose
    private String projectState;
    @SerializedName("project_country")
    @Expose
    private String projectCountry;
    /**
     * project_area is text, not a number, so it is shown as sent and needs parsing before any
     * arithmetic.
     */
    @SerializedName("project_area")
    @Expose
    private String projectArea;
    @SerializedName("project_photo")
    @Expose
    private String projectPhoto;
    @SerializedName("area_type")
    @Expose
    private Integer areaType;
    /**
     * Java serialization checks this fixed value when it reads an instance back.
     */
    private final static long serialVersionUID = -3692030070762553288L;

    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectAdd1() {
        return projectAdd1;
    }

    public String getProjectAdd2() {
        return projectAdd2;
    }

    public String getProjectCity() {
        return projectCity;
    }

    public String getProjectState() {
        return projectState;
    }

    public String getProjectCountry() {
        return projectCountry;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public String getProjectPhoto() {
        return projectPhoto;
    }

    public Integer getAreaType() {
        return areaType;
    }

}
