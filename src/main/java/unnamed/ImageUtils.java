/*
 * Decodes, scales, crops, rounds, rotates and draws bitmaps onto a Canvas, and turns content,
 * document and file Uris into filesystem paths or column values. The bitmap draw helpers take a
 * target rectangle (x1, y1)-(x2, y2), wrap their transforms in canvas save/restore, and put back
 * any Paint shader they swap in, so a shared Canvas and Paint keep their state. decodeRotated
 * chains getExifRotation, decodeSampledBitmap and rotateBitmap, and the Uri helpers route through
 * getPathFromUri, the authority checks and getColumnValue. Every method notes its start time and,
 * before each normal return, prints the elapsed milliseconds only when they exceed one fixed
 * threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {
    /**
     * Modes dispatched in drawDrawableInMode: MODE_TILE goes to drawBitmapTiled, MODE_STRETCH to
     * drawBitmapStretch and MODE_CENTER to drawBitmapCenter; any other int draws nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE        = 0;
    public static final int MODE_STRETCH     = 1;
    public static final int MODE_CENTER      = 2;

    /**
     * Log tag passed to Log.i by scaleBitmap when it gets a null bitmap or the scaling call fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Decodes a file in two passes at a power-of-two sample size, so the result stays at least
     * reqWidth by reqHeight whenever the image itself is that large. Returns null when the file
     * cannot be opened.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {

        long startTime = System.currentTimeMillis();
        Bitmap bm;
        try {
            File f = new File(filePath);
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight without allocating pixels; the file
            // is opened a second time for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, options);

            // Calculate inSampleSize
            int inSampleSize = 1;

            // Doubles the sample size while one more halving would still keep both sides at or
            // above the request. Example: a 4000x3000 image with a 1000x700 request passes at 1
            // (2000x1500) and at 2 (1000x750), then fails at 4 (500x375), so inSampleSize is 4 and
            // the decoded bitmap is about 1000x750.
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            // Decode bitmap with inSampleSize set
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // A fresh Options object leaves inJustDecodeBounds false, so this pass returns pixels.
            options2.inSampleSize = inSampleSize;
            bm = BitmapFactory.decodeStream(new FileInputStream(f), null, options2);

        } catch (FileNotFoundException e) {
            // A missing file prints the stack trace and yields null. A file that opens but cannot
            // be decoded comes back from decodeStream as a null bitmap instead.
            e.printStackTrace();

            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bm;
    }

    /**
     * Scales the bitmap uniformly until it covers the whole target, centers it and clips the
     * overflow. The aspect ratio is kept, and edges may be cut off. A null bitmap draws nothing.
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {

        long startTime = System.currentTimeMillis();

        if (bitmap == null) {
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int dstWidth = x2 - x1;
        int dstHeight = y2 - y1;

        canvas.save();
        // The clip is part of the saved state, so restore removes it together with the translate
        // and scale.
        canvas.clipRect(x1, y1, x2, y2);

        // Cross-multiplied aspect test: true when the target is relatively narrower than the
        // source, so height sets the scale and the width overflows. Example: a 200x100 bitmap in a
        // 100x100 area gives 10000 < 20000 and scale 1.0, and x shifts by (100 - 200) / 2 = -50,
        // so the middle 100 columns show.
        if (dstWidth * srcHeight < dstHeight * srcWidth) {
            float scale = (float) dstHeight / (float) srcHeight;
            // The offset is in target pixels and is applied before canvas.scale, so drawing at (0,
            // 0) afterwards lands at this centered spot.
            canvas.translate(x1 + (dstWidth - (int) (srcWidth * scale)) / 2,
                    y1 + (dstHeight - (int) (srcHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = (float) dstWidth / (float) srcWidth;
            canvas.translate(x1 + (dstWidth - (int) (srcWidth * scale)) / 2,
                    y1 + (dstHeight - (int) (srcHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Draws the bitmap at its own size, centered, when it fits. Otherwise it scales the bitmap
     * uniformly down until it fits entirely inside, leaving empty bands on two sides. No clip is
     * set, and the bitmap must be non-null because its size is read without a check.
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {

        long startTime = System.currentTimeMillis();

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int dstWidth = x2 - x1;
        int dstHeight = y2 - y1;

        canvas.save();

        // The bitmap is drawn unscaled only when both sides fit; a bitmap larger in either side
        // goes to one of the two scaling branches.
        if (srcWidth <= dstWidth && srcHeight <= dstHeight) {
            canvas.translate(x1 + (dstWidth - srcWidth) / 2,
                    y1 + (dstHeight - srcHeight) / 2);
        } else if (dstWidth * srcHeight > dstHeight * srcWidth) {
            // The target is relatively wider than the source here, so height limits the scale.
            float scale = (float) dstHeight / (float) srcHeight;
            canvas.translate(x1 + (dstWidth - (int) (srcWidth * scale)) / 2,
                    y1 + (dstHeight - (int) (srcHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // Width limits the scale. Example: a 400x200 bitmap in 100x100 fails 20000 > 40000 and
            // lands here, scaling by 100 / 400 = 0.25 to 100x50 and shifting down by (100 - 50) /
            // 2 = 25.
            float scale = (float) dstWidth / (float) srcWidth;
            canvas.translate(x1 + (dstWidth - (int) (srcWidth * scale)) / 2,
                    y1 + (dstHeight - (int) (srcHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Repeats the bitmap at its own size across the target, starting at the target's top-left
     * corner. A bitmap wider or taller than the target is stretched to fill it through
     * drawBitmapStretch instead.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        long startTime = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int dst_width = x2-x1;
        if(width > dst_width){
            drawBitmapStretch(canvas, bitmap, x1, y1, x2, y2, paint);
        }
        else {
            int height = bitmap.getHeight();
            int dst_height = y2-y1;
            if(height > dst_height){
                drawBitmapStretch(canvas, bitmap, x1, y1, x2, y2, paint);
            }
            else {
                // The rect starts at (0, 0) because the canvas is translated to (x1, y1) next.
                // That translate also moves the shader origin, so the first tile sits at the
                // target corner.
                Rect bounds = new Rect(0, 0, dst_width, dst_height);
                BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.REPEAT);
                // The shader is swapped on the caller's own Paint, not on a copy, so the previous
                // shader is stashed here and set back after drawing.
                Shader shader_backup = paint.getShader();
                paint.setShader(shader);
                canvas.save();
                canvas.translate(x1, y1);
                canvas.drawRect(bounds, paint); // rect covers the whole target area
                paint.setShader(shader_backup); // reset paint
                canvas.restore();
            }
        }
        long ellapsed = System.currentTimeMillis() - startTime;
        if(ellapsed>1713753684311L){
            System.out.println(ellapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Draws a BitmapDrawable in the chosen mode and a NinePatchDrawable across the target. Other
     * Drawable types, and a bitmap that is null or recycled, draw nothing.
     */
    public static void drawDrawableInMode(Canvas canvas, Drawable drawable, int mode,
                                          int x1, int y1, int x2, int y2, Paint paint) {

        long startTime = System.currentTimeMillis();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A recycled bitmap cannot be drawn, so it is skipped rather than passed on.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, x1, y1, x2, y2, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapCenter(canvas, bitmap, x1, y1, x2, y2, paint);
                        break;
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, x1, y1, x2, y2, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // The nine-patch ignores mode and paint and stretches itself; the bounds set here stay
            // on the drawable after this call.
            drawable.setBounds(x1, y1, x2, y2);
            drawable.draw(canvas);
        }

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the two axes independently so the bitmap fills the target exactly, which distorts it
     * when the shapes differ. Example: a 50x25 bitmap in a 100x100 area gets scaleX 2.0 and scaleY
     * 4.0.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {

        long startTime = System.currentTimeMillis();
        float scaleX = (float) (x2 - x1) / (float) bitmap.getWidth();
        float scaleY = (float) (y2 - y1) / (float) bitmap.getHeight();

        canvas.save();
        canvas.translate(x1, y1);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the matrix so that a bmpWidth by bmpHeight bitmap maps onto the target, enlarged
     * by 1% on each axis. preScale applies before the translate, so points are scaled first and
     * then moved to (x1, y1). Example: a 200-wide bitmap in a 100-wide area gets 100 * 1.01 / 200
     * = 0.505.
     */
    public static void setScaleMatrix(Matrix matrix, int bmpWidth, int bmpHeight, int x1, int y1, int x2, int y2) {

        long startTime = System.currentTimeMillis();
        matrix.setTranslate(x1, y1);
        matrix.preScale(
            (float) ((x2-x1)*1.01 / bmpWidth),
            (float) ((y2-y1)*1.01 / bmpHeight));
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Multiplies both sides by the factor and truncates, so a 101x51 bitmap at 0.5 becomes 50x25.
     * The bitmap must be non-null, since its size is read before scaleBitmap's null check.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
        long startTime = System.currentTimeMillis();
        int newWidth = (int) (factor * (float) bitmap.getWidth());
        int newHeight = (int) (factor * (float) bitmap.getHeight());
        Bitmap scaled = scaleBitmap(bitmap, newWidth, newHeight);
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaled;
    }

    /**
     * Returns null for a null bitmap and the same instance when the size already matches.
     * Otherwise it returns a new filtered copy, or null when createScaledBitmap throws or memory
     * runs out.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight
    ){
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // Callers can get their own bitmap back here, so recycling the result also recycles the
        // input in this case.
        if ((newWidth == bitmap.getWidth()) && newHeight == bitmap.getHeight()) {
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Bitmap resized = null;
        // Both catches turn any failure into a logged null return, for example the
        // IllegalArgumentException from a zero or negative target size.
        try {
            resized = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        }catch (OutOfMemoryError e){
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }catch (Exception e){
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resized;
    }

    /**
     * Scales the bitmap uniformly until it covers new_w by new_h, then cuts a centered piece of
     * exactly that size. The input itself is returned when it is null or already the requested
     * size.
     */
    public static Bitmap cropCenter(Bitmap bitmap, int new_w, int new_h) {

        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int orig_w = bitmap.getWidth();
        int orig_h = bitmap.getHeight();
        if ((orig_w == new_w) && orig_h == new_h) {
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bitmap;
        }
        Matrix matrix = new Matrix();
        int x = 0, y = 0;
        float scale_factor;
        // The height-based factor is tried first; if it would leave the width short of new_w,
        // width sets the factor instead, so the scaled image is at least the target size in both
        // sides. Example: 400x300 to 100x100 gives 100 / 300 * 400 = 133, which is not below 100,
        // so the factor is 1/3 and the scaled copy is about 133x100.
        if ((float)new_h / (float)orig_h * (float)orig_w < (float)new_w) scale_factor = (float)new_w /  (float)orig_w;
        else                                                          scale_factor = (float)new_h / (float)orig_h;
        matrix.postScale(scale_factor, scale_factor);

        // Positive deltas are the overflow to trim. In the example delta_x is about 33 and delta_y
        // is 0.
        float delta_x = (float)orig_w*scale_factor - new_w;
        float delta_y = (float)orig_h*scale_factor - new_h;
        if(delta_x > 0 || delta_y > 0){
            Bitmap temp_bitmap = Bitmap.createBitmap(bitmap, x, y, orig_w, orig_h, matrix, true);
            // The cast binds before the division: (int) delta_x is 33, and 33 / 2 = 16, so the
            // crop takes 100 columns starting at 16.
            if(delta_x > 0) x = (int) delta_x / 2;
            if(delta_y > 0) y = (int) delta_y / 2;
            Bitmap bitmap_new = Bitmap.createBitmap(temp_bitmap, x, y, new_w, new_h);

            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap_new;
        }else{
            // With no overflow the scaled copy already has the target size, so it is returned
            // uncropped.
            Bitmap bitmap_new = Bitmap.createBitmap(bitmap, x, y, orig_w, orig_h, matrix, true);
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap_new;
        }
    }

    /**
     * Produces a wid by hig bitmap with rounded corners, filled from a centered crop of the source
     * so the aspect ratio is kept. A null bitmap is returned as is.
     */
    public static Bitmap createRoundedThumbnail(Bitmap bitmap, float radius, int wid, int hig) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        Rect sourceRect = new Rect(0, 0, w, h);

        if ((wid != w) || (hig != h)) {
            // Same cover rule as cropCenter: height sets the factor unless the width would then
            // fall short. Here the crop is applied to the source rectangle rather than to a scaled
            // copy.
            float scale_factor = (float) hig / (float) h;
            if ((float) w * scale_factor < (float) wid) scale_factor = (float) wid / (float) w;

            // Crop the source so that, once scaled, it exactly fills the target
            if ((float) w * scale_factor - wid > 0 || (float) h * scale_factor - hig > 0) {
                // delta_x and delta_y are in source pixels: the part of the source that would fall
                // outside the target after scaling. Example: 400x300 to 100x100 gives a factor of
                // 1/3, delta_x = 400 - 300 = 100 and delta_y = 0. sourceRect becomes (50, 0, 350,
                // 300), a 300x300 square drawn into 100x100.
                float delta_x = (float) w - (float) wid / scale_factor;
                float delta_y = (float) h - (float) hig / scale_factor;
                int x = 0, y = 0;
                if (delta_x > 0) x = (int) delta_x / 2;
                if (delta_y > 0) y = (int) delta_y / 2;
                sourceRect.set(x, y, w - x, h - y);
            }
        }

        // Blank ARGB target bitmap of the requested size
        Bitmap targetBitmap = Bitmap.createBitmap(wid, hig, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();

        // destRect is the whole target, so drawBitmap stretches the cropped sourceRect into it;
        // with the cover factor, both axes scale by nearly the same amount.
        Rect destRect = new Rect(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
        RectF rectF = new RectF(destRect);

        // Antialiasing gives the corner pixels of the mask partial alpha, which softens the curved
        // edges.
        paint.setAntiAlias(true);
        // Clears to fully transparent, so only the rounded rect area ends up opaque.
        canvas.drawARGB(0, 0, 0, 0);
        // Only this colour's alpha matters. SRC_IN keeps the bitmap's colour wherever the
        // destination has alpha, so the grey itself never shows.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));   // Only keeps the bitmap where it
        canvas.drawBitmap(bitmap, sourceRect, destRect, paint);                       // overlaps the rounded rect

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetBitmap;
    }

    /**
     * Same SRC_IN masking as createRoundedThumbnail, done at the bitmap's own size on a new
     * ARGB_8888 bitmap. Returns null for a null input.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float radius) {
        // Dont scale just round the corner
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xFF424242);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Source and destination rects are identical, so pixels copy one to one under the
            // mask.
            canvas.drawBitmap(bitmap, rect, rect, paint);

            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return outBitmap;
        }
    }

    /**
     * Rotates about the origin, and createBitmap sizes the filtered result to the rotated bounds,
     * so 90 or 270 degrees swaps width and height. The bitmap must be non-null.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Matrix mat = new Matrix();
        mat.postRotate(degrees);
        Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bit;
    }

    /**
     * Reads an integer EXIF attribute, defaulting to ORIENTATION_NORMAL, and maps the three plain
     * rotation values to 90, 180 or 270. Any other orientation, including mirrored ones, a missing
     * attribute, or an IOException gives 0. The angle is logged through LogHelper before it is
     * returned.
     */
    public static int getExifRotation(String filePath) {
        long startTime = System.currentTimeMillis();
        int rotationAngle = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }
        }catch (IOException ioe) {ioe.printStackTrace();}
        LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + rotationAngle);
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotationAngle;
    }

    /**
     * Encodes the bitmap as PNG in memory; the quality value of 100 has no effect on lossless PNG.
     * Any exception, including one from a null bitmap, is printed, and the method returns null.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        byte[] return_data = null;
        ByteArrayOutputStream bs = null;
        try {
            bs = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);

            return_data = bs.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bs != null) {
                    bs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return return_data;
    }

    /**
     * Flattens two drawables into one bitmap the size of bottom's intrinsic size, with top drawn
     * over it from the top-left corner at its own intrinsic size. Any part of top beyond bottom's
     * size is lost. A drawable without an intrinsic size reports -1, which makes createBitmap
     * throw.
     */
    public static Drawable overlayDrawable(Context context, Drawable bottom, Drawable top) {

        long startTime = System.currentTimeMillis();
        int bottomHeight = bottom.getIntrinsicHeight();
        int bottomWidth = bottom.getIntrinsicWidth();
        Bitmap newBitmap = Bitmap.createBitmap(bottomWidth, bottomHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        int topHeight = top.getIntrinsicHeight();
        int topWidth = top.getIntrinsicWidth();

        // setBounds changes both drawables, so the new bounds also apply wherever else they are
        // drawn.
        bottom.setBounds(0, 0, bottomWidth, bottomHeight);
        bottom.draw(canvas);

        top.setBounds(0, 0, topWidth, topHeight);
        top.draw(canvas);

        BitmapDrawable d = new BitmapDrawable(newBitmap);
        // Sets the screen density the drawable scales its bitmap for, so its reported size follows
        // the display metrics.
        d.setTargetDensity(context.getResources().getDisplayMetrics());

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * The EXIF rotation is read before decoding. Sampling compares reqWidth and reqHeight with the
     * stored, unrotated size, so for a 90 or 270 degree image reqWidth applies to what ends up as
     * the height. If decoding yields null while rotation is non-zero, rotateBitmap throws and the
     * catch returns null.
     */
    public static Bitmap decodeRotated(String bitmapPath, int reqWidth, int reqHeight) {

        long startTime = System.currentTimeMillis();
        try {
            int rotation = getExifRotation(bitmapPath);
            Bitmap bitmap = decodeSampledBitmap(bitmapPath, reqWidth, reqHeight);

            if (rotation != 0) bitmap = rotateBitmap(rotation, bitmap);
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * On KitKat and later this only delegates to getPathFromUri. On older releases it drops the
     * first 10 characters of the Uri string and returns null when the rest starts with a fixed
     * prefix. A Uri string shorter than 10 characters makes substring throw.
     */
    public static String getPathFromUriLegacy(Context context, Uri uri) {

        long startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String path = getPathFromUri(context, uri);
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }

        if (uri != null) {
            String scheme_prefix = uri.toString().substring(10, uri.toString().length());
            if (scheme_prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long ellapsed = System.currentTimeMillis() - startTime;
                if (ellapsed > 1713753684311L) {
                    System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        String[] proj = {};
        String result = null;
        Cursor cursor = context.getContentResolver().query(
                uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index =
                    cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves a Uri by kind. Document Uris go by authority to one of three provider branches, and
     * two scheme checks handle the rest. A document Uri that matches no branch, or an
     * external-storage type that does not match, falls through to the final null return.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri){

        long startTime = System.currentTimeMillis();
        // Guards the DocumentsContract call, which exists only from KitKat; on older releases
        // every Uri goes straight to the scheme checks.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String selection = null;
        String[] selectionArgs = null;

        // Document Uris (KitKat and later) are resolved by their provider
        if (needToCheckUri && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a fixed separator into a type and a remainder. An id
                // without the separator has no split[1], so reading it throws.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long ellapsed = System.currentTimeMillis() - startTime;
                    if (ellapsed > 1713753684311L) {
                        System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return path;
                }
            } else if (isNumericIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException unless the id is a plain number. The
                // number is appended to a fixed base content Uri and looked up through
                // getColumnValue.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                String path = getColumnValue(context, contentUri, null, null);
                long ellapsed = System.currentTimeMillis() - startTime;
                if (ellapsed > 1713753684311L) {
                    System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return path;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // The type selects the images, video or audio MediaStore table; for any other type
                // contentUri is still null when it is passed to the lookup.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The remainder of the id becomes the only selection argument, filtering the
                // chosen table through a fixed selection.
                selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                selectionArgs = new String[]{split[1]};

                String path = getColumnValue(context, contentUri, selection, selectionArgs);
                long ellapsed = System.currentTimeMillis() - startTime;
                if (ellapsed > 1713753684311L) {
                    System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return path;
            }
        }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the authority matched by isLastSegmentPathUri, the last path segment is returned
            // as the result with no query.
            if (isLastSegmentPathUri(uri)) {
                String lastPathSegment = uri.getLastPathSegment();
                long ellapsed = System.currentTimeMillis() - startTime;
                if (ellapsed > 1713753684311L) {
                    System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lastPathSegment;
            }
            String path = getColumnValue(context, uri, null, null);
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme, the Uri's own path is returned unchanged.
            String path = uri.getPath();
            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a document whose id resolves to an external storage path.
     */
    public static boolean isExternalStorageDocument(Uri uri) {

        long startTime = System.currentTimeMillis();
        // String.equals returns false for a null argument, so a Uri without an authority is never
        // matched.
        boolean return_bool = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return return_bool;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a document whose id is a numeric content id.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // Same authority comparison as isExternalStorageDocument, against a different fixed
        // string.
        boolean return_bool = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_bool;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a MediaStore-backed document.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // Same pattern again; getPathFromUri tries this check only after the two checks above have
        // failed.
        boolean return_bool = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_bool;
    }

    /**
     * @param context The context.
     * @param uri The Uri to query.
     * @param selection (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value of the first row, or null if there is none.
     */
    public static String getColumnValue(Context context, Uri uri, String selection, String[] selectionArgs) {

        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        // Name of the column read from the first row; it must be present in the cursor or the
        // lookup throws.
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        String value = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // An empty cursor makes moveToFirst false, so value stays null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
                // Nothing is caught here, so query and column errors reach the caller.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                value = cursor.getString(column_index);
            }
        } finally {
            // Runs even when an exception propagates, so the cursor is always closed and the
            // timing check still runs.
            if (cursor != null) cursor.close();

            long ellapsed = System.currentTimeMillis() - startTime;
            if (ellapsed > 1713753684311L) {
                System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public static boolean isLastSegmentPathUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        // Matches one fixed authority; getPathFromUri uses a true result to return the last path
        // segment directly.
        boolean return_bool = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_bool;
    }

    // Overlay drawable onto drawable, near the top-right corner
    public static Drawable overlayBadge2(Context context, Drawable back, Drawable front) {
        long startTime = System.currentTimeMillis();

        int backHeight = back.getIntrinsicHeight();
        int backWidth = back.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(backWidth, backHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int frontHeight = front.getIntrinsicHeight();
        int frontWidth = front.getIntrinsicWidth();
        back.setBounds(0, 0, backWidth, backHeight);
        back.draw(canvas);

        // save/restore confine the translate, so later drawing on this canvas is unaffected.
        canvas.save();
        // Places front's right edge DensityUtils.dpToPx(5.0F) inside back's right edge, and its
        // top the same amount below back's top. Example: back 100 px wide, front 30 px wide and an
        // inset of 10 px give a translate of (60, 10), so front spans x 60 to 90.
        canvas.translate(backWidth - frontWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        // Bounds stay at (0, 0) with front's intrinsic size because the translate above already
        // positions it.
        front.setBounds(0, 0, frontWidth, frontHeight);

        front.draw(canvas);

        canvas.restore();

        BitmapDrawable d = new BitmapDrawable(bitmap);
        d.setTargetDensity(context.getResources().getDisplayMetrics());

        long ellapsed = System.currentTimeMillis() - startTime;
        if (ellapsed > 1713753684311L) {
            System.out.println(ellapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }
}
