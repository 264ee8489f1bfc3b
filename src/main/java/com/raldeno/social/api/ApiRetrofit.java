/*
 * Builds the Retrofit client behind ApiServer once per process and hands out its shared service
 * proxy. The OkHttp client, a Gson with a custom list adapter, and Retrofit are built in that
 * order inside the private constructor. Two parts decide at request time rather than at build
 * time: the interceptor rereads BaseContent.baseUrl on every call, and the Gson factory decides
 * per declared type whether a bean list may keep bare strings or numbers.
 */
package com.raldeno.social.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldeno.social.App;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.cookie.CookieManger;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：OkHttp（持久化 cookie）+ Gson + RxJava2。
 * 地址取自 BaseContent.baseUrl；之后改了 baseUrl，请求会改发到新的地址。
 */
public class ApiRetrofit {

    /**
     * Value is in seconds. Connect and read use it as is, and writes get four times as long, which
     * is 120 s.
     */
    private static final int TIME_OUT = 30;
    private static ApiRetrofit apiRetrofit;

    private final ApiServer apiServer;

    private ApiRetrofit() {
        // If the first getInstance call runs before App.onCreate has stored a context, the client
        // gets NO_COOKIES. Because the instance is cached, that choice then lasts for the whole
        // process.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(App.getContext() != null ? new CookieManger(App.getContext()) : CookieJar.NO_COOKIES)
                .addInterceptor(new BaseUrlInterceptor())
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT * 4, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new BeanListAdapterFactory())
                .create();
        // The base URL is read only once, here. Later changes reach requests only through
        // BaseUrlInterceptor, which swaps scheme, host and port but keeps the path built from this
        // first value.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseContent.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    public static synchronized ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            apiRetrofit = new ApiRetrofit();
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiServer;
    }

    /**
     * 把请求的协议、主机和端口换成当前 BaseContent.baseUrl 的
     */
    private static class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The value is parsed on every request, so a new baseUrl applies to the next call. An
            // unparseable value gives null, and the request then goes out unchanged.
            HttpUrl base = HttpUrl.parse(BaseContent.baseUrl);
            HttpUrl url = request.url();
            // HttpUrl.port() returns the scheme's default port when none is written, so http with
            // no port equals http on 80. Example: if baseUrl moves from http on port 80 to https
            // on 443 with the same host, scheme and port differ, so the URL is rebuilt with https
            // and 443 while the path and query stay. This is an application interceptor, so the
            // cookie jar later sees the rewritten host.
            if (base != null && (!base.host().equals(url.host()) || base.port() != url.port()
                    || !base.scheme().equals(url.scheme()))) {
                url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * 实体列表（List<bean>）里若是字符串或数字，原样保留，不按实体解析：
     * 新闻选题和社区话题共用 requestTopicList，社区话题回的是字符串数组
     */
    private static class BeanListAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Only types declared exactly as List or ArrayList, with a plain class from the bean
            // package as the element type, are handled. Returning null lets Gson use its normal
            // adapter for everything else, for example Collection, raw List or List of a wildcard.
            if (raw != List.class && raw != ArrayList.class) {
                return null;
            }
            if (!(type.getType() instanceof ParameterizedType)) {
                return null;
            }
            Type elementType = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
            if (!(elementType instanceof Class)
                    || !((Class<?>) elementType).getName().startsWith("com.raldeno.social.bean.")) {
                return null;
            }
            // getDelegateAdapter skips this factory and returns Gson's standard collection
            // adapter. That adapter is used for writing and for non-array input such as JSON null,
            // which it reads as null rather than as an empty list.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @SuppressWarnings("unchecked")
                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() != JsonToken.BEGIN_ARRAY) {
                        return delegate.read(in);
                    }
                    List<Object> list = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        JsonToken token = in.peek();
                        // Strings and numbers are kept as their JSON text. For example, [3, "a",
                        // {...}] becomes a list of "3", "a" and one bean, so callers must check
                        // each element's type before casting it to the bean.
                        if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                            list.add(in.nextString());
                        } else {
                            list.add(elementAdapter.read(in));
                        }
                    }
                    in.endArray();
                    return (T) list;
                }
            };
        }
    }
}
