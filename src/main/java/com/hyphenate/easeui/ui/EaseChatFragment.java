/*
 * Chat screen fragment that builds its UI in onActivityCreated and listens for chat SDK events
 * while it is resumed. It reads the peer id, the title and the chat type from its arguments. Every
 * send path goes through sendMessage: text, expression, voice, image, video, file, gift, ding and
 * forward. sendMessage applies the helper's attributes, sets the group or room type, attaches the
 * status callback and refreshes the list. Incoming events refresh the list once
 * isMessageListInited is set, and typing commands swap the title through the main-thread handler.
 * Media from the camera or gallery comes back through onActivityResult, and content URIs are
 * copied into the cache before sending.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.RightImageOpenActivityEntity;
import com.hyphenate.easeui.domain.SendTextMessageEntity;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 聊天页：标题栏、消息列表和输入区。参数：userId（会话对方）、userName（标题）、
 * chatType（1 单聊，2 群聊，3 聊天室，默认 1）、forward_msg_id（打开后转发这条消息）。
 * 子类通过 EaseChatFragmentHelper 定制消息属性、自定义消息行和各种点击。
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    /**
     * Argument keys read in onCreate and setUpView; EXTRA_CHAT_TYPE falls back to 1 (single chat)
     * when absent.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_FORWARD_MSG_ID = "forward_msg_id";

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to pick
     * the handling branch.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_DING_MSG = 4;

    /**
     * Item ids given to registerExtendMenuItem and compared in MyItemClickListener.onClick; the
     * helper sees the same ids first.
     */
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;

    /**
     * Prefix of the per-conversation preference key; the username is appended, so peer "u100" uses
     * "chat_no_disturb_u100".
     */
    private static final String KEY_NO_DISTURB = "chat_no_disturb_";
    private static final String ACTION_TYPING_BEGIN = "TypingBegin";
    /**
     * Used twice in milliseconds: as the minimum gap between outgoing typing commands and as how
     * long the "typing" title stays shown.
     */
    private static final int TYPING_SHOW_TIME = 5000;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, compared against the length of the cached copy in
     * sendFileByUri.
     */
    private static final long MAX_FILE_SIZE = 10 * 1024 * 1024;

    /**
     * The fragment's own arguments Bundle, or an empty one; setUpView removes the forward id from
     * it, and that removal sticks to the arguments.
     */
    protected Bundle fragmentArgs;
    protected int chatType = 1;
    protected String toChatUsername;
    protected String toChatNickname;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected EMConversation conversation;
    protected InputMethodManager inputManager;
    protected ClipboardManager clipboard;
    protected File cameraFile;
    /**
     * Set on every bubble long click so later menu actions know which message was pressed.
     */
    protected EMMessage contextMenuMessage;
    protected MyItemClickListener extendMenuItemClickListener;
    protected boolean isRoaming;
    /**
     * Becomes true at the end of onMessageListInit; every refresh path checks it, so SDK events
     * arriving before the list exists are dropped.
     */
    protected boolean isMessageListInited;

    private boolean turnOnTyping;
    /**
     * Time of the last typing command sent; starts at 0, so the first keystroke always sends one.
     */
    private long lastTypingTime;
    /**
     * Bound to the main looper so title changes posted from SDK listener callbacks touch views on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EaseChatFragmentHelper chatFragmentHelper;

    /**
     * Shared by every sent and resent message; refreshing on both success and error lets the row
     * redraw its final status, while progress is ignored.
     */
    private final EMCallBack messageStatusCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            refreshList();
        }

        @Override
        public void onError(int code, String error) {
            refreshList();
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty Bundle so the lookups below return defaults instead of failing on
        // missing arguments.
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EXTRA_CHAT_TYPE, 1);
        toChatUsername = fragmentArgs.getString(EXTRA_USER_ID);
        toChatNickname = fragmentArgs.getString(EXTRA_USER_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The standard lifecycle entry passes roaming = false; subclasses can call the
        // four-argument overload to set isRoaming.
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /**
     * @param roaming 是否从服务器加载历史消息
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        isRoaming = roaming;
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached before initView and setUpView because setUpView decides on it whether to attach
        // the typing watcher.
        turnOnTyping = turnOnTyping();
        initView();
        setUpView();
    }

    /**
     * 是否发送“正在输入”提示，只在单聊中有效
     */
    protected boolean turnOnTyping() {
        return false;
    }

    protected void initView() {
        View view = getView();
        titleBar = view.findViewById(R.id.ease_chat_title_bar);
        messageList = view.findViewById(R.id.ease_chat_message_list);
        voiceRecorderView = view.findViewById(R.id.ease_chat_voice_recorder);
        inputMenu = view.findViewById(R.id.ease_chat_input_menu);
        // Group chats and chat rooms (any type other than 1) show sender nicknames above bubbles.
        if (chatType != 1) {
            messageList.setShowUserNick(true);
        }
        // The listener must exist before registerExtendMenuItem runs, since each registered item
        // is given this instance.
        extendMenuItemClickListener = new MyItemClickListener();
        registerExtendMenuItem();
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }
        });
        // Pull-to-refresh loads nothing more; it only stops the spinner and tells the user there
        // are no older messages.
        messageList.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // every stored message of the conversation is already in the list
                messageList.getSwipeRefreshLayout().setRefreshing(false);
                Toast.makeText(getActivity(), R.string.ease_no_more_messages, Toast.LENGTH_SHORT).show();
            }
        });
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Resize mode shrinks the window when the soft keyboard opens, keeping the input bar and
        // latest messages visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    protected void setUpView() {
        // Empty or missing nickname falls back to the peer id; resetTitle uses the same rule to
        // restore the title.
        titleBar.setTitle(TextUtils.isEmpty(toChatNickname) ? toChatUsername : toChatNickname);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single chats post an EventBus event; group and room chats go to the helper, and
                // nothing happens without one.
                if (chatType == 1) {
                    EventBus.getDefault().post(new RightImageOpenActivityEntity());
                } else if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        // The conversation is fetched and marked read before the list is initialized and shown.
        onConversationInit();
        onMessageListInit();
        // The watcher is attached only when the subclass enables typing and this is a single chat;
        // each text change calls sendTypingCmd, which throttles.
        if (turnOnTyping && chatType == 1) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sendTypingCmd();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        String forwardMsgId = fragmentArgs.getString(EXTRA_FORWARD_MSG_ID);
        if (forwardMsgId != null) {
            // Removing the id from the shared arguments keeps a later setUpView, such as after the
            // view is recreated, from forwarding the same message again.
            fragmentArgs.remove(EXTRA_FORWARD_MSG_ID);
            forwardMessage(forwardMsgId);
        }
    }

    protected void onConversationInit() {
        // The final true asks the SDK to create the conversation if it does not exist yet, so a
        // first chat still gets one.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseMessageAdapter.conversationType(chatType), true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    protected void onMessageListInit() {
        // The helper's custom row provider is read here, so a helper set after this point does not
        // affect rows; null means default rows only.
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        setListItemClickListener();
        // Any touch on the list hides the keyboard and the extend panel; returning false leaves
        // scrolling and item clicks working.
        messageList.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                inputMenu.hideExtendMenuContainer();
                return false;
            }
        });
        isMessageListInited = true;
    }

    protected void setListItemClickListener() {
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                // Without a helper this returns false, meaning the click was not handled.
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public boolean onResendClick(EMMessage message) {
                // Resend is always reported as handled, whatever the helper is.
                resendMessage(message);
                return true;
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
    }

    /**
     * “更多”面板中的拍照和相册，子类可再注册其它条目
     */
    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem(R.string.ease_attach_take_pic, R.drawable.ease_chat_takepic, ITEM_TAKE_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.ease_attach_picture, R.drawable.ease_chat_image, ITEM_PICTURE, extendMenuItemClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera writes into cameraFile, the path chosen in selectPicFromCamera; a missing
            // file means no picture was saved and nothing is sent.
            if (cameraFile != null && cameraFile.exists()) {
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            if (data != null && data.getData() != null) {
                sendPicByUri(data.getData());
            }
        } else if (requestCode == REQUEST_CODE_DING_MSG) {
            if (data != null) {
                String msgContent = data.getStringExtra("msg");
                if (!TextUtils.isEmpty(msgContent)) {
                    // The ding result carries its text in the "msg" extra; empty text sends
                    // nothing, otherwise the built message goes through sendMessage.
                    sendMessage(EaseDingMessageHelper.get().createDingMessage(toChatUsername, msgContent));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) {
            // Refreshing on resume shows messages that arrived while the listener was removed in
            // onStop.
            messageList.refresh();
        }
        // The listener is added on each resume and removed on each stop, so only a visible screen
        // reacts to SDK events.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed again here as well; pending handler callbacks, including a scheduled resetTitle,
        // are cleared so they do not run after destruction.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EaseChatRowVoice.stop();
        handler.removeCallbacksAndMessages(null);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /**
     * 礼物列表缓存更新后重建礼物面板
     */
    public void refreshGiftList() {
        if (inputMenu != null) {
            inputMenu.initGiftList();
        }
    }

    // ---------------------------------------------------------------- message listener

    private boolean isThisConversation(EMMessage message) {
        // For single chats the peer is the sender; for group or room messages the group id is the
        // recipient. Either way, a message addressed to toChatUsername also matches.
        String username = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
        return toChatUsername != null && (toChatUsername.equals(username) || toChatUsername.equals(message.getTo()));
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // One matching message is enough: the list refreshes and jumps to the last item once per
        // batch, then the loop stops.
        for (EMMessage message : messages) {
            if (isThisConversation(message)) {
                if (isMessageListInited) {
                    messageList.refreshSelectLast();
                }
                break;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (final EMMessage message : messages) {
            // Only command bodies sent by the current peer are considered; other commands in the
            // batch are skipped.
            if (!(message.getBody() instanceof EMCmdMessageBody) || !toChatUsername.equals(message.getFrom())) {
                continue;
            }
            if (ACTION_TYPING_BEGIN.equals(((EMCmdMessageBody) message.getBody()).action())) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        titleBar.setTitle(getString(R.string.ease_other_typing));
                    }
                });
                // The pending reset is cancelled and rescheduled, so the title reverts 5000 ms
                // after the latest command: commands at 0 ms and 3000 ms restore it at 8000 ms.
                handler.removeCallbacks(resetTitle);
                handler.postDelayed(resetTitle, TYPING_SHOW_TIME);
            }
        }
    }

    private final Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            if (titleBar != null) {
                titleBar.setTitle(TextUtils.isEmpty(toChatNickname) ? toChatUsername : toChatNickname);
            }
        }
    };

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        refreshList();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        refreshList();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        refreshList();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshList();
    }

    private void refreshList() {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    // ---------------------------------------------------------------- sending

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        sendMessage(message);
        EventBus.getDefault().post(new SendTextMessageEntity(content));
    }

    protected void sendBigExpressionMessage(EaseEmojicon emojicon) {
        // The visible text is the emojicon name in brackets; the attributes below carry what the
        // row needs to draw the big expression.
        EMMessage message = EMMessage.createTxtSendMessage("[" + emojicon.getName() + "]", toChatUsername);
        message.setAttribute(EaseChatRowText.ATTR_IS_BIG_EXPRESSION, true);
        message.setAttribute("em_expression_id", emojicon.getIdentityCode());
        message.setAttribute(EaseChatRowText.ATTR_EXPRESSION_TEXT, emojicon.getEmojiText());
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendVideoMessage(Uri videoUri, String thumbPath, int videoLength) {
        // Content URIs are copied into the cache under "chat_video" first; a failed copy shows a
        // toast and sends nothing.
        String path = copyToLocalFile(videoUri, "video");
        if (path == null) {
            Toast.makeText(getActivity(), R.string.ease_file_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        sendVideoMessage(path, thumbPath, videoLength);
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    /**
     * 礼物消息：一条带礼物属性的文字消息
     */
    protected void sendGiftMessage(String imageUrl, String giftId, String giftNum, String giftName, String orderId) {
        // Null arguments become empty strings in the attributes, and a null count becomes "1", so
        // receivers always find every gift key.
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.ease_chat_gift_text, giftName, giftNum), toChatUsername);
        message.setAttribute(EaseChatRowText.ATTR_IS_GIFT, true);
        message.setAttribute(EaseChatRowText.ATTR_GIFT_IMAGE, imageUrl == null ? "" : imageUrl);
        message.setAttribute(EaseChatRowText.ATTR_GIFT_NAME, giftName == null ? "" : giftName);
        message.setAttribute(EaseChatRowText.ATTR_GIFT_NUM, giftNum == null ? "1" : giftNum);
        message.setAttribute("gift_id", giftId == null ? "" : giftId);
        message.setAttribute("order_id", orderId == null ? "" : orderId);
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // The helper's attributes are set first, so the chat type set below cannot be overridden
        // by it. Single chats keep the type the message was created with.
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.setMessageStatusCallback(messageStatusCallback);
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    public void resendMessage(EMMessage message) {
        // Resetting to CREATE lets the SDK send a failed message again instead of treating it as
        // already processed.
        message.setStatus(EMMessage.Status.CREATE);
        message.setMessageStatusCallback(messageStatusCallback);
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshList();
    }

    private void sendTypingCmd() {
        long now = System.currentTimeMillis();
        // Throttle: with a 5000 ms window, keystrokes at 0, 3000 and 5200 ms send commands only at
        // 0 and 5200 ms.
        if (now - lastTypingTime < TYPING_SHOW_TIME) {
            return;
        }
        lastTypingTime = now;
        EMMessage cmd = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmd.addBody(new EMCmdMessageBody(ACTION_TYPING_BEGIN));
        // The command has no chat type set, so it goes as a single-chat message, matching the
        // single-chat check in setUpView.
        cmd.setTo(toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(cmd);
    }

    /**
     * 转发一条文字或图片消息给当前会话
     */
    protected void forwardMessage(String forwardMsgId) {
        EMMessage forwardMsg = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        if (forwardMsg == null) {
            return;
        }
        if (forwardMsg.getType() == EMMessage.Type.TXT) {
            // Big-expression text messages are rebuilt with their expression attributes; plain
            // text goes through sendTextMessage, which also posts the EventBus event.
            String content = ((EMTextMessageBody) forwardMsg.getBody()).getMessage();
            if (forwardMsg.getBooleanAttribute(EaseChatRowText.ATTR_IS_BIG_EXPRESSION, false)) {
                EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
                message.setAttribute(EaseChatRowText.ATTR_IS_BIG_EXPRESSION, true);
                message.setAttribute(EaseChatRowText.ATTR_EXPRESSION_TEXT, forwardMsg.getStringAttribute(EaseChatRowText.ATTR_EXPRESSION_TEXT, ""));
                sendMessage(message);
            } else {
                sendTextMessage(content);
            }
        } else if (forwardMsg.getType() == EMMessage.Type.IMAGE) {
            // Images are re-sent from the original local file only if it still exists; other
            // message types are not forwarded.
            String filePath = ((EMImageMessageBody) forwardMsg.getBody()).getLocalUrl();
            if (filePath != null && new File(filePath).exists()) {
                sendImageMessage(filePath);
            }
        }
    }

    // ---------------------------------------------------------------- pickers

    /**
     * 拍照发送
     */
    protected void selectPicFromCamera() {
        // both places are shared by the app's FileProvider (<package>.fileprovider)
        File dir = getActivity().getExternalCacheDir() != null ? getActivity().getExternalCacheDir() : getActivity().getFilesDir();
        // Camera shots go to a "chat_camera" subfolder; when it cannot be created the user is told
        // and no intent is started.
        dir = new File(dir, "chat_camera");
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(getActivity(), R.string.ease_sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        // A millisecond-timestamp name keeps repeated shots from overwriting each other. The field
        // is read again in onActivityResult.
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", cameraFile)
                    : Uri.fromFile(cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.ease_camera_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从相册选图发送
     */
    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    protected void sendPicByUri(Uri selectedImage) {
        // The picked image is copied into "chat_image"; a null path, meaning no URI, no file or a
        // failed copy, shows a toast instead.
        String path = copyToLocalFile(selectedImage, "image");
        if (path == null) {
            Toast.makeText(getActivity(), R.string.ease_cant_find_pictures, Toast.LENGTH_SHORT).show();
            return;
        }
        sendImageMessage(path);
    }

    protected void sendFileByUri(Uri uri) {
        String path = copyToLocalFile(uri, "file");
        if (path == null) {
            Toast.makeText(getActivity(), R.string.ease_file_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        // The size limit is checked on the cached copy, after copying, so an oversized file is
        // still copied before being rejected.
        if (new File(path).length() > MAX_FILE_SIZE) {
            Toast.makeText(getActivity(), R.string.ease_file_too_large, Toast.LENGTH_SHORT).show();
            return;
        }
        sendFileMessage(path);
    }

    /**
     * file:// 直接取路径；content:// 复制到缓存目录，返回本地文件路径，失败返回 null
     */
    private String copyToLocalFile(Uri uri, String dirName) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            return file.exists() ? file.getAbsolutePath() : null;
        }
        String name = null;
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The provider's display name is preferred; a failed query or missing column
                // leaves name null, and the last URI path segment is used next.
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        File dir = new File(getActivity().getCacheDir(), "chat_" + dirName);
        dir.mkdirs();
        // new File(name).getName() keeps only the final component, so "a/b.jpg" becomes
        // "<millis>_b.jpg"; with no name at all the kind is used, as in "<millis>_image".
        File target = new File(dir, System.currentTimeMillis() + "_" + new File(name == null ? dirName : name).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getActivity().getContentResolver().openInputStream(uri);
            // A provider may return null for the stream; that counts as failure and null is
            // returned.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            // A partly written copy is deleted on any error so no broken file is left behind.
            target.delete();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    // ---------------------------------------------------------------- menu actions

    /**
     * 在输入框插入 @ 某人（仅群聊）
     */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        // Only group chats (type 2) with a non-empty name take the insert; other calls do nothing.
        if (chatType != 2 || TextUtils.isEmpty(username)) {
            return;
        }
        EditText editText = inputMenu.getPrimaryMenu().getEditText();
        String text = autoAddAtSymbol ? "@" + username + " " : username + " ";
        // getSelectionStart is -1 when the field has no cursor; clamping to 0 inserts at the start
        // instead of failing.
        editText.getEditableText().insert(Math.max(editText.getSelectionStart(), 0), text);
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    /**
     * 清空聊天记录（确认已在聊天详情页完成）
     */
    protected void emptyHistoryNew() {
        if (conversation != null) {
            // Clears the conversation's stored messages; the refresh after it empties the visible
            // list.
            conversation.clearAllMessages();
        }
        refreshList();
        Toast.makeText(getActivity(), R.string.ease_history_cleared, Toast.LENGTH_SHORT).show();
    }

    /**
     * 切换本会话的消息免打扰
     */
    protected void xxmdr() {
        // Flips the stored value for this peer, which is false when never set, and saves it under
        // the prefixed key.
        boolean noDisturb = !isNoDisturb(toChatUsername);
        SharedPreferenceUtil.getInstance().setBoolean(KEY_NO_DISTURB + toChatUsername, noDisturb);
        Toast.makeText(getActivity(), noDisturb ? R.string.ease_no_disturb_on : R.string.ease_no_disturb_off, Toast.LENGTH_SHORT).show();
    }

    /**
     * 会话是否设置了消息免打扰
     */
    public static boolean isNoDisturb(String username) {
        // Static, so other code can check a conversation without the fragment; unknown users read
        // as false.
        return SharedPreferenceUtil.getInstance().getBoolean(KEY_NO_DISTURB + username, false);
    }

    /**
     * 滚动到最近一条包含关键字的文字消息
     */
    protected void seekToMsg(String keyword) {
        if (conversation == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        List<EMMessage> messages = conversation.getAllMessages();
        // Scans from newest to oldest, so the most recent match wins; the index is the position in
        // getAllMessages and the match is case-sensitive.
        for (int i = messages.size() - 1; i >= 0; i--) {
            EMMessage message = messages.get(i);
            if (message.getType() == EMMessage.Type.TXT
                    && ((EMTextMessageBody) message.getBody()).getMessage().contains(keyword)) {
                messageList.refreshSeekTo(i);
                return;
            }
        }
        Toast.makeText(getActivity(), R.string.ease_no_search_result, Toast.LENGTH_SHORT).show();
    }

    protected void hideKeyboard() {
        // Skipped when detached, when no view has focus or before initView; otherwise the keyboard
        // is hidden from the focused window.
        if (getActivity() != null && getActivity().getCurrentFocus() != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 先收起输入区的面板，再退出页面
     */
    public void onBackPressed() {
        // The activity finishes only when there is no input menu or its onBackPressed returns
        // true; otherwise the back press stays on the screen.
        if (inputMenu == null || inputMenu.onBackPressed()) {
            getActivity().finish();
        }
    }

    /**
     * “更多”面板条目的点击，先交给 helper
     */
    public class MyItemClickListener implements EaseChatInputMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            // A helper returning true fully handles the item; otherwise the built-in camera and
            // gallery items are dispatched and other ids are ignored.
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                return;
            }
            if (itemId == ITEM_TAKE_PICTURE) {
                selectPicFromCamera();
            } else if (itemId == ITEM_PICTURE) {
                selectPicFromLocal();
            }
        }
    }

    /**
     * 聊天页的定制点
     */
    public interface EaseChatFragmentHelper {
        /**
         * 发送前设置消息扩展属性
         */
        void onSetMessageAttributes(EMMessage message);

        /**
         * 进入会话详情（群聊、聊天室）
         */
        void onEnterToChatDetails();

        /**
         * Called on avatar taps only when a helper is set; the fragment does nothing with avatar
         * taps itself.
         */
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /**
         * @return true 表示已处理
         */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * Called after the fragment has stored the message in contextMenuMessage.
         */
        void onMessageBubbleLongClick(EMMessage message);

        /**
         * @return true 表示已处理
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * Read once in onMessageListInit; null leaves the list with its default rows.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
