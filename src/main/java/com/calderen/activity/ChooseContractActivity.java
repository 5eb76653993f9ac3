/*
 * Offers every contract found in the passed PromotionBeans list as a radio button, shows the
 * checked contract's description, and returns the chosen contract with a validated phone number.
 * onCreate reads the list from the extras, iniView builds the group and checks the first option,
 * onCheckedChanged keeps the description in sync, and confirm sets the result and closes.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.beans.ContractsBeans;
import com.calderen.beans.PromotionBeans;
import com.calderen.toc.lib.base.utils.Validator;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.ArrayList;

public class ChooseContractActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_contract_list)
    RadioGroup rgContractList;
    @BindView(R.id.tv_contract_desc)
    TextView tvContractDesc;
    @BindView(R.id.et_contract_phone)
    EditText etContractPhone;
    /**
     * Must be non-null and each item's contracts list non-null, or the loops in iniView throw.
     */
    private ArrayList<PromotionBeans> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_contract);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        //Intent data是打开该act的的intent
        mData = (ArrayList<PromotionBeans>) getIntent().getExtras().getSerializable("com.calderen.toc.lib.base.data");
        iniView();
    }

    private void iniView() {
        setPageTitle(R.string.txt_title_choose_contract);
        // The listener is registered before the buttons are added and checked, so checking the
        // first one fires onCheckedChanged and fills the description.
        rgContractList.setOnCheckedChangeListener(this);
        for (PromotionBeans item : mData) {//遍历传入的合约信息
            for (ContractsBeans contractsBeans : item.contracts) {
                RadioButton radioButton = (RadioButton) View.inflate(this, R.layout.view_contract_item, null);
                ViewUtil.scaleView(radioButton);
                radioButton.setText(contractsBeans.contractName);
                // The tag carries the ContractsBeans that confirm returns and that
                // onCheckedChanged reads.
                radioButton.setTag(contractsBeans);
                rgContractList.addView(radioButton);//添加合约选项
            }
        }
        // With no contracts nothing is checked and the description is left as it is.
        if (rgContractList.getChildCount() > 0) {
            ((RadioButton) rgContractList.getChildAt(0)).setChecked(true);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm://选择完合约后返回
                String phone = etContractPhone.getText().toString();
                // The phone is validated before a contract is read; on failure the page stays open
                // with an inline error.
                if (!Validator.isMobile(phone)) {
                    etContractPhone.setError("手机号格式不正确");
                    etContractPhone.requestFocus();
                    return;
                }

                // 没有选中任何合约时按无合约处理
                View checkedView = rgContractList.findViewById(rgContractList.getCheckedRadioButtonId());
                Object obj = checkedView == null ? null : checkedView.getTag();

                Intent intent = new Intent();
                if (obj == null) {
                    // Without a contract the result carries no data, so the phone is not returned
                    // either.
                    setResult(RESULT_OK);
                } else {
                    intent.putExtra("com.calderen.toc.lib.base.phone", phone);
                    intent.putExtra("com.calderen.toc.lib.base.data", (ContractsBeans) obj);//将选中合约保存入intent
                    setResult(RESULT_OK, intent);//返回结果
                }
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A null tag shows the "none" text, while a tag of any other type leaves the description
        // unchanged.
        if (rgContractList.findViewById(checkedId).getTag() != null) {
            Object obj = rgContractList.findViewById(checkedId).getTag();
            if (obj instanceof ContractsBeans) {
                ContractsBeans contractsBeans = ((ContractsBeans) obj);
                tvContractDesc.setText(contractsBeans.contractDesc);
            }
        } else {
            tvContractDesc.setText(R.string.txt_none);
        }

    }


}
