package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of a project, as a URL. It must not be null.
 */
public class Video implements Serializable
{

    @SerializedName("video")
    @Expose
    private String video;
    private final static long serialVersionUID = -1730142987879398416L;

    public String getVideo() {
        return video;
    }

}
