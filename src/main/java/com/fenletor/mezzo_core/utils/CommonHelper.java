package com.fenletor.mezzo_core.utils;

/**
 * Common helper
 */
public class CommonHelper {

    /**
     * @param a first object to compare
     * @param b second object to compare
     * @return true if objects equals, using equals if one of objects isn't null
     */
    public static boolean equalsNullSafety(Object a, Object b) {
        // If a is null, the result is whether b is null; otherwise a.equals decides.
        return (a == null) ? (b == null) : a.equals(b);
    }

}
