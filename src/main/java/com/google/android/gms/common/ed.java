/*
 * Hands its byte array to the parent constructor; b() returns g_2.a_2.a applied to a constant
 * string.
 */
package com.google.android.gms.common;

final class ed extends g_2.bc_2 {
ed(byte[] bytes) {
super(bytes);
}

@Override
protected byte[] b() {
return g_2.a_2.a("");
}
}
