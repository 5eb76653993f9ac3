/*
 * Shows a full-screen share popup anchored at the bottom. For product shares it fetches share
 * details from the server and passes them to the Umeng ShareAction for the platform the user
 * tapped. Constructing the popup displays it at once: the private constructor inflates and scales
 * the layout, shows the window, wires the buttons and starts the slide-in and fade animations.
 * Invitation types request a share-info record right after showing. A button tap records the view
 * id in clickId, starts the request for product shares and dismisses the popup, so the network
 * callback runs after the window is gone and uses mActivity for the share call.
 */
package com.calderen.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.calderen.android.app.R;
import com.calderen.beans.ShareInfoBeans;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;

public class ShareDialog extends PopupWindow implements View.OnClickListener {

    private final static String TAG = ShareDialog.class.getSimpleName();

    private ShareInfoBeans mShareInfoBeans;

    private Activity mActivity;
    private UserBean mUserBean;
    private View mView;

    private ShareType mShareType;
    private String mTicket;
    private String mId;
    /**
     * Id of the last tapped view, written by onClick before shareGoods starts, so the async
     * callback can branch on which button started the request.
     */
    private int clickId = 0;

    /**
     * Sent with product requests as the second argument; it stays "1" unless the constructor
     * receives "5" as the id.
     */
    private String type = "1";
    /**
     * Each id here gets this popup as its click listener and is cast to TextView, so every view
     * listed must be a TextView or a subclass of it.
     */
    private int[] IDS = {
            R.id.tv_share_qq, R.id.tv_share_qzone,
            R.id.tv_share_wechat_friend, R.id.tv_share_wechat_timeline,
            R.id.btn_close};

    public enum ShareType {
        SHARE_TYPE_NORMAL,
        SHARE_TYPE_PRODUCT,
        INVITATION_MEMBER,
        INVITATION_CLERK;

        /**
         * Maps 0 to 3 onto the constants in declaration order; any other value, for example 7 or
         * -1, falls back to SHARE_TYPE_NORMAL.
         */
        public static ShareType convertToEmun(final int type) {
            ShareType shareEnum;
            switch (type) {
                case 0:
                    shareEnum = SHARE_TYPE_NORMAL;
                    break;
                case 1:
                    shareEnum = SHARE_TYPE_PRODUCT;
                    break;
                case 2:
                    shareEnum = INVITATION_MEMBER;
                    break;
                case 3:
                    shareEnum = INVITATION_CLERK;
                    break;
                default:
                    shareEnum = SHARE_TYPE_NORMAL;
                    break;
            }
            return shareEnum;
        }
    }


    /**
     * Shared by the public constructors; the popup is shown here, so the anchor view must already
     * be attached to a window when the dialog is constructed.
     */
    private ShareDialog(Activity context, View view, ShareType shareType, String id, String ticket) {
        super(context);

        this.mActivity = context;
        this.mShareType = shareType;
        this.mUserBean = UserUtils.getUserBean(context);

        this.mTicket = ticket;
        // An id of "5" is taken as the request type rather than an item id, which leaves mId null;
        // any other value, null included, becomes mId and type keeps "1".
        if ("5".equals(id))
            this.type = id;
        else
            this.mId = id;

        mView = View.inflate(mActivity, R.layout.view_share_dialog, null);
        ViewUtil.scaleContentView(mView, R.id.layout_root);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A ColorDrawable of 0 is fully transparent; PopupWindow needs a background drawable for
        // outside touches and the back key to dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(mView);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        for (int id1 : IDS) {
            TextView textView = (TextView) mView.findViewById(id1);
            textView.setOnClickListener(this);
        }

        // A tap on the full-screen root that no button handles closes the popup, so the backdrop
        // acts as a close area.
        mView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // Animations are attached before update() so that they play when the content is next
        // drawn.
        mView.findViewById(R.id.llyt_share_main).setAnimation(
                AnimationUtils.loadAnimation(
                        mActivity,
                        R.anim.slide_in_from_bottom));

        mView.findViewById(R.id.flyt_share_bg).setAnimation(
                AnimationUtils.loadAnimation(
                        mActivity,
                        R.anim.alpha_share));

        update();

        // Invitation types start fetching share info right away; the other types wait for a button
        // tap.
        switch (shareType) {
            case INVITATION_CLERK:
            case INVITATION_MEMBER:
                getWechatUrl();
                break;
            default:
                break;
        }

    }

    public ShareDialog(Activity context, View view, ShareType shareType, String id) {
        this(context, view, shareType, id, null);
    }

    public ShareDialog(Activity context, View view, String ticket) {
        this(context, view, ShareType.INVITATION_MEMBER, null, ticket);
    }

    public ShareDialog(Activity context, View view) {
        this(context, view, ShareType.INVITATION_CLERK, null, null);
    }

    /**
     * Only SHARE_TYPE_PRODUCT starts a request; for the other types each share button just closes
     * the popup.
     */
    public void onClick(View v) {
        clickId = v.getId();
        switch (v.getId()) {
            // QQ passes a null platform, so shareGoods fetches and stores the info but takes the
            // clickId branch instead of calling shareAction.
            case R.id.tv_share_qq:
                switch (mShareType) {
                    case SHARE_TYPE_PRODUCT:
                        shareGoods(null);
                        break;
                    default:
                        break;
                }
                dismiss();
                break;
            case R.id.tv_share_wechat_friend:
                switch (mShareType) {
                    case SHARE_TYPE_PRODUCT:
                        shareGoods(SHARE_MEDIA.WEIXIN);
                        break;
                    default:
                        break;
                }
                dismiss();
                break;
            case R.id.tv_share_wechat_timeline:
                switch (mShareType) {
                    case SHARE_TYPE_PRODUCT:
                        shareGoods(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    default:
                        break;
                }
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    ;

    private void copyToClipBoard() {

    }

    /**
     * Requests product share info for mId and type. On status 0 with a body it stores the result,
     * tags it with mId, uses sharePic when shareImg is null, and shares to share_media when one is
     * given. A non-zero status goes to HandlerError with the server message, and exceptions from
     * parsing or sharing are printed and dropped.
     */
    private void shareGoods(final SHARE_MEDIA share_media) {
        APIRequest.getShareGoods(mId, type, new ApiRequestCallback() {

            @Override
            public void callbackSuccess(String mString) {
                try {
                    // Parsed through a TypeToken so Gson keeps ShareInfoBeans as the generic body
                    // type of BasicResult.
                    BasicResult<ShareInfoBeans> md = GsonUtils.getGson().fromJson(mString, new TypeToken<BasicResult<ShareInfoBeans>>() {
                    }.getType());

                    switch (md.getStatus()) {
                        case 0:
                            if (md.getBody() != null) {
                                mShareInfoBeans = md.getBody();
                                mShareInfoBeans.setOnlineId(mId);
                                if (mShareInfoBeans.getShareImg() == null) {
                                    mShareInfoBeans.setShareImg(mShareInfoBeans.getSharePic());
                                }
                                if (share_media != null) {
                                    shareAction(
                                            mActivity,
                                            share_media,
                                            mShareInfoBeans.getShareUrl(),
                                            mShareInfoBeans.getShareTitle(),
                                            mShareInfoBeans.getShareContent(),
                                            mShareInfoBeans.getShareImg(),
                                            mShareInfoBeans.getShareId());
                                } else {
                                    switch (clickId) {

                                        default:
                                            break;
                                    }

                                }
                            }
                            break;
                        default:
                            HandlerError.handleErrCode(
                                    mActivity,
                                    md.getStatus(),
                                    md.getMessage());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callbackFail(VolleyError mError) {
                // On a network failure the Volley error is reported and dismiss is called on the
                // popup.
                HandlerError.handleVolleyErrCode(mError);
                dismiss();
            }
        });
    }

    /**
     * Fetches share info for the invitation types and keeps it in mShareInfoBeans. A status 0 with
     * a null body leaves the field null, and a non-zero status goes to HandlerError.
     */
    private void getWechatUrl() {
        APIRequest.getWechatUrl(new ApiRequestCallback() {

            @Override
            public void callbackSuccess(String data) {
                BasicResult<ShareInfoBeans> bean = GsonUtils.getGson().fromJson(data, new TypeToken<BasicResult<ShareInfoBeans>>() {
                }.getType());
                switch (bean.getStatus()) {
                    case 0:
                        mShareInfoBeans = bean.getBody();
                        if (mShareInfoBeans != null) {
                            mShareInfoBeans.setOnlineId(mId);
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(
                                mActivity,
                                bean.getStatus(),
                                bean.getMessage());
                        break;
                }

            }

            @Override
            public void callbackFail(VolleyError mError) {
                HandlerError.handleVolleyErrCode(mError);
                dismiss();
            }
        });
    }

    /**
     * Builds one Umeng share with the title, text, target URL and a listener that shows a toast
     * for success, failure or cancel.
     */
    private void shareAction(final Activity mContext, SHARE_MEDIA share_media, String shearUrl, String shareTitle, String shareContent, String shartImg, long shareId) {

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(mContext, "分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(mContext, "分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(mContext, "分享取消了", Toast.LENGTH_SHORT).show();
            }
        };


        ShareAction shareAction = new ShareAction(mContext).setPlatform(share_media)
                .withTitle(shareTitle)
                .withText(shareContent)
                .setCallback(umShareListener).withTargetUrl(shearUrl);


        // When StringUtils.isEmpty reports the image string empty, the bundled icon resource is
        // attached instead, so each branch sets media before calling share().
        if (StringUtils.isEmpty(shartImg)) {
            shareAction.withMedia((new UMImage(mActivity, R.mipmap.icon)));
            shareAction.share();
        } else {
            shareAction.withMedia((new UMImage(mActivity, shartImg))).share();
        }

    }

}
