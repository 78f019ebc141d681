/*
 * Holds the custom permission names declared for this app package as string constants, so code can
 * refer to them without retyping the full names.
 */
package com.zz.hospitalapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.zz.hospitalapp.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.zz.hospitalapp.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.zz.hospitalapp.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.zz.hospitalapp.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.zz.hospitalapp.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.zz.hospitalapp.permission.PUSH_WRITE_PROVIDER";
  }
}
