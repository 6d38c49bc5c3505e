/*
 * Classifies the running Android device and its system build by comparing Build fields (brand,
 * manufacturer, model, board) and two system properties against fixed markers. Both properties are
 * read once in the static initializer and kept lowercased in static fields, which every match and
 * version method then reads. The version checks pull a version number out of the version property
 * with a regex, split it into numeric parts and combine the result with the board/version gate.
 * Separately the class offers an app-op or application-flag check and a cached large-screen test.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class DeviceRomDetector {
   /**
    * Set after the first isLargeScreenCheck call so later calls skip the configuration lookup.
    */
   private static boolean isLargeScreenCached = false;
   private static boolean largeScreenCachedResult = false;
   /**
    * Lowercased once at class load, so every brand check below is a case-insensitive substring
    * test.
    */
   private static final String brandLower = Build.BRAND.toLowerCase();
   private static final String brandMarker =
         StringDecoder.decode(new byte[] {}, new byte[] {});
   private static final String[] knownBoards = new String[] {};
   private static final String versionMarker = StringDecoder.decode(new byte[] {}, new byte[] {});
   private static final String unusedMarker = StringDecoder.decode(new byte[] {}, new byte[] {});
   private static final String decodedKey = StringDecoder.decode(new byte[] {}, new byte[] {});
   private static final String unusedValue = StringDecoder.decode(new byte[] {}, new byte[] {});
   private static final String modelMarker = StringDecoder.decode(new byte[] {}, new byte[] {});
   private static final String secondModelMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

   /**
    * Both property fields stay null if the static initializer cannot read them, and the match
    * methods then return false.
    */
   private static String romProperty;
   private static String versionProperty;

   @TargetApi(19)
   private static boolean isOpAllowed(Context context, int op) {
      if (Build.VERSION.SDK_INT >= 19) {
         AppOpsManager manager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

         try {
            // The target method is looked up reflectively with an (int, int, String) signature: op
            // code, uid, package name.
            Method m = manager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            // Outside an incoming binder call, Binder.getCallingUid returns this process's own
            // uid, so the app checks itself; 0 is AppOpsManager's MODE_ALLOWED.
            return ((Integer)m.invoke(manager, op, Binder.getCallingUid(), context.getPackageName())).intValue() == 0;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      }

      return false;
   }

   public static boolean brandContainsMarker() {
      return brandLower.contains(brandMarker);
   }

   public static boolean brandContainsSecondMarker() {
      return brandLower.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
   }

   public static boolean isFlagSet(Context context) {
      // From API 19 the answer comes only from the app-op check; the flag test below is used on
      // older releases.
      if(Build.VERSION.SDK_INT >= 19) {
         return isOpAllowed(context, 24);
      }
      try {
         // The mask and the compared value are the same single bit (0x8000000 == 134217728), so
         // this is true exactly when that bit is set.
         return (context.getApplicationInfo().flags & 0x8000000) == 134217728;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Matching is exact and case-sensitive; a null board, or an empty list, gives false.
    */
   private static boolean boardInList(String[] boardList) {
      String board = Build.BOARD;
      if (board == null) return false;
      for (String b : boardList) {
         if (board.equals(b)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Gate shared by both version checks: each returns false unless this holds.
    */
   public static boolean isKnownBoardOrVersionMatch() {
      return boardInList(knownBoards) || hasVersionMarker();
   }

   /**
    * Screen layouts with an undefined size (0) count as not large.
    */
   private static boolean isLargeScreen(Context context) {
      // small size = 1, normal size = 2, large screen = 3, xlarge screen = 4
      return (context.getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK)
               >= 3;
   }

   /**
    * The first context's answer is kept for the life of the process, even if the configuration
    * changes later.
    */
   public static boolean isLargeScreenCheck(Context context) {
      if (isLargeScreenCached) {
         return largeScreenCachedResult;
      }
      largeScreenCachedResult = isLargeScreen(context);
      isLargeScreenCached = true;
      return largeScreenCachedResult;
   }

   public static boolean isManufacturerMatch() {
      return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
   }

   /**
    * The literal is the receiver of equals, so a null romProperty yields false instead of
    * throwing.
    */
   public static boolean isRomPropertyMatch() {
      return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
   }

   public static boolean isRomPropertyMatchAlt() {
      return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
   }

   public static boolean isRomPropertyMatchThird() {
      return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
   }

   public static boolean isRomPropertyMatchFourth() {
      return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
   }

   public static boolean isRomPropertyMatchFifth() {
      return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
   }

   /**
    * True for any non-empty value, whatever it contains.
    */
   public static boolean hasRomProperty() {
      return !TextUtils.isEmpty(romProperty);
   }

   /**
    * A null or empty property gives false before contains is reached.
    */
   public static boolean hasVersionMarker() {
      return !TextUtils.isEmpty(versionProperty)
            && versionProperty.contains(versionMarker);
   }

   public static boolean isBrandOrVendor() {
      return brandLower.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
            || brandLower.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
   }

   /**
    * Build.MODEL is null-checked and lowercased before the substring test.
    */
   public static boolean modelContainsMarker() {
      String model = Build.MODEL;
      return model != null && model.toLowerCase().contains(modelMarker);
   }

   public static boolean isBrandMatch() {
      return brandLower.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
            || brandLower.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
   }

   public static boolean modelContainsSecondMarker() {
      String model = Build.MODEL;
      return model != null && model.toLowerCase().contains(secondModelMarker);
   }

   // An unknown or unparsable version counts as recent enough
   public static boolean isVersionAtLeast524() {
      String versionString = DeviceRomDetector.versionProperty;
      boolean versionOk = true;
      // A null or empty property, no regex match or a part count other than three all leave
      // versionOk true.
      if (versionString != null && !versionString.equals("")) {
         Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {})).matcher(versionString);
         boolean found = matcher.find();
         if (found) {
            String versionStr = matcher.group();
            if (versionStr != null && !versionStr.equals("")) {
               String[] parts = versionStr.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
               if (parts.length == 3) {
                  int major = Integer.parseInt(parts[0]);
                  // Example: parts 5, 2, 3 fail because the third part 3 < 4; 5, 3, 0 and 6, 0, 0
                  // pass; 4, 9, 9 fails on the major part alone.
                  if (major >= 5) {
                     if (major == 5) {
                        int minor = Integer.parseInt(parts[1]);
                        if (minor < 2 || (minor == 2 && Integer.parseInt(parts[2]) < 4)) {
                           versionOk = false;
                        }
                     }
                  } else {
                     versionOk = false;
                  }
               }
            }
         }
      }
      boolean v = true;

      // Even a version that passes needs the board/version gate; either check failing returns
      // false.
      if (!isKnownBoardOrVersionMatch()) {
         return false;
      } else if (!versionOk) {
         return false;
      }

      return v;
   }

   public static boolean isMajorVersionBelow8() {
      String versionString = DeviceRomDetector.versionProperty;
      boolean isBelow8 = false;
      // Unlike the check above, any part count of one or more is enough, because only the first
      // part is read.
      if (versionString != null && !versionString.equals("")) {
         Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {})).matcher(versionString);
         boolean found = matcher.find();
         if (found) {
            String majorStr = matcher.group();
            if (majorStr != null && !majorStr.equals("")) {
               String[] parts = majorStr.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
               if (parts.length >= 1) {
                  int major = Integer.parseInt(parts[0]);
                  // Example: a first part of 7 sets the flag; 8 or higher leaves it false, and so
                  // does a missing or unmatched version.
                  if (major < 8) {
                     isBelow8 = true;
                  }
               }
            }
         }
      }
      boolean v = true;
      if (!isKnownBoardOrVersionMatch() || !isBelow8) {
         return false;
      }

      return v;
   }

   @Nullable
   private static String readProperty(Properties props, Method getProperty,
         String propertyName) {
      // The property file loaded for older releases takes precedence; the reflective getter is
      // tried only when the key is absent there.
      String value = props.getProperty(propertyName);
      if (value == null) {
         try {
            // Invoked with a null receiver, so the getter is called as a static method; any
            // failure leaves the value null.
            value = (String)getProperty.invoke(null, propertyName);
         } catch (Exception e) {
            // ignore
         }
      }

      // Lowercasing here is why the match methods can compare without ignoring case.
      return value == null ? null : value.toLowerCase();
   }

   static {
      try {
         Properties props = new Properties();
         FileInputStream is = null;

         // On API 26 and above nothing is loaded, so every lookup goes through the reflective
         // getter.
         if (Build.VERSION.SDK_INT < 26) {
            // Below API 26 the properties are also read from a file under the system directory.
            try {
               is = new FileInputStream(
                     new File(Environment.getRootDirectory(),
                           StringDecoder.decode(new byte[] {}, new byte[] {})));
               props.load(is);
            } catch (Exception ex) {
               // A missing or unreadable file is only logged; props stays empty and the getter
               // fallback still runs.
               LogHelper.logDebugWithThrowable(StringDecoder.decode(new byte[] {}, new byte[] {}),
                     StringDecoder.decode(new byte[] {}, new byte[] {}), ex);
            } finally {
               // Runs whether loading succeeded or not, and also when the stream is still null.
               CommonUtils.closeQuietly(is);
            }
         }

         try {
            // The getter is looked up once here and shared by both property reads below.
            Class<?> propertyClass = Class.forName(
                  StringDecoder.decode(new byte[] {88, 93, 83, 65, 95, 91, 87, 24, 91, 74, 29, 100, 74, 67,
                        70, 86, 91, 100, 75, 92, 71, 86, 66, 70, 90, 83, 71},
                        new byte[] {}));
            Method getter = propertyClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}),
                  String.class);
            // romProperty is read first, then versionProperty; if one read throws, the catch below
            // leaves the remaining field null.
            romProperty = readProperty(props, getter,
                  StringDecoder.decode(new byte[] {75, 92, 25, 94, 89, 71, 90, 24, 65, 80, 29, 65, 86, 66,
                        65, 90, 89, 90, 23, 93, 86, 94, 85}, new byte[] {}));
            versionProperty = readProperty(props, getter,
                  StringDecoder.decode(new byte[] {75, 92, 25, 81, 69, 91, 95, 82, 26, 93, 90, 68, 67, 92,
                        83, 74, 24, 93, 93}, new byte[] {}));
         } catch (Exception ex) {
            // Reflection failures are logged and not rethrown, so class initialization still
            // succeeds with null properties.
            LogHelper.logDebugWithThrowable(StringDecoder.decode(new byte[] {}, new byte[] {}),
                  StringDecoder.decode(new byte[] {}, new byte[] {}), ex);
         }
      } catch (Throwable t) {
         // Any throwable escaping the outer block propagates unchanged out of class
         // initialization.
         throw rethrow(t);
      }
   }

   /**
    * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
    * RuntimeException return type only allows callers to write "throw rethrow(t)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }
}
