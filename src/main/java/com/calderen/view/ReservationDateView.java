/*
 * Single-level picker that shows either seven dates or two half-day labels, chosen by whether
 * showData equals "data". With judgment true the dates start today, otherwise tomorrow. getText
 * reads from whichever list was shown.
 */
package com.calderen.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;

public class ReservationDateView extends OptionsPickerViewCust {

    private ArrayList<String> floor_1 = new ArrayList<String>();

    private ArrayList<String> nono = new ArrayList<String>();

    private String title = "";
    
    /**
     * Only the exact string "data" selects the date list; any other value, null included, shows
     * the half-day labels.
     */
    private String showDataDiff = "";
    
    private boolean JudgmentTimeResult;
    
    public ReservationDateView(Context context, String title, boolean judgment, String showData) {
        super(context);
        this.title = title;
        this.JudgmentTimeResult = judgment;
        this.showDataDiff = showData;
        nono.add("上午");
        nono.add("下午");
        fillData();
    }
    
	void fillData() {
        String baseData = "%s年%s月%s日";
        Calendar calendar = Calendar.getInstance();
        for (int i = 1; i<8; i++) {
        		// When true, the first pass keeps today and later passes advance a day. When
        		// false, every pass advances first, so the whole range shifts one day later.
        		if(JudgmentTimeResult){
        				if(i == 1){
                    		// Formatted as year, zero-padded month and zero-padded day.
                    		// Calendar.MONTH is zero-based, hence the +1, so March (2) becomes
                    		// "03".
                    		floor_1.add(String.format(baseData, calendar.get(Calendar.YEAR), addZore(calendar.get(Calendar.MONTH)+1),
                            addZore(calendar.get(Calendar.DAY_OF_MONTH ))));
                    	}else{
                    		calendar.add(Calendar.DATE, 1);
                     		floor_1.add(String.format(baseData, calendar.get(Calendar.YEAR), addZore(calendar.get(Calendar.MONTH)+1),
                         		addZore(calendar.get(Calendar.DAY_OF_MONTH))));
                    	}
        		}else{
        			calendar.add(Calendar.DATE, 1);
             		floor_1.add(String.format(baseData, calendar.get(Calendar.YEAR), addZore(calendar.get(Calendar.MONTH)+1),
                 		addZore(calendar.get(Calendar.DAY_OF_MONTH))));
        		}
        }

        if("data".equals(showDataDiff)){
        	setPicker(floor_1);
        }else{
        	setPicker(nono);
        }

        setTextSize(20);
        setTitle(title);
        setCyclic(false);
    }

    public String getText(int... options) {
        String city = "data".equals(showDataDiff) ? floor_1.get(options[0]) : nono.get(options[0]);
        return city;
    }
    
    @SuppressWarnings("static-access")
	private String addZore(int data){
    	String resultData = "";
    	if(data < 10){
    		resultData = "0" + data;
    	}else{
    		resultData = data + "";
    	}
    	return resultData;
    }
}
