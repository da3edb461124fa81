/*
 * Body of the "return" element in Gson form. msg holds status and VIN, value holds the string
 * arrays, and each has a Specified string beside it. The remaining three fields hold namespace and
 * type attributes whose JSON keys start with @.
 */
package com.renmedor.newterritory.entity.resulte.vehicle.vehicleworkingcondition;

import com.google.gson.annotations.SerializedName;

public class ReturnBean {

    private MsgBean msg;
    /**
     * msgSpecified and valueSpecified arrive as strings and are not turned into booleans, so
     * callers compare the text themselves.
     */
    private String msgSpecified;
    private ValueBean value;
    private String valueSpecified;
    @SerializedName("@xmlns:xsi")
    private String xmlnsXsi;
    @SerializedName("@xmlns:ax21")
    private String xmlnsAx;
    @SerializedName("@xsi:type")
    private String xsiType;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public String getMsgSpecified() {
        return msgSpecified;
    }

    public void setMsgSpecified(String msgSpecified) {
        this.msgSpecified = msgSpecified;
    }

    public String getXmlnsXsi() {
        return xmlnsXsi;
    }

    public void setXmlnsXsi(String xmlnsXsi) {
        this.xmlnsXsi = xmlnsXsi;
    }

    public String getXmlnsAx() {
        return xmlnsAx;
    }

    public void setXmlnsAx(String xmlnsAx) {
        this.xmlnsAx = xmlnsAx;
    }

    public String getXsiType() {
        return xsiType;
    }

    public void setXsiType(String xsiType) {
        this.xsiType = xsiType;
    }

    public String getValueSpecified() {
        return valueSpecified;
    }

    public void setValueSpecified(String valueSpecified) {
        this.valueSpecified = valueSpecified;
    }
}
