/*
 * Pretty-prints a JSON string and reads optional string fields from a JSONObject. formatJson scans
 * the text one character at a time and tracks whether it is inside a quoted string. Outside quotes
 * it breaks lines after opening brackets and commas and before closing brackets, and calls
 * addIndentBlank to write one tab per nesting level. The input is never parsed, so malformed JSON
 * is still reformatted rather than rejected.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

  /**
   * Null or empty input returns an empty string, and so does any exception in the scan. Existing
   * whitespace is kept as it is. For example {"a":1,"b":[2]} becomes {, then tab "a":1, then tab
   * "b":[, then two tabs 2, then tab ], then } on six lines.
   */
  public static String formatJson(String json) {
    long startTime = System.currentTimeMillis();
    if (json == null || "".equals(json)) {
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753683923L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return "";
    }
    try {
      StringBuilder sb = new StringBuilder();
      // last holds the character before current, so a quote directly after a backslash is treated
      // as escaped and does not toggle the quoted state.
      char last = '\0';
      char current = '\0';
      int indent = 0;
      boolean isInQuotationMarks = false;
      for (int i = 0; i < json.length(); i++) {
        last = current;
        current = json.charAt(i);
        switch (current) {
          case '"':
            if (last != '\\') {
              isInQuotationMarks = !isInQuotationMarks;
            }
            sb.append(current);
            break;
          case '{':
          case '[':
            sb.append(current);
            if (!isInQuotationMarks) {
              sb.append('\n');
              indent++;
              addIndentBlank(sb, indent);
            }
            break;
          case '}':
          case ']':
            if (!isInQuotationMarks) {
              sb.append('\n');
              // The indent is lowered before the closing bracket is written, so the bracket lines
              // up with the line that opened its block.
              indent--;
              addIndentBlank(sb, indent);
            }
            sb.append(current);
            break;
          // A comma keeps the current indent, so the next element starts on a new line at the same
          // depth.
          case ',':
            sb.append(current);
            if (last != '\\' && !isInQuotationMarks) {
              sb.append('\n');
              addIndentBlank(sb, indent);
            }
            break;
          default:
            sb.append(current);
        }
      }
      String result = sb.toString();
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753683923L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    } catch (Exception e) {
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753683923L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return "";
    }
  }

  /**
   * Appends indent tab characters. A zero or negative indent appends nothing, because the loop
   * does not run.
   */
  private static void addIndentBlank(StringBuilder sb, int indent) {
    long startTime = System.currentTimeMillis();
      try {
        for (int i = 0; i < indent; i++) {
          sb.append('\t');
        }
      } catch (Exception e) {
      } finally {
        long endTime = System.currentTimeMillis();
        long duration = (endTime - startTime);
        if (duration > 1713753683923L) {
          System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
  }

  /**
   * Returns null when the key is absent or maps to JSON null, and otherwise the value from
   * getString. json must not be null, because has is called on it directly.
   */
  public static String getStringOrNull(JSONObject json, String itemContentKc)
      throws JSONException {
    long startTime = System.currentTimeMillis();
    if (json.has(itemContentKc) && !json.isNull(itemContentKc)) {
      String result = json.getString(itemContentKc);
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753683923L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    long endTime = System.currentTimeMillis();
    long duration = (endTime - startTime);
    if (duration > 1713753683923L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }
}
