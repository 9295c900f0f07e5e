package com.selnerio.esh.utils;

import com.selnerio.esh.interfaces.UploadSuccessListener;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Uploads files to the server as a multipart post. */
public class FileUploadUtils {

    /**
     * One file with form fields. The answer goes to onUploaded, a failure to onFailed, and
     * onSuccess follows either way once the request is over.
     */
    public void uploadFile(String filePath, String url, Map<String, String> params, final UploadSuccessListener listener) {
        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        requestParams.addBodyParameter("file", new File(filePath));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onUploaded(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                listener.onSuccess();
            }
        });
    }

    /** All the files in one post; the server answers with their addresses. */
    public void uploadFiles(List<String> filePaths, String url, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);
        for (int i = 0; i < filePaths.size(); i++) {
            requestParams.addBodyParameter("file" + i, new File(filePaths.get(i)));
        }
        x.http().post(requestParams, callback);
    }
}
