package com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the get_project_type response: the filter groups, in tab order.
 */
public class GetPropertyType implements Serializable
{

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    private final static long serialVersionUID = -6921692654056874783L;

    public List<Datum> getData() {
        return data;
    }

}
