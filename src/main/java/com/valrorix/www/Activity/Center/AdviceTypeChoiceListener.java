/*
 * Confirm-button handler for the feedback-type dialog. It reads the index kept in
 * CenterAdviceActivity.selectedType, looks up that entry in the loaded type list, and shows its
 * name on the activity before dismissing.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

import com.valrorix.www.Entity.Center.AdviceTypeData;

import java.util.List;

class AdviceTypeChoiceListener implements DialogInterface.OnClickListener {

	final AdviceTypeLoadTask task;
	final List opinionTypes;

	AdviceTypeChoiceListener(AdviceTypeLoadTask task, List adviceChoiceData) {
		this.task = task;
		this.opinionTypes = adviceChoiceData;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.activity.typeTextView.setText(((AdviceTypeData.DataEntity.OpinionTypeEntity) opinionTypes.get(CenterAdviceActivity.selectedType)).getName());
		dialog.dismiss();
	}
}
