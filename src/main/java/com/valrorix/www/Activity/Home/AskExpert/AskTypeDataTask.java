/*
 * Loads the filter options for the expert search (crops, star ratings and provinces) and rebuilds
 * three pairs of parallel lists on HomeFindExpertActivity. In each pair, one list holds display
 * maps keyed "item" and the other holds the ids that the item click listeners read by the same
 * position. Each pair begins with an "all" entry whose id is the string "null", so position 0
 * means no filter. The requestDialog is cancelled on success and on both error paths.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.AskTypeData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class AskTypeDataTask extends JGHttpAsyncTask<AskTypeData>
{
	final HomeFindExpertActivity activity;

	AskTypeDataTask(HomeFindExpertActivity activity,String route,Context context,boolean global,boolean init,Class<?>... classes)
	{
		super(route,context,global,init,classes);
		this.activity=activity;
	}

	@Override
	public void postExecute(AskTypeData t)
	{
		//数据初始化
		activity.plantData=new ArrayList<Map<String,Object>>();
		// Index 0 pairs the label "全部农作物" (all crops) with the id "null". Each loop pass below
		// appends one map and one id together, so index i+1 in both lists refers to the same
		// server entry.
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("item", "全部农作物");
		activity.plantData.add(map);
		activity.plantItems=new ArrayList<String>();
		activity.plantItems.add("null");
		// Runs size() times. With an empty list, only the "all" entry remains.
		for(int i=0;i<=t.getGood().size()-1;i++)
		{
			map=new HashMap<String,Object>();
			map.put("item",t.getGood().get(i).getGood_name());
			activity.plantItems.add(t.getGood().get(i).getGood_id());
			activity.plantData.add(map);
		}
		
		activity.starData=new ArrayList<Map<String,Object>>();
		map=new HashMap<String,Object>();
		map.put("item", "全部星级");
		activity.starData.add(map);
		activity.starItems=new ArrayList<String>();
		activity.starItems.add("null");
		for(int i=0;i<=t.getStar().size()-1;i++)
		{
			map=new HashMap<String,Object>();
			// A star value of 3 is shown as "3星级", and the bare 3 is stored as the filter id.
			map.put("item", t.getStar().get(i).getStar()+"星级");
			activity.starItems.add(t.getStar().get(i).getStar());
			activity.starData.add(map);
		}
		
		activity.addressData=new ArrayList<Map<String,Object>>();
		map=new HashMap<String,Object>();
		map.put("item", "全部地区");
		activity.addressData.add(map);
		activity.addressItems=new ArrayList<String>();
		activity.addressItems.add("null");
		for(int i=0;i<=t.getProvince().size()-1;i++)
		{
			map=new HashMap<String,Object>();
			map.put("item", t.getProvince().get(i).getAddress_name());
			activity.addressItems.add(t.getProvince().get(i).getAddress_id());
			activity.addressData.add(map);
		}
		activity.requestDialog.cancel();
	}

	@Override
	public void onError(Exception e)
	{
		activity.requestDialog.cancel();
	}

	@Override
	public void onError(ErrorRequest errorRequest)
	{
		super.onError(errorRequest);
		activity.requestDialog.cancel();
	}
}
