package com.selnerio.esh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网络请求工具类: every call to the server goes through x.http(). A url alone is a GET (the query
 * string carries its parameters); a map, a bean or a JSON string is POSTed as a JSON body. The answer
 * (the envelope {"ResultCode","ErrorMsg","ResultValue"}) is handed to the listener as it came.
 */
public class HttpRequestUtils {

    private static final Gson gson = new Gson();

    public static Callback.Cancelable get(String url, Callback.CommonCallback<String> listener) {
        return x.http().get(new RequestParams(encode(url)), listener);
    }

    public static Callback.Cancelable request(String url, Callback.CommonCallback<String> listener) {
        return get(url, listener);
    }

    public static Callback.Cancelable sendRequest(String url, Callback.CommonCallback<String> listener) {
        return get(url, listener);
    }

    public static Callback.Cancelable getRequest(String url, Callback.CommonCallback<String> listener) {
        return get(url, listener);
    }

    public static Callback.Cancelable doGet(String url, Callback.CommonCallback<String> listener) {
        return get(url, listener);
    }

    public static Callback.Cancelable sendGet(String url, Callback.CommonCallback<String> listener) {
        return get(url, listener);
    }

    public static Callback.Cancelable requestUrl(String url, Callback.CommonCallback<String> listener) {
        return get(url, listener);
    }

    public static Callback.Cancelable requestGet(String url, Callback.CommonCallback<String> listener) {
        return get(url, listener);
    }

    /**
     * POSTs body as JSON: a String is sent as it is, anything else (a map, a bean) through Gson.
     */
    public static Callback.Cancelable postJson(String url, Object body, Callback.CommonCallback<String> listener) {
        RequestParams params = new RequestParams(encode(url));
        params.setAsJsonContent(true);
        params.setBodyContent(body instanceof String ? (String) body : gson.toJson(body));
        return x.http().post(params, listener);
    }

    public static Callback.Cancelable post(String url, Object body, Callback.CommonCallback<String> listener) {
        return postJson(url, body, listener);
    }

    public static Callback.Cancelable request(String url, Object body, Callback.CommonCallback<String> listener) {
        return postJson(url, body, listener);
    }

    public static Callback.Cancelable requestWithParams(String url, Object body, Callback.CommonCallback<String> listener) {
        return postJson(url, body, listener);
    }

    public static Callback.Cancelable postRequest(String url, Object body, Callback.CommonCallback<String> listener) {
        return postJson(url, body, listener);
    }

    public static Callback.Cancelable doPost(String url, Object body, Callback.CommonCallback<String> listener) {
        return postJson(url, body, listener);
    }

    public static Callback.Cancelable sendRequest(String url, Object body, Callback.CommonCallback<String> listener) {
        return postJson(url, body, listener);
    }

    public static Callback.Cancelable postObject(String url, Object body, Callback.CommonCallback<String> listener) {
        return postJson(url, body, listener);
    }

    public static Callback.Cancelable requestPost(String url, Object bean, Callback.CommonCallback<String> listener) {
        return postJson(url, bean, listener);
    }

    public static Callback.Cancelable sendObjectRequest(String url, Object body, Callback.CommonCallback<String> listener) {
        return postJson(url, body, listener);
    }

    /**
     * Callers append what the user typed (Chinese search keys, spaces) to the url as it is: such characters are
     * percent-encoded (UTF-8) before the request goes out.
     */
    private static String encode(String url) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < url.length(); ) {
            int c = url.codePointAt(i);
            String ch = new String(Character.toChars(c));
            try {
                out.append(c > 126 || c <= ' ' || "\"<>{}|\\^`".indexOf(c) >= 0 ? URLEncoder.encode(ch, "UTF-8") : ch);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            i += ch.length();
        }
        return out.toString();
    }

    /**
     * 加载网络图片 into view; an empty url leaves the view as it is.
     */
    public static void loadImage(ImageView view, String url) {
        if (url != null && url.length() > 0) {
            x.image().bind(view, url);
        }
    }

    public static void loadImage(Context context, ImageView view, String url) {
        loadImage(view, url);
    }

    public static void displayImage(ImageView view, String url) {
        loadImage(view, url);
    }
}
