/*
 * Swaps a content view in place with a shared state TextView that shows an empty or error message,
 * and back again. The constructor records the content view's parent and layout params. Each show
 * call removes the current view from that slot and inserts the requested one at the same child
 * index with the same params. Only the error state reacts to taps, which it forwards to the
 * listener.
 */
package com.raldeno.social.ui.view.loadview.load;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.view.loadview.help.OnLoadViewListener;

/**
 * 在内容 View 的位置切换显示：内容 / 暂无数据 / 加载失败（点击重试）
 */
public class LoadViewHelper {

    private View contentView;
    private ViewGroup parentView;
    private ViewGroup.LayoutParams params;
    private View currentView;
    private TextView stateView;
    private OnLoadViewListener listener;

    public LoadViewHelper(View view) {
        this.contentView = view;
        this.currentView = view;
        this.params = view.getLayoutParams();
        // A view without a ViewGroup parent leaves parentView null, and then every show call does
        // nothing.
        if (view.getParent() instanceof ViewGroup) {
            parentView = (ViewGroup) view.getParent();
        }
    }

    public void setListener(OnLoadViewListener listener) {
        this.listener = listener;
    }

    public void showContent() {
        showView(contentView);
    }

    public void showEmpty() {
        TextView view = getStateView();
        view.setText(R.string.core_load_empty);
        view.setOnClickListener(null);
        view.setClickable(false);
        showView(view);
    }

    public void showError() {
        TextView view = getStateView();
        view.setText(R.string.core_load_error);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetryClick();
                }
            }
        });
        showView(view);
    }

    public void onDestroy() {
        listener = null;
    }

    private TextView getStateView() {
        if (stateView == null) {
            // Inflated once and reused for both states. Passing parentView with attach false gives
            // it layout params for that parent type without adding it.
            stateView = (TextView) LayoutInflater.from(contentView.getContext())
                    .inflate(R.layout.layout_core_load_state, parentView, false);
        }
        return stateView;
    }

    private void showView(View view) {
        if (parentView == null || view == currentView) {
            return;
        }
        int index = parentView.indexOfChild(currentView);
        // If the current view is no longer a child of the parent, the swap is abandoned rather
        // than inserting at an unknown slot.
        if (index < 0) {
            return;
        }
        parentView.removeViewAt(index);
        // A view may have only one parent, so it is detached first; addView would throw otherwise.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view != contentView) {
            // 兄弟 View 的相对位置可能引用内容 View 的 id
            view.setId(contentView.getId());
        }
        parentView.addView(view, index, params);
        currentView = view;
    }
}
