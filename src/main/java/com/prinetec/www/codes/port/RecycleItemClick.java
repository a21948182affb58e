/*
 * Item-click handler with an empty default body; subclasses override onItemClick(int) to react.
 */
package com.prinetec.www.codes.port;

public class RecycleItemClick {
    public void onItemClick(int i) {
    }
}
