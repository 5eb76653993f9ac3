/*
 * Shows a paged, pull-to-refresh list of messages of one type, taken from the launching intent's
 * "type" and "name" extras. onRefresh fetches page pageNo for that type, appends a successful page
 * to messageModelList, and then calls initView, which builds the adapter on the first result or
 * just notifies it. The pull handler either resets to page 1 and clears the list, or raises pageNo
 * for load-more. The first load from onCreate and both gestures go through the same request path,
 * and a failed load-more rolls pageNo back so the same page is asked for again.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.calderen.adapter.MessageListAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.MessageListModel;
import com.calderen.common.AppCommon;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MessageListActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener, View.OnClickListener {

    @BindView(R.id.message_list)
    RecyclerView messageList;
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout ptrFrame;

    /**
     * Created by the first successful page in initView and reused afterwards; it is null until
     * then, so code that touches it before a result arrives must check for null.
     */
    private MessageListAdapter messageListAdapter = null;
    private List<MessageListModel> messageModelList = null;
    /**
     * One-based index of the page to request next; load-more raises it and a failed load-more
     * lowers it again.
     */
    private int pageNo = 1;
    /**
     * Read from the "type" extra, or 0 when the extra is absent, and sent to the server as a
     * decimal string, so 3 becomes "3".
     */
    private int messageType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);

        Intent intent = getIntent();
        if (intent == null) {
            ToastUtil.showLongToast(XFQ2CAppApplication.getInstance(), "参数错误");
            finish();
        } else {
            messageType = intent.getIntExtra("type", 0);
            setPageTitle(intent.getStringExtra("name"));
            initPtr();
            onRefresh();
        }
    }

    private void initPtr() {
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                pageNo++;
                onRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing in place and notifying keeps the old rows off screen while page 1
                // reloads; both may still be null if no page has loaded yet.
                if (messageModelList != null) {
                    messageModelList.clear();
                    if (messageListAdapter != null) {
                        messageListAdapter.notifyDataSetChanged();
                    }
                }
                pageNo = 1;
                onRefresh();
            }
        });
    }

    private void initView() {
        if (messageListAdapter == null) {
            messageListAdapter = new MessageListAdapter(R.layout.item_message_list, messageModelList);
            messageListAdapter.setOnRecyclerViewItemClickListener(this);
            messageList.setLayoutManager(new LinearLayoutManager(this));
            messageList.setAdapter(messageListAdapter);
        } else {
            messageListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the first load, pull refresh and load-more, and reads pageNo and messageType at
     * call time; a user who is not logged in is sent to the login screen and no request is made.
     */
    public void onRefresh() {
        if (UserUtils.isNotLogin(this)) {
            AppCommon.jumpToLogin(this);
            return;
        }
        APIRequest.getMessageList("" + messageType, pageNo, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                // Ends the pull indicator for refresh and load-more alike, before the reply is
                // examined.
                ptrFrame.refreshComplete();
                BasicResult<List<MessageListModel>> basicResult = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<List<MessageListModel>>>() {
                }.getType());
                switch (basicResult.getStatus()) {
                    case 0:
                        // Status 0 is success: the first page's list becomes messageModelList and
                        // later pages are appended to it.
                        if (messageModelList != null) {
                            messageModelList.addAll(basicResult.getBody());
                        } else {
                            messageModelList = basicResult.getBody();
                        }
                        initView();
                        break;
                    default:
                        // Undoes the increment from onLoadMoreBegin so the next load-more repeats
                        // this page; a failed page 3 leaves pageNo at 2, and the next pull raises
                        // it to 3 again. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        HandlerError.handleErrCode(MessageListActivity.this, basicResult.getStatus(), basicResult.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                ptrFrame.refreshComplete();
                if (pageNo > 1) {
                    pageNo--;
                }
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes messageModelList directly, as the adapter was built from it; the item's
        // URL is opened through the scheme router.
        MessageListModel messageListModel = messageModelList.get(position);
        SchemeManager.getInstance().naviActivity(this, messageListModel.getUrl(), null);
    }

    @OnClick(R.id.btn_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }
}
