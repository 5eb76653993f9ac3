/*
 * Shows tracking for the ViewLogisticsBean passed in the intent under "ViewLogistics". The header
 * shows the delivery method and either the delivery person or a tracking number.
 * LogisticsRecyclerAdapter lists the tracking entries in a vertical RecyclerView, and the back
 * button calls onBackPressed, which defers to the base activity.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderen.adapter.LogisticsRecyclerAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.ViewLogisticsBean;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.ArrayList;

/**
 * 描述：物流查询界面
 */

public class ViewLogisticsActivity extends BaseActivity {

	@BindView(R.id.delivery_method)
	TextView deliveryMethod;
	@BindView(R.id.single_number)
	TextView singleNumber;
	@BindView(R.id.logistics_recyclerView)
	RecyclerView logisticsRecyclerView;
	@BindView(R.id.btn_back)
	ImageView butBack;
	@BindView(R.id.tv_people_or_number)
	TextView tvPeopleOrNumber;

	private ViewLogisticsBean viewLogisticsBean;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
	setContentView(R.layout.activity_view_logistics);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		ViewUtil.scaleContentView(this, R.id.linearlayout_content);
		setPageTitle("查看物流");
		// initView reads this bean and its body without null checks, so the caller must supply
		// both.
		viewLogisticsBean = (ViewLogisticsBean) getIntent().getSerializableExtra("ViewLogistics");
		initView();
	}
	private void initView() {

		deliveryMethod.setText(viewLogisticsBean.getBody().getExpressTypeText());

		// An express type of 999 sets the label and value to the delivery person; any other type
		// shows the tracking number.
		if (viewLogisticsBean.getBody().getExpressType() == 999) {
			tvPeopleOrNumber.setText("配送人员：");
			// Appending "" turns the value into text, so a null person becomes the string "null"
			// instead of throwing.
			singleNumber.setText(viewLogisticsBean.getBody().getDistributionPerson() + "");
		}else{
			tvPeopleOrNumber.setText("单号：");
			singleNumber.setText(viewLogisticsBean.getBody().getExpressNo()+ "");
		}
		ArrayList<ViewLogisticsBean.BodyBean.DataBean> data = viewLogisticsBean.getBody().getData();
		// The adapter is given the body's entry list as is.
		LogisticsRecyclerAdapter adapter = new LogisticsRecyclerAdapter(data);
		logisticsRecyclerView.setAdapter(adapter);
		logisticsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		butBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
