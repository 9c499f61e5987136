/*
 * Models one project record decoded by Gson, with address, price, area, status and media fields
 * bound to snake_case JSON keys and a nested list of ProjectAmenity objects under
 * "project_amenities". Values such as price, area, pincode and age are kept as strings exactly as
 * sent, while flags and codes are boxed integers that stay null when their key is missing. Nothing
 * is validated or derived, so callers read the getters and must parse or null-check the values
 * themselves. toString walks every field, including the amenity list, for logging.
 */
package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Datum implements Serializable
{

    @SerializedName("project_id")
    @Expose
    private Integer projectId;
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
     * Kept as text beside the separate integer areaType, so whatever the string carries reaches
     * callers untouched; for instance "1200" stays a string and must be parsed before any
     * arithmetic.
     */
    @SerializedName("project_area")
    @Expose
    private String projectArea;
    /**
     * Boxed integer code whose values this class does not interpret; it is null when "area_type"
     * is absent.
     */
    @SerializedName("area_type")
    @Expose
    private Integer areaType;
    /**
     * Starts null, and Gson replaces it only when "project_amenities" is present, so a response
     * without the key leaves null rather than an empty list, while a JSON [] yields an empty list.
     * Inside each element, the same key name maps to a single string in ProjectAmenity.
     */
    @SerializedName("project_amenities")
    @Expose
    private List<ProjectAmenity> projectAmenities = null;
    /**
     * Stored as a string, so any text the server sends decodes without error. Converting it to a
     * number is the caller's job and can throw NumberFormatException.
     */
    @SerializedName("project_price")
    @Expose
    private String projectPrice;
    /**
     * Boxed integer read from "price_negotiable". This class does not fix which values mean what,
     * and a missing key leaves null, so compare with equals rather than unboxing.
     */
    @SerializedName("price_negotiable")
    @Expose
    private Integer priceNegotiable;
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
     * Stored as a string, so a value like "045001" keeps its leading zero instead of collapsing as
     * an integer would.
     */
    @SerializedName("project_pincode")
    @Expose
    private String projectPincode;
    /**
     * The location and its text form come from two separate keys. This class never keeps them in
     * step, so calling the setter on one leaves the other unchanged.
     */
    @SerializedName("project_location")
    @Expose
    private String projectLocation;
    @SerializedName("project_location_text")
    @Expose
    private String projectLocationText;
    @SerializedName("project_brochure")
    @Expose
    private String projectBrochure;
    /**
     * Status, rent/sell and action are independent boxed codes from the JSON, and none is checked
     * against a set of allowed values.
     */
    @SerializedName("project_status")
    @Expose
    private Integer projectStatus;
    @SerializedName("project_rent_sell")
    @Expose
    private Integer projectRentSell;
    @SerializedName("property_age")
    @Expose
    private String propertyAge;
    @SerializedName("project_action")
    @Expose
    private Integer projectAction;
    @SerializedName("project_logo")
    @Expose
    private String projectLogo;
    @SerializedName("project_photo")
    @Expose
    private String projectPhoto;
    private final static long serialVersionUID = -3239965504370393007L;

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

    public Integer getAreaType() {
        return areaType;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }

    public List<ProjectAmenity> getProjectAmenities() {
        return projectAmenities;
    }

    /**
     * Stores the given list reference as it is, and the getter returns that same list, so changes
     * made through either side show in this object.
     */
    public void setProjectAmenities(List<ProjectAmenity> projectAmenities) {
        this.projectAmenities = projectAmenities;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public Integer getPriceNegotiable() {
        return priceNegotiable;
    }

    public void setPriceNegotiable(Integer priceNegotiable) {
        this.priceNegotiable = priceNegotiable;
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

    public String getPropertyAge() {
        return propertyAge;
    }

    public void setPropertyAge(String propertyAge) {
        this.propertyAge = propertyAge;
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

    public String getProjectLocationText() {
        return projectLocationText;
    }

    public void setProjectLocationText(String projectLocationText) {
        this.projectLocationText = projectLocationText;
    }
    @Override
    public String toString() {
        // The nested list is printed through each ProjectAmenity's toString, and the location text
        // entry is labelled with its JSON key rather than the field name.
        return new ToStringBuilder(this).append("projectId", projectId).append("projectName", projectName).append("projectType", projectType).append("projectMaintype", projectMaintype).append("projectArea", projectArea).append("areaType", areaType).append("projectAmenities", projectAmenities).append("projectPrice", projectPrice).append("priceNegotiable", priceNegotiable).append("projectDesc", projectDesc).append("projectAdd1", projectAdd1).append("projectAdd2", projectAdd2).append("projectCountry", projectCountry).append("projectState", projectState).append("projectCity", projectCity).append("projectPincode", projectPincode).append("projectLocation", projectLocation).append("projectBrochure", projectBrochure).append("projectStatus", projectStatus).append("projectRentSell", projectRentSell).append("propertyAge", propertyAge).append("projectAction", projectAction).append("projectLogo", projectLogo).append("projectPhoto", projectPhoto).append("project_location_text", projectLocationText).toString();
    }

    /**
     * Exposes the serialization constant; changing that constant makes previously serialized Datum
     * instances fail to deserialize with InvalidClassException.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
