/*
 * Two-level picker of the next seven days, today included, each paired with the same two half-day
 * choices. The constructor fills the lists and configures the inherited picker. getText joins the
 * chosen date and half-day into one string.
 */
package com.calderen.view;

import android.content.Context;

import com.calderen.toc.lib.base.utils.CalderenLog;

import java.util.ArrayList;
import java.util.Calendar;

public class PickUpDateView extends OptionsPickerViewCust {

	private static final String TAG = PickUpDateView.class.getSimpleName();
    private ArrayList<String> floor_1 = new ArrayList<String>();
    private ArrayList<ArrayList<String>> floor_2 = new ArrayList<ArrayList<String>>();

    /**
     * Half-day labels; the same list instance is added as the second-level list for every date.
     */
    private ArrayList<String> nono = new ArrayList<String>();

    private String title = "";

    public PickUpDateView(Context context, String title) {
        super(context);
        this.title = title;
        nono.add("上午");
        nono.add("下午");
        fillData();
    }
    
	void fillData() {
        String baseData = "%s月%s日[%s]";
        Calendar calendar = Calendar.getInstance();
        // Seven passes: the first formats today, and each later pass first advances the calendar a
        // day. The days run from today to six days ahead, across month ends.
        for (int i = 1; i<8; i++) {
        	CalderenLog.d(TAG, String.format(baseData, calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE),
             		getWeek(calendar.get(Calendar.DAY_OF_WEEK))));
        	if(i == 1){
        		// Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 maps
        		// Monday to 1 and Sunday to 0, which falls to getWeek's default. E.g. Wednesday is
        		// 4 and is passed as 3.
        		floor_1.add(String.format(baseData, calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE),
                		getWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1)));
        	}else{
        		calendar.add(Calendar.DATE, 1);
         		floor_1.add(String.format(baseData, calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE),
             		getWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1)));
        	}
            
             floor_2.add(nono);
        }

        setPicker(floor_1, floor_2, true);
        setTextSize(20);
        setTitle(title);

        setCyclic(false);
    }

    /**
     * options[0] indexes the date and options[1] the half-day; e.g. (0, 1) gives today's label
     * followed by the second half-day label.
     */
    public String getText(int... options) {
        String city = floor_1.get(options[0]);
        String countries = floor_2.get(options[0]).get(options[1]);
        return city + countries;
    }
    
    private static String getWeek(int week){
    	String weekResult = "";
    	switch(week){
    		case 1:
    			weekResult = "星期一";
    			break;
    		case 2:
    			weekResult = "星期二";
    			break;
    		case 3:
    			weekResult = "星期三";
    			break;
    		case 4:
    			weekResult = "星期四";
    			break;
    		case 5:
    			weekResult = "星期五";
    			break;
    		case 6:
    			weekResult = "星期六";
    			break;
    		default:
    			weekResult = "星期日";
    			break;
    	}
    	return weekResult;
    }

}
