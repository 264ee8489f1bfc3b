/*
 * Shows a voice message's length and plays it through one MediaPlayer shared by all voice rows.
 * play toggles: tapping the message that is playing stops it, and tapping another stops the
 * current one and starts the new one. Every row reads the static playing id when it binds. Each
 * change is followed by notifyDataSetChanged, so the rows redraw their labels.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;

/**
 * 语音消息行，点击气泡播放，再次点击停止。
 */
public class EaseChatRowVoice extends EaseChatRow {

    /**
     * Static, so at most one voice message plays at a time across all rows and adapters.
     */
    private static MediaPlayer player;
    private static String playingMsgId;

    private TextView lengthView;

    public EaseChatRowVoice(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflateBubble(R.layout.ease_row_bubble_voice);
    }

    @Override
    protected void onFindViewById() {
        lengthView = findViewById(R.id.ease_row_voice_length);
    }

    @Override
    protected void onSetUpView() {
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        // A null id never matches, so such a message always shows its length label.
        boolean playing = message.getMsgId() != null && message.getMsgId().equals(playingMsgId);
        lengthView.setText(context.getString(playing ? R.string.ease_chat_voice_playing : R.string.ease_chat_voice_length,
                body.getLength()));
    }

    /**
     * 播放或停止一条语音消息
     */
    public static void play(EMMessage message, final BaseAdapter adapter) {
        // Decided before stop clears playingMsgId, which is what lets a second tap on the same
        // message act as stop.
        boolean same = message.getMsgId() != null && message.getMsgId().equals(playingMsgId);
        stop();
        if (same) {
            adapter.notifyDataSetChanged();
            return;
        }
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        try {
            player = new MediaPlayer();
            player.setDataSource(body.getLocalUrl());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                    adapter.notifyDataSetChanged();
                }
            });
            player.prepare();
            player.start();
            // Set only after start succeeds; on any failure stop leaves the id null, so no row
            // shows the playing label.
            playingMsgId = message.getMsgId();
        } catch (Exception e) {
            stop();
        }
        adapter.notifyDataSetChanged();
    }

    public static void stop() {
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player never reached a prepared or
                // started state, such as after a failed prepare; release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        playingMsgId = null;
    }
}
