package com.google.android.gms.common;

final class bx_2 extends g_2.bc_2 {
    bx_2(byte[] bytes) {
        super(bytes);
    }

    // Byte form of an empty string.
    @Override
    protected byte[] b() {
        return g_2.a_2.a("");
    }
}
