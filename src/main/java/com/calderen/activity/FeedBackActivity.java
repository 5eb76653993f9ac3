/*
 * Collects a feedback text and up to three optional pictures, then submits them in one request and
 * reports the server's answer. Tapping a picture slot records which slot was tapped and opens the
 * system image picker. The picked image is compressed into a new JPEG under an AXHQ folder on
 * external storage, stored at the matching index of files and shown in that slot with its delete
 * button revealed. Submitting sends the trimmed text and the files array to APIRequest with this
 * activity as callback, whose success or failure handler hides the progress indicator and shows a
 * dialog or an error.
 */
package com.calderen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.dialog.ConfirmCancelDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.ImageUtils;
import com.calderen.utils.FileUtils;
import com.calderen.utils.HandlerError;

import java.io.File;

/**
 * 意见反馈界面
 *
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, ApiRequestCallback {
    @BindView(R.id.feed_content)
    EditText feedContent;
    @BindView(R.id.image1)
    ImageView img1;
    @BindView(R.id.image2)
    ImageView img2;
    @BindView(R.id.image3)
    ImageView img3;
    @BindView(R.id.dele1)
    ImageView dele1;
    @BindView(R.id.dele2)
    ImageView dele2;
    @BindView(R.id.dele3)
    ImageView dele3;

    /**
     * Passed to startActivityForResult as the request code and matched against requestCode in
     * onActivityResult to recognise the picker's result.
     */
    public static final int SELECT_PHOTO = 120;
    private String imagPath;
    private Uri uri;
    /**
     * View id of the picture slot tapped last (R.id.image1, image2 or image3); onActivityResult
     * uses it to choose which slot and which files index receive the picked image, and it stays 0
     * until a slot is tapped.
     */
    private int whatImagView;

    /**
     * One entry per slot, index 0 to 2 for image1 to image3; a null entry means the slot is empty,
     * and the whole array, nulls included, is handed to submitSuggest.
     */
    File[] files = new File[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so the annotated views exist in the inflated layout,
        // because initView dereferences them right after.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setPageTitle("建议反馈");
        // The three slots and three delete buttons get their listeners here, while commit and
        // btn_back are wired through @OnClick, so all eight ids end up in the same onClick switch.
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        dele1.setOnClickListener(this);
        dele2.setOnClickListener(this);
        dele3.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return another result code and are ignored, leaving the slot and files
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO:
                    uri = data.getData();
                    // Resolves the content Uri to a filesystem path so ImageUtils.compress can
                    // read the source picture.
                    imagPath = FileUtils.getImageAbsolutePath(this, uri);

                    String imgPath = Environment.getExternalStorageDirectory().getPath() + "/AXHQ";
                    File dir = new File(imgPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Naming the copy by uptimeMillis gives each pick its own file, so replacing a
                    // slot writes a new file instead of overwriting the earlier one.
                    File file = new File(dir, SystemClock.uptimeMillis() + ".jpg");

                    // The compressed copy, not the original picture, is what files holds and what
                    // gets uploaded.
                    ImageUtils.compress(imagPath, file.getPath(), 300, 300, 100);

                    // For example, after tapping image2 the copy goes to files[1], is shown in
                    // img2 and dele2 becomes visible; if whatImagView matches no case, the file is
                    // written but attached to no slot.
                    switch (whatImagView) {
                        case R.id.image1:
                            files[0] = file;
                            Glide.with(this)
                                    .load(file)
                                    .centerCrop()
                                    .placeholder(R.mipmap.default_face)
                                    .into(img1);

                            dele1.setVisibility(View.VISIBLE);
                            break;
                        case R.id.image2:
                            files[1] = file;
                            Glide.with(this)
                                    .load(file)
                                    .centerCrop()
                                    .placeholder(R.mipmap.default_face)
                                    .into(img2);

                            dele2.setVisibility(View.VISIBLE);
                            break;
                        case R.id.image3:
                            files[2] = file;
                            Glide.with(this)
                                    .load(file)
                                    .centerCrop()
                                    .placeholder(R.mipmap.default_face)
                                    .into(img3);

                            dele3.setVisibility(View.VISIBLE);
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * commit and btn_back reach this method through the binding's debounced listeners, the other
     * six ids through the listeners set in initView.
     */
    @OnClick({R.id.commit, R.id.btn_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.image1:
                // Setting whatImagView after launching the picker is in time, because the result
                // only arrives later through onActivityResult.
                selectPhoto(SELECT_PHOTO);
                whatImagView = v.getId();
                break;

            case R.id.image2:
                selectPhoto(SELECT_PHOTO);
                whatImagView = v.getId();
                break;

            case R.id.image3:
                selectPhoto(SELECT_PHOTO);
                whatImagView = v.getId();
                break;

            case R.id.dele1:
                // Restores the add-photo icon and nulls files[0] so the removed picture is not
                // uploaded; the compressed copy stays on disk.
                img1.setImageResource(R.mipmap.icon_photo_increase);
                dele1.setVisibility(View.GONE);
                files[0] = null;
                break;

            case R.id.dele2:
                img2.setImageResource(R.mipmap.icon_photo_increase);
                dele2.setVisibility(View.GONE);
                files[1] = null;
                break;

            case R.id.dele3:
                img3.setImageResource(R.mipmap.icon_photo_increase);
                dele3.setVisibility(View.GONE);
                files[2] = null;
                break;

            case R.id.commit:
                commitFeedBack();
                break;
        }
    }

    /**
     * 调用手机相册选取图片
     */
    private void selectPhoto(int tag) {
        Intent innerIntent = new Intent();
        // Below API 19 the picker uses ACTION_GET_CONTENT, from 19 on ACTION_OPEN_DOCUMENT, both
        // limited to image MIME types by setType.
        if (Build.VERSION.SDK_INT < 19) {
            innerIntent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            innerIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent,
                "选择二维码图片");
        // tag becomes the request code, which onActivityResult compares with SELECT_PHOTO.
        startActivityForResult(wrapperIntent, tag);
    }

    /**
     * 提交反馈
     */
    private void commitFeedBack() {
        showProgressBar("正在提交反馈...");
        // Nothing here checks for empty text or all slots empty before sending; the reply arrives
        // in callbackSuccess or callbackFail.
        APIRequest.submitSuggest(feedContent.getText().toString().trim(), files, this);
    }


    @Override
    public void callbackSuccess(String json) {
        dismissProgressBar();
        // The anonymous TypeToken subclass keeps the String type argument so Gson builds a
        // BasicResult<String>.
        BasicResult<String> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<String>>() {
        }.getType());

        dismissProgressBar();
        // Status 0 shows the server's message in a dialog whose button closes it and finishes the
        // activity; any other status goes with its message to HandlerError.
        switch (data.getStatus()) {
            case 0:
                ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog(this, data.getMessage(), new ConfirmCancelDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                confirmCancelDialog.show();
                break;

            default:
                HandlerError.handleErrCode(this, data.getStatus(), data.getMessage());
        }
    }

    @Override
    public void callbackFail(VolleyError volleyError) {
        dismissProgressBar();
        HandlerError.handleVolleyErrCode(volleyError);
    }
}
