package unnamed;

/**
 * A WeChat profile: filled from the platform's answer in WeixinAuthHelper, and sent to the account server by
 * AccountApi.
 */
public class UserInfo3 {

    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;
    public String eighthValue;
    public String ninthValue;
    public String tenthValue;
    public String eleventhValue;

    public String userId;
    public String name;
    public String avatar;
    public String gender;
    public String city;
    public String province;
    public String birthday;
}
