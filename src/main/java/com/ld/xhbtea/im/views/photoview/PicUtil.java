package com.ld.xhbtea.im.views.photoview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loading pictures from a file or a URL.
 */
public class PicUtil {

    /**
     * Decodes the picture at path, halving its size only as often as needed for the bitmap to
     * fit in maxMb megabytes; null when the file is not a picture.
     */
    public static Bitmap losslessScale(String path, int maxMb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        long limit = maxMb * 1024L * 1024L;
        int sample = 1;
        while ((long) (options.outWidth / sample) * (options.outHeight / sample) * 4 > limit) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Downloads and decodes the picture at url (blocking: call it off the main thread); null on
     * any failure.
     */
    public static Bitmap getbitmap(String url) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            try (InputStream in = con.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                con.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
