/*
 * Looks up the views of an activity's layout by id and stores them in that activity's fields, then
 * clears them again on request. The constructor walks one root view, fetches each required view
 * and writes it straight into the activity, so all binding happens in one pass before the object
 * exists; unbind() nulls the same fields and drops the activity reference. The calls are meant to
 * run in order, construct then unbind once, since a second unbind throws. Lookups fail fast when a
 * view is absent or of the wrong type. The activity owns the fields, and this object only keeps a
 * reference to it between the two calls.
 */
package com.raldeno.social.ui.act.richeditornew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

/**
 * Holds on to the bound activity between binding and unbinding so that unbind() can reach its
 * fields.
 */
public class YHRichContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); null afterwards marks that the bindings
   * were already cleared.
   */
  private YHRichContentActivity target;

  /**
   * Binds against the window's decor view, the root of the whole window, so every id is searched
   * across the activity's full view tree; calling it before the activity's content view is set
   * makes the required lookups throw.
   */
  @UiThread
  public YHRichContentActivity_ViewBinding(YHRichContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; each lookup searches only source's subtree, so source must
   * contain every listed id.
   */
  @UiThread
  public YHRichContentActivity_ViewBinding(YHRichContentActivity target, View source) {
    // Stored first so unbind() can reach the activity later; if a lookup below throws, the object
    // is never returned, but fields assigned before the failure stay set.
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the found view is not of
    // the given class, and the quoted field text is used only in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRighttwo = Utils.findRequiredViewAsType(source, R.id.tv_righttwo, "field 'tvRighttwo'", TextView.class);
    target.ivImagRight = Utils.findRequiredViewAsType(source, R.id.iv_imag_right, "field 'ivImagRight'", ImageView.class);
    target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    target.actionCloseButton = Utils.findRequiredViewAsType(source, R.id.action_close_button, "field 'actionCloseButton'", ImageButton.class);
    // Taken as a plain View with no type check, so any view carrying this id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.actionInsertVideo = Utils.findRequiredViewAsType(source, R.id.action_insert_video, "field 'actionInsertVideo'", ImageButton.class);
    target.actionShootVideo = Utils.findRequiredViewAsType(source, R.id.action_shoot_video, "field 'actionShootVideo'", ImageButton.class);
    target.actionInsertImage = Utils.findRequiredViewAsType(source, R.id.action_insert_image, "field 'actionInsertImage'", ImageButton.class);
    target.actionTakePhoto = Utils.findRequiredViewAsType(source, R.id.action_take_photo, "field 'actionTakePhoto'", ImageButton.class);
    target.actionBold = Utils.findRequiredViewAsType(source, R.id.action_bold, "field 'actionBold'", ImageButton.class);
    target.actionItalic = Utils.findRequiredViewAsType(source, R.id.action_italic, "field 'actionItalic'", ImageButton.class);
    target.actionSubscript = Utils.findRequiredViewAsType(source, R.id.action_subscript, "field 'actionSubscript'", ImageButton.class);
    target.actionSuperscript = Utils.findRequiredViewAsType(source, R.id.action_superscript, "field 'actionSuperscript'", ImageButton.class);
    target.actionUnderline = Utils.findRequiredViewAsType(source, R.id.action_underline, "field 'actionUnderline'", ImageButton.class);
    target.actionStrikethrough = Utils.findRequiredViewAsType(source, R.id.action_strikethrough, "field 'actionStrikethrough'", ImageButton.class);
    target.actionHeading1 = Utils.findRequiredViewAsType(source, R.id.action_heading1, "field 'actionHeading1'", ImageButton.class);
    target.actionHeading2 = Utils.findRequiredViewAsType(source, R.id.action_heading2, "field 'actionHeading2'", ImageButton.class);
    target.actionHeading3 = Utils.findRequiredViewAsType(source, R.id.action_heading3, "field 'actionHeading3'", ImageButton.class);
    target.actionHeading4 = Utils.findRequiredViewAsType(source, R.id.action_heading4, "field 'actionHeading4'", ImageButton.class);
    target.actionHeading5 = Utils.findRequiredViewAsType(source, R.id.action_heading5, "field 'actionHeading5'", ImageButton.class);
    target.actionHeading6 = Utils.findRequiredViewAsType(source, R.id.action_heading6, "field 'actionHeading6'", ImageButton.class);
    target.actionUndo = Utils.findRequiredViewAsType(source, R.id.action_undo, "field 'actionUndo'", ImageButton.class);
    target.actionRedo = Utils.findRequiredViewAsType(source, R.id.action_redo, "field 'actionRedo'", ImageButton.class);
    target.actionAlignLeft = Utils.findRequiredViewAsType(source, R.id.action_align_left, "field 'actionAlignLeft'", ImageButton.class);
    target.actionAlignCenter = Utils.findRequiredViewAsType(source, R.id.action_align_center, "field 'actionAlignCenter'", ImageButton.class);
    target.actionAlignRight = Utils.findRequiredViewAsType(source, R.id.action_align_right, "field 'actionAlignRight'", ImageButton.class);
    target.actionTxtColor = Utils.findRequiredViewAsType(source, R.id.action_txt_color, "field 'actionTxtColor'", ImageButton.class);
    target.actionBgColor = Utils.findRequiredViewAsType(source, R.id.action_bg_color, "field 'actionBgColor'", ImageButton.class);
    target.actionInsertBullets = Utils.findRequiredViewAsType(source, R.id.action_insert_bullets, "field 'actionInsertBullets'", ImageButton.class);
    target.actionInsertNumbers = Utils.findRequiredViewAsType(source, R.id.action_insert_numbers, "field 'actionInsertNumbers'", ImageButton.class);
    target.actionInsertLink = Utils.findRequiredViewAsType(source, R.id.action_insert_link, "field 'actionInsertLink'", ImageButton.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", RelativeLayout.class);
    target.actionbarActionContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_action_container, "field 'actionbarActionContainer'", LinearLayout.class);
    target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.messageRed = Utils.findRequiredViewAsType(source, R.id.message_red, "field 'messageRed'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", RelativeLayout.class);
    // The editor must be a YHRichEditor or a subclass of it; any other view type with this id
    // fails the type check here.
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", YHRichEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHRichContentActivity target = this.target;
    // A second call throws instead of quietly doing nothing, so double unbinding shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the activity is no longer reachable from this object, and so
    // any later call trips the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views; code that touches
    // these fields after unbinding gets null. This list mirrors the constructor's, so a field
    // added there and not here stays bound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRighttwo = null;
    target.ivImagRight = null;
    target.rltBase = null;
    target.actionCloseButton = null;
    target.divider = null;
    target.actionInsertVideo = null;
    target.actionShootVideo = null;
    target.actionInsertImage = null;
    target.actionTakePhoto = null;
    target.actionBold = null;
    target.actionItalic = null;
    target.actionSubscript = null;
    target.actionSuperscript = null;
    target.actionUnderline = null;
    target.actionStrikethrough = null;
    target.actionHeading1 = null;
    target.actionHeading2 = null;
    target.actionHeading3 = null;
    target.actionHeading4 = null;
    target.actionHeading5 = null;
    target.actionHeading6 = null;
    target.actionUndo = null;
    target.actionRedo = null;
    target.actionAlignLeft = null;
    target.actionAlignCenter = null;
    target.actionAlignRight = null;
    target.actionTxtColor = null;
    target.actionBgColor = null;
    target.actionInsertBullets = null;
    target.actionInsertNumbers = null;
    target.actionInsertLink = null;
    target.menu = null;
    target.actionbarActionContainer = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.messageRed = null;
    target.topPanel = null;
    target.editor = null;
  }
}
