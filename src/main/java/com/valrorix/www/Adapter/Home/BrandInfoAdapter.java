/*
 * Feeds an AdapterView with brand images, one SimpleDraweeView per row loaded from each entry's
 * big-image URL. The constructor takes the entry list from the first BrandInfoData, and
 * onDateChange appends further pages to that same list and asks for a full redraw. Row views are
 * reused through a tag-held ImageHolder, so findViewById runs once per inflated view.
 */
package com.valrorix.www.Adapter.Home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Home.BrandInfoData;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class BrandInfoAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<BrandInfoData.brandInfo> brandInfos;
    /**
     * Replaced by the latest data in onDateChange; drawing rows reads only brandInfos.
     */
    BrandInfoData brandData;
    public BrandInfoAdapter(Context context,BrandInfoData brandData){
        this.brandData = brandData;
        this.brandInfos = brandData.getBrandInfo();
        inflater = LayoutInflater.from(context);
    }

    public void onDateChange(BrandInfoData data) {
        this.brandData = data;
        // Appends instead of replacing, so rows pile up across calls: 10 entries followed by 10
        // more gives getCount 20, and notifyDataSetChanged redraws every visible row.
        this.brandInfos.addAll(data.getBrandInfo());
        this.notifyDataSetChanged();
    }

    class ImageHolder{
        SimpleDraweeView imageView; //图片
    }
    @Override
    public int getCount() {
        return brandInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return brandInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if(convertView == null){
            holder = new ImageHolder();
            convertView = inflater.inflate(R.layout.item_img,null);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.cSDbackground);
            convertView.setTag(holder);
        }else {
            holder = (ImageHolder) convertView.getTag();
        }

        // Set on every call, for new and reused views alike, so a recycled row shows the image of
        // its current entry.
        holder.imageView.setImageURI(Uri.parse(brandInfos.get(position).getBigImage()));
        LogUtils.d(brandInfos.get(position).getBigImage());
        return convertView;
    }
}
