/*
 * Builds one chat-list row: a sent or received frame holding a subclass-supplied bubble, plus
 * shared timestamp, avatar, nickname and send-status views. The constructor runs initView, which
 * calls onInflateView, looks up the shared ids, then calls onFindViewById. Each bind goes through
 * setUpView. It rebuilds the views when the message direction differs from the inflated one, then
 * fills the shared parts, the subclass content, the send status and the click listeners. Clicks go
 * first to the list's item listener and fall back to the action callback when that listener does
 * not consume them.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天列表中的一行：时间、头像、昵称、气泡以及发送状态。子类在 onInflateView 中提供气泡内容，
 * 通常调用 inflateBubble(布局) 放进收/发两种外框中；需要整行自定义的子类直接把布局填充到本视图。
 */
public abstract class EaseChatRow extends LinearLayout {

    /**
     * 行内的动作，由 presenter 处理
     */
    public interface EaseChatRowActionCallback {
        void onResendClick(EMMessage message);

        void onBubbleClick(EMMessage message);
    }

    /**
     * Five minutes in milliseconds (300000); consecutive messages closer together than this share
     * one timestamp.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected ProgressBar progressBar;
    protected ImageView statusView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected EaseChatRowActionCallback itemActionCallback;

    /**
     * Direction the current child views were built for; setUpView compares against it to decide
     * whether to rebuild.
     */
    private EMMessage.Direct inflatedDirect;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        initView();
    }

    /**
     * Runs inside the constructor, so onInflateView and onFindViewById execute before a subclass's
     * own field initializers. A subclass field declared with an initializer would be reset after
     * onFindViewById assigned it. A shared id missing from the inflated layout leaves its field
     * null, and each use below checks for that.
     */
    private void initView() {
        inflatedDirect = message.direct();
        onInflateView();
        timeStampView = findViewById(R.id.ease_row_timestamp);
        userAvatarView = findViewById(R.id.ease_row_avatar);
        bubbleLayout = findViewById(R.id.ease_row_bubble);
        usernickView = findViewById(R.id.ease_row_nick);
        progressBar = findViewById(R.id.ease_row_progress);
        statusView = findViewById(R.id.ease_row_status);
        onFindViewById();
    }

    /**
     * 按消息方向填充外框，并把气泡内容放进外框的气泡中
     */
    protected void inflateBubble(int bubbleLayoutId) {
        // The frame is attached to this row first so its bubble container can be found; the bubble
        // content is then inflated into that container.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_frame_received : R.layout.ease_row_frame_sent, this);
        ViewGroup bubble = findViewById(R.id.ease_row_bubble);
        inflater.inflate(bubbleLayoutId, bubble);
    }

    public void setUpView(EMMessage message, int position,
                          EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          EaseChatRowActionCallback itemActionCallback) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;
        // a recycled row may have been built for the other direction
        if (message.direct() != inflatedDirect) {
            removeAllViews();
            initView();
        }
        // Subclass setup runs after the shared views are filled, and send status is applied before
        // the listeners are attached.
        setUpBaseView();
        onSetUpView();
        onViewUpdate(message);
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            // The timestamp shows for the first row, after a non-message item, or when the gap to
            // the previous item exceeds TIME_GAP. A message 299000 ms after the previous one hides
            // it; 301000 ms shows it. A gap of exactly 300000 ms stays hidden because the test is
            // strict.
            if (position == 0 || !(adapter.getItem(position - 1) instanceof EMMessage)
                    || Math.abs(message.getMsgTime() - ((EMMessage) adapter.getItem(position - 1)).getMsgTime()) > TIME_GAP) {
                timeStampView.setText(formatTime(message.getMsgTime()));
                timeStampView.setVisibility(View.VISIBLE);
            } else {
                timeStampView.setVisibility(View.GONE);
            }
        }
        if (userAvatarView != null) {
            // The avatar URL comes from the userPic attribute. Without it, or when the host
            // Activity is finishing or destroyed, the default drawable is used, since Glide
            // refuses loads for a destroyed Activity.
            String avatar = message.getStringAttribute("userPic", "");
            if (!TextUtils.isEmpty(avatar) && !isDestroyed()) {
                Glide.with(context).load(avatar).into(userAvatarView);
            } else {
                userAvatarView.setImageResource(R.drawable.ease_row_default_avatar);
            }
        }
        if (usernickView != null) {
            // The nickname appears only on received messages, and only when the adapter implements
            // ShowUserNick and returns true. The userName attribute is preferred, with the sender
            // id as fallback.
            boolean showNick = adapter instanceof ShowUserNick && ((ShowUserNick) adapter).isShowUserNick()
                    && message.direct() == EMMessage.Direct.RECEIVE;
            if (showNick) {
                String nick = message.getStringAttribute("userName", "");
                usernickView.setText(TextUtils.isEmpty(nick) ? message.getFrom() : nick);
                usernickView.setVisibility(View.VISIBLE);
            } else {
                usernickView.setVisibility(View.GONE);
            }
        }
    }

    private boolean isDestroyed() {
        // A non-Activity context is never treated as destroyed.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * Listeners read the message and listener fields at click time, so a rebound row reports its
     * current message. A click goes to itemClickListener first; a true return consumes it,
     * otherwise itemActionCallback handles it.
     */
    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                        return;
                    }
                    if (itemActionCallback != null) {
                        itemActionCallback.onBubbleClick(message);
                    }
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && itemClickListener.onResendClick(message)) {
                        return;
                    }
                    if (itemActionCallback != null) {
                        itemActionCallback.onResendClick(message);
                    }
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Avatar clicks pass the sender id rather than the message.
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 刷新发送状态，可在任意线程调用
     */
    public void updateView(final EMMessage msg) {
        // post queues the update on this view's UI thread, so the status views are touched only
        // there, even when a send callback arrives on another thread.
        post(new Runnable() {
            @Override
            public void run() {
                onViewUpdate(msg);
            }
        });
    }

    /**
     * 发送中显示进度，失败显示重发图标
     */
    protected void onViewUpdate(EMMessage msg) {
        // Received messages have no send state, so their progress and status views are left
        // untouched.
        if (msg.direct() != EMMessage.Direct.SEND) {
            return;
        }
        EMMessage.Status status = msg.status();
        if (progressBar != null) {
            // CREATE and INPROGRESS show the spinner and FAIL shows the resend icon. Any other
            // status, such as SUCCESS, hides both.
            progressBar.setVisibility(status == EMMessage.Status.INPROGRESS || status == EMMessage.Status.CREATE
                    ? View.VISIBLE : View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        }
    }

    private static String formatTime(long time) {
        // Compares the calendar day of the message with today's in the default time zone. The same
        // day gives hour and minute only; otherwise month and day are added in front.
        SimpleDateFormat today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        boolean isToday = today.format(new Date(time)).equals(today.format(new Date()));
        return new SimpleDateFormat(isToday ? "HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 填充本行的布局
     */
    protected abstract void onInflateView();

    /**
     * 查找本行自己的控件
     */
    protected abstract void onFindViewById();

    /**
     * 用 message 填充本行
     */
    protected abstract void onSetUpView();

    /**
     * 由列表适配器实现，告诉消息行是否显示对方昵称（群聊）
     */
    public interface ShowUserNick {
        boolean isShowUserNick();
    }
}
