package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期工具类
 * <p>
 * 提供各种日期的转换、操作、比较、提取等功能。
 *
 */
public class DateFormatter {

    private final static String DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    //每个线程共享的日期转换格式变量
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    private static final Object lock = new Object();

    /**
     * 将指定的日期转换成指定的格式的新日期
     *
     * @param date   日期
     * @param format 新日期格式
     * @return String 新日期字符，日期为空或转换失败时为null
     */
    public static String formatDate(Date date, String format) {
        String strDate = null;
        try {
            if (date != null)
                strDate = getFormat(format).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * 将日期字符根据指定格式转换成日期
     *
     * @param strDate 日期字符
     * @param format  日期格式
     * @return Date 日期，字符为空或解析失败时为null
     */
    public static Date parseDate(String strDate, String format) {
        Date date = null;
        try {
            if (strDate != null)
                date = getFormat(format).parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将旧格式的日期字符串转成指定格式的新日期字符串
     *
     * @param oldDate   旧日期字符
     * @param oldFormat 旧日期格式
     * @param newFormat 新日期格式
     * @return String 新的日期字符
     */
    public static String convertFormat(String oldDate, String oldFormat, String newFormat) {
        return formatDate(parseDate(oldDate, oldFormat), newFormat);
    }

    /**
     * 将旧格式日期字符串转成指定格式的新日期字符串
     *
     * @param oldDate   旧日期字符
     * @param oldFormat 旧日期格式
     * @param newFormat 新日期格式枚举，为空时返回null
     * @return String 新的日期字符
     */
    public static String convertFormatWithStyle(String oldDate, String oldFormat, DateStyle newFormat) {
        return newFormat == null ? null : convertFormat(oldDate, oldFormat, newFormat.getValue());
    }

    /**
     * 将旧格式的日期字符转换成新格式的字符串
     *
     * @param oldDate    旧日期字符，任何格式的
     * @param newPattern 新日期字符模式
     * @return String 新的日期字符
     */
    public static String convertWithDetected(String oldDate, String newPattern) {
        DateStyle oldStyle = detectStyle(oldDate);
        return reformatWithPattern(oldDate, oldStyle, newPattern);
    }

    /**
     * 将旧格式的日期字符转换成新格式的字符串
     *
     * @param oldDate  旧日期字符，任何格式的
     * @param newStyle 新日期字符模式枚举
     * @return String 新的日期字符
     */
    public static String reformatWithStyle(String oldDate, DateStyle newStyle) {
        return reformat(oldDate, newStyle);
    }

    /**
     * 将旧格式的日期字符转换成新格式的字符串
     *
     * @param oldDate  旧日期字符，任何格式的
     * @param newStyle 新日期字符模式枚举，为空时返回null
     * @return String 新的日期字符
     */
    public static String reformat(String oldDate, DateStyle newStyle) {
        DateStyle oldStyle = detectStyle(oldDate);
        return reformatStyle(oldDate, oldStyle, newStyle);
    }

    /**
     * 将旧格式的日期字符转换成新格式的字符串
     *
     * @param oldDate  旧日期字符
     * @param oldStyle 旧日期字符模式枚举，为空时返回null
     * @param newStyle 新日期字符模式枚举，为空时返回null
     * @return String 新的日期字符
     */
    public static String reformatStyle(String oldDate, DateStyle oldStyle, DateStyle newStyle) {
        if (oldStyle == null || newStyle == null)
            return null;
        return convertFormat(oldDate, oldStyle.getValue(), newStyle.getValue());
    }

    /**
     * 将旧格式的日期字符转换成yyyy-MM-dd格式的日期字符
     *
     * @param oldDate 旧日期字符，任何格式的
     * @return String 新的日期字符
     */
    public static String reformatToDate(String oldDate) {
        return reformat(oldDate, DateStyle.YYYY_MM_DD);
    }

    /**
     * 将旧格式的日期字符转换成HH:mm:ss格式的字符
     *
     * @param oldDate 旧日期字符，任何格式的
     * @return String 新的日期字符
     */
    public static String reformatToTime(String oldDate) {
        return reformat(oldDate, DateStyle.HH_MM_SS);
    }

    /**
     * 将旧格式的日期字符转换成新格式的字符串
     *
     * @param oldDate    旧日期字符
     * @param oldStyle   旧日期字符模式枚举，为空时返回null
     * @param newPattern 新日期字符模式
     * @return String 新的日期字符
     */
    public static String reformatWithPattern(String oldDate, DateStyle oldStyle, String newPattern) {
        if (oldStyle == null)
            return null;
        return convertFormat(oldDate, oldStyle.getValue(), newPattern);
    }

    /**
     * 将日期转换成日的数字格式<br>
     * 格式2001-1-21  就会返回  21
     *
     * @param date 日期
     * @return int 天数
     */
    public static int getDay(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 将表示日期的字符串转换成日的数字格式<br>
     * 格式2001-01-21  就会返回  21
     *
     * @param date 日期
     * @return int 天数
     */
    public static int getDayFromString(String date) {
        return getDay(parseAuto(date));
    }

    /**
     * 将日期转换成年的数字格式<br>
     * 格式2001-01-21  就会返回2001
     *
     * @param date 日期
     * @return int 年份
     */
    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * 将表示日期的字符串转换成年的数字格式<br>
     * 格式2001-01-21  就会返回2001
     *
     * @param date 日期
     * @return int 年份
     */
    public static int getYearFromString(String date) {
        return getYear(parseAuto(date));
    }

    /**
     * 将日期转换成小时的数字格式<br>
     * 格式2001-01-21 12:12:21  就会返回  12
     *
     * @param date 日期
     * @return int 小时
     */
    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * 将表示日期的字符串转换成小时的数字格式<br>
     * 格式2001-01-21 12:12:21  就会返回  12
     *
     * @param date 日期
     * @return int 小时
     */
    public static int getHourFromString(String date) {
        return getHour(parseAuto(date));
    }

    /**
     * 将日期转换成分钟的数字格式<br>
     * 格式2001-01-21 12:12:21  就会返回  12
     *
     * @param date 日期
     * @return int 分钟数
     */
    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    /**
     * 将表示日期的字符串转换成分钟的数字格式<br>
     * 格式2001-01-21 12:12:21  就会返回  12
     *
     * @param date 日期
     * @return int 分钟数
     */
    public static int getMinuteFromString(String date) {
        return getMinute(parseAuto(date));
    }

    /**
     * 将日期转换成秒的数字格式<br>
     * 格式为2001-01-21 12:12:21  就会返回  21
     *
     * @param date 日期
     * @return int 秒数
     */
    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    /**
     * 将表示日期的字符串转换成秒的数字格式<br>
     * 格式2001-01-21 12:12:21  就会返回  21
     *
     * @param date 日期
     * @return int 秒
     */
    public static int getSecondFromString(String date) {
        return getSecond(parseAuto(date));
    }

    /**
     * 将日期转换成月的数字模式<br>
     * 格式为2001-01-21  就会返回  1
     *
     * @param date 日期
     * @return int 月数
     */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    /**
     * 将表示日期的字符串转换成月的数字模式<br>
     * 格式2001-01-21 12:12:21  就会返回  1
     *
     * @param date 日期
     * @return int 月
     */
    public static int getMonthFromString(String date) {
        return getMonth(parseAuto(date));
    }

    /**
     * 按给定模式将毫秒时间先格式化再解析，舍去模式以外的精度
     *
     * @param millis 毫秒
     * @return long 处理后的毫秒，失败时返回原值
     */
    public static long normalizeMillis(long millis) {
        long result = millis;
        try {
            SimpleDateFormat format = getFormat(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Date normalize = new Date(millis);
            normalize = format.parse(format.format(normalize));
            result = normalize.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 计算两个表示日期的字符串相隔的天数
     *
     * @param date1 第一个日期
     * @param date2 第二个日期
     * @return int 天数，无法解析时为-1
     */
    public static int daysBetweenStrings(String date1, String date2) {
        return daysBetweenDates(parseAuto(date1), parseAuto(date2));
    }

    /**
     * 按日期模式枚举解析日期字符
     *
     * @param str   日期字符
     * @param style 日期模式枚举，为空时返回null
     * @return date 日期
     */
    public static Date parseWithStyle(String str, DateStyle style) {
        if (style == null)
            return null;
        return parseDate(str, style.getValue());
    }

    /**
     * 按日期模式枚举格式化日期
     *
     * @param date  日期
     * @param style 日期模式枚举，为空时返回null
     * @return String 日期字符
     */
    public static String formatWithStyle(Date date, DateStyle style) {
        if (style == null)
            return null;
        return formatDate(date, style.getValue());
    }

    /**
     * 将日期向后推或向前移几天
     *
     * @param date   开始日期
     * @param amount 相隔的天数，正数表示向后推；负数表示向前推
     * @return Date 新的日期
     */
    public static Date addDays(Date date, int amount) {
        return addField(date, Calendar.DATE, amount);
    }

    /**
     * 日期加减的底层实现
     *
     * @param date   开始日期
     * @param field  Calendar字段
     * @param amount 需要添加的数值
     * @return Date 新日期，开始日期为空时为null
     */
    private static Date addField(Date date, int field, int amount) {
        Date myDate = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, amount);
            myDate = calendar.getTime();
        }
        return myDate;
    }

    /**
     * 将日期向后推或向前移几月
     *
     * @param date   开始日期
     * @param amount 相隔的月数，正数表示向后推；负数表示向前推
     * @return Date 新的日期
     */
    public static Date addMonths(Date date, int amount) {
        return addField(date, Calendar.MONTH, amount);
    }

    /**
     * 将日期向后推或向前移几年
     *
     * @param date   开始日期
     * @param amount 相隔的年数，正数表示向后推；负数表示向前推
     * @return Date 新的日期
     */
    public static Date addYears(Date date, int amount) {
        return addField(date, Calendar.YEAR, amount);
    }

    /**
     * 将日期向后推或向前移几小时
     *
     * @param date   开始日期
     * @param amount 相隔的小时数，正数表示向后推；负数表示向前推
     * @return Date 新的日期
     */
    public static Date addHours(Date date, int amount) {
        return addField(date, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * 将日期向后推或向前移几分钟
     *
     * @param date   开始日期
     * @param amount 相隔的分钟数，正数表示向后推；负数表示向前推
     * @return Date 新的日期
     */
    public static Date addMinutes(Date date, int amount) {
        return addField(date, Calendar.MINUTE, amount);
    }

    /**
     * 将日期向后推或向前移几秒钟
     *
     * @param date   开始日期
     * @param amount 相隔的秒钟数，正数表示向后推；负数表示向前推
     * @return Date 新的日期
     */
    public static Date addSeconds(Date date, int amount) {
        return addField(date, Calendar.SECOND, amount);
    }

    /**
     * 将日期转换成HH:mm:ss格式的字符
     *
     * @param date 日期
     * @return String 新的日期字符
     */
    public static String formatTime(Date date) {
        return formatWithStyle(date, DateStyle.HH_MM_SS);
    }

    /**
     * 将日期转换成yyyy-MM-dd格式的字符
     *
     * @param date 日期
     * @return String 新的日期字符
     */
    public static String formatDay(Date date) {
        return formatWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 计算两个日期相隔的天数（只比较年月日）
     *
     * @param date1 第一个日期
     * @param date2 第二个日期
     * @return int 相隔的天数，任一日期无法处理时为-1
     */
    public static int daysBetweenDates(Date date1, Date date2) {
        //获取时间1的年月日
        String date1Str = formatDay(date1);
        Date date3 = parseWithStyle(date1Str, DateStyle.YYYY_MM_DD);
        //获取时间2的年月日
        String date2Str = formatDay(date2);
        Date date4 = parseWithStyle(date2Str, DateStyle.YYYY_MM_DD);
        if (date3 != null && date4 != null) {
            long diff = date3.getTime() - date4.getTime();
            //将相隔的毫秒数除以一天的毫秒数转成天
            return (int) Math.abs(Math.round(diff / 86400000d));
        } else {
            //不符合要求的返回-1
            return -1;
        }
    }

    /**
     * 计算两个毫秒时间相差的天数
     *
     * @param time1 第一个时间
     * @param time2 第二个时间
     * @return int (time1 - time2) 的天数
     */
    public static int daysBetweenMillis(long time1, long time2) {
        return (int) ((time1 - time2) / 86400000L);
    }

    /**
     * 获取一个Calendar字段值
     *
     * @param date  日期
     * @param field Calendar字段
     * @return int 字段值，日期为空时为0
     */
    private static int getCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        int value = 0;
        if (date != null) {
            calendar.setTime(date);
            value = calendar.get(field);
        }
        return value;
    }

    /**
     * 将指定日期按识别出的格式进行偏移计算
     * @param str      指定格式日期字符串
     * @param dateType 以天/月/年等为单位
     * @param amount   添加或减少的数值
     * @return 返回偏移后的日期
     */
    private static String shiftString(String str, int dateType, int amount) {
        String date;
        DateStyle style = detectStyle(str);
        Date myDate = parseWithStyle(str, style);
        myDate = addField(myDate, dateType, amount);
        date = formatWithStyle(myDate, style);
        return date;
    }

    /**
     * 返回给定日期的前/后几小时
     *
     * @param str  给定的日期
     * @param hour 增加或减少的小时数
     * @return 返回修改后的日期
     */
    public static String shiftHours(String str, int hour) {
        return shiftString(str, Calendar.HOUR_OF_DAY, hour);
    }

    /**
     * 返回给定日期的前/后几分钟
     *
     * @param str    给定的日期
     * @param minute 增加或减少的分钟
     * @return 返回修改后的日期
     */
    public static String shiftMinutes(String str, int minute) {
        return shiftString(str, Calendar.MINUTE, minute);
    }

    /**
     * 返回给定日期的前/后几秒
     *
     * @param str    给定的日期
     * @param second 增加或减少的秒数
     * @return 返回修改后的日期
     */
    public static String shiftSeconds(String str, int second) {
        return shiftString(str, Calendar.SECOND, second);
    }

    /**
     * 返回给定日期的前/后几天
     *
     * @param str 给定的日期
     * @param day 增加或减少的天数
     * @return 返回修改后的日期
     */
    public static String shiftDays(String str, int day) {
        return shiftString(str, Calendar.DATE, day);
    }

    /**
     * 返回给定日期的前/后几月
     *
     * @param str   给定的日期
     * @param month 增加或减少的月数
     * @return 返回修改后的日期
     */
    public static String shiftMonths(String str, int month) {
        return shiftString(str, Calendar.MONTH, month);
    }

    /**
     * 返回给定日期的前/后几年
     *
     * @param str  给定的日期
     * @param year 增加或减少的年数
     * @return 返回修改后的日期
     */
    public static String shiftYears(String str, int year) {
        return shiftString(str, Calendar.YEAR, year);
    }

    /**
     * 根据格式获取SimpleDateFormat
     *
     * @param format 日期格式
     * @return SimpleDateFormat 格式化对象
     * @throws RuntimeException 异常：非法日期格式
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String format)
            throws RuntimeException {
        //每个线程复用同一个SimpleDateFormat，只替换模式
        SimpleDateFormat dateFormat = formatCache.get();
        if (dateFormat == null) {
            synchronized (lock) {
                dateFormat = new SimpleDateFormat(format);
                dateFormat.setLenient(false);
                formatCache.set(dateFormat);
            }
        }
        dateFormat.applyPattern(format);
        return dateFormat;
    }

    /**
     * 日期自动解析
     *
     * @param strDate 日期字符
     * @return date 日期
     */
    public static Date parseAuto(String strDate) {
        return parseWithStyle(strDate, detectStyle(strDate));
    }

    /**
     * 检查日期的格式
     *
     * @param strDate 日期字符
     * @return boolean 日期是否具有有效格式
     */
    public static boolean isValidDate(String strDate) {
        if (strDate == null) {
            return false;
        } else {
            return detectStyle(strDate) != null;
        }
    }

    /**
     * 从多个解析结果中找出差值最小的一对时间，取其中绝对值较大的一个。
     * 只有一个结果时直接返回它；只有一对结果时返回null。
     *
     * @param timeList 时间集合
     * @return 选出的日期
     */
    private static Date closestDate(List<Long> timeList) {
        Map<Long, long[]> distanceMap = new HashMap<>();
        List<Long> distanceList = new ArrayList<>();
        long min = 0;
        if (timeList != null && timeList.size() > 0) {
            if (timeList.size() <= 1) {
                min = timeList.get(0);
            } else {
                //计算所有时间两两之间的差值
                for (int i = 0; i < timeList.size(); i++) {
                    for (int j = i + 1; j < timeList.size(); j++) {
                        //key 差值 value 对应差值的时间对
                        long distance = Math.abs(timeList.get(i) - timeList.get(j));
                        distanceList.add(distance);
                        long[] times = new long[]{timeList.get(i), timeList.get(j)};
                        distanceMap.put(distance, times);
                    }
                }
                //获取差值集合中的最小差值
                if (!distanceList.isEmpty()) {
                    min = distanceList.get(0);
                    for (int i = 1; i < distanceList.size(); i++) {
                        if (min > distanceList.get(i)) {
                            min = distanceList.get(i);
                        }
                    }
                } else {
                    min = -1;
                }
                if (min != -1) {
                    //获取最小差值的时间对
                    long[] minDateArray = distanceMap.get(min);
                    if (distanceList.size() > 1) {
                        if (Math.abs(minDateArray[0]) <= Math.abs(minDateArray[1])) {
                            min = minDateArray[1];
                        } else {
                            min = minDateArray[0];
                        }
                    } else {
                        min = 0;
                    }
                } else {
                    min = 0;
                }
            }
        }
        return min != 0 ? new Date(min) : null;
    }

    /**
     * 自动识别日期字符的格式, 支持的格式在{@link DateStyle}定义
     *
     * @param str 需要识别的日期字符
     * @return 识别出的日期格式，无法识别时为null
     */
    public static DateStyle detectStyle(String str) {
        Map<Long, DateStyle> styleMap = new HashMap<>();
        List<Long> timeList = new ArrayList<>();
        for (DateStyle style : DateStyle.values()) {
            //仅用于显示的格式不参与解析
            if (style.isShowOnly()) {
                continue;
            }
            Date date = null;
            if (str != null) {
                Date parsed = null;
                try {
                    ParsePosition position = new ParsePosition(0);
                    parsed = getFormat(style.getValue()).parse(str, position);
                    //只接受整个字符串都被解析的结果
                    if (position.getIndex() == str.length()) {
                        date = parsed;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    date = parsed;
                }
            }
            if (date != null) {
                timeList.add(date.getTime());
                styleMap.put(date.getTime(), style);
            }
        }
        Date date = closestDate(timeList);
        return date != null ? styleMap.get(date.getTime()) : null;
    }

    /**
     * 获取表示日期的字符串对应的星期
     *
     * @param date 日期字符
     * @return 星期，无法识别格式时为null
     */
    public static Week toWeekFromString(String date) {
        DateStyle style = detectStyle(date);
        return style != null ? toWeek(parseWithStyle(date, style)) : null;
    }

    /**
     * 获取星期
     *
     * @param date 指定日期
     * @return 星期
     */
    public static Week toWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        Week week_name = null;
        switch (week) {
            case 1:
                week_name = Week.MONDAY;
                break;
            case 2:
                week_name = Week.TUESDAY;
                break;
            case 3:
                week_name = Week.WEDNESDAY;
                break;
            case 4:
                week_name = Week.THURSDAY;
                break;
            case 5:
                week_name = Week.FRIDAY;
                break;
            case 6:
                week_name = Week.SATURDAY;
                break;
            case 0:
                week_name = Week.SUNDAY;
                break;
        }
        return week_name;
    }

    /**
     * 将毫秒时长拆分成多少天多少小时多少分多少秒
     *
     * @param millis 毫秒时长
     * @return long[] 返回值为：{天, 时, 分, 秒}
     */
    public static long[] splitDuration(long millis) {
        long day = millis / 86400000;//一天有的毫秒数
        long hour = millis % 86400000 / 3600000;//一小时有的毫秒数
        long minute = millis % 3600000 / 60000;//一分钟有的毫秒数
        long second = millis % 60000 / 1000;
        return new long[]{day, hour, minute, second};
    }

    /**
     * 将毫秒时长转为天数
     *
     * @param millis 时间毫秒
     * @return long 天数
     */
    public static long daysFromMillis(long millis) {
        long days = millis / 86400000;//一天有的毫秒数
        return days;
    }

}
