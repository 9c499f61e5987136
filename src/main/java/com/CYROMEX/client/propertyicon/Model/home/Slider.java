/*
 * Holds one record decoded by Gson: an id, a title, a photo string, two integer flags and raw
 * timestamp strings. Each field is bound to its snake_case JSON key and reached through plain
 * getters and setters, and toString lists all seven.
 */
package com.CYROMEX.client.propertyicon.Model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Slider implements Serializable
{

    @SerializedName("slider_id")
    @Expose
    private Integer sliderId;
    @SerializedName("slider_title")
    @Expose
    private String sliderTitle;
    @SerializedName("slider_photo")
    @Expose
    private String sliderPhoto;
    /**
     * Status and active are kept as separate boxed integers. This class attaches no meaning to
     * their values and does no filtering, so any check belongs to the caller, which must handle
     * null when a key is absent.
     */
    @SerializedName("slider_status")
    @Expose
    private Integer sliderStatus;
    @SerializedName("slider_active")
    @Expose
    private Integer sliderActive;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Static, so neither Gson nor toString includes it.
     */
    private final static long serialVersionUID = 4304331484068679130L;

    public Integer getSliderId() {
        return sliderId;
    }

    public void setSliderId(Integer sliderId) {
        this.sliderId = sliderId;
    }

    public String getSliderTitle() {
        return sliderTitle;
    }

    public void setSliderTitle(String sliderTitle) {
        this.sliderTitle = sliderTitle;
    }

    public String getSliderPhoto() {
        return sliderPhoto;
    }

    public void setSliderPhoto(String sliderPhoto) {
        this.sliderPhoto = sliderPhoto;
    }

    public Integer getSliderStatus() {
        return sliderStatus;
    }

    public void setSliderStatus(Integer sliderStatus) {
        this.sliderStatus = sliderStatus;
    }

    public Integer getSliderActive() {
        return sliderActive;
    }

    public void setSliderActive(Integer sliderActive) {
        this.sliderActive = sliderActive;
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
        return new ToStringBuilder(this).append("sliderId", sliderId).append("sliderTitle", sliderTitle).append("sliderPhoto", sliderPhoto).append("sliderStatus", sliderStatus).append("sliderActive", sliderActive).append("createdAt", createdAt).append("updatedAt", updatedAt).toString();
    }

}
