package com.CYROMEX.client.propertyicon.Model.get_Property_type;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the get_property_type_listing response: the projects of one type.
 */
public class GetPropertyType implements Serializable
{

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    private final static long serialVersionUID = 4590918294016240934L;

    public List<Datum> getData() {
        return data;
    }

}
