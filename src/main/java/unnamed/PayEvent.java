package unnamed;

/**
 * EventBus event with the result of a WeChat payment (see WxPayHelper.postPayEvent).
 */
public class PayEvent {

    public int code;
    public String message;
}
