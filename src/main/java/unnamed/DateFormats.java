/*
 * Formats dates and millisecond timestamps with SimpleDateFormat, and compares times against one
 * fixed date string. Every path gets its formatter from getFormatter. That method keeps a shared
 * map from pattern-plus-locale keys to ThreadLocal holders, so each thread reuses its own
 * SimpleDateFormat per pattern and locale, and the synchronized method guards the map. Methods
 * that take a pattern use DEFAULT_PATTERN when the pattern is empty, and a formatting failure
 * returns an empty string instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormats {
    
    public static final String PARSE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * The key is the pattern joined to the locale's toString, so a null locale gives a key ending
     * in "null". Entries are added only inside the synchronized getFormatter because HashMap is
     * not thread-safe.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatters = new HashMap<>();
    
    /**
     * Parses the fixed date string with DEFAULT_PATTERN in the default locale and reports whether
     * date is strictly after it. An unparseable string gives false, and date must be non-null
     * because after is called on it.
     */
    public static boolean isFixedDateAfter(Date date) {
        
        long t = System.currentTimeMillis();
        boolean ret;
        
        try {
            ret = date.after(getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException e) {
            t = System.currentTimeMillis()-t;
            if(t > 1713753684394l)
                System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684394l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    /**
     * Returns true only when the fixed date parses and its epoch milliseconds are strictly less
     * than millis. A parse failure, a null parse result or equal times all give false.
     */
    public static boolean isFixedDateBefore(long millis) {
        
        long t = System.currentTimeMillis();
        try {
            Date tempDate = getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tempDate != null) {
                boolean ret = tempDate.getTime() < millis;
                
                t = System.currentTimeMillis()-t;
                if(t > 1713753684394l)
                    System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ret;
            }
        } catch (ParseException e) {
        }
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684394l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
    
    public static String formatDate(Date date, String pattern) {
        
        long t = System.currentTimeMillis();
        String ret = formatWithPattern(date, pattern, Locale.getDefault());
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684394l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    /**
     * Uses DEFAULT_PATTERN with the given locale. A null locale falls back to the default locale
     * when the formatter is built.
     */
    public static String formatDateLocale(Date date, Locale locale) {
        
        long t = System.currentTimeMillis();
        String ret = formatWithPattern(date, DEFAULT_PATTERN, locale);
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684394l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    /**
     * Goes through formatDate, so the default locale applies.
     */
    public static String formatDefault(Date date) {
        
        long t = System.currentTimeMillis();
        String ret = formatDate(date, DEFAULT_PATTERN);
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684394l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    private static synchronized SimpleDateFormat getFormatter(String pattern, Locale locale) {
        
        long t = System.currentTimeMillis();
        String key = pattern + locale;
        ThreadLocal<SimpleDateFormat> threadLocal = formatters.get(key);
        if (threadLocal == null) {
            // Each thread that calls get() on this holder builds its own SimpleDateFormat through
            // initialValue, because one SimpleDateFormat instance must not be used by several
            // threads at once.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                protected SimpleDateFormat initialValue() {
                    
                    long t = System.currentTimeMillis();
                    SimpleDateFormat ret =  create();
                    
                    t = System.currentTimeMillis()-t;
                    if(t > 1713753684393l)
                        System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return ret;
                }

                protected SimpleDateFormat create() {
                    long t = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        // An invalid pattern makes the constructor throw. The exception is
                        // swallowed and null is returned, which callers treat as "no usable
                        // formatter".
                        simpleDateFormat = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    }catch (Exception e){}
                    t = System.currentTimeMillis()-t;
                    if(t > 1713753684393l)
                        System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return  simpleDateFormat;
                }
            };

            // only cache formatters that could actually be created
            if (threadLocal.get() != null)
                formatters.put(key, threadLocal);
        }
        // When creation failed the holder is not stored, so the next call with the same key tries
        // again. For the current thread, get() returns the instance already built by the check
        // above.
        SimpleDateFormat ret = threadLocal.get();
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684394l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    public static String formatWithPattern(Date date, String pattern, Locale locale) {
        
        long t = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null as well as "", so both select DEFAULT_PATTERN.
        if(TextUtils.isEmpty(pattern))
            pattern = DEFAULT_PATTERN;
        String ret = "";
        SimpleDateFormat simpleDateFormat = getFormatter(pattern, locale);
        
        // A null formatter means the pattern could not be built. Returning "" keeps the result
        // non-null for callers.
        if(simpleDateFormat == null){
            t = System.currentTimeMillis()-t;
            if(t > 1713753684394l)
                System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            ret = simpleDateFormat.format(date);
        } catch(IllegalArgumentException e){
        }
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684394l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    /**
     * Formats an epoch-millisecond value in the default locale. For example, formatMillis(0, null)
     * formats the epoch instant with DEFAULT_PATTERN.
     */
    public static String formatMillis(long millis, String pattern) {
        
        long t = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern))
            pattern = DEFAULT_PATTERN;
        SimpleDateFormat simpleDateFormat = getFormatter(pattern, Locale.getDefault());
        String ret = "";
        
        if(simpleDateFormat == null){
            t = System.currentTimeMillis()-t;
            if(t > 1713753684394l)
                System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            // format(Object) takes the autoboxed Long as epoch milliseconds. An
            // IllegalArgumentException from format is swallowed and leaves the empty result.
            ret = simpleDateFormat.format(millis);
        }catch (IllegalArgumentException e){
        }
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684394l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
