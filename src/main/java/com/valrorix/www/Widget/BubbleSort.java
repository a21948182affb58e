/*
 * Bubble sort on a copy: each pass moves the largest unsorted value to the end, so pass i skips
 * the last i slots.
 */
package com.valrorix.www.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * 冒泡排序：返回从小到大排好的新列表，原列表不变
 */
public class BubbleSort {

    public static ArrayList<Double> bubble_sort(List<Double> values) {
        ArrayList<Double> sorted = new ArrayList<>(values);
        for (int i = 0; i < sorted.size() - 1; i++) {
            for (int j = 0; j < sorted.size() - 1 - i; j++) {
                // Strict > never swaps equal values, so ties keep their order; a null element
                // throws when unboxed.
                if (sorted.get(j) > sorted.get(j + 1)) {
                    Double temp = sorted.get(j);
                    sorted.set(j, sorted.get(j + 1));
                    sorted.set(j + 1, temp);
                }
            }
        }
        return sorted;
    }
}
