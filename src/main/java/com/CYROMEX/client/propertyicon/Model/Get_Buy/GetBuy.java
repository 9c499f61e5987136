package com.CYROMEX.client.propertyicon.Model.Get_Buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the get_buy and search responses: the resale projects.
 */
public class GetBuy implements Serializable
{

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    private final static long serialVersionUID = 3283504794315334565L;

    public List<Datum> getData() {
        return data;
    }

}
