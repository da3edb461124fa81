/*
 * Simple XML mapping for msg: statusCode parsed as an int, plus message text and VIN. strict =
 * false skips any other children.
 */
package com.renmedor.newterritory.model.xml;

import org.simpleframework.xml.Element;

@org.simpleframework.xml.Root(name = "msg", strict = false)
public class Message {

    @Element(name = "statusCode")
    public int statusCode;

    @Element(name = "message")
    public String message;

    @Element(name = "VIN")
    public String vin;
}
