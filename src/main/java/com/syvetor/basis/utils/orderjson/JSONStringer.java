package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;

/**
 * Writes JSON text in the order values are given (the framework's ordered-JSON writer, of which only the
 * callers are in the tree). Its caller JsonArray writes through it: {@code array()} opens an array,
 * {@code endArray()} closes it, {@code value(value)} writes a value, {@code open} / {@code close}
 * open and close a scope, and the field {@code out} holds the text written so far.
 */
public class JSONStringer {

    /** Where the writer stands: what it has opened and whether that already holds a value. */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        NULL
    }

    /** The text written so far. */
    public final StringBuilder out = new StringBuilder();

    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        char[] spaces = new char[indentSpaces];
        java.util.Arrays.fill(spaces, ' ');
        indent = new String(spaces);
    }

    /** Begins an array. */
    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    /** Ends the array begun last. */
    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    /** Opens a scope of type {@code empty}, writing {@code openBracket}. */
    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    /** Closes the scope opened last, which must be {@code empty} or {@code nonempty}. */
    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    /** Writes {@code value}: a JsonArray, a JSONObject, null, a Boolean, a Number or (quoted) any other object. */
    public JSONStringer value(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value instanceof JSONObject) {
            out.append(indent == null ? value.toString() : ((JSONObject) value).toString(indent.length()));
        } else if (value == null || value == JSONObject.NULL || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            out.append(JSONObject.numberToString((Number) value));
        } else {
            out.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            stack.set(stack.size() - 1, Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    @Override
    public String toString() {
        return out.length() == 0 ? null : out.toString();
    }
}
