/*
 * Opens the big-picture screen when a page of the goods image pager is tapped, and carries the
 * index of the tapped page.
 */
package com.valrorix.www.Pager;

import android.content.Intent;
import android.view.View;

import com.valrorix.www.Activity.Detail.BigPicActivity;

class BigPicClickListener implements android.view.View.OnClickListener{
    final DetailGoodsPager.ImagePagerAdapter adapter;
    final int position;
    BigPicClickListener(DetailGoodsPager.ImagePagerAdapter imagepageradapter, int i) {
        super();
        adapter = imagepageradapter;
        position = i;
    }


    public void onClick(View view) {
        // While the pager's big-image list is null the tap is ignored. GoodsDetailTask fills that
        // list from the goods detail reply.
        if(adapter.pager.bigGoodsImageUrlList != null)
        {
            //点击，呼出大图
            Intent intent = new Intent(adapter.pager.context, BigPicActivity.class);
            // The index is the adapter page this listener was built for. It is fixed when the
            // listener is constructed.
            intent.putExtra("position", position);
            adapter.pager.context.startActivity(intent);
        }
    }
}
