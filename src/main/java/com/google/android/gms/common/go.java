/*
 * Forwards its bytes to the g_2.bc_2 constructor and overrides b() with g_2.a_2.a's output.
 */
package com.google.android.gms.common;

final class go extends g_2.bc_2 {
    go(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return g_2.a_2.a("");
    }
}
