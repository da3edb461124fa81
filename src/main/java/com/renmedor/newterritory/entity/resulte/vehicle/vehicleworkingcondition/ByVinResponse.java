/*
 * Gson-side wrapper for the response to a vehicle-info lookup by VIN. It extends BaseEntity and
 * holds a ResponseBean, whose "return" key leads to ReturnBean with the message and value data.
 */
package com.renmedor.newterritory.entity.resulte.vehicle.vehicleworkingcondition;

import com.renmedor.newterritory.entity.resulte.BaseEntity;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Root;

public class ByVinResponse extends BaseEntity{

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    @Root(name = "ns:getVehicleInfoDataByVinResponse",strict = false)
    public class root{

    }

    public static class ResponseBean {

        /**
         * Renamed because return is a Java keyword; the JSON key stays "return".
         */
        @SerializedName("return")
        private ReturnBean returnBean;
        @SerializedName("@xmlns:ns")
        private String xmlnsNs;

        public ReturnBean getReturnBean() {
            return returnBean;
        }

        public void setReturnBean(ReturnBean returnBean) {
            this.returnBean = returnBean;
        }

        public String getXmlnsNs() {
            return xmlnsNs;
        }

        public void setXmlnsNs(String xmlnsNs) {
            this.xmlnsNs = xmlnsNs;
        }

    }
}
