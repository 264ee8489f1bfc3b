// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout
// around one content view. Pulling down at the top of the content fires the refresh listener,
// pulling up at its end fires the load-more listener; a plain text header/footer shows the state
// until the caller finishes.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int indicatorHeight;
    private final TextView header;
    private final TextView footer;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_NONE;

    private float downX;
    private float downY;
    private boolean tracking;
    private int dragDirection;
    private float offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        header = createIndicator(context, Gravity.TOP);
        footer = createIndicator(context, Gravity.BOTTOM);
    }

    private TextView createIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorHeight, gravity));
        return view;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Kept for the callers; loading more here always needs a pull at the end of the content.
     */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here and the header just hides, whereas the library passes the
     * flag on to its header.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        if (state == STATE_NONE) {
            moveContent(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * The success flag is ignored here and the footer just hides, whereas the library passes the
     * flag on to its footer.
     */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        if (state == STATE_NONE) {
            moveContent(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        noMoreData = true;
        return this;
    }

    /**
     * Shows the refreshing header and fires the refresh listener, as a pull would.
     */
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        moveContent(indicatorHeight);
        header.setText("正在刷新...");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        moveContent(-indicatorHeight);
        footer.setText("正在加载...");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void moveContent(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.setTranslationY(value);
            }
        }
        header.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        footer.setVisibility(value < 0 ? View.VISIBLE : View.GONE);
    }

    private View findContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header && child != footer && child.getVisibility() != View.GONE) {
                return child;
            }
        }
        return null;
    }

    /**
     * The view that scrolls the content: the content itself or its first scrolling descendant.
     */
    private View findScrollTarget(View view) {
        if (view == null) {
            return null;
        }
        if (isScrolling(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean isScrolling(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView;
    }

    private boolean canContentScroll(int direction) {
        View content = findContent();
        if (content == null) {
            return false;
        }
        if (content.canScrollVertically(direction)) {
            return true;
        }
        View target = findScrollTarget(content);
        return target != null && target.canScrollVertically(direction);
    }

    /**
     * Decides whether a vertical move starts a pull: down at the top for refresh, up at the end for
     * load more.
     */
    private boolean startsPull(float dx, float dy) {
        if (state != STATE_NONE || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && enableRefresh && !canContentScroll(-1)) {
            dragDirection = 1;
            return true;
        }
        if (dy < 0 && enableLoadMore && !noMoreData && !canContentScroll(1)) {
            dragDirection = -1;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    tracking = startsPull(ev.getX() - downX, ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return tracking;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    tracking = startsPull(ev.getX() - downX, ev.getY() - downY);
                }
                if (tracking) {
                    float dy = (ev.getY() - downY) / 2f;
                    float max = indicatorHeight * 2.5f;
                    float value = dragDirection > 0 ? Math.min(Math.max(0, dy), max) : Math.max(Math.min(0, dy), -max);
                    moveContent(value);
                    boolean reached = Math.abs(value) >= indicatorHeight;
                    if (dragDirection > 0) {
                        header.setText(reached ? "释放立即刷新" : "下拉刷新");
                    } else {
                        footer.setText(reached ? "释放立即加载" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    boolean reached = Math.abs(offset) >= indicatorHeight
                            && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (reached && dragDirection > 0) {
                        startRefresh();
                    } else if (reached && dragDirection < 0) {
                        startLoadMore();
                    } else {
                        moveContent(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Children may not switch off the pull check: it already looks at whether they can scroll.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
