/*
 * Passes its constructor bytes to g_2.bc_2 and overrides b() with the result of g_2.a_2.a.
 */
package com.google.android.gms.common;

final class fd extends g_2.bc_2{

    fd(byte[] mBytes) {
        super(mBytes);
    }

    @Override
    protected byte[] b() {
        return g_2.a_2.a("");
    }
}
