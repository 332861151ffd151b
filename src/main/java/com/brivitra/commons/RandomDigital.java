/*
 * Builds a string of n random decimal digits from the calling thread's ThreadLocalRandom; n = 4
 * might give 0371, leading zeros kept.
 */
package com.brivitra.commons;

import java.util.concurrent.ThreadLocalRandom;

public class RandomDigital {

    public static String randomNumber(int n) {
        // A negative n makes this constructor throw NegativeArraySizeException; n = 0 yields an
        // empty string.
        StringBuilder digits = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            digits.append(ThreadLocalRandom.current().nextInt(10));
        }
        return digits.toString();
    }
}
