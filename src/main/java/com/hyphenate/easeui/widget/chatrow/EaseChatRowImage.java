/*
 * Draws a picture bubble for image and video messages; for video it shows the thumbnail and a
 * duration line. The source is picked in order: an existing local file, then a remote URL, then a
 * placeholder.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.R;

import java.io.File;

/**
 * 图片消息行，视频消息也用它显示封面和时长。
 */
public class EaseChatRowImage extends EaseChatRow {

    private ImageView imageView;
    private TextView videoView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflateBubble(R.layout.ease_row_bubble_image);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.ease_row_image);
        videoView = findViewById(R.id.ease_row_video_info);
    }

    @Override
    protected void onSetUpView() {
        String local = null;
        String remote = null;
        // Video is tested first; its body supplies the thumbnail paths and the duration shown in
        // the info label.
        if (message.getBody() instanceof EMVideoMessageBody) {
            EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
            local = body.getLocalThumb();
            remote = body.getThumbnailUrl();
            videoView.setVisibility(View.VISIBLE);
            videoView.setText(context.getString(R.string.ease_chat_video_info, body.getDuration()));
        } else if (message.getBody() instanceof EMImageMessageBody) {
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            local = body.getLocalUrl();
            remote = body.getRemoteUrl();
            // Hidden for images, so a reused row that last showed a video drops its duration
            // label.
            videoView.setVisibility(View.GONE);
        }
        // The local path counts only if the file exists on disk; otherwise the remote URL is
        // tried.
        if (!TextUtils.isEmpty(local) && new File(local).exists()) {
            Glide.with(context).load(new File(local)).into(imageView);
        } else if (!TextUtils.isEmpty(remote)) {
            Glide.with(context).load(remote).into(imageView);
        } else {
            // A body of neither type leaves both paths null, so the placeholder is shown.
            imageView.setImageResource(R.drawable.ease_row_image_placeholder);
        }
    }
}
