/*
 * Lists the cart items currently selected, with a total quantity shown in the title bar's right
 * button. initView creates the adapter on the mData list before initData fills it; initData then
 * copies the selected items from CartBeanUtil into that list, passes it to the adapter and sums
 * each item's getNum. For two items with quantities 2 and 3 the button reads "共5件"; an empty
 * selection gives "共0件".
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.adapter.CommodityListAdapter;
import com.calderen.android.app.R;
import com.calderen.db.beans.CartBean;
import com.calderen.db.utils.CartBeanUtil;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品清单
 */
public class CommodityListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.commodity_list_recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Shared with the adapter, which receives this same list in initView and again through
     * setData.
     */
    private List<CartBean> mData = new ArrayList<>();
    private CommodityListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.commodity_list_root_ll);

        initView();
        initData();
    }

    private void initData() {
        // addAll appends to the list the adapter already holds, so this is expected to run once
        // per onCreate.
        mData.addAll(CartBeanUtil.getInstance().getSelectCartInfo());
        mAdapter.setData(mData);
        // Sums quantities, not rows: one item with num 4 counts as 4.
        int num = 0;
        for (CartBean cartBean : mData){
            num += cartBean.getNum();
        }
        enableRightTextBtn(String.format("共%d件", num));
    }

    private void initView() {
        setPageTitle("商品清单");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommodityListAdapter(mData);
        mRecyclerview.setAdapter(mAdapter);
        // Vertical dividers, 20 units scaled for the screen, in the default line colour.
        mRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, ViewUtil.scaleValue(this, 20f),
                getResources().getColor(R.color.default_line_dddddd)));
    }

    @Override
    @OnClick(R.id.btn_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }
}
