/*
 * Runs a chat screen that talks to a chat service over AIDL, shows stored and live messages in a
 * RecyclerView, and sends text, image, voice, location and product messages. onCreate resolves the
 * peer id, and getToIdAndData starts and binds the service on a worker thread, rebuilds the
 * message list and adapter, loads history from the local database and, when the group flag is 0,
 * fetches the guide's details. Every send follows one path: generateItem builds the item and marks
 * its msgid pending, the caller sets the type fields, sendMsg hands the JSON to the service and
 * starts a watchdog, and the item is then appended to datas and written to the database.
 * Acknowledgments and incoming messages come back through the callback stub into receive, which
 * clears the msgid from the shared mMsgIdSet and either updates a row's status or appends the
 * message. A msgid still in that set when the watchdog fires is marked failed.
 */
package com.calderen.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.ui.activity.ImagesGridActivity;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.adapter.ChatMessageAdapter;
import com.calderen.android.app.IChatCallbackInterface;
import com.calderen.android.app.IChatInterface;
import com.calderen.android.app.R;
import com.calderen.beans.OperInfo;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.beans.ShareInfoBeans;
import com.calderen.beans.ShareToChat;
import com.calderen.common.AppCommon;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.db.beans.ChatListDB;
import com.calderen.db.utils.ChatListDBUtils;
import com.calderen.db.utils.VoiceDownloadUtils;
import com.calderen.dialog.SendProdDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.lib.bean.PoisBean;
import com.calderen.lib.chat.service.ChatService;
import com.calderen.lib.listener.VoicePlayClickListener;
import com.calderen.lib.ui.RecordButton;
import com.calderen.lib.ui.faceview.ui.FaceView;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.PermissionRequest;
import com.calderen.toc.lib.base.utils.StorageUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.APPUtil;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SharePrefUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 聊天
public class ChatActivity extends BaseActivity implements View.OnTouchListener, RecordButton.OnFinishRecordListener, ChatMessageAdapter.ResendMsgCallback, View.OnClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, SendProdDialog.OnClickListener {
	private static final String TAG = ChatActivity.class.getSimpleName();
	/**
	 * ButterKnife.bind in onCreate fills these views, so none of them may be touched before that
	 * call.
	 */
	@BindView(R.id.btn_post_send)
	Button mButtonSend;
	@BindView(R.id.btn_voice)
	RecordButton mButtonVoice;
	@BindView(R.id.content)
	RecyclerView mListViewChatContent;
	@BindView(R.id.et_content)
	EditText mEditTextContent;
	@BindView(R.id.emoji_layout_reply)
	FaceView mFaceView;
	@BindView(R.id.btn_back)
	TextView btn_back;
	@BindView(R.id.iv_guide_face)
	CircleImageView ivGuideFace;
	@BindView(R.id.tv_guide_name)
	TextView tvGuideName;
	@BindView(R.id.tv_guide_online_state)
	TextView tvGuideOnlineState;
	@BindView(R.id.tv_guide_location)
	TextView tvGuideLocation;
	@BindView(R.id.tv_guide_telephone)
	TextView tvGuideTelephone;
	@BindView(R.id.tv_guide_change)
	TextView tvGuideChange;
	@BindView(R.id.fmlyt_title_content)
	FrameLayout fmlytTitleContent;
	private ChatMessageAdapter mChatMessageAdapter;
	/**
	 * The same list instance is handed to the adapter, so every add or set here must be followed
	 * by a notify call. getToIdAndData replaces both the list and the adapter each time it runs.
	 */
	private List<ChatHistoryDB> datas;
	/**
	 * The peer id is first taken from the user's salesman id. getToIdAndData replaces it with the
	 * intent URI's "id" query parameter when one is present.
	 */
	private String toId;
	private String toName;
	private String toUserFace;
	/**
	 * This flag comes from an intent extra that defaults to 0. Values 1 and 2 make sendMsg add the
	 * org id, values other than 0 and 3 switch to group history and group fields, and only 0
	 * requests guide info.
	 */
	private int mIsGroup;
	/**
	 * This is the outgoing message under construction. generateItem replaces it on every send, and
	 * the upload callbacks in sendImage and sendVoice fill it in as well.
	 */
	ChatHistoryDB mChatHistoryItem;
	private InputMethodManager mInputMethodManager;
	private UserBean mUserBean;
	/**
	 * This stays null until onServiceConnected runs and becomes null again on disconnect. sendMsg
	 * and checkSendStatus both check it.
	 */
	private IChatInterface iChatInterface;
	
	private static final String SEND_STATUS = "SEND_STATUS";
	/**
	 * The watchdog waits 5 000 ms for an acknowledgment before it marks a message failed.
	 */
	private static final long CHECK_MSG_SEND_STATUS_TIME = 5 * 1000;
	/**
	 * Holds msgids that have been sent but not yet acknowledged. It is synchronized because
	 * receive can run on a binder thread while sends and the watchdog run elsewhere.
	 */
	private Set<String> mMsgIdSet = Collections.synchronizedSet(new HashSet<String>());
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		ButterKnife.bind(this);
		// Restores the camera output path stored by onSaveInstanceState, so a 4002 result still
		// finds its file after the activity is recreated.
		if (savedInstanceState != null) {
			String path = savedInstanceState.getString("com.calderen.toc.lib.base.data");
			if (path != null) {
				photoUri = Uri.fromFile(new File(path));
			}
		}
		ViewUtil.scaleContentView(this, R.id.layout_root);
		// Voice messages need the microphone, so audio permission is requested up front on Android
		// M and later.
		if (APPUtil.isAndroidM()) {
			PermissionRequest.requestAudioPermission(this);
		}
		mChatService = new Intent(this, ChatService.class);
		toId = UserUtils.getUserBean(this).getSalesmanId();
		// Without a salesman id there is no one to chat with, so the screen requests the user's
		// data and closes. The remaining setup runs only in the else branch.
		if (StringUtils.isEmpty(toId)) {
			APIRequest.getCUserByToken();
			finish();
		} else {
			getToIdAndData(getIntent());
			mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			mIsGroup = getIntent().getIntExtra("com.calderen.android.app.isGroup", 0);
			toName = getIntent().getStringExtra("toname");
			toUserFace = getIntent().getStringExtra("userface");
		}
	}
	
	/**
	 * Builds the screen for one intent and is also called from onNewIntent. Each call starts
	 * another service binding thread, creates an empty list and adapter, loads any product extra,
	 * and runs initView, which loads the history.
	 */
	private void getToIdAndData(Intent intent) {
		mUserBean = UserUtils.getUserBean(this);
		if (intent.getData() != null && intent.getData().getQueryParameter("id") != null) {
			toId = intent.getData().getQueryParameter("id");
		} else {
			toId = UserUtils.getUserBean(this).getSalesmanId();
		}
		// Binding is asynchronous, so until onServiceConnected runs iChatInterface is null. A send
		// made before then fails at once through checkSendStatus.
		startChatService();
		datas = new ArrayList<>();
		mChatMessageAdapter = new ChatMessageAdapter(this, datas, toUserFace, UserUtils.getUserBean(this).getHeadimgUrl());
		mChatMessageAdapter.setResendMsgImpls(this);
		
		if (intent.getExtras() != null) {
			mProdDetailBeans = (ProdDetailBeans) intent.getExtras().getSerializable("com.calderen.toc.lib.base.value");
			getShareGoods();
			// The product dialog is shown 500 ms later and anchored on the list. Its confirm
			// action calls sendProd, which needs mShareToChat from getShareGoods, so if that reply
			// has not arrived the confirm sends nothing.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (null != mProdDetailBeans) {
						SendProdDialog sendProdDialog = new SendProdDialog(mActivity, mListViewChatContent, mProdDetailBeans);
						sendProdDialog.setOnClickListener(ChatActivity.this);
						sendProdDialog.update();
					}
				}
			}, 500);
		}
		initView();
		if (mIsGroup == 0) {
			requestUserInfoByOpenId();
		} else if (mIsGroup == 3) {
		} else if (mIsGroup == 2) {
		}
	}
	
	private Intent mChatService;
	/**
	 * This is volatile because the worker thread in startChatService writes it while onDestroy
	 * reads it on the main thread.
	 */
	private volatile boolean mChatServiceBound;
	
	private void startChatService() {
		// startService keeps the service alive after unbind. bindService then delivers the binder
		// to mChatServiceConnection.
		new Thread() {
			@Override
			public void run() {
				super.run();
				CalderenLog.d(TAG, "startChatService  START");
				startService(mChatService);
				mChatServiceBound = bindService(mChatService, mChatServiceConnection, Context.BIND_AUTO_CREATE);
				CalderenLog.d(TAG, "startChatService  END");
			}
		}.start();
	}
	
	private ServiceConnection mChatServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			CalderenLog.d(TAG, "onServiceConnected");
			// The order matters: login info is sent first, then the online-state query (answered
			// through operOnlineStateCallback), then the callback is registered. An exception in
			// any step skips the steps after it.
			iChatInterface = IChatInterface.Stub.asInterface(service);
			try {
				iChatInterface.setLoginInfo(AppCommon.getChatLoginInfo());
				iChatInterface.checkOperOnlineState(mUserBean.getSalesmanId());
				iChatInterface.setChatCallack(iChatCallbackInterface);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			// With a null interface, sendMsg sends nothing and checkSendStatus uses a zero delay,
			// so new sends show as failed at once.
			iChatInterface = null;
		}
	};
	
	/**
	 * These callbacks can run off the main thread, which is why receive and setOperOnlineState
	 * post their UI work with runOnUiThread.
	 */
	IChatCallbackInterface.Stub iChatCallbackInterface = new IChatCallbackInterface.Stub() {
		@Override
		public void connectSucc() throws RemoteException {
		}
		
		@Override
		public void receiveMsg(String msg) throws RemoteException {
			// Both new incoming messages and delivery acknowledgments arrive here and are told
			// apart inside receive by their type field.
			receive(msg);
		}
		
		/**
		 * 消息发送成功的回调，交由 receive 更新消息的发送状态
		 */
		@Override
		public void messageSendSucc(String json) throws RemoteException {
			CalderenLog.d(TAG, json);
			receive(json);
		}
		
		@Override
		public void operOnlineStateCallback(String json) throws RemoteException {
			CalderenLog.d(TAG, "operOnlineStateCallback : " + json);
			setOperOnlineState(json);
		}
	};
	
	/**
	 * The reply is parsed as a ChatHistoryDB and only its msg field is used. A msg of "0" shows
	 * the grey offline badge, and any other value shows the red online badge.
	 */
	private void setOperOnlineState(String json) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChatHistoryDB chatHistoryDB = GsonUtils.getGson().fromJson(json, ChatHistoryDB.class);
				if (chatHistoryDB.getMsg().equals("0")) {
					tvGuideOnlineState.setText("离线");
					tvGuideOnlineState.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_rectangle));
					tvGuideOnlineState.setTextColor(getResources().getColor(R.color.default_gray_desc_666666));
				} else {
					tvGuideOnlineState.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_red_rectangle));
					tvGuideOnlineState.setTextColor(getResources().getColor(R.color.default_red_ff3c2f));
					tvGuideOnlineState.setText("在线");
				}
			}
		});
	}
	
	ProdDetailBeans mProdDetailBeans;
	ShareToChat mShareToChat;
	
	/**
	 * Asks the server for the guide's details. A status of 0 with a non-empty body uses only the
	 * first entry to fill the header, cache the entry in preferences and update the contact row in
	 * the chat list table. Any other status goes to HandlerError.
	 */
	private void requestUserInfoByOpenId() {
		APIRequest.getTocCustomerOperInfo(new ApiRequestCallback() {
			@Override
			public void callbackSuccess(String value) {
				BasicResult<ArrayList<OperInfo>> data = (BasicResult<ArrayList<OperInfo>>) GsonUtils.getGson().fromJson(value, new TypeToken<BasicResult<ArrayList<OperInfo>>>() {
				}.getType());
				switch (data.getStatus()) {
					case 0:
						if (data.getBody() != null && data.getBody().size() > 0) {
							OperInfo operInfo = data.getBody().get(0);
							initGuideData(operInfo);
							SharePrefUtils.setOperInfo(ChatActivity.this, operInfo);
							ChatListDBUtils.getInstance().updateContactInfo(UserUtils.getUid(ChatActivity.this), operInfo.operId, operInfo.operName, operInfo.photo);
						}
						break;
					default:
						HandlerError.handleErrCode(ChatActivity.this, data.getStatus(), data.getMessage());
						break;
				}
			}
			
			@Override
			public void callbackFail(VolleyError error) {
				HandlerError.handleVolleyErrCode(error);
			}
		});
	}
	
	private void initGuideData(OperInfo operInfo) {
		tvGuideName.setText(operInfo.operName);
		tvGuideLocation.setText(operInfo.orgName);
		Glide.with(this).load(operInfo.photo).dontAnimate().centerCrop().into(ivGuideFace);
		// The phone number is stored as the view's tag for onGuideClick. Until this reply arrives
		// the tag is null and tapping the number does nothing.
		tvGuideTelephone.setTag(operInfo.phoneNo);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the activity is reused, the whole state is rebuilt from the new intent, and any
		// messages already shown are dropped along with the old list.
		getToIdAndData(intent);
	}
	
	@SuppressWarnings("ConstantConditions")
	private void initView() {
		if (mIsGroup == 0 || mIsGroup == 3) {
			if (mIsGroup == 0) {
			} else {
			}
		} else if (mIsGroup == 2) {
		}
		if (mProdDetailBeans != null) {
		}
		setPageTitle(R.string.txt_title_chat);
		mFaceView.setChooseViewOnClickListener(this);
		mListViewChatContent.setLayoutManager(new LinearLayoutManager(this));
		mListViewChatContent.setAdapter(mChatMessageAdapter);
		mListViewChatContent.setOnTouchListener(this);
		mEditTextContent.setOnTouchListener(this);
		mButtonVoice.setOnFinishRecordListener(this);
		initSqData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// This detaches the download callback that onResume attaches and stops any voice message
		// that is still playing.
		VoiceDownloadUtils.getInstance().removeCallback();
		if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
			VoicePlayClickListener.currentPlayListener.stopPlayVoice(); // 停止语音播放
		}
	}
	
	private void initSqData() {
		checkChatList(toId);
		checkChatMessageList(toId);
	}
	
	/**
	 * History comes from the one-to-one table for flag 0 or 3 and from the group table otherwise.
	 * Rows with a non-null status other than "0", such as pending "-1" or failed "1", go back into
	 * mMsgIdSet so a later resend's watchdog treats them as unacknowledged until receive clears
	 * them.
	 */
	private void checkChatMessageList(String toId) {
		List<ChatHistoryDB> history;
		if (mIsGroup == 0 || mIsGroup == 3) {
			history = ChatListDBUtils.getInstance().getChatHistory(UserUtils.getUid(XFQ2CAppApplication.getInstance()), toId);
		} else {
			history = ChatListDBUtils.getInstance().getGroupChatHistory(UserUtils.getUid(XFQ2CAppApplication.getInstance()), toId);
		}
		datas.addAll(history);
		for (ChatHistoryDB chatHistoryDB : history) {
			if (chatHistoryDB.getStatus() != null && !chatHistoryDB.getStatus().equals("0")) {
				mMsgIdSet.add(chatHistoryDB.getMsgid());
			}
		}
	}
	
	private void listViewScrollToBottom() {
		if (datas.size() > 0) {
			mListViewChatContent.smoothScrollToPosition(datas.size() - 1);
		}
	}
	
	/**
	 * Ensures a chat list row exists for this peer each time the screen opens. custType is 1 for
	 * group flags 1 and 2 and 0 otherwise.
	 */
	private void checkChatList(String toId) {
		ChatListDB chatListDB = new ChatListDB();
		chatListDB.setChatId(toId);
		chatListDB.setIsGroup(mIsGroup);
		chatListDB.setUserOpenId(UserUtils.getUid(XFQ2CAppApplication.getInstance()));
		chatListDB.setChatName(toName);
		chatListDB.setUrlHead(toUserFace);
		if (mIsGroup == 2 || mIsGroup == 1) {
			chatListDB.setCustType(1);
		} else {
			chatListDB.setCustType(0);
		}
		ChatListDBUtils.getInstance().createNewChatListItem(chatListDB);
	}
	
	public String getToId() {
		return toId;
	}
	
	public String playMsgId;
	
	/**
	 * Appends a voice message whose download has finished and refreshes the whole list. receive
	 * holds back incoming msgtype 5 items for this reason.
	 */
	public void newVoiceDownFinish(ChatHistoryDB chatHistoryDB) {
		datas.add(chatHistoryDB);
		mChatMessageAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Scrolls to the newest message and registers this activity for voice download callbacks
		// until onPause.
		listViewScrollToBottom();
		VoiceDownloadUtils.getInstance().setCallback(this);
	}
	
	@OnClick({R.id.btn_back})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_post_send:
				sendTextMsg(mEditTextContent.getText().toString().trim());
				break;
			case R.id.tv_chat_take_pic:
				mFaceView.closeMore();
				// Without the camera permission this only requests it. With the permission already
				// granted, photo opens the camera at once.
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					PermissionRequest.requestCameraPermission(this);
				} else {
					photo();
				}
				break;
			case R.id.tv_chat_more_image:
				mFaceView.closeMore();
				// Opens the image picker in mode 0 with the camera tile hidden. The result comes
				// back under request code 4001.
				Intent add_pic = new Intent();
				add_pic.setClass(this, ImagesGridActivity.class);
				add_pic.putExtra("mode", 0);
				add_pic.putExtra("shouldShowCamera", false);
				AndroidImagePicker.getInstance().setSelectMode(0);
				AndroidImagePicker.getInstance().setShouldShowCamera(false);
				startActivityForResult(add_pic, 4001);
				break;
			case R.id.tv_chat_location_activity:
				mFaceView.closeMore();
				if (PermissionRequest.hasLocationPermission(this)) {
					PermissionRequest.requestLocationPermission(this);
				} else {
					sendLocaion();
				}
				break;
			case R.id.tv_chat_select_activity:
				mFaceView.closeMore();
				break;
			case R.id.tv_chat_quickreply_activity:
				mFaceView.closeMore();
				break;
			case R.id.tv_chat_basket_activity:
				mFaceView.closeMore();
				break;
		}
	}
	
	private void sendLocaion() {
		// The location screen returns its choice as a PoisBean extra named "location" under
		// request code 4004.
		Intent it = new Intent(this, LocationGPSActivity.class);
		startActivityForResult(it, 4004);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Code 1 needs exactly one granted result before opening the camera. Code 4 needs three
		// results with the first one granted before opening the location screen. Other codes go to
		// the base class.
		switch (requestCode) {
			case 1:
				if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					photo();
				}
			case 4:
				if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					sendLocaion();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
	
	/**
	 * Builds a fresh outgoing item addressed from the current user to toId. It registers the new
	 * msgid in mMsgIdSet before anything is sent, so the watchdog can see it, and sets status "-1"
	 * until the acknowledgment or the watchdog changes it. Group and org ids are added only when
	 * the flag is not 0 or 3.
	 */
	private void generateItem() {
		mChatHistoryItem = new ChatHistoryDB();
		mChatHistoryItem.setFromid(mUserBean.getOpenId());
		mChatHistoryItem.setIsgroupmsg(mIsGroup);
		mChatHistoryItem.setMsg_property(mIsGroup);
		mChatHistoryItem.setToid(toId);
		mChatHistoryItem.setFromname(mUserBean.getNickName());
		mChatHistoryItem.setRootCode("10001");
		mChatHistoryItem.setMsgid(ChatHistoryDB.generateMsgId());
		if (!mMsgIdSet.contains(mChatHistoryItem.getMsgid())) {
			mMsgIdSet.add(mChatHistoryItem.getMsgid());
		}
		if (mIsGroup == 0 || mIsGroup == 3) {
		} else {
			mChatHistoryItem.setGroupid(toId);
			mChatHistoryItem.setOrgid(mUserBean.getOrgId());
		}
		mChatHistoryItem.setStatus("-1");
	}
	
	private void sendTextMsg(String content) {
		// Text that is empty after trimming is ignored. Otherwise the message is sent as msgtype
		// 1, type 2.
		if (!StringUtils.isEmpty(content)) {
			generateItem();
			mChatHistoryItem.setMsgtype(String.valueOf(1));
			mChatHistoryItem.setType(String.valueOf(2));
			if (mIsGroup == 3 || mIsGroup == 2) {
				mChatHistoryItem.setMsg(content);
			} else {
				mChatHistoryItem.setMsg(content);
			}
			CalderenLog.d(TAG, "sendTextMsg : \n" + GsonUtils.getGson().toJson(mChatHistoryItem));
			sendMsg(mChatHistoryItem);
			// A msgSendType of 1 marks a row as the user's own message. receive sets 2 on incoming
			// ones.
			mChatHistoryItem.setMsgSendType(1);
			datas.add(mChatHistoryItem);
			// 恢复原文,发送至数据库
			mChatHistoryItem.setMsg(content);
			ChatListDBUtils.getInstance().newMsgSend(UserUtils.getUid(XFQ2CAppApplication.getInstance()), mChatHistoryItem);
			mChatMessageAdapter.notifyDataSetChanged();
			mEditTextContent.setText("");
			listViewScrollToBottom();
			mEditTextContent.requestFocus();
		}
	}
	
	/**
	 * 发送位置信息
	 * @param location
	 */
	private void sendLoactionMsg(PoisBean location) {
		// A location is sent as msgtype 6 whose msg is the PoisBean serialised with toJson.
		if (location != null) {
			generateItem();
			mChatHistoryItem.setMsgtype(String.valueOf(6));
			mChatHistoryItem.setType(String.valueOf(2));
			mChatHistoryItem.setMsg(location.toJson());
			CalderenLog.d(TAG, "sendLoactionMsg : \n" + GsonUtils.getGson().toJson(mChatHistoryItem));
			sendMsg(mChatHistoryItem);
			mChatHistoryItem.setMsgSendType(1);
			datas.add(mChatHistoryItem);
			ChatListDBUtils.getInstance().newMsgSend(UserUtils.getUid(XFQ2CAppApplication.getInstance()), mChatHistoryItem);
			mChatMessageAdapter.notifyDataSetChanged();
			listViewScrollToBottom();
		}
	}
	
	@Override
	public void onPopupWindowConfirmClick(PopupWindow popupWindow, View v) {
		popupWindow.dismiss();
		sendProd();
	}
	
	/**
	 * @param filePath
	 * @function 发送图片信息
	 */
	private void sendImage(final String filePath) {
		if (!StringUtils.isEmpty(filePath) && new File(filePath).exists()) {
			showProgressBar("图片发送中...", false);
			new Thread() {
				@Override
				public void run() {
					super.run();
					APIRequest.uploadImageFileResize(filePath, new ApiRequestCallback() {
						@Override
						public void callbackSuccess(String value) {
							BasicResult<String> data = (BasicResult<String>) GsonUtils.getGson().fromJson(value, new TypeToken<BasicResult<String>>() {
							}.getType());
							dismissProgressBar();
							switch (data.getStatus()) {
								case 0:
									if (!StringUtils.isEmpty(data.getBody())) {
										generateItem();
										mChatHistoryItem.setMsgtype(String.valueOf(2));
										mChatHistoryItem.setType(String.valueOf(2));
										mChatHistoryItem.setMsg(data.getBody());
										CalderenLog.d(TAG, "sendImage : \n" + GsonUtils.getGson().toJson(mChatHistoryItem));
										sendMsg(mChatHistoryItem);
										mChatHistoryItem.setMsgSendType(1);
										datas.add(mChatHistoryItem);
										ChatListDBUtils.getInstance().newMsgSend(UserUtils.getUid(XFQ2CAppApplication.getInstance()), mChatHistoryItem);
										mChatMessageAdapter.notifyDataSetChanged();
										listViewScrollToBottom();
									}
									break;
								default:
									HandlerError.handleErrCode(ChatActivity.this, data.getStatus(), data.getMessage());
									break;
							}
						}
						
						@Override
						public void callbackFail(VolleyError error) {
							dismissProgressBar();
							HandlerError.handleVolleyErrCode(error);
						}
					});
				}
			}.start();
		}
	}
	
	/**
	 * @param filePath
	 * @function 发送语音信息
	 */
	private void sendVoice(final String filePath) {
		if (!StringUtils.isEmpty(filePath) && new File(filePath).exists()) {
			showProgressBar("语音发送中...", false);
			new Thread() {
				@Override
				public void run() {
					super.run();
					APIRequest.uploadFile(filePath, new ApiRequestCallback() {
						@Override
						public void callbackSuccess(String value) {
							BasicResult<String> data = (BasicResult<String>) GsonUtils.getGson().fromJson(value, new TypeToken<BasicResult<String>>() {
							}.getType());
							dismissProgressBar();
							switch (data.getStatus()) {
								case 0:
									if (!StringUtils.isEmpty(data.getBody())) {
										generateItem();
										mChatHistoryItem.setMsgtype(String.valueOf(5));
										mChatHistoryItem.setType(String.valueOf(2));
										CalderenLog.d(TAG, "sendImage : \n" + GsonUtils.getGson().toJson(mChatHistoryItem));
										mChatHistoryItem.setMsg(data.getBody());
										sendMsg(mChatHistoryItem);
										// The local path is set after sendMsg has serialised the
										// item, so it is left out of the sent JSON. It is still on
										// the item that goes into the list and to newMsgSend.
										mChatHistoryItem.setLocalData(filePath);
										mChatHistoryItem.setMsgSendType(1);
										datas.add(mChatHistoryItem);
										ChatListDBUtils.getInstance().newMsgSend(UserUtils.getUid(XFQ2CAppApplication.getInstance()), mChatHistoryItem);
										mChatMessageAdapter.notifyDataSetChanged();
										listViewScrollToBottom();
									}
									break;
								default:
									HandlerError.handleErrCode(ChatActivity.this, data.getStatus(), data.getMessage());
									break;
							}
						}
						
						@Override
						public void callbackFail(VolleyError error) {
							dismissProgressBar();
							HandlerError.handleVolleyErrCode(error);
						}
					});
				}
			}.start();
		}
	}
	
	/**
	 * Builds the product card that sendProd sends. shareImg is used when it is non-null and
	 * sharePic otherwise, while the title, specs and price come from the product itself. Parse
	 * errors are caught and printed, which leaves mShareToChat null.
	 */
	private void getShareGoods() {
		if (mProdDetailBeans != null) {
			APIRequest.getShareGoods(String.valueOf(mProdDetailBeans.onlineId), "1", new ApiRequestCallback() {
				@Override
				public void callbackSuccess(String value) {
					try {
						BasicResult<ShareInfoBeans> data = (BasicResult<ShareInfoBeans>) GsonUtils.getGson().fromJson(value, new TypeToken<BasicResult<ShareInfoBeans>>() {
						}.getType());
						switch (data.getStatus()) {
							case 0:
								if (data.getBody() != null) {
									ShareInfoBeans shareInfoBeans = data.getBody();
									mShareToChat = new ShareToChat();
									mShareToChat.id = mProdDetailBeans.onlineId;
									if (null != shareInfoBeans.getShareImg()) {
										mShareToChat.imageurl = shareInfoBeans.getShareImg();
									} else {
										mShareToChat.imageurl = shareInfoBeans.getSharePic();
									}
									mShareToChat.title = mProdDetailBeans.goodsName;
									mShareToChat.description = mProdDetailBeans.specs;
									mShareToChat.requrl = shareInfoBeans.getShareUrl();
									mShareToChat.price = String.valueOf(mProdDetailBeans.salePrice);
								}
								break;
							default:
								HandlerError.handleErrCode(ChatActivity.this, data.getStatus(), data.getMessage());
								break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void callbackFail(VolleyError error) {
					HandlerError.handleVolleyErrCode(error);
				}
			});
		}
	}
	
	/**
	 * 发送商品信息
	 */
	private void sendProd() {
		// Sends the card as msgtype 4 with the card's JSON as msg. mProdDetailBeans is cleared
		// afterwards, but mShareToChat is kept.
		if (mShareToChat != null) {
			generateItem();
			mChatHistoryItem.setMsgtype(String.valueOf(4));
			mChatHistoryItem.setType(String.valueOf(2));
			mChatHistoryItem.setMsg(GsonUtils.getGson().toJson(mShareToChat));
			CalderenLog.d(TAG, "sendProd : \n" + GsonUtils.getGson().toJson(mChatHistoryItem));
			sendMsg(mChatHistoryItem);
			mChatHistoryItem.setMsgSendType(1);
			datas.add(mChatHistoryItem);
			ChatListDBUtils.getInstance().newMsgSend(UserUtils.getUid(XFQ2CAppApplication.getInstance()), mChatHistoryItem);
			mChatMessageAdapter.notifyDataSetChanged();
			listViewScrollToBottom();
			mEditTextContent.requestFocus();
			mProdDetailBeans = null;
		}
	}
	
	/**
	 * 录音结束的回调函数
	 * @param filePath
	 * @param lastTime
	 */
	@Override
	public void onFinishedRecord(String filePath, int lastTime) {
		// The recording length is not used here. Only the file path goes to sendVoice.
		sendVoice(filePath);
	}
	
	/**
	 * 接收消息
	 * @param msg
	 */
	private void receive(String msg) {
		if (GsonUtils.isJson(msg)) {
			ChatHistoryDB chatMessageBean = GsonUtils.getGson().fromJson(msg, ChatHistoryDB.class);
			if (chatMessageBean != null) {
				CalderenLog.d(SEND_STATUS, "receive : " + chatMessageBean.getMsgid());
				switch (Integer.valueOf(chatMessageBean.getType())) {
					case 0:
						mMsgIdSet.remove(chatMessageBean.getMsgid());
						setSendStatus(chatMessageBean.getMsgid(), "0");
						break;
				}
				if (!StringUtils.isEmpty(chatMessageBean.getFromid()) && (!StringUtils.isEmpty(chatMessageBean.getGroupid()) ? chatMessageBean.getGroupid().equals(toId) : chatMessageBean.getFromid().equals(toId))) {
					chatMessageBean.setMsgSendType(2);
					switch (Integer.valueOf(chatMessageBean.getMsgtype())) {
						// Incoming voice messages are not added here. They are left at status "-1"
						// and appear through newVoiceDownFinish instead.
						case 5:
							chatMessageBean.setStatus("-1");
							break;
						default:
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									datas.add(chatMessageBean);
									mChatMessageAdapter.notifyDataSetChanged();
									listViewScrollToBottom();
								}
							});
							break;
					}
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 0 (RESULT_CANCELED) is ignored.
		if (resultCode != 0) {
			switch (requestCode) {
				case 4001:
					// The picker may return a single "content" item. If it does not, the picker's
					// current selection is used, but only when it holds exactly one image.
					ImageItem imageItem = (ImageItem) data.getSerializableExtra("content");
					if (imageItem != null) {
						sendImage(imageItem.path);
					} else {
						List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
						if (imageList.size() == 1) {
							sendImage(imageList.get(0).path);
						}
					}
					break;
				case 4002:
					try {
						// The photo is read from the file named in photoUri, which photo set
						// before launching the camera.
						sendImage(photoUri.getPath());
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 4004:
					PoisBean location = (PoisBean) data.getSerializableExtra("location");
					sendLoactionMsg(location);
					break;
				case 4005:
					String content = data.getStringExtra("content");
					// Text returned under code 4005 is placed in the input field for the user to
					// edit, not sent.
					mEditTextContent.setText(content);
					mEditTextContent.requestFocus();
					break;
			}
		}
	}
	
	private Uri photoUri;
	
	/**
	 * Opens the camera only while external storage is "mounted". The camera writes to a temp file
	 * named after the current time in milliseconds, for example <millis>.jpg. In any other storage
	 * state nothing opens.
	 */
	private void photo() {
		try {
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File file = null; // 拍照输出的文件
			if ("mounted".equals(Environment.getExternalStorageState())) {
				File fileDir = new File(StorageUtils.getTempDirPath(this));
				if (!fileDir.exists()) {
					if (fileDir.mkdirs()) {
					}
				}
				file = new File(StorageUtils.getTempDirPath(this) + System.currentTimeMillis() + ".jpg");
			}
			if (file != null) {
				photoUri = Uri.fromFile(file);
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(openCameraIntent, 4002);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (iChatInterface != null) {
			try {
				// Clears the service's callback so that the service stops calling receive on this
				// activity once it is destroyed.
				iChatInterface.setChatCallack(null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// Unbinds whenever bindService succeeded, whether or not a service interface is held.
		if (mChatServiceBound) {
			unbindService(mChatServiceConnection);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.content:
				mInputMethodManager.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), 0);
				break;
		}
		return false;
	}
	
	private void setSendStatus(String msgId, String status) {
		// The search runs from the newest row backwards, because the message being updated is
		// usually near the end, and it stops at the first matching msgid. Nothing is done while
		// the activity is finishing.
		if (!this.isFinishing() && datas.size() > 0) {
			for (int i = datas.size() - 1; i >= 0; i--) {
				if (datas.get(i).getMsgid().equals(msgId)) {
					updateItemSendState(datas.get(i), status);
					return;
				}
			}
		}
	}
	
	private void updateItemSendState(ChatHistoryDB chatHistoryDB, String status) {
		// The index is taken before the posted runnable runs, so only that one row is redrawn.
		// setRead(true) is applied on every status change.
		int itemIndex = datas.indexOf(chatHistoryDB);
		chatHistoryDB.setRead(true);
		chatHistoryDB.setStatus(status);
		datas.set(itemIndex, chatHistoryDB);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mChatMessageAdapter.notifyItemChanged(itemIndex);
			}
		});
	}
	
	
	/**
	 * Delivery watchdog. A msgid that is still in mMsgIdSet when the delay runs out is marked
	 * failed ("1"), both in the database and in the list. The delay is CHECK_MSG_SEND_STATUS_TIME,
	 * or 0 when the service reports no connection or iChatInterface is null, so an offline send
	 * fails at once. The Handler posts to the Looper of the calling
	 * thread.
	 */
	private void checkSendStatus(final String msgId) {
		try {
			CalderenLog.d(SEND_STATUS, "checkSendStatus sendMsgId : " + msgId);
			long dealyTime = CHECK_MSG_SEND_STATUS_TIME;
			// getConnectStatus is a remote call that can throw. Any exception here skips
			// scheduling entirely, and the message stays pending.
			if (iChatInterface == null || !iChatInterface.getConnectStatus()) {
				dealyTime = 0;
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Whether the msgid is still in the set when the delay ends decides the
					// outcome. receive removing it in the meantime counts as delivered.
					if (mMsgIdSet.contains(msgId)) {
						CalderenLog.d(SEND_STATUS, "send Fail : " + msgId);
						ChatListDBUtils.getInstance().setMsgSendStatus(msgId, "1");
						setSendStatus(msgId, "1");
					} else {
						CalderenLog.d(SEND_STATUS, "send SUCC : " + msgId);
					}
				}
			}, dealyTime);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Group flags 1 and 2 add the org id before sending. For text, only a clone is changed, so the
	 * emoticon codes are replaced in the sent copy while the shown and stored item keeps them. For
	 * example, "hi/::'(" is sent as "hi[大哭]".
	 */
	private void sendMsg(ChatHistoryDB chatHistoryDB) {
		CalderenLog.d(SEND_STATUS, "sendMsgId : " + chatHistoryDB.getMsgid());
		if (mIsGroup == 1 || mIsGroup == 2) {
			chatHistoryDB.setOrgid(mUserBean.getOrgId());
		}
		if (chatHistoryDB.getMsgtype().equals(String.valueOf(1))) {
			ChatHistoryDB backup = chatHistoryDB.clone();
			if (backup.getMsg().contains("/::'|")) {
				backup.setMsg(backup.getMsg().replace("/::'|", "[快哭了]"));
			}
			if (backup.getMsg().contains("/::'(")) {
				backup.setMsg(backup.getMsg().replace("/::'(", "[大哭]"));
			}
			if (iChatInterface != null) {
				try {
					iChatInterface.sendMsg(GsonUtils.getGson().toJson(backup));
				} catch (Exception e) {
				}
			}
		} else {
			try {
				iChatInterface.sendMsg(GsonUtils.getGson().toJson(chatHistoryDB));
			} catch (Exception e) {
			}
		}
		// The watchdog is scheduled whether or not the send above succeeded, so a swallowed
		// exception shows up as a failed message once the delay ends.
		checkSendStatus(chatHistoryDB.getMsgid());
	}
	
	@Override
	public void resendMsg(ChatHistoryDB chatHistoryDB) {
		try {
			if (iChatInterface != null && iChatInterface.getConnectStatus()) {
				sendMsg(chatHistoryDB);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The position indexes datas directly. An image tap opens LargePhotoActivity with the
		// message's msg as its content.
		ChatHistoryDB chatItemBean = datas.get(position);
		switch (view.getId()) {
			case R.id.iv_chat_content_image:
				Intent intent = new Intent(this, LargePhotoActivity.class);
				intent.putExtra("INTENT_EXTRA_CONTENT", chatItemBean.getMsg());
				startActivity(intent);
				break;
			case R.id.iv_chat_userface:
				switch (chatItemBean.getMsgSendType()) {
					case 2:
						break;
				}
				break;
		}
	}
	
	@OnClick({R.id.tv_guide_telephone, R.id.tv_guide_change})
	public void onGuideClick(View view) {
		switch (view.getId()) {
			case R.id.tv_guide_telephone:
				if (view.getTag() != null) {
					APPUtil.callPhone(String.valueOf(view.getTag()));
				}
				break;
			case R.id.tv_guide_change:
				new H5LoadPage("page/jingjiemall/guide/myGuide.html", null);
				break;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoUri != null) {
			// The photo path is stored under the same key that onCreate reads back.
			outState.putString("com.calderen.toc.lib.base.data", photoUri.getPath());
		}
	}
	
}
