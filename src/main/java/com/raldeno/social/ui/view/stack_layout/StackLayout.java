/*
 * Shows up to four adapter items as stacked cards and lets the user drag the top card sideways to
 * dismiss it. fillCards binds holders from mCurrentItem onward and inserts each at child index 0,
 * so mShown[0] is drawn on top. Each drag move, animation frame and idle layout pass runs
 * applyTransformers, which gives each card its stack index minus the drag progress. On release the
 * card animates back or off screen. Only after the exit animation does onTopSwiped advance
 * mCurrentItem, rebuild the stack and notify OnSwipeListener.
 */
package com.raldeno.social.ui.view.stack_layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 卡片堆叠布局：顶层卡片可左右拖动，拖过三分之一宽度(或快速甩动)即滑出，下一张顶上来。
 * 每张卡片的样式由PageTransformer按位置计算：顶层卡片为0，拖动中趋向-1；下面的依次为1、2...
 */
public class StackLayout extends FrameLayout {

    /**
     * 同时摆放的卡片数，最底下一张在拖动时才露出
     */
    private static final int VISIBLE_COUNT = 4;
    /**
     * Length in milliseconds of both the return animation and the exit animation.
     */
    private static final long ANIM_DURATION = 220;

    private Adapter mAdapter;
    private final List<PageTransformer> mTransformers = new ArrayList<>();
    private OnSwipeListener mOnSwipeListener;
    private onDialog mOnDialog;

    /**
     * 顶层卡片在adapter中的位置
     */
    private int mCurrentItem;
    /**
     * Item count at the last rebuild. onDataSetChanged compares against it to tell appended data
     * from a reload.
     */
    private int mLastCount;
    /**
     * 正在显示的卡片，下标0是顶层
     */
    private final List<ViewHolder> mShown = new ArrayList<>();
    /**
     * Holders whose views are detached; fillCards reuses them before asking the adapter for new
     * ones.
     */
    private final List<ViewHolder> mRecycled = new ArrayList<>();

    /**
     * Only checked for being above zero, when a release passes the swipe threshold.
     */
    private int mDialogNum;
    private boolean mIsShowDialog;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mAnimating;
    private ValueAnimator mAnimator;

    public StackLayout(Context context) {
        this(context, null);
    }

    public StackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // A fling needs eight times the platform minimum speed, so only fast throws dismiss a card
        // that was dragged less than a third of the width.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mStackLayout = null;
        }
        mAdapter = adapter;
        mCurrentItem = 0;
        mLastCount = 0;
        recycleAll();
        // Cached holders came from the old adapter, so they are dropped instead of being bound by
        // the new one.
        mRecycled.clear();
        if (mAdapter != null) {
            mAdapter.mStackLayout = this;
            mLastCount = mAdapter.getItemCount();
        }
        fillCards();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * 按加入顺序依次作用于每张卡片
     */
    public void addPageTransformer(PageTransformer... transformers) {
        mTransformers.addAll(Arrays.asList(transformers));
        // Applied at once so that cards already shown get the new styling.
        applyTransformers(0, false);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public void setOnDialog(onDialog onDialog) {
        mOnDialog = onDialog;
    }

    /**
     * 滑过num张且isShowDialog为true后，卡片不再滑走，每次滑动改为回调onDialog
     */
    public void setDialogNum(int num, boolean isShowDialog) {
        mDialogNum = num;
        mIsShowDialog = isShowDialog;
    }

    /**
     * adapter数据变化。数量不增(第一页重新加载/清空)时从第一张重新开始；
     * 追加或在前面插回卡片时保持当前位置
     */
    void onDataSetChanged() {
        if (mAdapter == null) {
            return;
        }
        // 正在进行的滑出或回弹先做完，再按新数据摆放
        if (mAnimator != null) {
            // end() jumps to the final value and runs onAnimationEnd. A pending exit therefore
            // completes through onTopSwiped and advances mCurrentItem before the count check
            // below.
            mAnimator.end();
        }
        mDragging = false;
        int count = mAdapter.getItemCount();
        // Example: 10 items with the top card at 3; appending 10 more gives 20 > 10, so the top
        // stays at 3. A reload to 10 or fewer items starts again at 0.
        if (count <= mLastCount || mCurrentItem > count) {
            mCurrentItem = 0;
        }
        mLastCount = count;
        recycleAll();
        fillCards();
    }

    @SuppressWarnings("unchecked")
    private void fillCards() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        // After the last card, count - mCurrentItem is zero or less and no card is added. Example:
        // 6 items with the top at 4 give 2 cards.
        int shown = Math.min(VISIBLE_COUNT, count - mCurrentItem);
        for (int i = 0; i < shown; i++) {
            int position = mCurrentItem + i;
            ViewHolder holder;
            if (mRecycled.isEmpty()) {
                holder = mAdapter.onCreateViewHolder(this, 0);
            } else {
                holder = mRecycled.remove(mRecycled.size() - 1);
            }
            holder.mPosition = position;
            mAdapter.onBindViewHolder(holder, position);
            View view = holder.itemView;
            resetView(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                // A view without layout params is made to fill the layout.
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            // 后加的在上层，所以下面的卡片放在最前
            addViewInLayout(view, 0, lp, true);
            mShown.add(holder);
        }
        // addViewInLayout does not request a layout, so one request is made after the whole batch.
        requestLayout();
        invalidate();
        applyTransformers(0, false);
    }

    /**
     * Detaches every shown card and caches its holder. The views keep their transforms until
     * resetView runs when they are bound again.
     */
    private void recycleAll() {
        for (ViewHolder holder : mShown) {
            removeViewInLayout(holder.itemView);
            mRecycled.add(holder);
        }
        mShown.clear();
    }

    /**
     * A recycled view can still carry an off-screen translation or a scale from a transformer, so
     * every touched property goes back to rest.
     */
    private void resetView(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setAlpha(1);
        view.setVisibility(VISIBLE);
    }

    /**
     * progress为顶层卡片被拖出的比例(0~1)，reverse表示向左拖
     */
    private void applyTransformers(float progress, boolean reverse) {
        for (int i = 0; i < mShown.size(); i++) {
            View view = mShown.get(i).itemView;
            // Example: with the top card dragged halfway (progress 0.5), the cards get -0.5, 0.5,
            // 1.5 and 2.5. Transformers run in the order they were added, so a later one can
            // overwrite an earlier one.
            float position = i - progress;
            for (PageTransformer transformer : mTransformers) {
                transformer.transformPage(view, position, reverse);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // During a drag or animation the positions come from the finger or the animator, so a
        // layout pass must not snap the cards back to rest.
        if (!mDragging && !mAnimating) {
            applyTransformers(0, false);
        }
    }

    private View getTopView() {
        return mShown.isEmpty() ? null : mShown.get(0).itemView;
    }

    private float progressOf(float dx) {
        int width = getWidth();
        if (width <= 0) {
            return 0;
        }
        // Example: width 1000 and dx -300 give 0.3. Anything past the width is capped at 1, and
        // before the first layout the progress is 0.
        return Math.min(1f, Math.abs(dx) / width);
    }

    /**
     * 有卡片时横向拖动归卡片，外层ViewPager等不拦截
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return !mShown.isEmpty() || super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a card animates, every touch is taken here and then consumed by onTouchEvent, so
        // no new drag can start.
        if (mAnimating) {
            return true;
        }
        if (mShown.isEmpty()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                obtainVelocityTracker().clear();
                obtainVelocityTracker().addMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                obtainVelocityTracker().addMovement(ev);
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Only a mostly horizontal move past the slop takes the gesture from the children;
                // vertical moves stay with them.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent. The down is not delivered
        // again, so dx there is still measured from mDownX recorded here.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no cards, touches are not consumed and go elsewhere; while animating they are
        // consumed.
        if (mAnimating || mShown.isEmpty()) {
            return mAnimating;
        }
        obtainVelocityTracker().addMovement(ev);
        View top = getTopView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // Claiming the down is needed to receive the following move and up events when no
                // child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging) {
                    // The top card follows the finger directly; the cards below react through the
                    // transformers.
                    top.setTranslationX(dx);
                    applyTransformers(progressOf(dx), dx < 0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dx = ev.getX() - mDownX;
                if (mDragging) {
                    VelocityTracker tracker = obtainVelocityTracker();
                    tracker.computeCurrentVelocity(1000);
                    float vx = tracker.getXVelocity();
                    // Example: width 900 gives a distance threshold of 300 px. A shorter drag
                    // still counts when it is released fast enough in the same direction it moved.
                    boolean far = Math.abs(dx) > getWidth() / 3f;
                    boolean fling = Math.abs(vx) > mMinFlingVelocity && Math.signum(vx) == Math.signum(dx);
                    if (far || fling) {
                        // In dialog mode a completed swipe returns the card and fires the dialog
                        // callback instead of dismissing the card.
                        if (mIsShowDialog && mDialogNum > 0) {
                            animateBack(top, dx);
                            if (mOnDialog != null) {
                                mOnDialog.onDialog();
                            }
                        } else {
                            animateOut(top, dx > 0);
                        }
                    } else {
                        animateBack(top, dx);
                    }
                }
                mDragging = false;
                releaseVelocityTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // A cancelled drag animates back from wherever the card is now.
                    animateBack(top, top.getTranslationX());
                }
                mDragging = false;
                releaseVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        mDragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps a parent such as a ViewPager from taking over the gesture during the drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void animateBack(final View top, float fromX) {
        // The side is fixed from the start point, so the transformers keep styling the same
        // direction while the card returns.
        final boolean reverse = fromX < 0;
        ValueAnimator animator = ValueAnimator.ofFloat(fromX, 0);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                top.setTranslationX(x);
                applyTransformers(progressOf(x), reverse);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimating = false;
                mAnimator = null;
                top.setTranslationX(0);
                applyTransformers(0, false);
            }
        });
        mAnimating = true;
        mAnimator = animator;
        animator.start();
    }

    private void animateOut(final View top, final boolean isRight) {
        // Travelling the layout width plus the card width takes the card fully out of view from
        // any start. Example: both 1000 wide, a right swipe ends at +2000.
        float target = (isRight ? 1 : -1) * (getWidth() + top.getWidth());
        ValueAnimator animator = ValueAnimator.ofFloat(top.getTranslationX(), target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                top.setTranslationX(x);
                applyTransformers(progressOf(x), !isRight);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimating = false;
                mAnimator = null;
                // Runs after mAnimating is cleared, because onTopSwiped returns early while it is
                // set.
                onTopSwiped(isRight);
            }
        });
        mAnimating = true;
        mAnimator = animator;
        animator.start();
    }

    private void onTopSwiped(boolean isRight) {
        if (mShown.isEmpty() || mAnimating) {
            return;
        }
        ViewHolder swiped = mShown.get(0);
        View swipedView = swiped.itemView;
        int swipedPosition = swiped.mPosition;
        // Advances from the swiped holder's own position.
        mCurrentItem = swipedPosition + 1;
        mShown.remove(0);
        // The swiped holder is removed before recycleAll and cached only after the callback.
        // fillCards therefore cannot rebind the view that the listener receives, which is still
        // translated off screen.
        removeViewInLayout(swipedView);
        recycleAll();
        fillCards();
        // Example: 10 items with the card at 9 swiped give mCurrentItem 10 and itemLeft 0.
        int itemLeft = mAdapter == null ? 0 : Math.max(0, mAdapter.getItemCount() - mCurrentItem);
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onSwiped(swipedView, swipedPosition, isRight, itemLeft);
        }
        mRecycled.add(swiped);
    }

    private VelocityTracker obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        return mVelocityTracker;
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 卡片数据适配器，notifyDataSetChanged后重新摆放卡片
     */
    public static abstract class Adapter<VH extends ViewHolder> {

        /**
         * Set by setAdapter and cleared when another adapter replaces this one, so
         * notifyDataSetChanged reaches only the layout currently using it.
         */
        private StackLayout mStackLayout;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (mStackLayout != null) {
                mStackLayout.onDataSetChanged();
            }
        }
    }

    public static abstract class ViewHolder {

        public final View itemView;
        /**
         * Adapter position of the bound item, written by fillCards before binding; -1 until the
         * holder is first bound.
         */
        int mPosition = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /**
     * position：顶层卡片为0，被拖出时趋向-1；下面第n张为n，拖动中趋向n-1。
     * reverse：向左拖动时为true
     */
    public static abstract class PageTransformer {
        public abstract void transformPage(View view, float position, boolean reverse);
    }

    public interface OnSwipeListener {
        /**
         * @param swipedView    滑走的卡片
         * @param swipedItemPos 它在adapter中的位置
         * @param isSwipeRight  向右滑走
         * @param itemLeft      还剩多少张
         */
        void onSwiped(View swipedView, int swipedItemPos, boolean isSwipeRight, int itemLeft);
    }

    public interface onDialog {
        void onDialog();
    }
}
