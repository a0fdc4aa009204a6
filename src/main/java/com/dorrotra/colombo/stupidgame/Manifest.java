/*
 * Exposes one permission name as a string constant in a nested class.
 */
package com.dorrotra.colombo.stupidgame;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        /**
         * Prefixed with this package's name.
         */
        public static final String C2D_MESSAGE = "com.dorrotra.colombo.stupidgame.permission.C2D_MESSAGE";
    }
}
