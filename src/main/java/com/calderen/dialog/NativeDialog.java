/*
 * Shows a full-width list of the map apps reported by APPUtil.getMapApps, anchored to the bottom
 * of the screen, and sends the destination to whichever app the user taps. onCreate builds the
 * list once, and the names are added in the same order as mMapApps. A tapped row's position
 * therefore indexes straight back into mMapApps. startNavi then sends a geo: view intent
 * restricted to that app's package.
 */
package com.calderen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calderen.android.app.R;
import com.calderen.beans.Location;
import com.calderen.utils.APPUtil;
import com.calderen.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出手机上的地图应用，点一个就用它导航到目的地（geo: 地址，起点由地图应用自己定位）
 */
public class NativeDialog extends Dialog {

    private Context mContext;
    private Location mAimLocation;
    private List<AppInfo> mMapApps;

    /**
     * @param nowLocation 当前位置
     * @param aimLocation 目的地
     */
    public NativeDialog(Context context, Location nowLocation, Location aimLocation) {
        super(context, R.style.alert_dialog);
        mContext = context;
        mAimLocation = aimLocation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_native);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width, with a height that follows the number of listed apps.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        mMapApps = APPUtil.getMapApps(mContext);
        List<String> names = new ArrayList<String>();
        for (AppInfo app : mMapApps) {
            names.add(app.getAppName());
        }
        ListView listView = (ListView) findViewById(R.id.lv_native_apps);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the launch, and the position maps to mMapApps
                // because the names were added in that list's order.
                dismiss();
                startNavi(mMapApps.get(position).getPackageName());
            }
        });
        findViewById(R.id.btn_native_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void startNavi(String packageName) {
        // Example: lat 31.2 and lng 121.5 give "31.2,121.5", so the URI becomes
        // geo:31.2,121.5?q=31.2,121.5, where the q parameter repeats the coordinates as the search
        // target.
        String latLng = mAimLocation.getLat() + "," + mAimLocation.getLng();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng + "?q=" + latLng));
        // setPackage limits resolution to the chosen app; if that app cannot handle the intent,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage(packageName);
        mContext.startActivity(intent);
    }
}
