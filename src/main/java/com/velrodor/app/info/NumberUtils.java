/*
 * Static helpers that compare doubles with an absolute tolerance of 1e-6, test values for being
 * unset (NaN, infinite or near zero), and fold varargs into a max, min or sum. Many public methods
 * are one-line aliases that forward to a base method here, so changing a base method changes every
 * alias of it.
 */
package com.velrodor.app.info;

/**
 * Comparisons of market values with a small tolerance. A value is "invalid" when it is NaN,
 * infinite or zero: quotes use 0 for a field that has no value.
 */
public final class NumberUtils {
    /**
     * The tolerance is absolute, not relative: 1000000.0 and 1000000.0000005 count as equal, and
     * so do 0.0000001 and 0.
     */
    private static final double EPSILON = 1e-6;

    public static int compare(double a, double b) {
        // Values within EPSILON compare as 0 before any ordering, so compare(1.0, 1.0000005) is 0
        // while compare(1.0, 1.00001) is -1.
        return isEqual(a, b) ? 0 : (a < b ? -1 : 1);
    }

    public static int compareTo(double a, double b) {
        return compare(a, b);
    }

    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean isSame(double a, double b) {
        return isEqual(a, b);
    }

    public static boolean isNearlyEqual(double a, double b) {
        return isEqual(a, b);
    }

    /**
     * Equal once both are rounded to the given number of decimals.
     */
    public static boolean isNearlyEqual(double a, double b, int precision) {
        // With precision 2 the scale is 100, so 1.231 rounds to 123 and 1.239 to 124, which
        // differ, while 1.231 and 1.234 both give 123.
        double scale = Math.pow(10, precision);
        return Math.round(a * scale) == Math.round(b * scale);
    }

    public static boolean isSameAtPrecision(double a, double b, int precision) {
        return isNearlyEqual(a, b, precision);
    }

    /**
     * True when every value is zero.
     */
    public static boolean isZero(double... values) {
        // An empty argument list leaves the loop unrun and returns true.
        for (double v : values) {
            if (Math.abs(v) >= EPSILON) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllZero(double... values) {
        return isZero(values);
    }

    public static boolean isInvalid(double v) {
        // Values closer to zero than EPSILON count as invalid, just as an exact zero field does.
        return Double.isNaN(v) || Double.isInfinite(v) || isZero(v);
    }

    public static boolean hasNoValue(double v) {
        return isInvalid(v);
    }

    public static boolean isValid(double v) {
        return !isInvalid(v);
    }

    public static boolean isAllInvalid(double... values) {
        // Empty input gives true here, but false from containsInvalid.
        for (double v : values) {
            if (!isInvalid(v)) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsInvalid(double... values) {
        for (double v : values) {
            if (isInvalid(v)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both bounds are numbers and max is not below min.
     */
    public static boolean isValidRange(double max, double min) {
        // Unlike isValid, this accepts zero bounds and accepts max equal to min.
        return !Double.isNaN(max) && !Double.isNaN(min) && !Double.isInfinite(max) && !Double.isInfinite(min) && max >= min;
    }

    public static double max(double first, double... others) {
        double result = first;
        for (double v : others) {
            // Math.max returns NaN if either side is NaN, so a single NaN anywhere makes the
            // result NaN.
            result = Math.max(result, v);
        }
        return result;
    }

    public static long max(long first, long... others) {
        long result = first;
        for (long v : others) {
            result = Math.max(result, v);
        }
        return result;
    }

    public static double min(double first, double... others) {
        double result = first;
        for (double v : others) {
            result = Math.min(result, v);
        }
        return result;
    }

    public static double maxOf(double first, double... others) {
        return max(first, others);
    }

    public static double minOf(double first, double... others) {
        return min(first, others);
    }

    public static double sum(double first, double... others) {
        double result = first;
        for (double v : others) {
            result += v;
        }
        return result;
    }
}
