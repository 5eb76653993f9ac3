/*
 * Lets the user choose an invoice title type and, for a company title, enter its text. Checking
 * the personal button hides the text field, and checking the company button shows it. Confirm
 * checks the company case and returns the checked button ID and the trimmed text to the caller as
 * a RESULT_OK intent. The right text button opens an explanatory dialog.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.dialog.ConfirmWithTitleDialog;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class SetInvoiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_invoice_title_type)
    RadioGroup rgInvoiceTitleType;
    @BindView(R.id.et_invoice_content)
    EditText etInvoiceContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_invoice);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        initView();
    }

    private void initView() {
        setPageTitle(R.string.txt_title_set_invoice);
        enableRightTextBtn(R.string.txt_invoice_notice);
        rgInvoiceTitleType.setOnCheckedChangeListener(this);
    }

    /**
     * Any other checked ID, including -1 when the group is cleared, leaves the field's visibility
     * unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_invoice_people:
                etInvoiceContent.setVisibility(View.GONE);
                break;

            case R.id.rb_invoice_company:
                etInvoiceContent.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_confirm, R.id.btn_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_confirm:
                // Only the company choice needs a title. Text that trims to empty, e.g. "   ",
                // gets an error and focus, and no result is returned.
                if (rgInvoiceTitleType.getCheckedRadioButtonId() == R.id.rb_invoice_company
                        && etInvoiceContent.getText().toString().trim().length() == 0) {
                    etInvoiceContent.setError("抬头不能为空");
                    etInvoiceContent.requestFocus();
                } else {
                    // The raw radio button resource ID is returned, so the caller must compare it
                    // against the same IDs. The text is trimmed, e.g. " abc " becomes "abc", and
                    // is sent even when the personal option hides the field.
                    Intent intent = new Intent();
                    intent.putExtra("com.calderen.toc.lib.base.value", rgInvoiceTitleType.getCheckedRadioButtonId());
                    intent.putExtra("com.calderen.toc.lib.base.data", etInvoiceContent.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            // Shows the notice title and rule text in a dialog; it only informs and returns no
            // result.
            case R.id.btn_tv_right:
                final ConfirmWithTitleDialog confirmDialog = new ConfirmWithTitleDialog(this, getString(R.string.txt_invoice_notice), getString(R.string.txt_invoice_notice_rule)
                );
                confirmDialog.show();
        }
    }
}
