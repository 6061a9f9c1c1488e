/*
 * Caches the splash-screen ad image on external storage. downloadSplashAd compares the incoming ad
 * with the one saved under the disk-cache key SPLASH_AD. It loads a new image URL through Glide,
 * and once the image is ready it stores the ad bean and writes the image as PNG to SPLASh_AD_PATH
 * through copy. The saved bean lets later calls skip an image URL that was already handled.
 */
package com.cynonex.neptune.utils.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.CacheDiskUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonex.neptune.CustomApp;
import com.cynonex.neptune.bean.AdEntityBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AdUtils {

    /**
     * Resolved once, when the class loads, from the application's external cache directory.
     */
    public static final String SPLASh_AD_PATH = CustomApp.companion.getApplication().getExternalCacheDir() + "/ad_splash.png";

    public static void downloadSplashAd(final AdEntityBean adBean, final Activity splashActivity) {

        // Read before the load starts and captured by the listener for a second comparison.
        final AdEntityBean preAd = (AdEntityBean) CacheDiskUtils.getInstance().getSerializable("SPLASH_AD");
        if (adBean == null) {
            return;
        }

        // When the image URL matches the cached ad, it was saved before, so nothing is loaded.
        if (preAd != null && preAd.getImages().equals(adBean.getImages())) {
            return;
        }

        String url = adBean.getImages();

        if (url == null || "".equals(url)) return;

        // Uses the application context so the request is not tied to the splash activity.
        // into(720, 1280) loads the image at that size without binding it to a view.
        Glide.with(CustomApp.companion.getApplication().getApplicationContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.i("market", "splash ad load failed");
                        Log.i("market", e.getMessage());
                        // Returning false lets Glide carry on with its normal failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.i("market", "splash ad success,dataSource:" + dataSource.toString() + ",isFirstResource:" + isFirstResource);

                        // Repeats the earlier URL check against the ad that was read before the
                        // load started.
                        if (preAd == null ||
                                preAd != null && !adBean.getImages().equals(preAd.getImages())
                                ) {
                            Log.i("market", "save:" + adBean.getImages());
                            // Saving the bean makes the next call with the same image URL return
                            // early.
                            CacheDiskUtils.getInstance().put("SPLASH_AD", adBean);
                            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                            byte[] shot = null;
                            if (resource != null) {
                                Bitmap bitmapShot;
                                // A BitmapDrawable's bitmap is used directly; any other drawable
                                // is drawn onto a new bitmap.
                                if ((resource instanceof BitmapDrawable)
                                        && ((BitmapDrawable) resource).getBitmap() != null) {
                                    bitmapShot = ((BitmapDrawable) resource).getBitmap();
                                } else {
                                    // The drawable's intrinsic size is used when known, otherwise
                                    // a 1×1 bitmap. ARGB_8888 keeps transparency for drawables
                                    // that are not opaque, and RGB_565 is used for opaque ones.
                                    if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                        bitmapShot = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(),
                                                resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                                        : Bitmap.Config.RGB_565);
                                    } else {
                                        bitmapShot = Bitmap.createBitmap(1, 1,
                                                resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                                        : Bitmap.Config.RGB_565);
                                    }
                                    Canvas canvas = new Canvas(bitmapShot);
                                    // Bounds are set to the whole canvas so the drawable fills the
                                    // new bitmap.
                                    resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                    resource.draw(canvas);
                                }
                                if (bitmapShot != null) {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    // PNG is lossless, so the quality value of 100 does not change
                                    // the output.
                                    bitmapShot.compress(format, 100, stream);
                                    shot = stream.toByteArray();
                                }
                            }

                            copy(SPLASh_AD_PATH, shot);
                        }
                        // Returning false lets Glide go on to deliver the resource to its target.
                        return false;
                    }
                })
                .into(720, 1280);
    }

    /**
     * Replaces the file at path with the given bytes, but only when external storage is mounted;
     * otherwise it only logs.
     */
    public static void copy(String path, byte[] bytes) {

        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(path);
                if (file.exists()) {
                    Log.i("market", "删除了原来的闪屏图片");
                    file.delete();
                }
                // try-with-resources closes the stream even when the write fails. An IOException
                // is printed, not rethrown.
                try (FileOutputStream fos = new FileOutputStream(path)) {
                    fos.write(bytes);
                }
                Log.i("market", path);
            } else {
                Log.i("market", "copy:fail, " + path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
