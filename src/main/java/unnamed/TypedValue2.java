/*
 * Wraps an int type code in a ValueHolder; TYPE_ONE and TYPE_TWO are the named codes.
 */
package unnamed;

public class TypedValue2 extends ValueHolder<Integer> {
    // 第一种实现类型
    public static final int TYPE_ONE = 1;
    // 第二种实现类型
    public static final int TYPE_TWO = 2;


    public TypedValue2(int type) {
        super(type);
    }
}
