/*
 * Lets the user pick one coupon card for a goods order and returns it, with the discounted total,
 * to the calling activity. onCreate reads the goods id, price and a GetOfferMoney from the intent
 * and requests the user's cards. callbackSuccess stores the fit and unfit lists and shows the fit
 * ones. The radio group swaps which list mDatas holds, and checkedPostion tracks the single
 * selected card across item and checkbox clicks. The confirm button asks the server for the coupon
 * total before it sets the result and finishes.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.adapter.CardListAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.AvaliableCardsBean;
import com.calderen.beans.CardTicketBean;
import com.calderen.beans.CoupPriceTotal;
import com.calderen.beans.GetOfferMoney;
import com.calderen.interfaces.AdapterCheckBoxChangedListener;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;

import java.util.ArrayList;

public class UseCouponActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ApiRequestCallback, BaseQuickAdapter.OnRecyclerViewItemClickListener,AdapterCheckBoxChangedListener {


    @BindView(R.id.rb_coupon_available)
    RadioButton rbCouponAvailable;
    @BindView(R.id.rb_coupon_unavailable)
    RadioButton rbCouponUnavailable;

    @BindView(R.id.recyclerview_content)
    RecyclerView mRecyclerviewContent;
    @BindView(R.id.rg_select_coupon)
    RadioGroup rgSelectCoupon;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    CardListAdapter mAdapter;
    /**
     * Index in mDatas of the selected card, or -1 when none is selected. findSelected sets it on
     * each tab switch, and the two selection handlers update it.
     */
    private int checkedPostion =-1;
    private String mGoodsOnlineId;
    private long mPrice;
    /**
     * The list currently on screen. It holds the contents of fitList or unfitList depending on the
     * checked tab and is copied back into that list before the tab changes.
     */
    private ArrayList<CardTicketBean> mDatas;
    /**
     * The server result holding fitList and unfitList. It stays null until callbackSuccess
     * receives status 0 with a body.
     */
    AvaliableCardsBean mAvaliableCardsBean;
    /**
     * Order data passed in by the caller. Its details go to the card query, and its cardEntityId
     * is set from the chosen card before the price request.
     */
    private GetOfferMoney getOfferMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_use_coupon);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        this.setPageTitle(R.string.txt_title_coupons);
        // Precondition: the intent must carry extras with the goods id, the price and a
        // GetOfferMoney. A missing Bundle or GetOfferMoney throws NullPointerException here or at
        // the query below.
        mGoodsOnlineId = this.getIntent().getExtras().getString("com.calderen.toc.lib.base.value");
        mPrice = this.getIntent().getExtras().getLong("INTENT_EXTRA_ARG1");
        getOfferMoney=(GetOfferMoney) getIntent().getSerializableExtra("GetOfferMoney");
        // initView runs before the request, so mDatas and mAdapter already exist when
        // callbackSuccess fills them.
        initView();
        APIRequest.queryGoodsUserCard(mGoodsOnlineId, mPrice,getOfferMoney.details,
                this);
    }

    private void initView() {
        rgSelectCoupon.setOnCheckedChangeListener(this);
        mDatas=new ArrayList<>();
        mAdapter=new CardListAdapter(mDatas,true);
        mAdapter.setAdapterCheckBoxChangedListener(this);
        mRecyclerviewContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnRecyclerViewItemClickListener(this);
        // The adapter shows this view while mDatas is empty, for example before the response
        // arrives or when a tab has no cards.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerviewContent.setAdapter(mAdapter);

    }

    private View getEmptyView() {
        View view = View.inflate(this, R.layout.view_empty_card, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewUtil.scaleContentView(view, R.id.llyt_card_empty);
        // This button opens MainActivity with the "fragment" extra set to 2 and leaves this
        // activity on the back stack.
        view.findViewById(R.id.goToCardCenter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent show = new Intent(UseCouponActivity.this, MainActivity.class);
                show.putExtra("fragment", 2);
                UseCouponActivity.this.startActivity(show);
            }
        });
        return view;
    }
    @OnClick({R.id.btn_back,R.id.btn_confirm,R.id.btn_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case  R.id.btn_confirm://保存
                Intent intent =new Intent();
                // When no card is selected, the result is OK with an empty intent, so the caller
                // receives neither a card nor a price.
                if(checkedPostion ==-1){
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    // Only the available tab submits a coupon; on the unavailable tab the confirm
                    // button is hidden.
                    if(  rgSelectCoupon.getCheckedRadioButtonId() ==R.id.rb_coupon_available) {
                    CardTicketBean cardTicketBean=mDatas.get(checkedPostion);
                        // The card is attached only if it is still flagged as selected, but its id
                        // is copied into getOfferMoney in either case.
                        if(cardTicketBean.isSelected()) {
                            intent.putExtra("com.calderen.toc.lib.base.data", cardTicketBean);
                         }
                        getOfferMoney.cardEntityId= cardTicketBean.getCardEntityId();
                    // The result is set only inside the callbacks, so the activity stays open
                    // until the server answers. Status 0 adds coupTotalPrice. Any other status is
                    // reported through HandlerError, but the card is still returned. A network
                    // failure returns the card without a price.
                    APIRequest.GetCoupMoney(getOfferMoney, new ApiRequestCallback() {
                        @Override
                        public void callbackSuccess(String response) {
                            Gson gson=new Gson();
                            CoupPriceTotal CoupPriceTotal= gson.fromJson(response, com.calderen.beans.CoupPriceTotal.class);
                            if(CoupPriceTotal!=null){
                                switch (CoupPriceTotal.getStatus()) {
                                    case 0:
                                        int coupTotalPrice=CoupPriceTotal.getBody().getCoupPriceTotal();
                                        intent.putExtra("coupTotalPrice", coupTotalPrice);
                                        break;
                                    default:
                                        HandlerError.handleErrCode(UseCouponActivity.this,CoupPriceTotal.getStatus(),CoupPriceTotal.getMessage());
                                        break;
                                }
                                setResult(RESULT_OK,intent);
                                finish();
                            }

                        }

                        @Override
                        public void callbackFail(VolleyError error) {
                            HandlerError.handleVolleyErrCode(error);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each switch saves the visible list back into the list for the tab being left, then loads
        // the other tab's list, so selection flags survive the switch. Example: on the unfit tab,
        // choosing available copies mDatas into unfitList and fills mDatas from fitList.
        // findSelected then returns the fit card that was selected before, or -1.
        switch (checkedId) {
            case R.id.rb_coupon_available:
                btnConfirm.setVisibility(View.VISIBLE);
                if (mAvaliableCardsBean != null && mAvaliableCardsBean.unfitList != null) {
                    mAvaliableCardsBean.unfitList.clear();
                    mAvaliableCardsBean.unfitList.addAll(mDatas);
                }
                mDatas.clear();
                if (mAvaliableCardsBean != null && mAvaliableCardsBean.fitList != null) {
                    mDatas.addAll(mAvaliableCardsBean.fitList);
                    refreshAdapter();
                }
                checkedPostion = findSelected();
                break;
            case R.id.rb_coupon_unavailable:
                // Confirm is hidden here, which matches onClick submitting only from the available
                // tab.
                btnConfirm.setVisibility(View.GONE);
                if (mAvaliableCardsBean != null && mAvaliableCardsBean.fitList != null) {
                    mAvaliableCardsBean.fitList.clear();
                    mAvaliableCardsBean.fitList.addAll(mDatas);
                }
                mDatas.clear();
                if (mAvaliableCardsBean != null && mAvaliableCardsBean.unfitList != null) {
                    mDatas.addAll(mAvaliableCardsBean.unfitList);
                    refreshAdapter();
                }
                checkedPostion = findSelected();
                break;
        }
    }

    /**
     * Returns the first flagged index or -1. Because the scan runs front to back, the lower index
     * wins if two cards are flagged.
     */
    private int findSelected() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A Handler on the calling thread's looper defers notifyDataSetChanged until the current
     * callback has returned.
     */
    private void refreshAdapter() {
        Handler handler=new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void callbackSuccess(String response) {
        Gson gson = GsonUtils.getGson();
        BasicResult<AvaliableCardsBean> data = gson.fromJson(response, new TypeToken<BasicResult<AvaliableCardsBean>>() {
        }.getType());
        // Status 0 with a null body changes nothing; any non-zero status is passed to HandlerError
        // with the server message.
        switch (data.getStatus()) {
            case 0:
                if (data.getBody() != null) {
                    mAvaliableCardsBean = data.getBody();

                    if (mAvaliableCardsBean.fitList != null && mAvaliableCardsBean.fitList.size() > 0) {
                        for (CardTicketBean bean : mAvaliableCardsBean.fitList) {
                            // Cards are tagged with type 1 for fit and 2 for unfit before display,
                            // and they keep that tag as they move between mDatas and the two
                            // lists.
                            bean.setItemType(1);
                        }
                    }
                    if (mAvaliableCardsBean.unfitList != null && mAvaliableCardsBean.unfitList.size() > 0) {
                        for (CardTicketBean bean : mAvaliableCardsBean.unfitList) {
                            bean.setItemType(2);
                        }
                    }
                    // Only the fit list is loaded here; the unfit list stays in the bean until the
                    // unavailable tab is chosen.
                    if (mAvaliableCardsBean.fitList != null) {
                        mDatas.addAll(mAvaliableCardsBean.fitList);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                HandlerError.handleErrCode(this, data.getStatus(), data.getMessage());
                break;
        }
    }

    /**
     * A failed card query is only reported, so mDatas stays empty and the empty view remains on
     * screen.
     */
    @Override
    public void callbackFail(VolleyError error) {
        HandlerError.handleVolleyErrCode(error);
    }


    /**
     * Selection is flipped in two steps: first the card at checkedPostion, then, if the tapped
     * card is a different one, that card, which becomes checkedPostion. Example: with card 1
     * selected, tapping 4 clears 1 and selects 4. Tapping 4 again clears it in the first step, and
     * the else branch then resets checkedPostion to -1.
     */
    @Override
    public void onItemClick(View view, final int position) {
        if (checkedPostion!=-1 )
        {
            CardTicketBean tempBean = mDatas.get(checkedPostion);
            tempBean.setSelected(!tempBean.isSelected());
            mDatas.set(checkedPostion, tempBean);
        }

        if (checkedPostion != position)
        {
            checkedPostion = position;
            CardTicketBean tempBean = mDatas.get(position);
            tempBean.setSelected(tempBean.isSelected()?false:true);
            mDatas.set(position, tempBean);
            Handler handler=new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else
        {
            if (!mDatas.get(checkedPostion).isSelected())
            {
                checkedPostion = -1;
            }
            // When the same card is tapped, only its row is rebound instead of the whole list.
            Handler handler=new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Does the same bookkeeping as onItemClick for the adapter's checkbox, except that the new
     * card takes isChecked instead of being toggled. Example: unchecking the selected card at
     * position 2 clears it in the first step, and the else branch resets checkedPostion to -1.
     */
    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        if (checkedPostion!=-1 )
        {
            CardTicketBean tempBean = mDatas.get(checkedPostion);
            tempBean.setSelected(!tempBean.isSelected());
            mDatas.set(checkedPostion, tempBean);
        }
        if (checkedPostion != position)
        {
            checkedPostion = position;
            CardTicketBean tempBean = mDatas.get(position);
            // Using isChecked keeps the bean in step with the checkbox the user just changed.
            tempBean.setSelected(isChecked);
            mDatas.set(position, tempBean);
            Handler handler=new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else
        {
            if (!mDatas.get(checkedPostion).isSelected())
            {
                checkedPostion = -1;
            }
            Handler handler=new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(position);
                }
            });
        }
    }
}
