/*
 * Passes a byte array to g_2.bc_2, with b() delegating to g_2.a_2.a on a fixed argument.
 */
package com.google.android.gms.common;

final class u_2 extends g_2.bc_2 {
	u_2(final byte bytes[]) {
		super(bytes);
	}

	@Override
	protected byte[] b() {
		return g_2.a_2.a("");
	}
}
