package com.google.common.util.concurrent;

/**
 * String joins that the compiled code calls in one place.
 */
public final class k0_2 {
    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
