/*
 * Each message moves the picker's offset 2 units toward zero and redraws it. Once the offset is
 * under 2, it snaps to 0, and if a timer is still set the handler cancels and clears it and
 * reports the scroll as finished.
 */
package com.valrorix.www.Pager;

import android.os.Handler;
import android.os.Message;

class PickerFlingHandler extends Handler
{

    final PickerView pickerView;

    public void handleMessage(Message message)
    {
        if(Math.abs(pickerView.moveOffset) < 2F)
        {
            pickerView.moveOffset = 0.0F;
            if(pickerView.timer != null)
            {
                pickerView.timer.cancel();
                pickerView.timer = null;
                pickerView.onScrollFinished();
            }
        } else
        {
            // For example, an offset of -7 becomes -5, then -3, then -1, and -1 then snaps to 0.
            pickerView.moveOffset = pickerView.moveOffset - (pickerView.moveOffset / Math.abs(pickerView.moveOffset)) * 2.0F;
        }
        pickerView.invalidate();
    }

    PickerFlingHandler(PickerView pickerview)
    {
        super();
        pickerView = pickerview;
    }
}
