package com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a filter group. A property type fills type_id and type_name, a sq. ft. choice
 * project_area, an area choice project_add2; the other fields stay null.
 */
public class SubFilter implements Serializable
{

    @SerializedName("type_id")
    @Expose
    private Integer typeId;
    @SerializedName("type_name")
    @Expose
    private String typeName;
    @SerializedName("project_area")
    @Expose
    private String projectArea;
    @SerializedName("project_add2")
    @Expose
    private String projectAdd2;
    private final static long serialVersionUID = 9077926645179537627L;

    public Integer getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public String getProjectAdd2() {
        return projectAdd2;
    }

}
