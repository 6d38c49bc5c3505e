package unnamed;

public class ValueHolder<T> {
    public int code;
    public T value;

    public ValueHolder() {
    }

    public int getCode() {
        long start = java.lang.System.currentTimeMillis();
        int i = code;
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683882L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setCode(int i) {
        long start = java.lang.System.currentTimeMillis();
        code = i;
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683882L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getValue() {
        long start = java.lang.System.currentTimeMillis();
        T t = value;
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683882L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public void setValue(T t) {
        long start = java.lang.System.currentTimeMillis();
        value = t;
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683882L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public ValueHolder(int i) {
        this(i, null);
    }

    public ValueHolder(int i, T t) {
        this.code = i;
        this.value = t;
    }
}
