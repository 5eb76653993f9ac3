/*
 * Binds delivery addresses into item_addr rows of a BaseQuickAdapter list, showing name, phone, a
 * joined address and a checkbox. Each bind creates a ViewHolder that fills its fields through
 * ButterKnife. The checkbox's state then comes from the item, and its changes go to the registered
 * AdapterCheckBoxChangedListener with the row's layout position. A tag set on the row view after
 * binding tells later ViewHolders that the row has already been scaled.
 */
package com.calderen.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.IconFont;
import com.calderen.beans.CustomerDeliverAddr;
import com.calderen.interfaces.AdapterCheckBoxChangedListener;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class AddrMgrItemAdapter extends BaseQuickAdapter<CustomerDeliverAddr>{
    private int mMode;
    AdapterCheckBoxChangedListener mAdapterCheckBoxChangedListener;

    public AddrMgrItemAdapter(List<CustomerDeliverAddr> data, int mode) {
        super(R.layout.item_addr,data);
        mMode = mode;
    }

    public void setAdapterCheckBoxChangedListener(AdapterCheckBoxChangedListener adapterCheckBoxChangedListener) {
        mAdapterCheckBoxChangedListener = adapterCheckBoxChangedListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CustomerDeliverAddr item) {
        // A fresh holder per bind; its constructor scales the row only while the view's tag is
        // still null.
        ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        helper.setOnClickListener(R.id.editButton, new OnItemChildClickListener());
        viewHolder.username.setText(item.getName());
        viewHolder.phone.setText(item.getPhoneNo());
        // Without a province only the street address is shown; otherwise province, city, county
        // and address are joined with no separator.
        if(item.getProvince()==null) {
            viewHolder.address.setText("" + item.getAddress());
        }
        else {
            viewHolder.address.setText(item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
        }
        // Detach first so that setChecked on a recycled row does not report the restored state
        // through the previous item's listener.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(item.isSelected());
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mAdapterCheckBoxChangedListener != null) {
                    // Position is read when the box changes, so it follows the row even after
                    // items move.
                    mAdapterCheckBoxChangedListener.onCheckedChanged(helper.getLayoutPosition(), isChecked);
                }
            }
        });

        // From here on every bind of this view skips scaling in the ViewHolder constructor, so a
        // recycled row is scaled just once.
        helper.getConvertView().setTag("scaleContentView");
    }

    static class ViewHolder {
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.et_address_phone)
        TextView phone;
        @BindView(R.id.editButton)
        IconFont editButton;
        @BindView(R.id.address)
        TextView address;
        @BindView(android.R.id.checkbox)
        CheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if(view.getTag() == null) {
                ViewUtil.scaleContentView(view,R.id.layout_item);
            }
        }
    }
}
