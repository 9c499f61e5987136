package com.CYROMEX.client.propertyicon.Model.project_Detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One document of a project. doc_photo is the URL the viewer opens.
 */
public class Doc implements Serializable
{

    @SerializedName("doc_title")
    @Expose
    private String docTitle;
    @SerializedName("doc_photo")
    @Expose
    private String docPhoto;
    private final static long serialVersionUID = 6488255561890694923L;

    public String getDocTitle() {
        return docTitle;
    }

    public String getDocPhoto() {
        return docPhoto;
    }

}
