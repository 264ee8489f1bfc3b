/*
 * Shows a withdrawal dialog at the bottom of the screen that displays a balance, takes an amount
 * and lets the user pick one of two payment methods. It also hosts a LoopView picker. The Builder
 * takes the displayed values in its constructor and collects the rest into a Params holder.
 * create() inflates the layout, binds the values, wires the click handlers and stores the picker
 * in Params before handing Params to the dialog. The confirm button validates and then passes the
 * amount and chosen method name to OnDataBeckoningSelectedListener. The finish button passes the
 * picker's current value and index to OnDataSelectedListener.
 */
package com.raldeno.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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

public class WithdrawalDialog extends Dialog {

    /**
     * Assigned only by Builder.create(). setSelection reads both this object and the picker it
     * holds.
     */
    private Params params;
    private static boolean isShowAuth;
    /**
     * This value is static and shared by all instances. Each new dialog resets it to "支付宝" when
     * created, matching the check mark it shows.
     */
    private static String payment_name = "支付宝";
    private static int lowback,bigback;

    public WithdrawalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(WithdrawalDialog.Params params){
        this.params = params;
    }

    /**
     * Moves the picker to the position of value in the data list. An empty list or an unknown
     * value changes nothing. For [10, 20, 30] and "30", the picker moves to index 2.
     */
    public void setSelection(String value){
        if(this.params.dataList.size() > 0){
            int initSelection = this.params.dataList.indexOf(value);
            if(initSelection >= 0){
                this.params.initSelection = initSelection;
                this.params.loopData.setCurrentItem(this.params.initSelection);
            }
        }
    }

    public static class Builder{

        private final Context context;
        private final WithdrawalDialog.Params params;
        /**
         * je is the withdrawable amount, shown and parsed on confirm. tg is the number shown
         * before 蜜糖, and zfb is the account text shown in the first method's row.
         */
        private String je,tg,zfb;
        /**
         * Assigned in create(). setZfb writes to this view, so setZfb must be called after
         * create().
         */
        TextView tv_bindingzfb;

        /**
         * zfb must not be null because create() calls zfb.length(). je must parse as a double or
         * the confirm tap throws.
         */
        public Builder(Context context, String tg, String je, String zfb){
            this.context = context;
            this.tg = tg;
            this.je = je;
            this.zfb = zfb;
            params = new WithdrawalDialog.Params();
        }

        private final String getCurrDateValue() {
            return this.params.loopData.getCurrentItemValue();
        }

        public Builder setData(List<String> data) {
            this.params.dataList.clear();
            this.params.dataList.addAll(data);
            return this;
        }

        public Builder setTitle(String title) {
            this.params.title = title;
            return this;
        }

        /**
         * Updates Params and the account row, but not the zfb field that create() reads. A later
         * create() therefore still shows the constructor's value. A null value is stored in Params
         * but leaves the shown text unchanged.
         */
        public void setZfb(String zfb){
            this.params.zfb = zfb;
            if (zfb!=null)
            tv_bindingzfb.setText(zfb);
        }

        public String getZfb(){
            return this.params.zfb;
        }

        public Builder setUnit(String unit) {
            this.params.unit = unit;
            return this;
        }

        public Builder setSelection(int index) {
            this.params.initSelection = index;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            this.params.callback = callback;
            return this;
        }

        public Builder setOnDataBeckoningSelectedListener(OnDataBeckoningSelectedListener callback) {
            this.params.beckoningSelectedListener = callback;
            return this;
        }

        public WithdrawalDialog create(){
            WithdrawalDialog dialog = new WithdrawalDialog(this.context, this.params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);

            View layout = LayoutInflater.from(this.context).inflate(R.layout.layout_withdrawal, null);
            TextView tv_num = layout.findViewById(R.id.tv_num);
            TextView tv_can = layout.findViewById(R.id.tv_can);
            TextView tv_all = layout.findViewById(R.id.tv_all);
            EditText et_money = layout.findViewById(R.id.et_money);
            RelativeLayout rl_selectzfb = layout.findViewById(R.id.rl_selectzfb);
            tv_bindingzfb = layout.findViewById(R.id.tv_bindingzfb);
            ImageView iv_gozfb = layout.findViewById(R.id.iv_gozfb);
            RelativeLayout rl_selectwx = layout.findViewById(R.id.rl_selectwx);
            TextView tv_bindingwx = layout.findViewById(R.id.tv_bindingwx);
            ImageView iv_gowx = layout.findViewById(R.id.iv_gowx);
            TextView tv_more = layout.findViewById(R.id.tv_more);
            TextView tv_sure = layout.findViewById(R.id.tv_sure);
            // The hint is wrapped in a SpannableString with a 14dp AbsoluteSizeSpan (dip set to
            // true). This keeps the hint at that size whatever text size the EditText uses.
            SpannableString ss = new SpannableString("请输入金额");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字體大小

            et_money.setHint(ss);

            tv_num.setText(tg+"蜜糖");
            tv_can.setText("可提现￥"+je);

            // An empty account string shows the bind prompt instead. Tapping the row opens
            // BindAlipayActivity in both cases.
            tv_bindingzfb.setText(zfb.length()==0?"点击绑定支付宝":zfb);

            payment_name = "支付宝";
            // The first method's mark starts visible and the second's hidden. INVISIBLE keeps the
            // hidden mark's space, so switching does not shift the row layout.
            iv_gozfb.setVisibility(View.VISIBLE);
            iv_gowx.setVisibility(View.INVISIBLE);

            rl_selectzfb.setOnClickListener(new View.OnClickListener() {//选择支付宝
                @Override
                public void onClick(View v) {
                    payment_name = "支付宝";
                    iv_gozfb.setVisibility(View.VISIBLE);
                    iv_gowx.setVisibility(View.INVISIBLE);
                }
            });

            rl_selectwx.setOnClickListener(new View.OnClickListener() {//选择微信
                @Override
                public void onClick(View v) {
                    payment_name = "微信";
                    iv_gozfb.setVisibility(View.INVISIBLE);
                    iv_gowx.setVisibility(View.VISIBLE);
                }
            });

            // Reveals the second method's row and removes this link. Nothing in this dialog hides
            // the row again.
            tv_more.setOnClickListener(new View.OnClickListener() {//展开微信
                @Override
                public void onClick(View v) {
                    rl_selectwx.setVisibility(View.VISIBLE);
                    tv_more.setVisibility(View.GONE);
                }
            });

            tv_all.setOnClickListener(new View.OnClickListener() {//填入全部可提现金额
                @Override
                public void onClick(View v) {
                    // Copies the je string exactly as given, without formatting.
                    et_money.setText(je);
                }
            });

            tv_bindingzfb.setOnClickListener(new View.OnClickListener() {//绑定支付宝
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BindAlipayActivity.class);
                    context.startActivity(intent);
                }
            });

            // Checks run in order. A balance that parses to 0, such as "0" or "0.00", shows 无可提现金额
            // even when an amount was typed. Otherwise an empty field shows 请输入提现金额. Only after
            // both checks pass does it dismiss and report, reading the static method name at tap
            // time.
            tv_sure.setOnClickListener(new View.OnClickListener() {//确认提现
                @Override
                public void onClick(View v) {
                    if (Double.parseDouble(je) == 0){
                        CustomToast.showShortGravityCenter("无可提现金额");
                    }else if (et_money.getText().toString().isEmpty()){
                        CustomToast.showShortGravityCenter("请输入提现金额");
                    }else {
                        dialog.dismiss();
                        // beckoningSelectedListener must be set before the user confirms, since it
                        // is called without a check.
                        params.beckoningSelectedListener.onDataSelected(et_money.getText().toString(), payment_name);
                    }
                }
            });

            if(!TextUtils.isEmpty(this.params.unit)){
                TextView tv_unit = (TextView) layout.findViewById(R.id.tx_unit);
                tv_unit.setText(this.params.unit);
            }

            // The picker shows dataList without wrapping around. Its position is set only when the
            // list has items.
            LoopView loopData = (LoopView) layout.findViewById(R.id.loop_data);
            loopData.setArrayList(this.params.dataList);
            loopData.setNotLoop();

            if(this.params.dataList.size() > 0){
                loopData.setCurrentItem(this.params.initSelection);
            }

            layout.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses and then reports the picker's current value and index through
                    // callback, which must be set before this tap.
                    dialog.dismiss();
                    // 点击确定回调返回值
                    Builder.this.params.callback.onDataSelected(Builder.this.getCurrDateValue(), loopData.getCurrentItem());
                }
            });

            // Full-width, content-height window pinned to the bottom with the rising animation.
            // The decor padding is cleared so the content reaches both screen edges.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(this.params.canCancel);
            dialog.setCancelable(this.params.canCancel);
            // Stored after the picker is configured so the dialog's setSelection and
            // getCurrDateValue work on this same view.
            params.loopData = loopData;
            dialog.setParams(this.params);
            return dialog;
        }
    }

    public interface OnDataSelectedListener{
        void onDataSelected(String selectValue, int index);
        void onCancel();
    }

    public interface OnDataBeckoningSelectedListener{
        void onDataSelected(String money, String payment_name);
        void onCancel();
    }

    /**
     * One instance is shared by the Builder and the dialog it creates, so changes made through
     * either are seen by both.
     */
    private static final class Params {

        private int initSelection;
        private OnDataSelectedListener callback;
        private OnDataBeckoningSelectedListener beckoningSelectedListener;
        private LoopView loopData;

        private boolean shadow = true;
        private boolean canCancel = true;
        private String title;
        private String unit;
        private String zfb;

        private final List<String> dataList = new ArrayList<>();
    }
}
