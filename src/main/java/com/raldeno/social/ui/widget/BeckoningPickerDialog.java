/*
 * A bottom-sheet dialog for choosing match filters: an age range from a double-thumb seek bar, one
 * of five time options, a city label that can open a location screen, and an authentication
 * switch. The confirm button passes these to an OnDataBeckoningSelectedListener. Builder.create
 * inflates the layout and wires every control. The picks are written into static fields that
 * create and confirm both reset. The same layout also holds a LoopView list whose finish button
 * reports through a separate OnDataSelectedListener. create stores the LoopView in Params and
 * hands that Params to the dialog, which lets the dialog's setSelection move the list afterwards.
 */
package com.raldeno.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.widget.doubleslideseekbar.DoubleSlideSeekBar;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UserInfoUtils;

import fule.com.mydatapicker.LoopView;

import java.util.ArrayList;
import java.util.List;

public class BeckoningPickerDialog extends Dialog {

    /**
     * Set only by create. setSelection dereferences it, so setSelection works only on dialogs
     * built through Builder.
     */
    private Params params;

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * These picks are static, so they are shared by every dialog instance and outlive any one
     * dialog; they are reset when a dialog is created and after the confirm button is pressed.
     */
    private static int lowback = 18;
    /**
     * These defaults match the state create restores. The time code "5" is the one the
     * tv_unlimited button writes.
     */
    private static int bigback = 60;
    private static boolean isShowAuth;
    private static String selectTime = "5";

    public BeckoningPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the builder's settings and is shared with the dialog it builds. No builder method
     * changes shadow or canCancel, so they keep their true defaults. loopData stays null until the
     * end of create.
     */
    private static final class Params {
        private OnDataSelectedListener callback;
        private OnDataBeckoningSelectedListener beckoningSelectedListener;
        private LoopView loopData;
        private int initSelection;
        private boolean shadow = true;
        private boolean canCancel = true;
        private final List<String> dataList = new ArrayList<>();
        private String title;
        private String unit;
        private String address;
    }

    public static class Builder {

        private final Params params;
        private final Context context;
        /**
         * Assigned only inside create. Before create, setAddress only stores the address; after
         * create, it also updates this label on screen.
         */
        private TextView tv_city;
        private String city_name;
        private boolean is_roaming;

        public Builder(Context context, String city_name, boolean is_roaming) {
            params = new Params();
            this.context = context;
            this.city_name = city_name;
            this.is_roaming = is_roaming;
        }

        /**
         * Reads from params.loopData, which create assigns as its last setup step. This is safe
         * from the finish click handler because clicks happen after create returns.
         */
        private String getCurrDateValue() {
            return params.loopData.getCurrentItemValue();
        }

        /**
         * The incoming list is copied into the existing list instead of being kept, so later
         * changes to the caller's list do not reach the picker.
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
         * Unlike the other setters, this returns nothing, so it cannot be chained. If the label
         * exists, an address equal to "nullnull" shows city_name instead. Any other address has
         * every "null" substring removed, so "Xnull" shows as "X".
         */
        public void setAddress(String address) {
            params.address = address;
            if (tv_city != null) {
                if (address.equals("nullnull")) {
                    tv_city.setText(city_name);
                } else {
                    tv_city.setText(address.replace("null", ""));
                }
            }
        }

        public String getAddress() {
            return params.address;
        }

        public Builder setUnit(String unit) {
            params.unit = unit;
            return this;
        }

        public Builder setSelection(int selection) {
            params.initSelection = selection;
            return this;
        }

        /**
         * 设置数据回调
         *
         * @param callback callback
         * @return Builder
         */
        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            params.callback = callback;
            return this;

        }

        public Builder setOnDataBeckoningSelectedListener(OnDataBeckoningSelectedListener beckoningSelectedListener) {
            params.beckoningSelectedListener = beckoningSelectedListener;
            return this;

        }

        /**
         * Resetting the static picks here means a new dialog starts from the defaults, whatever an
         * earlier dialog left behind.
         */
        public BeckoningPickerDialog create() {
            BeckoningPickerDialog dialog;
            lowback = 18;
            bigback = 60;
            isShowAuth = false;
            selectTime = "5";
            if (params.shadow)
                dialog = new BeckoningPickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            else
                dialog = new BeckoningPickerDialog(context, R.style.Theme_Light_NoTitle_NoShadow_Dialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.layout_picker_beckoning, null);
            TextView tv_age = contentView.findViewById(R.id.tv_age);
            DoubleSlideSeekBar doubleslide_withoutrule = contentView.findViewById(R.id.doubleslide_withoutrule);
            TextView tv_one = contentView.findViewById(R.id.tv_one);
            TextView tv_three = contentView.findViewById(R.id.tv_three);
            TextView tv_seven = contentView.findViewById(R.id.tv_seven);
            TextView tv_fifteen = contentView.findViewById(R.id.tv_fifteen);
            TextView tv_unlimited = contentView.findViewById(R.id.tv_unlimited);
            tv_city = contentView.findViewById(R.id.tv_city);
            Switch s_authentication = contentView.findViewById(R.id.s_authentication);
            TextView tv_sure = contentView.findViewById(R.id.tv_sure);
            // A label set with setAddress before create wins over city_name. Both have "null"
            // substrings stripped before display.
            if (getAddress() == null) {
                tv_city.setText(city_name.replace("null", ""));
            } else {
                tv_city.setText(getAddress().replace("null", ""));
            }
            tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The location screen is blocked with a toast only when the user is not
                    // roaming and the stored gender is "1". In every other case it opens
                    // LocationActivity with extra "from" set to "index".
                    if (!is_roaming && UserInfoUtils.getGender().equals("1")) {
                        CustomToast.showShortGravityCenter("黄金会员才可开启漫游");
                    } else {
                        Intent intent = new Intent(context, LocationActivity.class);
                        intent.putExtra("from", "index");
                        context.startActivity(intent);
                    }
                }
            });

            // The slider values are truncated, not rounded, when stored and shown. For example,
            // 24.8 and 40.3 become 24 and 40, and the label reads "24-40岁".
            doubleslide_withoutrule.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
                @Override
                public void onRange(float bottom, float top) {
                    lowback = (int) bottom;
                    bigback = (int) top;
                    tv_age.setText((int) bottom + "-" + (int) top + "岁");
                }
            });

            // Each of the five time buttons follows the same pattern. It writes its code (tv_one
            // "1", tv_three "2", tv_seven "3", tv_fifteen "4", tv_unlimited "5"), gives itself the
            // dark background with white text, and resets the other four to the grey background
            // and grey text. Only the selected button looks highlighted.
            tv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTime = "1";
                    tv_one.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                    tv_three.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_seven.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_fifteen.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_unlimited.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_one.setTextColor(context.getResources().getColor(R.color.white));
                    tv_three.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_seven.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_fifteen.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_unlimited.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                }
            });
            tv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTime = "2";
                    tv_one.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_three.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                    tv_seven.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_fifteen.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_unlimited.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_one.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_three.setTextColor(context.getResources().getColor(R.color.white));
                    tv_seven.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_fifteen.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_unlimited.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                }
            });
            tv_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTime = "3";
                    tv_one.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_three.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_seven.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                    tv_fifteen.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_unlimited.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_one.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_three.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_seven.setTextColor(context.getResources().getColor(R.color.white));
                    tv_fifteen.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_unlimited.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                }
            });
            tv_fifteen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTime = "4";
                    tv_one.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_three.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_seven.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_fifteen.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                    tv_unlimited.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_one.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_three.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_seven.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_fifteen.setTextColor(context.getResources().getColor(R.color.white));
                    tv_unlimited.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                }
            });
            tv_unlimited.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTime = "5";
                    tv_one.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_three.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_seven.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_fifteen.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_5dp));
                    tv_unlimited.setBackground(context.getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
                    tv_one.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_three.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_seven.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_fifteen.setTextColor(context.getResources().getColor(R.color.color9c9d9e));
                    tv_unlimited.setTextColor(context.getResources().getColor(R.color.white));
                }
            });
            // Copies the switch's checked state straight into isShowAuth, which is read only when
            // confirm is pressed.
            s_authentication.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        isShowAuth = true;
                    } else {
                        isShowAuth = false;
                    }
                }
            });

            // Confirm requires setOnDataBeckoningSelectedListener to have been called. It reports
            // the current static picks, the city label's displayed text (not params.address), a
            // fixed location string and the auth flag. The statics are reset only after the
            // callback, so the listener receives the user's values.
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    params.beckoningSelectedListener.onDataSelected(lowback, bigback, selectTime, tv_city.getText().toString(), "34.456,104.789", isShowAuth);
                    lowback = 18;
                    bigback = 60;
                    isShowAuth = false;
                    selectTime = "5";
                }
            });

            // Without a unit, the unit label keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(params.unit)) {
                TextView tx_unit = contentView.findViewById(R.id.tx_unit);
                tx_unit.setText(params.unit);
            }
            // The list is filled from the builder data and set not to wrap around. The initial
            // selection is applied only when there is data, so an empty list is never asked to
            // select an index.
            LoopView loopData = contentView.findViewById(R.id.loop_data);
            loopData.setArrayList(params.dataList);
            loopData.setNotLoop();
            if (params.dataList.size() > 0)
                loopData.setCurrentItem(params.initSelection);
            // Finish requires setOnDataSelectedListener to have been called. It reports the
            // highlighted item's text and index from the LoopView.
            contentView.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onDataSelected(getCurrDateValue(), loopData.getCurrentItem());
                }
            });
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
            // Bottom gravity and the rising animation make the dialog slide up from the bottom.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            // loopData is stored before setParams so both the dialog's setSelection and the finish
            // handler can reach the list.
            params.loopData = loopData;
            dialog.setParams(params);
            return dialog;
        }
    }

    /**
     * Finds the first entry equal to currentPrice and scrolls the list to it. For the list
     * ["10","20","30"], "20" selects index 1. An empty list or a value not in the list (indexOf
     * gives -1) leaves the selection unchanged.
     */
    public void setSelection(String currentPrice) {
        if (params.dataList.size() > 0) {
            int position = params.dataList.indexOf(currentPrice);
            if (position >= 0) {
                params.initSelection = position;
                params.loopData.setCurrentItem(params.initSelection);
            }
        }
    }

    /**
     * 点击完成按钮时回调选中的数据
     */
    public interface OnDataSelectedListener {
        /**
         * Called from the finish button with the selected text and its index. No code in this
         * class calls onCancel.
         */
        void onDataSelected(String data, int selectedIndex);

        void onCancel();
    }

    public interface OnDataBeckoningSelectedListener {
        /**
         * Receives the truncated age bounds, the time code "1" to "5", the city label text, the
         * location string and the authentication flag. No code in this class calls onCancel.
         */
        void onDataSelected(int low_age, int big_age, String selectedTime, String city, String location, boolean is_auth);

        void onCancel();
    }
}
