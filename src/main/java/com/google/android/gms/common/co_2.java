/*
 * Same shape: bytes go to g_2.bc_2, and b() delegates to g_2.a_2.a.
 */
package com.google.android.gms.common;

final class co_2 extends g_2.bc_2 {
    co_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return g_2.a_2.a("");
    }
}
