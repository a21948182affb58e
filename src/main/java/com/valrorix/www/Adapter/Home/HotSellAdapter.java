/*
 * Binds hot-selling goods into RecyclerView rows showing image, name, sale price and struck-out
 * market price. The goods list comes from setHotsellDatas and must be set before the adapter is
 * used, because getItemCount and binding read it without a check. addAll appends a later page and
 * notifies only the new range. Taps on a row's layout pass, with the bound position, through
 * HotSellClickListener to the RecycleItemClick set on this adapter.
 */
package com.valrorix.www.Adapter.Home;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Home.HotSell;
import com.valrorix.www.Widget.StrikethroughText;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

/**
 * Description: 热推。
 */
public class HotSellAdapter extends RecyclerView.Adapter<HotSellAdapter.HotSellViewHolder> {
    private Context context;
    private List<HotSell.DataEntity.GoodsListEntity> goodsList;
    /**
     * Package-private so HotSellClickListener reads it when a tap happens, not when the row is
     * bound.
     */
    RecycleItemClick recycleItemClick;

    public HotSellAdapter(Context context){
    	this.context = context;
    }
    
    public List<HotSell.DataEntity.GoodsListEntity> getHotsellDatas() {
		return goodsList;
	}

	public void setHotsellDatas(List<HotSell.DataEntity.GoodsListEntity> hotsellDatas) {
		// Keeps the caller's list object itself, so a later addAll grows that same list.
		this.goodsList = hotsellDatas;
	}
	
	public RecycleItemClick getRecycleItemClick() {
		return recycleItemClick;
	}

	public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
		this.recycleItemClick = recycleItemClick;
	}

	public void addAll(List<HotSell.DataEntity.GoodsListEntity> list){
		// The old size is where the new rows start: 8 shown plus 4 new notifies an insert of 4 at
		// index 8.
		int lastIndex = this.goodsList.size();
        // No notification is sent when addAll reports no change, as for an empty page.
        if (this.goodsList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
	}

	@Override
	public HotSellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new HotSellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hotsell, parent, false));
	} 

    @Override
    public void onBindViewHolder(HotSellViewHolder holder, int position) {
    	holder.photo.setImageURI(Uri.parse(goodsList.get(position).getGoodsImgURL()));
    	holder.goodsNameText.setText(goodsList.get(position).getGoodsName());
    	// Prices get a yuan-sign prefix.
    	holder.nowPriceText.setText("￥"+goodsList.get(position).getSalePrice());
    	// StrikethroughText is built only for its effect on agoPriceText, and the instance is not
    	// kept.
    	new StrikethroughText(holder.agoPriceText,"￥"+goodsList.get(position).getMarketPrice());
    	// The listener captures the bind-time position and replaces any listener from an earlier
    	// binding.
    	holder.layout.setOnClickListener(new HotSellClickListener(this,position));
    }
	
	@Override
	public int getItemCount() {
		return goodsList.size();
	}

    protected class HotSellViewHolder extends RecyclerView.ViewHolder {
    	private final RelativeLayout layout;
    	private ImageView photo;
    	private TextView goodsNameText,nowPriceText,agoPriceText;

		public HotSellViewHolder(View itemView) {
			super(itemView);
			this.layout = (RelativeLayout)itemView.findViewById(R.id.hHotsellItemRLHot);
			// The field is typed ImageView, but the cast makes sure it holds a SimpleDraweeView,
			// whose setImageURI override is what runs during binding.
			this.photo = (SimpleDraweeView)itemView.findViewById(R.id.hHotsellItemIVPhoto);
			this.goodsNameText = (TextView)itemView.findViewById(R.id.hHotsellItemTVGoods);
			this.nowPriceText = (TextView)itemView.findViewById(R.id.hHotsellItemTVNowprice);
			this.agoPriceText = (TextView)itemView.findViewById(R.id.hHotsellItemTVAgoprice);
		}
    }
}
