/*
 * Holds one filter group as Gson reads it: a name and its list of choices, each left null when its
 * key is absent.
 */
package com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One filter group: its tab name and its choices.
 */
public class Datum implements Serializable
{

    @SerializedName("filter_name")
    @Expose
    private String filterName;
    /**
     * No setters exist, so only deserialization fills these.
     */
    @SerializedName("sub_filters")
    @Expose
    private List<SubFilter> subFilters;
    private final static long serialVersionUID = 3017375220482498139L;

    public String getFilterName() {
        return filterName;
    }

    public List<SubFilter> getSubFilters() {
        return subFilters;
    }

}
