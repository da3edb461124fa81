/*
 * Simple XML mapping for the return element, holding its msg and value children; both are required
 * by default.
 */
package com.renmedor.newterritory.model.xml;

import org.simpleframework.xml.Element;

@org.simpleframework.xml.Root(name = "return", strict = false)
public class Body {
    @Element(name = "msg")
    public Message msg;

    @Element(name = "value")
    public Value values;

}
