/*
 * Feeds a list view with opinion types. Each row shows the type's name and an icon whose selected
 * state follows the shared static CenterAdviceActivity.selectedType. The list starts null, so
 * setadviceChoiceData must be called before the view asks for a count. A change to selectedType
 * shows only once rows are rebound, such as after notifyDataSetChanged.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorix.www.Activity.Center.CenterAdviceActivity;
import com.valrorix.www.Entity.Center.AdviceTypeData;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class AdviceChoiceAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Held by reference, not copied; it stays null until setadviceChoiceData runs, and getCount
     * reads its size directly.
     */
    private List<AdviceTypeData.DataEntity.OpinionTypeEntity> advices;

    public AdviceChoiceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<AdviceTypeData.DataEntity.OpinionTypeEntity> getadviceChoiceData() {
        return advices;
    }

    public void setadviceChoiceData(List<AdviceTypeData.DataEntity.OpinionTypeEntity> advices) {
        this.advices = advices;
    }

    @Override
    public int getCount() {
        return advices.size();
    }

    @Override
    public AdviceTypeData.DataEntity.OpinionTypeEntity getItem(int position) {
        return advices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they move whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        AdviceHolder holder = null;

        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered. A recycled view reuses the holder already on its tag, so both branches leave
        // holder set.
        if (view == null) {
            view = inflater.inflate(R.layout.item_advice_choice, null);
            holder = new AdviceHolder(view);
            view.setTag(holder);
        } else {
            holder = (AdviceHolder) view.getTag();
        }

        // Binding runs for new and recycled rows alike, so every field is rewritten and nothing
        // carries over from the row's previous position.
        AdviceTypeData.DataEntity.OpinionTypeEntity advice = getItem(position);
        bindItem(position, advice, holder);

        return view;
    }

    private void bindItem(int position, AdviceTypeData.DataEntity.OpinionTypeEntity advice, AdviceHolder holder) {
        holder.label.setText(advice.getName());
        // Only the row of the current choice is set selected here; other rows are cleared.
        holder.icon.setSelected(position == CenterAdviceActivity.selectedType);
    }


    /**
     * Caches the icon and label lookups for one row view, so findViewById runs once per inflated
     * row.
     */
    protected class AdviceHolder {
        private ImageView icon;
        private TextView label;

        public AdviceHolder(View convertView) {
            icon = (ImageView) convertView.findViewById(R.id.cIVAdviceItemIV);
            label = (TextView) convertView.findViewById(R.id.cIVAdviceItemTV);
        }
    }
}
