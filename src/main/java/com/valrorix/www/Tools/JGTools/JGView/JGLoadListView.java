/*
 * A ListView that asks for more data when the user stops scrolling at the bottom. onScroll records
 * where the visible window ends, and onScrollStateChanged fires OnLoadListener.onLoad once that
 * end equals the item count while scrolling is idle. A loading flag blocks further requests until
 * loadComplete clears it, and a footer progress layout shows in the meantime. The list also holds
 * an optional DataHandle that FormAdapter calls for each row.
 */
package com.valrorix.www.Tools.JGTools.JGView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valrorix.www.nsyh001project.R;

import java.util.Map;

/**
 * 自动加载的listView
 */
public class JGLoadListView extends ListView implements AbsListView.OnScrollListener {
    View footerView;
    int totalItemCount;
    /**
     * One past the last visible row: a first visible item of 10 with 5 visible gives 15.
     */
    int visibleEnd;
    //用于控制请求数据
    boolean loading;
    /**
     * Must be set through setInterface before the user reaches the bottom, because
     * onScrollStateChanged calls it without a null check.
     */
    OnLoadListener loadListener;

    private JGLoadListView.DataHandle dataHandle;



    public JGLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public JGLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JGLoadListView(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.list_footer_layout, null);
        footerView.findViewById(R.id.load_layout).setVisibility(View.GONE);
        // The footer counts in totalItemCount, so the bottom test passes once the footer itself is
        // visible.
        this.addFooterView(footerView);
        setOnScrollListener(this);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        //判断滚动到底部
        this.visibleEnd = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //如果滚动到最后一行
        if(totalItemCount==this.visibleEnd&&scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&loading==false){
            loading=true;
            footerView.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
            loadListener.onLoad();
        }
    }

    /**
     * Must be called after every load ends, whether it succeeded or failed, or no further load
     * ever starts.
     */
    public void loadComplete(){
        loading=false;
        footerView.findViewById(R.id.load_layout).setVisibility(View.GONE);
    }

    public void setInterface(OnLoadListener loadListener){
        this.loadListener = loadListener;
    }

    /**
     * 加载更多数据的回调接口
     */
    public interface OnLoadListener {
        void onLoad();
    }

    public DataHandle getDataHandle() {
        return dataHandle;
    }

    public void setDataHandle(DataHandle dataHandle) {
        this.dataHandle = dataHandle;
    }

    public interface DataHandle {
        public void getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater, Map<String,Object> item);
    }
}
