/*
 * Another g_2.bc_2 subclass whose b() always yields g_2.a_2.a applied to one fixed literal.
 */
package com.google.android.gms.common;

final class ev extends g_2.bc_2 {
  ev(byte[] marshallingTagAndLengthBuffer) {
    super(marshallingTagAndLengthBuffer);
  }

  @Override
  protected byte[] b() {
    return g_2.a_2.a("");
  }
}
