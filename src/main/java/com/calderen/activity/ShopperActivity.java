/*
 * Lets the user bind a shopping guide by phone number and then moves on to MainActivity. The
 * number can be typed, or picked from a province/city/district tree fetched by getGuide and shown
 * in AddressChooserUtils' dialog; closing the dialog fills editText2 with the matching guide's
 * phone. A TextWatcher recolors the confirm view whenever the text is a valid number. Confirming
 * calls SelGuide, and on status 0 the returned salesman and org ids are stored in the saved
 * UserBean before MainActivity starts. The jump view skips binding and goes straight to
 * MainActivity.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sina.weibo.sdk.utils.LogUtil;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.beans.CheckBindGuide;
import com.calderen.beans.ShopperBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.AddressChooserUtils;
import com.calderen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopperActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ShopperActivity.class.getSimpleName();
    ImageView btn_back;
    TextView jump;
    Button button;
    EditText editText2;
    TextView sure;

    /**
     * Phone of the guide last picked in the chooser dialog. It stays empty until a province, city
     * and district all match by name.
     */
    String guildePhone = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopper);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        jump = (TextView) findViewById(R.id.jump);
        button = (Button) findViewById(R.id.button);
        editText2 = (EditText) findViewById(R.id.editText2);
        sure = (TextView) findViewById(R.id.sure);


        ViewUtil.scaleContentView(this, R.id.shoper);
        // Runs after the findViewById calls above because it attaches listeners to those fields.
        initView();
    }

    private void initView() {
        // The back button is hidden. The on-screen ways forward are binding a guide or the jump
        // view.
        btn_back.setVisibility(View.GONE);
        jump.setOnClickListener(this);
        button.setOnClickListener(this);
        sure.setOnClickListener(this);
        // The watcher fires on every edit, including the setText done by the chooser dialog, so
        // the confirm view's look always tracks the current text.
        editText2.addTextChangedListener(textWatch);

        setPageTitle("绑定导购");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                initData();
                break;
            case R.id.sure:
                // matches() tests the whole string against a 1 followed by exactly ten digits.
                // Eleven digits starting with 1 pass; "1234" or a number with a space fails and
                // only shows a toast, with no request sent.
                if (editText2.getText().toString().matches("1[0-9]{10}")) {
                    checkBindGuide();
                } else {
                    ToastUtil.showShortToast(this, "请绑定导购");
                }
                break;
            case R.id.jump:
                Intent intent = new Intent(ShopperActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void checkBindGuide() {
        // The text is read again here; onClick has already checked its format.
        String shuruPhone = editText2.getText().toString();
        //请求网络
        APIRequest.SelGuide(shuruPhone, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                LogUtil.e(TAG, "导购数据:" + json);
                Gson gson = new Gson();
                CheckBindGuide checkBindGuide = gson.fromJson(json, CheckBindGuide.class);
                int status = checkBindGuide.getStatus();
                // Status 0 is the only success case. Any other status shows the failure toast and
                // leaves the stored user untouched.
                switch (status) {
                    case 0:
                        // Concatenating with "" turns each id into the String form handed to
                        // UserBean.
                        String salesmanId = checkBindGuide.getBody().getSalesmanId() + "";
                        String orgId = checkBindGuide.getBody().getOrgId() + "";
                        // The user is read from the application-wide store, changed and written
                        // back, so later screens see the bound salesman and org.
                        UserBean userBean = UserUtils.getUserBean(XFQ2CAppApplication.getInstance());
                        userBean.setSalesmanId(salesmanId);
                        userBean.setOrgId(orgId);
                        UserUtils.setUserBean(ShopperActivity.this, userBean);
                        // loginSuccess starts MainActivity and finishes this activity. The toast
                        // after it still uses this activity as its context.
                        loginSuccess();
                        ToastUtil.showShortToast(ShopperActivity.this, "绑定成功！");
                        break;
                    default:
                        ToastUtil.showShortToast(ShopperActivity.this, "绑定失败");
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                // Network failure shows a generic hint and stores nothing.
                ToastUtil.showShortToast(ShopperActivity.this, R.string.error_new_hint);
            }
        });

    }

    /**
     * 请求数据
     */
    private void initData() {
        //请求网络
        APIRequest.getGuide(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                LogUtil.e(TAG, "导购数据:" + json);
                // The raw response goes straight to bindShopper, which builds the chooser's data
                // from it.
                bindShopper(json);
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                ToastUtil.showShortToast(ShopperActivity.this, R.string.error_new_hint);
            }
        });
    }

    private void bindShopper(String Json) {
        Gson gson3 = new Gson();
        ShopperBean testBean = gson3.fromJson(Json, ShopperBean.class);
        // The province names keep the server's order. citis maps each province name to its city
        // names, and districts maps each city name to its district names.
        ArrayList<String> provinces = new ArrayList();
        Map<String, ArrayList<String>> citis = new HashMap<>();
        Map<String, ArrayList<String>> districts = new HashMap<>();
        ShopperBean.BodyBean body = testBean.getBody();
        final List<ShopperBean.BodyBean.DataBean> data = body.getData();

        // Example: data [P1 with C1 holding D1 and D2] gives provinces [P1], citis {P1: [C1]} and
        // districts {C1: [D1, D2]}. districts is keyed by city name alone, so two same-named
        // cities in different provinces share one entry and the later list wins.
        for (int i = 0; i < data.size(); i++) {
            ShopperBean.BodyBean.DataBean dataBean = data.get(i);
            String province = dataBean.getRelatedName();
            provinces.add(province);
            List<ShopperBean.BodyBean.DataBean.ItemsBeanX> items = dataBean.getItems();
            ArrayList<String> chengshi = new ArrayList<>();
            for (int j = 0; j < items.size(); j++) {
                ShopperBean.BodyBean.DataBean.ItemsBeanX x = items.get(j);
                ShopperBean.BodyBean.DataBean.ItemsBeanX city = items.get(j);
                String cityName = city.getRelatedName();
                chengshi.add(cityName);
                ArrayList<String> qu = new ArrayList<>();
                List<ShopperBean.BodyBean.DataBean.ItemsBeanX.ItemsBean> qus = city.getItems();
                for (int k = 0; k < qus.size(); k++) {
                    ShopperBean.BodyBean.DataBean.ItemsBeanX.ItemsBean qu1 = qus.get(k);
                    qu.add(qu1.getRelatedName());
                }
                districts.put(cityName, qu);
            }
            citis.put(province, chengshi);
        }
        final AddressChooserUtils instance = AddressChooserUtils.getInstance(this);
        // setData comes before showAddressChooserDialog so the dialog opens with the lists just
        // built.
        instance.setData(provinces, citis, districts);
        instance.showAddressChooserDialog(ShopperActivity.this);
        instance.setOnAddressDialogDismissListener(new AddressChooserUtils.OnAddressDialogDismissListener() {
            @Override
            public void onDissmiss(String p, String c, String d) {
                // On dismiss the original DataBean tree is walked rather than the maps, because
                // only that tree holds the guide phone. Names are compared at each level. If
                // nothing matches, the field is left unchanged; if several districts match, the
                // last one's phone stays.
                for (int i = 0; i < data.size(); i++) {
                    ShopperBean.BodyBean.DataBean dataBean = data.get(i);
                    if (TextUtils.equals(dataBean.getRelatedName(), p)) {
                        List<ShopperBean.BodyBean.DataBean.ItemsBeanX> items = dataBean.getItems();
                        for (int j = 0; j < items.size(); j++) {
                            ShopperBean.BodyBean.DataBean.ItemsBeanX itemsBean = items.get(j);
                            if (TextUtils.equals(itemsBean.getRelatedName(), c)) {
                                List<ShopperBean.BodyBean.DataBean.ItemsBeanX.ItemsBean> item = itemsBean.getItems();
                                for (int k = 0; k < item.size(); k++) {
                                    ShopperBean.BodyBean.DataBean.ItemsBeanX.ItemsBean itemsBean1 = item.get(k);
                                    if (TextUtils.equals(itemsBean1.getRelatedName(), d)) {
                                        guildePhone = itemsBean1.getGuildePhone();
                                        // setText triggers textWatch, so the confirm view is
                                        // recolored for the picked phone. The selection call then
                                        // puts the cursor at the end.
                                        editText2.setText(guildePhone);
                                        Editable etext = editText2.getText();
                                        Selection.setSelection(etext, etext.length());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private TextWatcher textWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the same pattern as the confirm check in onClick, so the bt3 drawable shows
            // exactly when confirming would send a request.
            if (s.toString().matches("1[0-9]{10}")) {
                sure.setBackgroundResource(R.drawable.login_getcode_bt3);
            } else {
                sure.setBackgroundResource(R.drawable.login_getcode_bt);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Shared by the successful binding path. It matches the jump case, which also opens
     * MainActivity and closes this screen.
     */
    private void loginSuccess() {
        Intent intent = new Intent(ShopperActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
