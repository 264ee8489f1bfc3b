/*
 * Builds a full-width dropdown with one row per activity type and colours the row whose id, as a
 * string, equals event_id with COLOR_SELECTED. Tapping a row dismisses the popup and passes that
 * row's title and id string to callBack.sure, when a callback was given. The popup neither takes
 * focus nor reacts to outside touches. It stays open until a row is tapped or the caller calls
 * showPopupWindow again, which toggles it.
 */
package com.raldeno.social.ui.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.ActivityTypeListBean;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;

import java.util.List;

/**
 * 分类下拉框：列出分类，当前选中的(event_id相同)高亮；
 * 点选后回调sure(分类名, 分类id)并关闭
 */
public class PopWindowCenterActivity extends PopupWindow {

    /**
     * Text colour of the row matching event_id; every other row uses COLOR_NORMAL.
     */
    private static final int COLOR_SELECTED = 0xFF323334;
    private static final int COLOR_NORMAL = 0xFF9C9D9E;

    /**
     * event_id is compared against each bean's id converted to a string, so a null event_id
     * highlights no row.
     */
    public PopWindowCenterActivity(Context context, String event_id, List<ActivityTypeListBean> list, final DialogTaskTypeCallBack callBack) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View conentView = inflater.inflate(R.layout.popup_center_activity_type, null);
        LinearLayout llTypes = conentView.findViewById(R.id.ll_activity_type);
        // A null list produces a popup holding only the empty container.
        if (list != null) {
            for (final ActivityTypeListBean bean : list) {
                // Inflated against llTypes without attaching, so the item keeps the layout params
                // from its own root; it is added explicitly at the end of the loop.
                View item = inflater.inflate(R.layout.item_popup_center_activity_type, llTypes, false);
                TextView tvName = item.findViewById(R.id.tv_type_name);
                tvName.setText(bean.getTitle());
                // The id is turned into a string once and used both for the highlight check and
                // the callback, for example an id of 5 becomes "5".
                final String id = "" + bean.getId();
                tvName.setTextColor(id.equals(event_id) ? COLOR_SELECTED : COLOR_NORMAL);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before the callback runs, so the callback sees it
                        // already dismissed.
                        PopWindowCenterActivity.this.dismiss();
                        if (callBack != null) {
                            callBack.sure(bean.getTitle(), id);
                        }
                    }
                });
                llTypes.addView(item);
            }
        }
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 不抢焦点：再点一次标题由调用方关闭，和它的展开/收起状态保持一致
        this.setFocusable(false);
        // Touches outside fall through to the views underneath instead of closing the popup.
        this.setOutsideTouchable(false);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 显示在parent下方，已显示时则关闭
     */
    public void showPopupWindow(View parent) {
        // Offsets of 0 put the popup's top-left corner at the anchor's bottom-left corner; with
        // MATCH_PARENT width it spans the window.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
