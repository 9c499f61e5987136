package com.CYROMEX.client.propertyicon.Model.Filterr;

import java.util.ArrayList;

/**
 * The selections of the filter screen: property type ids, sq. ft. values and areas. Not parsed
 * from JSON; a new instance starts with three empty lists.
 */
public class Filter
{

    private ArrayList<Integer> projectType;
    private ArrayList<String> sqrFT;
    private ArrayList<String> area;

    public Filter() {
        this.projectType = new ArrayList<>();
        this.sqrFT = new ArrayList<>();
        this.area = new ArrayList<>();
    }

    public ArrayList<Integer> getProjectType() {
        return projectType;
    }

    public void setProjectType(ArrayList<Integer> projectType) {
        this.projectType = projectType;
    }

    public ArrayList<String> getSqrFT() {
        return sqrFT;
    }

    public void setSqrFT(ArrayList<String> sqrFT) {
        this.sqrFT = sqrFT;
    }

    public ArrayList<String> getArea() {
        return area;
    }

    public void setArea(ArrayList<String> area) {
        this.area = area;
    }

}
