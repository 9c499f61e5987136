/*
 * Holds the address and contact fields that Gson reads from one get_address entry; every field is
 * a String and stays null when its key is missing.
 */
package com.CYROMEX.client.propertyicon.Model.Get_Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The office address and contacts. Phones are text, so leading zeros and signs stay.
 */
public class Datum implements Serializable
{

    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("phone1")
    @Expose
    private String phone1;
    @SerializedName("phone2")
    @Expose
    private String phone2;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * serialVersionUID is static, so Gson skips it; Java serialization uses it to match saved
     * instances to this class.
     */
    private final static long serialVersionUID = -1566622676683807415L;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getEmail() {
        return email;
    }

}
