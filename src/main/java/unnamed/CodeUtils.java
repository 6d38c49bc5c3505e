/*
 * Maps a device's stored OAID to small slot numbers and matches them against code lists.
 * currentSlot reads the OAID and turns its last character into a slot from 1 to 8 through
 * charToSlot, and containsCode checks that slot against a split list. buildCode joins two numbers
 * from an id: a slot from its last character and a group number from its last three hex digits.
 * generateCode reads such a pair back and searches that group's 41 values for one whose last hex
 * digit gives the wanted slot.
 */
package unnamed;

import android.text.TextUtils;

public class CodeUtils {
    public static final int INVALID_SLOT = -1;
    /**
     * An empty or null list gives false. When no OAID is stored the current code is "-1", so only
     * a "-1" entry can match.
     */
    public static boolean containsCode(String codeList) {
        if (TextUtils.isEmpty(codeList)) {
            return false;
        }
        String currentCode = String.valueOf(currentSlot());
        try {
            String[] codes = codeList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String code : codes) {
                if (currentCode.equals(code)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static int charToSlot(char ch) {
        // Subtracting 87 from lowercase letters makes 'a' 10 and 'f' 15. Digits keep their char
        // codes 48 to 57. The slot is 1 plus the value mod 8: '0' (48) gives 1, '9' (57) gives 2
        // and 'a' (10) gives 3.
        int value = ch;
        if (value >= 'a') {
            value -= 87;
        }
        try {
            return 1 + value % 8;
        } catch (Exception ex) {
            return 1;
        }
    }

    // Maps the last three hex digits of the code to a group of 41 values
    public static int codeToSlot(String code) {
        try {
            if (TextUtils.isEmpty(code) || code.length() < 3) return 1;
            char third = code.charAt(code.length() - 3);
            char second = code.charAt(code.length() - 2);
            char last = code.charAt(code.length() - 1);
            // The three digits are read as one number from 0 to 4095. For "abc" this is 10*256 +
            // 11*16 + 12 = 2748, and 2748 / 41 + 1 = 68.
            int sum = hexDigitValue(third) * 256 + hexDigitValue(second) * 16 + hexDigitValue(last);
            return sum / 41 + 1;
        } catch (Exception e) { return 1; }
    }

    public static int hexDigitValue(char ch) {
        // Letters become 10 to 15 as in charToSlot. Digits fall back to 0 to 9 because their codes
        // 48 to 57 are taken mod 16.
        int value = ch;
        if (value >= 'a') value -= 87;
        try { return value % 16; } catch (Exception e) { return 1; }
    }
    public static String generateCode(String info) {
        String generated = "";
        try {
            // The first part is the target slot and the second is the group. For target 3 and
            // group 1 the scan runs over 0 to 40. The value 2 is hex "2", code 50, and 50 mod 8 +
            // 1 = 3, so the result is the current millis followed by "2".
            String[] parts = info.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int target = Integer.parseInt(parts[0]);
            int group = Integer.parseInt(parts[1]);
            int base = (group - 1) * 41;
            String hex = "";
            for (int value = base; value <= base + 41 - 1; value++) {
                hex = Integer.toHexString(value);
                int b = hex.charAt(hex.length() - 1);
                int slot = charToSlot((char) b);
                if (slot == target) {
                    generated = System.currentTimeMillis() + hex;
                    return generated;
                }
            }
        } catch (Exception ignored) {

        }
        // An empty string is returned when no value in the group matches, or when the input has
        // too few parts or non-numeric parts.
        return generated;
    }

    public static int lastCharSlot(String code) { // 777 when the code is empty
        if (TextUtils.isEmpty(code) || code.length() < 1) return 777;
        char last = code.charAt(code.length() - 1);
        return charToSlot(last);
    }

    public static String buildCode(String oaid) {
        // The slot comes first and the group second, the same order that generateCode reads its
        // parts in.
        return lastCharSlot(oaid) + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeToSlot(oaid);
    }

    public static int currentSlot() {
        String advertisingId = DeviceInfo3.resolveStoredOaid(AppHelper.getApplication());
        if (TextUtils.isEmpty(advertisingId) || advertisingId.length() < 1) return INVALID_SLOT;
        char last = advertisingId.charAt(advertisingId.length() - 1);
        return charToSlot(last);
    }
}
