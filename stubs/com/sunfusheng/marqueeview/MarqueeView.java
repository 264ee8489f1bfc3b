// Stands in for MarqueeView (com.sunfusheng.marqueeview.MarqueeView): a one-line notice board that
// flips through the given texts; a tap on the shown text reports its position.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    private final List<CharSequence> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval and the text size and colour are fixed here, whereas MarqueeView reads them
        // from its XML attributes.
        setFlipInterval(INTERVAL);
    }

    public void startWithList(List<? extends CharSequence> notices) {
        startWithList(notices, 0, 0);
    }

    public void startWithList(List<? extends CharSequence> notices, @AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        this.notices.clear();
        if (notices != null) {
            this.notices.addAll(notices);
        }
        start(inAnimResId, outAnimResId);
    }

    public void startWithText(String notice, @AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        notices.clear();
        if (!TextUtils.isEmpty(notice)) {
            // The whole text becomes a single item, whereas MarqueeView splits a long text into
            // parts that fit its width.
            Collections.addAll(notices, notice);
        }
        start(inAnimResId, outAnimResId);
    }

    private void start(int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        // When either id is 0, no new animation is set, whereas MarqueeView falls back to its own
        // default in and out animations.
        if (inAnimResId != 0 && outAnimResId != 0) {
            setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        }
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
