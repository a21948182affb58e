/*
 * Hands its byte array to the g_2.bc_2 base and overrides b() to return g_2.a_2.a's result.
 */
package com.google.android.gms.common;

final class cf_2 extends g_2.bc_2 {
    cf_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return g_2.a_2.a("");
    }
}
