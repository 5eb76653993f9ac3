/*
 * Full-screen share sheet that builds and shows itself at the bottom of the parent's window when
 * constructed. It wires four platform entries and a close button to onClick, and starts slide-in
 * and fade animations. A platform tap hands the stored share JSON and the matching SHARE_MEDIA to
 * shareAction, then dismisses. shareAction reads title, text, link and picture from the JSON into
 * a ShareBean, then sends them through a Umeng ShareAction. The share result is reported as a
 * toast on the activity.
 */
package com.calderen.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.calderen.android.app.R;
import com.calderen.beans.ShareBean;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

/**
 * 分享弹框
 */
public class NewShareDialog extends PopupWindow implements View.OnClickListener {
    private static final String TAG = NewShareDialog.class.getSimpleName();
    private Activity mActivity;
    private View mView;
    private UserBean mUserBean;
    private String Json;//分享的json数据

    /**
     * Full-screen share sheet that appears as soon as it is constructed. Json is only parsed when
     * a share target is tapped, so bad data surfaces then, not here.
     */
    public NewShareDialog(Activity context, View parent, String Json) {
        super(context);
        mActivity = context;
        mUserBean = UserUtils.getUserBean(mActivity);
        this.Json = Json;
        mView = View.inflate(mActivity, R.layout.view_share_dialog, null);
        ViewUtil.scaleContentView(mView, R.id.layout_root);
        // Matching the parent in both directions makes the root cover the window, so taps on the
        // backdrop reach mView's own listener and dismiss the sheet.
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(mView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Every id, btn_close included, is cast to TextView, so the layout must declare each of
        // these views as a TextView or subclass.
        int[] IDS = {R.id.tv_share_qq, R.id.tv_share_qzone, R.id.tv_share_wechat_friend, R.id.tv_share_wechat_timeline, R.id.btn_close};
        for (int eachId : IDS) {
            TextView textView = (TextView) mView.findViewById(eachId);
            textView.setOnClickListener(this);
        }
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewShareDialog.this.dismiss();
            }
        });
        // The animations are attached after showAtLocation; setAnimation lets each one run when
        // its view is next drawn.
        mView.findViewById(R.id.llyt_share_main).setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_from_bottom));
        mView.findViewById(R.id.flyt_share_bg).setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.alpha_share));
        update();
    }

    @Override
    public void onClick(View v) {
        // Each platform case shares before dismissing; the callbacks toast on mActivity rather
        // than the popup, so closing the sheet does not silence them.
        switch (v.getId()) {
            case R.id.btn_close:
                this.dismiss();
                break;
            case R.id.tv_share_qq://QQ好友
                shareAction(Json, SHARE_MEDIA.QQ);
                this.dismiss();
                break;
            case R.id.tv_share_qzone://QQ空间
                shareAction(Json, SHARE_MEDIA.QZONE);
                this.dismiss();
                break;
            case R.id.tv_share_wechat_friend://微信好友
                shareAction(Json, SHARE_MEDIA.WEIXIN);
                this.dismiss();
                break;
            case R.id.tv_share_wechat_timeline://微信朋友圈
                shareAction(Json, SHARE_MEDIA.WEIXIN_CIRCLE);
                this.dismiss();
                break;
        }
    }

    /**
     * 友盟分享
     *
     * @param json         分享的json数据
     * @param share_medial 分享平台
     */
    private void shareAction(String json, SHARE_MEDIA share_medial) {
        Gson gson = new Gson();
        // json must hold a JSON object; Gson yields null for null or empty input, and the getters
        // below then have no bean to read.
        ShareBean shareBean = gson.fromJson(json, ShareBean.class);
        String sharePic = shareBean.getSharePic();
        String linkUrl = shareBean.getShareUrl();
        String name = shareBean.getShareTitle();
        String content = shareBean.getShareContent();
        UMShareListener mShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(mActivity, "分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(mActivity, "分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(mActivity, "分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
        // The platform, title, text, callback and link are set first; the image is added below,
        // and share() is called last on both branches.
        ShareAction shareAction = new ShareAction(mActivity)
                .setPlatform(share_medial)
                .withTitle(name) //内容标题
                .withText(content) //内容
                .setCallback(mShareListener)//回调监听器
                .withTargetUrl(linkUrl);//跳转链接
        // A null or empty sharePic falls back to the bundled R.mipmap.icon; any other value goes
        // to UMImage as a string, for example a picture URL.
        if (StringUtils.isEmpty(sharePic)) {
            shareAction.withMedia(new UMImage(mActivity, R.mipmap.icon));
            shareAction.share();
        } else {
            shareAction.withMedia(new UMImage(mActivity, sharePic)).share();
        }
    }
}
