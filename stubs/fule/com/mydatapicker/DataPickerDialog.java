// Stands in for mydatapicker (fule.com.mydatapicker.DataPickerDialog): a bottom dialog with a title,
// a LoopView of the given texts and 取消/确定; 确定 reports the chosen text and its position, 取消
// reports a cancel.
package fule.com.mydatapicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its views in code, with a LoopView that does not loop and a starting position applied
 * only when the list has items. 确定 dismisses the dialog and calls the listener only when the list
 * is not empty, so an empty list reports nothing; 取消 dismisses it and reports onCancel.
 */
public class DataPickerDialog extends Dialog {

    public DataPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> data = new ArrayList<>();
        private int selection;
        private String title;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            return this;
        }

        /**
         * Position (from 0) chosen when the dialog opens.
         */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(16);
            TextView cancel = barText("取消", Color.parseColor("#999999"));
            TextView titleView = barText(title == null ? "" : title, Color.parseColor("#333333"));
            titleView.setGravity(Gravity.CENTER);
            TextView confirm = barText("确定", Color.parseColor("#FF5A7E"));
            cancel.setPadding(pad, pad, pad, pad);
            confirm.setPadding(pad, pad, pad, pad);
            bar.addView(cancel);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(confirm);
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final LoopView loopView = new LoopView(context);
            loopView.setArrayList(data);
            loopView.setNotLoop();
            if (!data.isEmpty()) {
                loopView.setCurrentItem(selection);
            }
            root.addView(loopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null && !data.isEmpty()) {
                        listener.onDataSelected(loopView.getCurrentItemValue(), loopView.getCurrentItem());
                    }
                }
            });

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
            }
            return dialog;
        }

        private TextView barText(String text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            return view;
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }
}
