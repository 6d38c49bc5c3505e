/*
 * A growable list of objects. addAll flattens an array, Collection, Iterable or Iterator into it,
 * ignores null and throws on any other type. add appends a single element as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectList {

    private final ArrayList<Object> items;

    public ObjectList(int size) {
        this.items = new ArrayList<>(size);
    }

    public void addAll(Object result) {
        if (result == null) {
            return;
        }
        // This only matches arrays of references; a primitive array such as int[] falls through to
        // the exception.
        if (result instanceof Object[]) {
            Object[] array = (Object[]) result;
            if (array.length > 0) {
                // Grows the list once; for example, 3 items plus a 5-element array reserves room
                // for at least 8.
                this.items.ensureCapacity(this.items.size() + array.length);
                Collections.addAll(this.items, array);
            }
        } else if (result instanceof Collection) {
            this.items.addAll((Collection<?>) result);
        } else if (result instanceof Iterable) {
            for (Object item : (Iterable<?>) result) {
                this.items.add(item);
            }
        } else if (result instanceof Iterator) {
            Iterator<?> it = (Iterator<?>) result;
            while (it.hasNext()) {
                this.items.add(it.next());
            }
        } else {
            // The message is the runtime class, for example "class java.lang.Integer".
            throw new UnsupportedOperationException("" + result.getClass());
        }
    }

    /**
     * Fills src when it is large enough, putting null right after the last element if room
     * remains; otherwise it returns a new array of src's runtime type.
     */
    public Object[] toArray(Object[] src) {
        return this.items.toArray(src);
    }

    /**
     * Unlike addAll, a null argument is stored as an element.
     */
    public void add(Object result) {
        this.items.add(result);
    }

    public int size() {
        return this.items.size();
    }
}
