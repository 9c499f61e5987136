package com.CYROMEX.client.propertyicon.Model.get_view_all;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the view_all and search_new responses: the new projects.
 */
public class GetViewAll implements Serializable
{

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    private final static long serialVersionUID = -8302193421795284035L;

    public List<Datum> getData() {
        return data;
    }

}
