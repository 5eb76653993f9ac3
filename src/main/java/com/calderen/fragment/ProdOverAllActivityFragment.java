/*
 * Shows goods types as a radio group and the checked type's children as a three-column grid.
 * onViewCreated builds the grid adapter over the shared mDatas list, registers the checked-change
 * listener and then calls getTypes. On a status 0 response, typeList is stored and addViewRB adds
 * one RadioButton per type. Checking the first button makes the group report it, so
 * onCheckedChanged refills mDatas with that type's children. Tapping a grid cell opens the search
 * scheme with the child's id, and the toolbar buttons go to the cart, back, or the search page.
 */
package com.calderen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.adapter.ProdOverAllAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.ChildrenBean;
import com.calderen.beans.GoodsType;
import com.calderen.beans.GoodsTypeBeans;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;

import java.util.ArrayList;

/**
 * Handles both radio checks and grid item clicks itself, so each handler reads the shared typeList
 * and mDatas fields.
 */
public class ProdOverAllActivityFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private static final String TAG = ProdOverAllActivityFragment.class.getSimpleName();
    @BindView(R.id.rg_phone_band)
    RadioGroup mRgPhoneBand;
    @BindView(R.id.recyclerview_content)
    RecyclerView rvContent;

    /**
     * Stays null until the first successful goodstypes response, which is why addViewRB and
     * onCheckedChanged both test it first.
     */
    ArrayList<GoodsTypeBeans> typeList;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced; a new list would not reach the adapter.
     */
    ArrayList<ChildrenBean> mDatas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_prod_over_all, container, false);
        ViewUtil.scaleContentView(mView, R.id.linearlayout_content);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * 返回分割线View
     */
    private static View lineV(Context context) {
        View line = new View(context);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelOffset(R.dimen.dimen_1dp)));
        ViewUtil.scaleView(line);
        line.setBackgroundColor(context.getResources().getColor(R.color.default_window_background));
        return line;
    }

    private void addViewRB() {
        if (null != typeList) {
            for (int i = 0; i < typeList.size(); i++) {
                GoodsTypeBeans item = typeList.get(i);
                //直接添加 RadioButton
                RadioButton radioButton = (RadioButton) View.inflate(mBaseActivity, R.layout.view_prod_brands_radiobutton, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 88);
                radioButton.setLayoutParams(layoutParams);
                ViewUtil.scaleView(radioButton);
                // The id is the list index, so onCheckedChanged can use checkedId directly as a
                // typeList index; for example, the third type gets id 2 and its children come from
                // typeList.get(2).
                radioButton.setId(i);
                radioButton.setText(item.getName());
                // A button checked before addView is picked up by RadioGroup as the checked child
                // and reported to the listener, which fills the grid with the first type's
                // children without a tap.
                if (0 == i) {
                    radioButton.setChecked(true);
                }
                mRgPhoneBand.addView(radioButton);
                mRgPhoneBand.addView(lineV(mBaseActivity));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDatas = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 3);
        rvContent.setLayoutManager(gridLayoutManager);
        mAdapter = new ProdOverAllAdapter(R.layout.view_item_prod_over_all, mDatas);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        rvContent.setAdapter(mAdapter);
        // Registered before getTypes so the first button's initial check reaches onCheckedChanged.
        mRgPhoneBand.setOnCheckedChangeListener(this);
        getTypes();
        enableRightImageBtn(R.mipmap.ic_nav_shoppingblack);
    }

    @OnClick({R.id.iv_search, R.id.tv_search_title_fake, R.id.btn_back, R.id.btn_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_iv_right:
                //进入购物车
                SchemeManager.getInstance().naviActivity(getActivity(), "xfq2c://user/cart", null);
                break;
            case R.id.btn_back:
                mBaseActivity.finish();
                break;
            case R.id.iv_search:
            case R.id.tv_search_title_fake:
                //点击搜索条
                SchemeManager.getInstance().naviActivity(getActivity(), "xfq2c://goods/search", null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        CalderenLog.d(TAG, "onCheckedChanged : " + checkedId);
        if (null != typeList) {
            // Clears and refills the adapter's own list, then notifies it, so the grid shows only
            // the newly checked type's children.
            mDatas.clear();
            mDatas.addAll(typeList.get(checkedId).getChildren());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取商品类型
     */
    private void getTypes() {

        APIRequest.goodstypes(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String response) {
                // The TypeToken keeps the generic GoodsType parameter, so getBody returns a
                // GoodsType rather than an untyped map.
                BasicResult<GoodsType> data = GsonUtils.getGson().fromJson(response, new TypeToken<BasicResult<GoodsType>>(){}.getType());
                // Status 0 means success; any other status is passed with its message to
                // HandlerError, and no buttons are added.
                switch (data.getStatus()) {
                    case 0:
                        // A success with no body leaves typeList null, so no radio buttons appear
                        // and the grid stays empty.
                        if (null != data.getBody()) {
                            typeList = data.getBody().typeList;
                            addViewRB();
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the search scheme with an "id" parameter holding the clicked child's id, taken
        // from mDatas at the same position the grid shows.
        SchemeManager.getInstance().naviActivity(mBaseActivity,
                SchemeManager.assembleScheme("xfq2c://goods/search", "id", String.valueOf(mDatas.get(position).getChildId())),
                null);
    }
}
