// Stand-in for ImageSelector 2.x (com.yuyh.library.imgsel), not served by the registry: only the
// members this app calls.
package com.yuyh.library.imgsel.common;

import java.util.ArrayList;

public class Constant {

    /** Remembered selection of the picker (not filled by this stand-in). */
    public static ArrayList<String> imageList = new ArrayList<>();
}
