/*
 * Holds one permission name string as a constant for code to reference.
 */
package com.priravo.yibaifen;

public final class Manifest {

    public static final class permission {
        public static final String yibaifen = "getui.permission.GetuiService.com.priravo.yibaifen";
    }
}
