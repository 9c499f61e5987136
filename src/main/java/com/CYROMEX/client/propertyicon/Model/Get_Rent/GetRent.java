package com.CYROMEX.client.propertyicon.Model.Get_Rent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the rent and search responses: the rent projects.
 */
public class GetRent implements Serializable
{

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    private final static long serialVersionUID = 1739443552384596695L;

    public List<Datum> getData() {
        return data;
    }

}
