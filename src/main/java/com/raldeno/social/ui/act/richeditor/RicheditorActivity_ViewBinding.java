/*
 * Binds each view in the rich editor screen's layout to a field on the activity, and clears those
 * fields again on unbind. The one-argument constructor passes the window's decor view as the root
 * to search, so the activity's content view must already be set when it runs. The binder holds the
 * activity in target from construction until unbind. Unbind nulls every field the constructor set
 * and then drops its own reference, so a second unbind throws.
 */
package com.raldeno.social.ui.act.richeditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.richeditor.RichEditor;

public class RicheditorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private RicheditorActivity target;

  @UiThread
  public RicheditorActivity_ViewBinding(RicheditorActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found, but only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RicheditorActivity_ViewBinding(RicheditorActivity target, View source) {
    // source is the root searched by id, so the same binding works on any view tree that holds
    // these ids.
    this.target = target;

    // Each lookup throws, naming the field in the description string, if the id is absent or the
    // view is not of the given class. A layout change that removes or retypes a view therefore
    // fails here at bind time rather than later as a null or cast error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRighttwo = Utils.findRequiredViewAsType(source, R.id.tv_righttwo, "field 'tvRighttwo'", TextView.class);
    target.ivImagRight = Utils.findRequiredViewAsType(source, R.id.iv_imag_right, "field 'ivImagRight'", ImageView.class);
    target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    target.actionUndo = Utils.findRequiredViewAsType(source, R.id.action_undo, "field 'actionUndo'", ImageButton.class);
    target.actionRedo = Utils.findRequiredViewAsType(source, R.id.action_redo, "field 'actionRedo'", ImageButton.class);
    target.actionBold = Utils.findRequiredViewAsType(source, R.id.action_bold, "field 'actionBold'", ImageButton.class);
    target.actionItalic = Utils.findRequiredViewAsType(source, R.id.action_italic, "field 'actionItalic'", ImageButton.class);
    target.actionSubscript = Utils.findRequiredViewAsType(source, R.id.action_subscript, "field 'actionSubscript'", ImageButton.class);
    target.actionSuperscript = Utils.findRequiredViewAsType(source, R.id.action_superscript, "field 'actionSuperscript'", ImageButton.class);
    target.actionStrikethrough = Utils.findRequiredViewAsType(source, R.id.action_strikethrough, "field 'actionStrikethrough'", ImageButton.class);
    target.actionUnderline = Utils.findRequiredViewAsType(source, R.id.action_underline, "field 'actionUnderline'", ImageButton.class);
    target.actionHeading1 = Utils.findRequiredViewAsType(source, R.id.action_heading1, "field 'actionHeading1'", ImageButton.class);
    target.actionHeading2 = Utils.findRequiredViewAsType(source, R.id.action_heading2, "field 'actionHeading2'", ImageButton.class);
    target.actionHeading3 = Utils.findRequiredViewAsType(source, R.id.action_heading3, "field 'actionHeading3'", ImageButton.class);
    target.actionHeading4 = Utils.findRequiredViewAsType(source, R.id.action_heading4, "field 'actionHeading4'", ImageButton.class);
    target.actionHeading5 = Utils.findRequiredViewAsType(source, R.id.action_heading5, "field 'actionHeading5'", ImageButton.class);
    target.actionHeading6 = Utils.findRequiredViewAsType(source, R.id.action_heading6, "field 'actionHeading6'", ImageButton.class);
    target.actionTxtColor = Utils.findRequiredViewAsType(source, R.id.action_txt_color, "field 'actionTxtColor'", ImageButton.class);
    target.actionBgColor = Utils.findRequiredViewAsType(source, R.id.action_bg_color, "field 'actionBgColor'", ImageButton.class);
    target.actionIndent = Utils.findRequiredViewAsType(source, R.id.action_indent, "field 'actionIndent'", ImageButton.class);
    target.actionOutdent = Utils.findRequiredViewAsType(source, R.id.action_outdent, "field 'actionOutdent'", ImageButton.class);
    target.actionAlignLeft = Utils.findRequiredViewAsType(source, R.id.action_align_left, "field 'actionAlignLeft'", ImageButton.class);
    target.actionAlignCenter = Utils.findRequiredViewAsType(source, R.id.action_align_center, "field 'actionAlignCenter'", ImageButton.class);
    target.actionAlignRight = Utils.findRequiredViewAsType(source, R.id.action_align_right, "field 'actionAlignRight'", ImageButton.class);
    target.actionInsertBullets = Utils.findRequiredViewAsType(source, R.id.action_insert_bullets, "field 'actionInsertBullets'", ImageButton.class);
    target.actionInsertNumbers = Utils.findRequiredViewAsType(source, R.id.action_insert_numbers, "field 'actionInsertNumbers'", ImageButton.class);
    target.actionBlockquote = Utils.findRequiredViewAsType(source, R.id.action_blockquote, "field 'actionBlockquote'", ImageButton.class);
    target.actionInsertImage = Utils.findRequiredViewAsType(source, R.id.action_insert_image, "field 'actionInsertImage'", ImageButton.class);
    target.actionInsertLink = Utils.findRequiredViewAsType(source, R.id.action_insert_link, "field 'actionInsertLink'", ImageButton.class);
    target.actionInsertCheckbox = Utils.findRequiredViewAsType(source, R.id.action_insert_checkbox, "field 'actionInsertCheckbox'", ImageButton.class);
    // The type check means the layout element with this id must be a RichEditor or a subclass of
    // it.
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", RichEditor.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version so these fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clearing all work on the same reference
    // after this.target is cleared.
    RicheditorActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder stops keeping the activity reachable even while
    // clearing runs.
    this.target = null;

    // Mirrors the constructor field for field; a view bound above but not nulled here would stay
    // referenced by the activity after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRighttwo = null;
    target.ivImagRight = null;
    target.rltBase = null;
    target.actionUndo = null;
    target.actionRedo = null;
    target.actionBold = null;
    target.actionItalic = null;
    target.actionSubscript = null;
    target.actionSuperscript = null;
    target.actionStrikethrough = null;
    target.actionUnderline = null;
    target.actionHeading1 = null;
    target.actionHeading2 = null;
    target.actionHeading3 = null;
    target.actionHeading4 = null;
    target.actionHeading5 = null;
    target.actionHeading6 = null;
    target.actionTxtColor = null;
    target.actionBgColor = null;
    target.actionIndent = null;
    target.actionOutdent = null;
    target.actionAlignLeft = null;
    target.actionAlignCenter = null;
    target.actionAlignRight = null;
    target.actionInsertBullets = null;
    target.actionInsertNumbers = null;
    target.actionBlockquote = null;
    target.actionInsertImage = null;
    target.actionInsertLink = null;
    target.actionInsertCheckbox = null;
    target.editor = null;
    target.preview = null;
    target.tvPic = null;
    target.tvVideo = null;
  }
}
