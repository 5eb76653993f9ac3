/*
 * Shows the about-us page with the version text set on textView23. ButterKnife.bind wires the back
 * button's click to goBack, while the version view is looked up by hand.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class SysAboutUsActivity extends BaseActivity {
    private TextView mVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Binding after setContentView lets ButterKnife find btn_back for the goBack click.
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);

        setPageTitle(R.string.txt_title_about_us);

        mVersion = (TextView) findViewById(R.id.textView23);
        // The version shown is a fixed string in code, not read from the installed package.
        mVersion.setText("1.1.7");
    }

    void loadAboutContent() {
    }

    @OnClick(R.id.btn_back) void goBack(View view) {
        finish();
    }
}
