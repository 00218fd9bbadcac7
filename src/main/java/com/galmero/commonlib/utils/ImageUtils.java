/*
 * Turns image uris into readable file paths, shrinks large images into cache JPEGs on a background
 * thread, loads remote images as bitmaps through Glide and writes bitmaps into the shared Pictures
 * collection. getPath first tries the uri's own path, then the DATA column from queryDataColumn,
 * and falls back to copyToCache, which streams the content into the external cache directory or,
 * when that is unavailable, the internal one. compressWithRx wraps compress in an Observable, so
 * decoding and writing run on the io scheduler and the callback runs on the main thread. Toast
 * texts in saveImage go through text, which looks them up in AppUtils' language map.
 */
package com.galmero.commonlib.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片工具：Uri 转路径、压缩、下载和保存到相册
 */
public class ImageUtils {

    /** Images at or under this size are used as they are. */
    private static final long COMPRESS_IGNORE_BYTES = 200 * 1024;
    /** Longest side of a compressed image, in px. */
    private static final int COMPRESS_MAX_SIDE = 1920;
    /**
     * JPEG quality (0 to 100) passed to Bitmap.compress for compressed copies; saveImage writes at
     * 100 instead.
     */
    private static final int COMPRESS_QUALITY = 80;

    /**
     * Callback for downloadImage: onBitmapReady gets the bitmap Glide decoded, onError is called
     * when Glide fails or the url is empty.
     */
    public interface OnBitmapReadyListener {
        void onBitmapReady(@Nullable Bitmap bitmap);

        void onError();
    }

    /**
     * A file path for uri: the file itself for file:// uris, the media DATA column when the
     * provider has one, otherwise a copy in the cache directory. Null when nothing can be read.
     */
    @Nullable
    public static String getPath(Context context, Uri uri) {
        // A null context or uri gives null instead of throwing.
        if (context == null || uri == null) return null;
        String scheme = uri.getScheme();
        // A uri with no scheme is treated like a file uri, and its path part is returned without
        // checking that the file exists.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Only content uris are resolved further; any other scheme gives null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) return null;
        String data = queryDataColumn(context, uri);
        // The DATA value is used only when it names a file this process can read; an empty column
        // or an unreadable path leads to a copy instead.
        if (!TextUtils.isEmpty(data) && new File(data).canRead()) return data;
        return copyToCache(context, uri);
    }

    @Nullable
    private static String queryDataColumn(Context context, Uri uri) {
        // Asks only for the DATA column and reads the first row; a missing column (index -1) gives
        // null.
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor; query may also return null, which is checked
        // below.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception ignored) {
            // Providers without a DATA column end up in copyToCache.
        }
        return null;
    }

    @Nullable
    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) name = cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        // Only the last path segment of the display name is kept: "x/y/photo.png" becomes
        // "photo.png", so the copy lands directly in the cache directory.
        if (name != null) name = new File(name).getName();
        // An empty name, "." or ".." would not name a file inside dir, so a timestamped
        // image_<millis>.jpg is used.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "image_" + System.currentTimeMillis() + ".jpg";
        }
        // An existing file with the same name in the chosen cache directory is overwritten.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            // Copies in 8 KB chunks until read returns -1; any IO error makes the method return
            // null.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compresses the image at path off the main thread and hands the result to consumer on the
     * main thread. Small images come back unchanged; larger ones are scaled to at most
     * COMPRESS_MAX_SIDE and written as JPEG into the cache directory. consumer gets null when the
     * path is empty or the image cannot be read.
     */
    public static void compressWithRx(@Nullable String path, Consumer<File> consumer) {
        // RxJava 2 cannot emit null, so a null from compress is raised as an exception and reaches
        // the error handler instead.
        Observable.fromCallable(() -> {
                    File result = compress(path);
                    if (result == null) throw new IllegalArgumentException("cannot compress " + path);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> {
                    // Both a null result and any exception from decoding or writing end here, and
                    // consumer then gets null on the main thread.
                    KLog.e("ImageUtils", "compress failed: " + throwable.getMessage());
                    consumer.accept(null);
                });
    }

    @Nullable
    static File compress(@Nullable String path) throws Exception {
        if (TextUtils.isEmpty(path)) return null;
        File source = new File(path);
        if (!source.isFile()) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode reads the dimensions without allocating pixels; outWidth stays 0 or
        // -1 when the file is not an image.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        // Both conditions must hold: a 150 KB image 4000 px long is still compressed, and so is a
        // 500 KB image 1000 px long.
        if (source.length() <= COMPRESS_IGNORE_BYTES && longest <= COMPRESS_MAX_SIDE) return source;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize doubles while halving once more would still leave the longest side at or
        // above 1920: for 8000 px, 8000/2=4000 and 8000/4=2000 pass, 8000/8=1000 stops, giving 4
        // and a 2000 px decode.
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= COMPRESS_MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        // Continuing the example, 1920/2000 = 0.96 turns an 8000x6000 image decoded at 2000x1500
        // into 1920x1440; the scale is capped at 1, so smaller decodes are never enlarged.
        float scale = Math.min(1f, COMPRESS_MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same instance; the old bitmap is recycled only
            // when a new one was made, because bitmap is recycled again after writing.
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        // Uses the application context from AppUtils, so compress needs no Context argument; each
        // call writes a new compress_<millis>.jpg.
        Context context = AppUtils.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, os);
        } finally {
            // Recycled in finally so the pixel memory is released even when writing throws; the
            // exception still propagates to compressWithRx.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Loads url as a bitmap with Glide and reports it, or onError when loading fails. Must be
     * called on the main thread.
     */
    public static void downloadImage(String url, OnBitmapReadyListener listener) {
        // An empty url reports onError at once, without starting a Glide request.
        if (TextUtils.isEmpty(url)) {
            listener.onError();
            return;
        }
        // Glide bound to the application context keeps the request alive independently of any
        // activity's lifecycle.
        Glide.with(AppUtils.getContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        listener.onBitmapReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        listener.onError();
                    }

                    // The target keeps no reference to the bitmap, so clearing needs no work here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Saves bitmap as name.jpg in the shared Pictures collection and toasts the outcome.
     * Returns whether it was saved.
     */
    public static boolean saveImage(Context context, Bitmap bitmap, String name) {
        // Missing input still shows a failure toast before returning false.
        if (context == null || bitmap == null) {
            ToastUtils.showShort(text("保存失败"));
            return false;
        }
        String fileName = name + ".jpg";
        boolean saved;
        try {
            // From API 29 the image is inserted through MediaStore under Pictures without using a
            // file path; older versions write straight into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null uri or stream is turned into an exception so it reaches the shared catch
                // and yields false.
                if (uri == null) throw new IllegalStateException("no media uri");
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    if (os == null) throw new IllegalStateException("no media stream");
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // If the directory cannot be created, opening the stream throws and the catch
                // reports false.
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, fileName);
                try (OutputStream os = new FileOutputStream(file)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
                // Only this branch asks FileUtils to scan the written file; the MediaStore branch
                // already created an index entry through insert.
                FileUtils.INSTANCE.notifySystemToScan(file);
            }
        } catch (Exception e) {
            KLog.e("ImageUtils", "save failed: " + e.getMessage());
            saved = false;
        }
        // Each path through saveImage shows exactly one toast, here or in the early return above.
        ToastUtils.showShort(text(saved ? "保存成功" : "保存失败"));
        return saved;
    }

    /** The text in the current language, from AppUtils' translation map. */
    private static String text(String zh) {
        // Falls back to the Chinese key itself when the map has no entry or an empty one.
        Map<String, String> info = AppUtils.getLanguageInfo();
        String value = info.get(zh);
        return TextUtils.isEmpty(value) ? zh : value;
    }
}
