/*
 * Passes a byte array to g_2.bc_2 and overrides b() with a constant-argument g_2.a_2.a call.
 */
package com.google.android.gms.common;

final class o_2 extends g_2.bc_2 {
	o_2(final byte array[]) {
		super(array);
	}

	@Override
	protected byte[] b() {
		return g_2.a_2.a("");
	}
}
