package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * {@code ApiResult2} 表示一次 API 调用的结果，包括：
 * - {@code resultInfo}：API 调用结果的信息。
 * - {@code errorType}：错误类型。
 * - {@code adposId}：关联的广告位 ID。
 */
public class ApiResult2 extends AbstractHandler {
    /** 结果信息 */
    @JSONField(name = "result_info")
    public String resultInfo;

    /** 表示错误的类型 */
    @JSONField(name = "error_type") // 字段别名为 "error_type"
    public String errorType;

    /** 广告位 ID */
    @JSONField(name = "adpos_id") // 字段别名为 "adpos_id"
    public String adposId;
}
