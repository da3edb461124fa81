/*
 * Holds one array-of-strings group from a vehicle-info response in Gson form: the XML type
 * attribute, a flag string saying whether the list was present, and the string values.
 */
package com.renmedor.newterritory.entity.resulte.vehicle.vehicleworkingcondition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrayOfStringBean {

    @SerializedName("@xsi:type")
    private String xsiType;

    private String stringSpecified;

    private List<String> string;

    public String getXsiType() {
        return xsiType;
    }

    public void setXsiType(String xsiType) {
        this.xsiType = xsiType;
    }

    public String getStringSpecified() {
        return stringSpecified;
    }

    public void setStringSpecified(String stringSpecified) {
        this.stringSpecified = stringSpecified;
    }

    public List<String> getString() {
        return string;
    }

    public void setString(List<String> string) {
        this.string = string;
    }
}
