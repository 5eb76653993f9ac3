/*
 * Shows the address management layout by setting the content view, running ButterKnife binding and
 * scaling the root view. Unlike the other screens, it extends Activity directly.
 */
package com.calderen.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class UserAddrMgrActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_addr_mgr);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);


    }
}
