/*
 * Holds one property listing as Gson parses it from JSON: 27 fields, each bound to a snake_case
 * key by @SerializedName, each with a getter and setter, plus a toString that prints them all.
 * Nothing here validates or converts values, so whatever the server sends is stored as is, and a
 * key missing from the JSON leaves its field null. Implementing Serializable lets a whole listing
 * be passed as one object.
 */
package com.CYROMEX.client.propertyicon.Model.Get_Buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Datum implements Serializable
{

    /**
     * Boxed Integer, so a listing without project_id gives null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    /**
     * project_type arrives as text while project_maintype below is numeric; the two are kept as
     * separate fields and neither is interpreted here.
     */
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("project_maintype")
    @Expose
    private Integer projectMaintype;
    /**
     * Area is a String while area_type is an Integer code, so comparing areas numerically means
     * parsing this text first, for example "1200" to 1200.
     */
    @SerializedName("project_area")
    @Expose
    private String projectArea;
    @SerializedName("area_type")
    @Expose
    private Integer areaType;
    @SerializedName("project_amenities")
    @Expose
    private String projectAmenities;
    /**
     * Price is kept as text, so Gson stores a JSON number such as 4500000 as "4500000", and any
     * sorting or arithmetic needs a parse.
     */
    @SerializedName("project_price")
    @Expose
    private String projectPrice;
    /**
     * An Integer with no meaning assigned in this class; it holds the raw value the server sent.
     */
    @SerializedName("price_negotiable")
    @Expose
    private Integer priceNegotiable;
    @SerializedName("project_desc")
    @Expose
    private String projectDesc;
    /**
     * The two free-text address lines and the country, state, city and pincode fields are all
     * Strings, so a pincode with a leading zero keeps it.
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
    @SerializedName("project_pincode")
    @Expose
    private String projectPincode;
    @SerializedName("project_location")
    @Expose
    private String projectLocation;
    /**
     * Brochure, logo and photo are plain strings; nothing here resolves them into files or
     * addresses.
     */
    @SerializedName("project_brochure")
    @Expose
    private String projectBrochure;
    @SerializedName("project_status")
    @Expose
    private Integer projectStatus;
    /**
     * project_rent_sell, project_status, project_action and exclusive are Integer codes. A JSON
     * string of digits such as "1" still parses to 1, while a non-numeric string makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("project_rent_sell")
    @Expose
    private Integer projectRentSell;
    /**
     * Unlike the numeric codes around it, property_age is text.
     */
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
    @SerializedName("exclusive")
    @Expose
    private Integer exclusive;
    /**
     * Timestamps stay raw strings; no date parsing or time zone handling happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * A fixed id keeps serialized listings readable across builds as long as the fields are
     * unchanged.
     */
    private final static long serialVersionUID = -1299822934393079475L;

    /**
     * Accessors return and store the field directly with no defaults, so a null from parsing
     * passes straight through.
     */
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

    public Integer getProjectMaintype() {
        return projectMaintype;
    }

    public void setProjectMaintype(Integer projectMaintype) {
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

    public Integer getExclusive() {
        return exclusive;
    }

    public void setExclusive(Integer exclusive) {
        this.exclusive = exclusive;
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

    @Override
    public String toString() {
        // Lists all 27 fields in declaration order, which is handy for logging a whole listing,
        // though a long description makes the output long.
        return new ToStringBuilder(this).append("projectId", projectId).append("projectName", projectName).append("projectType", projectType).append("projectMaintype", projectMaintype).append("projectArea", projectArea).append("areaType", areaType).append("projectAmenities", projectAmenities).append("projectPrice", projectPrice).append("priceNegotiable", priceNegotiable).append("projectDesc", projectDesc).append("projectAdd1", projectAdd1).append("projectAdd2", projectAdd2).append("projectCountry", projectCountry).append("projectState", projectState).append("projectCity", projectCity).append("projectPincode", projectPincode).append("projectLocation", projectLocation).append("projectBrochure", projectBrochure).append("projectStatus", projectStatus).append("projectRentSell", projectRentSell).append("propertyAge", propertyAge).append("projectAction", projectAction).append("projectLogo", projectLogo).append("projectPhoto", projectPhoto).append("exclusive", exclusive).append("createdAt", createdAt).append("updatedAt", updatedAt).toString();
    }

}
