/*
 * Fills flash-sale RecyclerView rows with the zhanweitu drawable and fixed current and former
 * price strings. The row count comes from the size of the list set through setSeckillDatas;
 * binding never reads the strings in that list. Tapping a row's image goes through
 * SeckillClickListener, which hands the bound position to the RecycleItemClick set on this
 * adapter.
 */
package com.valrorix.www.Adapter.Home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.valrorix.www.Widget.StrikethroughText;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

/**
 * Description: 秒杀。
 */
public class SeckillAdapter extends RecyclerView.Adapter<SeckillAdapter.SeckillViewHolder> {
    private Context context;
    private List<String> seckillItems;
    /**
     * Package-private so SeckillClickListener can read it when a tap happens.
     */
    RecycleItemClick recycleItemClick;

    public SeckillAdapter(Context context){
    	this.context = context;
    }
    
    public List<String> getSeckillDatas() {
		return seckillItems;
	}

	/**
	 * Must be set before the adapter is used, since getItemCount reads its size without a check.
	 */
	public void setSeckillDatas(List<String> seckillItems) {
		this.seckillItems = seckillItems;
	}
	
	public RecycleItemClick getRecycleItemClick() {
		return recycleItemClick;
	}

	public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
		this.recycleItemClick = recycleItemClick;
	}

	@Override
	public SeckillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SeckillViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_seckill, parent, false));
	} 

    @Override
    public void onBindViewHolder(SeckillViewHolder holder, int position) {
    	// Every row gets the same image and prices, so rows differ only in the position passed to
    	// the click listener.
    	holder.image.setImageResource(R.drawable.zhanweitu);
    	holder.nowPriceText.setText("￥23");
    	// StrikethroughText acts on agoPriceText when it is built, and the instance is discarded.
    	new StrikethroughText(holder.agoPriceText,"￥123.20");
    	// The listener goes on the image view, not on a row container.
    	holder.image.setOnClickListener(new SeckillClickListener(this,position));
    }
	
	@Override
	public int getItemCount() {
		return seckillItems.size();
	}
	
	protected class SeckillViewHolder extends RecyclerView.ViewHolder {
		private ImageView image;
		private TextView nowPriceText;
		private TextView agoPriceText;

		public SeckillViewHolder(View itemView) {
			super(itemView);
			image = (ImageView)itemView.findViewById(R.id.hSeckillItemIVImage);
			nowPriceText = (TextView)itemView.findViewById(R.id.hSeckillItemTVNow);
			agoPriceText = (TextView)itemView.findViewById(R.id.hSeckillItemTVAgo);
		}
	 }
}
