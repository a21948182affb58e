/*
 * A screen with no layout or behaviour of its own, where both hooks required by ActivityBase are
 * left empty.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import com.prinetec.www.codes.base.ActivityBase;

/**
 * 一级代理完善成员系统
 */
public class CenterProComSystemActivity extends ActivityBase {

	@Override
	protected void findViewById() {


	}

	@Override
	protected void initView() {

	}

}
