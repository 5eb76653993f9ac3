/*
 * Stand-in for com.pizidea.imagepicker.AndroidImagePicker (an outside image picker library that
 * no registry serves). Written from its callers in this tree (UserSettingActivity, ChatActivity,
 * CancelOrderSubmitActivity, FillCauseSaleActivity): the shared picker settings read by
 * ImagesGridActivity, the images picked last, and the listeners that get the cropped bitmap when
 * ImagesGridActivity is started with "isCrop".
 */
package com.pizidea.imagepicker;

import android.graphics.Bitmap;

import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AndroidImagePicker {

    private static AndroidImagePicker sInstance;

    /** Callers use 0 (one image); ImagesGridActivity picks one image. */
    private int mSelectMode;
    private boolean mShouldShowCamera;
    private final List<ImageItem> mSelectedImages = new ArrayList<ImageItem>();
    private final List<OnImageCropCompleteListener> mCropListeners = new ArrayList<OnImageCropCompleteListener>();

    public interface OnImageCropCompleteListener {
        /**
         * @param bmp   the cropped (square) image
         * @param ratio width / height of the crop
         */
        void onImageCropComplete(Bitmap bmp, float ratio);
    }

    public static synchronized AndroidImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new AndroidImagePicker();
        }
        return sInstance;
    }

    public void setSelectMode(int mode) {
        mSelectMode = mode;
    }

    /** Whether ImagesGridActivity offers a "take a photo" cell first. */
    public void setShouldShowCamera(boolean shouldShowCamera) {
        mShouldShowCamera = shouldShowCamera;
    }

    public boolean isShouldShowCamera() {
        return mShouldShowCamera;
    }

    /** The images picked in the last ImagesGridActivity run. */
    public List<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }

    public void addSelectedImage(ImageItem item) {
        mSelectedImages.add(item);
    }

    public void addOnImageCropCompleteListener(OnImageCropCompleteListener listener) {
        if (!mCropListeners.contains(listener)) {
            mCropListeners.add(listener);
        }
    }

    public void removeOnImageCropCompleteListener(OnImageCropCompleteListener listener) {
        mCropListeners.remove(listener);
    }

    /** Hands a cropped image to every registered listener. */
    public void notifyImageCropComplete(Bitmap bmp, float ratio) {
        for (OnImageCropCompleteListener listener : new ArrayList<OnImageCropCompleteListener>(mCropListeners)) {
            listener.onImageCropComplete(bmp, ratio);
        }
    }
}
