/*
 * Shows one goods item's details and factory information as two switchable tabs. initView inflates
 * the layout, keeps its views and a Gson parser in fields, and wires both tab labels to onClick.
 * initData then sends a goods-info request, and GoodsInfoTask writes the reply into this pager's
 * labels and two WebViews. initView has to run before initData, because the reply handler uses the
 * views and the parser that initView creates. Each tab click shows one content block and hides the
 * other, and swaps which underline is visible.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.DetailGoodsBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class FactoryInfoPager extends BasePager implements View.OnClickListener {

    private LinearLayout detailMessage;
    private LinearLayout factoryInfoGo;
    private View factoryLine;
    private View detailLine;
    /**
     * Parser that GoodsInfoTask uses for the full reply. It is null until initView runs.
     */
    Gson gson;
    WebView factoryMessage;
    WebView descriptPic;
    private String goodsId;
    private TextView factoryInfoTab;
    TextView goodsCode;
    TextView goodsStandard;
    TextView goodsBrand;
    private TextView detailTab;
    private TextView goodsDescript;
    TextView goodsCodeNum;
    /**
     * Selected specification entries. initView sets this to an empty list, and a successful
     * goods-info reply replaces it with the server's list, which may itself be null.
     */
    List<DetailGoodsBean.DataBean.SelectedListBean> selectedList = null;

    public FactoryInfoPager(Context context, String id){
        this.context = context;
        goodsId = id;
    }

    @Override
    public View initView() {
        // Overwrites the id given to the constructor with the shared value in GoodsIdHolder, so
        // initData sends that value.
        goodsId = GoodsIdHolder.goodsId;
        selectedList = new ArrayList<>();
        View view = View.inflate(context, R.layout.detail_factoryinfo_pager_ok, null);
        detailTab = (TextView) view.findViewById(R.id.dTVgoodsdetail);
        factoryInfoTab = (TextView) view.findViewById(R.id.dTVfactoryinfo);
        goodsCodeNum = (TextView) view.findViewById(R.id.dTVgoodscodenum);
        detailMessage = (LinearLayout) view.findViewById(R.id.dLLdetailmessage);
        factoryInfoGo = (LinearLayout) view.findViewById(R.id.dLLfactoryinfogo);
        factoryLine = view.findViewById(R.id.dVfactoryline);
        detailLine = view.findViewById(R.id.dVdetailline);
        goodsCode = (TextView) view.findViewById(R.id.dTVgoodscode);
        goodsStandard = (TextView) view.findViewById(R.id.dTVgoodsstandard);
        goodsBrand = (TextView) view.findViewById(R.id.dTVgoodsbrand);
        goodsDescript = (TextView) view.findViewById(R.id.dTVgoodsdescript);
        factoryMessage = (WebView) view.findViewById(R.id.dTVfactorymessage);
        descriptPic = (WebView) view.findViewById(R.id.dWVdescriptpic);
        detailTab.setOnClickListener(this);
        factoryInfoTab.setOnClickListener(this);
        gson = new Gson();
        return view;
    }

    @Override
    public void initData() {

        // The route, flags and reply class go unchanged to JGHttpAsyncTask. The reply text arrives
        // in GoodsInfoTask.getJson, which does all the view updates, because its postExecute is
        // empty.
        JGHttpAsyncTask<DetailGoodsBean> task = new GoodsInfoTask(this, "v1/goods/goods-info", context,
                true, true, true, DetailGoodsBean.class);

        task.addParam("goodsId", goodsId);
        task.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The detail tab shows the detail block and the view held in factoryLine, and hides
            // the factory block and detailLine. The factory tab does the exact reverse. Ids other
            // than these two tabs change nothing.
            case R.id.dTVgoodsdetail:
                detailLine.setVisibility(View.GONE);
                factoryLine.setVisibility(View.VISIBLE);
                detailMessage.setVisibility(View.VISIBLE);
                factoryInfoGo.setVisibility(View.GONE);
                break;
            case R.id.dTVfactoryinfo:
                detailLine.setVisibility(View.VISIBLE);
                factoryLine.setVisibility(View.GONE);
                detailMessage.setVisibility(View.GONE);
                factoryInfoGo.setVisibility(View.VISIBLE);
                break;
        }
    }
}
