/*
 * Shows the settings advice screen. onCreate inflates the layout, binds the annotated click
 * handler, scales the root view and sets the title, and a click on the back button closes the
 * activity.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.ViewUtil;

@Deprecated
public class SysAdviceActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sys_setting_advice);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        this.setPageTitle(R.string.txt_title_setting);

    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        this.finish();
    }
}
