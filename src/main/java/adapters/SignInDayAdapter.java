/*
 * Supplies a fixed set of 30 sign-in day labels, "+1" through "+30", built once in the
 * constructor. getView only reads that list by position, through a holder cached in each row's
 * tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到日历
 */

public class SignInDayAdapter extends BaseAdapter {

    private List<String> items;
    private LayoutInflater inflater;
    private int startValue = 0;

    public SignInDayAdapter(int startValue, Context context) {
        this.startValue = startValue;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // 30 days, labelled "+1" to "+30"
        for (int i = 1; i < 31; i++) {
            items.add("+" + i);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the label: position 4 gives 4, while its label is "+5".
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        SignInViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_signin_bg, null);
            holder = new SignInViewHolder();
            holder.signNumber = (TextView) convertView.findViewById(R.id.signNum);
            convertView.setTag(holder);
        } else {
            holder = (SignInViewHolder) convertView.getTag();
        }
        // Logs every position as it is bound, including positions of recycled rows.
        LogUtils.d(i+"");
        holder.signNumber.setText(items.get(i));
        return convertView;
    }

    class SignInViewHolder {
        public TextView signNumber;
    }
}
