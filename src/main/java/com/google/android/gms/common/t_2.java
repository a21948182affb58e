/*
 * Passes a byte array to g_2.bc_2 and supplies b() through g_2.a_2.a with a fixed argument.
 */
package com.google.android.gms.common;

final class t_2 extends g_2.bc_2 {
	t_2(byte[] array) {
		super(array);
	}

	@Override
	protected byte[] b() {
		return g_2.a_2.a("");
	}
}
