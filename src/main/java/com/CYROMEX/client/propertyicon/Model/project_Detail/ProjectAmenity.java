/*
 * Holds one amenity entry from a project's "project_amenities" array: a reference string, a name
 * and a photo string, each mapped by Gson from its JSON key.
 */
package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ProjectAmenity implements Serializable
{

    /**
     * Reuses the array's key name "project_amenities" for a single string value inside each
     * element, so this is not the list held by Datum.
     */
    @SerializedName("project_amenities")
    @Expose
    private String projectAmenities;
    @SerializedName("ame_name")
    @Expose
    private String ameName;
    @SerializedName("ame_photo")
    @Expose
    private String amePhoto;
    private final static long serialVersionUID = 6567645732253107650L;

    public String getProjectAmenities() {
        return projectAmenities;
    }

    public void setProjectAmenities(String projectAmenities) {
        this.projectAmenities = projectAmenities;
    }

    public String getAmeName() {
        return ameName;
    }

    public void setAmeName(String ameName) {
        this.ameName = ameName;
    }

    public String getAmePhoto() {
        return amePhoto;
    }

    public void setAmePhoto(String amePhoto) {
        this.amePhoto = amePhoto;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("projectAmenities", projectAmenities).append("ameName", ameName).append("amePhoto", amePhoto).toString();
    }

}
