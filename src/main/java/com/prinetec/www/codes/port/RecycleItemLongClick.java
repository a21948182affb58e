/*
 * Long-click handler with an empty default; onItemLongClick is package-private, so only
 * same-package subclasses can override it.
 */
package com.prinetec.www.codes.port;

public class RecycleItemLongClick {
    void onItemLongClick(int i) {
    }
}
