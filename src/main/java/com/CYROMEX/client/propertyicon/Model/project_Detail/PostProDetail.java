/*
 * Gson parses the whole project_detail reply into this one object, and the getters hand out its
 * lists. data holds the Datum of this package, not the search result's Datum. A key missing from
 * the reply leaves its list null rather than empty.
 */
package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the project_detail response: the project (one entry in data) and its lists.
 */
public class PostProDetail implements Serializable
{

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;
    @SerializedName("plan")
    @Expose
    private List<Plan> plan;
    @SerializedName("doc")
    @Expose
    private List<Doc> doc;
    @SerializedName("project_slider")
    @Expose
    private List<ProjectSlider> projectSlider;
    @SerializedName("video")
    @Expose
    private List<Video> video;
    @SerializedName("onsite")
    @Expose
    private List<Onsite> onsite;
    private final static long serialVersionUID = 3889521338961411446L;

    /**
     * Each getter returns the parsed list itself, so a caller that changes it changes this object
     * too.
     */
    public List<Datum> getData() {
        return data;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<Plan> getPlan() {
        return plan;
    }

    public List<Doc> getDoc() {
        return doc;
    }

    public List<ProjectSlider> getProjectSlider() {
        return projectSlider;
    }

    public List<Video> getVideo() {
        return video;
    }

    public List<Onsite> getOnsite() {
        return onsite;
    }

}
