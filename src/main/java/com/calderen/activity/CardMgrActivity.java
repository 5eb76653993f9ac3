/*
 * Lists the user's coupons in three tabs (statuses 1, 2 and 3) with pull-down refresh and pull-up
 * paging. The checked radio button picks the status, and query fetches one page into the shared
 * tickets list that the adapter displays. Page 1 replaces the list, later pages append to it, and
 * a failed page load rolls pageNo back. An inflated empty view shows a per-tab tip and links to
 * MainActivity, and a dialog built once explains the cards.
 */
package com.calderen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.calderen.adapter.CardListAdapter;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.NestRadioGroup;
import com.calderen.beans.CardTicketBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardMgrActivity extends BaseActivity {

    int quanStatus;

    @BindView(R.id.group)
    NestRadioGroup group;

    @BindView(R.id.recyclerview_content)
    RecyclerView list;
    @BindView(R.id.flyt_ptr_content)
    PtrClassicFrameLayout mFlytPtrContent;

    /**
     * Page for pull-up loading. A pull-down refresh or a tab switch sets it back to 1; a failed
     * load rolls it back.
     */
    private int pageNo = 1;

    /**
     * Built once in init with the tickets list itself, so every change to tickets shows after
     * notifyDataSetChanged.
     */
    private CardListAdapter adapter = null;
    List<CardTicketBean> tickets = new ArrayList<>();
    /**
     * Set by getEmptyView, which runs before the first query, so query can write the tab's tip
     * into it.
     */
    TextView emptyTip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_mgr);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        init();
    }

    void init() {
        mFlytPtrContent.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advanced before the request; query's callbacks undo it on failure so the same
                // page is asked for again.
                pageNo++;
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.unused:
                        quanStatus = 1;
                        query(1, pageNo, "很遗憾,您还没有未使用的卡券");
                        break;
                    case R.id.used:
                        quanStatus = 2;
                        query(2, pageNo, "您还没有用过卡券");
                        break;
                    case R.id.expire:
                        quanStatus = 3;
                        query(3, pageNo, "您还没有过期的卡券");
                        break;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1, whose success clears the old items.
                pageNo = 1;
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.unused:
                        quanStatus = 1;
                        query(1, pageNo, "很遗憾,您还没有未使用的卡券");
                        break;
                    case R.id.used:
                        quanStatus = 2;
                        query(2, pageNo, "您还没有用过卡券");
                        break;
                    case R.id.expire:
                        quanStatus = 3;
                        query(3, pageNo, "您还没有过期的卡券");
                        break;
                }
            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setItemAnimator(new DefaultItemAnimator());
        group.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // Tab switches reset paging and clear tickets; query notifies the adapter first,
                // so the old tab's items vanish before the reply arrives.
                pageNo = 1;
                switch (checkedId) {
                    case R.id.unused:
                        tickets.clear();
                        quanStatus = 2;
                        query(1, 1, "很遗憾,您还没有未使用的卡券");
                        break;
                    case R.id.used:
                        tickets.clear();
                        quanStatus = 2;
                        query(2, 1, "您还没有用过卡券");
                        break;
                    case R.id.expire:
                        tickets.clear();
                        quanStatus = 3;
                        query(3, 1, "您还没有过期的卡券");
                        break;
                }
            }
        });
        if (adapter == null) {
            adapter = new CardListAdapter(tickets);
            adapter.setEmptyView(getEmptyView());
            list.setAdapter(adapter);
        }

        // Built once here and reused by showIntro, whose close button only dismisses it.
        intro = new Dialog(this);
        intro.requestWindowFeature(Window.FEATURE_NO_TITLE);
        intro.setContentView(R.layout.dialog_card_intro);
        Button closeIntro = (Button) intro.findViewById(R.id.closeIntro);
        closeIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intro.dismiss();
            }
        });
        // Initial load asks for status 1 at pageNo, which is still 1.
        query(1, pageNo, "很遗憾,您还没有未使用的卡券");
    }

    /**
     * The pageNo parameter shadows the field, so rollbacks write CardMgrActivity.this.pageNo.
     * Example: a failed load of page 3 sets the field back to 2, while a failed page 1 leaves it
     * at 1.
     */
    private void query(final int status, final int pageNo, final String tip) {
        adapter.notifyDataSetChanged();
        APIRequest.queryCoupons(status, pageNo, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(final String json) {
                final BasicResult<List<CardTicketBean>> data = (BasicResult<List<CardTicketBean>>)
                        JsonUtil.fromJson(json, new TypeToken<BasicResult<List<CardTicketBean>>>() {
                        }.getType());
                // Stops the refresh or load indicator for every reply, including error statuses.
                mFlytPtrContent.refreshComplete();
                switch (data.getStatus()) {
                    case 0:
                        // Clearing happens only on a successful page 1, so a failed refresh keeps
                        // the items already shown.
                        if (pageNo == 1) {
                            tickets.clear();
                            adapter.notifyDataSetChanged();
                        }
                        List<CardTicketBean> l = data.getBody();
                        if (l != null && l.size() > 0) {
                            for (CardTicketBean coupon : l) {
                                // Tags each coupon with the queried status as its item type before
                                // the items reach the adapter.
                                coupon.setItemType(status);
                            }
                            tickets.addAll(l);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing page only updates the tip; items from earlier
                            // pages stay in the list.
                            emptyTip.setText(tip);
                        }
                        break;
                    default:
                        if (pageNo > 1) CardMgrActivity.this.pageNo--;
                        HandlerError.handleErrCode(CardMgrActivity.this, data.getStatus(), data.getMessage());
                        break;
                }

            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                mFlytPtrContent.refreshComplete();
                if (pageNo > 1) CardMgrActivity.this.pageNo--;
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    /**
     * Inflates the empty view at full width, keeps its tip TextView in emptyTip, and makes its
     * button open MainActivity with the "fragment" extra set to 2.
     */
    private View getEmptyView() {
        View view = View.inflate(this, R.layout.view_empty_card, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewUtil.scaleContentView(view, R.id.llyt_card_empty);
        emptyTip = (TextView) view.findViewById(R.id.emptyTip);
        view.findViewById(R.id.goToCardCenter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent show = new Intent(CardMgrActivity.this, MainActivity.class);
                show.putExtra("fragment", 2);
                startActivity(show);
            }
        });
        return view;
    }

    @OnClick(R.id.goBack)
    void goBack(View view) {
        finish();
    }

    Dialog intro;

    @OnClick(R.id.instructions)
    void showIntro(View view) {
        intro.show();
    }

}
