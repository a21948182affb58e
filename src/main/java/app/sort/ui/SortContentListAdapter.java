/*
 * Drives a RecyclerView in two modes chosen by currentTag: 0 lists the names of the sub-categories
 * under the category at currentSelected, and 1 lists images of recommended products. The owner
 * sets the data lists, the tag, the selected index and the RecycleItemClick before the list lays
 * out. Each bound row gets a ContentTextClickListener or ContentImageClickListener that forwards
 * its position to that callback. The tag also serves as the view type of every row, so switching
 * it changes all rows' layout together.
 */
package app.sort.ui;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Sort.SortList;
import com.valrorix.www.Entity.Sort.SortRecommend;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class SortContentListAdapter extends RecyclerView.Adapter<SortContentListAdapter.SortContentListHolder> {

    private Context context;
    private int currentTag;//当前CatList的标记，0是文字，1是商品推荐
    private int currentSelected;//当前选中的项
    private List<SortList.DataEntity.CatListEntity> contentDatas;
    private List<SortRecommend.DataEntity> sortRecommendDatas;//有关商品推荐的接口，详见SortRecommend
    /**
     * Left package-private so ContentTextClickListener and ContentImageClickListener can call it
     * without the getter.
     */
    RecycleItemClick recycleItemClick;

    public SortContentListAdapter(Context context) {
        this.context = context;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
    }

    public int getCurrentTag() {
        return currentTag;
    }

    public void setCurrentTag(int currentTag) {
        this.currentTag = currentTag;
    }

    public List<SortList.DataEntity.CatListEntity> getContentDatas() {
        return contentDatas;
    }

    public void setContentDatas(List<SortList.DataEntity.CatListEntity> contentDatas) {
        this.contentDatas = contentDatas;
    }

    public List<SortRecommend.DataEntity> getSortRecommendDatas() {
        return sortRecommendDatas;
    }

    public void setSortRecommendDatas(List<SortRecommend.DataEntity> sortRecommendDatas) {
        this.sortRecommendDatas = sortRecommendDatas;
    }

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    @Override
    public SortContentListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SortContentListHolder holder = null;
        // The layout comes from the currentTag field rather than the viewType argument; they agree
        // because getItemViewType returns that same field, and other tags produce no rows, so the
        // null holder is never used.
        if (currentTag == 0) {
            holder = new SortContentListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_content_text, parent, false));
        } else if (currentTag == 1) {
            holder = new SortContentListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_content_image, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SortContentListHolder holder, int position) {
        //文字
        if (currentTag == 0) {
            // currentSelected must index an entry of contentDatas; e.g. selected 0 and position 3
            // show the fourth sub-category name of the first category.
            holder.titleView.setText(contentDatas.get(currentSelected).getSecList().get(position).getCatName());
            // The listener is rebuilt on each bind because holders are reused across positions and
            // the captured position must match the new row.
            holder.titleView.setOnClickListener(new ContentTextClickListener(this, position));
            //图片
        } else if (currentTag == 1) {
            // The recommendation's image string is parsed to a Uri and loaded by the
            // SimpleDraweeView stored in imageView.
            holder.imageView.setImageURI(Uri.parse(sortRecommendDatas.get(position).getImage()));
            holder.imageView.setOnClickListener(new ContentImageClickListener(this, position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return currentTag;
    }

    @Override
    public int getItemCount() {
        // Counts come from whichever list the tag selects, with no null check, so that list must
        // be set; any tag other than 0 or 1 gives zero rows.
        if (currentTag == 0) {
            return contentDatas.get(currentSelected).getSecList().size();
        } else if (currentTag == 1) {
            return sortRecommendDatas.size();
        }
        return 0;
    }

    protected class SortContentListHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView imageView;

        public SortContentListHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.soSortConItemRVItemTV);
            // If the inflated layout lacks one of these ids, that field stays null; text mode uses
            // only titleView and image mode only imageView.
            imageView = (SimpleDraweeView) view.findViewById(R.id.soSortConItemRVItemIV);
        }
    }

}
