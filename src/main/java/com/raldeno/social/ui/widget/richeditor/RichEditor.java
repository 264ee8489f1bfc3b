/*
 * Edits styled text in an EditText by attaching Android spans, and converts the content to and
 * from HTML with Html.fromHtml and Html.toHtml. Character styles and colours go on the current
 * selection, or, when nothing is selected, are stored and applied by a TextWatcher to each later
 * insertion; paragraph operations first find the newline-delimited paragraph around the cursor.
 * The same TextWatcher pushes a snapshot of text and selection onto the undo stack before every
 * text change, and mRestoring switches off both snapshotting and typing styles while the editor
 * rewrites text itself. Videos travel through Html as img tags whose source carries VIDEO_PREFIX,
 * and images start as flat placeholders that Glide later swaps for bitmaps.
 */
package com.raldeno.social.ui.widget.richeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本编辑器：在输入框上用样式(span)编辑，内容以HTML读写。
 * 有选中文字时样式作用于选中部分，否则作用于之后输入的文字；标题、对齐、列表、引用、缩进作用于光标所在段落。
 * 图片、视频以占位图插入，HTML中分别为img和video标签
 */
public class RichEditor extends AppCompatEditText {

    /**
     * Style codes shared by toggleStyle, createStyle and matches; in the last two, any other value
     * falls into the superscript branch.
     */
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int STYLE_UNDERLINE = 3;
    public static final int STYLE_STRIKETHROUGH = 4;
    public static final int STYLE_SUBSCRIPT = 5;
    public static final int STYLE_SUPERSCRIPT = 6;

    /**
     * Marks a video URL inside an ImageSpan source so it survives the Html round trip as an img
     * src; setHtml adds it, getHtml turns it back into a video tag, and loadImages skips such
     * spans.
     */
    private static final String VIDEO_PREFIX = "richeditor-video:";
    /**
     * Relative text sizes for heading levels 1 to 6, indexed by level minus 1, so level 2 uses
     * 1.5f.
     */
    private static final float[] HEADING_SIZES = {2.0f, 1.5f, 1.17f, 1.0f, 0.83f, 0.67f};
    /**
     * Cap on undo entries; saveState drops the oldest one beyond this.
     */
    private static final int MAX_HISTORY = 50;
    /**
     * Captures the double-quoted src of an opening video tag into group 1 and swallows a directly
     * following closing tag with only whitespace between, ignoring case.
     */
    private static final Pattern VIDEO_TAG = Pattern.compile("<video[^>]*?src=\"([^\"]*)\"[^>]*>(\\s*</video>)?", Pattern.CASE_INSENSITIVE);
    /**
     * Only matches an img tag whose sole attribute is a src starting with VIDEO_PREFIX; group 1 is
     * the URL after the prefix.
     */
    private static final Pattern VIDEO_IMG = Pattern.compile("<img src=\"" + Pattern.quote(VIDEO_PREFIX) + "([^\"]*)\">");
    /**
     * Decimal numeric character references such as &#20013;, with the number in group 1.
     */
    private static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(\\d+);");
    /**
     * A paragraph's list number, for example "12. " with 12 in group 1.
     */
    private static final Pattern NUMBER_PREFIX = Pattern.compile("^(\\d+)\\. ");

    /**
     * Pending style codes toggled by toggleStyle when nothing is selected. They stay active across
     * insertions until toggled off again.
     */
    private final List<Integer> mTypingStyles = new ArrayList<>();
    /**
     * Pending text colour for later insertions; null means none is applied.
     */
    private Integer mTypingColor;
    private Integer mTypingBgColor;
    /**
     * Both used as stacks through push and pop, so the newest snapshot is at the head.
     */
    private final LinkedList<Snapshot> mUndo = new LinkedList<>();
    private final LinkedList<Snapshot> mRedo = new LinkedList<>();
    /**
     * While true, the TextWatcher neither records undo snapshots nor applies typing styles. It is
     * set around every text rewrite the editor performs itself.
     */
    private boolean mRestoring = false;

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the state before each change, so every keystroke or edit becomes its own
                // undo step.
                if (!mRestoring) {
                    saveState();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of inserted characters, so typing one letter at position 4
                // styles [4,5); pure deletions have count 0 and are skipped.
                if (!mRestoring && count > 0) {
                    applyTypingStyles(start, start + count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /* ---------------- 内容 ---------------- */

    public void setHtml(String html) {
        // Set so setText below neither pushes an undo snapshot nor styles the loaded text with
        // pending typing styles.
        mRestoring = true;
        try {
            if (html == null || html.length() == 0) {
                setText("");
            } else {
                // Rewrites each video tag as an img tag with a prefixed src so Html.fromHtml turns
                // it into an ImageSpan, for example a video with src "v.mp4" becomes an img whose
                // src is the prefix followed by "v.mp4". The prefix is quoted because replacement
                // strings treat $ and backslash specially.
                Matcher m = VIDEO_TAG.matcher(html);
                String source = m.replaceAll("<img src=\"" + Matcher.quoteReplacement(VIDEO_PREFIX) + "$1\">");
                // Every img gets a sized placeholder at once; real images are fetched afterwards
                // by loadImages.
                Html.ImageGetter getter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String src) {
                        return createPlaceholder(src != null && src.startsWith(VIDEO_PREFIX));
                    }
                };
                Spanned spanned;
                if (Build.VERSION.SDK_INT >= 24) {
                    spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, null);
                } else {
                    spanned = Html.fromHtml(source, getter, null);
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
                //fromHtml末尾会多出换行
                while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                    builder.delete(builder.length() - 1, builder.length());
                }
                setText(builder);
                // Places the cursor at the end of the loaded content.
                setSelection(getText().length());
                loadImages();
            }
        } finally {
            mRestoring = false;
        }
        // History is cleared after loading so undo cannot step back into the previous document;
        // this runs only when loading did not throw.
        mUndo.clear();
        mRedo.clear();
    }

    public String getHtml() {
        Editable text = getText();
        // && binds tighter than ||, so this returns "" for a null text, or for text that is blank
        // and has no image spans. A document holding only an image is still exported.
        if (text == null || text.toString().trim().length() == 0 && text.getSpans(0, text.length(), ImageSpan.class).length == 0) {
            return "";
        }
        String html;
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later each line is written as its own paragraph.
            html = Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
        } else {
            html = Html.toHtml(text);
        }
        // Turns the prefixed img tags back into video tags with controls, dropping the prefix.
        Matcher video = VIDEO_IMG.matcher(html);
        html = video.replaceAll("<video src=\"$1\" controls=\"controls\"></video>");
        //中文等字符保留原文，不转成数字实体
        Matcher m = NUMERIC_ENTITY.matcher(html);
        StringBuffer sb = new StringBuffer();
        // Each reference above 127 becomes the character itself and the rest stay as entities, so
        // &#20013; becomes one character while &#60; is kept. Character.toChars also handles code
        // points that need a surrogate pair.
        while (m.find()) {
            int code = Integer.parseInt(m.group(1));
            String replacement = code > 127 ? new String(Character.toChars(code)) : m.group(0);
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString().trim();
    }

    /* ---------------- 撤销/重做 ---------------- */

    public void undo() {
        if (mUndo.isEmpty()) {
            return;
        }
        // The current state goes onto the redo stack before restoring, so redo can come back to
        // it. restore runs with mRestoring set, so its setText does not push a snapshot or clear
        // the redo stack.
        mRedo.push(currentState());
        restore(mUndo.pop());
    }

    public void redo() {
        if (mRedo.isEmpty()) {
            return;
        }
        mUndo.push(currentState());
        restore(mRedo.pop());
    }

    /**
     * Any new edit clears the redo stack, because the undone states no longer follow from the
     * current text.
     */
    private void saveState() {
        mUndo.push(currentState());
        if (mUndo.size() > MAX_HISTORY) {
            mUndo.removeLast();
        }
        mRedo.clear();
    }

    private Snapshot currentState() {
        // The text is copied into a new builder so later edits to the live Editable do not change
        // the snapshot.
        return new Snapshot(new SpannableStringBuilder(getText()), getSelectionStart(), getSelectionEnd());
    }

    private void restore(Snapshot snapshot) {
        mRestoring = true;
        try {
            setText(snapshot.text);
            int length = getText().length();
            // The saved selection is clamped to the restored length so setSelection never gets an
            // out-of-range index.
            setSelection(Math.min(snapshot.selStart, length), Math.min(snapshot.selEnd, length));
        } finally {
            mRestoring = false;
        }
    }

    private static class Snapshot {
        final CharSequence text;
        final int selStart;
        final int selEnd;

        Snapshot(CharSequence text, int selStart, int selEnd) {
            this.text = text;
            // Negative selection values, which mean there is no selection, are stored as 0.
            this.selStart = Math.max(selStart, 0);
            this.selEnd = Math.max(selEnd, 0);
        }
    }

    /* ---------------- 文字样式 ---------------- */

    public void setBold() {
        toggleStyle(STYLE_BOLD);
    }

    public void setItalic() {
        toggleStyle(STYLE_ITALIC);
    }

    public void setUnderline() {
        toggleStyle(STYLE_UNDERLINE);
    }

    public void setStrikeThrough() {
        toggleStyle(STYLE_STRIKETHROUGH);
    }

    public void setSubscript() {
        toggleStyle(STYLE_SUBSCRIPT);
    }

    public void setSuperscript() {
        toggleStyle(STYLE_SUPERSCRIPT);
    }

    /**
     * 选中文字或之后输入的文字的样式：再点一次取消
     */
    public void toggleStyle(int style) {
        // Start and end are ordered because a selection made backwards has its start after its
        // end.
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // With no selection the style only toggles as pending. key is boxed so remove takes the
        // value and not an index; remove(int) would treat 3 as a position.
        if (start < 0 || start == end) {
            Integer key = style;
            if (mTypingStyles.contains(key)) {
                mTypingStyles.remove(key);
            } else {
                mTypingStyles.add(key);
            }
            return;
        }
        saveState();
        Editable text = getText();
        // Removes the style only when every selected character already has it; otherwise one new
        // span covers the whole range. For example, with bold on [0,3) and a selection of [0,5), a
        // new bold span is added over [0,5).
        if (isCovered(text, start, end, style)) {
            removeStyle(text, start, end, style);
        } else {
            text.setSpan(createStyle(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Reports only the pending typing style, not the style of the text at the cursor.
     */
    public boolean isTypingStyle(int style) {
        return mTypingStyles.contains(style);
    }

    /**
     * 文字颜色，null恢复默认
     */
    public void setFontColor(Integer color) {
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0 || start == end) {
            mTypingColor = color;
            return;
        }
        saveState();
        Editable text = getText();
        // Existing colour spans are trimmed back to outside the range first, so the new colour is
        // the only one inside it and null leaves the range uncoloured.
        for (ForegroundColorSpan span : text.getSpans(start, end, ForegroundColorSpan.class)) {
            splitRemove(text, span, start, end);
        }
        if (color != null) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 文字背景色，null恢复默认
     */
    public void setFontBackgroundColor(Integer color) {
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0 || start == end) {
            mTypingBgColor = color;
            return;
        }
        saveState();
        Editable text = getText();
        for (BackgroundColorSpan span : text.getSpans(start, end, BackgroundColorSpan.class)) {
            splitRemove(text, span, start, end);
        }
        if (color != null) {
            text.setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Exclusive-exclusive spans do not grow with later typing, so each insertion gets its own
     * fresh spans from the current pending settings.
     */
    private void applyTypingStyles(int start, int end) {
        Editable text = getText();
        for (Integer style : mTypingStyles) {
            text.setSpan(createStyle(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTypingColor != null) {
            text.setSpan(new ForegroundColorSpan(mTypingColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTypingBgColor != null) {
            text.setSpan(new BackgroundColorSpan(mTypingBgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private Object createStyle(int style) {
        switch (style) {
            case STYLE_BOLD:
                return new StyleSpan(Typeface.BOLD);
            case STYLE_ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case STYLE_UNDERLINE:
                return new UnderlineSpan();
            case STYLE_STRIKETHROUGH:
                return new StrikethroughSpan();
            case STYLE_SUBSCRIPT:
                return new SubscriptSpan();
            default:
                return new SuperscriptSpan();
        }
    }

    /**
     * A StyleSpan with BOLD_ITALIC matches neither bold nor italic here.
     */
    private boolean matches(Object span, int style) {
        switch (style) {
            case STYLE_BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case STYLE_ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case STYLE_UNDERLINE:
                return span instanceof UnderlineSpan;
            case STYLE_STRIKETHROUGH:
                return span instanceof StrikethroughSpan;
            case STYLE_SUBSCRIPT:
                return span instanceof SubscriptSpan;
            default:
                return span instanceof SuperscriptSpan;
        }
    }

    /**
     * Checks each character in [start,end) on its own, and fails at the first one with no matching
     * span, so pieces of the style spread over several spans still count as covered.
     */
    private boolean isCovered(Editable text, int start, int end, int style) {
        for (int i = start; i < end; i++) {
            boolean covered = false;
            for (Object span : text.getSpans(i, i + 1, Object.class)) {
                if (matches(span, style)) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the part of each matching span inside [start,end) is removed, through splitRemove.
     */
    private void removeStyle(Editable text, int start, int end, int style) {
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (matches(span, style)) {
                splitRemove(text, span, start, end);
            }
        }
    }

    /**
     * 去掉span在[start,end)内的部分，两侧保留
     */
    private void splitRemove(Editable text, Object span, int start, int end) {
        // For example, a span over [2,10) with a range of [4,6) is removed and replaced by copies
        // over [2,4) and [6,10). Copies are used because one span object can only be attached to a
        // single range.
        int spanStart = text.getSpanStart(span);
        int spanEnd = text.getSpanEnd(span);
        text.removeSpan(span);
        if (spanStart < start) {
            text.setSpan(copyOf(span), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (spanEnd > end) {
            text.setSpan(copyOf(span), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Callers only pass the six style spans and the two colour spans, all of which are handled
     * here.
     */
    private Object copyOf(Object span) {
        if (span instanceof StyleSpan) {
            return new StyleSpan(((StyleSpan) span).getStyle());
        } else if (span instanceof ForegroundColorSpan) {
            return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        } else if (span instanceof BackgroundColorSpan) {
            return new BackgroundColorSpan(((BackgroundColorSpan) span).getBackgroundColor());
        } else if (span instanceof UnderlineSpan) {
            return new UnderlineSpan();
        } else if (span instanceof StrikethroughSpan) {
            return new StrikethroughSpan();
        } else if (span instanceof SubscriptSpan) {
            return new SubscriptSpan();
        }
        return new SuperscriptSpan();
    }

    /* ---------------- 段落样式 ---------------- */

    private int paragraphStart(int pos) {
        // Returns the index just after the last newline before pos. For "ab\ncd", pos 4 gives 3,
        // and pos 3 also gives 3.
        if (pos <= 0) {
            return 0;
        }
        int index = getText().toString().lastIndexOf('\n', pos - 1);
        return index < 0 ? 0 : index + 1;
    }

    private int paragraphEnd(int pos) {
        String s = getText().toString();
        // The end includes the paragraph's newline: for "ab\ncd", pos 0 gives 3, and a paragraph
        // without a newline ends at the text length.
        int index = s.indexOf('\n', pos);
        return index < 0 ? s.length() : index + 1;
    }

    /**
     * 标题1-6，同级再点一次恢复正文
     */
    public void setHeading(int level) {
        if (level < 1 || level > HEADING_SIZES.length) {
            return;
        }
        saveState();
        Editable text = getText();
        int start = paragraphStart(Math.max(getSelectionStart(), 0));
        int end = paragraphEnd(Math.max(getSelectionEnd(), 0));
        // The trailing newline is left out so the heading spans cover only the visible text.
        if (end > start && text.charAt(end - 1) == '\n') {
            end--;
        }
        if (end <= start) {
            return;
        }
        float size = HEADING_SIZES[level - 1];
        boolean same = false;
        // Every size span in the paragraph is removed. same becomes true if any of them had this
        // level's size, which turns the heading off; exact float comparison works because both
        // values come from HEADING_SIZES.
        for (RelativeSizeSpan span : text.getSpans(start, end, RelativeSizeSpan.class)) {
            if (span.getSizeChange() == size) {
                same = true;
            }
            text.removeSpan(span);
        }
        // Bold in the paragraph is removed together with the size, including bold set separately,
        // and is added back only when a heading is applied.
        removeStyle(text, start, end, STYLE_BOLD);
        if (!same) {
            text.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setAlignLeft() {
        setAlignment(Layout.Alignment.ALIGN_NORMAL);
    }

    public void setAlignCenter() {
        setAlignment(Layout.Alignment.ALIGN_CENTER);
    }

    public void setAlignRight() {
        setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
    }

    private void setAlignment(Layout.Alignment alignment) {
        saveState();
        Editable text = getText();
        int start = paragraphStart(Math.max(getSelectionStart(), 0));
        int end = paragraphEnd(Math.max(getSelectionEnd(), 0));
        for (AlignmentSpan span : text.getSpans(start, end, AlignmentSpan.class)) {
            text.removeSpan(span);
        }
        // ALIGN_NORMAL is the default, so it only removes spans. paragraphStart and paragraphEnd
        // give boundaries that SPAN_PARAGRAPH accepts, which setSpan otherwise rejects.
        if (alignment != Layout.Alignment.ALIGN_NORMAL && end > start) {
            text.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_PARAGRAPH);
        }
    }

    public void setBullets() {
        toggleParagraphSpan(BulletSpan.class);
    }

    public void setBlockquote() {
        toggleParagraphSpan(QuoteSpan.class);
    }

    private void toggleParagraphSpan(Class<?> type) {
        saveState();
        // The snapshot is taken once beforehand; mRestoring keeps the inserted newline below from
        // pushing a second snapshot or picking up typing styles.
        mRestoring = true;
        try {
            toggleParagraphSpanInner(type);
        } finally {
            mRestoring = false;
        }
    }

    private void toggleParagraphSpanInner(Class<?> type) {
        Editable text = getText();
        int start = paragraphStart(Math.max(getSelectionStart(), 0));
        int end = paragraphEnd(Math.max(getSelectionEnd(), 0));
        if (end <= start) {
            //空内容先放一个换行，段落样式才有位置
            text.insert(start, "\n");
            end = start + 1;
            setSelection(start);
        }
        // Any existing span of the type in the range removes them all, so a range where only some
        // paragraphs have it is switched off.
        Object[] spans = text.getSpans(start, end, type);
        if (spans.length > 0) {
            for (Object span : spans) {
                text.removeSpan(span);
            }
            return;
        }
        // Bullets use a 12 px gap between the bullet and the text.
        Object span = type == BulletSpan.class ? new BulletSpan(12) : new QuoteSpan();
        text.setSpan(span, start, end, Spanned.SPAN_PARAGRAPH);
    }

    /**
     * 编号：段首加"n. "，n接着上一段的编号，再点一次去掉
     */
    public void setNumbers() {
        saveState();
        mRestoring = true;
        try {
            setNumbersInner();
        } finally {
            mRestoring = false;
        }
    }

    private void setNumbersInner() {
        Editable text = getText();
        int start = paragraphStart(Math.max(getSelectionStart(), 0));
        // Only the paragraph holding the selection start is changed; the regex is anchored, so
        // only a number at the very start counts.
        String paragraph = text.subSequence(start, paragraphEnd(start)).toString();
        Matcher own = NUMBER_PREFIX.matcher(paragraph);
        if (own.find()) {
            text.delete(start, start + own.group(0).length());
            return;
        }
        int number = 1;
        if (start > 0) {
            // The previous paragraph runs from its own start up to start, newline included. For
            // example, a previous "3. foo" makes the new prefix "4. "; an unnumbered previous
            // paragraph gives "1. ".
            int prevStart = paragraphStart(start - 1);
            Matcher prev = NUMBER_PREFIX.matcher(text.subSequence(prevStart, start).toString());
            if (prev.find()) {
                number = Integer.parseInt(prev.group(1)) + 1;
            }
        }
        text.insert(start, number + ". ");
    }

    public void setIndent() {
        insertAtParagraphStart("\u3000\u3000");
    }

    public void setOutdent() {
        Editable text = getText();
        int start = paragraphStart(Math.max(getSelectionStart(), 0));
        // Removes up to two leading ideographic or ASCII spaces. No undo snapshot is taken here,
        // but the delete fires the TextWatcher outside mRestoring, which records one.
        int end = start;
        while (end - start < 2 && end < text.length() && (text.charAt(end) == '\u3000' || text.charAt(end) == ' ')) {
            end++;
        }
        if (end > start) {
            text.delete(start, end);
        }
    }

    /**
     * 待办勾选框
     */
    public void insertTodo() {
        // Puts a checkbox character and a space at the start of the paragraph.
        insertAtParagraphStart("\u2610 ");
    }

    private void insertAtParagraphStart(String prefix) {
        saveState();
        mRestoring = true;
        try {
            // The prefix goes at the start of the paragraph containing the selection start,
            // whatever the cursor's column.
            getText().insert(paragraphStart(Math.max(getSelectionStart(), 0)), prefix);
        } finally {
            mRestoring = false;
        }
    }

    /* ---------------- 插入 ---------------- */

    public void insertLink(String href, String title) {
        if (href == null || href.length() == 0) {
            return;
        }
        // The link text falls back to the URL when no title is given.
        String show = title == null || title.length() == 0 ? href : title;
        saveState();
        mRestoring = true;
        try {
            Editable text = getText();
            int start = Math.max(getSelectionStart(), 0);
            int end = Math.max(getSelectionEnd(), 0);
            // The selection is replaced by the shown text, which carries the URL span, and the
            // cursor moves after it. For example, selecting [2,5) with the title "site" links
            // [2,6) and puts the cursor at 6.
            text.replace(Math.min(start, end), Math.max(start, end), show);
            int linkStart = Math.min(start, end);
            text.setSpan(new URLSpan(href), linkStart, linkStart + show.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setSelection(linkStart + show.length());
        } finally {
            mRestoring = false;
        }
    }

    public void insertImage(String url, String alt) {
        insertMedia(url, false);
    }

    public void insertVideo(String url) {
        insertMedia(url, true);
    }

    private void insertMedia(String url, boolean video) {
        if (url == null || url.length() == 0) {
            return;
        }
        saveState();
        mRestoring = true;
        try {
            Editable text = getText();
            int pos = Math.max(getSelectionEnd(), 0);
            String source = video ? VIDEO_PREFIX + url : url;
            //图片、视频各占一段
            String before = pos > 0 && text.charAt(pos - 1) != '\n' ? "\n" : "";
            SpannableStringBuilder media = new SpannableStringBuilder(before + "\uFFFC\n");
            // The ImageSpan sits on the object-replacement character, and its source carries
            // VIDEO_PREFIX for videos so getHtml can tell the two apart.
            media.setSpan(new ImageSpan(createPlaceholder(video), source), before.length(), before.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.insert(pos, media);
            setSelection(Math.min(pos + media.length(), text.length()));
        } finally {
            mRestoring = false;
        }
        // Videos keep their placeholder; only images are fetched.
        if (!video) {
            loadImages();
        }
    }

    private int mediaWidth() {
        // Content width; before the first layout getWidth is 0, so the screen width minus padding
        // is used instead. The result is at least 1.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight();
        }
        return Math.max(width, 1);
    }

    private Drawable createPlaceholder(boolean video) {
        int width = mediaWidth();
        Drawable drawable = new ColorDrawable(video ? 0xFF333333 : 0xFFE0E0E0);
        // Placeholders are 16:9 at the content width, for example width 1080 gives height 607
        // through integer division.
        drawable.setBounds(0, 0, width, width * 9 / 16);
        return drawable;
    }

    /**
     * 把图片占位替换为实际图片
     */
    private void loadImages() {
        Editable text = getText();
        for (final ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            final String source = span.getSource();
            // Skips videos and spans whose drawable is no longer a ColorDrawable, so repeated
            // calls only fetch images still showing a placeholder.
            if (source == null || source.startsWith(VIDEO_PREFIX) || !(span.getDrawable() instanceof ColorDrawable)) {
                continue;
            }
            try {
                // Any exception while starting a load is ignored and the placeholder stays.
                Glide.with(getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        replaceImage(span, resource);
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    private void replaceImage(ImageSpan old, Bitmap bitmap) {
        Editable text = getText();
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        // The span may already be gone from the text when the bitmap arrives, for example after an
        // undo or setHtml, and then nothing changes.
        if (start < 0 || bitmap.getWidth() <= 0) {
            return;
        }
        int width = mediaWidth();
        // Scales to the content width while keeping the aspect ratio, for example a 400x300 bitmap
        // at width 1000 becomes 1000x750.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        text.removeSpan(old);
        // The new span keeps the old source so getHtml writes the same src. Span changes do not
        // fire the TextWatcher, so the swap adds no undo entry.
        text.setSpan(new ImageSpan(drawable, old.getSource()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
