/*
 * Keeps process-wide screen metrics in static fields and offers dp/px conversion, size scaling,
 * text stroke, bitmap masking, circle cropping and Base64 helpers. initDisplayMetrics (or
 * initIfNeeded, which calls it once) must run first: it fills density, screen size, scale factors
 * and touch slop from the Context, then calls updateDisplaySize to read the display size and
 * derive the deltas and orientation. Until then, conversions use density 1 and the scalers use
 * scale 1. The base and override sizes come only from setBaseSize and setOverrideSize, and their
 * getters return -1 until those are called. The drawable helpers turn drawables into bitmaps for
 * composeMaskedBitmap, which crops the image to a square, scales it to the mask and keeps it only
 * where the mask has alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayBitmapUtils {

	public static int baseWidth;
	/**
	 * Set only by setBaseSize and read by getBaseHeight, scaleByBaseHeight and isBaseWidthSmaller.
	 */
	private static int baseHeight = -1;
	private static int baseWidthOverrideValue = -1;

	/**
	 * This is the width stored by setBaseSize and returned by getBaseWidth, while
	 * baseWidthOverrideValue holds the setOverrideSize width.
	 */
	private static int baseWidthOverride = -1;
	private static int baseHeightOverride = -1;
	/**
	 * Screen-to-reference ratios set in initDisplayMetrics; the value 1 (or 0) makes the scale
	 * methods return the size unchanged.
	 */
	private static float heightScale = 1;

	private static float widthScale = 1;

	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Recomputed at the end of updateDisplaySize: 1 when the display is wider than the metrics
	 * width, otherwise 2.
	 */
	public static int orientation = 0;

	/** display 되는 영역의 너비  SystemUI 가 안보이면 displayWidth = screenWidth*/
	private static int displayWidth;
	/** display 되는 영역의 높이  SystemUI 가 안보이면 displayHeight = screenHeight*/
	private static int displayHeight;

	public static float density = 1;

	public static float scaledDensity;
	public static int densityDpi;

	/**
	 * Keeps 15 when ViewConfiguration is null or throws an Error during initDisplayMetrics.
	 */
	public static int touchSlop = 15;

	public static final int SCALE_UNIT = 1;
	public static final int STROKE_LEVEL_TWO = 2;

	public static int scaledWidthOffset;

	/**
	 * Display size minus metrics size, set by updateDisplaySize; heightDelta falls back to 0 when
	 * the reflective size lookup fails.
	 */
	private static int widthDelta;
	private static int heightDelta;

	private static boolean initialized;

	/**
	 * Cached after the first successful lookup, so Class.forName runs only once.
	 */
	private static Class displayClass;
	private static Method displayMethod;
	private static Method getSizeMethod;


	public static int getBaseWidthOverride() {
		return baseWidthOverrideValue;
	}

	/**
	 * 마스킹만
	 */
	public static BitmapDrawable maskDrawable(Context context, Bitmap image,
			Drawable maskDrawable) {
		// A null mask leads to a null result; any exception during conversion or composition also
		// returns null.
		try {
			final Bitmap maskBitmap;
			if (maskDrawable != null) {
				if (maskDrawable instanceof BitmapDrawable) {
					maskBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
				} else {
					maskBitmap = drawableToBitmap(maskDrawable);
				}
			} else {
				maskBitmap = null;
			}
			return composeMaskedBitmap(context, image, maskBitmap);
		} catch (Exception e) {
			return null;
		}
	}

	public static BitmapDrawable composeMaskedBitmap(Context context,
			Bitmap image, Bitmap maskBitmap) {
		// The result always has the mask's size, so without a mask there is nothing to draw into.
		if (maskBitmap == null) {
			return null;
		}
		try {
			final int maskWidth = maskBitmap.getWidth();
			final int maskHeight = maskBitmap.getHeight();

			Bitmap resultBitmap = Bitmap.createBitmap(maskWidth, maskHeight,
					Bitmap.Config.ARGB_8888);

			final Canvas mCanvas = new Canvas(resultBitmap);

			// With a null image nothing is drawn, so DST_IN leaves the result fully transparent.
			if (image != null) {

				final int frameWidth = image.getWidth();
				final int frameHeight = image.getHeight();
				// Guards the divisions in the scale factor below.
				if (frameWidth == 0 || frameHeight == 0) {
					return null;
				}

				final Matrix matrix = new Matrix();
				final float scaleSize;
				int offsetWidth = 0;
				int offsetHeight = 0;

				// The longer side is cropped equally on both ends and the shorter side is scaled
				// to the mask: a 200x100 image with a 50x50 mask gets offsetWidth 50, a 100x100
				// crop and scale 0.5, giving 50x50.
				if (frameWidth > frameHeight) {
					offsetWidth = (int) ((frameWidth - frameHeight) / 2);
					scaleSize = (float) (maskHeight) / frameHeight;
				} else {
					offsetHeight = (int) ((frameHeight - frameWidth) / 2);
					scaleSize = (float) (maskWidth) / frameWidth;
				}

				matrix.postScale(scaleSize, scaleSize);

				final Bitmap frameBitmap = Bitmap.createBitmap(image,
						offsetWidth, offsetHeight, frameWidth - offsetWidth
								* 2, frameHeight - offsetHeight * 2, matrix,
						true);

				// The vertical offset is the whole leftover height, so a shorter frame sits at the
				// bottom, while the horizontal leftover is halved to center it.
				final int heightOffset = Math.max(0,
						maskHeight - frameBitmap.getHeight());
				final int widthOffset = Math.max(0,
						(maskWidth - frameBitmap.getWidth()) / 2);

				if (!frameBitmap.isRecycled()) {
					mCanvas.drawBitmap(frameBitmap, widthOffset, heightOffset,
							null);
				}
			}

			final Paint maskPaint = new Paint();
			// DST_IN keeps the drawn image pixels scaled by the mask's alpha; the mask's colors
			// are not used.
			maskPaint.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.DST_IN));

			if (!maskBitmap.isRecycled()) {
				mCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
			}

			return new BitmapDrawable(context.getResources(), resultBitmap);
		} catch (Exception e) {

		}
		return null;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getBaseWidth() {
		return baseWidthOverride;
	}

	/**
	 * Example: baseHeight 800 and f 0.1 give 80.
	 */
	public static int scaleByBaseHeight(float f) {
		// XXX 높이에 기준한 사이즈 만들기
		return (int) (baseHeight * f);
	}

	public static BitmapDrawable composeMaskedDrawables(Context context,
			Drawable imageDrawable, Drawable maskDrawable) {
		// Both drawables are converted the same way, then composed; an exception returns null.
		try {
			final Bitmap image;
			if (imageDrawable != null) {
				if (imageDrawable instanceof BitmapDrawable) {
					image = ((BitmapDrawable) imageDrawable).getBitmap();
				} else {
					image = drawableToBitmap(imageDrawable);
				}
			} else {
				image = null;
			}
			final Bitmap maskBitmap;
			if (maskDrawable != null) {
				if (maskDrawable instanceof BitmapDrawable) {
					maskBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
				} else {
					maskBitmap = drawableToBitmap(maskDrawable);
				}
			} else {
				maskBitmap = null;
			}

			return composeMaskedBitmap(context, image, maskBitmap);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Subtracts screenWidth and screenHeight, so initDisplayMetrics must set them before calling
	 * this.
	 */
	private static void updateDisplaySize(Context context) {
		if (context != null) {
			try {
				// The service name comes from StringDecoder and the result is cast to
				// WindowManager.
				final Display display = ((WindowManager) context
						.getSystemService(StringDecoder.decode(
								new byte[] {},
								new byte[] {}))).getDefaultDisplay();
				if (null == displayClass) {
					displayClass = Class.forName(StringDecoder.decode(
							new byte[] {},
							new byte[] {}));
				}

				final Point p = new Point();
				// Looks up, by a StringDecoder name, a display method taking a Point and invokes
				// it so it fills p with the width and height.
				displayClass.getMethod(
						StringDecoder.decode(
								new byte[] {},
								new byte[] {}),
						Point.class).invoke(display, p);

				displayWidth = p.x;
				displayHeight = p.y;

				widthDelta = displayWidth - screenWidth;
				heightDelta = displayHeight - screenHeight;

			} catch (Exception e) {
				// On failure the display size equals the metrics size and heightDelta is reset to
				// 0.
				displayWidth = screenWidth;
				displayHeight = screenHeight;
				heightDelta = 0;
			}
		}
		// Runs even with a null context, using the last stored display width.
		orientation = computeOrientation();
	}

	/**
	 * 이미지를 Base64 인코딩 데이터로 변경
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		String returnValue = null;
		ByteArrayOutputStream outputStream = null;
		if (bitmap != null) {
			try {
				outputStream = new ByteArrayOutputStream();
				// JPEG keeps no alpha channel, so transparent pixels are not preserved.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

				outputStream.flush();
				outputStream.close();

				// Flag 0 is Base64.DEFAULT; toByteArray still works after close because closing a
				// ByteArrayOutputStream has no effect.
				returnValue = Base64.encodeToString(
						outputStream.toByteArray(), 0);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (outputStream != null) {
					try {
						outputStream.flush();
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return returnValue;
	}

	public static int dpToPx(float dpValue) {
		// Adding 0.5 rounds positive values: density 2.0 and 10.3dp give 20.6 + 0.5, truncated to
		// 21.
		return (int) (dpValue * density + 0.5f);
	}

	public static int scaleByHeight(int size) {
		if ((heightScale != 0) && (heightScale != 1)) {
			return (int) (size * heightScale);
		}
		return size;
	}

	public static int getBaseHeight() {
		return baseHeight;
	}

	public static int getWidthDelta() {
		return widthDelta;
	}

	public static int computeOrientation() {
		return displayWidth > screenWidth ? 1 : 2;
	}

	public static void initDisplayMetrics(Context context) {
		// Leaves initialized false, so a later initIfNeeded call tries again.
		if (context == null || context.getResources() == null) {
			return;
		}

		initialized = true;
		final DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		density = displayMetrics.density;
		scaledDensity = displayMetrics.scaledDensity;
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		densityDpi = displayMetrics.densityDpi;

		final boolean isLandScape = (screenWidth > screenHeight);
		// The 800x480 reference is swapped to match orientation, so the longer side is always
		// compared with 800.
		final int baseHeight = isLandScape ? 480 : 800;
		final int baseWidth = isLandScape ? 800 : 480;

		// Integer division: a 1080x1920 portrait screen gives 1080 / 480 = 2 and 1920 / 800 = 2.
		widthScale = screenWidth / baseWidth;
		heightScale = screenHeight / baseHeight;
		try {
			ViewConfiguration vc = ViewConfiguration.get(context);
			if (vc != null) {
				touchSlop = vc.getScaledTouchSlop();
			}
		} catch (Error e) {
			// Ignore
		}

		// Must follow the screen size assignments because the deltas are computed against them.
		updateDisplaySize(context);
	}

	public static void setOverrideSize(int width, int height) {
		baseHeightOverride = height;
		baseWidthOverrideValue = width;
	}

	public static boolean isBaseWidthSmaller() {
		// Compares the two setBaseSize values; with both still -1 this is false.
		return baseWidthOverride < baseHeight;
	}

	public static int scaleByWidth(int size) {
		// XXX 너비에 기준한 사이즈 만들기

		final float scale = widthScale;
		if ((scale != 0) && (scale != 1)) {
			return (int) (size * scale);
		}
		return size;
	}

	public static void applyStrokeLevel2(TextView textview) {
		applyTextStroke(textview, STROKE_LEVEL_TWO);
	}

	/**
	 * Crops a square (centered for wide images, from the top for tall ones) and draws it inside a
	 * circle: 300x200 gives clip 50, source 50..250 and a 200x200 output with radius 100.
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		float roundPx;
		float left,right,top,bottom,dst_left,dst_right,dst_top,dst_bottom;

		if (width <= height) {
			roundPx = width / 2;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int)left,(int)top,(int)right,(int)bottom);
		final Rect dst = new Rect((int)dst_left,(int)dst_top,(int)dst_right,(int)dst_bottom);
		final RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawCircle(roundPx, roundPx, roundPx, paint);

		// SRC_IN draws the bitmap only where the opaque circle was painted, so everything outside
		// stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}

	public static Bitmap decodeBase64Bitmap(String value) {
		// Flag 0 is Base64.DEFAULT; invalid Base64 throws IllegalArgumentException and undecodable
		// bytes make BitmapFactory return null.
		byte[] decodedByte = Base64.decode(value, 0);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	public static int dpToPxExact(float dp) {
		// Truncates instead of rounding: density 2.0 and 10.3dp give 20.
		return (int) (density * dp);
	}

	public static void applyStrokeLevel1(TextView textview) {
		applyTextStroke(textview, 1);
	}

	public static void initIfNeeded(Context context) {
		if (initialized) {
			return;
		}
		initDisplayMetrics(context);
	}

	public static int scaleToBaseWidth(float size) {
		return (int) (baseWidthOverride * size);
	}

	public static int pxToDp(float pxValue) {
		// Rounds like dpToPx: density 3.0 and 100px give 33.33 + 0.5, truncated to 33.
		return (int) (pxValue / density + 0.5f);
	}

	public static void applyStrokeLevel3(TextView textview) {
		applyTextStroke(textview, 3);
	}

	public static int getHeightDelta() {
		return heightDelta;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		// A non-positive intrinsic size makes createBitmap throw, and that exception is not caught
		// here.
		final int width = drawable.getIntrinsicWidth();
		final int height = drawable.getIntrinsicHeight();
		Bitmap bitmap = null;
		try {
			// Opaque drawables use RGB_565, any other opacity uses ARGB_8888 to keep alpha.
			bitmap = Bitmap
					.createBitmap(
							width,
							height,
							drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
									: Bitmap.Config.RGB_565);
		} catch (OutOfMemoryError oom) {
			// Bitmap is still null here, so an out-of-memory failure returns null.
			return bitmap;
		}
		final Canvas canvas = new Canvas(bitmap);

		// Bounds must be set before drawing or the drawable does not fill the bitmap.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);

		return bitmap;

	}

	public static void applyTextStroke(TextView textView, int strokeSize) {
		// Negative sizes are clamped to 0; FILL_AND_STROKE thickens each glyph by the stroke
		// width.
		if (strokeSize < 0) {
			strokeSize = 0;
		}
		textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		textView.getPaint().setStrokeWidth(strokeSize);
	}

	public static int getDisplayHeight() {
		return displayHeight;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getDisplayWidth() {
		return displayWidth;
	}

	public static int getBaseHeightOverride() {
		return baseHeightOverride;
	}

	public static void setBaseSize(int width, int height) {
		baseWidthOverride = width;
		baseHeight = height;
	}

	public static void applyStrokeLevel4(TextView textview) {
		applyTextStroke(textview, 4);
	}

	public static float dpToPxFloat(float dpValue) {
		return (dpValue * density);
	}

	public static int pxToDpFloat(float pxValue) {
		// Truncates instead of rounding, so 3.0 density and 100px give 33.
		return (int) (pxValue / density);
	}

	public static int scaleByRatio(float original, float src, float dst) {
		// Rescales by dst/src: 100 with src 480 and dst 720 gives 150.
		return (int) (original * (dst / src));
	}

	public static float interpolate(float startValue, float endValue,
			float normalizedTime) {
		// Ease-out cubic, 1 - (1 - t)^3: t 0.5 gives 0.875, so 0 to 100 returns 87.5.
		normalizedTime = 1.0f - normalizedTime;
		normalizedTime = 1.0f - normalizedTime * normalizedTime * normalizedTime;
		return startValue + (endValue - startValue) * normalizedTime;
	}

}
