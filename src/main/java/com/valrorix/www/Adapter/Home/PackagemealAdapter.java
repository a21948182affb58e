/*
 * Binds combo-package entries into RecyclerView rows: a theme label tinted with the entry's own
 * colour, goods name, sale and struck-out market prices, an optional promotion icon and the goods
 * photo. The entry list is set with setPackagemealDatas before use. This adapter has no addAll, so
 * the caller must tell the RecyclerView about changes to the list. Tapping a row's layout reaches
 * the RecycleItemClick on this adapter through PackagemealClickListener, with the bound position.
 */
package com.valrorix.www.Adapter.Home;

import android.content.Context;
import android.graphics.Color;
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
import com.valrorix.www.Entity.Home.BannerPackage;
import com.valrorix.www.Widget.StrikethroughText;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

/**
 * Description: 组合套餐。
 */
public class PackagemealAdapter extends RecyclerView.Adapter<PackagemealAdapter.PackagemealViewHolder> {
    private Context context;
    private List<BannerPackage.DataEntity.RecommendPackageEntity> packagemeals;
    /**
     * Read by PackagemealClickListener at tap time, so it may be set after rows are bound.
     */
    RecycleItemClick recycleItemClick;

    public PackagemealAdapter(Context context){
    	this.context = context;
    }
    
    public List<BannerPackage.DataEntity.RecommendPackageEntity> getPackagemealDatas() {
		return packagemeals;
	}

	public void setPackagemealDatas(List<BannerPackage.DataEntity.RecommendPackageEntity> seckillDatas) {
		// Stores the caller's list object itself; getPackagemealDatas returns that same object.
		this.packagemeals = seckillDatas;
	}
	
	public RecycleItemClick getRecycleItemClick() {
		return recycleItemClick;
	}

	public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
		this.recycleItemClick = recycleItemClick;
	}

	@Override
	public PackagemealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PackagemealViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_packagemeal, parent, false));
	} 

    @Override
    public void onBindViewHolder(PackagemealViewHolder holder, int position) {
    	holder.menuText.setText(packagemeals.get(position).getTheme());
    	// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    	// IllegalArgumentException on anything it cannot parse, so themeColor must be in such a
    	// form; "#FF5500", for example, gives an orange label.
    	holder.menuText.setTextColor(Color.parseColor(packagemeals.get(position).getThemeColor()));
    	holder.goodsNameText.setText(packagemeals.get(position).getGoodsName());
    	holder.nowPriceText.setText("￥"+packagemeals.get(position).getSalePrice());
    	new StrikethroughText(holder.agoPriceText,"￥"+packagemeals.get(position).getMarketPrice());
    	// A promotion icon of five characters or fewer counts as absent; benefitImage is then
    	// cleared.
    	if(packagemeals.get(position).getPromotionIcon()!=null&&packagemeals.get(position).getPromotionIcon().length()>5){
        	holder.benefitImage.setImageURI(Uri.parse(packagemeals.get(position).getPromotionIcon()));
    	} else {
    		// The cast picks the setImageURI(Uri) overload, because a bare null would be ambiguous
    		// with the String overload that SimpleDraweeView also offers.
    		holder.benefitImage.setImageURI((Uri) null);
    	}
    	holder.photo.setImageURI(Uri.parse(packagemeals.get(position).getGoodsImgURL()));
    	
    	// A new listener is attached on each bind, so a recycled row reports its current position.
    	holder.layout.setOnClickListener(new PackagemealClickListener(this,position));
    }
	
	@Override
	public int getItemCount() {
		return packagemeals.size();
	}

    protected class PackagemealViewHolder extends RecyclerView.ViewHolder {
    private final RelativeLayout layout;
	private TextView menuText;
	private TextView goodsNameText;
	private TextView nowPriceText;
	private TextView agoPriceText;
	private ImageView benefitImage;
	private ImageView photo;

	public PackagemealViewHolder(View itemView) {
		super(itemView);
		this.layout = (RelativeLayout)itemView.findViewById(R.id.hPackagemealItemRVGroup);
		this.menuText = (TextView)itemView.findViewById(R.id.hPackmealItemTVMenu);
		this.goodsNameText = (TextView)itemView.findViewById(R.id.hPackmealItemTVGoods);
		// Both image fields are typed ImageView but hold SimpleDraweeView instances, so the
		// setImageURI calls during binding run the drawee's override.
		this.benefitImage = (SimpleDraweeView)itemView.findViewById(R.id.hPackmealItemIVBenefit);
		this.photo = (SimpleDraweeView)itemView.findViewById(R.id.hPackmealItemIVPhoto);
		this.nowPriceText = (TextView)itemView.findViewById(R.id.hPackmealItemTVNowprice);
		this.agoPriceText = (TextView)itemView.findViewById(R.id.hPackmealItemTVAgoprice);
	}
     }
}
