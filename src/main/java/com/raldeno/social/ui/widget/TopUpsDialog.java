/*
 * Builds a bottom-anchored top-up sheet. It shows a fixed amount passed to the Builder and lets
 * the user pick a payment method. On confirm it reports that amount text and the method to a
 * listener. Builder fills Params and create() inflates the layout, wires the method rows against
 * the static payment_name, stores the LoopView in Params and hands that Params to the dialog.
 * setSelection therefore works only after create(), and setPaymentName can change the reported
 * method after the dialog exists. A picker path reports the picker's current value and index
 * through a separate listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;

import fule.com.mydatapicker.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值窗
 */

public class TopUpsDialog extends Dialog {
    private Params params;
    private static boolean isShowAuth;
    /**
     * Static, so it is shared by all TopUpsDialog instances. create() resets it to the first
     * method; setPaymentName changes the value later confirms report, whatever icons are showing.
     */
    private static String payment_name="支付宝";
    private static int bigback;
    private static int lowback;

    public TopUpsDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Looks up str in dataList and scrolls the stored picker there. For ["30","60"], "60" selects
     * index 1; an unknown string returns -1 and leaves the picker alone.
     */
    public void setSelection(String str){
        if(this.params.dataList.size()>0){
            int index = this.params.dataList.indexOf(str);
            if(index>=0){
                this.params.initSelection=index;
                this.params.loopData.setCurrentItem(this.params.initSelection);
            }
        }
    }
    public void setPaymentName(String name){
        payment_name=name;
    }

    /**
     * Collects settings in params and keeps the amount text je; create() reads both.
     */
    public static class Builder {
        private final Params params;
        private final Context context;

        private String je;
        TextView tv_bindingzfb;
        /**
         * je is shown in the amount view exactly as given and is what confirm reports.
         */
        public Builder(Context context,String je) {
            this.context = context;
            this.je=je;
            this.params = new Params();
        }


        /**
         * Depends on loopData, which exists in params only after create().
         */
        private final String getCurrDateValue() {
            return params.loopData.getCurrentItemValue();
        }

        /**
         * Replaces the list contents in place; the same list object is handed to the picker in
         * create().
         */
        public Builder setData(List<String> data) {
            params.dataList.clear();
            params.dataList.addAll(data);
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }
        /**
         * tv_bindingzfb is set only in create(); before that the value is stored and create()
         * shows it.
         */
        public void setZfb(String zfb){
            params.zfb=zfb;
            if(zfb!=null && tv_bindingzfb!=null){
                tv_bindingzfb.setText(zfb);
            }
        }
        public String getZfb(){
            return params.zfb;
        }

        public Builder setUnit(String unit) {
            params.unit = unit;
            return this;
        }

        public Builder setSelection(int index) {
            params.initSelection = index;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        public Builder setOnDataBeckoningSelectedListener(OnDataBeckoningSelectedListener beckoningSelectedListener){
            params.beckoningSelectedListener=beckoningSelectedListener;
            return this;
        }

        public TopUpsDialog create() {
            final TopUpsDialog dialog = new TopUpsDialog(context,
                    params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_topups, null);
            // The amount view is a plain TextView here, so the user cannot edit it; confirm
            // reports the text set from je.
            final TextView et_money = (TextView) layout.findViewById(R.id.et_money);
            RelativeLayout rl_selectzfb = (RelativeLayout) layout.findViewById(R.id.rl_selectzfb);
            tv_bindingzfb = (TextView) layout.findViewById(R.id.tv_bindingzfb);
            // A zfb stored before create() is shown now; a null value keeps the layout's own text.
            if(params.zfb!=null){
                tv_bindingzfb.setText(params.zfb);
            }
            final ImageView iv_gozfb = (ImageView) layout.findViewById(R.id.iv_gozfb);

            final RelativeLayout rl_selectwx = (RelativeLayout) layout.findViewById(R.id.rl_selectwx);
            final ImageView iv_gowx = (ImageView) layout.findViewById(R.id.iv_gowx);

            final TextView tv_more = (TextView) layout.findViewById(R.id.tv_more);
            TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);

            payment_name="支付宝";
            et_money.setText(je);
            // Each row sets payment_name and shows only its own check icon. GONE removes the other
            // icon from layout, unlike the withdrawal dialog's INVISIBLE.
            rl_selectzfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payment_name="支付宝";
                    iv_gozfb.setVisibility(View.VISIBLE);
                    iv_gowx.setVisibility(View.GONE);
                }
            });
            rl_selectwx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payment_name="微信";
                    iv_gozfb.setVisibility(View.GONE);
                    iv_gowx.setVisibility(View.VISIBLE);
                }
            });
            // Reveals the second method row; INVISIBLE keeps the link's space, so the layout
            // height does not change.
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_selectwx.setVisibility(View.VISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                }
            });
            // No checks before confirming: it dismisses, then reports je's text and the current
            // payment_name. setOnDataBeckoningSelectedListener must have been called first.
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.beckoningSelectedListener.onDataSelected(et_money.getText().toString(), payment_name);
                }
            });

            if (!TextUtils.isEmpty(params.unit)) {
                ((TextView) layout.findViewById(R.id.tx_unit)).setText(params.unit);
            }
            // Non-looping picker over dataList. The stored index is applied only when the list has
            // items and should fall within its size.
            final LoopView loopData=(LoopView) layout.findViewById(R.id.loop_data);
            loopData.setArrayList(params.dataList);
            loopData.setNotLoop();
            if(params.dataList.size()>0) {
                loopData.setCurrentItem(params.initSelection);
            }
            // Dismisses and reports the picker's current text and index through the plain data
            // listener.
            layout.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onDataSelected(getCurrDateValue(),loopData.getCurrentItem());
                }
            });

            // Zero decor padding plus MATCH_PARENT width gives a full-width sheet pinned to the
            // bottom.
            final Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM); // 显示在底部
            window.setWindowAnimations(R.style.Animation_Bottom_Rising); // 添加动画

            dialog.setContentView(layout);
            // canCancel defaults to true; dismissing by outside tap or back calls no listener.
            dialog.setCanceledOnTouchOutside(this.params.canCancel);
            dialog.setCancelable(this.params.canCancel);
            // Putting the picker into the shared Params lets the dialog's setSelection and the
            // builder's getCurrDateValue reach it.
            this.params.loopData=loopData;
            dialog.setParams(params);
            return dialog;
        }
    }

    /**
     * Shared between the builder and the dialog it creates, so both see the same picker and
     * listeners.
     */
    private static final class Params {
        private OnDataSelectedListener callback;
        private OnDataBeckoningSelectedListener beckoningSelectedListener;
        private String title;
        private String unit;
        private String zfb;
        private int initSelection;
        private boolean shadow = true;            // 是否显示背景阴影
        private boolean canCancel = true;              // 能否点击空白部分关闭对话框
        private LoopView loopData;
        private final List<String> dataList = new ArrayList();

    }

    public interface OnDataSelectedListener {
        void onCancel();

        /**
         * curDate is the selected row's text, position its zero-based index.
         */
        void onDataSelected(String curDate, int position);
    }
    public interface OnDataBeckoningSelectedListener{
        void onCancel();

        /**
         * money is the amount text from je and content is "支付宝", "微信" or whatever setPaymentName
         * last stored.
         */
        void onDataSelected(String money,String content);
    }
}
