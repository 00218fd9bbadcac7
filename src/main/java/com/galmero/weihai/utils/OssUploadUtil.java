/*
 * Uploads a local file as an object through the OSS SDK asynchronously and reports the outcome
 * through UploadCallback. Both overloads take the same path: check that the file exists, build a
 * plain access-key credential provider and a client, and create a put request whose object key is
 * the path prefix, a slash and the filename. They then log progress and map the SDK's success or
 * failure onto the caller's callback. The first overload reads its connection values from the
 * shared static fields; the second takes them as arguments instead.
 */
package com.galmero.weihai.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

public class OssUploadUtil {

    public static final String TAG = "OssUploadUtil";

    // Replace with your actual values
    public static String bucketName = "bucketName";
    /**
     * These static values are read each time the first uploadFile overload runs, so assignments
     * made before a call apply to that call; path becomes the object-key prefix.
     */
    public static String accessKeyId = "yourAccessKeyId";
    public static String accessKeySecret = "yourAccessKeySecret";
    public static String securityToken = "yourSecurityToken";
    public static String path = "bucketName";
    public static String endpoint = "yourEndpoint";

    /**
     * onSuccess receives the ETag and request id of the stored object. onFailure receives a single
     * message, which is the text "File does not exist" when the local file is missing.
     */
    public interface UploadCallback {
        void onSuccess(String eTag, String requestId);

        void onFailure(String errorMessage);
    }

    /**
     * Returns at once and the result arrives later; callback may be null. Example: filename
     * "a.3gp" with path "voice" gives the object key "voice/a.3gp" in bucketName.
     */
    public static void uploadFile(Context context, String filename, String filePath, UploadCallback callback) {
        // Check if file exists
        File file = new File(filePath);
        // A missing file is reported synchronously on the calling thread, before any client or
        // request is created.
        if (!file.exists()) {
            if (callback != null) {
                callback.onFailure("File does not exist");
            }
            return;
        }

        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        // A new client is built on every call; nothing is cached between uploads.
        OSS oss = new OSSClient(context, endpoint, credentialProvider);

        // Initialize upload request
        PutObjectRequest put = new PutObjectRequest(bucketName, path + "/" + filename, filePath);

        // Set progress callback
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the caller's callback never sees it.
                Log.d(TAG, "PutObject currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // asyncPutObject returns immediately and later reports through onSuccess or onFailure
        // below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "PutObject UploadSuccess");
                Log.d(TAG, "ETag " + result.getETag());
                Log.d(TAG, "RequestId" + result.getRequestId());
                if (callback != null) {
                    callback.onSuccess(result.getETag(), result.getRequestId());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    Log.e(TAG, "clientException " + clientException.getMessage());
                }
                if (serviceException != null) {
                    Log.e(TAG, "ErrorCode" + serviceException.getErrorCode());
                    Log.e(TAG, "RequestId" + serviceException.getRequestId());
                    Log.e(TAG, "HostId" + serviceException.getHostId());
                    Log.e(TAG, "RawMessage" + serviceException.getRawMessage());
                }
                if (callback != null) {
                    // The service error's raw message takes precedence; the client exception's
                    // message is used only when there is no service error.
                    callback.onFailure(serviceException != null ? serviceException.getRawMessage() : clientException.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as the overload above, but the endpoint, keys, bucket and path prefix come from
     * the arguments. Uploads to different destinations therefore do not depend on the shared
     * static fields.
     */
    public static void uploadFile(Context context, String filename, String filePath,String _endpoint,String _accessKeyId,String _accessKeySecret,String _bucketName,String _path, UploadCallback callback) {
        // Check if file exists
        File file = new File(filePath);
        if (!file.exists()) {
            if (callback != null) {
                callback.onFailure("File does not exist");
            }
            return;
        }
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(_accessKeyId, _accessKeySecret);

        OSS oss = new OSSClient(context, _endpoint, credentialProvider);

        // Initialize upload request
        PutObjectRequest put = new PutObjectRequest(_bucketName, _path + "/" + filename, filePath);

        // Set progress callback
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d(TAG, "PutObject currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "PutObject UploadSuccess");
                Log.d(TAG, "ETag " + result.getETag());
                Log.d(TAG, "RequestId" + result.getRequestId());
                if (callback != null) {
                    callback.onSuccess(result.getETag(), result.getRequestId());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    Log.e(TAG, "clientException " + clientException.getMessage());
                }
                if (serviceException != null) {
                    Log.e(TAG, "ErrorCode" + serviceException.getErrorCode());
                    Log.e(TAG, "RequestId" + serviceException.getRequestId());
                    Log.e(TAG, "HostId" + serviceException.getHostId());
                    Log.e(TAG, "RawMessage" + serviceException.getRawMessage());
                }
                if (callback != null) {
                    // Same precedence as in the other overload: the service raw message first,
                    // otherwise the client message.
                    callback.onFailure(serviceException != null ? serviceException.getRawMessage() : clientException.getMessage());
                }
            }
        });
    }
}
