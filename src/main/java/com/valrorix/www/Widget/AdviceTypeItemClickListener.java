package com.valrorix.www.Widget;

import android.view.View;
import android.widget.AdapterView;

import com.valrorix.www.Activity.Center.CenterAdviceActivity;
import com.valrorix.www.nsyh001project.R;

/**
 * 每项条目点击监听器
 */
class AdviceTypeItemClickListener implements AdapterView.OnItemClickListener {
    final AdviceTypeDialog.AdviceTypeDialogBuilder builder;

    AdviceTypeItemClickListener(AdviceTypeDialog.AdviceTypeDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getChildAt indexes the visible child views, so the previous selection's position is
        // shifted by the first visible one; an off-screen row has no child.
        View previous = builder.listView.getChildAt(CenterAdviceActivity.selectedType - builder.listView.getFirstVisiblePosition());
        if (previous != null) {
            previous.findViewById(R.id.cIVAdviceItemIV).setSelected(false);
        }
        view.findViewById(R.id.cIVAdviceItemIV).setSelected(true);
        // The selection is kept in a static field of CenterAdviceActivity, not in the builder.
        CenterAdviceActivity.selectedType = position;
    }
}
