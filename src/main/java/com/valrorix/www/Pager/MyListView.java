/*
 * A ListView that ignores the height limit from its parent and measures itself with a large
 * AT_MOST limit, so it takes the height of all its rows instead of a scrolling window.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义ListView，能够完全展开，被压缩为内容尺寸，根据布局和内容决定尺寸
 */
public class MyListView extends ListView {

	/**
	 * 代码里面new MyListView使用
	 */
	public MyListView(Context context) {
		super(context);
	}

	/**
	 * 布局文件使用，AttributeSet为xml里的属性集合
	 */
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 带默认样式的构造方法
	 */
	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 高度用AT_MOST模式和Integer.MAX_VALUE >> 2测量，让ListView展开显示全部条目
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This is 536870911, the largest size that fits MeasureSpec's 30 size bits; a larger value
		// would run into the two mode bits.
		int MY_VIEW_SIZE = Integer.MAX_VALUE >> 2;
		int expandSpec = MeasureSpec.makeMeasureSpec(MY_VIEW_SIZE, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
