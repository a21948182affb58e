package com.valrorix.www.Widget;

import android.view.View;
import android.widget.EditText;

import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Entity.Sort.SearchTag;

import app.data.PrefsHelper;

import java.util.List;

/**
 * Handles a tap on a hot-search tag. It puts the tag's words into the search field with the cursor
 * at the end, stores the index in preferences under "selectId", passes the words to the activity's
 * getJudgeParam, and toasts the index with the words.
 */
class TagClickListener implements View.OnClickListener {
    final TagViewBuilder owner;
    final EditText input;
    /**
     * This is a raw List holding HotSearchEntity items, cast on each read. The index must stay
     * within its bounds.
     */
    final List words;
    final int index;

    TagClickListener(TagViewBuilder tagViewBuilder, EditText text, List list, int i) {
        owner = tagViewBuilder;
        input = text;
        words = list;
        index = i;
    }

    public void onClick(View view) {
        input.setText(((SearchTag.DataEntity.HotSearchEntity) words.get(index)).getWords());
        input.setSelection(((SearchTag.DataEntity.HotSearchEntity) words.get(index)).getWords().length());
        PrefsHelper.setInt(owner.context, "selectId", index);
        owner.activity.getJudgeParam(((SearchTag.DataEntity.HotSearchEntity) words.get(index)).getWords());
        NoticeUtils.toast(owner.context, "---" + index + ((SearchTag.DataEntity.HotSearchEntity) words.get(index)).getWords());
    }
}
