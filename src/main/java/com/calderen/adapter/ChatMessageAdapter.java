/*
 * Binds chat history items to list rows and decides what each row shows. convert builds a fresh
 * TextMessageHolder for the row, looks up its views, and passes it to handleMessage. handleMessage
 * sets the time header, the resend button, the avatar and nickname, and then the content for the
 * message type, while switchView leaves only the matching content container visible. The lastTime
 * field carries over from one bind to the next, so whether a time header shows depends on which
 * row was bound just before. updateView runs the same binding on a single row view outside the
 * adapter's normal bind cycle.
 */
package com.calderen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.activity.LargePhotoActivity;
import com.calderen.activity.LocationGPSShowActivity;
import com.calderen.android.app.R;
import com.calderen.beans.ShareToChat;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.lib.bean.ChatPoisBean;
import com.calderen.lib.listener.VoicePlayClickListener;
import com.calderen.lib.ui.faceview.util.FaceConversionUtil;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.DateUtil;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StorageUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.APPUtil;
import com.calderen.utils.GetAmrDuration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatHistoryDB> {

	private static final String TAG = ChatMessageAdapter.class.getSimpleName();
	private String mMyHeader;
	private String mUserHeader;
	/**
	 * Send time of the most recently bound message. Each handleMessage call compares against it
	 * and then overwrites it.
	 */
	private String lastTime;
	/**
	 * May stay null, in which case tapping the resend button does nothing.
	 */
	private ResendMsgCallback mResendMsgImpls;
	private Activity context;
	/**
	 * Matches no case in switchView, so every content container is left hidden.
	 */
	public static final int MESSAGE_TYPE_INVALID = -1;

	/**
	 * Receives the row's ChatHistoryDB item when its resend button is tapped.
	 */
	public interface ResendMsgCallback{
		void resendMsg(ChatHistoryDB chatItem);
	}
	public void setResendMsgImpls(ResendMsgCallback resendMsgImpls){
		mResendMsgImpls = resendMsgImpls;
	}

	/**
	 * Item types 1 and 2 are mapped to the "me" and "other" text layouts. Both layouts must
	 * provide the ids that setTextHolder and switchView use without null checks.
	 */
	public ChatMessageAdapter(Activity context, List<ChatHistoryDB> datas,
			String userHeader, String myHeader) {
		super(datas);
		addItemType(1, R.layout.view_chat_me_text_layout);
		addItemType(2, R.layout.view_chat_other_text_layout);

		this.mUserHeader = userHeader;
		this.mMyHeader = myHeader;
		this.context = context;
		// Seeded with the current time, so the first bound message shows a header only if its
		// friendly time differs from now's.
		lastTime = String.valueOf(DateUtil.getNow());

	}

	/**
	 * Only rows bound after this call use the new avatar. Rows already on screen keep the old one
	 * until they are rebound.
	 */
	public void  setUserHeader(String headerUrl){
		this.mUserHeader = headerUrl;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	protected void convert(BaseViewHolder helper, ChatHistoryDB item) {
		// A new holder is made on every bind, so all view references are looked up again with
		// findViewById.
		TextMessageHolder holder = null;
		holder = new TextMessageHolder();
		holder.initView(helper.getConvertView());
		// The tag is set after initView, whose scaleContentView call runs only while the tag is
		// null. So scaling happens once per view, on its first bind.
		helper.getConvertView().setTag("scaleContentView");
		// Activity share views are looked up only for send types other than 2.
		switch (item.getMsgSendType()) {
		case 2:
			break;
		default:
			View baseActivityView = helper.getConvertView();
			holder.initActivityView(baseActivityView);
			break;
		}
		helper.setOnClickListener(R.id.iv_chat_userface,new OnItemChildClickListener());
		helper.setOnClickListener(R.id.iv_chat_content_image,new OnItemChildClickListener());
		// Binding can throw, for example a non-numeric msgtype in Integer.valueOf or message JSON
		// that does not parse. The exception is printed and the row's content views are hidden.
		try{
			handleMessage(holder, item);
		}catch(Exception e){
			e.printStackTrace();
			holder.switchView(MESSAGE_TYPE_INVALID);
		}
	}

	/**
	 * 比较时间
	 *
	 * @param lastTime
	 * @param nextTime
	 * @return
	 */
	private boolean compareTime(String lastTime, String nextTime) {
		// With no previous time, the header is always shown.
		if (StringUtils.isEmpty(lastTime)) {
			return true;
		}
		CalderenLog.d(TAG, "lastTime :" + DateUtil.friendly_time(lastTime) + "  nextTime : " + DateUtil.friendly_time(nextTime));
		// Compares the friendly strings, not the raw times. For example, two messages that both
		// render as the same minute text hide the second header, even if their raw times differ.
		return DateUtil.friendly_time(nextTime).equals(DateUtil.friendly_time(lastTime)) == false;
	}

	/**
	 * Unlike convert, this has no try/catch, so a bad msgtype or bad JSON throws to the caller. It
	 * also advances lastTime like any other bind.
	 */
	public void updateView(View view, ChatHistoryDB chatHistoryDB){
		if(view != null) {
			TextMessageHolder textMessageHolder = new TextMessageHolder();
			textMessageHolder.initView(view);
			if (chatHistoryDB.getMsgSendType() != 2) {
				textMessageHolder.initActivityView(view);
			}
			handleMessage(textMessageHolder, chatHistoryDB);
		}
	}

	private void handleMessage(TextMessageHolder holder,final ChatHistoryDB chatItemBean) {

		// The comparison must run before lastTime is overwritten a few lines below. Otherwise a
		// message would always be compared with itself and its header would always be hidden.
		if (compareTime(lastTime, chatItemBean.getSendTime())) {
			holder.time.setVisibility(View.VISIBLE);
		} else {
			holder.time.setVisibility(View.GONE);
		}
		holder.time.setText(DateUtil.friendly_time(chatItemBean.getSendTime()));
		lastTime = chatItemBean.getSendTime();

		// Integer.valueOf throws NumberFormatException for non-numeric or null types. Inside
		// convert this is caught, and the row is hidden via MESSAGE_TYPE_INVALID.
		holder.switchView(Integer.valueOf(chatItemBean.getMsgtype()));
		if(holder.mButtonResend != null){
			holder.mButtonResend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mResendMsgImpls != null) {
						mResendMsgImpls.resendMsg(chatItemBean);
					}
				}
			});
			// Status "0" and "-1" hide the button. Any other value, including null, shows it so
			// the user can resend.
			if ("0".equals(chatItemBean.getStatus())) {
				CalderenLog.d(TAG,"MSG_STATE_SEND_SUCCESS");
				holder.mButtonResend.setVisibility(View.INVISIBLE);
			} else if ("-1".equals(chatItemBean.getStatus())) {
				CalderenLog.d(TAG,"MSG_STATE_SEND_INPROGRESS");
				holder.mButtonResend.setVisibility(View.INVISIBLE);
			} else {
				CalderenLog.d(TAG,"MSG_STATE_SEND_Other : " + chatItemBean.getStatus());
				holder.mButtonResend.setVisibility(View.VISIBLE);
			}
		}

		switch (chatItemBean.getMsgSendType()) {
		case 1:
			// Own messages use mMyHeader. In a group chat (non-empty group id), the nickname comes
			// from the stored user rather than from the message.
			Glide.with(context).load(mMyHeader).dontAnimate().centerCrop().placeholder(R.mipmap.default_face).into(holder.userFace);
			if(StringUtils.parseEmpty(chatItemBean.getGroupid()).isEmpty()){
				holder.nickName.setVisibility(View.GONE);
			}else{
				UserBean user = UserUtils.getUserBean(XFQ2CAppApplication.getInstance());
				holder.nickName.setVisibility(View.VISIBLE);
				holder.nickName.setText(StringUtils.parseEmpty(user.getNickName()));
			}
			break;
		case 2:
			// In a group chat an incoming row shows the default face and the sender's name.
			if(StringUtils.parseEmpty(chatItemBean.getGroupid()).isEmpty()){
				Glide.with(context).load(mUserHeader).dontAnimate().centerCrop().placeholder(R.mipmap.default_face).into(holder.userFace);
				holder.nickName.setVisibility(View.GONE);
			}else{
				// Loading a null model makes Glide show the placeholder face.
				Glide.with(context).load((String) null).placeholder(R.mipmap.default_face).into(holder.userFace);
				holder.nickName.setVisibility(View.VISIBLE);
				holder.nickName.setText(StringUtils.parseEmpty(chatItemBean.getFromname()));
			}
			break;
		}

		switch (Integer.valueOf(chatItemBean.getMsgtype())) {
		case 1:
			holder.contentText.setText(
					FaceConversionUtil.getInstace().getExpressionString(context,
					chatItemBean.getMsg()));
			break;
		case 2:
			// For image messages, msg holds the image location that Glide loads and that
			// LargePhotoActivity receives.
			Glide.with(context).load(chatItemBean.getMsg()).dontAnimate().centerCrop().placeholder(R.mipmap.ic_default_img_loading).
					into(holder.imageViewContent);

			// The listener captures chatItemBean, so each bind replaces it with one pointing at
			// the current item.
			holder.imageViewContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 查看大图
					Intent intent = new Intent(context,LargePhotoActivity.class);
					intent.putExtra("INTENT_EXTRA_CONTENT", chatItemBean.getMsg());
					context.startActivity(intent);
				}
			});

			break;
		case 3:{
			//do not handle it
		}break;
		case 4:{
			// msg holds JSON for a shared product. A parse failure throws, and convert's catch
			// hides the row.
			final ShareToChat shareToChatProd = GsonUtils.getGson().fromJson(chatItemBean.getMsg(),ShareToChat.class);
			// With no image URL, the product icon is hidden rather than left showing a recycled
			// image.
			if(StringUtils.isEmpty(shareToChatProd.imageurl)){
				holder.imageViewProd.setVisibility(View.GONE);
			}else{
				Glide.with(context).load(shareToChatProd.imageurl).dontAnimate().centerCrop().into(holder.imageViewProd);
				holder.imageViewProd.setVisibility(View.VISIBLE);
			}
			if(holder.textViewProdTitle != null) {
				holder.textViewProdTitle.setText(shareToChatProd.title);
			}
			if(holder.textViewProdDesc != null) {
				holder.textViewProdDesc.setText(shareToChatProd.description);
			}
			// parseEmpty runs before the emptiness check, so both null and empty prices hide the
			// price view.
			if(StringUtils.isEmpty(StringUtils.parseEmpty(shareToChatProd.price))){
				holder.textViewProdPrice.setVisibility(View.GONE);
			}else{
				holder.textViewProdPrice.setVisibility(View.VISIBLE);
				// The price is prefixed with ¥ after NumberUtils formats it.
				holder.textViewProdPrice.setText("¥" + NumberUtils.formatMoney(StringUtils.parseEmpty(shareToChatProd.price)));
			}
			holder.mFrameLayoutProd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Builds a goods-detail scheme carrying the product id, which SchemeManager
					// then uses to open a screen from the application context.
					String schemeGoodDetail = SchemeManager.assembleScheme("xfq2c://goods/detail", "id", String.valueOf(shareToChatProd.id));
					SchemeManager.getInstance().naviActivity(XFQ2CAppApplication.getInstance(), schemeGoodDetail, null);

				}
			});
		}
		break;
		case 5: {
			//显示语音长度
			switch (chatItemBean.getMsgSendType()) {
				case 1: {
					// For an outgoing voice message, the duration is read from the locally
					// recorded file in localData.
					int duration = GetAmrDuration
							.getAmrDuration(new File(chatItemBean.getLocalData()));
					holder.mTextViewVoiceTime.setText(duration + "\"");
					android.view.ViewGroup.LayoutParams params = holder.mTextViewVoiceContent
							.getLayoutParams();
					int widthLength = getVoiceViewLength(duration);
					params.width = widthLength;
					holder.mTextViewVoiceContent.setLayoutParams(params);
				}
				break;
				case 2:
					// An incoming voice message is measured only when its status is "0", using the
					// cached file named by msg. For status "1" or any other value, the time text
					// and width are not set in this bind.
					if (chatItemBean.getStatus().equals("0")) {
						int duration = GetAmrDuration
								.getAmrDuration(new File(StorageUtils.getVoiceCacheFilePath(
										XFQ2CAppApplication.getInstance(), chatItemBean.getMsg())));
						holder.mTextViewVoiceTime.setText(duration + "\"");
						android.view.ViewGroup.LayoutParams params = holder.mTextViewVoiceContent
								.getLayoutParams();
						int widthLength = getVoiceViewLength(duration);
						params.width = widthLength;
						holder.mTextViewVoiceContent.setLayoutParams(params);
					} else if (chatItemBean.getStatus().equals("1")) {

					}
					break;
			}
			// The click listener gets the item, the three voice views, the adapter and the
			// activity, so playback state can be shown in this row.
			holder.mRelativeLayoutVoice
					.setOnClickListener(new VoicePlayClickListener(chatItemBean, holder.mImageViewVoiceIcon, holder.mTextViewVoiceContent, holder.mTextViewVoiceTime, this, context));
		}
		break;
		case 6:
			//地理位置逻辑
			final ChatPoisBean bean = GsonUtils.getGson().fromJson(chatItemBean.getMsg(), ChatPoisBean.class);
			holder.mTextViewLocation.setText(bean.getLabel());
			holder.mImageViewLocation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//地理位置跳转相应的界面
					CalderenLog.d(TAG,"地理位置信息===" + chatItemBean.getMsg());

					Intent it = new Intent(context,
							LocationGPSShowActivity.class);
					it.putExtra("com.calderen.toc.lib.base.data"
							, bean);
					context.startActivity(it);
				}
			});

			break;
		default:
			// switchView hid contentText for unknown types, so it is made visible again here to
			// show the unsupported-type notice.
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText("【收到不支持的消息类型，暂时无法显示】");
			break;
		}
	}

	/**
	 * Width grows linearly from one eighth to three fifths of the screen width over 60 seconds,
	 * with no clamp. For example, on a 1080 px screen the min is 135 and the max is 648; 30 s
	 * gives 30*513/60 = 256 (integer division), plus 135 = 391, while 120 s gives 1161, wider than
	 * the max.
	 */
	private static int getVoiceViewLength(int voiceRecordTime) {
		int mMinItemWidth;
		int mMaxItemWidth;
		int mScreenWidth = APPUtil.getDisplayMetrics(XFQ2CAppApplication.getInstance()).widthPixels;
		mMinItemWidth = mScreenWidth / 8;
		mMaxItemWidth = mScreenWidth * 3 / 5;
		return (int) (voiceRecordTime * (mMaxItemWidth - mMinItemWidth) / 60L) + mMinItemWidth;
	}

	/**
	 * 初始化视图
	 *
	 */
	private class TextMessageHolder {

		public TextView textViewProdTitle;
		public TextView textViewProdDesc;
		public TextView textViewProdPrice;
		public TextView textViewActivityTitle;
		public TextView textViewActivityDesc;

		TextView time;

		TextView nickName;

		CircleImageView userFace;

		TextView contentText;

		ImageView imageViewContent;

		ImageView imageViewProd;

		ImageView imageViewActivity;

		Button mButtonResend;

		FrameLayout mFrameLayoutProd;
		FrameLayout mRelativeLayoutActivity;
		View mRelativeLayoutVoice;
		ImageView mImageViewVoiceIcon;
		TextView mTextViewVoiceContent;
		TextView mTextViewVoiceTime;
		FrameLayout mFrameLayoutLocation;
		ImageView mImageViewLocation;
		TextView mTextViewLocation;

		/**
		 * scaleContentView runs only on an untagged view, which is a view's first bind.
		 */
		public void initView(View conventView){

			if (conventView.getTag() == null) {
				ViewUtil.scaleContentView(conventView,
						R.id.root_ll);
			}
			setTextHolder(conventView);
			initProdView(conventView);
			initVoiceView(conventView);
			initLocationView(conventView);
		}

		private void setTextHolder(View conventView) {
			time = (TextView) conventView.findViewById(R.id.tv_last_chat_time);
			nickName =  (TextView) conventView.findViewById(R.id.nick_name_tv);
			userFace = (CircleImageView) conventView.findViewById(R.id.iv_chat_userface);
			contentText = (TextView) conventView.findViewById(R.id.content_text);
			imageViewContent = (ImageView) conventView.findViewById(R.id.iv_chat_content_image);
			mFrameLayoutProd = (FrameLayout) conventView.findViewById(R.id.rlyt_share_prod);
			mRelativeLayoutActivity = (FrameLayout) conventView.findViewById(R.id.rlyt_share_activity);
			mRelativeLayoutVoice = conventView.findViewById(R.id.rlyt_chat_voice);
			mFrameLayoutLocation = (FrameLayout) conventView.findViewById(R.id.rlyt_chat_location);
			mButtonResend = (Button) conventView.findViewById(R.id.chat_send_fail_btn);
		}

		private void initProdView(View conventView) {
			imageViewProd = (ImageView) conventView.findViewById(R.id.iv_chat_prod_icon);
			// The title, description and price views are looked up only when the product icon
			// exists.
			if(imageViewProd != null) {
				textViewProdTitle = (TextView) conventView.findViewById(R.id.tv_chat_prod_title);
				textViewProdDesc = (TextView) conventView.findViewById(R.id.tv_chat_prod_desc);
				textViewProdPrice = (TextView) conventView.findViewById(R.id.tv_chat_prod_price);
			}
		}

		/**
		 * Called separately from initView, and only for send types other than 2.
		 */
		public void initActivityView(View conventView) {
			imageViewActivity = (ImageView) conventView.findViewById(R.id.iv_chat_activity_icon);
			if(imageViewActivity != null) {
				textViewActivityTitle = (TextView) conventView.findViewById(R.id.tv_chat_activity_title);
				textViewActivityDesc = (TextView) conventView.findViewById(R.id.tv_chat_activity_desc);
			}
		}

		private void initVoiceView(View conventView){
			mTextViewVoiceContent = (TextView)conventView.findViewById(R.id.tv_voice_content);
			mTextViewVoiceTime = (TextView)conventView.findViewById(R.id.tv_voice_time);
			mImageViewVoiceIcon = (ImageView)conventView.findViewById(R.id.iv_voice_anim);
		}
		private void initLocationView(View conventView){
			mTextViewLocation = (TextView) conventView.findViewById(R.id.tv_location_rlyt);
			mImageViewLocation = (ImageView)conventView.findViewById(R.id.iv_location_rlyt);
		}

		/**
		 * Hides every content container first, then shows the one for msgType. contentText and
		 * imageViewContent are hidden without null checks, so both layouts must contain them. Type
		 * 3 shows the activity container, which handleMessage leaves unfilled.
		 */
		public void switchView(int msgType){
			contentText.setVisibility(View.GONE);
			imageViewContent.setVisibility(View.GONE);
			if(mRelativeLayoutActivity != null)
				mRelativeLayoutActivity.setVisibility(View.GONE);
			if(mFrameLayoutProd != null)
				mFrameLayoutProd.setVisibility(View.GONE);
			if(mRelativeLayoutVoice != null)
				mRelativeLayoutVoice.setVisibility(View.GONE);
			if(mFrameLayoutLocation != null)
				mFrameLayoutLocation.setVisibility(View.GONE);
			switch (msgType) {
				case 1:
					if(contentText != null)
						contentText.setVisibility(View.VISIBLE);
					break;
				case 2:
					if(imageViewContent != null)
						imageViewContent.setVisibility(View.VISIBLE);
					break;
				case 3:
					if(mRelativeLayoutActivity != null)
						mRelativeLayoutActivity.setVisibility(View.VISIBLE);
					break;
				case 4:
					if(mFrameLayoutProd != null)
						mFrameLayoutProd.setVisibility(View.VISIBLE);
					break;
				case 5:
					if(mRelativeLayoutVoice != null)
						mRelativeLayoutVoice.setVisibility(View.VISIBLE);
					break;
				case 6:
					if(mFrameLayoutLocation!=null){
						mFrameLayoutLocation.setVisibility(View.VISIBLE);
					}
					break;
			}
		}

	}

}
