/*
 * Passes its byte array to the superclass and overrides b() with a result computed from a
 * constant.
 */
package com.google.android.gms.common;

final class ep
  extends g_2.bc_2
{
  ep(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] b()
  {
    return g_2.a_2.a("");
  }
}
