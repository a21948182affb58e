/*
 * Forwards the constructor's bytes to the superclass and overrides b() to return g_2.a_2.a applied
 * to a literal.
 */
package com.google.android.gms.common;

final class fp extends g_2.bc_2 {

    fp(byte[] emptyDigest) {
        super(emptyDigest);
    }

    @Override
    protected byte[] b() {
        return g_2.a_2.a(
                "");
    }
}
