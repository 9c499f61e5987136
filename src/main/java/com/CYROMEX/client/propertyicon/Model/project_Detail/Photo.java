package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One photo of a project. The adapters call equals on the URL, so it must not be null.
 */
public class Photo implements Serializable
{

    @SerializedName("project_photo")
    @Expose
    private String projectPhoto;
    @SerializedName("photo_title")
    @Expose
    private String photoTitle;
    private final static long serialVersionUID = -2391255910322615627L;

    public String getProjectPhoto() {
        return projectPhoto;
    }

    public String getPhotoTitle() {
        return photoTitle;
    }

}
