/*
 * Builds the chat input area from its layout and connects the primary input bar, the emoji panel,
 * the extend grid and the gift pager. The owner calls init with the emoji groups, then initData,
 * initActivityData and initGiftList to wire up the gift controls. hideExtendMenuContainer hides
 * all three panels at once, so togglePanel leaves at most one of them visible. Text sends and big
 * expressions go out through ChatInputMenuListener, while gift selection and sending go through
 * shared preference keys and EventBus events.
 */
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EntranceAdapter;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.domain.GiftListBean;
import com.hyphenate.easeui.domain.SendGiftEntity;
import com.hyphenate.easeui.domain.TestEntity;
import com.hyphenate.easeui.pagemenulibrary.adapter.PageViewPagerAdapter;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入区：输入栏、功能按钮（语音、相册、拍照、视频、礼物、微信）、解锁聊天的遮罩，
 * 以及表情、更多、礼物三个面板。
 */
public class EaseChatInputMenu extends LinearLayout {

    /**
     * 输入区的事件
     */
    public interface ChatInputMenuListener {
        /**
         * Called from the send button only when the text is not blank. The text is passed
         * untrimmed.
         */
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        /**
         * Return true to consume the touch on the hold-to-talk button.
         */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    /**
     * “更多”面板里的条目点击
     */
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /**
     * The number of gifts per ViewPager page, which fills two rows of the four-column grid.
     */
    private static final int GIFT_PAGE_SIZE = 8;

    /**
     * These views are public so the hosting screen can show, hide or attach handlers to them
     * itself. Of these views, initData attaches a handler only to llPone.
     */
    public FrameLayout flInput;
    public LinearLayout llVip;
    public TextView tvTip;
    public LinearLayout llPone;
    public LinearLayout llPic;
    public LinearLayout llCamera;
    public LinearLayout llVideo;
    public LinearLayout llGift;
    public LinearLayout llGps;

    private EaseChatPrimaryMenu primaryMenu;
    private EaseEmojiconMenu emojiconMenu;
    private GridView extendMenu;
    private View giftPanel;
    private ViewPager giftPager;
    private TextView tvAmount;
    private TextView tvGiftNum;

    private final List<ExtendItem> extendItems = new ArrayList<>();
    private ChatInputMenuListener listener;
    /**
     * Anchors the gift quantity popup. Until initActivityData sets it, tapping the quantity does
     * nothing.
     */
    private Activity activity;
    /**
     * The selected gift quantity as text, sent with each gift. It starts at "1".
     */
    private String giftNum = "1";
    /**
     * Set by the first call to init(List), so later calls return before setting up the emoji menu
     * or listeners again.
     */
    private boolean inited;

    public EaseChatInputMenu(Context context) {
        super(context);
        init(context);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors. It only inflates the layout and looks up views; listeners are
     * attached later by init(List) and initData.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        flInput = findViewById(R.id.ease_fl_input);
        llVip = findViewById(R.id.ease_ll_vip);
        tvTip = findViewById(R.id.ease_tv_tip);
        llPone = findViewById(R.id.ease_ll_pone);
        llPic = findViewById(R.id.ease_ll_pic);
        llCamera = findViewById(R.id.ease_ll_camera);
        llVideo = findViewById(R.id.ease_ll_video);
        llGift = findViewById(R.id.ease_ll_gift);
        llGps = findViewById(R.id.ease_ll_gps);
        primaryMenu = findViewById(R.id.ease_primary_menu);
        emojiconMenu = findViewById(R.id.ease_emojicon_menu);
        extendMenu = findViewById(R.id.ease_extend_menu);
        giftPanel = findViewById(R.id.ease_gift_panel);
        giftPager = findViewById(R.id.ease_gift_pager);
        tvAmount = findViewById(R.id.ease_gift_amount);
        tvGiftNum = findViewById(R.id.ease_gift_num);
    }

    /**
     * 初始化表情和输入栏，emojiconGroupList 为 null 时使用默认表情
     */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        if (inited) {
            return;
        }
        inited = true;
        emojiconMenu.init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenu.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // A big expression goes to the listener to be sent as a message. A normal one is
                // inserted into the text field at the cursor.
                if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (listener != null) {
                        listener.onBigExpressionClicked(emojicon);
                    }
                } else {
                    primaryMenu.onEmojiconInputEvent(emojicon.getEmojiText());
                }
            }

            @Override
            public void onDeleteImageClicked() {
                primaryMenu.onEmojiconDeleteEvent();
            }
        });
        primaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenu.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                // Blank text such as "   " is dropped here. The primary menu has already cleared
                // the field before calling.
                if (listener != null && !TextUtils.isEmpty(content.trim())) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }

            @Override
            public void onToggleEmojiconClicked() {
                togglePanel(emojiconMenu);
            }

            @Override
            public void onToggleExtendClicked() {
                togglePanel(extendMenu);
            }

            @Override
            public void onEditTextClicked() {
                hideExtendMenuContainer();
            }
        });
        // Items registered before this point are already in extendItems and appear as soon as the
        // adapter is set.
        extendMenu.setAdapter(new ExtendMenuAdapter());
        extendMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes extendItems directly, matching the adapter's order
                // of registration.
                ExtendItem item = extendItems.get(position);
                if (item.listener != null) {
                    item.listener.onClick(item.id, view);
                }
            }
        });
    }

    /**
     * 保存所在的 Activity，礼物数量弹窗需要它
     */
    public void initActivityData(Activity activity) {
        this.activity = activity;
    }

    /**
     * 功能按钮中由输入区自己处理的部分：语音切换、礼物面板的充值、数量和赠送
     */
    public void initData() {
        llPone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // togglePanel turns voice mode off when it opens a panel. Together with that, this
                // keeps voice mode and an open panel from showing at the same time.
                hideExtendMenuContainer();
                primaryMenu.toggleVoiceMode();
            }
        });
        findViewById(R.id.ease_gift_recharge).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge button only posts a TestEntity event, and its subscriber decides
                // what happens.
                EventBus.getDefault().post(new TestEntity());
            }
        });
        tvGiftNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                PopWindowGift popWindowGift = new PopWindowGift(activity);
                popWindowGift.getSelect(new PopWindowGift.getSelect() {
                    @Override
                    public void select(String s) {
                        giftNum = s;
                        tvGiftNum.setText(getContext().getString(R.string.ease_gift_num, s));
                    }
                });
                popWindowGift.showPopupWindow(tvGiftNum);
            }
        });
        findViewById(R.id.ease_gift_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        // Shows the current quantity straight away, which is "1" on the first call.
        tvGiftNum.setText(getContext().getString(R.string.ease_gift_num, giftNum));
    }

    /**
     * 从缓存的礼物列表（"giftListBean"）建立礼物面板，每页 8 个
     */
    public void initGiftList() {
        // Clears the stored gift selection, so sendGift asks for a new pick after the panel is
        // rebuilt.
        SharedPreferenceUtil.getInstance().setString("giftId", "");
        // If parsing yields null, the pager gets no pages and the balance text is left as it was.
        GiftListBean giftListBean = JsonUtil.fromJson(SharedPreferenceUtil.getInstance().getString("giftListBean", ""), GiftListBean.class);
        List<View> pages = new ArrayList<>();
        if (giftListBean != null) {
            setAmount(giftListBean.getMy_coin_amount() + "");
            List<GiftListBean.ListBean> list = giftListBean.getList();
            if (list != null) {
                // Rounds up so a partial last page still gets its own grid. For example, 17 gifts
                // give ceil(17 / 8) = 3 pages, with 1 gift on the last page. An empty list gives 0
                // pages.
                int pageCount = (int) Math.ceil(list.size() * 1.0 / GIFT_PAGE_SIZE);
                for (int i = 0; i < pageCount; i++) {
                    RecyclerView recyclerView = new RecyclerView(getContext());
                    recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    // Each page's adapter receives the whole list along with its page index and
                    // the page size.
                    recyclerView.setAdapter(new EntranceAdapter(getContext(), list, i, GIFT_PAGE_SIZE));
                    pages.add(recyclerView);
                }
            }
        }
        giftPager.setAdapter(new PageViewPagerAdapter(pages));
    }

    private void sendGift() {
        // The selection is read from the giftId, giftName and giftIcon preference keys, not from
        // the pager. An empty id means nothing has been picked since initGiftList cleared it.
        String giftId = SharedPreferenceUtil.getInstance().getString("giftId", "");
        if (TextUtils.isEmpty(giftId)) {
            Toast.makeText(getContext(), R.string.ease_gift_select_first, Toast.LENGTH_SHORT).show();
            return;
        }
        String giftName = SharedPreferenceUtil.getInstance().getString("giftName", "");
        String giftIcon = SharedPreferenceUtil.getInstance().getString("giftIcon", "");
        // Nothing here resets the selection, so sending again posts the same gift with the current
        // quantity.
        EventBus.getDefault().post(new SendGiftEntity(giftIcon, giftId, giftName, giftNum));
    }

    /**
     * 显示或收起礼物面板
     */
    public void toggleGift() {
        togglePanel(giftPanel);
    }

    /**
     * 礼物面板上显示的蜜糖余额
     */
    public void setAmount(String amount) {
        tvAmount.setText(getContext().getString(R.string.ease_gift_amount, amount));
    }

    private void togglePanel(View panel) {
        // Visibility is read before the panels are hidden, so tapping an open panel's button
        // closes it, and tapping another panel's button swaps to that panel. For example, with
        // emoji open, tapping more gives show = true: emoji is hidden and the grid appears.
        boolean show = panel.getVisibility() != View.VISIBLE;
        hideExtendMenuContainer();
        if (show) {
            // Opening a panel also hides the keyboard and leaves voice mode, so the text field is
            // shown beside the panel.
            hideKeyboard();
            primaryMenu.setVoiceMode(false);
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收起表情、更多和礼物面板
     */
    public void hideExtendMenuContainer() {
        emojiconMenu.setVisibility(View.GONE);
        extendMenu.setVisibility(View.GONE);
        giftPanel.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        // If getSystemService returns null, the keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(primaryMenu.getEditText().getWindowToken(), 0);
        }
    }

    /**
     * 有面板展开时先收起面板
     *
     * @return true 表示可以退出页面
     */
    public boolean onBackPressed() {
        // Closing panels consumes the back press. The caller gets true, and may leave, only when
        // all three panels are already closed.
        if (emojiconMenu.getVisibility() == View.VISIBLE || extendMenu.getVisibility() == View.VISIBLE
                || giftPanel.getVisibility() == View.VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    /**
     * 在“更多”面板中增加一项
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        extendItems.add(new ExtendItem(getContext().getString(nameRes), drawableRes, itemId, listener));
        // Before init(List) the grid has no adapter yet, so only the list is updated.
        if (extendMenu.getAdapter() != null) {
            ((BaseAdapter) extendMenu.getAdapter()).notifyDataSetChanged();
        }
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * One extend menu entry: the label text, the top drawable resource, the id passed back on
     * click, and an optional listener.
     */
    private static class ExtendItem {
        final String name;
        final int image;
        final int id;
        final EaseChatExtendMenuItemClickListener listener;

        ExtendItem(String name, int image, int id, EaseChatExtendMenuItemClickListener listener) {
            this.name = name;
            this.image = image;
            this.id = id;
            this.listener = listener;
        }
    }

    private class ExtendMenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return extendItems.size();
        }

        @Override
        public ExtendItem getItem(int position) {
            return extendItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are TextViews created below, so the cast holds. Only new views get
            // gravity and padding.
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(getContext());
                view.setGravity(Gravity.CENTER);
                // 8dp converted to pixels, for example 16 px on a screen with density 2.0.
                int padding = (int) (8 * getResources().getDisplayMetrics().density);
                view.setPadding(0, padding, 0, padding);
            }
            ExtendItem item = getItem(position);
            view.setText(item.name);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.image, 0, 0);
            return view;
        }
    }
}
