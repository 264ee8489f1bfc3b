/*
 * Runs a chat screen on top of the EaseUI chat fragment. It shapes the input bar, stamps outgoing
 * messages with the sender's picture and name, picks custom rows for call, recall and invite
 * messages, and ties paid features to server requests. setUpView registers the fragment with
 * EventBus and uses cached unlock data to decide which input-bar buttons show. Events posted
 * elsewhere land in the onMessage handlers, which start BaseReq requests. Each request's observer
 * reads a status code in onSuccess and then opens an unlock dialog, opens a wallet or upgrade
 * screen, or hides the VIP button. Screens started for a result report back through
 * onActivityResult, which routes first on result code and then on request code.
 */
package com.raldeno.social.chat.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.AddressBookBean;
import com.hyphenate.easeui.domain.GiftListBean;
import com.hyphenate.easeui.domain.RightImageOpenActivityEntity;
import com.hyphenate.easeui.domain.SendGiftEntity;
import com.hyphenate.easeui.domain.SendTextMessageEntity;
import com.hyphenate.easeui.domain.TestEntity;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseDingMsgSendActivity;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.hyphenate.util.VersionUtils;
import com.raldeno.social.R;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.bean.raldeno.bean.CheckTalkBean;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.SendGiftBean;
import com.raldeno.social.bean.raldeno.bean.StartCallBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.entity.ChatLogsEntity;
import com.raldeno.social.bean.raldeno.entity.ClearoutEntity;
import com.raldeno.social.bean.raldeno.entity.XiaoXiMDREntity;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.chat.conference.LiveActivity;
import com.raldeno.social.chat.domain.EmojiconExampleGroupData;
import com.raldeno.social.chat.domain.RobotUser;
import com.raldeno.social.chat.tutorials1v1vcall.VideoChatViewActivity;
import com.raldeno.social.chat.widget.ChatRowConferenceInvitePresenter;
import com.raldeno.social.chat.widget.ChatRowLivePresenter;
import com.raldeno.social.chat.widget.EaseChatRecallPresenter;
import com.raldeno.social.chat.widget.EaseChatVoiceCallPresenter;
import com.raldeno.social.ui.act.raldeno.main.chatdetails.ChatDetailsActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.dialog.DialogVideoTipBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own EaseChatFragmentHelper, so the base fragment's callbacks (message attributes,
 * avatar and bubble clicks, extend-menu clicks, custom rows) come back to the overrides below once
 * setUpView has called setChatFragmentHelper(this).
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Item ids passed to registerExtendMenuItem and matched in onExtendMenuItemClick. They share
     * numbers with the request codes below, but the two sets are never compared with each other.
     */
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_CONFERENCE_CALL = 15;
    private static final int ITEM_LIVE = 16;

    /**
     * Request codes for startActivityForResult. onActivityResult matches them against requestCode,
     * apart from the raw codes 1100, 1101 and 4, which are used as literals.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;

    /**
     * Row types returned by CustomChatRowProvider.getCustomChatRowType. Sent and received calls
     * get separate numbers, so the two directions are treated as different row types.
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;

    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;

    private static final int MESSAGE_TYPE_RECALL = 9;
    /**
     * Parsed from the "addressBookListBean" preference when the fragment object is constructed, so
     * it reflects the cache at that moment and not at each later resume.
     */
    List<AddressBookBean> listBean = JsonUtil.fromJson(SharedPreferenceUtil.getInstance().getString("addressBookListBean", ""), new TypeToken<List<AddressBookBean>>() {
    }.getType());
    /**
     * Unlock settings read from the app's own preference store at construction. setUpView reads
     * gender, the man's lock flag, the woman's limit flag and the remaining chat count from it to
     * decide whether llVip shows.
     */
    UnlockButtonBean unlockButtonBean = JsonUtil.fromJson(com.raldeno.social.utils.SharedPreferenceUtil.getInstance().getString("UnlockButtonBean", ""), new TypeToken<UnlockButtonBean>() {
    }.getType());
    /**
     * Set in setUpView when a one-to-one partner appears in the robot list. onSetMessageAttributes
     * then flags every outgoing message with em_robot_message.
     */
    private boolean isRobot;
    /**
     * Gift details stored by the SendGiftEntity handler so that requestSendGift's success callback
     * can build the gift message after the server answers. A second gift event before the reply
     * would overwrite them.
     */
    String imageUrl;
    String gift_id;
    String giftName;
    String giftNum;
    int counter = 0;

    /**
     * Turns on message roaming only when the model enables it and the conversation is not chatType
     * 3, which this class treats as a chat room (see the "ischatroom" and "roomId" extras).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, DemoHelper.getInstance().getModel().isMsgRoaming() && (chatType != 3));
    }

    /**
     * Typing indicators follow the user setting held in DemoHelper's model.
     */
    @Override
    protected boolean turnOnTyping() {
        return DemoHelper.getInstance().getModel().isShowMsgTyping();
    }

    /**
     * The EventBus registration here must pair with the unregister in onDestroy, because EventBus
     * refuses a second register of the same subscriber. The helper and isRobot are set before
     * super.setUpView so both are in place before the base view setup and any message is sent.
     */
    @Override
    protected void setUpView() {
        EventBus.getDefault().register(this);

        setChatFragmentHelper(this);
        // Robot lookup only applies to chatType 1. A null robot map simply leaves isRobot false.
        if(chatType == 1){
            Map<String, RobotUser> robotMap = DemoHelper.getInstance().getRobotList();
            if(robotMap != null && robotMap.containsKey(toChatUsername)){
                isRobot = true;
            }
        }

        super.setUpView();
        // set click listener
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());
        // For group chats, a single typed "@" opens the member picker. Its pick returns through
        // REQUEST_CODE_SELECT_AT_USER and is inserted by inputAtUsername.
        if(chatType == 2){
            //group chat
            //it's group chat, display participants
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count == 1 means exactly one character was inserted at start. Typing "@" at
                    // position 5 gives start 5 and count 1, so the picker opens. Pasting "a@"
                    // gives count 2, so it does not.
                    if (count == 1) {
                        String str = String.valueOf(s.charAt(start));
                        if ("@".equals(str)) {
                            startActivityForResult(
                                    new Intent(getActivity(), PickAtUserActivity.class).
                                            putExtra("groupId", toChatUsername),
                                    REQUEST_CODE_SELECT_AT_USER);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // Input-menu data must be initialised, including the gift list, before the click listeners
        // below start using its panels.
        inputMenu.initActivityData(getActivity());
        inputMenu.initData();
        inputMenu.initGiftList();
        // The video button does not start a call at once. startVideoCall first checks the
        // connection and then asks the server for call pricing through requestCheckTalk.
        inputMenu.llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideoCall();
            }
        });
        inputMenu.llPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicFromLocal();
            }
        });
        inputMenu.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicFromCamera();
            }
        });
        // Despite its view name, this button runs the WeChat-unlock check for the current partner,
        // which may end in a type "1" unlock dialog.
        inputMenu.llGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCheckWeChat(toChatUsername);
            }
        });
        inputMenu.llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMenu.toggleGift();
            }
        });
        // The VIP button runs the chat-unlock check. A status of 202 from the server hides this
        // same button again.
        inputMenu.llVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCheckTheChat(toChatUsername);
            }
        });
        // The helper account keeps its input box but loses four action buttons. INVISIBLE keeps
        // their layout space, so the remaining buttons do not shift.
        if (toChatUsername.equals("helper_001")) {//helper account
            inputMenu.llGps.setVisibility(View.INVISIBLE);
            inputMenu.llGift.setVisibility(View.INVISIBLE);
            inputMenu.llPone.setVisibility(View.INVISIBLE);
            inputMenu.llVideo.setVisibility(View.INVISIBLE);
        } else if (toChatUsername.equals("system_001")) {//system messages
            // The system account cannot be replied to. GONE removes the whole input area from the
            // layout.
            inputMenu.flInput.setVisibility(View.GONE);
        } else if (!toChatUsername.equals("helper_001") && !toChatUsername.equals("system_001")) {//other users
            // For ordinary partners, unlockButtonBean decides llVip. Gender 1 follows the man's
            // lock flag. Other genders follow the limit flag and remaining count.
            int mygender = unlockButtonBean.getMygender();
            boolean manlockbtn = unlockButtonBean.isManlockbtn();
            boolean woman_islimit = unlockButtonBean.isWoman_islimit();
            int woman_msg_cnt = unlockButtonBean.getWoman_msg_cnt();
            // Gender 1 shows llVip only when manlockbtn is true. Otherwise the button is removed.
            if (mygender == 1) {
                if (!manlockbtn) {
                    inputMenu.llVip.setVisibility(View.GONE);
                } else {
                    inputMenu.llVip.setVisibility(View.VISIBLE);
                }
                //female users
            } else {
                // With a limit and a count of 3, the button is hidden and a toast shows the number
                // 3. With a count of 0, the button shows and tvTip carries the zero-count text.
                if (woman_islimit) {//limited number of chat partners
                    if (woman_msg_cnt > 0) {//chats left
                        inputMenu.llVip.setVisibility(View.GONE);
                        CustomToast.showShortGravityCenter("\u5269\u4f59\u53ef\u804a" + woman_msg_cnt + "\u4eba\u6b21");
                    } else {//no chats left
                        inputMenu.llVip.setVisibility(View.VISIBLE);
                        inputMenu.tvTip.setText("\u5269\u4f59\u53ef\u804a0\u4eba\u6b21");
                    }
                } else {//no limit
                    inputMenu.llVip.setVisibility(View.GONE);
                }
            }
        } else {
            inputMenu.llVip.setVisibility(View.GONE);
        }

    }

    /**
     * Video and file items are added for every chat type. Voice and video call items are added
     * only for chatType 1, and the conference item only for group chats (2).
     */
    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        //extend menu items
        inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, ITEM_VIDEO, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_file, R.drawable.em_chat_file_selector, ITEM_FILE, extendMenuItemClickListener);
        if (chatType == 1) {
            inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.em_chat_voice_call_selector, ITEM_VOICE_CALL, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem(R.string.attach_video_call, R.drawable.em_chat_video_call_selector, ITEM_VIDEO_CALL, extendMenuItemClickListener);
        } else if (chatType == 2) {
            inputMenu.registerExtendMenuItem(R.string.voice_and_video_conference, R.drawable.em_chat_video_call_selector, ITEM_CONFERENCE_CALL, extendMenuItemClickListener);
        }
    }

    /**
     * Handles three independent blocks in order: context-menu and wallet/VIP results, picker
     * results on RESULT_OK, and the group-detail ding-message hand-off. A single result can pass
     * through more than one of these blocks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base fragment gets the result first, so its own request codes are still handled
        // before this class adds its own cases.
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 1 to 4 are the context-menu actions. The wallet (request 1100) and the VIP
        // page (request 1101) answer RESULT_OK and are read by request code in the inner switch.
        if (requestCode == REQUEST_CODE_CONTEXT_MENU || resultCode == Activity.RESULT_OK) {
            // RESULT_OK is -1, so OK results never match cases 1 to 4 and fall to the default
            // branch. For example, a video pick (request 11, RESULT_OK) finds no inner case here
            // and is then sent by the second block below.
            switch (resultCode) {
                case 1: // copy
                    // Copy assumes the long-pressed message has a text body, because the body is
                    // cast to EMTextMessageBody.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null,
                            ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    break;
                case 2: // delete
                    // Removes the message locally and refreshes the list, then drops its
                    // ding-message read record so no stale acknowledgement state stays behind.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;

                case 3: // forward
                    // ForwardMessageActivity gets only the message id and looks the message up
                    // itself.
                    Intent intent = new Intent(getActivity(), ForwardMessageActivity.class);
                    intent.putExtra("forward_msg_id", contextMenuMessage.getMsgId());
                    startActivity(intent);

                    break;

                case 4: // recall
                    // Recall runs on a worker thread because the SDK recall and save calls block
                    // and can throw HyphenateException. A failure is shown as a toast posted back
                    // to the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Builds a local placeholder text message whose body is the
                                // "recalled by self" string. The recall attribute makes
                                // CustomChatRowProvider draw it with the recall row.
                                EMMessage msgNotification = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());

                                EMTextMessageBody txtBody = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self));
                                msgNotification.addBody(txtBody);
                                // Copies the original message's timestamps so the placeholder
                                // sorts into the same spot in the conversation.
                                msgNotification.setMsgTime(contextMenuMessage.getMsgTime());
                                msgNotification.setLocalTime(contextMenuMessage.getMsgTime());
                                msgNotification.setAttribute("message_recall", true);
                                msgNotification.setStatus(EMMessage.Status.SUCCESS);
                                // Recalls the original on the server, then saves the placeholder
                                // locally with SUCCESS status so it shows as delivered.
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                EMClient.getInstance().chatManager().saveMessage(msgNotification);
                                messageList.refresh();
                            } catch (final HyphenateException e) {
                                e.printStackTrace();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }).start();
                    // Runs right after the thread starts, not after the recall finishes, so the
                    // ding record is dropped even if the recall later fails.
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;

                default:
                    // Only reached for results outside 1 to 4, which for the raw codes below means
                    // RESULT_OK from the wallet or the VIP page.
                    switch (requestCode) {
                        // The wallet returns the new balance as the "amount" string, and the gift
                        // panel shows it.
                        case 1100:
                            String amount = data.getStringExtra("amount");
                            inputMenu.setAmount(amount);
                            break;
                        // The VIP page reports membership flags. A gold result hides llVip, and
                        // any other result shows it again.
                        case 1101:
                           boolean isGold = data.getBooleanExtra("isGold", false);
                            boolean isDiamond = data.getBooleanExtra("isDiamond", false);
                            if (isGold) {
                                inputMenu.llVip.setVisibility(View.GONE);
                            } else {
                                inputMenu.llVip.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A video pick arrives either as a file path or as a content uri string. The path
                // branch is tried first and returns, so the uri branch runs only when the path is
                // empty.
                case REQUEST_CODE_SELECT_VIDEO: //send the video
                    if (data != null) {
                        // Duration defaults to 0 when the picker sent no "dur" extra.
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        String uriString = data.getStringExtra("uri");
                        EMLog.d("EaseChatFragment", "path = " + videoPath + " uriString = " + uriString);

                        if (!TextUtils.isEmpty(videoPath)) {
                            // The thumbnail is written as a full-quality JPEG into the SDK video
                            // directory. Its name uses the current millisecond time, so successive
                            // picks get distinct files.
                            File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis());
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                                ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                                // Sends the video only after the thumbnail file is closed. Any
                                // failure while making the thumbnail is logged, and the video is
                                // not sent.
                                sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                            } catch (Exception e) {
                                e.printStackTrace();
                                EMLog.e("EaseChatFragment", e.getMessage());
                            }

                            // Returns here so the uri branch below does not send the same video a
                            // second time.
                            return;
                        }

                        // When no path is given, the thumbnail comes from a frame read through
                        // MediaMetadataRetriever on the content uri, and the message is sent by
                        // uri.
                        Uri videoUri = UriUtils.getLocalUriFromString(uriString);
                        File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis());
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(getContext(), videoUri);
                            Bitmap frameAtTime = retriever.getFrameAtTime();
                            frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            sendVideoMessage(videoUri, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // A null intent or a null uri means nothing was chosen, and no file message is
                // sent.
                case REQUEST_CODE_SELECT_FILE: //send the file
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
                // The picked member name goes into the input box as an @ mention. Control then
                // falls into the empty default case.
                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }

                default:
                    break;
            }
        }
        // Result code 8 from group or room details opens the ding-message composer for this
        // conversation under request code 4.
        if (requestCode == REQUEST_CODE_GROUP_DETAIL && resultCode == 8) {
            EMLog.i("EaseChatFragment", "Intent to the ding-msg send activity.");
            Intent forwardIntent = new Intent(getActivity(), EaseDingMsgSendActivity.class);
            forwardIntent.putExtra("userId", toChatUsername);
            startActivityForResult(forwardIntent, 4);
        }

    }

    /**
     * Runs for each outgoing message. Besides the robot flag, it adds the sender's avatar url and
     * display name from preferences and skips each one when its stored value is empty.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        if (isRobot) {
            //set message extension
            message.setAttribute("em_robot_message", isRobot);
        }
        // attach the sender's avatar and name to the message
        String logoUrl = com.raldeno.social.utils.SharedPreferenceUtil.getInstance().getString("logoUrl", "");
        if (!TextUtils.isEmpty(logoUrl)) {
            message.setAttribute("userPic", logoUrl);
        }
        String name = com.raldeno.social.utils.SharedPreferenceUtil.getInstance().getString("name", "");
        if (!TextUtils.isEmpty(name)) {
            message.setAttribute("userName", name);
        }

    }

    /**
     * Returns a new provider each time it is asked. The provider holds no state, so separate
     * instances act the same.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    /**
     * Group chats open group details only when the SDK still knows the group, and otherwise show a
     * toast. Chat rooms (3) open room details. Both use REQUEST_CODE_GROUP_DETAIL, so result code
     * 8 from either starts the ding composer.
     */
    @Override
    public void onEnterToChatDetails() {
        if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult((new Intent(getActivity(), GroupDetailsActivity.class).putExtra("groupId", toChatUsername)), REQUEST_CODE_GROUP_DETAIL);
        } else if (chatType == 3) {
            startActivityForResult((new Intent(getActivity(), ChatRoomDetailsActivity.class).putExtra("roomId", toChatUsername)), REQUEST_CODE_GROUP_DETAIL);
        }
    }

    /**
     * Avatar taps open the tapped user's profile by accid, except in the helper and system
     * conversations, where they do nothing.
     */
    @Override
    public void onAvatarClick(String accid) {
        if (!toChatUsername.equals("helper_001") && !toChatUsername.equals("system_001")) {
            Intent intent = new Intent(getActivity(), OthersPersonalInformationActivity.class);
            intent.putExtra("accid", accid);
            startActivity(intent);
        }

    }

    /**
     * A long press on an avatar inserts an @ mention of that user into the input box.
     */
    @Override
    public void onAvatarLongClick(String username) {
        inputAtUsername(username);
    }

    /**
     * Adds no handling of its own and leaves command messages entirely to the base fragment.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    /**
     * Returning false leaves bubble clicks to the base fragment's default handling.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //not consume click event
        return false;
    }

    /**
     * Opens the context menu for the pressed message. Its choice returns as result codes 1 to 4
     * under REQUEST_CODE_CONTEXT_MENU, and contextMenuMessage is what those cases act on.
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        startActivityForResult(
                (new Intent(getActivity(), ContextMenuActivity.class))
                        .putExtra("message", message)
                        .putExtra("ischatroom", chatType == 3),
                REQUEST_CODE_CONTEXT_MENU);
    }

    /**
     * Returning false keeps the extend menu open after any item. Ids not matched by a case are
     * ignored.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {

        switch (itemId) {
            case ITEM_VIDEO:
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), REQUEST_CODE_SELECT_VIDEO);
                break;
            case ITEM_FILE: //file
                selectFileFromLocal();
                break;
            case ITEM_LIVE:
                LiveActivity.startLive(getContext(), toChatUsername);
                break;
            case ITEM_VOICE_CALL:
                startVoiceCall();
                break;
            case ITEM_VIDEO_CALL:
                startVideoCall();
                break;
            default:
                break;
        }
        //keep exist extend menu
        return false;
    }

    /**
     * select file
     */
    protected void selectFileFromLocal() {
        // Apps targeting Android Q or later use ACTION_OPEN_DOCUMENT, and older targets use
        // ACTION_GET_CONTENT. The chosen uri is sent in onActivityResult.
        Intent intent = null;
        if (VersionUtils.isTargetQ(getActivity())) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    /**
     * make a voice call
     */
    protected void startVoiceCall() {
        // Voice calls go straight to VoiceCallActivity as an outgoing call, but only while
        // connected to the chat server.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            EMLog.i("EaseChatFragment", "Intent to the ding-msg send activity.");
            Intent forwardIntent = new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername).putExtra("isComingCall", false);
            startActivity(forwardIntent);
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * make a video call
     */
    protected void startVideoCall() {
        // Video calls need a live connection too, and then pass through the server pricing check.
        // The extend menu closes as soon as that check is started.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            requestCheckTalk();
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Unregisters after the base teardown so EventBus stops delivering events to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the wallet with request code 1100. The returned "amount" extra updates the gift panel's
     * balance in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(TestEntity entity) {
        Intent intent = new Intent(this.getContext(), MyWalletActivity.class);
        intent.putExtra("from", "chat");
        startActivityForResult(intent, 1100);
    }

    /**
     * Opens the chat details screen for the current partner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RightImageOpenActivityEntity entity) {
        Intent intent = new Intent(this.getContext(), ChatDetailsActivity.class);
        intent.putExtra("accid", toChatUsername);
        startActivity(intent);

    }

    /**
     * Clears the conversation history through the base fragment's emptyHistoryNew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ClearoutEntity entity) {
        emptyHistoryNew();
    }

    /**
     * Passes the event on to xxmdr() in the base fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(XiaoXiMDREntity entity) {
        xxmdr();
    }

    /**
     * Jumps the list to the message matching a fixed search text through seekToMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChatLogsEntity entity) {
        seekToMsg("\u6211\u4eec\u5728");
    }

    /**
     * Saves the chosen gift's details in fields, then charges for it through requestSendGift. The
     * chat message is sent only once the server confirms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SendGiftEntity entity) {
        imageUrl = entity.getImageUrl();
        gift_id = entity.getGift_id();
        giftName = entity.getGiftName();
        giftNum = entity.getGiftNum();
        requestSendGift(toChatUsername, gift_id, giftNum);

    }
    /**
     * Reports the text to the server through requestSendChatMsg. Every outcome is ignored, so this
     * call does not affect what the chat shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SendTextMessageEntity entity) {
        String content = entity.getContent();
        requestSendTextMessage(toChatUsername,content);

    }

    /**
     * On success, it sends the gift chat message with the server's order id. It then writes the
     * returned coin balance into the cached gift list JSON and into the input menu. Errors and
     * empty replies do nothing.
     */
    public void requestSendGift(String username, String gift_id, String num) {
        BaseObserver<BaseModel<SendGiftBean>> mBaseObserver = new BaseObserver<BaseModel<SendGiftBean>>(null) {


            @Override
            public void onError(String message) {

            }

            @Override
            public void onEmpty(BaseModel<SendGiftBean> model) {

            }

            @Override
            public void onSuccess(BaseModel<SendGiftBean> model) {
                SendGiftBean data = model.getData();
                sendGiftMessage(imageUrl, gift_id, giftNum, giftName, data.getOrder_id());
                // The cached gift list is read, changed and written back as JSON, so the next
                // reader of "giftListBean" sees the new balance.
                GiftListBean giftListBean = JsonUtil.fromJson(SharedPreferenceUtil.getInstance().getString("giftListBean", ""), GiftListBean.class);
                giftListBean.setMy_coin_amount(data.getAmount());
                com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setString("giftListBean", JsonUtil.toJson(giftListBean));
                // The amount is turned into a string by concatenating it with "", because
                // setAmount takes text.
                inputMenu.setAmount(data.getAmount() + "");
            }


        };

        BaseReq.getInstance().requestSendGift(mBaseObserver, username, gift_id, num);
    }
    /**
     * All three callbacks are empty, so the request's result is ignored whether it succeeds or
     * fails.
     */
    public void requestSendTextMessage(String username,String content) {
        BaseObserver<BaseModel> mBaseObserver = new BaseObserver<BaseModel>(null) {


            @Override
            public void onError(String message) {

            }

            @Override
            public void onEmpty(BaseModel model) {

            }

            @Override
            public void onSuccess(BaseModel model) {

            }


        };

        BaseReq.getInstance().requestSendChatMsg(mBaseObserver,username,content);
    }

    /**
     * Checks whether the other user's WeChat can be viewed directly.
     */
    public void requestCheckWeChat(String accid) {
        // Checks whether the partner's WeChat can be unlocked. Status 200 opens a type "1" dialog,
        // 201 opens the wallet, 203 opens the female verification page, and 204 opens a restricted
        // dialog. Any other status is ignored.
        BaseObserver<BaseModel<CheckTheChatBean>> mBaseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(null) {


            @Override
            public void onError(String message) {

            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {

            }

            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> model) {
                CheckTheChatBean data = model.getData();
                if (data.getStatus() == 200) {
                    String tip = "";
                    // The cost tip is shown only to non-diamond users and stays empty for diamond
                    // members.
                    if (!data.isIsdiamond()) {
                        tip = "\u9700\u6d88\u8017\u871c\u7cd6,\u5b9e\u529b\u89e3\u9501\u5411\u5bf9\u65b9\u8868\u8fbe\u8bda\u610f";
                    }
                    String num = "";
                    // A positive residue count shows the free-unlock text with that count. For
                    // example, 2 gives a text containing 2. At 0 the text shows wechat_amount as
                    // the price instead.
                    if (data.getResidue_cnt() > 0) {
                        num = "\u514d\u8d39\u89e3\u9501\u5269\u4f59\uff08" + data.getResidue_cnt() + "\u6b21\uff09";
                    } else {
                        num = "\u89e3\u9501\u8054\u7cfb\u65b9\u5f0f\uff08" + data.getWechat_amount() + "\u871c\u7cd6\uff09";
                    }
                    String aBoolean = "";
                    if (data.isIsdiamond()) {
                        aBoolean = "\u5df2\u662f\u76f4\u8054\u4f1a\u5458,\u5373\u523b\u89e3\u9501";
                    } else {
                        aBoolean = "\u6210\u4e3a\u76f4\u8054\u4f1a\u5458\uff0c\u83b7\u5f97\u514d\u8d39\u673a\u4f1a";
                    }
                    // Both the count line and the VIP line show. Confirming later calls
                    // requestUnLockWeChat because the dialog type is "1".
                    showUnLockDialog("1", data.getAvatar(), "\u60f3\u8981\u83b7\u5f97\u5979\u7684\u8054\u7cfb\u65b9\u5f0f\u5417", tip, num, aBoolean, true, true);
                } else if (data.getStatus() == 201) {
                    CustomToast.showShortGravityCenter("\u9700\u8981\u5145\u503c\u95e8\u69db");
                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(intent);
                } else if (data.getStatus() == 203) {
                    CustomToast.showShortGravityCenter("\u5973\u6027\u9700\u8981\u8ba4\u8bc1");
                    Intent intent = new Intent(getActivity(), PersonalInterestWoManActivity.class);
                    startActivity(intent);
                } else if (data.getStatus() == 204) {
                    // Status 204 hides the count line (isShowNum false) and leaves only the VIP
                    // upgrade prompt.
                    showUnLockDialog("1", data.getAvatar(), "\u5979\u8bbe\u7f6e\u4e86\u7b49\u7ea7\u6743\u9650", "\u5979\u4ec5\u5141\u8bb8\u9ec4\u91d1\u4f1a\u5458\u8054\u7cfb\u5979\n\u7acb\u5373\u6210\u4e3a\u9ec4\u91d1\u4f1a\u5458,\u4e0d\u8981\u9519\u8fc7\u5979", "", "\u6210\u4e3a\u9ec4\u91d1\u4f1a\u5458,\u8bc1\u660e\u5b9e\u529b\u89e3\u9501\u5173\u7cfb", false, true);
                }
            }


        };
        BaseReq.getInstance().requestCheckWeChat(mBaseObserver, accid);
    }

    /**
     * Unlocks the other user's WeChat.
     */
    public void requestUnLockWeChat(String accid) {
        // Only status 209 has a visible effect: a toast and a trip to the wallet. Any other
        // status, success included, changes nothing on screen.
        BaseObserver<BaseModel<CheckTheChatBean>> mBaseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(null) {


            @Override
            public void onError(String message) {

            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {

            }

            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> model) {
                CheckTheChatBean data = model.getData();
                if (data.getStatus() == 209) {
                    CustomToast.showShortGravityCenter("\u871c\u7cd6\u4f59\u989d\u4e0d\u8db3");
                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(intent);
                }
            }


        };
        BaseReq.getInstance().requestUnLockWeChat(mBaseObserver, accid);
    }

    /**
     * Checks whether chatting with the other user is allowed.
     */
    public void requestCheckTheChat(String accid) {
        // Same pattern as requestCheckWeChat but for chat itself, with type "2" dialogs, so
        // confirming calls requestUnLockChat. Status 202 means chat is already open and hides
        // llVip.
        BaseObserver<BaseModel<CheckTheChatBean>> mBaseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(null) {


            @Override
            public void onError(String message) {

            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {

            }

            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> model) {
                CheckTheChatBean data = model.getData();
                if (data.getStatus() == 200) {
                    String tip = "";
                    // The cost tip shows only when there are no free unlocks and the user is not
                    // gold. With residue 0 and not gold the tip shows, and with residue 1 or gold
                    // it stays empty.
                    if (!(data.getResidue_cnt() > 0 || data.isIsgold())) {
                        tip = "\u804a\u5929\u9700\u8981\u6d88\u8017\u871c\u7cd6,\u5411\u5bf9\u65b9\u8868\u8fbe\u8bda\u610f";
                    }

                    String num = "";
                    // Same count rule as the WeChat check, except the fallback price is
                    // chat_amount.
                    if (data.getResidue_cnt() > 0) {
                        num = "\u514d\u8d39\u89e3\u9501\u5269\u4f59\uff08" + data.getResidue_cnt() + "\u6b21\uff09";
                    } else {
                        num = "\u89e3\u9501\u804a\u5929\uff08" + data.getChat_amount() + "\u871c\u7cd6\uff09";
                    }
                    String vipText = "";
                    // Four cases: free count with not gold, free count with gold, no count with
                    // gold, and no count with not gold. Gold gives the same text whatever the
                    // count.
                    if (data.getResidue_cnt() > 0) {

                        if (!data.isIsgold()) {
                            vipText = "\u666e\u901a\u7528\u6237 \u7cfb\u7edf\u8d60\u9001\u89e3\u9501\u673a\u4f1a";
                        } else {
                            vipText = "\u5df2\u662f\u9ec4\u91d1\u4f1a\u5458,\u5373\u523b\u89e3\u9501";
                        }
                    } else {
                        if (data.isIsgold()) {
                            vipText = "\u5df2\u662f\u9ec4\u91d1\u4f1a\u5458,\u5373\u523b\u89e3\u9501";
                        } else {
                            vipText = "\u6210\u4e3a\u9ec4\u91d1\u4f1a\u5458,\u83b7\u53d6\u514d\u8d39\u673a\u4f1a";
                        }
                    }
                    showUnLockDialog("2", data.getAvatar(), "\u8981\u7ed9\u5979\u6253\u4e2a\u62db\u547c\u5417",
                            tip,
                            num, vipText, true, true);
                } else if (data.getStatus() == 201) {
                    CustomToast.showShortGravityCenter("\u9700\u8981\u5145\u503c\u95e8\u69db");
                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(intent);
                } else if (data.getStatus() == 202) {
                    // Posts the visibility change through the activity's UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inputMenu.llVip.setVisibility(View.GONE);
                        }
                    });
                } else if (data.getStatus() == 203) {
                    CustomToast.showShortGravityCenter("\u5973\u6027\u9700\u8981\u8ba4\u8bc1");
                    Intent intent = new Intent(getActivity(), PersonalInterestWoManActivity.class);
                    startActivity(intent);
                } else if (data.getStatus() == 204) {
                    // Status 204 shows a dialog without the count line and only the membership
                    // upgrade text.
                    showUnLockDialog("2", data.getAvatar(), "\u5979\u8bbe\u7f6e\u4e86\u7b49\u7ea7\u6743\u9650", "\u5979\u4ec5\u5141\u8bb8\u9ad8\u7ea7\u4f1a\u5458\u8054\u7cfb\u5979\n\u7acb\u5373\u6210\u4e3a\u9ad8\u7ea7\u4f1a\u5458,\u4e0d\u8981\u9519\u8fc7\u5979", "", "\u6210\u4e3a\u9ec4\u91d1\u4f1a\u5458,\u8bc1\u660e\u5b9e\u529b\u89e3\u9501\u5173\u7cfb", false, true);
                }
            }


        };
        BaseReq.getInstance().requestCheckTheChat(mBaseObserver, accid);
    }

    /**
     * Unlocks chatting with the other user.
     */
    public void requestUnLockChat(String accid) {
        // Status 200 means the chat was unlocked, and the VIP button is hidden. Status 209 sends
        // the user to the wallet.
        BaseObserver<BaseModel<CheckTheChatBean>> mBaseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(null) {


            @Override
            public void onError(String message) {

            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {

            }

            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> model) {
                CheckTheChatBean data = model.getData();
                if (data.getStatus() == 200) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inputMenu.llVip.setVisibility(View.GONE);
                        }
                    });

                } else if (data.getStatus() == 209) {
                    CustomToast.showShortGravityCenter("\u871c\u7cd6\u4f59\u989d\u4e0d\u8db3");
                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(intent);
                }
            }


        };
        BaseReq.getInstance().requestUnLockTheChat(mBaseObserver, accid);
    }

    /**
     * Builds and shows an UnLockDialog. type ("1" WeChat, "2" chat) is handed back in
     * onChatSelected to pick which unlock request to send. isShowNum and isShowVip control the
     * optional lines.
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        new UnLockDialog.Builder(getActivity())
                .setType(type)
                .setHeader(header)
                .setTitle(title)
                .setDes(des)
                .setNum(num)
                .setVipText(vipText)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        // The upgrade page opens only when the stored gender is "1". Its result
                        // (request 1101) shows or hides llVip in onActivityResult.
                        if (UserInfoUtils.getGender().equals("1")) {
                            Intent intent = new Intent(getContext(), PersonalInterestManActivity.class);
                            intent.putExtra("from", "chat");
                            startActivityForResult(intent, 1101);
                        }
                    }

                    @Override
                    public void onChatSelected(String type) {

                        // An empty or null type does nothing. Type "3" is accepted but does
                        // nothing either.
                        if (!TextUtils.isEmpty(type)) {
                            if (type.equals("1")) {
                                requestUnLockWeChat(toChatUsername);
                            } else if (type.equals("2")) {
                                requestUnLockChat(toChatUsername);
                            } else if (type.equals("3")) {
                                // nothing to do for type 3
                            }
                        }
                    }

                    // Cancelling sends no request.
                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    /**
     * Asks the server for the caller's balance and video call rates. On success it shows a confirm
     * dialog built from mycoin, cost_min, cost_lowest and cost_minute. Errors show the server
     * message as a toast.
     */
    public void requestCheckTalk() {
        BaseObserver<BaseModel<CheckTalkBean>> mBaseObserver = new BaseObserver<BaseModel<CheckTalkBean>>(null) {
            @Override
            public void onEmpty(BaseModel<CheckTalkBean> model) {

            }

            @Override
            public void onSuccess(BaseModel<CheckTalkBean> model) {
                CheckTalkBean data = model.getData();
                // cost_min appears twice in the message, once beside cost_lowest and once beside
                // cost_minute, so the dialog shows two price tiers split at that minute count.
                DialogUtils.showVideoTipDialog(getActivity(),
                        "\u5f53\u524d\u8d26\u6237\uff1a" + data.getMycoin() + "\u871c\u7cd6\n" +
                                data.getCost_min() + "\u5206\u949f\u524d\uff0c" + data.getCost_lowest() + "\u871c\u7cd6\n" +
                                data.getCost_min() + "\u5206\u949f\u540e\uff0c" + data.getCost_minute() + "\u871c\u7cd6/\u5206\u949f"
                        , new DialogVideoTipBack() {
                            @Override
                            public void sure() {
                                // Confirming starts an outgoing call of type "2" to the current
                                // partner. Cancelling does nothing.
                                requestStartCall("2", toChatUsername);
                            }

                            @Override
                            public void cancel() {

                            }
                        });

            }

            @Override
            public void onError(String message) {
                CustomToast.showShortGravityCenter(message);
            }


        };
        BaseReq.getInstance().requestCheckTalk(mBaseObserver, toChatUsername);

    }

    /**
     * On success, opens VideoChatViewActivity as an outgoing call and passes the server's call
     * bean plus the partner's avatar and nickname. Errors are shown as a toast.
     */
    public void requestStartCall(String callType, String accid) {
        BaseObserver<BaseModel<StartCallBean>> mBaseObserver = new BaseObserver<BaseModel<StartCallBean>>(null) {
            @Override
            public void onEmpty(BaseModel<StartCallBean> model) {

            }

            @Override
            public void onSuccess(BaseModel<StartCallBean> model) {
                StartCallBean data = model.getData();
                startActivity(new Intent(getActivity(), VideoChatViewActivity.class)
                        .putExtra("startCallBean", data)
                        .putExtra("isInComingCall", false)
                        .putExtra("avatar", data.getOther_avatar())
                        .putExtra("nickname", data.getOther_nickname())
                );

            }

            @Override
            public void onError(String message) {
                CustomToast.showShortGravityCenter(message);
            }


        };
        BaseReq.getInstance().requestStartCall(mBaseObserver, callType, accid);

    }

    /**
     * Reports a hang-up to the server for the given call id. All outcomes are ignored.
     */
    public void requestHangupCall(String callType, String accid, String call_id) {
        BaseObserver<BaseModel> mBaseObserver = new BaseObserver<BaseModel>(null) {
            @Override
            public void onEmpty(BaseModel model) {

            }

            @Override
            public void onSuccess(BaseModel model) {

            }

            @Override
            public void onError(String message) {
            }


        };
        BaseReq.getInstance().requestHangupCall(mBaseObserver, callType, accid, call_id);

    }


    /**
     * Maps call, recall, conference-invite and live-invite text messages to custom row types and
     * presenters. Both methods check the attributes in the same order, so a message's type and
     * presenter always match.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        /**
         * 14 is the number of custom row types this provider declares. It is above the largest
         * type it returns, 9.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            //number of different chat row types
            return 14;
        }

        /**
         * Only text messages can get a custom type. The first matching attribute wins, so a
         * message flagged as a voice call gets a call row even if it also carries message_recall.
         */
        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                // Call rows are split by direction: received messages get the RECV type and all
                // others the SENT type.
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    //voice call
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    //video call
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    // Recall placeholders saved by the context-menu recall are matched here
                    // through their message_recall attribute.
                    return MESSAGE_TYPE_RECALL;
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    //conference invite
                    return MESSAGE_TYPE_CONFERENCE_INVITE;
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    //live invite
                    return MESSAGE_TYPE_LIVE_INVITE;
                }
            }
            // 0 is returned for every message that matches none of the custom attributes.
            return 0;
        }

        /**
         * Uses the same attribute order as getCustomChatRowType. Voice and video calls share one
         * presenter even though their row types differ by call kind and direction.
         */
        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                // voice call or video call
                if (message.getBooleanAttribute("is_voice_call", false) ||
                        message.getBooleanAttribute("is_video_call", false)) {
                    return new EaseChatVoiceCallPresenter();
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return new EaseChatRecallPresenter();
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    //conference invite
                    return new ChatRowConferenceInvitePresenter();
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    //live invite
                    return new ChatRowLivePresenter();
                }
            }
            // Returns null for any message that matches none of the custom attributes.
            return null;
        }

    }
}
