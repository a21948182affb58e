package com.valrorix.www.Widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorix.www.Activity.Sort.SortSearchActivity;
import com.valrorix.www.Entity.Sort.SearchTag;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

/**
 * Turns hot-search entries into padded TextView chips inside a FlowLayout. Each chip gets a
 * TagClickListener that reaches this builder's context and activity.
 */
public class TagViewBuilder {
    Context context;
    SortSearchActivity activity = null;

    public TagViewBuilder(Context context, SortSearchActivity searchActivity) {
        activity = searchActivity;
        this.context = context;
    }

    /**
     * Builds the chip for one entry per call, so callers loop over the indices. An out-of-range
     * index throws from list.get.
     */
    public void addTag(FlowLayout flowLayout, EditText editText, int inPut, List<SearchTag.DataEntity.HotSearchEntity> list) {
        TextView textView = new TextView(context);
        textView.setText(list.get(inPut).getWords());
        textView.setPadding(3, 3, 3, 3);
        // The padding and margins below are raw pixels.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setBackgroundResource(R.drawable.tag_bg_hotsearch);
        marginLayoutParams.setMargins(5, 5, 5, 5);
        // The listener keeps the list and index instead of the text, so it reads the entry when
        // tapped.
        textView.setOnClickListener(new TagClickListener(this, editText, list, inPut));
        flowLayout.addView(textView, marginLayoutParams);
    }
}
