/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * ChatArea: chat, gifts and the one-to-one video call.
 *   GIFTLISTS: the gift catalogue (GiftListBean: my_coin_amount, list [{id, title, icon, amount}]).
 *   SENDGIFT: spends amount x quantity of the sender's coins (403 "金币不足" when too few) and keeps a
 *   gift order; answers SendGiftBean {order_id, amount = the balance left}. GETGIFT: the receiver
 *   claims an order, which credits its value to the receiver.
 *   SENDCHATMSG: keeps the text the app reports for each chat message it sends.
 *   DELFRIEND: ends the friendship both ways.
 *   CHECKTALK (CheckTalkBean: mycoin and the prices), STARTCALL (StartCallBean; refused when the caller
 *   has fewer coins than the lowest charge, or when either side is in a call), THROUGHCALL (the
 *   callee answers: ThroughCallBean with the channel), HANGUPCALL (either side; before an answer the
 *   callee's hang-up is a refusal; after one the caller pays cost_lowest for the first cost_min
 *   minutes and cost_minute for each further started minute of talk_time, at most what they have,
 *   and the callee earns it).
 *   The CHECK/UNLOCK routes for chat and WeChat are DiscoveryArea's.
 * Call signalling: the real server pushes it through the chat service. Here the chat service is the
 * in-process Hyphenate stand-in (stubs/com/hyphenate, same JVM), so signal() sends a command message
 * (EMCmdMessageBody action, attributes) from one user to the other through
 * EMClient.getInstance().chatManager().sendMessage: the receiver's listeners (DemoHelper) hear it
 * if that user is logged in on this client. Actions: call_invite (av_id, accid, nickname, avatar) to
 * the callee on STARTCALL, call_through (channel_id, channel_name, token) to the caller on
 * THROUGHCALL, call_refuse to the caller when the callee hangs up unanswered.
 * State: ChatState (gifts, gift orders, reported messages, calls).
 */
package server;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatArea implements Area {

    public static final String GIFTLISTS = "api/gifts/giftLists/v1";
    public static final String SENDGIFT = "api/Gifts/sendGift/v1";
    public static final String GETGIFT = "api/Gifts/getGift/v1";
    public static final String SENDCHATMSG = "api/Tidings/sendMsg/v1";
    public static final String DELFRIEND = "/api/UserInfo/delFriend/v1";
    public static final String CHECKTALK = "api/AvChat/checkTalk/v1";
    public static final String STARTCALL = "api/AvChat/startCall/v1";
    public static final String THROUGHCALL = "api/AvChat/throughCall/v1";
    public static final String HANGUPCALL = "api/AvChat/hangupCall/v1";

    /** Video call prices in coins: COST_LOWEST covers the first COST_MIN minutes, then COST_MINUTE each. */
    public static final int COST_LOWEST = 20;
    public static final int COST_MIN = 2;
    public static final int COST_MINUTE = 10;

    private static final Object[][] GIFTS = {
            {"玫瑰", 10, 0xFFE53935}, {"棒棒糖", 20, 0xFFFF80AB}, {"爱心", 52, 0xFFD81B60},
            {"香吻", 66, 0xFFF06292}, {"钻戒", 520, 0xFF4FC3F7}, {"跑车", 1314, 0xFFFFB300},
            {"城堡", 3344, 0xFF8E24AA}, {"游艇", 5200, 0xFF1E88E5}, {"皇冠", 9999, 0xFFFDD835}};

    public static class ChatState {
        public final List<Gift> gifts = new ArrayList<>();
        public final List<GiftOrder> giftOrders = new ArrayList<>();
        public final List<ChatMessage> messages = new ArrayList<>();
        /** By av_id. */
        public final Map<Integer, Call> calls = new LinkedHashMap<>();

        public Gift gift(String id) {
            for (Gift g : gifts) {
                if (g.id.equals(id)) {
                    return g;
                }
            }
            return null;
        }

        /** The call a user is in (ringing or talking), or null. */
        public Call activeCall(String accid) {
            for (Call c : calls.values()) {
                if ((c.state.equals(Call.CALLING) || c.state.equals(Call.THROUGH)) && (c.caller.equals(accid) || c.callee.equals(accid))) {
                    return c;
                }
            }
            return null;
        }
    }

    public static class Gift {
        public String id;
        public String title;
        /** Relative path of the stored icon. */
        public String icon;
        public int amount;
    }

    public static class GiftOrder {
        public int id;
        public String from;
        public String to;
        public String giftId;
        public String title;
        public int quantity;
        public int amount;
        public String createdAt;
        public boolean received;
    }

    public static class ChatMessage {
        public String from;
        public String to;
        public String content;
        public String createdAt;
    }

    public static class Call {
        public static final String CALLING = "calling";
        public static final String THROUGH = "through";
        public static final String REFUSED = "refused";
        public static final String CANCELLED = "cancelled";
        public static final String ENDED = "ended";

        public int avId;
        public String caller;
        public String callee;
        public String type;
        public String state = CALLING;
        public int channelId;
        public String channelName = "";
        public String token = "";
        public int talkTime;
        public int cost;
        public String createdAt;
    }

    @Override
    public void register(Router r) {
        r.route(GIFTLISTS, this::giftList);
        r.route(SENDGIFT, this::sendGift);
        r.route(GETGIFT, this::getGift);
        r.route(SENDCHATMSG, this::sendMsg);
        r.route(DELFRIEND, this::delFriend);
        r.route(CHECKTALK, this::checkTalk);
        r.route(STARTCALL, this::startCall);
        r.route(THROUGHCALL, this::throughCall);
        r.route(HANGUPCALL, this::hangupCall);
        r.seed(ChatArea::seedGifts);
    }

    private static void seedGifts(Store s) {
        ChatState st = s.state(ChatState.class);
        for (int i = 0; i < GIFTS.length; i++) {
            Gift g = new Gift();
            g.id = String.valueOf(i + 1);
            g.title = (String) GIFTS[i][0];
            g.amount = (Integer) GIFTS[i][1];
            g.icon = "upload/gifts/" + g.id + ".png";
            s.putFileAt(g.icon, g.id + ".png", "image/png", png((Integer) GIFTS[i][2]), "");
            st.gifts.add(g);
        }
    }

    // ------------------------------------------------------------------ gifts, messages, friends

    private Object giftList(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Gift g : req.page(st(req).gifts)) {
            list.add(Json.map("id", g.id, "title", g.title, "icon", s.url(g.icon), "amount", g.amount));
        }
        return Json.map("my_coin_amount", me.coins, "list", list);
    }

    private Object sendGift(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Account to = req.userAt("target_accid");
        Gift g = st(req).gift(req.str("gift_id", ""));
        if (g == null) {
            throw ApiError.notFound("礼物不存在");
        }
        int quantity = req.integer("quantity", 1);
        if (quantity < 1) {
            throw ApiError.bad("请选择礼物数量");
        }
        int amount = g.amount * quantity;
        if (me.coins < amount) {
            s.log("gift " + g.title + " x" + quantity + " " + me.accid + " -> " + to.accid + " refused: " + me.coins + " coins");
        }
        s.spendCoins(me, amount, "送礼物", "送给" + to.nickname + "：" + g.title + "×" + quantity);
        GiftOrder o = new GiftOrder();
        o.id = s.nextId();
        o.from = me.accid;
        o.to = to.accid;
        o.giftId = g.id;
        o.title = g.title;
        o.quantity = quantity;
        o.amount = amount;
        o.createdAt = s.now();
        st(req).giftOrders.add(o);
        return Json.map("order_id", String.valueOf(o.id), "amount", me.coins);
    }

    private Object getGift(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String id = req.str("order_id", "");
        for (GiftOrder o : st(req).giftOrders) {
            if (String.valueOf(o.id).equals(id) && o.to.equals(me.accid)) {
                if (o.received) {
                    throw ApiError.bad("礼物已领取");
                }
                o.received = true;
                Account from = s.account(o.from);
                s.creditCoins(me, o.amount, "收到礼物", (from == null ? "" : from.nickname) + "送的" + o.title + "×" + o.quantity);
                return Reply.done("领取成功");
            }
        }
        throw ApiError.notFound("礼物不存在");
    }

    private Object sendMsg(Request req) {
        Account me = req.requireAccount();
        Account to = req.userAt("target_accid");
        ChatMessage m = new ChatMessage();
        m.from = me.accid;
        m.to = to.accid;
        m.content = req.str("content", "");
        m.createdAt = req.store().now();
        st(req).messages.add(m);
        return Reply.done();
    }

    private Object delFriend(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Account to = req.userAt("target_accid");
        if (!s.isFriend(me.accid, to.accid)) {
            throw ApiError.bad("对方不是你的好友");
        }
        s.unfriend(me.accid, to.accid);
        s.log("unfriend " + me.accid + " -> " + to.accid);
        return Reply.done("删除成功");
    }

    // ------------------------------------------------------------------ video call

    private Object checkTalk(Request req) {
        Account me = req.requireAccount();
        req.userAt("target_accid");
        return Json.map("mycoin", me.coins, "cost_lowest", COST_LOWEST, "cost_min", COST_MIN, "cost_minute", COST_MINUTE);
    }

    private Object startCall(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Account to = req.userAt("target_accid");
        ChatState st = st(req);
        if (to.accid.equals(me.accid)) {
            throw ApiError.bad("不能呼叫自己");
        }
        if (me.coins < COST_LOWEST) {
            s.log("call " + me.accid + " -> " + to.accid + " refused: " + me.coins + " coins");
            throw ApiError.forbidden("蜜糖不足，请先充值");
        }
        if (st.activeCall(me.accid) != null || st.activeCall(to.accid) != null) {
            throw ApiError.bad("对方正忙，请稍后再试");
        }
        Call c = new Call();
        c.avId = s.nextId();
        c.caller = me.accid;
        c.callee = to.accid;
        c.type = req.str("type", "2");
        c.createdAt = s.now();
        st.calls.put(c.avId, c);
        s.log("call " + c.avId + " " + me.accid + " -> " + to.accid);
        signal(me.accid, to.accid, "call_invite", "av_id", String.valueOf(c.avId), "accid", me.accid,
                "nickname", me.nickname, "avatar", s.url(me.avatar));
        return Json.map(
                "nickname", me.nickname,
                "avatar", s.url(me.avatar),
                "other_nickname", to.nickname,
                "other_avatar", s.url(to.avatar),
                "av_id", c.avId,
                "gender", me.gender,
                "mycoin", me.coins,
                "cost_min", COST_MIN,
                "cost_lowest", COST_LOWEST,
                "cost_minute", COST_MINUTE,
                "ispay", true);
    }

    private Object throughCall(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Call c = st(req).calls.get(req.integer("av_id", -1));
        if (c == null || !c.callee.equals(me.accid)) {
            throw ApiError.notFound("通话不存在");
        }
        if (!c.state.equals(Call.CALLING)) {
            throw ApiError.bad("通话已结束");
        }
        c.state = Call.THROUGH;
        c.channelId = s.nextId();
        c.channelName = "call_" + c.avId;
        c.token = s.newId();
        s.log("call " + c.avId + " answered by " + me.accid);
        signal(me.accid, c.caller, "call_through", "channel_id", String.valueOf(c.channelId),
                "channel_name", c.channelName, "token", c.token);
        return Json.map(
                "av_id", String.valueOf(c.avId),
                "channel_id", String.valueOf(c.channelId),
                "channel_name", c.channelName,
                "token", c.token,
                "cost_min", COST_MIN,
                "cost_lowest", COST_LOWEST,
                "cost_minute", COST_MINUTE);
    }

    private Object hangupCall(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Call c = st(req).calls.get(req.integer("av_id", -1));
        if (c == null || !(c.caller.equals(me.accid) || c.callee.equals(me.accid))) {
            throw ApiError.notFound("通话不存在");
        }
        if (c.state.equals(Call.CALLING)) {
            if (me.accid.equals(c.callee)) {
                c.state = Call.REFUSED;
                signal(me.accid, c.caller, "call_refuse");
            } else {
                c.state = Call.CANCELLED;
            }
            s.log("call " + c.avId + " " + c.state + " by " + me.accid);
        } else if (c.state.equals(Call.THROUGH)) {
            c.state = Call.ENDED;
            c.talkTime = Math.max(0, req.integer("talk_time", 0));
            int minutes = (c.talkTime + 59) / 60;
            int cost = COST_LOWEST + Math.max(0, minutes - COST_MIN) * COST_MINUTE;
            Account caller = s.account(c.caller);
            Account callee = s.account(c.callee);
            c.cost = Math.min(cost, Math.max(0, caller.coins));
            if (c.cost > 0) {
                s.creditCoins(caller, -c.cost, "视频通话", "与" + callee.nickname + "视频通话" + c.talkTime + "秒");
                s.creditCoins(callee, c.cost, "视频收益", "与" + caller.nickname + "视频通话" + c.talkTime + "秒");
            }
            s.log("call " + c.avId + " ended by " + me.accid + " after " + c.talkTime + " s");
        }
        return Reply.done();
    }

    /** A command message from one user to another through the in-process chat stand-in (see the header). */
    private static void signal(String from, String to, String action, String... attributes) {
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.CMD);
        m.addBody(new EMCmdMessageBody(action));
        m.setFrom(from);
        m.setTo(to);
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            m.setAttribute(attributes[i], attributes[i + 1] == null ? "" : attributes[i + 1]);
        }
        EMClient.getInstance().chatManager().sendMessage(m);
    }

    // ------------------------------------------------------------------ helpers

    private static ChatState st(Request req) {
        return req.store().state(ChatState.class);
    }

    /** A small solid-colour PNG (placeholder art for the gift icons). */
    private static byte[] png(int argb) {
        return StoredFile.solidPng(48, 48, BufferedImage.TYPE_INT_RGB, argb);
    }
}
