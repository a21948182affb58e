/*
 * Same shape as et: passes the constructor bytes upward, and b() returns g_2.a_2.a of a constant
 * literal.
 */
package com.google.android.gms.common;

final class eu extends g_2.bc_2 {
  eu(byte[] marshallingTagAndLengthBuffer) {
    super(marshallingTagAndLengthBuffer);
  }

  @Override
  protected byte[] b() {
    return g_2.a_2.a("");
  }
}
