/*
 * Extends AbstractHandler with three public strings that fastjson maps to the keys error_type,
 * error_src and result_info.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResult extends AbstractHandler {
    @JSONField(name = "error_type")
    public String errorType;
    @JSONField(name = "error_src")
    public String errorSrc;
    @JSONField(name = "result_info")
    public String resultInfo;
}
