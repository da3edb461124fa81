/*
 * Status part of a vehicle-info response as mapped by Gson. It holds the status code, message text
 * and VIN, each kept as a string, plus "Specified" companion strings and the xsi type attribute.
 */
package com.renmedor.newterritory.entity.resulte.vehicle.vehicleworkingcondition;

import com.google.gson.annotations.SerializedName;

public class MsgBean {

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * statusCode is held as a String here, while the Simple XML Message class parses the same
     * element as an int.
     */
    private String statusCode;
    private String message;
    @SerializedName("@xsi:type")
    private String xsiType;

    private String messageSpecified;

    public String getMessageSpecified() {
        return messageSpecified;
    }

    public void setMessageSpecified(String messageSpecified) {
        this.messageSpecified = messageSpecified;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    private String VIN;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Pairs with VIN the way messageSpecified pairs with message; both are kept as strings, not
     * parsed as booleans.
     */
    private String VINSpecified;

    public String getVINSpecified() {
        return VINSpecified;
    }

    public void setVINSpecified(String VINSpecified) {
        this.VINSpecified = VINSpecified;
    }

    public String getXsiType() {
        return xsiType;
    }

    public void setXsiType(String xsiType) {
        this.xsiType = xsiType;
    }
}
