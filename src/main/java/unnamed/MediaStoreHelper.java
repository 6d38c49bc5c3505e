/*
 * Looks up, creates and removes rows in the shared MediaStore Downloads and Images collections
 * through the application's ContentResolver, which is fetched from AppHelper on every call. Each
 * lookup runs a query whose selection comes from StringDecoder, reads column 0 of the first row as
 * the row id and appends it to the collection URI. When nothing is found, the getOrInsert methods
 * insert a new row built from the given name, MIME type and relative path. deleteDownload reuses
 * findDownload to get the row URI before deleting it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {

    /**
     * MediaStore.Downloads exists only from API 29, which matches the RequiresApi level on the
     * class; both URIs target the external volume.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; //Images

    public MediaStoreHelper() {
    }

    // download
    @Nullable
    public static Uri getOrInsertDownload(String name, String mimeType, String relativePath, String description) {
        // AppHelper.getApplication() must return a live application before any method here is
        // called, otherwise this line throws.
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri imageUri = null;
        Cursor cursor = resolver.query(
                downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );
        // moveToFirst is false on an empty result, and only the first row is read, so further
        // matching rows are ignored.
        if ((cursor != null) && cursor.moveToFirst()) {
            // 找到了, 返回正常uri
            imageUri = ContentUris.withAppendedId(
                    downloadsUri,
                    cursor.getLong(0)
            );
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        // The cursor is closed on both the found and not-found paths before any return or insert,
        // so no cursor stays open.
        if (cursor != null) cursor.close();

        if (imageUri != null) { // 如果不为空直接返回
            return imageUri;
        }
        // 文件不存在的情况
        // 设置文件参数到ContentValues中
        ContentValues values = new ContentValues();
        // The four values are stored under keys produced by the decoder, and the caller's
        // description becomes the fourth value.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        // Returns the URI of the new row, or null if the provider rejects the insert.
        return resolver.insert(downloadsUri, values);
    }
    /** 没找到的返回null */
    @Nullable
    public static Uri findDownload(String name) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri imageUri = null;
        Cursor cursor = resolver.query(
                downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );
        // Runs the same lookup as getOrInsertDownload but stops at the lookup, never inserting.
        if ((cursor != null) && cursor.moveToFirst()) {
            // 找到了, 返回正常uri
            imageUri = ContentUris.withAppendedId(
                    downloadsUri,
                    cursor.getLong(0)
            );
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        if (cursor != null) cursor.close();

        return imageUri;
    }
    /** 删除, 没找到就不删除 */
    public static void deleteDownload(String name) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri imageUri = findDownload(name);
        // The delete targets the single row URI, so passing null for the selection and its
        // arguments still affects only that row.
        if (imageUri != null)
            resolver.delete(imageUri, null, null);
    }

    // image
    public static Uri getOrInsertImage(String name, String mimeType, String relativePath) {
        // Unlike the download variant there is no description parameter, and the method has no
        // Nullable annotation, yet insert can still return null.
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri imageUri = null;
        Cursor cursor = resolver.query(
                imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );
        if ((cursor != null) && cursor.moveToFirst()) {
            // 找到了, 返回正常uri
            imageUri = ContentUris.withAppendedId(
                    imagesUri,
                    cursor.getLong(0)
            );
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        if (cursor != null) cursor.close();
        if (imageUri != null) { // 如果不为空直接返回
            return imageUri;
        }
        // 文件不存在的情况
        // 设置文件参数到ContentValues中
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        // Both the key and the value of the fourth field are fixed, so every inserted image gets
        // the same value there.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(imagesUri, values);
    }
    /** 没找到的返回null */
    public static Uri findImage(String name) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri imageUri = null;
        Cursor cursor = resolver.query(
                imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );
        // Same lookup as getOrInsertImage but never inserts, leaving imageUri null when the query
        // finds no row.
        if ((cursor != null) && cursor.moveToFirst()) {
            // 找到了, 返回正常uri
            imageUri = ContentUris.withAppendedId(
                    imagesUri,
                    cursor.getLong(0)
            );
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        if (cursor != null) cursor.close();


        return imageUri;
    }
}
