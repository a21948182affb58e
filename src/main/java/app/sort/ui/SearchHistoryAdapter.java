/*
 * Shows a list of LocalHistory entries in an AdapterView, one TextView per row holding the entry's
 * title. setHistoryDatas must be called before the widget asks for rows, because the list starts
 * as null and getCount reads it without a check. Row views are recycled: a newly inflated view
 * gets a holder stored as its tag, and a reused view hands that holder back, so the TextView
 * lookup runs once per view.
 */
package app.sort.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrorix.www.Entity.Sort.LocalHistory;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

/*
    搜索历史适配器
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LocalHistory> historyDatas;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<LocalHistory> getHistoryDatas() {
        return historyDatas;
    }

    public void setHistoryDatas(List<LocalHistory> historyDatas) {
        this.historyDatas = historyDatas;
    }

    @Override
    public int getCount() {
        return historyDatas.size();
    }

    @Override
    public LocalHistory getItem(int position) {
        return historyDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so an id follows the slot, not the entry, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout parameters from the item XML are not
            // applied.
            convertView = inflater.inflate(R.layout.item_search_history, null);
            holder = new SearchHistoryHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchHistoryHolder) convertView.getTag();
        }
        // Binding runs for new and reused views alike, so a recycled row always shows the title
        // for its current position.
        bindView(getItem(position), holder);
        return convertView;
    }

    private void bindView(LocalHistory item, SearchHistoryHolder holder) {

        holder.titleView.setText(item.getTitle());
    }

    protected class SearchHistoryHolder {

        private TextView titleView;

        public SearchHistoryHolder(View view) {

            titleView = (TextView) view.findViewById(R.id.sSearchHistoryItemTV);
        }
    }
}
