/*
 * Builds a full-width dialog pinned to the bottom of the screen that shows an avatar, title,
 * description, amount and VIP entry, and reports which entry the user tapped. The Builder collects
 * values into a Params holder. create() inflates the layout, binds each non-empty value to its
 * view and wires taps that dismiss the dialog and then call the listener. It then hands that same
 * Params object to the dialog. Tapping the title calls onCancel, tapping the amount calls
 * onChatSelected with the stored type, and tapping the VIP text calls onVipSelected.
 */
package com.raldeno.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.utils.UIUtils;

import fule.com.mydatapicker.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 解锁
 */
public class UnLockDialog extends Dialog {

    /**
     * Assigned only by Builder.create(), so setSelection needs a dialog obtained from the Builder.
     */
    private Params params;

    public UnLockDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params){
        this.params = params;
    }

    /**
     * Finds the value by equals in the data list. An empty list or a value not in it leaves the
     * selection unchanged. For the list [a, b, c] and value "b", initSelection becomes 1. The
     * picker is moved only when Params holds one.
     */
    public void setSelection(String value){
        if(this.params.dataList.size() > 0){
            int initSelection = this.params.dataList.indexOf(value);
            if(initSelection >= 0){
                this.params.initSelection = initSelection;
                if(this.params.loopData != null){
                    this.params.loopData.setCurrentItem(this.params.initSelection);
                }
            }
        }
    }

    /**
     * Every setter writes into one Params object that create() passes to the dialog by reference.
     * Text set after create() does not reach the views, which were already filled. Click handlers
     * read callback and type when tapped, so a listener set later still takes effect.
     */
    public static class Builder{

        private final Context context;
        private final Params params;

        public Builder(Context context){
            this.context = context;
            this.params = new Params();
        }

        private final String getCurrDateValue() {
            return params.loopData.getCurrentItemValue();
        }

        /**
         * Copies the items into the dialog's own list, so later changes to the caller's list are
         * not seen here.
         */
        public Builder setData(List<String> data) {
            this.params.dataList.clear();
            this.params.dataList.addAll(data);
            return this;
        }

        public Builder setType(String type) {
            this.params.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.params.title = title;
            return this;
        }

        public Builder setHeader(String header) {
            this.params.header = header;
            return this;
        }

        public Builder setDes(String des) {
            this.params.des = des;
            return this;
        }

        public Builder setNum(String num) {
            this.params.num = num;
            return this;
        }

        public Builder setVipText(String vipText) {
            this.params.vipText = vipText;
            return this;
        }

        public Builder setIsShowNum(boolean isShowNum) {
            this.params.isShowNum = isShowNum;
            return this;
        }

        public Builder setIsShowVip(boolean isShowVip) {
            this.params.isShowVip = isShowVip;
            return this;
        }

        public Builder setUnit(String unit) {
            this.params.unit = unit;
            return this;
        }

        /**
         * Stores the index with no range check. The dialog's setSelection replaces it with the
         * position of a given value.
         */
        public Builder setSelection(int index) {
            this.params.initSelection = index;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            this.params.callback = callback;
            return this;
        }

        /**
         * Text and click handlers are applied only for non-empty strings, so an unset title,
         * amount or VIP text keeps the layout's default and ignores taps. shadow starts true and
         * no Builder method changes it, so the shadow theme is chosen.
         */
        public UnLockDialog create(){
            UnLockDialog dialog = new UnLockDialog(this.context, this.params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View layout = LayoutInflater.from(this.context).inflate(R.layout.layout_unlock, null);
            TextView tv_vip = layout.findViewById(R.id.tv_gocz);
            TextView tv_num = layout.findViewById(R.id.tv_amount);
            TextView tvDes = layout.findViewById(R.id.tv_des);
            ImageView ivHead =layout.findViewById(R.id.iv_head);
            TextView title = layout.findViewById(R.id.tv_title);
            // Loads the header image through the application context, cropped to a circle. The
            // default head image shows while loading and on failure.
            GlideApp.with(UIUtils.getContext()).
                    load(params.header).
                    placeholder(R.mipmap.bg_default_head).
                    error(R.mipmap.bg_default_head).
                    circleCrop().
                    into(ivHead);
            if(!TextUtils.isEmpty(this.params.title)){
                title.setText(this.params.title);
                // A title tap counts as cancel. It dismisses first and then calls onCancel, so a
                // listener must be set before the user can tap.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UnLockDialog.Builder.this.params.callback.onCancel();
                    }
                });
            }
            if(!TextUtils.isEmpty(this.params.num)){
                tv_num.setText(this.params.num);
                tv_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Reports the value given to setType, which is null if setType was never
                        // called.
                        UnLockDialog.Builder.this.params.callback.onChatSelected(UnLockDialog.Builder.this.params.type);
                    }
                });
            }
            if(!TextUtils.isEmpty(this.params.des)){
                tvDes.setText(this.params.des);
            }
            if(!TextUtils.isEmpty(this.params.vipText)){
                tv_vip.setText(this.params.vipText);
                tv_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UnLockDialog.Builder.this.params.callback.onVipSelected();
                    }
                });
            }
            // Visibility is set separately from the text. setIsShowNum(false) hides the amount
            // even when num was given, and true shows it even with no text or click handler.
            if(this.params.isShowNum){
                tv_num.setVisibility(View.VISIBLE);
            }else{
                tv_num.setVisibility(View.GONE);
            }
            if(this.params.isShowVip){
                tv_vip.setVisibility(View.VISIBLE);
            }else{
                tv_vip.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(this.params.unit)){
                TextView tv_unit = (TextView) layout.findViewById(R.id.tx_unit);
                tv_unit.setText(this.params.unit);
            }
            // Clearing the decor padding and using MATCH_PARENT width lets the content span the
            // screen. BOTTOM gravity with the rising animation makes it slide up from the bottom
            // edge.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(layout);
            // canCancel starts true and no Builder method changes it. Back presses and outside
            // taps therefore dismiss the dialog without calling the listener's onCancel.
            dialog.setCanceledOnTouchOutside(this.params.canCancel);
            dialog.setCancelable(this.params.canCancel);
            dialog.setParams(this.params);
            return dialog;
        }
    }

    public interface OnDataSelectedListener{
        void onChatSelected(String type);
        void onVipSelected();
        void onCancel();
    }

    /**
     * Holds every value the Builder collects. The same instance ends up in the dialog.
     */
    private static final class Params {

        private int initSelection;
        private boolean shadow = true;
        private boolean canCancel = true;
        private boolean isShowNum;
        private boolean isShowVip;

        private String title;
        private String header;
        private String des;
        private String num;
        private String unit;
        private String vipText;
        private String type;

        private OnDataSelectedListener callback;
        private final List<String> dataList = new ArrayList<>();
        private LoopView loopData;
    }
}
