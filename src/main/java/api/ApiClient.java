/*
 * Builds one shared Retrofit-backed ApiService and hands it out through getInstance. Every request
 * passes through an OkHttp interceptor that reads the logged-in user's token from storage and adds
 * it as a header. The token is read again on each call, so logging in or out takes effect without
 * rebuilding the client. toRequestBody wraps raw JSON text for the endpoints that take a prebuilt
 * RequestBody.
 */
package api;

import com.google.gson.Gson;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：单例 Retrofit，请求头带上登录用户的 token。
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Must be volatile so that the double-checked locking in getInstance never lets another thread
     * see a half-built client.
     */
    private static volatile ApiClient instance;

    private final ApiService apiService;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is looked up per request, not once at construction, so each call
                    // carries whoever is logged in at that moment; header() replaces any existing
                    // "token" header instead of adding a second one.
                    Request.Builder builder = chain.request().newBuilder();
                    String token = getToken();
                    // When no user is stored or the stored user has no token, the request goes out
                    // without the header.
                    if (token != null) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiClient getInstance() {
        // The first check skips the lock once the client exists; the second check, inside the
        // lock, stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    // 登录后用户信息以 JSON 存在 user_info 里，未登录时没有 token
    private static String getToken() {
        // A new Gson parses the stored JSON on every request; a null result from the parse means
        // logged out.
        OneKeyLoginBean.UserBean user = new Gson().fromJson(SpUtils.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        return user == null ? null : user.getToken();
    }

    /**
     * getApi, getApiService and getService all return the same ApiService instance.
     */
    public ApiService getApi() {
        return apiService;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiService getService() {
        return apiService;
    }

    /**
     * Used for the ApiService methods that take a RequestBody, such as uploadErrorRecords, so the
     * caller supplies the exact JSON text.
     */
    public static RequestBody toRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
