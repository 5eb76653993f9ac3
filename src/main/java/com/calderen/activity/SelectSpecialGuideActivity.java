/*
 * Lets the user pick a sales guide for the store whose ID arrives in the "orgID" intent extra, and
 * returns the pick to the caller. onCreate calls initData, which requests page pageNo of the
 * store's sales staff. On status 0 the page is appended to datas, and initView shows it, filling
 * the store name from the first entry. Tapping a row sets a RESULT_OK result carrying that row's
 * "salesId" and finishes.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calderen.adapter.SelectSpecialGuideAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.StoreSalesManBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;

import java.util.ArrayList;

/**
 * 选择导购界面
 */
public class SelectSpecialGuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.select_special_list)
    ListView selectSpecialList;
    /**
     * Page number sent with the request; it starts at 1.
     */
    private int pageNo = 1;
    private String orgID;
    /**
     * Null until the first successful response, whose body becomes the list itself; later
     * responses are appended to it.
     */
    private ArrayList<StoreSalesManBean.BodyBean> datas = null;
    private SelectSpecialGuideAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_special_guide);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.activity_select_special_guide);
        orgID = getIntent().getStringExtra("orgID");
        setPageTitle("选择导购");
        btn_back.setOnClickListener(this);
        initData();

    }

    private void initData() {
        APIRequest.GetStoreSalesMan(orgID, pageNo, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String volleyString) {
                Gson gson = new Gson();
                StoreSalesManBean result = gson.fromJson(volleyString, StoreSalesManBean.class);
                // Any nonzero status goes to the shared error handler and leaves the list
                // untouched.
                switch (result.getStatus()) {
                    case 0:
                        ArrayList<StoreSalesManBean.BodyBean> bean = result.getBody();
                        if (datas != null) {
                            datas.addAll(bean);
                        } else {
                            datas = bean;
                        }
                        initView();
                        break;
                    default:
                        HandlerError.handleErrCode(SelectSpecialGuideActivity.this, result.getStatus(), result.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    private void initView() {

        // The store name label is filled only when at least one staff entry arrived.
        if (!datas.isEmpty()) {
            tvOrgName.setText(datas.get(0).getOrgName());
        }
        // The adapter and row listener are created once, with datas. Later calls only notify the
        // adapter, because later pages are appended to that same list object.
        if (adapter == null) {
            adapter = new SelectSpecialGuideAdapter(datas, this);
            selectSpecialList.setAdapter(adapter);
            selectSpecialList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The row position indexes datas directly, so the list order and the adapter
                    // order must match.
                    String salesId = datas.get(position).getSalesId();

                    Intent intent = new Intent();
                    intent.putExtra("salesId", salesId);
                    setResult(RESULT_OK, intent);
                    finish();


                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Back uses onBackPressed rather than setting a result, so the caller receives no
                // salesId.
                onBackPressed();
                break;
        }
    }
}
