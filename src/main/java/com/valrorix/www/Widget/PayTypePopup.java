package com.valrorix.www.Widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrorix.www.nsyh001project.R;

/**
 * Bottom popup built from pop_balance_pay with three payment-option TextViews. All three share the
 * single caller-supplied click listener, so the caller has to tell them apart itself, for instance
 * by view id. Touches on the content view above the options panel dismiss the popup through
 * PopupTouchListener.
 */
public class PayTypePopup extends PopupWindow {

    private TextView wechatPayView;
    private TextView alipayView;
    private TextView unionPayView;

    public PayTypePopup(Context context, View.OnClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_balance_pay, null);
        wechatPayView = (TextView) view.findViewById(R.id.mybalance_weixinpay);
        alipayView = (TextView) view.findViewById(R.id.mybalance_alipay);
        unionPayView = (TextView) view.findViewById(R.id.mybalance_unionpay);
        // 监听
        wechatPayView.setOnClickListener(onClickListener);
        alipayView.setOnClickListener(onClickListener);
        unionPayView.setOnClickListener(onClickListener);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a non-null fully transparent background together let
        // taps outside the window dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.anim_menu_bottombar);

        // Handles taps inside the content view but above the pop_pay_lay panel, which the
        // outside-touch setting does not cover.
        view.setOnTouchListener(new PopupTouchListener(this,view));
    }
}
