/*
 * Declares the package's two custom permission names as string constants, each prefixed with the
 * application id.
 */
package com.renmedor.newterritory;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.renmedor.newterritory.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.renmedor.newterritory.permission.MIPUSH_RECEIVE";
  }
}
