/*
 * Binds one project record of a JSON list response via Gson, with 25 keyed fields including an
 * "ad_flag" integer not found in the other Datum models. Gson writes the fields reflectively, and
 * callers read them through getters without any parsing or validation. Codes are boxed Integers
 * that may be null, while price, area, location and timestamps remain Strings. The class is
 * Serializable so records can be passed on as single objects. toString lists 23 of the fields.
 */
package com.CYROMEX.client.propertyicon.Model.get_view_all;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Separate from the similarly shaped Datum classes elsewhere. Field order here differs, which
 * matters to nothing except toString output order.
 */
public class Datum implements Serializable {

    /**
     * Boxed, so a missing "project_id" yields null rather than 0.
     */
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("ad_flag")
    @Expose
    private Integer ad_flag;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("project_maintype")
    @Expose
    private String projectMaintype;
    /**
     * Area and price below are held as text. Any numeric use needs parsing by the caller, and that
     * parse can fail on the server's formatting.
     */
    @SerializedName("project_area")
    @Expose
    private String projectArea;
    @SerializedName("project_amenities")
    @Expose
    private String projectAmenities;
    @SerializedName("project_price")
    @Expose
    private String projectPrice;
    @SerializedName("project_desc")
    @Expose
    private String projectDesc;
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
     * Pincode as String keeps any leading zeros that a numeric type would drop.
     */
    @SerializedName("project_pincode")
    @Expose
    private String projectPincode;

    @SerializedName("project_location")
    @Expose
    private String projectLocation;

    @SerializedName("project_brochure")
    @Expose
    private String projectBrochure;
    /**
     * This field and the rent/sell and action codes after it are raw integers. They are not
     * interpreted here, and null is possible when keys are absent.
     */
    @SerializedName("project_status")
    @Expose
    private Integer projectStatus;
    @SerializedName("project_rent_sell")
    @Expose
    private Integer projectRentSell;
    @SerializedName("project_action")
    @Expose
    private Integer projectAction;
    @SerializedName("project_logo")
    @Expose
    private String projectLogo;
    @SerializedName("project_photo")
    @Expose
    private String projectPhoto;
    @SerializedName("area_type")
    @Expose
    private Integer areaType;
    /**
     * Timestamp strings are kept verbatim with no date conversion.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Static, so excluded from Gson. Changing it breaks reading of previously serialized
     * instances.
     */
    private final static long serialVersionUID = -8955728274723860743L;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns the boxed flag, which may be null, so an unboxing comparison such as getAd_flag() ==
     * 1 throws NullPointerException when it is null.
     */
    public Integer getAd_flag() {
        return ad_flag;
    }

    /**
     * Not called by Gson during parsing, because Gson writes fields by reflection.
     */
    public void setAd_flag(Integer ad_flag) {
        this.ad_flag = ad_flag;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectMaintype() {
        return projectMaintype;
    }

    public void setProjectMaintype(String projectMaintype) {
        this.projectMaintype = projectMaintype;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public void setProjectArea(String projectArea) {
        this.projectArea = projectArea;
    }

    public String getProjectAmenities() {
        return projectAmenities;
    }

    public void setProjectAmenities(String projectAmenities) {
        this.projectAmenities = projectAmenities;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }

    public String getProjectAdd1() {
        return projectAdd1;
    }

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


    public String getProjectPincode() {
        return projectPincode;
    }

    public void setProjectPincode(String projectPincode) {
        this.projectPincode = projectPincode;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getProjectBrochure() {
        return projectBrochure;
    }

    public void setProjectBrochure(String projectBrochure) {
        this.projectBrochure = projectBrochure;
    }

    public Integer getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(Integer projectStatus) {
        this.projectStatus = projectStatus;
    }

    public Integer getProjectRentSell() {
        return projectRentSell;
    }

    public void setProjectRentSell(Integer projectRentSell) {
        this.projectRentSell = projectRentSell;
    }

    public Integer getProjectAction() {
        return projectAction;
    }

    public void setProjectAction(Integer projectAction) {
        this.projectAction = projectAction;
    }

    public String getProjectLogo() {
        return projectLogo;
    }

    public void setProjectLogo(String projectLogo) {
        this.projectLogo = projectLogo;
    }

    public String getProjectPhoto() {
        return projectPhoto;
    }

    public void setProjectPhoto(String projectPhoto) {
        this.projectPhoto = projectPhoto;
    }

    /**
     * Can be null when "area_type" is missing, and callers unboxing it must check first.
     */
    public Integer getAreaType() {
        return areaType;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Uses ToStringBuilder's default style, one name=value pair per appended field.
     */
    @Override
    public String toString() {
        // ad_flag and areaType are not appended, so those two values never appear in this string
        // even when set.
        return new ToStringBuilder(this).append("projectId", projectId).append("projectName", projectName).append("projectType", projectType).append("projectMaintype", projectMaintype).append("projectArea", projectArea).append("projectAmenities", projectAmenities).append("projectPrice", projectPrice).append("projectDesc", projectDesc).append("projectAdd1", projectAdd1).append("projectAdd2", projectAdd2).append("projectCountry", projectCountry).append("projectState", projectState).append("projectCity", projectCity).append("projectPincode", projectPincode).append("projectLocation", projectLocation).append("projectBrochure", projectBrochure).append("projectStatus", projectStatus).append("projectRentSell", projectRentSell).append("projectAction", projectAction).append("projectLogo", projectLogo).append("projectPhoto", projectPhoto).append("createdAt", createdAt).append("updatedAt", updatedAt).toString();
    }

}
