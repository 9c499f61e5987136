package com.CYROMEX.client.propertyicon.Model.Post_Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the filter and search responses: the matching projects.
 */
public class PostFilter implements Serializable
{

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    private final static long serialVersionUID = 1876632572181650306L;

    public List<Datum> getData() {
        return data;
    }

}
