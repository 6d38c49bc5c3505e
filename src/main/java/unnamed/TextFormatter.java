/*
 * Static text helpers for TextViews that build styled spans, format prices and counts, and
 * hard-wrap text to a view's width. The span builders apply styles only when the combined text is
 * longer than one character, and otherwise return the text unstyled. formatPrice and formatDecimal
 * round half-up to two places and then render through toTrimmedString. setWrappedText cleans text
 * with normalizeText and inserts line breaks by measuring each character with the view's Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatter {

    /**
     * The strike covers only strikethroughText, starting at prefix.length(). Example: prefix "¥"
     * and "99" give "¥99" with the strike on 1..3. A combined length of 0 or 1 returns a plain
     * String.
     */
    public static CharSequence appendStrikethrough(CharSequence prefix, CharSequence strikethroughText) {
        String combined = "" + prefix + strikethroughText;

        if (combined.length() > 1) {
            SpannableString spannable = new SpannableString(combined);
            StrikethroughSpan span = new StrikethroughSpan();
            spannable.setSpan(span, prefix.length(), combined.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        return combined;
    }

    /**
     * Changes the text sizes for two segments.
     *
     * @param preText  First text segment.
     * @param sizeA    First text segment's text size.
     * @param postText Second text segment.
     * @param sizeB    Second text segment's text size.
     */
    public static SpannableStringBuilder buildDualSizeText(CharSequence preText, int sizeA, CharSequence postText,
                                                           int sizeB) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(preText));
        builder.append(SpannableString.valueOf(postText));
        if (builder.length() > 1) {
            AbsoluteSizeSpan spanA = new AbsoluteSizeSpan(sizeA);
            AbsoluteSizeSpan spanB = new AbsoluteSizeSpan(sizeB);
            // Example: "12" at 20 and "元" at 12 puts size 20 on 0..2 and size 12 on 2..3.
            builder.setSpan(spanA, 0, preText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(spanB, preText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder buildSizedText(CharSequence text, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
            builder.setSpan(sizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * offset splits the two colours and must lie within 0..primary.length(). Example: "原价99" with
     * offset 2 colours "原价" first and "99" second.
     */
    public static SpannableStringBuilder buildDualColorText(CharSequence primary, int offset, int firstColor,
                                                            int secondColor) {
        SpannableStringBuilder builder;
        builder = SpannableStringBuilder.valueOf(primary);
        if (primary.length() > 1) {
            ForegroundColorSpan colorSpanA = new ForegroundColorSpan(firstColor);
            ForegroundColorSpan colorSpanB = new ForegroundColorSpan(secondColor);
            builder.setSpan(colorSpanA, 0, offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpanB, offset, primary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Rounds the price to two decimals, treating values that are not positive as zero.
     *
     * @return The price text.
     */
    public static CharSequence formatPrice(double price) {
        double validPrice = price;
        // Written as !(price > 0) so that zero, negatives and NaN all become 0.
        if (!(price > 0)) {
            validPrice = 0;
        }
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored as 2.67499…,
        // rounds to 2.67 and not 2.68.
        BigDecimal bigPrice = new BigDecimal(validPrice);
        bigPrice = bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        validPrice = bigPrice.doubleValue();

        double roundedValue = validPrice;
        return toTrimmedString(roundedValue);
    }

    /**
     * Formats the decimal string. Such as 12.34.
     */
    public static CharSequence formatDecimal(double value) {
        // Unlike formatPrice there is no clamp: negatives keep their sign, and NaN or infinity
        // make the BigDecimal constructor throw NumberFormatException.
        BigDecimal bigVal = new BigDecimal(value);
        bigVal = bigVal.setScale(2, BigDecimal.ROUND_HALF_UP);
        value = bigVal.doubleValue();
        double roundedValue = value;
        return toTrimmedString(roundedValue);
    }

    /**
     * Values below 10,000 return the input text unchanged; larger ones are divided, for example
     * 25000 becomes 2.5 before formatting. Text that is not an int, including overflowing input,
     * returns "".
     */
    public static String formatTenThousands(String numberText) {
        try {
            int numericValue = Integer.parseInt(numberText);
            int mediumThreshold = 10_000;
            if (numericValue >= mediumThreshold) {
                double convertedValue = numericValue / 10_000.0d;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedValue);
            } else {
                return numberText;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The million test comes first: 2500000 becomes 2.5 with the first pattern, 25000 becomes 2.5
     * with the second, and negatives fall through unchanged.
     */
    public static String formatMillionsOrWan(String numberText) {
        try {
            int numericValue = Integer.parseInt(numberText);
            int wanThreshold = 10_000;
            int millionThreshold = 1_000_000;
            if (numericValue >= millionThreshold) {
                double convertedValue = numericValue / 1e6;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedValue);
            } else if (numericValue >= wanThreshold) {
                double convertedValue = numericValue / 10_000.0d;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedValue);
            } else {
                return numberText;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Applies four regex replacements in order, then deletes every match of a fifth pattern;
     * trim() removes any leading and trailing whitespace, newlines included.
     */
    public static String normalizeText(String rawText) {
        String clean = rawText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clean = pattern.matcher(clean).replaceAll("");

        return clean.trim();
    }

    public static void setWrappedText(TextView textView, String text) {
        setWrappedText(textView, text, 0);
    }

    /**
     * With availableWidth 0, the limit becomes the measured single-line width of rawText minus
     * horizontal padding. A limit of 0 or less sets rawText unwrapped.
     */
    public static void setWrappedText(TextView textView, String rawText, int availableWidth) {
        String cleanText = normalizeText(rawText);
        Paint paint = textView.getPaint();

        int maxWidth = availableWidth;
        if (maxWidth == 0) {
            textView.setText(rawText);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(spec, spec);

            maxWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        if ((int) maxWidth <= 0) {
            textView.setText(rawText);
            return;
        }

        float widthLimit = maxWidth;
        // Removing carriage returns first lets CRLF text split cleanly on "\n".
        String normalized = cleanText.replaceAll("\r", "");
        String[] lines = normalized.split("\n");

        StringBuilder resul = new StringBuilder();
        for (String line : lines) {
            float lineWidth = paint.measureText(line);
            if (lineWidth <= widthLimit) {
                resul.append(line);
            } else {
                // Character widths are summed one by one. Example: with a limit of 30 and width 10
                // each, "abcd" becomes "abc\nd".
                float sub = 0;
                for (int i = 0; i != line.length(); i++) {
                    char c = line.charAt(i);
                    float cw = paint.measureText(String.valueOf(c));
                    sub += cw;

                    if (sub <= widthLimit) {
                        resul.append(c);
                    } else {
                        // Break the line and measure this character again on the next line.
                        resul.append("\n");
                        sub = 0;
                        i--;
                    }

                }
            }

            // A newline follows every line. The check below removes the final one unless cleanText
            // itself ended with a newline.
            resul.append("\n");
        }

        if (!cleanText.endsWith("\n")) {
            resul.deleteCharAt(resul.length() - 1);
        }

        textView.setText(resul.toString());
    }

    /**
     * When the text ends with the decoded suffix, the value is rendered again through an int cast,
     * which truncates toward zero.
     */
    public static String toTrimmedString(double value) {
        String text = String.valueOf(value);
        if (text.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            text = String.valueOf((int) value);
        }
        return text;
    }

    /**
     * matches() requires the whole candidate to fit the pattern, and the pattern is compiled again
     * on every call.
     */
    public static boolean matchesPattern(String candidate) {
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(candidate).matches();
    }

}
