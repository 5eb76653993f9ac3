/*
 * Shows the message center list. onRefresh, run once from onCreate and on each swipe, loads the
 * user's message types from the server and puts a local private-chat entry ahead of them in
 * messageModelList. initView attaches an adapter to that list on the first successful load and
 * refreshes it after that. Tapping an item clears its unread mark and opens either the message
 * list for that type or the private chat.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.adapter.MessageCenterAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.MessageCenterModel;
import com.calderen.db.beans.ContactListBean;
import com.calderen.db.utils.ChatListDBUtils;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener, View.OnClickListener {

    @BindView(R.id.message_list)
    RecyclerView messageList;

    /**
     * Null until the first successful load, when initView creates it.
     */
    private MessageCenterAdapter messageCenterAdapter = null;

    /**
     * Shared with the adapter and rebuilt on each successful load.
     */
    private List<MessageCenterModel> messageModelList = new ArrayList<>();

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_center);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        setPageTitle("消息中心");
        swipeRefresh.setOnRefreshListener(this);
        // Loads once at start; the same method also handles the pull-to-refresh gesture.
        onRefresh();
    }

    private void initView() {
        // The adapter and layout manager are set only once; later loads hand the same list back
        // through setNewData.
        if (messageCenterAdapter == null) {
            messageCenterAdapter = new MessageCenterAdapter(R.layout.item_message_center, messageModelList);
            messageCenterAdapter.setOnRecyclerViewItemClickListener(this);
            messageList.setLayoutManager(new LinearLayoutManager(this));
            messageList.setAdapter(messageCenterAdapter);
        } else {
            messageCenterAdapter.setNewData(messageModelList);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped on every way out: no uid, success and failure.
        swipeRefresh.setRefreshing(true);
        String uid = UserUtils.getUid(this);
        if (StringUtils.isEmpty(uid)) {
            swipeRefresh.setRefreshing(false);
            ToastUtil.showLongToast(this, "请先登录");
        } else {
            APIRequest.getMessageTypeList(uid, new ApiRequestCallback() {

                @Override
                public void callbackSuccess(String json) {
                    swipeRefresh.setRefreshing(false);
                    BasicResult<List<MessageCenterModel>> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<List<MessageCenterModel>>>() {
                    }.getType());

                    switch (data.getStatus()) {
                        case 0:
                            messageModelList.clear();
                            // The current user's first local chat becomes row zero with typeId 0,
                            // which onItemClick treats as a private chat. Example: an unread local
                            // chat plus three server types gives four rows, the first with unReads
                            // 1.
                            ContactListBean contactListBean = ChatListDBUtils.getInstance().getFirstChat(UserUtils.getUid(XFQ2CAppApplication.getInstance()));
                            if (contactListBean != null) {
                                MessageCenterModel model = new MessageCenterModel();
                                model.setOperImg(contactListBean.getCustImage());
                                model.setTypeId(0);
                                model.setUnReads(contactListBean.isRead() ? 0 : 1);
                                model.setTypeName(contactListBean.getCustName());
                                model.setOperId(contactListBean.getCustId());
                                messageModelList.add(model);
                            }
                            messageModelList.addAll(data.getBody());
                            initView();
                            break;

                        default:
                            HandlerError.handleErrCode(MessageCenterActivity.this, data.getStatus(), data.getMessage());
                            break;
                    }
                }

                @Override
                public void callbackFail(VolleyError volleyError) {
                    swipeRefresh.setRefreshing(false);
                    HandlerError.handleVolleyErrCode(volleyError);
                }
            });
        }
    }

    /**
     * Bound to btn_back through the OnClick annotation; the back button only calls onBackPressed.
     */
    @OnClick({R.id.btn_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, final int position) {
        final MessageCenterModel item = messageModelList.get(position);
        // The unread mark is cleared in the local model only, and the row redraw is posted so it
        // runs after the click dispatch finishes.
        item.setUnReads(0);
        messageModelList.set(position, item);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                messageCenterAdapter.notifyItemChanged(position);
            }
        });
        // A non-zero typeId opens MessageListActivity with that type and name. typeId 0 builds a
        // chat-guide scheme carrying the operator id and navigates through SchemeManager.
        if (item.getTypeId() != 0) {
            Intent intent = new Intent(this, MessageListActivity.class);
            intent.putExtra("type", item.getTypeId());
            intent.putExtra("name", item.getTypeName());
            startActivity(intent);
        } else {
            //进入私信详情
            SchemeManager.getInstance().naviActivity(this, SchemeManager.assembleScheme("xfq2c://chat/guide", "id", item.getOperId()), null);
        }
    }
}
