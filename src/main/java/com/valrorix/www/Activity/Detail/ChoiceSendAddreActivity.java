/*
 * Lets the user pick a region in three levels, province, city and county, inside a window
 * stretched to full width and placed at the bottom of the screen. onCreate creates the lists,
 * shows a loading dialog and asks for level 0 through getChooseCity, which sends the id chosen at
 * the level above as "addressId". The three tab texts switch which list is visible and recolor the
 * tabs and their underlines. Each adapter renders one list of AreaListBean names through the
 * shared AddrViewHolder. provinceIndex and cityIndex are static, so every instance of the activity
 * shares them.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.ChoiceAddrBean;
import com.valrorix.www.Pager.MyListView;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceSendAddreActivity extends Activity implements View.OnClickListener{
    TextView provinceTab,cityTab,countryTab;
    ListView provinceListView;
    MyListView cityListView,countryListView;
    View provinceLine,cityLine,countryLine;
    LinearLayout cityLayout,provinceLayout,countryLayout;
    /**
     * Depth passed to getChooseCity; 0 asks for the top-level list.
     */
    int level;
    /**
     * One list per level backs each adapter, and getCount and getView read these lists directly,
     * so they must exist before any adapter is bound; onCreate creates them before the first
     * request.
     */
    List<ChoiceAddrBean.DataBean.AreaListBean> provinces;
    List<ChoiceAddrBean.DataBean.AreaListBean> cities;
    List<ChoiceAddrBean.DataBean.AreaListBean> rootAreas;
    List<ChoiceAddrBean.DataBean.AreaListBean> counties;
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    CountyAdapter countyAdapter;
    /**
     * Static, so it outlives a single instance; onCreate resets only this index to -1, meaning no
     * province chosen yet.
     */
    static int provinceIndex = -1;
    Dialog loadingDialog;
    static int cityIndex = -1;
    Gson gson;
    /**
     * Ids of the chosen province and city, sent as addressId for the next level's request; both
     * start empty.
     */
    String provinceId = "";
    String cityId = "";
    String countryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a fresh picker with no province selected; onClick scrolls the province list to
        // this index.
        provinceIndex = -1;
        // Sets the window to full width and bottom gravity before the content view is set, so the
        // activity sits along the bottom edge.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        setContentView(R.layout.activity_choice_send_addre);
        rootAreas = new ArrayList<>();
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        counties = new ArrayList<>();
        level = 0;
        gson = new Gson();
        loadingDialog = DialogProgress.creatRequestDialog(this,"正在加载。。。");
        // Shown before the first request is sent.
        loadingDialog.show();
        initViews();
        // level is 0 here, so the first request sends addressId as the literal string "null".
        getChooseCity(level);
    }
    //获取联系地址
    public void getChooseCity(int s){
        // Builds the request for endpoint "user/show-receiving" with ChoiceAddrBean as the result
        // class, and passes the level s to the task.
        JGHttpAsyncTask<ChoiceAddrBean> jgHttpAsyncTask = new AddressListTask(this,
                "user/show-receiving", getBaseContext(),true,true,true,new Class[]{ChoiceAddrBean.class}, s);
        // Chooses addressId by level: 1 sends provinceId to get that province's cities, 2 sends
        // cityId to get that city's counties, and 0 or any other value sends "null". For example,
        // getChooseCity(1) with provinceId "p" sends addressId "p".
        switch (s){
            case 0:
                jgHttpAsyncTask.addParam("addressId","null");
                break;
            case 1:
                jgHttpAsyncTask.addParam("addressId",provinceId);
                break;
            case 2:
                jgHttpAsyncTask.addParam("addressId",cityId);
                break;
            default:
                jgHttpAsyncTask.addParam("addressId","null");
                break;
        }

        // Parameters must be added before this call, which is why the switch comes first.
        jgHttpAsyncTask.execute();
    }
    /**
     * Binds the tabs, lists, underlines and layouts, and sets their listeners; the province tab
     * starts highlighted because its list is the first level loaded.
     */
    private void initViews() {
        provinceTab = (TextView) findViewById(R.id.dTVchoiceprovince);
        cityTab = (TextView) findViewById(R.id.dTVchoicecity);
        countryTab = (TextView) findViewById(R.id.dTVchoicecountry);
        provinceListView = (ListView) findViewById(R.id.dLVchoiceprovince);
        cityListView = (MyListView) findViewById(R.id.dLVchoicecity);
        countryListView = (MyListView) findViewById(R.id.dLVchoicecountry);
        provinceLine = findViewById(R.id.dVlineprovince);
        cityLine = findViewById(R.id.dVlinecity);
        countryLine = findViewById(R.id.dVlinecountry);
        cityLayout = (LinearLayout) findViewById(R.id.dLLchoicecity);
        provinceLayout = (LinearLayout) findViewById(R.id.dLLchoiceprovince);
        countryLayout = (LinearLayout) findViewById(R.id.dLLchoicecountry);

        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        countryTab.setOnClickListener(this);
        // The active tab uses rgb(246,106,73) for text and underline, and onClick grays inactive
        // tabs with rgb(153,153,153).
        provinceLine.setBackgroundColor(Color.rgb(246, 106, 73));
        provinceTab.setTextColor(Color.rgb(246, 106, 73));
        provinceListView.setOnItemClickListener(new ProvinceClickListener(this));
        cityListView.setOnItemClickListener(new CityClickListener(this));
        countryListView.setOnItemClickListener(new CountryClickListener(this));
    }
    @Override
    public void onClick(View v) {
        // Each case makes exactly one list visible and gives the active color only to its own tab
        // and underline while graying the other two, so exactly one tab stays highlighted.
        switch (v.getId()){
            case R.id.dTVchoiceprovince:
                 // Refreshes the province rows and scrolls to provinceIndex both before and after
                 // the list is made visible.
                 provinceAdapter.notifyDataSetChanged();
                 provinceListView.smoothScrollToPosition(provinceIndex);
                 provinceListView.setVisibility(View.VISIBLE);
                 cityListView.setVisibility(View.GONE);
                 countryListView.setVisibility(View.GONE);
                 provinceListView.smoothScrollToPosition(provinceIndex);
                LogUtils.i("??????????+"+provinceIndex);
                 provinceLine.setBackgroundColor(Color.rgb(246, 106, 73));
                 provinceTab.setTextColor(Color.rgb(246, 106, 73));
                 cityLine.setBackgroundColor(Color.rgb(153, 153, 153));
                 cityTab.setTextColor(Color.rgb(153, 153, 153));
                 countryLine.setBackgroundColor(Color.rgb(153, 153, 153));
                 countryTab.setTextColor(Color.rgb(153, 153, 153));
                break;
            case R.id.dTVchoicecity:
                provinceListView.setVisibility(View.GONE);
                cityListView.setVisibility(View.VISIBLE);
                countryListView.setVisibility(View.GONE);
                provinceLine.setBackgroundColor(Color.rgb(153, 153, 153));
                provinceTab.setTextColor(Color.rgb(153, 153, 153));
                cityLine.setBackgroundColor(Color.rgb(246, 106, 73));
                cityTab.setTextColor(Color.rgb(246, 106, 73));
                countryLine.setBackgroundColor(Color.rgb(153, 153, 153));
                countryTab.setTextColor(Color.rgb(153, 153, 153));
                break;
            case R.id.dTVchoicecountry:
                provinceListView.setVisibility(View.GONE);
                cityListView.setVisibility(View.GONE);
                countryListView.setVisibility(View.VISIBLE);
                provinceLine.setBackgroundColor(Color.rgb(153, 153, 153));
                provinceTab.setTextColor(Color.rgb(153, 153, 153));
                cityLine.setBackgroundColor(Color.rgb(153, 153, 153));
                cityTab.setTextColor(Color.rgb(153, 153, 153));
                countryLine.setBackgroundColor(Color.rgb(246, 106, 73));
                countryTab.setTextColor(Color.rgb(246, 106, 73));
                break;
            default:
                break;
        }
    }

    /**
     * Renders the provinces list; getItemId is the row position, and getItem returns the
     * AreaListBean at that position.
     */
    class ProvinceAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return provinces.size();
        }

        @Override
        public Object getItem(int position) {
            return provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already carries its holder as its tag; only a new row inflates
            // item_choice_addr and looks up soTVaddr.
            AddrViewHolder addrViewHolder;
            if (convertView == null){
                convertView = View.inflate(getBaseContext(),R.layout.item_choice_addr,null);
                addrViewHolder = new AddrViewHolder();
                addrViewHolder.nameText = (TextView) convertView.findViewById(R.id.soTVaddr);
                convertView.setTag(addrViewHolder);
            }else{
                addrViewHolder = (AddrViewHolder) convertView.getTag();
            }
            String name = provinces.get(position).getName();
            addrViewHolder.nameText.setText(name);
            return convertView;
        }
    }
    /**
     * Same row logic as ProvinceAdapter, but backed by cities.
     */
    class CityAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddrViewHolder addrViewHolder;
            if (convertView == null){
                convertView = View.inflate(getBaseContext(),R.layout.item_choice_addr,null);
                addrViewHolder = new AddrViewHolder();
                addrViewHolder.nameText = (TextView) convertView.findViewById(R.id.soTVaddr);
                convertView.setTag(addrViewHolder);
            }else{
                addrViewHolder = (AddrViewHolder) convertView.getTag();
            }
            String name = cities.get(position).getName();
            addrViewHolder.nameText.setText(name);
            return convertView;
        }
    }
    /**
     * Same row logic as ProvinceAdapter, but backed by counties.
     */
    class CountyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return counties.size();
        }

        @Override
        public Object getItem(int position) {
            return counties.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddrViewHolder addrViewHolder;
            if (convertView == null){
                convertView = View.inflate(getBaseContext(),R.layout.item_choice_addr,null);
                addrViewHolder = new AddrViewHolder();
                addrViewHolder.nameText = (TextView) convertView.findViewById(R.id.soTVaddr);
                convertView.setTag(addrViewHolder);
            }else{
                addrViewHolder = (AddrViewHolder) convertView.getTag();
            }
            String name = counties.get(position).getName();
            addrViewHolder.nameText.setText(name);
            return convertView;
        }
    }
    /**
     * Caches a row's name TextView in the row's tag so recycled rows skip the view lookup.
     */
    class AddrViewHolder{
        public TextView nameText;

        /**
         * Private, yet the adapters can still call it because Java allows access to private
         * members within the enclosing class.
         */
        private AddrViewHolder() {}
    }
}
