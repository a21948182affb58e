/*
 * Lists the delivery addresses of the current user, or of the user being ordered for, and lets
 * them add a new one or delete one. onCreate shows a loading dialog, binds views and calls
 * loadAddresses, which requests page 1 with up to 20 entries. setFrame sizes the list and attaches
 * the adapter. A long press leads through showDeleteDialog to deleteAddress. onRestart reloads the
 * list so that addresses added on the add-address screen appear. AddressAdapter draws each entry
 * of addressList and marks the default one.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.DensityUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.DeleteAddressBean;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

import app.data.PrefsHelper;

public class ChoiceReceiveAddressActivity extends ActivityBase implements View.OnClickListener {
    private TextView footerText;
    private ListView listView;
    Dialog loadingDialog;
    Gson gson;
    /**
     * Shared by the adapter and the delete dialog. It starts empty in onCreate, and positions
     * passed to showDeleteDialog must index into it.
     */
    List<ReceiveAddress.DataBean.ReceivingListBean> addressList = null;
    /**
     * Remains null until assigned outside this class; setFrame attaches whatever it holds at that
     * moment.
     */
    AddressAdapter adapter = null;
    private ReceiveAddress.DataBean.ReceivingListBean selectedAddress;
    private String pendingAddressId;
    private boolean isHelpOrder;
    String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_choice_receive_address);
        setNavTitleText("选择收货地址");
        setNavBackButton();
        // Read once at creation, so a change to the flag while this screen is open takes effect
        // only on recreation.
        isHelpOrder = PrefsHelper.getMark(this, "isHelpOrder");//判断是否是代下单
        loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        // Captured once; the help-order checks below test the live UserSession.userId but send
        // this stored copy.
        userId = UserSession.userId;
        loadingDialog.show();
        gson = new Gson();
        addressList = new ArrayList<>();
        findViewById();
        initView();
        // Must come after initView so the list exists before any response arrives.
        loadAddresses();
    }


    final void loadAddresses() {
        JGHttpAsyncTask<ReceiveAddress> task =
                new ReceiveAddressListTask(this, "user/user-receiving", this.getBaseContext(),
                        true, true, true, ReceiveAddress.class);
        // The userId parameter is added only for a help order with a non-empty session id;
        // otherwise the server uses its own notion of the current user.
        if (isHelpOrder && !"".equals(UserSession.userId)) {//若是代下单
            task.addParam("userId", userId);//添加用户id
        }
        task.addParam("page", "1");
        task.addParam("pageSize", "20");
        task.execute();
    }

    public void setFrame(List<ReceiveAddress.DataBean.ReceivingListBean> addressList) {

        // Allows 60 dp per row, so 3 addresses give 180 dp, converted to pixels below; an empty
        // list gives height 0.
        int v = addressList.size() * 60;
        // The cast assumes the ListView's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.height = DensityUtils.dip2px(ChoiceReceiveAddressActivity.this, v);
        // The argument only sets the height; rows come from the field addressList through the
        // adapter.
        listView.setAdapter(adapter);
    }

    @Override
    protected void findViewById() {
        listView = (ListView) findViewById(R.id.shLVchoicereceiveaddr);
        footerText = (TextView) findViewById(R.id.dTVfootnew);
        footerText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        listView.setOnItemLongClickListener(new AddressLongClickListener(this));
    }

    void showDeleteDialog(int selectPosition) {
        // The id is read when the dialog opens, so the confirm listener deletes that address even
        // if the list reloads later.
        String id = addressList.get(selectPosition).getReceivingId();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("删除此收货地址？");
        // Confirmation sits in the negative slot and cancel in the positive one; only the "确定"
        // button carries the delete listener.
        dialog.setNegativeButton("确定", new DeleteAddressDialogClickListener(this, id));
        dialog.setPositiveButton("取消", null);
        dialog.show();
    }

    void deleteAddress(String id) {
        JGHttpAsyncTask<DeleteAddressBean> task = new DeleteAddressTask(this, "user/change-receiving",
                this.getBaseContext(), true, true, true, DeleteAddressBean.class);
        if (isHelpOrder && !"".equals(UserSession.userId)) {//若是代下单
            task.addParam("userId", userId);//添加用户id
        }
        // The address is identified by its receiving id, together with operationType "1", on the
        // change-receiving endpoint.
        task.addParam("addressId", id);
        task.addParam("operationType", "1");
        task.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击footView--添加新的收货地址
            case R.id.dTVfootnew:
                Intent intent = new Intent(getBaseContext(), DetailAddAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 每当activity从后台到前台时，就要调用重新更新收货地址
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The reload happens without showing loadingDialog again.
        loadAddresses();
    }

    /**
     * 自定义收货地址的适配器
     */
    class AddressAdapter extends BaseAdapter {
        /**
         * Handed to the row listeners so they can reach the activity's list and methods.
         */
        final ChoiceReceiveAddressActivity activity = ChoiceReceiveAddressActivity.this;
        @Override
        public int getCount() {
            return addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = convertView;
            // A recycled row reuses its ViewHolder from the tag and skips the inflation and
            // lookups.
            if (null == view) {
                view = View.inflate(getBaseContext(), R.layout.item_choice_receive_addr, null);
                viewHolder = new ViewHolder();
                viewHolder.selectIcon = (ImageView) view.findViewById(R.id.shIVisselectnow);
                viewHolder.editIcon = (ImageView) view.findViewById(R.id.shIVeditmenu);
                viewHolder.addressText = (TextView) view.findViewById(R.id.shTVreceiveaddr);
                viewHolder.phoneText = (TextView) view.findViewById(R.id.shTVreceivephone);
                viewHolder.nameText = (TextView) view.findViewById(R.id.shTVreceivename);
                viewHolder.addressLayout = (LinearLayout) view.findViewById(R.id.dLLchoiceaddr);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            if (addressList != null) {
                ReceiveAddress.DataBean.ReceivingListBean bean = addressList.get(position);
                String isFixed = bean.getFixed();
                // Only "1" marks the entry as selected; any other value, including null, clears
                // the mark, which recycled rows need.
                if ("1".equals(isFixed)) {
                    viewHolder.selectIcon.setSelected(true);
                } else {
                    viewHolder.selectIcon.setSelected(false);
                }
                // New listeners are made on every bind so that a recycled row acts on its current
                // position, not an old one.
                viewHolder.selectIcon.setOnClickListener(new AddressPickClickListener(this,position));
                viewHolder.editIcon.setOnClickListener(new EditAddressClickListener(this,position));
                String provinceName = bean.getProvinceName();
                String cityName = bean.getCityName();
                String districtName = bean.getDistrictName();
                // Province, city, district and street are joined without separators, and any null
                // part appears as "null".
                viewHolder.addressText.setText(provinceName + cityName + districtName + bean.getAddress() );
                viewHolder.phoneText.setText(bean.getPhone());
                viewHolder.nameText.setText(bean.getName());
            }
            return view;
        }
    }

    /**
     * 优化显示，缓存
     */
    private class ViewHolder {
        public ImageView selectIcon;
        public ImageView editIcon;
        public TextView addressText;
        public TextView phoneText;
        public TextView nameText;
        public LinearLayout addressLayout;
    }
}
