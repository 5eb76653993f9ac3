/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView (an outside picker library that no
 * registry serves). Written from its callers in this tree (activity.PhysicalStroeListAcitvity with
 * view.AddressPickerView, and the com.calderen.view pickers built like it): a dialog with up to
 * three linked option wheels; confirm hands the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        /** Indexes into the first, second and third option lists (0 for a wheel that is not used). */
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context mContext;
    private PickerDialog mPickerDialog;

    private ArrayList<T> mOptions1Items;
    private ArrayList<ArrayList<T>> mOptions2Items;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3Items;
    private int mSelected1;
    private int mSelected2;
    private int mSelected3;

    private String mTitle = "";
    private boolean mCyclic;
    private boolean mCancelable = true;
    private float mTextSize;
    private OnOptionsSelectListener mOnOptionsSelectListener;

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    /** One wheel. */
    public void setPicker(ArrayList<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    /** Two wheels; the second shows options2Items.get(index chosen in the first). */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    /**
     * Three wheels; the second shows options2Items.get(i1) and the third
     * options3Items.get(i1).get(i2). The lists are always linked this way, whatever linkage says.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mSelected1 = 0;
        mSelected2 = 0;
        mSelected3 = 0;
        if (mPickerDialog != null) {
            refreshWheels();
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mPickerDialog != null) {
            mPickerDialog.titleView.setText(title);
        }
    }

    /** Whether the wheels wrap around. */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        if (mPickerDialog != null) {
            refreshWheels();
        }
    }

    /** Whether back and a touch outside close the dialog. */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mPickerDialog != null) {
            mPickerDialog.dialog.setCancelable(cancelable);
        }
    }

    /** Wheel text size in sp. */
    public void setTextSize(float size) {
        mTextSize = size;
        if (mPickerDialog != null) {
            mPickerDialog.setTextSize(mContext, size);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mOnOptionsSelectListener = listener;
    }

    public void show() {
        if (mPickerDialog == null) {
            createDialog();
        }
        refreshWheels();
        mPickerDialog.dialog.show();
    }

    public void dismiss() {
        if (mPickerDialog != null) {
            mPickerDialog.dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mPickerDialog != null && mPickerDialog.dialog.isShowing();
    }

    private void createDialog() {
        mPickerDialog = new PickerDialog(mContext, 3, new Runnable() {
            @Override
            public void run() {
                // The wheels' positions at the moment of confirming.
                mSelected1 = mPickerDialog.columns[0].getValue();
                mSelected2 = mPickerDialog.columns[1].getValue();
                mSelected3 = mPickerDialog.columns[2].getValue();
                if (mOnOptionsSelectListener != null) {
                    mOnOptionsSelectListener.onOptionsSelect(mSelected1, mSelected2, mSelected3);
                }
            }
        });
        mPickerDialog.titleView.setText(mTitle);
        mPickerDialog.dialog.setCancelable(mCancelable);
        if (mTextSize > 0) {
            mPickerDialog.setTextSize(mContext, mTextSize);
        }
        mPickerDialog.columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelected1 = newVal;
                mSelected2 = 0;
                mSelected3 = 0;
                fillWheels(1);
            }
        });
        mPickerDialog.columns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelected2 = newVal;
                mSelected3 = 0;
                fillWheels(2);
            }
        });
        mPickerDialog.columns[2].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelected3 = newVal;
            }
        });
    }

    private void refreshWheels() {
        fillWheels(0);
    }

    /**
     * Fills the wheels from index from on with the option lists and the current choice; the
     * wheel that was just turned and those before it are left alone.
     */
    private void fillWheels(int from) {
        List<T> first = mOptions1Items;
        List<T> second = null;
        List<T> third = null;
        mSelected1 = clamp(mSelected1, first);
        if (mOptions2Items != null && mSelected1 < mOptions2Items.size()) {
            second = mOptions2Items.get(mSelected1);
        }
        mSelected2 = clamp(mSelected2, second);
        if (mOptions3Items != null && mSelected1 < mOptions3Items.size()
                && mOptions3Items.get(mSelected1) != null
                && mSelected2 < mOptions3Items.get(mSelected1).size()) {
            third = mOptions3Items.get(mSelected1).get(mSelected2);
        }
        mSelected3 = clamp(mSelected3, third);
        if (from <= 0) {
            PickerDialog.fill(mPickerDialog.columns[0], texts(first), mSelected1, mCyclic);
        }
        if (from <= 1) {
            PickerDialog.fill(mPickerDialog.columns[1], texts(second), mSelected2, mCyclic);
        }
        PickerDialog.fill(mPickerDialog.columns[2], texts(third), mSelected3, mCyclic);
    }

    private static int clamp(int index, List<?> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, list.size() - 1));
    }

    private static String[] texts(List<?> list) {
        if (list == null) {
            return new String[0];
        }
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(list.get(i));
        }
        return texts;
    }
}
