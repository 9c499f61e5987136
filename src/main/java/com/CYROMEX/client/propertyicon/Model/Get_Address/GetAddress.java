package com.CYROMEX.client.propertyicon.Model.Get_Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the get_address response. Callers use only the first entry.
 */
public class GetAddress implements Serializable
{

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    private final static long serialVersionUID = -3196725921109904760L;

    public List<Datum> getData() {
        return data;
    }

}
