/*
 * Hands its byte array to the superclass and overrides b() to return the bytes produced by
 * g_2.a_2.a.
 */
package com.google.android.gms.common;

final class dq_2 extends g_2.bc_2 {

    dq_2(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return g_2.a_2.a("");
    }
}
