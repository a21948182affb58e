/*
 * Subclass of g_2.bc_2 that hands its byte array to the superclass and overrides b() to return
 * g_2.a_2.a of a fixed literal.
 */
package com.google.android.gms.common;

final class et extends g_2.bc_2 {
  et(byte[] marshallingTagAndLengthBuffer) {
    super(marshallingTagAndLengthBuffer);
  }

  @Override
  protected byte[] b() {
    return g_2.a_2.a("");
  }
}
