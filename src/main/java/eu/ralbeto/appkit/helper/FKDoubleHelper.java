/*
 * Compares doubles with an absolute tolerance of 1e-05. Equality means d1 lies within that
 * distance of d2, and greater and lower require exceeding it, so for numbers exactly one of lower,
 * equals and greater holds.
 */
package eu.ralbeto.appkit.helper;

public class FKDoubleHelper {

    private static final double ACCURACY = 1e-05;

    public static boolean greaterOrEquals(double d1, double d2) {
        return equals(d1, d2) || greater(d1, d2);
    }

    public static boolean notEquals(double d1, double d2) {
        return !equals(d1, d2);
    }

    public static boolean equals(double d1, double d2) {
        return d1 <= d2 + ACCURACY && d1 >= d2 - ACCURACY;
    }

    public static boolean greater(double d1, double d2) {
        return d1 > d2 + ACCURACY;
    }

    public static boolean lower(double d1, double d2) {
        return d1 < d2 - ACCURACY;
    }
}
