/*
 * Screen for editing the signed-in user's birthday as a yyyy-MM-dd date. init shows the stored
 * date and builds a date picker; tapping the date opens the picker at the shown date, and picking
 * writes the new date back into the text view. save sends the whole user bean with the new
 * birthday to the server. On success it returns the date to the caller with result code 101; on
 * any failure it puts the previous birthday back on the bean.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;
import com.trioly.utils.StringUtils;
import com.calderen.android.app.R;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.DateUtil;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 用户设置生日
 */
public class UserSetBirthdayActivity extends Activity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.birthday)
    TextView birthday;

    private UserBean user;

    /**
     * Shared by init, which takes the current year from it as the picker's upper bound, and by
     * chooseDate, which loads the picker's starting date into it.
     */
    private Calendar calendar = Calendar.getInstance();

    private TimePickerView picker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_birthday);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        String t = intent.getStringExtra("INTENT_EXTRA_TITLE");
        this.title.setText(t);

        this.user = UserUtils.getUserBean(this);
        if (this.user != null) {
            String b = this.user.getBirthday();
            if (StringUtils.isNotBlank(b)) {
                // Keeps only the date before the first space, e.g. "1990-05-03 00:00:00" becomes
                // "1990-05-03". A value with no space, or one starting with a space, is shown as
                // stored.
                if (b.indexOf(" ") > 0) {
                    b = b.split(" ")[0];
                }
                this.birthday.setText(b);
            }
        }

        picker = new TimePickerView(UserSetBirthdayActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
		// Years run from 1960 up to the year taken from the calendar when the screen opens.
		picker.setRange(1960, this.calendar.get(Calendar.YEAR));
		picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				birthday.setText(DateUtil.getStringByFormat(date, "yyyy-MM-dd"));
			}
		});

    }


    @OnClick(R.id.save)
    void save(final View v) {
        String b = this.birthday.getText().toString();
        if(StringUtils.isBlank(b)) {
            ToastUtil.show500Toast(v.getContext(), "还没有填写生日!");
            return;
        }

        if (user == null) {
            return;
        }
        // The text is compared with the full stored value, so a stored value with a time part
        // never matches the shown date.
        if(b.equals(user.getBirthday())) {
            ToastUtil.show500Toast(v.getContext(), "生日没有变更!");
            return;
        }

        // updateUser sends the bean itself, so the new date is set on it first, and the old value
        // is kept so both failure paths can restore it.
        final String oldBirthday = user.getBirthday();
        user.setBirthday(b);
        final Activity activity = this;
        APIRequest.updateUser(user, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String message) {
                BasicResult result = JsonUtil.fromJson(message, BasicResult.class);
                switch (result.getStatus()) {
                    case 0:
                        // Status 0 is success. The user is then fetched again by token before the
                        // new date is returned under the extra "brith".
                        APIRequest.getCUserByToken();
                        ToastUtil.show500Toast(activity, "信息变更成功!");
                        Intent intent = new Intent();
                        if (null != user.getBirthday()) {
                            intent.putExtra("brith", user.getBirthday());
                        }
                        setResult(101, intent);
                        activity.finish();
                        break;
                    default:
                        user.setBirthday(oldBirthday);
                        HandlerError.handleErrCode(UserSetBirthdayActivity.this, result.getStatus(), result.getMessage());
                        break;
                }
            }
            @Override
            public void callbackFail(VolleyError error) {
                user.setBirthday(oldBirthday);
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    @OnClick(R.id.goBack)
    void goBack(View v) {
        finish();
    }

    @OnClick(R.id.birthday)
    void chooseDate(View v) {
		String date = this.birthday.getText().toString();

		int year, month, day;

		// With no date shown, the picker opens at today.
		if(StringUtils.isBlank(date)){
			Calendar ca = Calendar.getInstance();
			year = ca.get(Calendar.YEAR);
			month = ca.get(Calendar.MONTH);
			day = ca.get(Calendar.DAY_OF_MONTH);
		} else {
			// "1990-05-03" gives year 1990, zero-based month 4 and day 3. "1990-05" gives day 1,
			// and "1990" gives January 1. A part that is not a number makes parseInt throw.
			String[] array = date.split("-");
			year = Integer.parseInt(array[0]);
			if (array.length > 1) {
				month = Integer.parseInt(array[1]) - 1;
			} else {
				month = 0;
			}
			if (array.length == 3) {
				day = Integer.parseInt(array[2]);
			} else {
				day = 1;
			}
		}


		calendar.set(Calendar.YEAR,year);
		calendar.set(Calendar.MONTH,month);
		calendar.set(Calendar.DAY_OF_MONTH,day);

		picker.setTime(calendar.getTime());

		picker.show();
    }
}
