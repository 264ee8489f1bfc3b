/*
 * Subclass of RichEditor with no added behaviour; each of its three constructors forwards its
 * arguments unchanged to the matching RichEditor constructor.
 */
package com.raldeno.social.ui.act.richeditornew;

import android.content.Context;
import android.util.AttributeSet;

import com.raldeno.social.ui.widget.richeditor.RichEditor;

/**
 * 新版内容编辑页用的富文本编辑器，与RichEditor是同一个控件
 */
public class YHRichEditor extends RichEditor {

    public YHRichEditor(Context context) {
        super(context);
    }

    public YHRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YHRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
