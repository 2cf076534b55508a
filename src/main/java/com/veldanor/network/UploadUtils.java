/*
 * Posts one file as a multipart form through ApiService's shared client, so the token interceptor
 * applies, and parses the reply as BaseType<UserEntity>. success gets user_pic and every other
 * outcome goes to fail, always off the caller's thread.
 */
package com.veldanor.network;

import com.dorberel.base.entity.login.UserEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传（头像）：以 multipart 表单把文件发到接口，回调在后台线程执行。
 * 成功时 success 收到新的头像地址，失败时 fail 收到结果码和提示。
 */
public class UploadUtils {

    public interface RequestCallback {
        void success(String message);

        void fail(int errorCode, String error);
    }

    /**
     * @param url      接口路径，相对接口地址
     * @param key      文件的表单字段名
     * @param filePath 本地文件路径
     */
    public static void uploadFile(String url, String key, String filePath, final RequestCallback callback) {
        ApiService api = ApiService.getInstance();
        // A leading '/' is dropped so the path stays relative. Under a base path ending in api/,
        // "/up" would otherwise replace that path instead of extending it.
        HttpUrl target = HttpUrl.get(api.getBaseUrl()).resolve(url.startsWith("/") ? url.substring(1) : url);
        // A null path becomes empty, which is never a file, so it fails below.
        File file = new File(filePath == null ? "" : filePath);
        if (target == null || !file.isFile()) {
            // Runs on the client's executor so this failure, like the network ones, reaches the
            // callback off the caller's thread.
            api.getClient().dispatcher().executorService().execute(() -> callback.fail(-1, "文件不存在"));
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        api.getClient().newCall(new Request.Builder().url(target).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.fail(-1, "网络异常，请检查网络后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    BaseType<UserEntity> result = new Gson().fromJson(response.body().string(),
                            new TypeToken<BaseType<UserEntity>>() {}.getType());
                    // A success code without user data still counts as a failure.
                    if (result != null && RxHelper.SUCCESS.equals(result.getRetCode()) && result.getData() != null) {
                        callback.success(result.getData().getUser_pic());
                    } else {
                        // A null parse result reports the HTTP status; otherwise the server code
                        // is reported, with a non-numeric code turned into -1 by parseCode.
                        callback.fail(result == null ? response.code() : parseCode(result.getRetCode()),
                                result == null ? "上传失败" : result.getRetMsg());
                    }
                } catch (RuntimeException e) {
                    // Gson errors and a missing body land here as RuntimeExceptions.
                    callback.fail(response.code(), "上传失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    private static int parseCode(String retCode) {
        try {
            return Integer.parseInt(retCode);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
