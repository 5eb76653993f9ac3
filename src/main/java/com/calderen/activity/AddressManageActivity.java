/*
 * Hosts the address-management list in a single fragment container and closes on the back button.
 * onCreate inflates and binds the layout, scales it and sets the title, then hands off to initView
 * to attach or reuse the fragment. Activity results go to that fragment, so mAddressManageFragment
 * must be set before any result arrives.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.fragment.AddressManageFragment;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class AddressManageActivity extends BaseActivity {

    @BindView(R.id.framelayout_content)
    FrameLayout framelayoutContent;
    AddressManageFragment mAddressManageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        setPageTitle(R.string.txt_title_address_manage);
        initView();
    }

    private void initView() {
        // After the activity is recreated, the fragment manager may already hold the fragment.
        // Reusing it here avoids stacking a second copy in the container.
        Fragment restored = mFragmentMan.findFragmentById(R.id.framelayout_content);
        if (restored instanceof AddressManageFragment) {
            mAddressManageFragment = (AddressManageFragment) restored;
            return;
        }
        // The choice of factory depends only on whether the launching intent carries any extras.
        if (getIntent().getExtras() != null) {
            mAddressManageFragment = AddressManageFragment.newInstance();
        } else {
            mAddressManageFragment = AddressManageFragment.newInstance(1);
        }

        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        transaction.add(R.id.framelayout_content, mAddressManageFragment);
        // This commit does not throw if the state has already been saved, but the added fragment
        // can be lost if the activity is then restored.
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on unchanged, after the superclass handles it.
        mAddressManageFragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
