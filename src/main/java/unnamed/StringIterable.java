package unnamed;

import java.util.Iterator;

/** A sequence of values read one by one, such as the lines of a reader. */
public interface StringIterable<T> {
    Iterator<T> iterator();
}
