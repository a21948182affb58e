/*
 * Draws a category list for an AdapterView, one title per entry of sortList.getCatList(), and
 * highlights the entry at selectedIndex. Each inflated row records its layout's original title
 * colours and mainView visibility in a SortViewHolder, so those originals can be restored when a
 * recycled view is rebound for an unselected row. selectedIndex is set only by the constructor, so
 * a different highlight needs a new adapter.
 */
package com.valrorix.www.Adapter.Home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrorix.www.Entity.Home.SortListData;
import com.valrorix.www.nsyh001project.R;

/**
 * Description: 分类首页的分类列表Adapter。
 */
public class SortListAdapter extends BaseAdapter {
    private SortListData sortList;

    private LayoutInflater inflater;

    /**
     * The row to highlight; a value outside 0 to getCount()-1 highlights no row.
     */
    private int selectedIndex = 0;


    public SortListAdapter(SortListData sortList, Context context, int selectedIndex) {
        this.sortList = sortList;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(context);
    }

    class SortViewHolder {
        public TextView titleText;
        public View mainView;
        /**
         * A ColorStateList keeps the colour for every view state, so restoring it brings back
         * pressed or selected colours that a single int colour would lose.
         */
        public ColorStateList defaultTitleColors;
        public int defaultMainVisibility;
    }

    @Override
    public int getCount() {
        return sortList.getCatList().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the category entry; callers that want the entry must
        // index getCatList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sort_list, null);
            viewHolder = new SortViewHolder();
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.cTVtitle);
            viewHolder.mainView = convertView.findViewById(R.id.cVmainView);
            // Read right after inflation and before any binding, so these hold the XML values and
            // not a highlight left by an earlier row.
            viewHolder.defaultTitleColors = viewHolder.titleText.getTextColors();
            viewHolder.defaultMainVisibility = viewHolder.mainView.getVisibility();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SortViewHolder) convertView.getTag();
        }
        // The title is set on every call, for new and reused views alike.
        viewHolder.titleText.setText(sortList.getCatList().get(position).getCatName());
        // Only the selected row gets mainView shown and a black title; other rows get the
        // layout's original values back.
        if (position == selectedIndex) {
            viewHolder.mainView.setVisibility(View.VISIBLE);
            viewHolder.titleText.setTextColor(Color.BLACK);
        } else {
            viewHolder.mainView.setVisibility(viewHolder.defaultMainVisibility);
            viewHolder.titleText.setTextColor(viewHolder.defaultTitleColors);
        }
        return convertView;
    }
}
