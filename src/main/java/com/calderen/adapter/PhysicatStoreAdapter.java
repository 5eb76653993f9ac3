/*
 * Builds rows for a list of physical stores through MBaseAdapter's getItemView, reusing each row's
 * ViewHolder from its tag. Each row shows name, address and a rounded distance, and wires three
 * click targets. The phone area opens a confirm dialog before dialing. The left area either opens
 * the store map or returns the store to the calling activity. The location icon opens the map only
 * for one caller. The from string and activity passed at construction decide which of these paths
 * runs.
 */
package com.calderen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderen.activity.BaiduMapActivity;
import com.calderen.android.app.R;
import com.calderen.beans.PhysicatStoreBean;
import com.calderen.dialog.CallPhoneDialog;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class PhysicatStoreAdapter extends MBaseAdapter<PhysicatStoreBean.BodyBean> {
    private Context mContext;
    private String from;
    private Activity activity;
    /**
     * Compared as text against "4.9E-324"; for that value the distance line is not written.
     */
    private String isTrueLocation;

    public PhysicatStoreAdapter(List<PhysicatStoreBean.BodyBean> mData, Context context, String from, Activity activity, String isTrueLocation) {
        super(mData, context);
        this.mContext = context;
        this.from = from;
        this.activity = activity;
        this.isTrueLocation = isTrueLocation;

    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches a holder only for a new row; a recycled row brings its holder back
        // from the tag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_physicals_tore, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PhysicatStoreBean.BodyBean item = (PhysicatStoreBean.BodyBean) getItem(position);
        if (item == null) {
            convertView = null;
        } else {
            if (item.getOrgName() != null) {
                holder.name.setText(item.getOrgName());
            }
            if (item.getAddress() != null) {
                holder.details.setText(item.getAddress());
            }
            if (!"4.9E-324".equals(isTrueLocation)){
            int distance = item.getDistance();
            // Under 1000 the metres are shown whole, e.g. 850 gives "约850m". From 1000 up they
            // become km with two decimals, e.g. 1234 becomes 1.234 and is shown as "约1.23km".
            if (distance<1000){
                holder.distance.setText("约"+item.getDistance()+"m");
            }else {
                DecimalFormat dFormat = new DecimalFormat(".00");
                holder.distance.setText("约" + dFormat.format((double) distance / 1000) + "km");
            }}

            // Captured as final so the listeners below read this row's values. The listeners are
            // replaced on every bind, so a recycled row always acts on its current item.
            final String phoneNo = item.getPhoneNo();

            holder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no number only a toast appears. Otherwise the dialog dials only after
                    // 确定, and both buttons dismiss it.
                    if (TextUtils.isEmpty(phoneNo)) {
                        ToastUtil.show500Toast(mContext, "暂无此门店电话！");
                    } else {
                        final CallPhoneDialog dialog = new CallPhoneDialog(mContext);
                        dialog.setMessage(phoneNo);
                        dialog.setTitle("拨打电话");
                        dialog.setYesOnclickListener("确定", new CallPhoneDialog.onYesOnclickListener() {

                            @Override
                            public void onYesClick() {
                                dialog.dismiss();
                                APPUtil.callPhone(phoneNo);
                            }
                        });
                        dialog.setNoOnclickListener("取消", new CallPhoneDialog.onNoOnclickListener() {

                            @Override
                            public void onNoClick() {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                    }
                }
            });
            holder.mLinear_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null from, the tap opens BaiduMapActivity with the store under
                    // "singleStore". Any non-null from instead returns the store as "orgInfo" with
                    // RESULT_OK and finishes activity, so activity must be non-null in that case.
                    if (from == null) {
                        Intent intent = new Intent();
                        intent.putExtra("singleStore", item);
                        intent.setClass(mContext, BaiduMapActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orgInfo", item);
                        data.putExtras(bundle);
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }
                }
            });
            holder.loctain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the caller named "ReservationFilmActivity" gets a map from the location
                    // icon; for every other from the tap does nothing.
                    if ("ReservationFilmActivity".equals(from)) {
                        Intent intent = new Intent();
                        intent.putExtra("singleStore", item);
                        intent.setClass(mContext, BaiduMapActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }


    /**
     * Looks up the six row views once per inflated row and scales the item_physical_store_list
     * layout at that time, so recycled rows are not scaled again.
     */
    class ViewHolder {
        public TextView name;
        public TextView distance;
        public TextView details;
        public ImageView loctain;
        public LinearLayout phone;
        LinearLayout mLinear_left;

        ViewHolder(View viewHolder) {
            name = (TextView) viewHolder.findViewById(R.id.store_name);
            distance = (TextView) viewHolder.findViewById(R.id.store_distance);
            details = (TextView) viewHolder.findViewById(R.id.store_details);
            loctain = (ImageView) viewHolder.findViewById(R.id.store_loctain);
            phone = (LinearLayout) viewHolder.findViewById(R.id.store_phone);
            mLinear_left = (LinearLayout) viewHolder.findViewById(R.id.item_physical_store_list_linear);
            ViewUtil.scaleContentView(viewHolder, R.id.item_physical_store_list);
        }
    }
}
