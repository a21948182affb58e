/*
 * Subclass of g_2.bc_2 that passes its constructor bytes up and overrides b().
 */
package com.google.android.gms.common;

final class fi extends g_2.bc_2 {

    fi(byte[] input) {
        super(input);
    }

    @Override
    protected byte[] b() {
        // Calls g_2.a_2.a anew on each call, with no caching here.
        return g_2.a_2.a("");
    }
}
