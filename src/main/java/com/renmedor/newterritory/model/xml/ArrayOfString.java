/*
 * Simple XML mapping for one arrayOfString element, whose repeated string children become
 * xmlStrings.
 */
package com.renmedor.newterritory.model.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;

@org.simpleframework.xml.Root(name = "arrayOfString", strict = false)
public class ArrayOfString {

    /**
     * inline means the string entries sit directly inside arrayOfString, with no wrapper element
     * around them.
     */
    @ElementList(inline = true,required = true,entry = "string")
    public List<String> xmlStrings;

}
