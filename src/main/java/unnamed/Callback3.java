package unnamed;

/**
 * 对外回调接口
 */
public interface Callback3<T> {

    /**
     * 回调方法
     * @param t 对应的类型
     */
    void accept(T t);

}
