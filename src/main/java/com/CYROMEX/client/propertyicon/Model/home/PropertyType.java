/*
 * Carries one record that Gson maps from JSON keys prefixed "mt_" plus creation and update
 * timestamps. It has a six-argument constructor for building it in code and setters for changing
 * it later. The timestamps stay as the raw strings the JSON holds, and nothing here parses them.
 */
package com.CYROMEX.client.propertyicon.Model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class PropertyType implements Serializable
{

    @SerializedName("mt_id")
    @Expose
    private Integer mtId;
    @SerializedName("mt_name")
    @Expose
    private String mtName;
    @SerializedName("mt_desc")
    @Expose
    private String mtDesc;
    @SerializedName("mt_photo")
    @Expose
    private String mtPhoto;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private final static long serialVersionUID = -4821121586372745066L;

    /**
     * With no no-argument constructor, Gson cannot call this one when decoding and allocates the
     * object without running it, so only keys present in the JSON set fields. Every argument may
     * be null, since none is checked.
     */
    public PropertyType(Integer mtId, String mtName, String mtDesc, String mtPhoto, String createdAt, String updatedAt) {
        this.mtId = mtId;
        this.mtName = mtName;
        this.mtDesc = mtDesc;
        this.mtPhoto = mtPhoto;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public Integer getMtId() {
        return mtId;
    }

    public void setMtId(Integer mtId) {
        this.mtId = mtId;
    }

    public String getMtName() {
        return mtName;
    }

    public void setMtName(String mtName) {
        this.mtName = mtName;
    }

    public String getMtDesc() {
        return mtDesc;
    }

    public void setMtDesc(String mtDesc) {
        this.mtDesc = mtDesc;
    }

    public String getMtPhoto() {
        return mtPhoto;
    }

    public void setMtPhoto(String mtPhoto) {
        this.mtPhoto = mtPhoto;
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
        return new ToStringBuilder(this).append("mtId", mtId).append("mtName", mtName).append("mtDesc", mtDesc).append("mtPhoto", mtPhoto).append("createdAt", createdAt).append("updatedAt", updatedAt).toString();
    }

}
