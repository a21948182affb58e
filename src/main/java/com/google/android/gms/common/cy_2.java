/*
 * Passes its byte array to the superclass unchanged, and overrides b to return the result of
 * g_2.a_2.a("").
 */
package com.google.android.gms.common;

final class cy_2 extends g_2.bc_2 {
    cy_2(byte[] hash) {
        super(hash);
    }

    @Override
    protected byte[] b() {
        return g_2.a_2.a("");
    }
}
