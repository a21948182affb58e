/*
 * Hands its byte array to the parent constructor and overrides b() with g_2.a_2.a on a fixed
 * literal.
 */
package com.google.android.gms.common;

final class ec extends g_2.bc_2 {
ec(byte[] bytes) {
super(bytes);
}

@Override
protected byte[] b() {
return g_2.a_2.a("");
}
}
