/*
 * Shows a three-level province, city and district picker from data the caller supplies. setData
 * turns a province list and two maps keyed by name into parallel nested lists, indexed by province
 * and city position, which fill the picker's columns. On confirm, the chosen indexes are mapped
 * back to names and passed to the listener. One shared instance keeps the data and the listener
 * between dialogs.
 */
package com.calderen.utils;

import android.app.Activity;
import android.content.Context;

import com.calderen.view.OptionsPickerViewCust;

import java.util.ArrayList;
import java.util.Map;

/**
 * 省、市、区三级选择框。数据由调用方给出：省份列表，按省名查城市、按城市名查区县的两个表。
 * 点"确定"后关闭并把选中的三个名字交给 OnAddressDialogDismissListener，缺的一级给""
 */
public class AddressChooserUtils {

    public interface OnAddressDialogDismissListener {
        void onDissmiss(String province, String city, String district);
    }

    /**
     * Created lazily; the Context passed to getInstance is neither stored nor used.
     */
    private static AddressChooserUtils mInstance;

    private ArrayList<String> mProvinces = new ArrayList<String>();
    /**
     * mCities.get(i) holds the cities of mProvinces.get(i), and setData keeps the two lists the
     * same length.
     */
    private ArrayList<ArrayList<String>> mCities = new ArrayList<ArrayList<String>>();
    /**
     * mDistricts.get(i).get(j) holds the districts of city j in province i, which lines up with
     * mCities.get(i).
     */
    private ArrayList<ArrayList<ArrayList<String>>> mDistricts = new ArrayList<ArrayList<ArrayList<String>>>();
    private OnAddressDialogDismissListener mDismissListener;

    private AddressChooserUtils() {
    }

    public static synchronized AddressChooserUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AddressChooserUtils();
        }
        return mInstance;
    }

    /**
     * 换掉全部数据；某省在 citis 里没有、某市在 districts 里没有时，下一级为空
     */
    public void setData(ArrayList<String> provinces, Map<String, ArrayList<String>> citis,
                        Map<String, ArrayList<String>> districts) {
        // Copies the province list, but the city and district lists from the maps are stored as
        // given, so later changes to those lists appear here too.
        mProvinces = new ArrayList<String>(provinces);
        mCities = new ArrayList<ArrayList<String>>();
        mDistricts = new ArrayList<ArrayList<ArrayList<String>>>();
        for (String province : mProvinces) {
            ArrayList<String> cityNames = citis.get(province);
            if (cityNames == null) {
                cityNames = new ArrayList<String>();
            }
            ArrayList<ArrayList<String>> districtGroups = new ArrayList<ArrayList<String>>();
            for (String city : cityNames) {
                ArrayList<String> districtNames = districts.get(city);
                // A city missing from districts gets an empty list so that every city index still
                // lines up. Cities with the same name in different provinces share one district
                // list, because the lookup is by name.
                districtGroups.add(districtNames == null ? new ArrayList<String>() : districtNames);
            }
            mCities.add(cityNames);
            mDistricts.add(districtGroups);
        }
    }

    /**
     * 每次新建一个选择框；监听在点"确定"时才读取，可在弹出后再设
     */
    public void showAddressChooserDialog(Activity activity) {
        OptionsPickerViewCust<String> picker = new OptionsPickerViewCust<String>(activity);
        picker.setPicker(mProvinces, mCities, mDistricts, true);
        picker.setTitle("选择地区");
        picker.setCyclic(false);
        picker.setOnoptionsSelectListener(new OptionsPickerViewCust.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (mDismissListener == null) {
                    return;
                }
                String province = itemOf(mProvinces, options1);
                // Checked because mCities.get would throw when there are no provinces; with an
                // empty province list the result is "", "", "".
                String city = mProvinces.isEmpty() ? "" : itemOf(mCities.get(options1), option2);
                // An empty city name skips the district lookup, so a province without cities gives
                // (province, "", "").
                String district = "".equals(city) ? "" : itemOf(mDistricts.get(options1).get(option2), options3);
                mDismissListener.onDissmiss(province, city, district);
            }
        });
        picker.show();
    }

    public void setOnAddressDialogDismissListener(OnAddressDialogDismissListener listener) {
        mDismissListener = listener;
    }

    private static String itemOf(ArrayList<String> list, int index) {
        // An index past the end gives "" instead of an exception.
        return index < list.size() ? list.get(index) : "";
    }
}
