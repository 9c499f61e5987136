/*
 * Holds one about-us record as Gson parses it, with each field bound to a snake_case JSON key
 * through @SerializedName. The numeric fields are Integer, so a key absent from the JSON leaves
 * null rather than 0.
 */
package com.CYROMEX.client.propertyicon.Model.Get_AboutUs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Datum implements Serializable
{

    @SerializedName("about_id")
    @Expose
    private Integer aboutId;
    @SerializedName("about_desc")
    @Expose
    private String aboutDesc;
    @SerializedName("about_status")
    @Expose
    private Integer aboutStatus;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * A fixed id keeps Java-serialized copies readable while the fields stay unchanged.
     */
    private final static long serialVersionUID = -410268985043733633L;

    public Integer getAboutId() {
        return aboutId;
    }

    public void setAboutId(Integer aboutId) {
        this.aboutId = aboutId;
    }

    public String getAboutDesc() {
        return aboutDesc;
    }

    public void setAboutDesc(String aboutDesc) {
        this.aboutDesc = aboutDesc;
    }

    public Integer getAboutStatus() {
        return aboutStatus;
    }

    public void setAboutStatus(Integer aboutStatus) {
        this.aboutStatus = aboutStatus;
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
        // Prints all five fields by name and shows null for any that Gson did not fill.
        return new ToStringBuilder(this).append("aboutId", aboutId).append("aboutDesc", aboutDesc).append("aboutStatus", aboutStatus).append("createdAt", createdAt).append("updatedAt", updatedAt).toString();
    }
}
