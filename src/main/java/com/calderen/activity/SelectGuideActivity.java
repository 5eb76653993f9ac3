/*
 * Lists nearby guides and lets the user switch to one of them. onCreate hides the root layout,
 * reads a stored comma-separated location and passes its first two parts to getGuideInfo, whose
 * success callback builds the list adapter and reveals the layout. Tapping a row opens a centered
 * popup with that guide's details. The popup's select button opens a modal confirm dialog, and
 * confirming calls ReselectGuide, which finishes the activity on status 0. The pop and dialog
 * fields hold the latest popup and dialog so that onDestroy can dismiss them.
 */
package com.calderen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calderen.adapter.GuideListAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.BaseResultBean;
import com.calderen.beans.GuideInfoListBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SharePrefUtils;
import com.calderen.utils.ToastUtil;

public class SelectGuideActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.btn_iv_right)
    ImageView btnIvRight;
    @BindView(R.id.btn_tv_right)
    TextView btnTvRight;
    @BindView(R.id.fmlyt_title_content)
    FrameLayout fmlytTitleContent;
    @BindView(R.id.activity_select_guide)
    LinearLayout root_layout;
    @BindView(R.id.lv_guideinfo_list)
    ListView guideListView;
    /**
     * Created only in getGuideInfo's status-0 branch; the row click listener reads items from it,
     * so rows exist only after it is set.
     */
    private GuideListAdapter guideListAdapter;
    /**
     * These views, together with tvCancel, guideImage and popwindowGuideLayout, are looked up
     * again from each new popup that popWindow inflates, so they point at the most recent popup.
     */
    private TextView guideShoppingName, guideName, guidePhone, guideSelect;
    private ImageView tvCancel;
    private ImageView guideImage;
    private int mMaxoff;
    /**
     * Replaced on every row tap; onDestroy dismisses whichever popup was created last.
     */
    private PopupWindow pop;
    private LinearLayout popwindowGuideLayout;
    /**
     * Set by myDialog each time the select button is tapped and null until then, which is why
     * onDestroy checks it.
     */
    private Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_guide);
        ViewUtil.scaleContentView(this, R.id.activity_select_guide);
        ButterKnife.bind(this);
        // Kept invisible until the guide list arrives with status 0; after an error status or a
        // network failure it stays hidden.
        root_layout.setVisibility(View.INVISIBLE);
        setPageTitle("选择导购");
        // The stored value is split on commas and its first two parts are used as longitude and
        // latitude, e.g. "121.47,31.23" gives lng "121.47" and lat "31.23". A null or empty value
        // sends both as null.
        String resultInfo = SharePrefUtils.getBDLoacation();
        if (resultInfo != null && resultInfo.length() > 0) {
            String[] result = resultInfo.split(",");
            getGuideInfo(result[0], result[1]);
        } else {
            getGuideInfo(null, null);
        }

        guideListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the tapped position is cast to the list bean type and
                // shown in a popup anchored to the root layout.
                GuideInfoListBean.BodyBean bean = (GuideInfoListBean.BodyBean) guideListAdapter.getItem(position);
                popWindow(root_layout, bean);
            }
        });

    }

    /**
     * Sends the chosen guide's oper and org IDs. On status 0 the toast appears only when the
     * message is exactly "成功", but the activity finishes either way, and its onDestroy then
     * dismisses the open dialog and popup. Status 1 goes to the shared error handler; other
     * statuses take no action.
     */
    private void ReselectGuide(GuideInfoListBean.BodyBean bean) {
        APIRequest.ResetCustomerOper(bean.getOperId(), bean.getOrgId(), new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String volleyString) {
                Gson gson = new Gson();
                BaseResultBean result = gson.fromJson(volleyString, BaseResultBean.class);
                switch (result.getStatus()) {
                    case 0:
                        String str = result.getMessage();
                        if (str != null && str.equals("成功")) {
                            ToastUtil.showTimeToast(mActivity, "导购切换成功！", 1000);
                        }
                        finish();
                        break;
                    case 1:
                        HandlerError.handleErrCode(SelectGuideActivity.this, result.getStatus(), result.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    /**
     * lng and lat may both be null. The progress bar is dismissed on status 0 and on a network
     * failure.
     */
    private void getGuideInfo(String lng, String lat) {
        showProgressBar(getString(R.string.loading));
        // The request is asynchronous; the callbacks below run later, so code after this call
        // cannot assume the list is loaded.
        APIRequest.GetGuideListInfo(lng, lat, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String volleyString) {
                Gson gson = new Gson();
                final GuideInfoListBean result = gson.fromJson(volleyString, GuideInfoListBean.class);
                switch (result.getStatus()) {
                    case 0:
                        dismissProgressBar();
                        // A new adapter replaces any previous one, so a repeated call would show
                        // only the latest response body.
                        guideListAdapter = new GuideListAdapter(result.getBody(), SelectGuideActivity.this);
                        guideListView.setAdapter(guideListAdapter);
                        root_layout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        HandlerError.handleErrCode(SelectGuideActivity.this, result.getStatus(), result.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                dismissProgressBar();
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    /**
     * Only the back button acts; taps on the title and the root layout are bound here but fall
     * through with no effect.
     */
    @OnClick({R.id.btn_back, R.id.tv_main_title, R.id.activity_select_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_title:
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.activity_select_guide:
                break;
        }
    }

    /**
     * Builds a new popup on each call. Its width is five sixths of the screen width, e.g. 1080 px
     * gives 900 px, and its height wraps the content. The activity window is dimmed to alpha 0.5
     * while it shows, and the dismiss listener restores alpha 1 however the popup closes.
     */
    private void popWindow(View v, GuideInfoListBean.BodyBean bean) {

        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_guide_layout, null);
        ViewUtil.scaleContentView(view, R.id.popwindow_guide_layout);
        pop = new PopupWindow(view, getScreenWidth(this) * 5 / 6,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundAlpha(0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        pop.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        // Focus lets the popup receive touches and key events ahead of the activity.
        pop.setFocusable(true);// 设置弹窗能够获取焦点
        ColorDrawable dw = new ColorDrawable(0x00000000);// 注意要设置PopupWindow的背景，否则点击外部不消失
        pop.setBackgroundDrawable(dw);
        guideShoppingName = (TextView) view.findViewById(R.id.guide_shopping_name);
        guideName = (TextView) view.findViewById(R.id.guide_name);
        guideImage = (ImageView) view.findViewById(R.id.guide_image);
        guidePhone = (TextView) view.findViewById(R.id.guide_phone);
        guideSelect = (TextView) view.findViewById(R.id.guide_select);
        tvCancel = (ImageView) view.findViewById(R.id.btn_close);
        popwindowGuideLayout = (LinearLayout) view.findViewById(R.id.popwindow_guide_layout);

        // A null or empty photo URL falls back to the bundled head image; otherwise Glide loads
        // the photo center-cropped with no fade animation.
        if (bean.getPhoto() != null && bean.getPhoto().length() > 0) {
            Glide.with(this).load(bean.getPhoto()).centerCrop().dontAnimate().into(guideImage);
        } else {
            guideImage.setImageResource(R.mipmap.headimg);
        }
        // Each text is set only when its field is non-null, so a null value leaves the layout's
        // default text in place.
        if (bean.getOperName() != null) {
            guideShoppingName.setText("我是" + bean.getOperName());
        }
        if (bean.getOrgName() != null) {
            guideName.setText(bean.getOrgName());
        }
        if (bean.getPhoneNo() != null) {
            guidePhone.setText(bean.getPhoneNo());
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // The select button keeps the popup open and layers the confirm dialog over it.
        guideSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog(bean, pop);
            }
        });

        guidePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                APPUtil.callPhone(bean.getPhoneNo());
            }
        });
        pop.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Any value other than 1 also adds FLAG_DIM_BEHIND; passing 1 restores full opacity but
        // leaves that flag set.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha != 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        // Reads the pixel width of the default display through WindowManager, not the width of
        // this activity's view.
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        // Height counterpart of getScreenWidth, read from the same default display.
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getHeight();

    }

    /**
     * Builds a modal confirm dialog. Touches outside are ignored, and the key listener consumes
     * every key, including back. In this class the dialog is closed only by onDestroy, which runs
     * after a successful reselect finishes the activity. Its width is seven twelfths of the
     * screen, e.g. 1080 px gives 630 px.
     */
    private void myDialog(GuideInfoListBean.BodyBean bean, PopupWindow popWindow) {

        dialog = new Dialog(SelectGuideActivity.this, R.style.testDialog);
        dialog.setContentView(R.layout.dialog_select_guide_success);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        int screenWidth = getScreenWidth(this);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = screenWidth * 7 / 12;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The size is applied to the window's attributes before show is called.
        window.setAttributes(lp);

        ViewUtil.scaleContentView((LinearLayout) dialog.findViewById(R.id.dialog_guide_layout));
        TextView sure = (TextView) window.findViewById(R.id.select_guide_sure);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends another reselect request, since the dialog stays open until the
                // activity finishes.
                ReselectGuide(bean);
            }
        });

        dialog.show();

    }

    /**
     * Both the dialog and the popup are dismissed here so that neither outlives the activity
     * window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null)
            dialog.dismiss();
        if (pop != null) {
            pop.dismiss();
        }

    }
}
