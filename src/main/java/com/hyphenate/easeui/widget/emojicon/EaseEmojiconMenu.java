/*
 * Shows emoji groups as a row of text tabs above a grid, one group at a time. groups and the tab
 * row stay aligned by index: addEmojiconGroup appends to both, and each tab keeps its own index.
 * selectGroup records currentGroup, highlights its tab and installs a new grid adapter for that
 * group. A grid click resolves the emoji from groups at currentGroup and passes it to the
 * listener; the delete button also calls the listener. Nothing is reported until
 * setEmojiconMenuListener is called.
 */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：每组表情一个标签，普通表情插入输入框，大表情直接发送。
 */
public class EaseEmojiconMenu extends LinearLayout {

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);

        void onDeleteImageClicked();
    }

    /**
     * Built-in group used when init gets null: 35 strings, which fill five rows of the
     * seven-column grid.
     */
    private static final String[] DEFAULT_EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE17",
            "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE0F", "\uD83D\uDE12", "\uD83D\uDE14", "\uD83D\uDE22", "\uD83D\uDE2D",
            "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83C\uDF39", "\u2615", "\uD83C\uDF81", "\uD83C\uDF89", "\uD83D\uDCAA"
    };

    /**
     * Aligned by index with the children of tabLayout: group i belongs to tab i.
     */
    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<>();
    private GridView gridView;
    private LinearLayout tabLayout;
    /**
     * Index into groups of the group the grid shows; item clicks are resolved against it.
     */
    private int currentGroup;
    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        super(context);
        init(context);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * This private overload only builds the views. The public init(List) overload loads the
     * groups, and the grid is empty until it or addEmojiconGroup runs.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_emojicon_menu, this);
        gridView = findViewById(R.id.ease_emojicon_grid);
        tabLayout = findViewById(R.id.ease_emojicon_tabs);
        findViewById(R.id.ease_emojicon_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteImageClicked();
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The grid position equals the list position because the adapter shows exactly
                    // that list.
                    listener.onExpressionClicked(groups.get(currentGroup).getEmojiconList().get(position));
                }
            }
        });
    }

    /**
     * 用默认表情组初始化，emojiconGroupList 为 null 时只有默认组
     */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        // Clearing first makes a repeated init replace the groups and tabs rather than append to
        // them.
        groups.clear();
        tabLayout.removeAllViews();
        if (emojiconGroupList == null) {
            List<EaseEmojicon> list = new ArrayList<>();
            for (String emoji : DEFAULT_EMOJIS) {
                // Each default emoji string is passed as both of the first two EaseEmojicon
                // arguments, with type NORMAL.
                list.add(new EaseEmojicon(emoji, emoji, EaseEmojicon.Type.NORMAL));
            }
            emojiconGroupList = new ArrayList<>();
            emojiconGroupList.add(new EaseEmojiconGroupEntity(getContext().getString(R.string.ease_emojicon_default_group),
                    list, EaseEmojicon.Type.NORMAL));
        }
        for (EaseEmojiconGroupEntity group : emojiconGroupList) {
            addEmojiconGroup(group);
        }
        // Reselects the first group after loading; with no groups, the bounds check makes this do
        // nothing.
        selectGroup(0);
    }

    /**
     * 增加一组表情
     */
    public void addEmojiconGroup(EaseEmojiconGroupEntity groupEntity) {
        // Null groups and groups already present, compared with equals through List.contains, are
        // skipped, so no duplicate tab appears.
        if (groupEntity == null || groups.contains(groupEntity)) {
            return;
        }
        groups.add(groupEntity);
        // A final copy is captured so each tab selects its own group. Adding a third group gives
        // index 2, and tapping that tab calls selectGroup(2).
        final int index = groups.size() - 1;
        TextView tab = new TextView(getContext());
        tab.setText(groupEntity.getName());
        tab.setGravity(Gravity.CENTER);
        int padding = dp(12);
        tab.setPadding(padding, 0, padding, 0);
        tab.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGroup(index);
            }
        });
        tabLayout.addView(tab);
        // The first group added is shown at once, so groups added one by one without init still
        // fill the grid.
        if (groups.size() == 1) {
            selectGroup(0);
        }
    }

    private void selectGroup(int index) {
        // Out-of-range indices are ignored, which keeps currentGroup valid for grid clicks.
        if (index < 0 || index >= groups.size()) {
            return;
        }
        currentGroup = index;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setBackgroundColor(i == index ? Color.LTGRAY : Color.TRANSPARENT);
        }
        EaseEmojiconGroupEntity group = groups.get(index);
        // Big expressions use four wider columns; normal emoji use seven.
        gridView.setNumColumns(group.getType() == EaseEmojicon.Type.BIG_EXPRESSION ? 4 : 7);
        gridView.setAdapter(new EmojiconAdapter(group));
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        // Truncates to whole pixels: dp(12) gives 24 px at density 2.0 and 18 px at density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class EmojiconAdapter extends BaseAdapter {
        private final EaseEmojiconGroupEntity group;

        EmojiconAdapter(EaseEmojiconGroupEntity group) {
            this.group = group;
        }

        @Override
        public int getCount() {
            return group.getEmojiconList().size();
        }

        @Override
        public EaseEmojicon getItem(int position) {
            return group.getEmojiconList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps the height set at creation, while text size and content are
            // reset on every call. Big-expression cells are 64 dp tall with 30 sp text; normal
            // cells are 40 dp with 22 sp text.
            TextView view = (TextView) convertView;
            boolean big = group.getType() == EaseEmojicon.Type.BIG_EXPRESSION;
            if (view == null) {
                view = new TextView(getContext());
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(big ? 64 : 40)));
            }
            EaseEmojicon emojicon = getItem(position);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, big ? 30 : 22);
            view.setText(emojicon.getEmojiText());
            return view;
        }
    }
}
