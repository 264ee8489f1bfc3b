/*
 * Builds a bottom-anchored withdrawal sheet. It shows a reward count and the withdrawable balance,
 * takes an amount and a payout method, and reports that amount and method to a listener. Builder
 * collects its settings into one Params object. create() inflates the layout, wires click handlers
 * that read and write the static payment_name, stores the LoopView in Params and hands that same
 * Params to the dialog. That sharing is why setSelection works only on a created dialog. A second
 * path reports the picker's current value and index through OnDataSelectedListener.
 */
package com.raldeno.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.raldeno.mine.personalinformation.BindAlipayActivity;
import com.raldeno.social.utils.CustomToast;

import fule.com.mydatapicker.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包提现窗
 */

public class RedWithdrawalDialog extends Dialog {
    private Params params;
    private static boolean isShowAuth;
    /**
     * Static, so it is shared by every instance. create() resets it to "支付宝", so a new dialog
     * starts on the same choice that its check icons from the layout show.
     */
    private static String payment_name="支付宝";
    private static int bigback;
    private static int lowback;

    public RedWithdrawalDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Moves the picker to the row whose text equals str. For dataList ["10","20","50"],
     * setSelection("20") finds index 1 and scrolls to the second row. A string not in the list
     * gives -1 and changes nothing. Relies on params.loopData, which create() stores.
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

    /**
     * Accumulates values in params and the constructor's tg, je and zfb, then builds the dialog in
     * create(); the builder keeps a reference to the created tv_bindingzfb view.
     */
    public static class Builder {
        private final Params params;
        private final Context context;

        private String tg,je,zfb;
        TextView tv_bindingzfb;
        /**
         * tg is shown with a "蜜糖" suffix, je is the withdrawable amount text, and zfb is the bound
         * account text shown in the payout row.
         */
        public Builder(Context context,String tg,String je,String zfb) {
            this.context = context;
            this.tg=tg;
            this.je=je;
            this.zfb=zfb;
            this.params = new Params();
        }


        /**
         * Reads the picker kept in params, so it is only usable after create() has stored
         * loopData.
         */
        private final String getCurrDateValue() {
            return params.loopData.getCurrentItemValue();
        }

        /**
         * Clears then copies, so repeated calls replace the list rather than append; the list
         * object itself stays the one in Params.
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
         * Precondition: create() must have run, since it assigns the tv_bindingzfb view written
         * here. A null zfb updates only the stored value.
         */
        public void setZfb(String zfb){
            params.zfb=zfb;
            if(zfb!=null){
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

        public RedWithdrawalDialog create() {
            payment_name="支付宝";
            // The theme depends on params.shadow, which defaults to true, so the shadowed theme is
            // used unless Params changes.
            final RedWithdrawalDialog dialog = new RedWithdrawalDialog(context,
                    params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_redwithdrawal, null);
            TextView tvTipMsg = (TextView) layout.findViewById(R.id.tv_num);
            TextView tv_can = (TextView) layout.findViewById(R.id.tv_can);
            TextView tv_all = (TextView) layout.findViewById(R.id.tv_all);
            final EditText et_money = (EditText) layout.findViewById(R.id.et_money);
            RelativeLayout rl_selectzfb = (RelativeLayout) layout.findViewById(R.id.rl_selectzfb);
            tv_bindingzfb = (TextView) layout.findViewById(R.id.tv_bindingzfb);
            final ImageView iv_gozfb = (ImageView) layout.findViewById(R.id.iv_gozfb);

            final RelativeLayout rl_selectwx = (RelativeLayout) layout.findViewById(R.id.rl_selectwx);
            TextView tv_bindingwx = (TextView) layout.findViewById(R.id.tv_bindingwx);
            final ImageView iv_gowx = (ImageView) layout.findViewById(R.id.iv_gowx);

            final TextView tv_more = (TextView) layout.findViewById(R.id.tv_more);
            TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);

            // The 14dp size is applied through a span on the hint only, so text the user types
            // keeps the field's own size.
            SpannableString spNum = new SpannableString("请输入金额");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
            spNum.setSpan(sizeSpan, 0, spNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小（true表示单位是dp）
            et_money.setHint(spNum);

                // je appears verbatim after the currency sign; for je "12.50" the label reads
                // "可提现￥12.50".
                tvTipMsg.setText(tg+"蜜糖");
                tv_can.setText("可提现￥"+je);
            // zfb must be non-null here; a zero-length value shows the bind prompt, any other
            // value is shown as the account.
            tv_bindingzfb.setText(zfb.length()==0?"点击绑定支付宝":zfb);
            // Each method row sets payment_name and swaps the two check icons. INVISIBLE keeps the
            // hidden icon's space, so the rows do not shift.
            rl_selectzfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payment_name="支付宝";
                    iv_gozfb.setVisibility(View.VISIBLE);
                    iv_gowx.setVisibility(View.INVISIBLE);
                }
            });
            rl_selectwx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payment_name="微信";
                    iv_gozfb.setVisibility(View.INVISIBLE);
                    iv_gowx.setVisibility(View.VISIBLE);
                }
            });
            // Reveals the second payout row and removes the "more" link with GONE, so it is a
            // one-way expansion for this dialog.
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_selectwx.setVisibility(View.VISIBLE);
                    tv_more.setVisibility(View.GONE);
                }
            });
            // Copies the full withdrawable text into the field, so confirming right after sends je
            // unchanged.
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_money.setText(je);
                }
            });
            // Opens the binding screen while this dialog stays open. The shown account text
            // changes only if setZfb is called afterwards.
            tv_bindingzfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BindAlipayActivity.class);
                    context.startActivity(intent);
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // je must parse as a number or this throws. "0" and "0.00" both equal 0 and
                    // show the no-funds toast without dismissing.
                    if(Double.parseDouble(je)==0){
                        CustomToast.showShortGravityCenter("无可提现金额");
                    }else{
                        // The amount is passed on as typed; the only check made here is that it is
                        // not empty.
                        if(et_money.getText().toString().isEmpty()){
                            CustomToast.showShortGravityCenter("请输入提现金额");
                        }else{
                            // Dismisses first, then reports the text and the current static
                            // payment_name. setOnDataBeckoningSelectedListener must have been
                            // called before this tap.
                            dialog.dismiss();
                            params.beckoningSelectedListener.onDataSelected(et_money.getText().toString(), payment_name);
                        }
                    }
                }
            });

            if (!TextUtils.isEmpty(params.unit)) {
                ((TextView) layout.findViewById(R.id.tx_unit)).setText(params.unit);
            }
            // The picker gets dataList and does not wrap around. The stored index is applied only
            // when the list has items; for a list of 3 it should be 0 to 2.
            final LoopView loopData=(LoopView) layout.findViewById(R.id.loop_data);
            loopData.setArrayList(params.dataList);
            loopData.setNotLoop();
            if(params.dataList.size()>0) {
                loopData.setCurrentItem(params.initSelection);
            }
            // Dismisses and reports the picker's visible text with its index through the plain
            // data listener.
            layout.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onDataSelected(getCurrDateValue(),loopData.getCurrentItem());
                }
            });

            // Zero decor padding plus MATCH_PARENT width lets the sheet span the screen edge to
            // edge at the bottom.
            final Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM); // 显示在底部
            window.setWindowAnimations(R.style.Animation_Bottom_Rising); // 添加动画

            dialog.setContentView(layout);
            // canCancel defaults to true, so a tap outside or the back key closes the dialog
            // without calling any listener.
            dialog.setCanceledOnTouchOutside(this.params.canCancel);
            dialog.setCancelable(this.params.canCancel);
            // Storing the picker in the shared Params is what lets the dialog's setSelection and
            // the builder's getCurrDateValue reach it later.
            this.params.loopData=loopData;
            dialog.setParams(params);
            return dialog;
        }
    }

    /**
     * One instance is shared by the builder and the dialog it creates, so changes through either
     * are seen by both.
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
         * curDate is the picker row's text and position its zero-based index.
         */
        void onDataSelected(String curDate, int position);
    }
    public interface OnDataBeckoningSelectedListener{
        void onCancel();

        /**
         * money is the raw amount text and content is the payout label, either "支付宝" or "微信" from
         * the row handlers.
         */
        void onDataSelected(String money,String content);
    }

}
