/*
 * Activity that only shows the activity_prod_over_all layout when created, with no views bound and
 * no data loaded.
 */
package com.calderen.activity;

import android.os.Bundle;

import com.calderen.android.app.R;

public class ProdOverAllActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prod_over_all);
    }
}
