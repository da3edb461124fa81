/*
 * Value part of the return element in Gson form. It is a list of ArrayOfStringBean groups, each
 * holding its own string list, so the data amounts to a list of string lists.
 */
package com.renmedor.newterritory.entity.resulte.vehicle.vehicleworkingcondition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValueBean {

    @SerializedName("@xsi:type")
    private String xsiType;

    private String arrayOfStringSpecified;

    /**
     * Stays null when the key is absent from the JSON, so callers must check it before iterating.
     */
    private List<ArrayOfStringBean> arrayOfString;

    public String getXsiType() {
        return xsiType;
    }

    public void setXsiType(String xsiType) {
        this.xsiType = xsiType;
    }

    public String getArrayOfStringSpecified() {
        return arrayOfStringSpecified;
    }

    public void setArrayOfStringSpecified(String arrayOfStringSpecified) {
        this.arrayOfStringSpecified = arrayOfStringSpecified;
    }

    public List<ArrayOfStringBean> getArrayOfString() {
        return arrayOfString;
    }

    public void setArrayOfString(List<ArrayOfStringBean> arrayOfString) {
        this.arrayOfString = arrayOfString;
    }

}
