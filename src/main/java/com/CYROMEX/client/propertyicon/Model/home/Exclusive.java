/*
 * Holds a photo string and a numeric project id, which Gson reads from the "project_photo" and
 * "project_id" JSON keys, and prints both through ToStringBuilder.
 */
package com.CYROMEX.client.propertyicon.Model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Exclusive implements Serializable
{

    @SerializedName("project_photo")
    @Expose
    private String projectPhoto;
    /**
     * Boxed, so a response without "project_id" leaves it null, and unboxing it to int would then
     * throw.
     */
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    private final static long serialVersionUID = 3217403390376778023L;

    public String getProjectPhoto() {
        return projectPhoto;
    }

    public void setProjectPhoto(String projectPhoto) {
        this.projectPhoto = projectPhoto;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        // For {"project_id": 12} this prints in the form
        // Exclusive@hash[projectPhoto=<null>,projectId=12].
        return new ToStringBuilder(this).append("projectPhoto", projectPhoto).append("projectId", projectId).toString();
    }

}
