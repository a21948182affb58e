/*
 * Footer row built in code: a centred horizontal LinearLayout holding a 24 dp spinner and a text
 * label. setState is the one switch: Normal hides the whole footer, while the other three states
 * show it with a fixed message and the spinner only for Loading.
 */
package com.valrorix.www.Widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的加载状态：正常(不显示)、加载中、已到底、网络错误(点击重试)
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, Loading, TheEnd, NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp turned into pixels by screen density; density 2.0 gives 24 px, and the cast drops
        // any fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams((int) (24 * context.getResources().getDisplayMetrics().density),
                (int) (24 * context.getResources().getDisplayMetrics().density)));
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
        // Runs the Normal branch so a new footer starts hidden.
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Loading:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载…");
                break;
            case TheEnd:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("没有更多了");
                break;
            case NetWorkError:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("网络不给力，点击重试");
                break;
            // Normal hides only the footer itself, leaving the spinner and text as they were; each
            // visible state sets both again.
            default:
                setVisibility(View.GONE);
                break;
        }
    }
}
