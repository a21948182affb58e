/*
 * Opens SearchResultActivity for the recommended brand tapped in SortContentFragment's brand grid,
 * passing type "5", the brand id as param and an empty word.
 */
package com.valrorix.www.Fragment.Sort;

import android.content.Intent;
import android.os.Bundle;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Activity.Detail.SearchResultActivity;

class BrandClickListener extends RecycleItemClick {
    final SortContentFragment fragment;

    BrandClickListener(SortContentFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes recommendDatas, which parseBrands fills before setupImageList attaches
        // this listener. The intent and bundle go into the fragment's fields rather than into
        // locals.
        super.onItemClick(position);
        NoticeUtils.toast(this.fragment.getContext(), "~ItemContentImageClick~" + position);
        this.fragment.intent = new Intent(this.fragment.getContext(), SearchResultActivity.class);
        this.fragment.bundle = new Bundle();
        this.fragment.bundle.putString("type", "5");
        this.fragment.bundle.putString("param", this.fragment.recommendDatas.get(position).getBrandId());
        this.fragment.bundle.putString("word", "");
        this.fragment.intent.putExtras(this.fragment.bundle);
        this.fragment.startActivity(this.fragment.intent);
    }
}
