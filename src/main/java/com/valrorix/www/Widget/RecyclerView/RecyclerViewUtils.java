/*
 * Static helpers that act on a RecyclerView only when its adapter is a
 * HeaderAndFooterRecyclerViewAdapter. They add a header or footer when none exists, remove the
 * current one, and turn holder positions into positions that skip headers. With any other adapter,
 * or none, the add and remove calls do nothing and the position calls return the raw position.
 */
package com.valrorix.www.Widget.RecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

  /**
   * 添加头视
   * @param recyclerView
   * @param header
   */
  public static void setHeaderView(RecyclerView recyclerView, View header) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (null != adapter && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
      // A header is added only when the count is zero, so a second call with a different view
      // keeps the first header.
      if (mAdapter.getHeaderViewsCount() == 0) {
        mAdapter.addHeaderView(header);
      }
    }
  }

  /**
   * 没有底部视图时添加底部视图
   * @param recyclerView
   * @param footer
   */
  public static void setFooterView(RecyclerView recyclerView, View footer) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (null != adapter && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
      // As with headers, an existing footer blocks the add, so the footer must be removed before
      // it can be swapped.
      if (mAdapter.getFooterViewsCount() == 0) {
        mAdapter.addFooterView(footer);
      }
    }
  }

  /**
   * 删除头视图
   */
  public static void removeHeaderView(RecyclerView recyclerView) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (null != adapter && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = ((HeaderAndFooterRecyclerViewAdapter) adapter);
      // At most the single view returned by getHeaderView is removed per call.
      if (mAdapter.getHeaderViewsCount() > 0) {
        View header = mAdapter.getHeaderView();
        mAdapter.removeHeaderView(header);
      }
    }
  }

  /**
   * 删除底部视图
   */
  public static void removeFooterView(RecyclerView recyclerView) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (null != adapter && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = ((HeaderAndFooterRecyclerViewAdapter) adapter);
      if (mAdapter.getFooterViewsCount() > 0) {
        View footer = mAdapter.getFooterView();
        mAdapter.removeFooterView(footer);
      }
    }
  }

  /**
   * 获取减去头部视图数量后的布局position
   */
  public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (null != adapter && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      int headerCount = ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount();
      // Example: with 2 headers, layout position 5 maps to 3, the index among list items. Header
      // positions map to negative values, so 0 gives -2.
      if (headerCount > 0) {
        return holder.getLayoutPosition() - headerCount;
      } else {
        return holder.getLayoutPosition();
      }
    }
    else {
      return holder.getLayoutPosition();
    }
  }

  /**
   * 获取减去头部视图数量后的适配器position
   */
  public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (null != adapter && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      int headerCount = ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount();
      // This is the same shift as in getLayoutPosition. When the holder has no adapter position
      // (NO_POSITION, -1), the result is -1 minus the header count.
      if (headerCount > 0) {
        return holder.getAdapterPosition() - headerCount;
      } else {
        return holder.getAdapterPosition();
      }
    }
    else {
      return holder.getAdapterPosition();
    }
  }
}
