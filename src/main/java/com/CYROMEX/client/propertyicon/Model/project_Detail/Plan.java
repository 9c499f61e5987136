package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One floor plan of a project. The adapters call equals on the URL, so it must not be null.
 */
public class Plan implements Serializable
{

    @SerializedName("plan_photo")
    @Expose
    private String planPhoto;
    @SerializedName("plan_title")
    @Expose
    private String planTitle;
    private final static long serialVersionUID = 631200871636111610L;

    public String getPlanPhoto() {
        return planPhoto;
    }

    public String getPlanTitle() {
        return planTitle;
    }

}
