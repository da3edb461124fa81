/*
 * Simple XML mapping for value, whose arrayOfString children sit inline and each parse into an
 * ArrayOfString.
 */
package com.renmedor.newterritory.model.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;

@org.simpleframework.xml.Root(name = "value", strict = false)
public class Value {

    @ElementList(entry = "arrayOfString", inline = true, required = true)
    public List<ArrayOfString> arrayOfStrings;

}
