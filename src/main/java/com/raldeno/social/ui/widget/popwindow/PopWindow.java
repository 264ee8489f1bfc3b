/*
 * Shows a small dropdown of three operation-history entries under an anchor view, aligned with the
 * anchor's right edge. Tapping an entry opens OperationalHistoryActivity with an int "type" extra.
 * The constructor inflates the layout, sets the entry texts and measures the content once, so
 * showPopupWindow can read the measured width when it works out the horizontal offset. Each
 * entry's listener goes through openHistory, which dismisses the popup before starting the
 * activity. Calling showPopupWindow while the popup is showing closes it instead.
 */
package com.raldeno.social.ui.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.reviewprocess.operationalhistory.OperationalHistoryActivity;

/**
 * 操作历史菜单：已编辑 / 已审稿 / 已签发，点选后打开对应的操作历史列表
 */
public class PopWindow extends PopupWindow {

    /**
     * Kept as an Activity because openHistory uses it both as the Intent's context and to start
     * the history screen.
     */
    private final Activity mContext;
    /**
     * Inflated once and reused by showPopupWindow for its measured width.
     */
    private final View conentView;

    public PopWindow(final Activity context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_operational_history, null);
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it; the
        // transparent background drawable set below is what PopupWindow needs for that on older
        // platform versions, and it leaves the layout's own look visible.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        ((TextView) conentView.findViewById(R.id.tv_history_edit)).setText(R.string.already_edit);
        ((TextView) conentView.findViewById(R.id.tv_history_manuscript)).setText(R.string.already_manuscript);
        ((TextView) conentView.findViewById(R.id.tv_history_issuance)).setText(R.string.already_issuance);
        // Measuring with unspecified specs after the texts are set gives the content's natural
        // width, which showPopupWindow needs before the popup has ever been laid out.
        conentView.measure(0, 0);
        // type与OperationalHistoryActivity一致：1已编辑，2已审稿，3已签发
        conentView.findViewById(R.id.tv_history_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHistory(1);
            }
        });
        conentView.findViewById(R.id.tv_history_manuscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHistory(2);
            }
        });
        conentView.findViewById(R.id.tv_history_issuance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHistory(3);
            }
        });
    }

    private void openHistory(int type) {
        // Dismissed first so the popup does not stay attached to the activity that is being
        // covered.
        PopWindow.this.dismiss();
        Intent intent = new Intent(mContext, OperationalHistoryActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * 显示在parent下方靠右，已显示时则关闭
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Shifts the popup so its right edge lines up with the anchor's right edge, for
            // example anchor 300 px and content 120 px gives an offset of 180. Content wider than
            // the anchor gives a negative value, which is clamped to 0 so the popup starts at the
            // anchor's left edge.
            int xoff = parent.getWidth() - conentView.getMeasuredWidth();
            this.showAsDropDown(parent, Math.max(0, xoff), 0);
        } else {
            this.dismiss();
        }
    }
}
