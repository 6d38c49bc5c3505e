package unnamed;

import org.json.JSONException;

/**
 * Parses a JSON encoded string into the corresponding object. This parser
 * is lenient, so a successful parse does not indicate that the input string
 * was valid JSON. It also accepts:
 * <ul>
 *   <li>End of line comments starting with {@code //} or {@code #} and
 *       ending with a newline character.
 *   <li>Block comments starting with {@code /*}. Such comments may not be
 *       nested.
 *   <li>Quoted strings using {@code '} single quote or {@code "} double
 *       quote.
 *   <li>Unquoted keys and string values.
 *   <li>Array elements missing between separators, which are read as
 *       {@code null}.
 *   <li>{@code ;} semicolon as an alternate to comma.
 *   <li>{@code =} equals sign or {@code =>} arrow as an alternate to colon
 *       between a key and its value.
 *   <li>Numbers with a hexadecimal or octal prefix.
 * </ul>
 *
 * <p>Each tokener may be used to parse a single JSON string. Instances of
 * this class are not thread safe.
 */
public class JsonTokener {

    /**
     * The input Json.
     */
    private final String text;

    /**
     * The index of the next character to be scanned.
     */
    private int pos;

    /**
     * Creates a new instance for the given JSON string.
     */
    public JsonTokener(String in) {
        if (in != null && in.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            in = in.substring(1);
        }
        this.text = in;
    }

    /**
     * Advances the position until after the next newline character. If the line
     * is terminated by "\r\n", the '\n' must be consumed as whitespace by the
     * caller.
     */
    private void skipToEndOfLine() {
        for (; pos < text.length(); pos++) {
            char c = text.charAt(pos);
            if (c == '\r' || c == '\n') {
                pos++;
                break;
            }
        }
    }

    /**
     * Returns the input from the current position up to, but not including,
     * the first line break or the first character in {@code excluded}, or the
     * rest of the input if there is none. The position is left on that
     * character.
     */
    private String nextUntil(String excluded) {
        int start = pos;
        for (; pos < text.length(); pos++) {
            char c = text.charAt(pos);
            if (c == '\r' || c == '\n' || excluded.indexOf(c) != -1) {
                return text.substring(start, pos);
            }
        }
        return text.substring(start);
    }

    /**
     * Returns the next available value. The returned value is one of {@link
     * JsonObject#NULL}, {@code Boolean}, {@link JsonObject}, {@link JsonArray}, {@code Number} or {@link String}.
     *
     * @throws JSONException if the input is exhausted or a malformed value is encountered
     */
    public Object nextValue() throws JSONException {
        int c = nextCleanChar();

        switch (c) {
            case -1:
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '\'':
            case '"':
                return nextString((char) c);
            default:
                pos--;
                return readLiteral();
        }
    }

    private Object readLiteral() throws JSONException {
        String literal = nextUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (literal.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return JsonObject.NULL;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }


        /* try to parse a number, keeping ints and longs where possible */
        if (literal.indexOf('.') == -1) {
            int base = 10;
            String number = literal;
            if (number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                number = number.substring(2);
                base = 16;
            } else if (number.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && number.length() > 1) {
                number = number.substring(1);
                base = 8;
            }
            try {
                long longValue = Long.parseLong(number, base);
                if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
                    return (int) longValue;
                } else {
                    return longValue;
                }
            } catch (NumberFormatException e) {
                // not an integer; try it as a double below
            }
        }
        try {
            return Double.valueOf(literal);
        } catch (NumberFormatException e) {
            return new String(literal);
        }
    }

    /**
     * Returns the string up to but not including {@code quote}, unescaping any
     * character escape sequences encountered along the way. The opening quote
     * should have already been read. This consumes the closing quote, but does
     * not include it in the returned string.
     *
     * @throws JSONException if the string is unterminated or an escape sequence is malformed.
     */
    public String nextString(char quote) throws JSONException {
        /*
         * For strings that are free of escape sequences, we can just extract
         * the result as a substring of the input. But if we encounter an escape
         * sequence, we need to use a StringBuilder to compose the result.
         */
        StringBuilder builder = null;
        int start = pos;

        while (pos < text.length()) {
            char c = text.charAt(pos++);

            if (c == quote) {
                String result;
                if (builder == null) {
                    result = new String(text.substring(start, pos - 1));
                } else {
                    builder.append(text, start, pos - 1);
                    result = builder.toString();
                }
                return result;
            }
            if (c == '\\') {
                if (pos == text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (builder == null) {
                    builder = new StringBuilder();
                }
                builder.append(text, start, pos - 1);
                builder.append(readEscape());
                start = pos;
            }
        }

        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unescapes the character identified by the character or characters that
     * immediately follow a backslash. The backslash {@code '\'} should have
     * already been read. This supports both unicode escapes {@code u000A}
     * and two-character escapes {@code \n}; any other character is returned
     * as it is.
     *
     * @throws JSONException if a unicode escape is truncated or malformed.
     */
    private char readEscape() throws JSONException {
        char escaped = text.charAt(pos++);
        int cutLen;
        String substr;

        switch (escaped) {
            case 'u':
                if (pos + 4 > text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                cutLen = pos;
                substr = text.substring(cutLen, cutLen + 4);
                pos += 4;
                try {
                    return (char) Integer.parseInt(substr, 16);
                } catch (NumberFormatException ignored) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + substr);
                }

            case 't':
                return '\t';

            case 'b':
                return '\b';

            case 'n':
                return '\n';

            case 'r':
                return '\r';

            case 'f':
                return '\f';

            default:
                return escaped;
        }
    }

    /**
     * Returns the trimmed input up to but not including the first line break
     * or the first character in {@code excluded}.
     */
    public String nextTo(String excluded) {
        if (excluded == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextUntil(excluded).trim();
    }

    /**
     * Equivalent to {@code nextTo(String.valueOf(excluded))}.
     */
    public String nextToChar(char excluded) {
        return nextUntil(String.valueOf(excluded)).trim();
    }

    /**
     * Advances past all input up to and including the next occurrence of {@code
     * toFind}. If the stream is exhausted before {@code toFind} is found, only
     * the input up to the end of input will be consumed.
     */
    public void skipPast(String toFind) {
        int index = text.indexOf(toFind, pos);
        pos = index == -1 ? text.length() : (index + toFind.length());
    }

    /**
     * Advances to the next occurrence of {@code toFind} and returns it. If
     * there is none, the position is left unchanged and {@code '\0'} is
     * returned.
     */
    public char skipTo(char toFind) {
        int index = text.indexOf(toFind, pos);
        if (index != -1) {
            pos = index;
            return toFind;
        } else {
            return '\0';
        }
    }

    /**
     * Unreads the most recent character consumed by {@link #next}. It isn't
     * possible to back up past the beginning of the input.
     */
    public void back() {
        if (--pos == -1) {
            pos = 0;
        }
    }

    /**
     * Returns the next character in the stream that is neither whitespace nor a
     * part of a comment, or -1 at the end of the input.
     */
    private int nextCleanChar() throws JSONException {
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            switch (c) {
                case '\r':
                case '\n':
                case ' ':
                case '\t':
                    continue;

                case '/':
                    if (pos == text.length()) {
                        return c;
                    }
                    char peek  = text.charAt(pos);

                    switch (peek) {
                        case '/':
                            // skip a // end-of-line comment
                            pos++;
                            skipToEndOfLine();
                            continue;

                        case '*':
                            // skip a block comment
                            pos++;
                            int commentEnd = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), pos);
                            if (commentEnd == -1) {
                                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            pos = commentEnd + 2;
                            continue;

                        default:
                            return c;
                    }

                case '#':
                    /*
                     * Skip a # hash end-of-line comment.
                     */
                    skipToEndOfLine();
                    continue;

                default:
                    return c;
            }
        }

        return -1;
    }

    /**
     * Returns a string containing exactly the next {@code length} characters
     * of the input. If there aren't enough characters remaining to satisfy
     * {@code length}, this throws a {@link JSONException}.
     */
    public String nextChars(int length) throws JSONException {
        if (pos + length > text.length()) {
            throw syntaxError(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String chars = text.substring(pos, pos += length);
        return chars;
    }


    /**
     * Returns the next character that is neither whitespace nor part of a
     * comment and skips to just after it, or {@code '\0'} if the input is
     * exhausted.
     */
    public char nextNonWhitespaceChar() throws JSONException {
        int value = nextCleanChar();
        return value == -1 ? '\0' : (char) value;
    }

    /**
     * Returns the next character, or {@code '\0'} if the input is exhausted.
     */
    public char next() {
        return pos < text.length() ? text.charAt(pos++) : '\0';
    }

    /**
     * Returns the next character, which must be {@code expected}.
     *
     * @throws JSONException if the next character is a different one.
     */
    public char next(char expected) throws JSONException {
        char actual = next();
        if (actual != expected) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + expected
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual);
        }
        return actual;
    }

    /**
     * Returns true until the input has been exhausted.
     */
    public boolean more() {
        return pos < text.length();
    }

    /**
     * Returns the current position and the entire input string.
     */
    @Override public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
    }


    /**
     * Returns the value of a hex digit in the range [0-9a-fA-F], or -1 for
     * any other character.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        } else if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        } else {
            return -1;
        }
    }

    /**
     * Returns an exception containing the given message plus the current position and the entire input string.
     */
    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }

    private JsonArray readArray() throws JSONException {
        JsonArray result = new JsonArray();

        /* to cover input that ends with ",]". */
        boolean hasTrailingSeparator = false;

        while (true) {
            int c = nextCleanChar();
            switch (c) {
                case -1:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case ']':
                    if (hasTrailingSeparator) {
                        result.appendObject(null);
                    }
                    return result;

                case ',':
                case ';':
                    /* A separator without a value first means "null". */
                    result.appendObject(null);
                    hasTrailingSeparator = true;
                    continue;

                default:
                    pos--;
            }

            result.appendObject(nextValue());

            switch (nextCleanChar()) {
                case ']':
                    return result;

                case ',':
                case ';':
                    hasTrailingSeparator = true;
                    continue;

                default:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    private JsonObject readObject() throws JSONException {
        JsonObject result = new JsonObject();

        /* Peek to see if this is the empty object. */
        int first = nextCleanChar();
        if (first == '}') {
            return result;
        } else if (first != -1) {
            pos--;
        }

        while (true) {
            Object name = nextValue();
            if (!(name instanceof String)) {
                if (name == null) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + name.getClass().getName());
                }
            }


            /*
             * Expect the name/value separator to be either a colon ':', an
             * equals sign '=', or an arrow "=>".
             */

            int separator = nextCleanChar();
            if (separator != ':' && separator != '=') {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            }
            if (pos < text.length() && text.charAt(pos) == '>') {
                pos++;
            }

            result.put((String) name, nextValue());

            switch (nextCleanChar()) {
                case '}':
                    return result;

                case ';':
                case ',':
                    continue;

                default:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
