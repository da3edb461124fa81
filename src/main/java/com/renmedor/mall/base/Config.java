/*
 * Holds four constant address strings as interface fields, which Java makes public static final,
 * so code reads them as Config.NAME without an instance.
 */
package com.renmedor.mall.base;

public interface Config {
    String PRIVER = "https://sixtest.carmall.example/protocol/privacy.html";
    String ACCREDIT = "https://sixtest.carmall.example/protocol/accredit.html";
    String ACCREDIT_ = "https://sixtest.carmall.example/agreement/E100.html";
    String TEST_DRIVE ="https://experience.carmall.example/driveExperience/frontend/web/index.php?r=frontend/login";


}
