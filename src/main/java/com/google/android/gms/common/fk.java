/*
 * Hands its constructor's byte array to the superclass; b() returns g_2.a_2.a of a string literal.
 */
package com.google.android.gms.common;

final class fk extends g_2.bc_2 {

    fk(byte[] emptyDigest) {
        super(emptyDigest);
    }

    @Override
    protected byte[] b() {
        return g_2.a_2.a(
                "");
    }
}
