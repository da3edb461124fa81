/*
 * Top-level Simple XML mapping for the VIN lookup response element; its return child becomes body.
 */
package com.renmedor.newterritory.model.xml;

import org.simpleframework.xml.Element;

@org.simpleframework.xml.Root(name = "ns:getVehicleInfoDataByVinResponse", strict = false)
public class Root {


    @Element(name = "return")
    public Body body;

}
