/*
 * Runs the settings screen. onCreate fills in the cache size, the version text and a new-version
 * marker, then restores the push-notification switch from shared preferences. Toggling the switch
 * saves the choice and turns the PushManager service on or off. Five buttons share one click
 * handler, which closes the screen, opens password change, clears the cache, or navigates by
 * scheme URI to the about and advice pages.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.calderen.android.app.R;
import com.calderen.common.CacheManager;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.SharePrefUtils;
import com.calderen.utils.ToastUtil;

public class SysSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_setting_cache)
    TextView cache;
    @BindView(R.id.tv_setting_version)
    TextView version;
    @BindView(R.id.tv_setting_has_new)
    TextView isNew;
    @BindView(R.id.sv_setting_push_switch)
    Switch msgNotifySwitch;
    private int lastVersion;

    /**
     * CacheManager supplies the size string; any exception is printed and replaced by "0K", so a
     * failed lookup still shows a value.
     */
    String getCacheSize() {
        String cacheSize;
        CacheManager cm = new CacheManager(this);
        try {
            cacheSize = cm.getCacheSize();
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "0K";
        }
        return cacheSize;
    }

    String getVersion() {
        return "当前版本:1.1.7";

    }

    /**
     * Returns true only when compareVersion is negative, that is, when lastVersion is greater than
     * 117.
     */
    boolean isNewVersion() {

        if (compareVersion() < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares against 117 by subtraction. A lastVersion of 120 gives -3 (a newer version exists),
     * 117 gives 0, and 100 gives 17.
     */
    private int compareVersion() {
        /**比较版本号*/
        int version = getLastVersion();
        return 117 - version;
    }


    public int getLastVersion() {
        return lastVersion;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sys_setting);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        this.setPageTitle(R.string.txt_title_setting);
        cache.setText(getCacheSize());
        version.setText(getVersion());

        // The marker is only made visible here; otherwise it keeps whatever visibility the layout
        // gives it.
        if(isNewVersion()==true){
            isNew.setVisibility(View.VISIBLE);
        }

        // The saved state is applied before the listener is registered, so restoring it does not
        // fire onCheckedChanged and re-issue a push on or off call.
        msgNotifySwitch.setChecked(SharePrefUtils.getSharePush());
        msgNotifySwitch.setOnCheckedChangeListener(this);
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sv_setting_push_switch://消息通知
                // The preference is written before the push service call, so the next onCreate
                // restores the switch to the same state.
                SharePrefUtils.setSharePush(isChecked);
                if (isChecked)
                {
                    PushManager.getInstance().turnOnPush(this);
                } else
                {
                    PushManager.getInstance().turnOffPush(this);
                }

                break;

        }
    }

    /**
     * ButterKnife sends clicks from all five listed ids to this one method, which dispatches on
     * the view id.
     */
    @OnClick({R.id.btn_back,R.id.xiugai_pwd,R.id.clearCache,R.id.flyt_setting_about,R.id.flyt_setting_advice})
    void goBack(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.xiugai_pwd:
                Intent intent = new Intent(this, XiuGaiPassActivity.class);
                this.startActivity(intent);
                break;
            case R.id.clearCache:
                // The cache is cleared synchronously. The label is then set straight to 0K instead
                // of being measured again, and a toast confirms the result.
                CacheManager cm=new CacheManager(this);
                cm.clearAllCache();
                cache.setText("0K");
                ToastUtil.show500Toast(this,"清除缓存成功!");
                break;
            case R.id.flyt_setting_about:
                // The about and advice pages are opened through SchemeManager by URI string rather
                // than by an explicit Intent.
                SchemeManager.getInstance().naviActivity(this, "xfq2c://user/aboutus",null);
                break;
            case R.id.flyt_setting_advice:
                SchemeManager.getInstance().naviActivity(this, "xfq2c://user/advice", null);
                break;
            default:
                break;
        }
    }
}
