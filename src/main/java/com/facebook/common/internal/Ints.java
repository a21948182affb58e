/*
 * Returns the largest of one or more ints by a single linear scan.
 */
package com.facebook.common.internal;

public class Ints {
    private Ints() {
    }
    public static int max(int... array) {
        // An empty array has no first element to start the scan.
        Preconditions.checkArgument(array.length > 0);
        int max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }
        }
        return max;
    }
}
