/*
 * Opens SearchResultActivity for a second-level category tapped in SortContentFragment's text
 * grid, passing type "4" and the tapped category's id as param.
 */
package com.valrorix.www.Fragment.Sort;

import android.content.Intent;
import android.os.Bundle;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Activity.Detail.SearchResultActivity;

class SecCategoryClickListener extends RecycleItemClick {
    final SortContentFragment fragment;

    SecCategoryClickListener(SortContentFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        LogUtils.i("-----text--", "~size~" + this.fragment.contentDatas.size());
        LogUtils.i("-----text--", "~currentSelect~" + this.fragment.currentSelect);
        LogUtils.i("-----text--", "~ItemContentTextClick~" + position);
        this.fragment.intent = new Intent(this.fragment.getContext(), SearchResultActivity.class);
        this.fragment.bundle = new Bundle();
        this.fragment.bundle.putString("type", "4");
        // The id comes from the sub-list of the currently selected top-level category: with
        // currentSelect 2 and position 0 it is the catId of secList[0] of contentDatas[2]. Unlike
        // the brand listener, no word extra is set.
        this.fragment.bundle.putString("param", this.fragment.contentDatas.get(this.fragment.currentSelect).getSecList().get(position).getCatId());
        this.fragment.intent.putExtras(this.fragment.bundle);
        this.fragment.startActivity(this.fragment.intent);
    }
}
