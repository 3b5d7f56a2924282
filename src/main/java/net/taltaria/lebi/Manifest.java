/*
 * Exposes one custom permission name string under a nested permission holder class.
 */
package net.taltaria.lebi;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "net.taltaria.lebi.permission.JPUSH_MESSAGE";
    }
}
