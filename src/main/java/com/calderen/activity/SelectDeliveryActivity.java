/*
 * Lets the user choose between home delivery and store pick-up, showing a different fragment for
 * each in one container. onCreate reads a PayModelBean from the Intent extra "goodsPayModelBean"
 * and greys out any radio button whose online and offline options are both missing. initView then
 * adds the delivery fragment and registers the radio group listener. Each later radio change
 * creates the matching fragment once and swaps it in through switchContent, which records the
 * shown fragment in mContent. Activity results are forwarded to whichever fragments exist.
 */
package com.calderen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.beans.PayModelBean;
import com.calderen.fragment.AddressManageFragment;
import com.calderen.fragment.SelfPickUpFragment;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class SelectDeliveryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_shop_delivery)
    RadioButton rbShopDelivery;
    @BindView(R.id.rb_shop_pick_up)
    RadioButton rbShopPickUp;
    @BindView(R.id.rg_select_delivery)
    RadioGroup rgSelectDelivery;
    @BindView(R.id.framelayout_content)
    FrameLayout framelayoutContent;

    /**
     * Created once in the constructor and reused as each fragment's arguments, holding the bean
     * under "goStore" or "delivery".
     */
    private Bundle goStoreBundle;
    private Bundle deliveryBundle;
    PayModelBean.GostoreBean gostoreBean;
    PayModelBean.DeliveryBean deliveryBean;
    AddressManageFragment mAddressManageFragment;
    SelfPickUpFragment mSelfPickUpFragment;
    /**
     * The fragment currently shown in the container. switchContent hides it when another fragment
     * replaces it.
     */
    private Fragment mContent;
    private PayModelBean goodsPayModelBean;

    public SelectDeliveryActivity() {
        goStoreBundle = new Bundle();
        deliveryBundle = new Bundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_delivery);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        //接收配送方式数据
        goodsPayModelBean = (PayModelBean) getIntent().getSerializableExtra("goodsPayModelBean");
        // This must run before initView, because initView reads the deliveryBean set here.
        controlPayModel(goodsPayModelBean);
        setPageTitle("选择配送及支付方式");
        initView();
    }

    private void controlPayModel(PayModelBean goodsPayModelBean) {
        if (goodsPayModelBean != null) {
            //根据传过来的数据进行相应处理
            PayModelBean.GostoreBean gostore = goodsPayModelBean.gostore;
            // When both pick-up variants are null, the button is disabled and gostoreBean stays
            // null, so the pick-up fragment would receive a null bean.
            if (gostore.offline == null && gostore.online == null) {
                //服务器端没有传线下自提和线上自提，处理按钮效果
                rbShopPickUp.setEnabled(false);
                rbShopPickUp.setBackgroundResource(R.drawable.grey_bg);
                rbShopPickUp.setTextColor(Color.parseColor("#cccccc"));
            } else {
                //有线下自提或线上自提，保存自提数据
                gostoreBean = goodsPayModelBean.gostore;
            }
            deliveryBean = goodsPayModelBean.delivery;
            // The radio group listener is not registered yet, so this setChecked call does not
            // swap fragments. initView repeats the same check to bring pick-up forward.
            if (deliveryBean.online == null && deliveryBean.offline == null) {
                //服务器端没有传送货上门，处理按钮效果
                rbShopDelivery.setEnabled(false);
                rbShopDelivery.setBackgroundResource(R.drawable.grey_bg);
                rbShopDelivery.setTextColor(Color.parseColor("#cccccc"));
                //自动选择自提，加载对应模式的view
                rbShopPickUp.setChecked(true);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_shop_delivery:
                // Each fragment is built only once and kept, so switching back reuses the same
                // instance together with its state.
                if (mAddressManageFragment == null) {
                    //第一次添加，初始化fragment,
                    mAddressManageFragment = AddressManageFragment.newInstance(1);
                    deliveryBundle.putSerializable("delivery", deliveryBean);
                    mAddressManageFragment.setArguments(deliveryBundle);
                }
                switchContent(mContent, mAddressManageFragment);
                break;
            case R.id.rb_shop_pick_up:
                if (mSelfPickUpFragment == null) {
                    mSelfPickUpFragment = SelfPickUpFragment.newInstance();
                    goStoreBundle.putSerializable("goStore", gostoreBean);
                    mSelfPickUpFragment.setArguments(goStoreBundle);
                }
                switchContent(mContent, mSelfPickUpFragment);
                break;
            default:
                break;
        }
    }

    private void initView() {
        rgSelectDelivery.setOnCheckedChangeListener(this);
        //送货上门
        mAddressManageFragment = AddressManageFragment.newInstance(1);
        deliveryBundle.putSerializable("delivery", deliveryBean);
        mAddressManageFragment.setArguments(deliveryBundle);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        transaction.add(R.id.framelayout_content, mAddressManageFragment);
        transaction.commitAllowingStateLoss();
        mContent = mAddressManageFragment;
        // Same condition as in controlPayModel: when neither delivery option exists, pick-up is
        // swapped in right away.
        if (deliveryBean.online == null && deliveryBean.offline == null) {
            //一进来显示线上线下自提收货的数据
            if (mSelfPickUpFragment == null) {
                mSelfPickUpFragment = SelfPickUpFragment.newInstance();
                goStoreBundle.putSerializable("goStore", gostoreBean);
                mSelfPickUpFragment.setArguments(goStoreBundle);
            }
            switchContent(mContent, mSelfPickUpFragment);
        }
    }


    protected void switchContent(Fragment from, Fragment to) {
        // Asking for the fragment already shown does nothing, so repeated radio events cause no
        // extra transactions.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = mFragmentMan.beginTransaction().setCustomAnimations(
                    R.anim.fade_in, R.anim.fade_out);
            // A fragment is added only the first time. Later swaps just show it again, so it never
            // sits in the container twice.
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.framelayout_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is sent to both fragments if they exist, including results started by the
        // other one.
        if (mAddressManageFragment != null) {
            mAddressManageFragment.onActivityResult(requestCode, resultCode, data);

        }
        if (mSelfPickUpFragment != null) {
            mSelfPickUpFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_tv_right})
    public void onClick(View view) {
        // Only the back button acts. btn_tv_right is bound to this method too but falls to the
        // default case.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
