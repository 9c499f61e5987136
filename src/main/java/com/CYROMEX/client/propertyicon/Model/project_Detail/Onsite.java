/*
 * Represents one record tied to a project by "project_id", carrying its own id, title and photo
 * string plus raw timestamps. Gson fills all of these from snake_case JSON keys, and they are read
 * back through getters.
 */
package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Onsite implements Serializable
{

    @SerializedName("act_id")
    @Expose
    private Integer actId;
    /**
     * Links this record to a project by id only, with no object reference kept. Callers matching
     * it against a Datum's projectId should compare the Integer values with equals, since two
     * boxed values outside the small cached range differ under ==.
     */
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("act_title")
    @Expose
    private String actTitle;
    @SerializedName("act_photo")
    @Expose
    private String actPhoto;
    /**
     * The timestamps stay as the strings received; no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    private final static long serialVersionUID = 413172012224310883L;

    public Integer getActId() {
        return actId;
    }

    public void setActId(Integer actId) {
        this.actId = actId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getActPhoto() {
        return actPhoto;
    }

    public void setActPhoto(String actPhoto) {
        this.actPhoto = actPhoto;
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
        return new ToStringBuilder(this).append("actId", actId).append("projectId", projectId).append("actTitle", actTitle).append("actPhoto", actPhoto).append("createdAt", createdAt).append("updatedAt", updatedAt).toString();
    }

}
