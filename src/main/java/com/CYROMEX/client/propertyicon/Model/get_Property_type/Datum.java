/*
 * Holds a project summary from a JSON response, bound by Gson through @SerializedName. It carries
 * an id, name, photo and area plus a separate free-form address and five address parts. The fields
 * are filled by reflection and read through getters. Values are stored exactly as received,
 * Strings as text and codes as boxed Integers.
 */
package com.CYROMEX.client.propertyicon.Model.get_Property_type;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Same simple name as the other Datum models but a smaller field set, so code copying data between
 * them must map each field by hand.
 */
public class Datum implements Serializable
{

    /**
     * Boxed, so an absent key leaves null, and unboxing that null throws.
     */
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    /**
     * Bound to the single "address" key and set independently of projectAdd1 to projectCity.
     * Nothing here keeps the two forms consistent.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("project_photo")
    @Expose
    private String projectPhoto;
    @SerializedName("project_area")
    @Expose
    private String projectArea;
    /**
     * Boxed numeric code stored as received and not interpreted by this class.
     */
    @SerializedName("area_type")
    @Expose
    private Integer areaType;
    /**
     * The address parts from here down to projectCity are plain strings. Each stays null when its
     * key is missing from the JSON.
     */
    @SerializedName("project_add1")
    @Expose
    private String projectAdd1;
    @SerializedName("project_add2")
    @Expose
    private String projectAdd2;
    @SerializedName("project_country")
    @Expose
    private String projectCountry;
    @SerializedName("project_state")
    @Expose
    private String projectState;
    @SerializedName("project_city")
    @Expose
    private String projectCity;
    /**
     * Static, so Gson ignores it. It must stay unchanged for previously serialized instances to
     * keep deserializing.
     */
    private final static long serialVersionUID = -1107971489203136360L;

    public String getProjectAdd1() {
        return projectAdd1;
    }

    /**
     * Gson assigns fields directly and does not go through this setter while parsing.
     */
    public void setProjectAdd1(String projectAdd1) {
        this.projectAdd1 = projectAdd1;
    }

    public String getProjectAdd2() {
        return projectAdd2;
    }

    public void setProjectAdd2(String projectAdd2) {
        this.projectAdd2 = projectAdd2;
    }

    public String getProjectCountry() {
        return projectCountry;
    }

    public void setProjectCountry(String projectCountry) {
        this.projectCountry = projectCountry;
    }

    public String getProjectState() {
        return projectState;
    }

    public void setProjectState(String projectState) {
        this.projectState = projectState;
    }

    public String getProjectCity() {
        return projectCity;
    }

    public void setProjectCity(String projectCity) {
        this.projectCity = projectCity;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProjectPhoto() {
        return projectPhoto;
    }

    public void setProjectPhoto(String projectPhoto) {
        this.projectPhoto = projectPhoto;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public void setProjectArea(String projectArea) {
        this.projectArea = projectArea;
    }

    public Integer getAreaType() {
        return areaType;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }

    /**
     * Covers only the first six fields. The five address-part fields added after them are not
     * appended, so they do not show in logged output.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("projectId", projectId).append("projectName", projectName).append("address", address).append("projectPhoto", projectPhoto).append("projectArea", projectArea).append("areaType", areaType).toString();
    }

}
