/*
 * Data holder for an error reply; fastjson maps its fields to snake_case JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 接口错误返回信息
 */
public class ApiErrorResponse extends AbstractHandler{
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "result_info")
    public String resultInfo;

}
