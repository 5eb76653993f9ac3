/*
 * Builds the chat input bar as a vertical LinearLayout that inflates its own layout. It switches
 * between a text field, a hold-to-record button and two panels, an emoji grid and a more-options
 * panel. The voice, emoji and more buttons are handled here: opening one mode or panel hides the
 * others and dismisses the soft keyboard. Picking a grid cell inserts that emoji's code at the
 * cursor as a span drawn with the emoji character. The send button and the more-panel entries get
 * only the listener passed to setChooseViewOnClickListener, so they do nothing until it is called.
 */
package com.calderen.lib.ui.faceview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderen.android.app.R;
import com.calderen.lib.ui.RecordButton;
import com.calderen.lib.ui.faceview.model.ChatEmoji;
import com.calderen.lib.ui.faceview.util.FaceConversionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入栏: 语音/键盘切换, 输入框 (et_content), 录音按钮 (btn_voice), 表情, 更多, 发送 (btn_post_send),
 * 以及下方的表情面板和更多面板 (拍照, 图片, 位置 ...).
 * 布局 layout_chat_face_view 由本控件自己加载; 发送按钮和更多面板的点击交给 setChooseViewOnClickListener 的监听.
 */
public class FaceView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText mEditText;
    private RecordButton mRecordButton;
    private TextView mTextViewVoice;
    private GridView mGridViewFace;
    private View mMoreLayout;
    /**
     * This is the same list, in the same order, as the grid adapter's strings, so a grid position
     * indexes straight into it.
     */
    private List<ChatEmoji> mEmojis;

    public FaceView(Context context) {
        this(context, null);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the children directly, so initView must run
        // afterwards for its findViewById lookups to succeed.
        inflate(context, R.layout.layout_chat_face_view, this);
        initView();
    }

    private void initView() {
        mEditText = (EditText) findViewById(R.id.et_content);
        mRecordButton = (RecordButton) findViewById(R.id.btn_voice);
        mTextViewVoice = (TextView) findViewById(R.id.tv_face_voice);
        mGridViewFace = (GridView) findViewById(R.id.gv_face_emoji);
        mMoreLayout = findViewById(R.id.ll_face_more);
        mTextViewVoice.setOnClickListener(this);
        findViewById(R.id.tv_face_emoji).setOnClickListener(this);
        findViewById(R.id.tv_face_more).setOnClickListener(this);

        mEmojis = FaceConversionUtil.getInstace().getEmojis(getContext());
        List<String> characters = new ArrayList<>();
        for (ChatEmoji emoji : mEmojis) {
            characters.add(emoji.character);
        }
        // Cells show the emoji character strings. ArrayAdapter's default binding needs
        // item_chat_face to be a layout whose root is a TextView.
        mGridViewFace.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_chat_face, characters));
        mGridViewFace.setOnItemClickListener(this);
    }

    /**
     * 发送按钮和更多面板各项的点击监听
     */
    public void setChooseViewOnClickListener(View.OnClickListener listener) {
        // One listener serves all seven views, so it must tell them apart by view id.
        findViewById(R.id.btn_post_send).setOnClickListener(listener);
        findViewById(R.id.tv_chat_take_pic).setOnClickListener(listener);
        findViewById(R.id.tv_chat_more_image).setOnClickListener(listener);
        findViewById(R.id.tv_chat_location_activity).setOnClickListener(listener);
        findViewById(R.id.tv_chat_select_activity).setOnClickListener(listener);
        findViewById(R.id.tv_chat_quickreply_activity).setOnClickListener(listener);
        findViewById(R.id.tv_chat_basket_activity).setOnClickListener(listener);
    }

    /**
     * 关闭更多面板
     */
    public void closeMore() {
        mMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_face_voice:
                // The record button's visibility is the mode flag: visible means voice mode, so
                // this tap switches back to the text field and the voice label.
                if (mRecordButton.getVisibility() == View.VISIBLE) {
                    showTextInput();
                } else {
                    // 切换到录音
                    hideSoftInput();
                    // Both panels are hidden along with the text field, so voice mode shows only
                    // the record button.
                    mGridViewFace.setVisibility(View.GONE);
                    mMoreLayout.setVisibility(View.GONE);
                    mEditText.setVisibility(View.GONE);
                    mRecordButton.setVisibility(View.VISIBLE);
                    mTextViewVoice.setText(R.string.chat_face_keyboard);
                }
                break;
            case R.id.tv_face_emoji:
                // Emoji picking forces text mode first, because codes are inserted into the edit
                // text.
                showTextInput();
                hideSoftInput();
                mMoreLayout.setVisibility(View.GONE);
                // Toggles the grid, so a second tap on the emoji button closes it.
                mGridViewFace.setVisibility(mGridViewFace.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_face_more:
                hideSoftInput();
                // The two panels never stay open together: opening more closes the grid, and the
                // emoji case closes more.
                mGridViewFace.setVisibility(View.GONE);
                mMoreLayout.setVisibility(mMoreLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * 点击表情, 在光标处插入表情代码
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatEmoji emoji = mEmojis.get(position);
        // getSelectionStart returns -1 when there is no cursor; clamping to 0 inserts at the start
        // instead of throwing.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        // The inserted text is the emoji's code, not its character, and it carries a span so it is
        // drawn as the character.
        mEditText.getText().insert(start, FaceConversionUtil.getInstace().getExpressionString(getContext(), emoji.faceName));
    }

    private void showTextInput() {
        mRecordButton.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        // This does not raise the keyboard; the user still has to tap the field.
        mTextViewVoice.setText(R.string.chat_face_voice);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the edit text's window token, which is valid only while the view is attached.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
