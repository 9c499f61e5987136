package com.CYROMEX.client.propertyicon.Model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the get_home response: the four lists of the home screen. A list whose key is
 * absent stays null.
 */
public class GetHome implements Serializable
{

    @SerializedName("slider")
    @Expose
    private List<Slider> slider;
    @SerializedName("new_project")
    @Expose
    private List<NewProject> newProject;
    @SerializedName("property_type")
    @Expose
    private List<PropertyType> propertyType;
    @SerializedName("exclusive")
    @Expose
    private List<Exclusive> exclusive;
    private final static long serialVersionUID = 6733131366023003391L;

    public List<Slider> getSlider() {
        return slider;
    }

    public List<NewProject> getNewProject() {
        return newProject;
    }

    public List<PropertyType> getPropertyType() {
        return propertyType;
    }

    public List<Exclusive> getExclusive() {
        return exclusive;
    }

}
