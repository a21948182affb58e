/*
 * Subclasses g_2.bc_2, passing its byte array to the parent constructor and overriding b with the
 * result of g_2.a_2.a.
 */
package com.google.android.gms.common;

final class ea extends g_2.bc_2 {
    ea(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return g_2.a_2.a("");
    }
}
