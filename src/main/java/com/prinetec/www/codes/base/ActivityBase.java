/*
 * Base activity that builds its own screen: a NavigationBar on top and a FrameLayout content area
 * below, which subclasses fill through addViewFillInRoot. onCreate registers the activity with
 * ActivityBaseManager and onDestroy unregisters it, so that list holds only live activities. The
 * nav helpers create white, centred text views and place them in the bar's left, centre or right
 * slot. activityJump and showToast delegate to utility classes.
 */
package com.prinetec.www.codes.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dreamsxuan.www.R;
import com.prinetec.www.codes.custom.NavigationBar;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.DensityUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;

/**
 * Activity基类：标题栏 + 内容区
 */
public abstract class ActivityBase extends Activity {

    public Dialog dialog;
    private NavigationBar navigationBar;
    private FrameLayout content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate first, because content is created here and
        // addViewFillInRoot needs it.
        ActivityBaseManager.getInstance().addActivity(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        navigationBar = new NavigationBar(this);
        root.addView(navigationBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        content = new FrameLayout(this);
        // Height 0 with weight 1 gives the content area all the vertical space the bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        ActivityBaseManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract void findViewById();

    protected abstract void initView();

    /*把布局填充到内容区*/
    public void addViewFillInRoot(int layoutRes) {
        // With attachToRoot true the inflated views go straight into content, and a second call
        // stacks another layout in the same FrameLayout.
        LayoutInflater.from(this).inflate(layoutRes, content, true);
    }

    public void addViewFillInRoot(View view) {
        content.addView(view);
    }

    public void setNavTitleText(String title) {
        navigationBar.AddCenter(navText(title, 18));
    }

    public void setNavBackButton() {
        // The default back button finishes the activity and is at least 48dp wide.
        setNavBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 48);
    }

    /*左侧返回按钮，width 为按钮最小宽度(dp)*/
    public void setNavBackButton(View.OnClickListener listener, int width) {
        TextView back = navText("返回", 15);
        // The width is given in dp and converted to pixels here.
        back.setMinWidth(DensityUtils.dip2px(this, width));
        back.setOnClickListener(listener);
        navigationBar.AddLeft(back);
    }

    /*右侧按钮，width 为按钮最小宽度(dp)*/
    public void setNavRightButton(View.OnClickListener listener, int width, String text) {
        TextView right = navText(text, 15);
        right.setMinWidth(DensityUtils.dip2px(this, width));
        right.setOnClickListener(listener);
        navigationBar.AddRight(right);
    }

    private TextView navText(String text, int size) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void activityJump(Class<?> actTo, boolean isFinish, boolean isAnim, Object... params) {
        ActivityUtils.activityJump(this, actTo, isFinish, isAnim, params);
    }

    public void showToast(String s) {
        NoticeUtils.mustToast(this, s);
    }

    public void exit() {
        finish();
    }
}
