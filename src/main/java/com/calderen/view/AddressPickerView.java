/*
 * Loads a province, city and county tree from a JSON asset with Gson and flattens it into three
 * nested lists indexed by the picker's columns. getText turns the selected indexes back into a
 * place name. The constructor fills provinces, cities and counties in step, so index i in each
 * list refers to the same province, and getText reads those same lists.
 */
package com.calderen.view;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三列联动的地区选择器。地区数据来自 assets/region.json：
 * [{"name":"浙江省","cities":[{"name":"杭州市","counties":["上城区", ...]}, ...]}, ...]
 */
public class AddressPickerView extends OptionsPickerView<String> {

    private static final String REGION_FILE = "region.json";

    /**
     * provinces[i] names a province, cities[i][j] names its cities, and counties[i][j][k] names
     * the counties of city j. All three lists grow together, one province at a time.
     */
    private ArrayList<String> provinces = new ArrayList<String>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<ArrayList<ArrayList<String>>>();

    /**
     * @param province 只列出名字以它开头的省份，如"浙江"只有浙江省；null 时列出全部
     */
    public AddressPickerView(String title, Context context, String province) {
        super(context);
        for (Province p : readRegions(context)) {
            // This is a prefix match: "浙江" keeps 浙江省. A prefix that matches nothing leaves all
            // three lists, and so the picker, empty.
            if (province != null && !p.name.startsWith(province)) {
                continue;
            }
            provinces.add(p.name);
            ArrayList<String> cityNames = new ArrayList<String>();
            ArrayList<ArrayList<String>> countyNames = new ArrayList<ArrayList<String>>();
            for (City c : p.cities) {
                cityNames.add(c.name);
                // The county list from the parsed data is stored as is, not copied.
                countyNames.add(c.counties);
            }
            cities.add(cityNames);
            counties.add(countyNames);
        }
        setPicker(provinces, cities, counties, true);
        setTitle(title);
    }

    /**
     * 选中的省、市、区用空格连起来，如"浙江省 杭州市 下城区"；某一级没有数据时就少这一截
     */
    public String getText(int... options) {
        StringBuilder text = new StringBuilder();
        // Each level is checked against its own list, so an out-of-range index ends the text at
        // the level above. For example, options (0, 5) with four cities gives only the province
        // name.
        if (options.length > 0 && options[0] < provinces.size()) {
            text.append(provinces.get(options[0]));
            ArrayList<String> cityNames = cities.get(options[0]);
            if (options.length > 1 && options[1] < cityNames.size()) {
                text.append(" ").append(cityNames.get(options[1]));
                ArrayList<String> countyNames = counties.get(options[0]).get(options[1]);
                if (options.length > 2 && options[2] < countyNames.size()) {
                    text.append(" ").append(countyNames.get(options[2]));
                }
            }
        }
        return text.toString();
    }

    private static List<Province> readRegions(Context context) {
        Reader reader = null;
        try {
            // The asset is read as UTF-8 so the Chinese place names decode correctly.
            reader = new InputStreamReader(context.getAssets().open(REGION_FILE), "UTF-8");
            // Gson fills Province and City by field name, so the JSON keys must be name, cities
            // and counties.
            return new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset yields an empty list rather than an exception, leaving
            // the picker with no rows.
            return new ArrayList<Province>();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Plain holders that Gson fills through reflection.
     */
    static class Province {
        String name;
        List<City> cities;
    }

    static class City {
        String name;
        ArrayList<String> counties;
    }
}
