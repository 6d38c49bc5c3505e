package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * An indexed list of JSON values: {@link JsonObject JsonObjects}, other
 * {@link JsonArray JsonArrays}, Strings, Numbers, Booleans and {@link JsonObject#NULL}.
 */
public class JsonArray {
    private final List<Object> values;

    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * @param copyFrom A collection; null is treated as empty.
     */
    @RequiresApi(api = 19)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Iterator it = copyFrom.iterator(); it.hasNext();) {
                Object aObject = it.next();
                Object wrappFrom=JsonObject.wrap(aObject);
                appendObject(wrappFrom);
            }
        }
    }

    /**
     * @param tokener A JsonTokener whose nextValue() method will yield a JsonArray instance.
     * @throws JSONException if the parse fails or doesn't yield a JsonArray.
     */
    public JsonArray(JsonTokener tokener) throws JSONException {
        Object parsed = tokener.nextValue();
        if (parsed instanceof JsonArray) {
            this.values = ((JsonArray)parsed).values;
        } else {
            throw JsonValues.createTypeException(parsed, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a {@code JsonArray} with values from the JSON array
     * encoded by {@code json}.
     *
     * @param json A string formatted as a JSON array.
     * @throws JSONException if the parse fails or doesn't yield a {@code JsonArray}.
     */
    public JsonArray(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    /**
     * Creates a new {@code JsonArray} with values from the given array.
     */
    @RequiresApi(api = 19)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }

        final int length = Array.getLength(array);
        this.values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            final Object element=Array.get(array, i);
            final Object wrapped = JsonObject.wrap(element);
            this.appendObject(wrapped);
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray appendObject(Object value) {
        values.add(value);
        return this;
    }

    /**
     * @throws JSONException on certain values of double. These values are
     *                       {@code NaN}, {@code Infinity}, {@code -Infinity}.
     */
    public JsonArray appendDouble(double value) throws JSONException {
        appendObject(JsonValues.checkFinite(value));
        return this;
    }

    public JsonArray appendInt(int value) {
        this.appendObject(Integer.valueOf(value));
        return this;
    }

    public JsonArray appendLong(long value) {
        this.appendObject(Long.valueOf(value));
        return this;
    }

    public JsonArray appendBoolean(boolean value) {
        this.appendObject(Boolean.valueOf(value));
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary.
     */
    public JsonArray putObject(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkFinite(((Number) value).doubleValue());
        }

        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    public JsonArray putDouble(int index, double value) throws JSONException {
        return putObject(index, Double.valueOf(value));
    }

    public JsonArray putInt(int index, int value) throws JSONException {
        return putObject(index, Integer.valueOf(value));
    }

    public JsonArray putLong(int index, long value) throws JSONException {
        return putObject(index, Long.valueOf(value));
    }

    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return putObject(index, Boolean.valueOf(value));
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}.
     */
    public Object getObject(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} coerced to a boolean.
     *
     * @throws JSONException if the value cannot be coerced to a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object value = getObject(index);
        Boolean result = JsonValues.toBoolean(value);
        if (result == null) {
            throw JsonValues.createKeyTypeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} coerced to a boolean, or {@code fallback}
     * if it is missing or cannot be coerced.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Object object = opt(index);
        Boolean result = JsonValues.toBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * @see JsonArray#optBoolean(int, boolean)
     */

    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value at {@code index} coerced to a double.
     *
     * @throws JSONException if the value cannot be coerced to a double.
     */
    public double getDouble(int index) throws JSONException {
        Object value = getObject(index);
        Double d = JsonValues.toDouble(value);
        if (d == null) {
            throw JsonValues.createKeyTypeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns the value at {@code index} coerced to a double, or {@code fallback}
     * if it is missing or cannot be coerced.
     */
    public double optDouble(int index, double fallback) {
        Object object = opt(index);
        Double result = JsonValues.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * @see JsonArray#optDouble(int, double)
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index} coerced to an int.
     *
     * @throws JSONException if the value cannot be coerced to an integer.
     */
    public int getInt(int index) throws JSONException {
        Object value = getObject(index);
        Integer i = JsonValues.toInteger(value);
        if (i == null) {
            throw JsonValues.createKeyTypeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    /**
     * Returns the value at {@code index} coerced to an int, or {@code fallback}
     * if it is missing or cannot be coerced.
     */
    public int optInt(int index, int fallback) {
        Object object = opt(index);
        Integer result = JsonValues.toInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * @see JsonArray#optInt(int, int)
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index} coerced to a long.
     *
     * @throws JSONException if the value cannot be coerced to a long.
     */
    public long getLong(int index) throws JSONException {
        Object value = getObject(index);
        Long l = JsonValues.toLong(value);
        if (l == null) {
            throw JsonValues.createKeyTypeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns the value at {@code index} coerced to a long, or {@code fallback}
     * if it is missing or cannot be coerced.
     */
    public long optLong(int index, long fallback) {
        Object object = opt(index);
        Long result = JsonValues.toLong(object);
        return result != null ? result : fallback;
    }

    /**
     * @see JsonArray#optLong(int, long)
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the {@link String} at {@code index}.
     *
     * @throws JSONException if the value cannot be coerced to a {@link String}.
     */
    public String getString(int index) throws JSONException {
        Object object = getObject(index);
        String result = JsonValues.toText(object);
        if (result == null) {
            throw JsonValues.createKeyTypeException(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} as a String, or {@code fallback}
     * if it is missing or cannot be coerced.
     */
    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonValues.toText(object);
        return result != null ? result : fallback;
    }

    /**
     * @see JsonArray#optString(int, String)
     */

    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the {@link Object} at {@code index}, or null if there is none.
     */
    public Object opt(int index) {
        return (index < 0 || index >= values.size()) ? null : values.get(index);
    }

    /**
     * Returns the {@link JsonObject} at {@code index}.
     *
     * @throws JSONException if the value at {@code index} isn't a {@link JsonObject}.
     */
    public JsonObject getJsonObject(int index) throws JSONException {
        Object value = getObject(index);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        throw JsonValues.createKeyTypeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index}, or null if the value isn't a {@link JsonObject}.
     */
    public JsonObject optJsonObject(int index) {
        Object value = opt(index);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    /**
     * Returns the {@link JsonArray} at {@code index}.
     *
     * @throws JSONException if the value at {@code index} isn't a {@link JsonArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object value = getObject(index);
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        throw JsonValues.createKeyTypeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index}, or null if the value isn't a {@link JsonArray}.
     */
    public JsonArray optJsonArray(int index) {
        Object value = opt(index);
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Creates a {@code JsonObject} by pairing the values of this array with
     * the values of {@code other} as keys. Returns null if either array is empty.
     */
    public JsonObject toJsonObject(JsonArray other) throws JSONException {
        JsonObject result = new JsonObject();
        int min = Math.min(other.length(), values.size());
        if (min==0) {
            return null;
        }

        for (int i = 0; i < min; i++) {
            final Object keyObject = other.opt(i);
            final String key = JsonValues.toText(keyObject);
            final Object value = opt(i);
            result.put(key, value);
        }
        return result;
    }

    /**
     * Encodes this array as a compact JSON string, or returns null if encoding fails.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a JSON string indented by {@code indentSpaces}.
     */
    public String toString2(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    /**
     * Writes this array's values into {@code stringer} as a JSON array.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Appends {@code value}, rejecting non-finite numbers.
     */
    public void appendChecked(Object value) throws JSONException {
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            JsonValues.checkFinite(number);
        }

        appendObject(value);
    }

    /**
     * Removes and returns the value at {@code index}, or null if {@code index} is out of range.
     */
    public Object remove(int index) {
        return index >= 0 && index < values.size()
                ? values.remove(index)
                : null;
    }

    /**
     * Returns true if this array and {@code object} both have the same type and values.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof JsonArray
                && ((JsonArray) object).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }


    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }
}
