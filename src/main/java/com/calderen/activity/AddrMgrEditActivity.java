/*
 * Creates or edits one delivery address and sends it to the server through
 * APIRequest.saveDeliverAddr. onCreate picks the mode and fills the form from mAddr. The area
 * picker writes region parts into mAddr, and the contact picker fills the name and phone fields.
 * save validates the form, copies it into mAddr and submits with operType, while delete submits
 * the same mAddr with TYPE_DELETE. Both submissions end in SaveCallback, which finishes with
 * RESULT_OK only when the server status is 0.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.calderen.android.app.R;
import com.calderen.beans.CustomerDeliverAddr;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.ToastUtil;
import com.calderen.view.AddressPickerView;
import com.trioly.utils.StringUtils;

/**
 * 收货地址新增/编辑。operType 为 2 时编辑传入的地址（JSON，键为 CustomerDeliverAddr），否则新增。
 */
public class AddrMgrEditActivity extends BaseActivity {

    /** tob.editCustomerDeliverAddr 的 type */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_EDIT = 2;
    private static final int TYPE_DELETE = 3;

    /**
     * Request code checked in onActivityResult so that results for any other request are ignored.
     */
    private static final int REQUEST_CONTACT = 1;

    @BindView(R.id.tv_address_customer)
    EditText mEditTextreceiveMan;
    @BindView(R.id.et_address_phone)
    EditText mEditTextPhone;
    @BindView(R.id.tv_address_area)
    TextView mTextViewArea;
    @BindView(R.id.et_address_detail)
    EditText mEditTextDetailAddr;
    @BindView(R.id.btn_tv_right)
    TextView bntv;
    @BindView(R.id.tv_address_delete)
    TextView tvDetele;

    /**
     * After onCreate this is only TYPE_ADD or TYPE_EDIT, and save passes it straight through as
     * the request type.
     */
    private int operType;
    /**
     * Never null after onCreate; the picker fills the region parts, and save fills name, phone and
     * detail before each submit.
     */
    private CustomerDeliverAddr mAddr;
    /**
     * Built on the first chooseArea call and reused, so later opens keep the same listener.
     */
    private AddressPickerView picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addr_mgr_edit);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        operType = getIntent().getIntExtra("operType", TYPE_ADD);
        String json = getIntent().getStringExtra(CustomerDeliverAddr.class.getSimpleName());
        // Any other operType, a missing extra or a null parse result falls through to add mode
        // below, with a fresh empty address and the delete entry hidden.
        if (operType == TYPE_EDIT && json != null) {
            mAddr = JsonUtil.fromJson(json, CustomerDeliverAddr.class);
        }
        if (mAddr == null) {
            operType = TYPE_ADD;
            mAddr = new CustomerDeliverAddr();
            setPageTitle(R.string.txt_title_address_add);
            tvDetele.setVisibility(View.GONE);
        } else {
            setPageTitle(R.string.txt_title_address_edit);
            mEditTextreceiveMan.setText(mAddr.getName());
            mEditTextPhone.setText(mAddr.getPhoneNo());
            mTextViewArea.setText(areaText(mAddr.getProvince(), mAddr.getCity(), mAddr.getCounty()));
            mEditTextDetailAddr.setText(mAddr.getAddress());
            tvDetele.setVisibility(View.VISIBLE);
        }
        enableRightTextBtn(R.string.txt_address_save);
    }

    /**
     * Back closes without saving; the right text button, labelled as save in onCreate, runs the
     * validated save.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_tv_right:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * 省、市、区选择
     */
    public void chooseArea(View view) {
        // Hides the keyboard so it does not cover the picker.
        APPUtil.closeSoftInput(this);
        if (picker == null) {
            picker = new AddressPickerView("所在地区", this, null);
            picker.setCyclic(false);
            picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The picker text is split on single spaces into province, city and county,
                    // and missing parts become null; for example "P C" gives county null. An empty
                    // text gives one blank part, which save rejects as a missing area.
                    String[] temp = picker.getText(options1, option2, options3).split(" ");
                    mAddr.setProvince(temp.length >= 1 ? temp[0] : null);
                    mAddr.setCity(temp.length >= 2 ? temp[1] : null);
                    mAddr.setCounty(temp.length >= 3 ? temp[2] : null);
                    mTextViewArea.setText(areaText(mAddr.getProvince(), mAddr.getCity(), mAddr.getCounty()));
                }
            });
        }
        picker.show();
    }

    /**
     * 从通讯录选收货人
     */
    public void readContact(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CONTACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CONTACT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        // Only the display name and number are requested, in that order, so the reads below use
        // indexes 0 and 1.
        Cursor cursor = uri == null ? null : getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                mEditTextreceiveMan.setText(cursor.getString(0));
                String number = cursor.getString(1);
                // Keeps digits only, so "138-0013 8000" becomes "13800138000".
                mEditTextPhone.setText(number == null ? null : number.replaceAll("[^0-9]", ""));
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
            cursor.close();
        }
    }

    /**
     * 删除当前地址
     */
    public void delete(View view) {
        // Sends mAddr as it stands, without validating the form, and reuses the save callback.
        APIRequest.saveDeliverAddr(TYPE_DELETE, mAddr, new SaveCallback());
    }

    private void save() {
        String name = mEditTextreceiveMan.getText().toString().trim();
        String phone = mEditTextPhone.getText().toString().trim();
        String detail = mEditTextDetailAddr.getText().toString().trim();
        // Checks run in this order and stop at the first blank field with a toast. Only the
        // province is required from the picked area.
        if (StringUtils.isBlank(name)) {
            ToastUtil.show500Toast(this, "请填写收货人");
            return;
        }
        if (StringUtils.isBlank(phone)) {
            ToastUtil.show500Toast(this, "请填写手机号码");
            return;
        }
        if (StringUtils.isBlank(mAddr.getProvince())) {
            ToastUtil.show500Toast(this, "请选择所在地区");
            return;
        }
        if (StringUtils.isBlank(detail)) {
            ToastUtil.show500Toast(this, "请填写详细地址");
            return;
        }
        // These fields are written only after every check passes, so a rejected save leaves name,
        // phone and address in mAddr unchanged.
        mAddr.setName(name);
        mAddr.setPhoneNo(phone);
        mAddr.setAddress(detail);
        APIRequest.saveDeliverAddr(operType, mAddr, new SaveCallback());
    }

    /**
     * Joins the non-blank parts with single spaces; for example ("P", null, "D") gives "P D", and
     * all blank parts give an empty string.
     */
    private static String areaText(String province, String city, String county) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{province, city, county}) {
            if (StringUtils.isNotBlank(s)) {
                sb.append(sb.length() > 0 ? " " : "").append(s);
            }
        }
        return sb.toString();
    }

    /**
     * 保存或删除成功后带 RESULT_OK 返回，列表页据此重新加载
     */
    private class SaveCallback implements ApiRequestCallback {
        @Override
        public void callbackSuccess(String response) {
            // Any non-zero status goes to HandlerError with the server message, and the screen
            // stays open for another try.
            BasicResult result = JsonUtil.fromJson(response, BasicResult.class);
            if (result.getStatus() == 0) {
                ToastUtil.show500Toast(AddrMgrEditActivity.this, result.getMessage());
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                HandlerError.handleErrCode(AddrMgrEditActivity.this, result.getStatus(), result.getMessage());
            }
        }

        @Override
        public void callbackFail(VolleyError error) {
            // A network or HTTP failure leaves the form as it is.
            HandlerError.handleVolleyErrCode(error);
        }
    }
}
