/*
 * Shows the user agreement layout. onCreate binds the image, title and back-button fields and
 * scales the view with id user_deal. No listeners are attached here, so this class gives the bound
 * back button no click handling.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class UserDealActivity extends BaseActivity {
    @BindView(R.id.image_load)
    ImageView imageLoad;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_deal);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.user_deal);




    }
}
