/*
 * Holds one image entry bound to a project by "project_id": an id, a title, a photo string, two
 * integer flags and raw timestamps, all read by Gson from snake_case keys. Unlike Slider, its keys
 * carry a "ps_" prefix and its flag key is plain "active", so the two classes cannot share one
 * JSON shape.
 */
package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ProjectSlider implements Serializable
{

    @SerializedName("ps_id")
    @Expose
    private Integer psId;
    /**
     * Only the id is kept, so grouping entries by project means comparing this value with
     * Datum.getProjectId().
     */
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("ps_title")
    @Expose
    private String psTitle;
    @SerializedName("ps_photo")
    @Expose
    private String psPhoto;
    /**
     * psStatus and active are separate boxed integers with no meaning assigned here. A missing key
     * leaves null, so callers that test a flag should use equals, as in
     * Integer.valueOf(1).equals(getActive()), which is false for null.
     */
    @SerializedName("ps_status")
    @Expose
    private Integer psStatus;
    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    private final static long serialVersionUID = -4497941811707854175L;

    public Integer getPsId() {
        return psId;
    }

    public void setPsId(Integer psId) {
        this.psId = psId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getPsTitle() {
        return psTitle;
    }

    public void setPsTitle(String psTitle) {
        this.psTitle = psTitle;
    }

    public String getPsPhoto() {
        return psPhoto;
    }

    public void setPsPhoto(String psPhoto) {
        this.psPhoto = psPhoto;
    }

    public Integer getPsStatus() {
        return psStatus;
    }

    public void setPsStatus(Integer psStatus) {
        this.psStatus = psStatus;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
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
        return new ToStringBuilder(this).append("psId", psId).append("projectId", projectId).append("psTitle", psTitle).append("psPhoto", psPhoto).append("psStatus", psStatus).append("active", active).append("createdAt", createdAt).append("updatedAt", updatedAt).toString();
    }

}
