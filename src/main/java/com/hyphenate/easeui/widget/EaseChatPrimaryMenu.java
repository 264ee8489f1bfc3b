/*
 * Implements the input bar. It switches between the text field and a hold-to-talk button, and
 * swaps the send and more buttons as the text becomes empty or not. It forwards clicks, send
 * requests and hold-to-talk touches to one EaseChatPrimaryMenuListener. EaseChatInputMenu drives
 * it from outside through setVoiceMode, onEmojiconInputEvent and onEmojiconDeleteEvent.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

/**
 * 输入栏：文字输入框（或“按住说话”按钮）、表情按钮、更多按钮和发送按钮。
 */
public class EaseChatPrimaryMenu extends LinearLayout implements View.OnClickListener {

    public interface EaseChatPrimaryMenuListener {
        void onSendBtnClicked(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onToggleEmojiconClicked();

        void onToggleExtendClicked();

        void onEditTextClicked();
    }

    private EditText editText;
    private Button speakButton;
    private View faceButton;
    private View moreButton;
    private View sendButton;
    /**
     * Records which of the speak button and the text field is shown; toggleVoiceMode flips it.
     */
    private boolean voiceMode;
    private EaseChatPrimaryMenuListener listener;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        init(context);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = findViewById(R.id.ease_et_sendmessage);
        speakButton = findViewById(R.id.ease_btn_press_to_speak);
        faceButton = findViewById(R.id.ease_btn_face);
        moreButton = findViewById(R.id.ease_btn_more);
        sendButton = findViewById(R.id.ease_btn_send);

        sendButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send shows only when there is text and more only when there is none, so after
                // any edit exactly one of the two is visible. This includes the clearing done on
                // send.
                boolean empty = TextUtils.isEmpty(s);
                sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                moreButton.setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without a listener the touch is not consumed.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 切换文字输入与按住说话
     */
    public void toggleVoiceMode() {
        setVoiceMode(!voiceMode);
    }

    public void setVoiceMode(boolean voice) {
        voiceMode = voice;
        // Only the text field and the speak button swap. Any typed text stays in the hidden field.
        speakButton.setVisibility(voice ? View.VISIBLE : View.GONE);
        editText.setVisibility(voice ? View.GONE : View.VISIBLE);
    }

    /**
     * 在光标处插入表情文字
     */
    public void onEmojiconInputEvent(CharSequence emojiContent) {
        // getSelectionStart is -1 when the field has no cursor. Clamping it to 0 then inserts at
        // the start.
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getEditableText().insert(start, emojiContent);
    }

    /**
     * 删除光标前的一个字符（或一个表情）
     */
    public void onEmojiconDeleteEvent() {
        // Does nothing on an empty field. Otherwise it dispatches a DEL key-down, so the field
        // deletes before the cursor as a backspace key would.
        if (!TextUtils.isEmpty(editText.getText())) {
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
            editText.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is ignored, including send, so the text is not cleared
        // either.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ease_btn_send) {
            String s = editText.getText().toString();
            // The field is cleared before the listener runs, which also hides the send button
            // through the text watcher. The listener still receives the text as typed.
            editText.setText("");
            listener.onSendBtnClicked(s);
        } else if (id == R.id.ease_btn_face) {
            listener.onToggleEmojiconClicked();
        } else if (id == R.id.ease_btn_more) {
            listener.onToggleExtendClicked();
        } else if (id == R.id.ease_et_sendmessage) {
            listener.onEditTextClicked();
        }
    }
}
