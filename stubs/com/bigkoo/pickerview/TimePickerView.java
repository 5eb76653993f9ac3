/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView (an outside picker library that no registry
 * serves). Written from its callers in this tree (activity.UserSetBirthdayActivity): a dialog with
 * year / month / day wheels over a year range; confirm hands the chosen date (at 00:00) to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** Which wheels are shown; year, month and day is the one this stand-in offers. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context mContext;
    private final Type mType;
    private PickerDialog mPickerDialog;
    private OnTimeSelectListener mOnTimeSelectListener;

    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private int mYear;
    /** 0-based, as in Calendar. */
    private int mMonth;
    private int mDay;

    public TimePickerView(Context context, Type type) {
        mContext = context;
        mType = type;
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH);
        mDay = now.get(Calendar.DAY_OF_MONTH);
    }

    /** Years offered, both ends included. */
    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
        if (mPickerDialog != null) {
            refreshWheels();
        }
    }

    /** The date the wheels show when opened. */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        if (mPickerDialog != null) {
            refreshWheels();
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mOnTimeSelectListener = listener;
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

    private void createDialog() {
        mPickerDialog = new PickerDialog(mContext, 3, new Runnable() {
            @Override
            public void run() {
                // The wheels' positions at the moment of confirming.
                mYear = mStartYear + mPickerDialog.columns[0].getValue();
                mMonth = mPickerDialog.columns[1].getValue();
                mDay = mPickerDialog.columns[2].getValue() + 1;
                if (mOnTimeSelectListener != null) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(mYear, mMonth, mDay);
                    mOnTimeSelectListener.onTimeSelect(c.getTime());
                }
            }
        });
        mPickerDialog.columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mYear = mStartYear + newVal;
                fillWheels(2);
            }
        });
        mPickerDialog.columns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mMonth = newVal;
                fillWheels(2);
            }
        });
        mPickerDialog.columns[2].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mDay = newVal + 1;
            }
        });
    }

    private void refreshWheels() {
        fillWheels(0);
    }

    /** Fills the wheels from index from on; after a year or month turn only the days change. */
    private void fillWheels(int from) {
        mYear = Math.max(mStartYear, Math.min(mYear, mEndYear));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDay = Math.max(1, Math.min(mDay, days));

        String[] years = new String[Math.max(0, mEndYear - mStartYear + 1)];
        for (int i = 0; i < years.length; i++) {
            years[i] = (mStartYear + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "月";
        }
        String[] dayTexts = new String[days];
        for (int i = 0; i < days; i++) {
            dayTexts[i] = (i + 1) + "日";
        }
        if (from <= 0) {
            PickerDialog.fill(mPickerDialog.columns[0], years, mYear - mStartYear, false);
            PickerDialog.fill(mPickerDialog.columns[1], months, mMonth, false);
        }
        PickerDialog.fill(mPickerDialog.columns[2], dayTexts, mDay - 1, false);
    }
}
