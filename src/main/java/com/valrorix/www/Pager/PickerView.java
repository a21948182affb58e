/*
 * Vertical text picker: setData centres the selection, drags in onTouchEvent shift moveOffset and
 * step selected by one row each time the offset passes half a row, and onDraw paints the selection
 * with up to two rows either side. On release a Timer posts a message every 10 ms to a
 * PickerFlingHandler built on this view; moveOffset, timer and onScrollFinished, which hands the
 * selected text to the listener, are package-visible for it.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 上下滑动选择一项文字的滚轮，松手后回到最近的一项并回调选中的文字
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public interface PickerSelectListener extends OnSelectListener {
    }

    private List<String> data = new ArrayList<>();
    private int selected;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new PickerFlingHandler(this);
    private OnSelectListener listener;
    /**
     * Vertical pixel shift of every drawn row, positive when dragged down; at either end of the
     * list it is not folded back, so it can grow past half a row.
     */
    float moveOffset;
    Timer timer;

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        this.data = data;
        // Starts at the middle item: 7 items gives index 3, 6 items also gives 3, and an empty
        // list gives 0.
        selected = data.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    void onScrollFinished() {
        if (listener != null && !data.isEmpty()) {
            listener.onSelect(data.get(selected));
        }
    }

    private float spacing() {
        // One fifth of the height because five rows are drawn; the max with 1 keeps it positive
        // while the height is still 0. Height 250 gives 50.
        return Math.max(getHeight(), 1) / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = spacing();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = -2; i <= 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            // The selected row uses 0.6 of a row as text size, the others 0.45; spacing 50 gives
            // 30 and 22.5.
            paint.setTextSize(i == 0 ? spacing * 0.6f : spacing * 0.45f);
            paint.setColor(i == 0 ? Color.rgb(51, 51, 51) : Color.rgb(170, 170, 170));
            // Row centre is the view centre plus i rows plus the drag offset; subtracting half of
            // descent + ascent shifts the baseline so the text is centred on that point.
            float y = getHeight() / 2f + i * spacing + moveOffset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settling timer so it does not keep moving rows under the
                // finger.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float spacing = spacing();
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                // Passing half a row steps the selection and takes a full row off the offset, so
                // the text stays put: spacing 50 and offset 30 becomes selected - 1 with offset
                // -20.
                if (moveOffset > spacing / 2 && selected > 0) {
                    selected--;
                    moveOffset -= spacing;
                } else if (moveOffset < -spacing / 2 && selected < data.size() - 1) {
                    selected++;
                    moveOffset += spacing;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Timer tasks run on their own thread, so each 10 ms tick only posts a message and
                // the work happens on the handler's thread.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendMessage(handler.obtainMessage());
                    }
                }, 0, 10);
                break;
        }
        // Returning true for every event keeps the MOVE and UP of a gesture coming to this view.
        return true;
    }
}
