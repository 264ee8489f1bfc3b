/*
 * A popup of preset gift amounts that appears centered above an anchor view. The constructor
 * inflates the layout, measures it once to learn its natural size, and gives each preset row a
 * click handler. Each handler sends its amount string to the getSelect callback and closes the
 * popup. showPopupWindow toggles the popup through the overridden showAsDropDown, which uses the
 * measured size to place it above the anchor.
 */
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hyphenate.easeui.R;

public class PopWindowGift extends PopupWindow {

    private View conentView;
    /**
     * Must be set through getSelect before a preset row is tapped, because the click handlers call
     * it directly.
     */
    getSelect select;

    public void getSelect(getSelect select) {
        this.select = select;
    }

    /**
     * Natural content size from the measure call in the constructor, used to place the popup above
     * the anchor.
     */
    int popupWidth;
    int popupHeight;
    int w;

    public PopWindowGift(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_windowgift, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        w = context.getWindowManager().getDefaultDisplay().getWidth();
        // Both specs of 0 mean UNSPECIFIED, so the content measures at its natural size even
        // though it has no parent yet.
        conentView.measure(0, 0);
        popupWidth = conentView.getMeasuredWidth();
        popupHeight = conentView.getMeasuredHeight();
        // 设置SelectPicPopupWindow的View
        this.setContentView(conentView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with the transparent background set below, a touch outside the popup closes it.
        this.setOutsideTouchable(true);
        this.update();

        // 实例化一个完全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 设置按钮监听
        conentView.findViewById(R.id.ll_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the amount as a string, then closes the popup, so it closes after every
                // choice.
                select.select("1");
                PopWindowGift.this.dismiss();
            }
        });

        conentView.findViewById(R.id.ll_10).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select.select("10");
                PopWindowGift.this.dismiss();
            }
        });

        conentView.findViewById(R.id.ll_66).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select.select("66");
                PopWindowGift.this.dismiss();
            }
        });

        conentView.findViewById(R.id.ll_99).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select.select("99");
                PopWindowGift.this.dismiss();
            }
        });

        conentView.findViewById(R.id.ll_188).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select.select("188");
                PopWindowGift.this.dismiss();
            }
        });

        conentView.findViewById(R.id.ll_520).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select.select("520");
                PopWindowGift.this.dismiss();
            }
        });

        conentView.findViewById(R.id.ll_1314).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select.select("1314");
                PopWindowGift.this.dismiss();
            }
        });

        // The "other" row only closes the popup and never calls the callback.
        conentView.findViewById(R.id.ll_other).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowGift.this.dismiss();
            }
        });
    }

    /**
     * Ignores xoff and yoff and always shows the popup above the anchor. For an anchor at x=100
     * with width 200 and a popup 120 wide, x = 100 + 100 - 60 = 140, and y is the anchor's top
     * minus the popup height.
     */
    @Override
    public void showAsDropDown(View parent, int xoff, int yoff) {
        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        // Screen coordinates match showAtLocation, which places the popup relative to the screen
        // when gravity is 0.
        parent.getLocationOnScreen(location);
        //在控件上方显示
        showAtLocation(parent, 0, (location[0] + parent.getWidth() / 2) - popupWidth / 2, location[1] - popupHeight);
    }

    /**
     * 显示popupWindow，已显示时则关闭
     */
    public void showPopupWindow(View parent) {
        // The yoff of 50 passed here has no effect, because the override above ignores it.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, 50);
        } else {
            this.dismiss();
        }
    }

    /**
     * Receives the chosen preset amount as a string.
     */
    public interface getSelect {
        public void select(String s);
    }
}
