/*
 * Shows the signed-in user's profile and lets them change it. onCreate binds views, loads the
 * stored user bean and fills the phone, nickname, sex, birthday and avatar fields. Taps go through
 * goTo, which either opens the image picker for a cropped avatar or navigates by scheme URL to
 * editor screens. The nickname, birthday and sex editors return results in onActivityResult, which
 * copies each value into both the view and mUserBean. A finished crop arrives at
 * onImageCropComplete, which uploads the bitmap, then updateHeaderImg saves the returned URL on
 * the user record and reloads the avatar.
 */
package com.calderen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.ui.activity.ImagesGridActivity;
import com.trioly.utils.GsonUtils;
import com.trioly.utils.StringUtils;
import com.calderen.android.app.R;
import com.calderen.common.AppCommon;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.Formatter;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：我的设置，修改用户信息界面
 */
public class UserSettingActivity extends BaseActivity implements AndroidImagePicker.OnImageCropCompleteListener{

	@BindView(R.id.layout_root)
	LinearLayout layout;
	@BindView(R.id.nickName)
	TextView nickName;
	@BindView(R.id.userName)
	TextView userName;
	@BindView(R.id.sex)
	TextView sex;
	@BindView(R.id.birthday)
	TextView birthday;
	@BindView(R.id.userPic)
	CircleImageView userPic;

	/**
	 * Sex codes stored on the user bean; init maps them to display strings and onActivityResult
	 * maps the returned text back to them.
	 */
	public static int MAN=1;
	public static int WOMAN=2;


	/**
	 * Loaded once in onCreate and then edited in place; updateHeaderImg sends this whole object to
	 * the server, so nickname, birthday or sex changes made on this screen are sent along with the
	 * avatar change.
	 */
	UserBean mUserBean;
	private int REQ_IMAGE = 10001;
	private int REQ_IMAGE_CROP = 1;
	/**
	 * Shared by the nickname, birthday and sex editors; onActivityResult tells them apart by
	 * result code (100, 101, 102), not by request code.
	 */
	final int REQUEST_CODE = 1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setting);
		ButterKnife.bind(this);
		ViewUtil.scaleContentView((LinearLayout)findViewById(R.id.layout_root));
		mUserBean= UserUtils.getUserBean(this);
		init();
		// The picker is a shared singleton, so this activity registers itself for crop results
		// here and onDestroy removes it again.
		AndroidImagePicker.getInstance().addOnImageCropCompleteListener(this);
	}

	void init(){
		if (mUserBean != null){
			userName.setText(mUserBean.getPhoneNo());
			nickName.setText(mUserBean.getNickName());

			// Boxed value: null leaves the field as laid out, MAN (1) shows the man string, and
			// any other value, e.g. 2 or 0, shows the women string.
			Integer sex = mUserBean.getSex();
			if (sex !=null){
				if (sex == MAN){
					this.sex.setText(R.string.man);
				}else{
					this.sex.setText(R.string.women);
				}
			}
			String sBirthday= mUserBean.getBirthday();
			// Blank birthdays are skipped, so Formatter.birthdayFormat only ever receives
			// non-blank text.
			if (StringUtils.isNotBlank(sBirthday)) {
				sBirthday = Formatter.birthdayFormat(sBirthday);
				this.birthday.setText(sBirthday);
			}
			String strUrl = mUserBean.getHeadimgUrl();
			if(StringUtils.isNotBlank(strUrl)){
				Glide.with(UserSettingActivity.this).load(strUrl).centerCrop().dontAnimate().into(userPic);
			}
		}
	}

	@OnClick(R.id.goBack)
	void goBack(View v){
		this.finish();
	}
	@OnClick({R.id.setNickName, R.id.setBirthday, R.id.addrMgr, R.id.setSex, R.id.resetPwd, R.id.doLogout, R.id.llyt_user_head})
	void goTo(View v){
		Bundle b = new Bundle();
		switch (v.getId()){
			case R.id.llyt_user_head:

				// The picker settings live on the singleton, so they are set before every launch;
				// the "isCrop" extra asks the grid screen to crop the chosen image.
				AndroidImagePicker.getInstance().setSelectMode(0);
				AndroidImagePicker.getInstance().setShouldShowCamera(true);
				Intent intent = new Intent();
				intent.putExtra("isCrop", true);
				intent.setClass(this, ImagesGridActivity.class);
				// The cropped image is handled by onImageCropComplete, not by onActivityResult,
				// which only reacts to result codes 100 to 102.
				startActivityForResult(intent, REQ_IMAGE_CROP);

				break;
			case R.id.setNickName:
				b.putString("INTENT_EXTRA_TITLE", "设置昵称");
				// Passes the nickname currently shown so the editor can start from it.
				b.putString("value",nickName.getText().toString());
				goToForResult("xfq2c://user/setNickName",b,REQUEST_CODE);
				break;
			case R.id.setBirthday:
				b.putString("INTENT_EXTRA_TITLE", "设置生日");
				goToForResult("xfq2c://user/setBirthday",b, REQUEST_CODE);
				break;
			case R.id.setSex:
				b.putString("INTENT_EXTRA_TITLE", "设置性别");
				goToForResult("xfq2c://user/setSex", b,REQUEST_CODE);
				break;
			case R.id.addrMgr:
				b.putString("INTENT_EXTRA_TITLE", "收货地址管理");
				b.putString("different", "differentVisible");
				goTo("xfq2c://user/addrMgr",b);
			break;
			case R.id.resetPwd:
				goTo("xfq2c://passReset",b);
				break;
			case R.id.doLogout:
				AppCommon.logOut();
				break;
			case R.id.myCards:
				goTo("xfq2c://card/center",b);
				break;
		}
	}

	/**
	 * Both helpers hand the scheme URL and bundle to SchemeManager, which resolves the target
	 * screen; goToForResult also forwards the request code.
	 */
	private void goTo(String url,Bundle b){
		SchemeManager.getInstance().naviActivity(this,url,b);
	}

	private void goToForResult(String url,Bundle b, int requestQuest){
		SchemeManager.getInstance().naviActivityForResult(this,url,b,requestQuest);
	}


	/**
	 * The URL is set on mUserBean before the request, so the local bean holds the new URL even if
	 * the update fails.
	 */
	private void updateHeaderImg(final String url){
		mUserBean.setHeadimgUrl(url);
		APIRequest.updateUser(mUserBean, new ApiRequestCallback() {
			@Override
			public void callbackSuccess(String json) {
				BasicResult data = GsonUtils.getGson().fromJson(json, BasicResult.class);
				// Status 0 counts as success; any other status is passed to HandlerError with the
				// upload-failed message.
				switch (data.getStatus()){
					case 0:
						// The response can arrive after the user has left the screen, so the
						// avatar is only reloaded while the activity is not finishing.
						if (!isFinishing()) {
							Glide.with(UserSettingActivity.this).load(url).centerCrop().dontAnimate().into(userPic);
						}
						//重新获取最新用户信息
						APIRequest.getCUserByToken();
						break;
					default:
						HandlerError.handleErrCode(UserSettingActivity.this,data.getStatus(),"上传头像失败!");
						break;
				}
			}
			@Override
			public void callbackFail(VolleyError volleyError) {
				HandlerError.handleVolleyErrCode(volleyError);
			}
		});
	}

	/**
	 * First step of the avatar chain: the bitmap is uploaded under a name built from its
	 * generation id (id 42 gives "42.jpg"). On status 0 the response body is the stored image URL,
	 * which updateHeaderImg then saves on the user.
	 */
	@Override
	public void onImageCropComplete(Bitmap bmp, float ratio) {
//		将得到的bitmap对象转化为文件，上传服务器，得到URL，后台更新用户对象
		APIRequest.uploadImageFileResize(bmp, bmp.getGenerationId() + ".jpg", new ApiRequestCallback() {
			@Override
			public void callbackSuccess(String json) {
				// The TypeToken keeps the String type argument, so getBody returns the URL as a
				// String.
				BasicResult<String> data = (BasicResult<String>) JsonUtil.fromJson(json, new TypeToken<BasicResult<String>>() {
				}.getType());
				switch (data.getStatus()){
					case 0:
						updateHeaderImg(data.getBody());
						break;
					default:
						HandlerError.handleErrCode(UserSettingActivity.this,data.getStatus(),"上传头像失败!");
						break;
				}
			}

			@Override
			public void callbackFail(VolleyError volleyError) {
				HandlerError.handleVolleyErrCode(volleyError);
			}
		});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled; the result code decides which field the returned value
		// updates.
		if(requestCode == 1){
			if(resultCode == 100){
				String returnNikeName = data.getStringExtra("nickname");
				nickName.setText(returnNikeName);
				mUserBean.setNickName(returnNikeName);
			}else if(resultCode == 101){
				String returnBrith = data.getStringExtra("brith");
				birthday.setText(returnBrith);
				mUserBean.setBirthday(returnBrith);
			}else if(resultCode == 102){
				String returnSex = data.getStringExtra("sex");
				sex.setText(returnSex);
				// Only the exact text "男" maps to MAN; any other returned text, including null,
				// becomes WOMAN.
				mUserBean.setSex("男".equals(returnSex) ? MAN : WOMAN);
			}
		}
		// Called for every result, so BaseActivity's handling still runs.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, matching the registration in onCreate.
		AndroidImagePicker.getInstance().removeOnImageCropCompleteListener(this);
		super.onDestroy();
	}
}
