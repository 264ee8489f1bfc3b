/*
 * Makes blocking form POSTs to the app's backend for the RTC features: a room's user list and a
 * room token. Both calls send the logged-in user's id through post. post joins BaseContent.baseUrl
 * with a path, runs the call on the caller's thread with 10 s timeouts and parses the reply into
 * BaseModel with Gson. It keeps the model only when errcode equals BaseContent.basecode. One
 * shared instance holds the OkHttp client and Gson.
 */
package com.raldeno.social.utils.videoconnection;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldeno.social.api.ConsUrl;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.bean.videoconnection.UserList;
import com.raldeno.social.utils.LoginUtils;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 连麦（RTC）用的业务服务器接口：查询会议房间内的用户、申请进入房间的 roomToken。
 * 同步请求，须在子线程调用；失败时返回 null
 */
public class QNAppServer {

    private static final String TAG = "QNAppServer";
    /**
     * 会议房间内的用户列表，data 为 {"users":[{"userId":..}]}
     */
    private static final String GET_ROOM_USERS = "/Api/APP/GetRoomUsers";

    private static QNAppServer instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();

    private QNAppServer() {
    }

    /**
     * Synchronized, so threads that ask at the same time still share a single instance and its one
     * OkHttp client.
     */
    public static synchronized QNAppServer getInstance() {
        if (instance == null) {
            instance = new QNAppServer();
        }
        return instance;
    }

    /**
     * 房间内的用户
     */
    public UserList getUserList(Context context, String roomName) {
        FormBody body = new FormBody.Builder()
                .add("userid", currentUserId())
                .add("roomname", roomName == null ? "" : roomName)
                .build();
        BaseModel<UserList> model = post(GET_ROOM_USERS, body, new TypeToken<BaseModel<UserList>>() {
        }.getType());
        // A missing data object or users list also gives null, so any non-null result carries a
        // users list.
        if (model == null || model.getData() == null || model.getData().getUsers() == null) {
            return null;
        }
        return model.getData();
    }

    /**
     * 以 userId（会议中显示的用户名）申请进入 roomName 的 roomToken
     */
    public String requestRoomToken(Context context, String userId, String roomName) {
        FormBody body = new FormBody.Builder()
                .add("userid", currentUserId())
                .add("usernick", userId == null ? "" : userId)
                .add("roomname", roomName == null ? "" : roomName)
                .build();
        BaseModel<String> model = post(ConsUrl.REQUEST_GETROOMTOKEN_BYNAME, body, new TypeToken<BaseModel<String>>() {
        }.getType());
        // An empty token string counts as failure.
        if (model == null || model.getData() == null || model.getData().length() == 0) {
            return null;
        }
        return model.getData();
    }

    private String currentUserId() {
        // A missing login id is sent as an empty userid field.
        return LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id());
    }

    private <T> BaseModel<T> post(String path, FormBody body, Type type) {
        String base = BaseContent.baseUrl;
        // A base ending in "/" loses that slash, and the path starts with one, so the joined URL
        // has exactly one slash between them.
        String url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
        Request request = new Request.Builder().url(url).post(body).build();
        // try-with-resources closes the Response on every return path; the body string can only be
        // read once.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            BaseModel<T> model = gson.fromJson(response.body().string(), type);
            // A reply that parses but carries any other errcode is dropped, like a network error.
            if (model == null || model.getErrcode() != BaseContent.basecode) {
                return null;
            }
            return model;
        } catch (Exception e) {
            Log.d(TAG, "请求失败：" + path + " " + e.getMessage());
            return null;
        }
    }
}
