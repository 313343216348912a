/*
 * Starts the camera, the gallery picker and the system cropper with startActivityForResult, so
 * each result comes back to the calling activity under the request code it passed, and turns a
 * returned uri into a Bitmap or a file path. takePicture and cropImageUri write their picture to
 * the uri the caller supplies, so the caller reads that uri back afterwards, for example with
 * getBitmapFromUri. getPath resolves file uris itself, resolves document uris from two storage
 * providers, and sends every other uri to getDataColumn.
 */
package com.ld.xhbtea.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Camera, gallery and crop intents, and reading the picked picture back.
 */
public class PhotoUtils {

    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags give the camera app read and write access to imageUri, which it needs
        // when that is a content uri served by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The uri of the picked image arrives as the data of the result intent delivered under
     * requestCode.
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks the system cropper to cut orgUri to the aspect and size given and write it to desUri.
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Lets the cropper read orgUri, which may be a content uri it has no access to by itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false the cropped picture is not put in the result intent, so the
        // caller must read desUri.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picture at uri, or null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // File uris are decoded straight from their path; decodeFile returns null when the file is
        // missing or is not an image.
        if ("file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        // Other schemes go through the content resolver, and try-with-resources closes the stream
        // even when decoding fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Any failure to open the uri yields null, the same result decodeStream gives for data
            // it cannot decode.
            return null;
        }
    }

    /**
     * The file path behind a picked picture's uri (file, media or document uri), or null.
     */
    public static String getPath(Context context, Uri uri) {
        // The comparison ignores case, so a "FILE" scheme is handled here too.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id has the form "type:rest"; for example "primary:DCIM/a.jpg" splits into
            // "primary" and "DCIM/a.jpg".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // With the id above this gives the external storage root followed by
                // "/DCIM/a.jpg".
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" becomes the images collection uri with 42
                // appended, and its DATA column is read.
                return getDataColumn(context, ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(split[1])));
            }
            // Document uris from any other provider give null.
            return null;
        }
        // Non-document content uris are queried directly for their DATA column.
        return getDataColumn(context, uri);
    }

    /**
     * Returns the DATA column of the first row, or null when the query returns no cursor or no
     * rows; getColumnIndexOrThrow throws if the provider lacks that column, and the cursor is
     * closed either way.
     */
    private static String getDataColumn(Context context, Uri uri) {
        String column = MediaStore.Images.Media.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }
}
