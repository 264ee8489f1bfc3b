/*
 * Builds and shows the app's modal dialogs: each static method inflates its own layout, wires its
 * buttons, and reports the user's choice through a callback interface the caller passes in. Almost
 * every method follows one sequence: inflate the view, create the dialog, call show(), clear two
 * window focus flags, set the inflated view as the window content, then size the window to a
 * fraction of the screen width. Confirm buttons usually call the callback and then dismiss; two
 * methods dismiss first. Cancel buttons either dismiss silently or call the callback's cancel
 * method. The list pickers feed a RecyclerView adapter and map the clicked position back into the
 * caller's list. The only shared state is the static quality and screen pair, which the go-live
 * dialog resets and then updates.
 */
package com.raldeno.social.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.bean.connectionreminder.CommandCenterListBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;
import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.bean.raldeno.bean.InviteGiftBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.issuance.DialogSelectWeChatCallBack;
import com.raldeno.social.ui.act.live.livestreaming.DialogGoLiveCallBack;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogCreateRoomCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogSelectMoreTaskTypeCallBack;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.connectionreminder.SelectCenterAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectWeChatAdapter;
import com.raldeno.social.ui.adapter.selectpeople.SelectPeopleAdapter;
import com.raldeno.social.ui.adapter.taskcenter.SelectMoreTaskTypeAdapter;
import com.raldeno.social.ui.adapter.taskcenter.TaskTypeAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.RulesListAdapter;
import com.raldeno.social.ui.fragment.main.synergism.DialogSelectCenterCallBack;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.ui.widget.dialog.DialogSureCancelCallBack;
import com.raldeno.social.ui.widget.dialog.DialogVideoTipBack;
import com.raldeno.social.ui.widget.videoconnection.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框工具类
 */
public class DialogUtils {
    /**
     * Stream quality picked in the go-live dialog, one of "sd", "hd" or "fhd". It is static, so it
     * outlives any one dialog and is shared by every call of showGoLiveDialog. It is reset to "sd"
     * each time that dialog opens.
     */
    static String quality = "sd";
    /**
     * Orientation picked in the go-live dialog, either "vertical" or "horizontal". It is reset
     * together with quality when that dialog opens, and in this class it is read only when the
     * dialog's start button is pressed.
     */
    static String screen = "vertical";

    /**
     * 创建房间
     */
    public static void showCreateRoomDialog(Activity activity, DialogCreateRoomCallBack callBack) {
        // Inflating with a null parent means the layout root's own width and height attributes are
        // not applied. The dialog's size is therefore set explicitly on its window further down.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_createroom, null);
        EditText tvName = (EditText) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        // The AlertDialog is created with no content and shown first. show() runs the dialog's
        // setup, which installs the stock alert layout, so the custom view has to be set as the
        // window content after show(); setting it earlier would be replaced.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        // When its stock layout has no text field, AlertDialog marks its window as not needing the
        // input method. Clearing both flags lets the soft keyboard open for the EditText in the
        // custom view.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // Taps outside are ignored, so the buttons or the back key are the only ways to close this
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The dialog takes 80% of the display width in pixels, truncated by the int cast. For
        // example, a 1080 px wide screen gives 864 and a 720 px screen gives 576.
        int newwidth = (int) (width * 0.8);
        // The height stays WRAP_CONTENT, so the window grows with the inflated content. The size
        // is applied only after show() and setContentView, once the window already holds the
        // custom view.
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without touching the callback, so the caller gets no
                // signal when the user backs out.
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a centered toast and returns early, leaving the dialog open
                // so the user can type again. A name made only of spaces is not empty and passes
                // this check.
                if (tvName.getText().toString() == null || tvName.getText().toString().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_roomname));
                    return;
                }
                // The text is read at click time, so it reflects every edit made up to the tap.
                // The callback runs before dismiss.
                callBack.sure(tvName.getText().toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * 提示对话框
     */
    public static void showTipDialog(Activity activity, String title, DialogTipBack callBack) {
        // This tip layout is reused by showTipNoButtonDialog, showJoinRoomDialog and
        // showVideoTipwomanDialog, which hide or relabel parts of it. Here both buttons keep their
        // layout labels.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        // The caller's text goes into the message view; the layout's heading and button texts are
        // left unchanged.
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the right button reaches the callback. DialogTipBack gets no signal for the
                // left button, the back key or any other dismissal.
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 无按钮提示对话框
     */
    public static void showTipNoButtonDialog(Activity activity, String title, DialogTipBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        // The bottom bar, both buttons and both separator views are hidden, leaving only the
        // message. The click listeners below stay attached, but a view set to GONE cannot be
        // tapped, so sure() cannot be reached from the screen.
        LinearLayout llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        View vH = view.findViewById(R.id.v_h);
        View vS = view.findViewById(R.id.v_s);
        tvLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        vH.setVisibility(View.GONE);
        vS.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // Outside taps are allowed here because there are no buttons left. A tap outside or the
        // back key closes the dialog without calling the callback.
        dialog.setCanceledOnTouchOutside(true);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 认领
     */
    public static void showAdoptDialog(Activity activity, String leftText, String rightText, DialogAdoptCallBack callBack) {
        // This adopt layout carries an input field and two buttons. showTaskSureDialog reuses it
        // with a custom title and hint.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_adopt, null);
        EditText etName = (EditText) view.findViewById(R.id.et_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        View v1 = view.findViewById(R.id.v_1);
        // The left button and its divider are hidden, so leftText is set on a view the user never
        // sees and left() cannot be tapped. Only the right button remains.
        tvLeft.setVisibility(View.GONE);
        v1.setVisibility(View.GONE);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // A tap outside closes this dialog without calling left() or right().
        dialog.setCanceledOnTouchOutside(true);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.left();
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the typed text, or an empty string when nothing was typed, so the caller
                // must treat "" as no input.
                callBack.right(etName.getText().toString().isEmpty() ? "" : etName.getText().toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * 任务确认
     */
    public static void showTaskSureDialog(Activity activity, String title, String edittip, String leftText, String rightText, DialogAdoptCallBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_adopt, null);
        EditText etName = (EditText) view.findViewById(R.id.et_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        // The title view is filled only in this variant; showAdoptDialog leaves the layout's own
        // heading.
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        View v1 = view.findViewById(R.id.v_1);
        tvLeft.setVisibility(View.GONE);
        v1.setVisibility(View.GONE);
        tvTitle.setText(title);
        // The hint shows only while the field is empty and is never sent to the callback.
        etName.setHint(edittip);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // Unlike showAdoptDialog, outside taps are ignored, so the right button or the back key
        // must be used.
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.left();
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw field text, which may be empty. No length check is done here, so
                // validating it is left to the caller.
                callBack.right(etName.getText().toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * 加入房间
     */
    public static void showJoinRoomDialog(Activity activity, String title, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        // Both buttons are relabelled from string resources for the join question. Left maps to
        // cancel() and right to sure(). Outside taps cannot close the dialog, though the back key
        // can, without any callback.
        tvLeft.setText(UIUtils.getString(R.string.disagree_join));
        ivRight.setText(UIUtils.getString(R.string.agree_join));
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 版本更新
     */
    public static void showUpVersionDialog(Activity activity, String title, boolean isgroce, DialogJoinRoomBack callBack) {
        // This version layout is shared with showIsUnlingDialog and showFinishTaskDialog. Each of
        // them shows, hides or relabels its heading and buttons differently.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_version, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        // When isgroce is true the left button is hidden, leaving only sure(). Together with
        // setCancelable(false) below, the user can then close the dialog only by confirming. When
        // it is false, both buttons show.
        if (isgroce) {
            tvLeft.setVisibility(View.GONE);
        }else {
            tvLeft.setVisibility(View.VISIBLE);
        }
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back key, so the dialog closes only through its
        // visible buttons.
        dialog.setCancelable(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Wider than most dialogs here: 90% of the display, so a 1080 px screen gives 972 px.
        int newwidth = (int) (width * 0.9);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 下线提醒
     */
    public static void showIsUnlingDialog(Activity activity, String title, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_version, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        // Only the confirm button is visible, and the dialog below is not cancelable, so sure() is
        // the one exit. cancel() is wired to a hidden button.
        tvLeft.setVisibility(View.GONE);
        // The heading is a fixed string in the code, while the message body comes from the
        // caller's title argument.
        tvTitle.setText("下线提醒");
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 完成任务
     */
    public static void showFinishTaskDialog(Activity activity, String leftText, String rightText, String title, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_version, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The heading is hidden and both buttons take caller-supplied labels. The caller's title
        // argument fills the message body, not the heading.
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText(leftText);
        ivRight.setText(rightText);
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // A tap outside closes this dialog without calling cancel(), so not every dismissal
        // reaches the callback.
        dialog.setCanceledOnTouchOutside(true);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 去直播
     */
    public static void showGoLiveDialog(Activity activity, DialogGoLiveCallBack callBack) {
        // Resets the shared static choice at every open. start() then reports sd and vertical
        // unless the user picks otherwise in this dialog, instead of whatever an earlier dialog
        // left behind.
        quality = "sd";
        screen = "vertical";
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gotolive, null);
        LinearLayout ll_sd = (LinearLayout) view.findViewById(R.id.ll_sd);
        LinearLayout ll_hd = (LinearLayout) view.findViewById(R.id.ll_hd);
        LinearLayout ll_fhd = (LinearLayout) view.findViewById(R.id.ll_fhd);
        LinearLayout ll_horizontalscreen = (LinearLayout) view.findViewById(R.id.ll_horizontalscreen);
        LinearLayout ll_verticalscreen = (LinearLayout) view.findViewById(R.id.ll_verticalscreen);
        ImageView iv_sd = (ImageView) view.findViewById(R.id.iv_sd);
        ImageView iv_hd = (ImageView) view.findViewById(R.id.iv_hd);
        ImageView iv_fhd = (ImageView) view.findViewById(R.id.iv_fhd);
        ImageView iv_horizontalscreen = (ImageView) view.findViewById(R.id.iv_horizontalscreen);
        ImageView iv_verticalscreen = (ImageView) view.findViewById(R.id.iv_verticalscreen);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // A tap outside closes the dialog without calling cancel() or start().
        dialog.setCanceledOnTouchOutside(true);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Sized to 90% of the display width, like the version dialog, to fit its rows of options.
        int newwidth = (int) (width * 0.9);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The three quality rows work as one radio group. Each row stores its own value and marks
        // only its own checkbox icon, clearing the other two.
        ll_sd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quality = "sd";
                iv_sd.setImageResource(R.mipmap.bg_checkbox_yes);
                iv_hd.setImageResource(R.mipmap.bg_checkbox_no);
                iv_fhd.setImageResource(R.mipmap.bg_checkbox_no);
            }
        });
        ll_hd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quality = "hd";
                iv_sd.setImageResource(R.mipmap.bg_checkbox_no);
                iv_hd.setImageResource(R.mipmap.bg_checkbox_yes);
                iv_fhd.setImageResource(R.mipmap.bg_checkbox_no);
            }
        });
        ll_fhd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quality = "fhd";
                iv_sd.setImageResource(R.mipmap.bg_checkbox_no);
                iv_hd.setImageResource(R.mipmap.bg_checkbox_no);
                iv_fhd.setImageResource(R.mipmap.bg_checkbox_yes);
            }
        });
        // The two orientation rows form a second, independent radio group over the screen field,
        // using the same icon swap.
        ll_verticalscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen = "vertical";
                iv_verticalscreen.setImageResource(R.mipmap.bg_checkbox_yes);
                iv_horizontalscreen.setImageResource(R.mipmap.bg_checkbox_no);
            }
        });
        ll_horizontalscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen = "horizontal";
                iv_verticalscreen.setImageResource(R.mipmap.bg_checkbox_no);
                iv_horizontalscreen.setImageResource(R.mipmap.bg_checkbox_yes);
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static fields are read at click time. For example, tapping the hd row and
                // then the horizontal row sends start("hd", "horizontal"); tapping nothing sends
                // start("sd", "vertical").
                callBack.start(quality, screen);
                dialog.dismiss();
            }
        });
    }

    /**
     * 开屏弹窗
     */
    public static void showSplashDialog(Activity activity, String leftText, String rightText, String title, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_splash, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The heading is hidden and the caller supplies the body text and both button labels.
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText(leftText);
        ivRight.setText(rightText);
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Outside taps and the back key are both disabled, so the caller learns the outcome only
        // through cancel() or sure().
        dialog.setCancelable(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 不可点击对话框
     */
    public static Dialog showNoClickDialog(Activity activity) {
        // The dialog has no buttons or listeners, so it is returned to the caller, who owns it and
        // must dismiss it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip_noonclick, null);
        MarqueeTextView tvName = (MarqueeTextView) view.findViewById(R.id.tv_name);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // Outside taps are ignored, but setCancelable keeps its default, so the back key can still
        // close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 限制登录提示框
     */
    public static Dialog showRestrictLoginDialog(Activity activity, String title) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip_noonclick, null);
        MarqueeTextView tvName = (MarqueeTextView) view.findViewById(R.id.tv_name);
        // The restriction message goes into a MarqueeTextView. The returned dialog has no buttons,
        // so closing it is left to the caller or the back key.
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 选择任务类型
     */
    public static void showTaskTypeDialog(Activity activity, List<TaskTypeBean> listDatas, DialogTaskTypeCallBack callBack) {
        // A plain Dialog with the MyDialog style is used here instead of an AlertDialog, so no
        // stock alert layout is installed. The custom view is still set after show(), as
        // elsewhere.
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the same list that the click handler indexes below, so row
        // positions and list indices line up.
        TaskTypeAdapter adapter = new TaskTypeAdapter(activity, listDatas);
        recycler.setAdapter(adapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom button only closes the dialog; the user chooses by tapping a row.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer integer) {
                // The row position from the adapter is used as an index into listDatas, and that
                // element's name and id are sent together. For example, tapping the first row
                // sends listDatas.get(0)'s getTypeName() and getTypeId().
                callBack.sure(listDatas.get(integer).getTypeName(), listDatas.get(integer).getTypeId());
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择多任务类型
     */
    public static void showTaskTypeMoreDialog(Activity activity, List<SelectMoreTaskTypeBean> listDatas, List<SelectMoreTaskTypeBean> taskType, DialogSelectMoreTaskTypeCallBack callBack) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        // The bottom button is relabelled as a confirm, because in this multi-select variant it
        // submits the selection instead of only closing.
        tvLeft.setText("确定");
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Both the full option list and the caller's earlier choices, taskType, go into the
        // adapter. The selection is read back from the adapter on confirm.
        SelectMoreTaskTypeAdapter taskTypeAdapter = new SelectMoreTaskTypeAdapter(activity, listDatas, taskType);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds two comma-joined strings in step, one entry per selected item. For
                // example, items named A and B with ids 3 and 7 give "A,B," and "3,7,".
                String taskTypeName = "";
                String taskTypeID = "";
                Log.d("tasktypeselect", "" + taskTypeAdapter.getSelectData().size());
                if (taskTypeAdapter.getSelectData() != null && taskTypeAdapter.getSelectData().size() > 0) {
                    for (SelectMoreTaskTypeBean typeBean : taskTypeAdapter.getSelectData()
                            ) {
                        taskTypeName += typeBean.getF_ItemName() + ",";
                        taskTypeID += typeBean.getF_Id() + ",";
                    }
                }
                // Cuts the single trailing comma from both strings, turning the example into "A,B"
                // and "3,7". With no selection, both stay "" and the callback still fires.
                if (taskTypeName.length() > 0) {
                    taskTypeName = taskTypeName.substring(0, taskTypeName.length() - 1);
                    taskTypeID = taskTypeID.substring(0, taskTypeID.length() - 1);
                }
                // Alongside the joined names and ids, the callback also receives the adapter's
                // selection list itself.
                callBack.sure(taskTypeName, taskTypeID, taskTypeAdapter.getSelectData());
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择微信或微博
     */
    public static void showSelectWeChatDialog(Activity activity, List<WeChatWeiBoListBean> listDatas
            , List<WeChatWeiBoListBean> selectData, DialogSelectWeChatCallBack callBack) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_setlectwechatorblog, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // listDatas supplies the rows and selectData the caller's earlier picks, both handed to
        // the adapter.
        SelectWeChatAdapter selectWeChatAdapter = new SelectWeChatAdapter(activity, listDatas, selectData);
        recycler.setAdapter(selectWeChatAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left only closes the dialog; DialogSelectWeChatCallBack is not notified.
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one account must be selected. Otherwise a toast asks for a choice and
                // the dialog stays open, so sure() never receives an empty selection.
                if (selectWeChatAdapter.getSelectData() == null || selectWeChatAdapter.getSelectData().size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_wechat));
                    return;
                }
                callBack.sure(selectWeChatAdapter.getSelectData());
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择审核人
     */
    public static void showSelectPeopleDialog(Activity activity, List<NextStepAuditorsBean> listDatas, DialogSelectPeopleCallBack callBack) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_people, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The auditor list feeds the people adapter, which builds its own selection value read on
        // confirm.
        SelectPeopleAdapter taskTypeAdapter = new SelectPeopleAdapter(activity, listDatas);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // A tap outside closes this dialog without calling cancel(). Only the left button reports
        // cancellation.
        dialog.setCanceledOnTouchOutside(true);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection value is checked by its length. An empty value shows a toast and
                // keeps the dialog open, so sure() only gets a non-empty selection here.
                if (taskTypeAdapter.getSelectData() == null || taskTypeAdapter.getSelectData().length() <= 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_people));
                    return;
                }
                callBack.sure(taskTypeAdapter.getSelectData());
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择需通知的人员
     */
    public static void showTopicSelectPeopleDialog(Activity activity, List<NextStepAuditorsBean> listDatas, DialogSelectPeopleCallBack callBack) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_people, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        View v1 = view.findViewById(R.id.v_1);
        // Same layout as showSelectPeopleDialog, with a fixed title in the code and the left
        // button and its divider hidden.
        tvTitle.setText("请选择需通知的人员");
        tvLeft.setVisibility(View.GONE);
        v1.setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        SelectPeopleAdapter taskTypeAdapter = new SelectPeopleAdapter(activity, listDatas);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // With the cancel button hidden, a tap outside is the only way to close the dialog without
        // confirming, and it calls nothing on the callback.
        dialog.setCanceledOnTouchOutside(true);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike showSelectPeopleDialog, an empty selection is accepted: sure("") is sent
                // and the dialog closes, so callers must read "" as nobody selected.
                if (taskTypeAdapter.getSelectData() == null || taskTypeAdapter.getSelectData().length() <= 0) {
                    callBack.sure("");
                    dialog.dismiss();
                    return;
                }
                callBack.sure(taskTypeAdapter.getSelectData());
                dialog.dismiss();
            }
        });
    }

    /**
     * 发布平台
     */
    public static void showPtDialog(Activity activity, String isOpenBoo, String content, String isOldCms, DialogTaskTypeCallBack callBack) {
        // Builds the platform rows from three inputs. Only the exact string "1" in isOldCms and
        // "0" in isOpenBoo add rows, and a null in any argument counts as not matching.
        List<TaskTypeBean> listDatas = new ArrayList<>();
        // The first row is added regardless of the flags, so the list is never empty.
        listDatas.add(new TaskTypeBean("0", "CMS发布平台"));
        if (isOldCms != null && isOldCms.equals("1")) {
            listDatas.add(new TaskTypeBean("3", "CMS旧版"));
        }
        if (isOpenBoo != null && isOpenBoo.equals("0")) {
            // When isOpenBoo is "0", content containing "<video" adds only the first social row,
            // while any other content adds both. For example, isOpenBoo "0" and isOldCms "1" give
            // four rows for plain text and three when a video tag is present.
            if (content != null && content.contains("<video")){
                listDatas.add(new TaskTypeBean("1", "微信平台"));
            }else {
                listDatas.add(new TaskTypeBean("1", "微信平台"));
                listDatas.add(new TaskTypeBean("2", "微博平台"));
            }
        }
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        TaskTypeAdapter adapter = new TaskTypeAdapter(activity, listDatas);
        recycler.setAdapter(adapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer integer) {
                // The position indexes the list built at the top of this method, so the callback
                // gets the id and name of the exact row tapped.
                callBack.sure(listDatas.get(integer).getTypeName(), listDatas.get(integer).getTypeId());
                dialog.dismiss();
            }
        });
    }

    /**
     * 点播
     */
    public static void showOnDemandDialog(Activity activity, DialogTaskTypeCallBack callBack) {
        // Two fixed rows are built locally, and the same list backs both the adapter and the click
        // lookup.
        List<TaskTypeBean> listDatas = new ArrayList<>();
        listDatas.add(new TaskTypeBean("1", "电视点播"));
        listDatas.add(new TaskTypeBean("2", "广播点播"));
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        TaskTypeAdapter adapter = new TaskTypeAdapter(activity, listDatas);
        recycler.setAdapter(adapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom button dismisses without a callback; a selection comes only from a row tap.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer integer) {
                callBack.sure(listDatas.get(integer).getTypeName(), listDatas.get(integer).getTypeId());
                dialog.dismiss();
            }
        });
    }

    /**
     * 重编
     */
    public static void showReprogrammingDialog(Activity activity, DialogTaskTypeCallBack callBack) {
        // The two rewrite choices are hard-coded here, so a new choice needs a new row in this
        // list and nothing more.
        List<TaskTypeBean> listDatas = new ArrayList<>();
        listDatas.add(new TaskTypeBean("1", "直接重编"));
        listDatas.add(new TaskTypeBean("2", "退回发稿人重编"));
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        TaskTypeAdapter adapter = new TaskTypeAdapter(activity, listDatas);
        recycler.setAdapter(adapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer integer) {
                callBack.sure(listDatas.get(integer).getTypeName(), listDatas.get(integer).getTypeId());
                dialog.dismiss();
            }
        });
    }

    /**
     * 配图
     */
    public static void showLocalOrLineDialog(Activity activity, DialogTaskTypeCallBack callBack) {
        // Offers a choice between a local picture and the picture library through two fixed rows,
        // reported by name and id like the other pickers.
        List<TaskTypeBean> listDatas = new ArrayList<>();
        listDatas.add(new TaskTypeBean("1", "本地图"));
        listDatas.add(new TaskTypeBean("2", "图片库"));
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        TaskTypeAdapter adapter = new TaskTypeAdapter(activity, listDatas);
        recycler.setAdapter(adapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer integer) {
                callBack.sure(listDatas.get(integer).getTypeName(), listDatas.get(integer).getTypeId());
                dialog.dismiss();
            }
        });
    }

    /**
     * 连接指挥中心
     */
    public static void showSelectCenterDialog(Activity activity, List<CommandCenterListBean> listDatas, DialogSelectCenterCallBack callBack) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The list of centers uses its own adapter, but the same position-based click callback as
        // the type pickers.
        SelectCenterAdapter adapter = new SelectCenterAdapter(activity, listDatas);
        recycler.setAdapter(adapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer integer) {
                // Sends the chosen center's user nickname and user id, not a type name and id,
                // taken from listDatas at the tapped position.
                callBack.sure(listDatas.get(integer).getUserNick(), listDatas.get(integer).getUserId());
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the terms prompt, in which the two bracketed titles inside the sentence are tappable
     * links that open the matching agreement page. The Yes and No buttons report to
     * DialogSureCancelCallBack.
     */
    public static void showAgreementDialog(Activity context, DialogSureCancelCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        TextView tvPrivacyTips = view.findViewById(R.id.tv_privacy_tips);
        TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
        TextView tvNo = (TextView) view.findViewById(R.id.tv_no);
        String tips = "在你使用倾蜜之前，请认真阅读并了解《用户协议》和《隐私政策》,点击同意即表示你已阅读并同意全部条款。";
        // The search strings must match the titles inside tips exactly: indexOf returns -1 when a
        // title is absent, and setSpan would then throw on the negative start.
        int start = tips.indexOf("《用户协议》");
        int start1 = tips.indexOf("《隐私政策》");
        // Each title gets three spans over the same range, from its start to start plus the title
        // length (six characters): a color, a size and a click handler.
        SpannableString spannable = new SpannableString(tips);
        //设置字体颜色
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color333333)), start, (start + "《用户协议》".length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color333333)), start1, (start1 + "《隐私政策》".length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体大小
        spannable.setSpan(new AbsoluteSizeSpan(14, true), start, (start + "《用户协议》".length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // AbsoluteSizeSpan with dip set to true reads 14 as density-independent pixels, so the
        // titles keep the same physical size across screen densities.
        spannable.setSpan(new AbsoluteSizeSpan(14, true), start1, (start1 + "《隐私政策》".length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the in-app content viewer, passing the user agreement address built from
                // BaseContent.baseUrl as the url extra and a localized page title as the name
                // extra.
                Intent intent = new Intent(context, ContentLookActivity.class);
                intent.putExtra("url", BaseContent.baseUrl + "/api/Agreement/user/v1");
                intent.putExtra("name", UIUtils.getString(R.string.user_agreement));
                context.startActivity(intent);
            }

            // Overriding without calling super skips ClickableSpan's default styling, so no
            // underline and no link color are drawn, and the ForegroundColorSpan color stays
            // visible.
            @Override
            public void updateDrawState(TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        }, start, (start + "《用户协议》".length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ContentLookActivity.class);
                // Same as the first link, except it passes the privacy policy path and the privacy
                // title string.
                intent.putExtra("url", BaseContent.baseUrl + "/api/Agreement/privacy/v1");
                intent.putExtra("name", UIUtils.getString(R.string.privacy_protocol));
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        }, start1, (start1 + "《隐私政策》".length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the colored flash a tapped span would otherwise show.
        tvPrivacyTips.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the two
        // titles would not respond.
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTips.setText(spannable);

        // Built with the Dialog style, unlike the plain builders used by the tip dialogs above.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        context.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // Outside taps are ignored, but the back key can still close the dialog without calling
        // cancel() or sure().
        dialog.setCanceledOnTouchOutside(false);
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No calls cancel() before closing, and Yes below calls sure(), so each button
                // reports exactly one outcome.
                callBack.cancel();
                dialog.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a fixed explanation layout whose single button only dismisses. No callback is involved
     * and outside taps are ignored.
     */
    public static void showWhyCharges(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_whycharges, null);
        TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog).create();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads headPic with Glide through the application context, cropped to a circle. The default
     * head image shows while loading and stays if the load fails.
     */
    public static void showDoughnut(Activity activity, String headPic, DialogSureCancelCallBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_doughnut, null);
        TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        GlideApp.with(UIUtils.getContext()).load(headPic).placeholder(R.mipmap.bg_default_head).error(R.mipmap.bg_default_head).circleCrop().into(iv_head);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog).create();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling sure(), so the callback runs after this dialog has been
                // asked to close, for example to open the next screen.
                dialog.dismiss();
                callBack.sure();
            }
        });
    }

    /**
     * Lists the invite rules in a RecyclerView with a single close button and no callback.
     */
    public static void showInvitationRules(Activity activity, InviteGiftBean inviteGiftBean) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_invitationrules, null);
        RecyclerView recyclerview_list = (RecyclerView) view.findViewById(R.id.recyclerview_list);
        TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
        recyclerview_list.setLayoutManager(new LinearLayoutManager(activity));
        // inviteGiftBean is dereferenced directly to get the invite rule list for the adapter.
        RulesListAdapter rulesListAdapter = new RulesListAdapter(activity, inviteGiftBean.getInvite_rule());
        recyclerview_list.setAdapter(rulesListAdapter);
        // Sets type 0 on the adapter; showStarUser uses the same adapter with type 1 and the star
        // rule list from the same bean.
        rulesListAdapter.setType(0);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog).create();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same list-and-button dialog as showInvitationRules, but showing the star rules and reporting
     * the button tap through sure().
     */
    public static void showStarUser(Activity activity, InviteGiftBean inviteGiftBean, DialogSureCancelCallBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_staruser, null);
        RecyclerView recyclerview_list = (RecyclerView) view.findViewById(R.id.recyclerview_list);
        TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
        recyclerview_list.setLayoutManager(new LinearLayoutManager(activity));
        RulesListAdapter rulesListAdapter = new RulesListAdapter(activity, inviteGiftBean.getInvite_star_rule());
        recyclerview_list.setAdapter(rulesListAdapter);
        rulesListAdapter.setType(1);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog).create();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, the reverse of the order in showDoughnut and
                // showWriteOff.
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * 头像选择
     */
    public static void showSetHeadDialog(Activity activity, List<TaskTypeBean> listDatas, DialogTaskTypeCallBack callBack) {
        // The options come from the caller instead of being built here, and the chosen row's name
        // and id are returned as in the other pickers.
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        TaskTypeAdapter adapter = new TaskTypeAdapter(activity, listDatas);
        recycler.setAdapter(adapter);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer integer) {
                // The position indexes the caller's listDatas, so that list must not change while
                // the dialog is open, or the tap would map to a different entry.
                callBack.sure(listDatas.get(integer).getTypeName(), listDatas.get(integer).getTypeId());
                dialog.dismiss();
            }
        });
    }

    /**
     * 提示是播放默认视频or自定义视频
     *
     * @param title    提示内容
     */
    public static void showVideoTipDialog(Activity activity, String title, DialogVideoTipBack callBack) {
        // Same two-button pattern as showTipDialog, but with its own layout and
        // DialogVideoTipBack: left reports cancel() and right reports sure().
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_videotip, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        tvName.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * Turns the shared tip layout into a one-button notice: left button and its separator hidden,
     * right button relabelled and bold, message text at 14.
     */
    public static void showVideoTipwomanDialog(Activity activity, String title, DialogTipBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView ivRight = (TextView) view.findViewById(R.id.iv_right);
        View view1 = view.findViewById(R.id.v_s);
        view1.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvName.setText(title);
        // setTextSize(float) takes scaled pixels, so the 14 also follows the user's font size
        // setting.
        tvName.setTextSize(14);
        ivRight.setText("知道了");
        // Fake bold thickens the glyphs drawn by the paint without needing a bold typeface.
        ivRight.getPaint().setFakeBoldText(true);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sure();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a message the user must acknowledge: the dialog is not cancelable by back key or
     * outside tap, and its single button reports sure().
     */
    public static void showWriteOff(Activity activity, String title, DialogTipBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_writeoff, null);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
        tv_desc.setText(title);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog).create();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // With setCancelable(false) and no other button, pressing Yes is the only way to close
        // this dialog.
        dialog.setCancelable(false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int newwidth = (int) (width * 0.8);
        dialog.getWindow().setLayout(newwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then calls sure(), as showDoughnut does.
                dialog.dismiss();
                callBack.sure();
            }
        });
    }
}
