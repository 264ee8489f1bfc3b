// Stands in for EasyNavigationBar (com.next.easynavigation.view.EasyNavigationBar): a bottom tab bar
// with its page area above it. build() makes one tab (icon and title) per page, adds the page
// fragments through the given FragmentManager and shows the first; tapping a tab shows its page.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private final FrameLayout pageContainer;
    private final LinearLayout tabBar;
    private final List<View> tabViews = new ArrayList<>();
    private final List<TextView> pointViews = new ArrayList<>();

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private final int normalTextColor = Color.parseColor("#666666");
    private final int selectTextColor = Color.parseColor("#FF5A7E");
    private int selectPosition = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        pageContainer = new FrameLayout(context);
        pageContainer.setId(View.generateViewId());
        addView(pageContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems == null ? new String[0] : titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems == null ? new int[0] : normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems == null ? new int[0] : selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList == null ? new ArrayList<Fragment>() : fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Makes the tabs and pages from the items given so far and shows the first page.
     */
    public void build() {
        tabBar.removeAllViews();
        tabViews.clear();
        pointViews.clear();
        int count = Math.max(titleItems.length, Math.max(normalIconItems.length, fragmentList.size()));
        for (int i = 0; i < count; i++) {
            tabBar.addView(createTab(i), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (fragmentManager != null && !fragmentList.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentList) {
                if (!fragment.isAdded()) {
                    transaction.add(pageContainer.getId(), fragment);
                }
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        selectPosition = -1;
        if (count > 0) {
            selectTab(0);
        }
    }

    private View createTab(final int position) {
        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        column.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setText(position < titleItems.length ? titleItems[position] : "");
        column.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView point = new TextView(getContext());
        point.setTextColor(Color.WHITE);
        point.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        point.setGravity(Gravity.CENTER);
        point.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        red.setCornerRadius(dp(8));
        point.setBackground(red);
        point.setMinWidth(dp(16));
        point.setVisibility(GONE);
        FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        pointParams.leftMargin = dp(20);
        pointParams.topMargin = dp(4);
        tab.addView(point, pointParams);
        pointViews.add(point);

        tab.setTag(new Object[]{icon, title});
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        tabViews.add(tab);
        return tab;
    }

    /**
     * Shows the page of the given tab and marks the tab selected.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= tabViews.size() || position == selectPosition) {
            return;
        }
        selectPosition = position;
        for (int i = 0; i < tabViews.size(); i++) {
            Object[] parts = (Object[]) tabViews.get(i).getTag();
            ImageView icon = (ImageView) parts[0];
            TextView title = (TextView) parts[1];
            boolean selected = i == position;
            int[] icons = selected && i < selectIconItems.length ? selectIconItems : normalIconItems;
            if (i < icons.length && icons[i] != 0) {
                icon.setImageResource(icons[i]);
            }
            title.setTextColor(selected ? selectTextColor : normalTextColor);
            tabViews.get(i).setSelected(selected);
        }
        if (fragmentManager != null && position < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (i == position) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            // As with pages in a pager: the shown page is told it became visible, the others that
            // they are not. A page whose view is not made yet is still visible by default.
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (i != position) {
                    fragment.setUserVisibleHint(false);
                } else if (fragment.getView() != null) {
                    fragment.setUserVisibleHint(true);
                }
            }
        }
    }

    /**
     * Shows the count in a red point on the tab; 0 hides it.
     */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= pointViews.size()) {
            return;
        }
        TextView point = pointViews.get(position);
        point.setText(count > 99 ? "99+" : String.valueOf(count));
        point.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
