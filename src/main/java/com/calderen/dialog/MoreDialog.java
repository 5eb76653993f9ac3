/*
 * Shows a small dropdown menu under a given anchor view as soon as it is constructed, and every
 * direct child of the inflated root acts as a menu entry. Taps on those children go to onClick,
 * which switches on framework button ids: the message screen (behind a login check), the home
 * screen, or a share flow. The share flow needs a logged-in user who has a salesman id before it
 * opens ShareDialog for the stored online course id. A tap on the root itself dismisses the popup.
 */
package com.calderen.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.calderen.android.app.R;
import com.calderen.common.AppCommon;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.H5LoadPage;

public class MoreDialog extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private LinearLayout mView;
    private View mParent;
    private String mId;//线上课程id

    public MoreDialog(final Activity context, View parent, String onlineId) {
        super(context);
        mActivity = context;
        mParent = parent;
        mId = onlineId;
        mView = (LinearLayout) View.inflate(mActivity, R.layout.dialog_show_more, null);
        ViewUtil.scaleContentView(mView, R.id.dialog_root);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(mView);
        // Shifts the popup left of the anchor's left edge; if scaleValue turns 75 into 150 pixels,
        // xoff is -150.
        int xoff = 0 - ViewUtil.scaleValue(context, 75f);
        showAsDropDown(parent, xoff, 0);
        // Listeners are set after showAsDropDown, but before any tap can arrive; a child whose id
        // matches no case is clickable yet does nothing.
        for (int i = 0; i < mView.getChildCount(); i++) {
            mView.getChildAt(i).setOnClickListener(this);
        }
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreDialog.this.dismiss();
            }
        });
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case android.R.id.button1://消息
                // Message and share test login differently: this asks UserUtils.isNotLogin, while
                // share checks for an empty uid.
                if (UserUtils.isNotLogin(mActivity)) {
                    AppCommon.jumpToLogin(mActivity);
                } else {
                    SchemeManager.getInstance().naviActivity(mActivity, "xfq2c://message", null);
                }
                this.dismiss();
                break;
            case android.R.id.button2://首页
                SchemeManager.getInstance().naviActivity(mActivity, "xfq2c://home", new Bundle());
                this.dismiss();
                break;
            case android.R.id.button3://分享
                if (StringUtils.isEmpty(UserUtils.getUid(mActivity))) {
                    AppCommon.jumpToLogin(mActivity);
                } else {
                    // Without a salesman id the user gets an H5 page with request code 1002, and
                    // this branch leaves the popup showing.
                    if (StringUtils.isEmpty(UserUtils.getUserBean(mActivity).getSalesmanId())) {
                        new H5LoadPage(mActivity, "page/jingjiemall/offline/index.html", null, 1002);
                    } else {
                        new ShareDialog(mActivity, mParent, ShareDialog.ShareType.SHARE_TYPE_PRODUCT, mId);
                        this.dismiss();
                    }
                }
                break;
        }
    }
}
