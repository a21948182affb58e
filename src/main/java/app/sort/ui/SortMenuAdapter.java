/*
 * Fills a list widget with one row per category, showing the category icon (parsed to a Uri for a
 * SimpleDraweeView) and its name. The row at selectPosition gets a white background and all others
 * get the default drawable. setSortMenuDatas must run before the widget asks for rows, since the
 * list is read without a null check. setSelectPosition only stores the index; a row changes colour
 * the next time getView runs for it.
 */
package app.sort.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Sort.SortList;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class SortMenuAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SortList.DataEntity.CatListEntity> sortMenuDatas;
    /**
     * Starts at 0, so the first row is shown as selected until a caller sets another index.
     */
    private int selectPosition;//选中的位置

    public SortMenuAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public List<SortList.DataEntity.CatListEntity> getSortMenuDatas() {
        return sortMenuDatas;
    }

    public void setSortMenuDatas(List<SortList.DataEntity.CatListEntity> sortMenuDatas) {
        this.sortMenuDatas = sortMenuDatas;
    }


    @Override
    public int getCount() {
        return sortMenuDatas.size();
    }

    @Override
    public SortList.DataEntity.CatListEntity getItem(int position) {
        return sortMenuDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the slot rather than the category.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortMenuHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters on the item layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_sort_menu, null);
            holder = new SortMenuHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SortMenuHolder) convertView.getTag();
        }
        // The default background is restored on every bind because views are recycled; without it
        // a view that once showed the selected row would stay white in another position.
        convertView.setBackgroundResource(R.drawable.sort_list_menu_bg);
        //如果position和当前选择的position一样，更换背景颜色
        if (selectPosition == position) {
            // Opaque white replaces the drawable only for the row whose position equals
            // selectPosition.
            convertView.setBackgroundColor(0xffffffff);
        }
        bindView(getItem(position), holder);
        return convertView;
    }

    private void bindView(SortList.DataEntity.CatListEntity item, SortMenuHolder holder) {

        // Icon and name come straight from the category entry; binding runs for both new and
        // reused views.
        holder.iconView.setImageURI(Uri.parse(item.getCatIcon()));
        holder.nameView.setText(item.getCatName());
    }

    protected class SortMenuHolder {

        private LinearLayout container;
        private ImageView iconView;
        private TextView nameView;

        public SortMenuHolder(View view) {
            container = (LinearLayout) view.findViewById(R.id.soSortMenuItemLL);
            iconView = (SimpleDraweeView) view.findViewById(R.id.soSortMenuItemIV);
            nameView = (TextView) view.findViewById(R.id.soSortMenuItemTV);
        }
    }

}
