package com.prinetec.www.codes.utils.value;

import com.dreamsxuan.www.R;

/**
 * 存储布局文件的常量
 */
public class ActivityConstants {
    //引导
    public  static int firsthelpImagesIds[]= {
           R.drawable.first1,
           R.drawable.first2,
           R.drawable.first3,
           R.drawable.first4,
    };

}
