package unnamed;

public class HttpResult {

    public static final int UNKNOWN_CODE = -1;    // Code does not exist
    private String fallbackUrl; // đường dẫn để quay lui khi có lỗi
    private int priority; // mức độ ưu tiên của yêu cầu
    private int level; // mức độ của yêu cầu

    private boolean enabled; // trạng thái cho phép xử lý yêu cầu
    private String region; // khu vực mà hệ thống xử lý yêu cầu nằm
    private String locale; // ngôn ngữ và khu vực cụ thể của yêu cầu
    private int code; // mã trả về của hệ thống
    private String path; // đường dẫn mà yêu cầu sử dụng
    private long deadline; // thời điểm mà yêu cầu phải hoàn thành
    private Boolean cached; // xác định xem yêu cầu có được lưu trữ vào bộ nhớ đệm (cache) hay không
    private String errorCode; // mã lỗi mà yêu cầu gặp phải
    private String url; // đường dẫn của yêu cầu
    private String body; // nội dung của yêu cầu
    private int statusCode; // mã trạng thái của yêu cầu
    private long timestamp; // dấu thời gian của yêu cầu
    private int retryCount; // số lần thử lại yêu cầu
    private int pageSize; // kích thước trang được áp dụng khi yêu cầu
    private double delay; // thời gian chờ tối đa cho yêu cầu
    private double weight; // trọng lượng của yêu cầu, có thể được sử dụng để tính toán tỷ lệ yêu cầu
    private Long expiry; // thời điểm hết hạn của yêu cầu
    private String reason; // lý do cho hành động hoặc kết quả của yêu cầu
    private String message; // thông điệp liên quan đến yêu cầu
    private double ratio; // tỷ lệ liên quan đến yêu cầu
    private String title; // tiêu đề của yêu cầu
    private int offset; // độ lệch được áp dụng khi yêu cầu
    private String query; // chuỗi truy vấn của yêu cầu
    private String host; // tên miền của yêu cầu
    private int maxRetries; // số lần thử lại tối đa
    private boolean success; // trạng thái thành công của yêu cầu
    private int attempt; // số lần thử lại của yêu cầu
    private String scheme; // giao thức của yêu cầu
    private String subject; // chủ đề của yêu cầu
    private String username; // tên người dùng thực hiện yêu cầu
    private int limit; // giới hạn số lượng trong yêu cầu
    private long createdAt; // thời điểm tạo ra yêu cầu


    /**
     * Get the URL of the HttpResult
     *
     * @return the URL of the HttpResult
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the success of the HttpResult
     *
     * @param success the success of the HttpResult
     */
    public void setSuccess(boolean success) {
        long startTime = System.currentTimeMillis();
        this.success = success;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the retryCount of the HttpResult
     *
     * @param retryCount the retryCount of the HttpResult
     */
    public void setRetryCount(int retryCount) {
        long startTime = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the statusCode of the HttpResult
     *
     * @param statusCode the statusCode of the HttpResult
     */
    public void setStatusCode(int statusCode) {
        long startTime = System.currentTimeMillis();
        this.statusCode = statusCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the url of the HttpResult
     *
     * @param url the url of the HttpResult
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the body of the HttpResult
     *
     * @return the body of the HttpResult
     */
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.body;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Get the message of the HttpResult
     *
     * @return the message of the HttpResult
     */
    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Get the code of the HttpResult
     *
     * @return the code of the HttpResult
     */
    public int getCode() {
        long startTime = System.currentTimeMillis();
        int value = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Set the path of the HttpResult
     *
     * @param path the path of the HttpResult
     */
    public void setPath(String path) {
        long startTime = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Mã không tồn tại */
    public static final int NO_CODE = -2;

    public static final int RETRY_MEDIUM = 2; // Mã trạng thái hỗ trợ thử lại trung bình

    /**
     * Classify the HTTP status code
     *
     * @param code The HTTP status code
     */
    public void classifyHttpStatus(int code) {
        long startTime = System.currentTimeMillis();
        setOffset(code);
        switch (code) {
            case 503:
            case 501:
            case 502:
            case 504:
            case 507:
            case 506:
                setStatusCode(RETRY_SHORT);
                break;
            case 500:
            case 509:
            case 505:
                setStatusCode(RETRY_MEDIUM_LOCAL);
                break;
            default:
                if (code >= 1000) {
                    setStatusCode(RETRY_LONG);
                } else {
                    setStatusCode(RETRY_MAX_ALT);
                }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int RETRY_MEDIUM_LOCAL = 2; // Mã trạng thái hỗ trợ thử lại trung bình

    private static final int RETRY_MAX_LOCAL = 4; // Mã trạng thái hỗ trợ thử lại rất cao

    /**
     * Get the attempt
     *
     * @return The attempt
     */
    public int getAttempt() {
        long startTime = System.currentTimeMillis();
        int value = this.attempt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private static final int RETRY_SHORT_LOCAL = 1; // Mã trạng thái hỗ trợ thử lại ngắn

    private static final int RETRY_LONG_LOCAL = 3; // Mã trạng thái hỗ trợ thử lại dài

    /**
     * Get the host
     *
     * @return The host
     */
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.host;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Get the query
     *
     * @return The query
     */
    public String getQuery() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.query;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Get the retryCount of the HttpResult
     *
     * @return the retryCount of the HttpResult
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int value = this.retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /** Mã tối đa */
    public static final int RETRY_MAX = 4;

    public static final int RETRY_MAX_ALT = 4;

    public static final int RETRY_LONG = 3; // Mã trạng thái hỗ trợ thử lại dài

    /**
     * Set the timestamp of the HttpResult
     *
     * @param timestamp the timestamp of the HttpResult
     */
    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the ratio of the HttpResult
     *
     * @return the ratio of the HttpResult
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double value = this.ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Get the locale of the HttpResult
     *
     * @return the locale of the HttpResult
     */
    public String getLocale() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.locale;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the code of the HttpResult
     *
     * @param code the code of the HttpResult
     */
    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the weight of the HttpResult
     *
     * @param weight the weight of the HttpResult
     */
    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the status code
     *
     * @return the status code
     */
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        int value = this.statusCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /** Mã ngắn */
    public static final int RETRY_SHORT = 1;

    public static final int RETRY_MEDIUM_ALT = 2;

    /**
     * Set the delay of the HttpResult
     *
     * @param delay the delay of the HttpResult
     */
    public void setDelay(double delay) {
        long startTime = System.currentTimeMillis();
        this.delay = delay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the cached flag of the HttpResult
     *
     * @return the cached flag of the HttpResult
     */
    public Boolean getCached() {
        long startTime = System.currentTimeMillis();
        Boolean htmlEnhanced = this.cached;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the deadline of the HttpResult
     *
     * @param deadline the deadline of the HttpResult
     */
    public void setDeadline(long deadline) {
        long startTime = System.currentTimeMillis();
        this.deadline = deadline;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the region of the HttpResult
     *
     * @return the region of the HttpResult
     */
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Get the deadline of the HttpResult
     *
     * @return the deadline of the HttpResult
     */
    public long getDeadline() {
        long startTime = System.currentTimeMillis();
        long value = this.deadline;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Get the username of the HttpResult
     *
     * @return the username of the HttpResult
     */
    public String getUsername() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.username;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the max retries of the HttpResult
     *
     * @param maxRetries the max retries of the HttpResult
     */
    public void setMaxRetries(int maxRetries) {
        long startTime = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Format the status code
     *
     * @param code The HTTP status code
     * @return The formatted status code
     */
    public String formatStatusCode(int code) {
        long startTime = System.currentTimeMillis();
        if (code == -2) {
            String htmlEnhanced = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return htmlEnhanced;
        }
        if (code == -1) {
            String shadowException = String.valueOf(-1);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shadowException;
        }
        String formatStatusCode = String.valueOf(code);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatStatusCode;
    }

    /**
     * Set the cached flag of the HttpResult
     *
     * @param cached the cached flag of the HttpResult
     */
    public void setCached(Boolean cached) {
        long startTime = System.currentTimeMillis();
        this.cached = cached;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the scheme of the HttpResult
     *
     * @param scheme the scheme of the HttpResult
     */
    public void setScheme(String scheme) {
        long startTime = System.currentTimeMillis();
        this.scheme = scheme;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the remaining time
     *
     * @return The remaining time
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        Long expiryValue = this.expiry;
        if (expiryValue != null) {
            long remaining = expiryValue - createdAt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return remaining;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    /**
     * Set the region of the HttpResult
     *
     * @param region the region of the HttpResult
     */
    public void setRegion(String region) {
        long startTime = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the ratio of the HttpResult
     *
     * @param ratio the ratio of the HttpResult
     */
    public void setRatio(double ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the title of the HttpResult
     *
     * @return the title of the HttpResult
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the subject of the HttpResult
     *
     * @param subject the subject of the HttpResult
     */
    public void setSubject(String subject) {
        long startTime = System.currentTimeMillis();
        this.subject = subject;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the level of the HttpResult
     *
     * @param level the level of the HttpResult
     */
    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the weight of the HttpResult
     *
     * @return the weight of the HttpResult
     */
    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double value = this.weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Set the query of the HttpResult
     *
     * @param query the query of the HttpResult
     */
    public void setQuery(String query) {
        long startTime = System.currentTimeMillis();
        this.query = query;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the fallback URL
     *
     * @param fallbackUrl The fallback URL
     */
    public void setFallbackUrl(String fallbackUrl) {
        long startTime = System.currentTimeMillis();
        this.fallbackUrl = fallbackUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the error code
     *
     * @param errorCode The error code
     */
    public void setErrorCode(String errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the success of the HttpResult
     *
     * @return the success of the HttpResult
     */
    public boolean getSuccess() {
        long startTime = System.currentTimeMillis();
        boolean value = this.success;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Get the path
     *
     * @return The path
     */
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.path;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Get the expiry of the HttpResult
     *
     * @return the expiry of the HttpResult
     */
    public Long getExpiry() {
        long startTime = System.currentTimeMillis();
        Long htmlEnhanced = this.expiry;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the created at
     *
     * @param createdAt The created at
     */
    public void setCreatedAt(long createdAt) {
        long startTime = System.currentTimeMillis();
        this.createdAt = createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the offset
     *
     * @return The offset
     */
    public int getOffset() {
        long startTime = System.currentTimeMillis();
        int value = this.offset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Set the expiry
     *
     * @param expiry The expiry
     */
    public void setExpiry(Long expiry) {
        long startTime = System.currentTimeMillis();
        this.expiry = expiry;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the attempt
     *
     * @param attempt The attempt
     */
    public void setAttempt(int attempt) {
        long startTime = System.currentTimeMillis();
        this.attempt = attempt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the limit of the HttpResult
     *
     * @param limit the limit of the HttpResult
     */
    public void setLimit(int limit) {
        long startTime = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the page size of the HttpResult
     *
     * @param pageSize the page size of the HttpResult
     */
    public void setPageSize(int pageSize) {
        long startTime = System.currentTimeMillis();
        this.pageSize = pageSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the username of the HttpResult
     *
     * @param username the username of the HttpResult
     */
    public void setUsername(String username) {
        long startTime = System.currentTimeMillis();
        this.username = username;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the scheme
     *
     * @return The scheme
     */
    public String getScheme() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.scheme;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Get the fallback URL
     *
     * @return The fallback URL
     */
    public String getFallbackUrl() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.fallbackUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the offset of the HttpResult
     *
     * @param offset the offset of the HttpResult
     */
    public void setOffset(int offset) {
        long startTime = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the enabled flag of the HttpResult
     *
     * @return true if the HttpResult is enabled, false otherwise
     */
    public boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Get the level of the HttpResult
     *
     * @return the level of the HttpResult
     */
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int value = this.level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Get the subject of the HttpResult
     *
     * @return the subject of the HttpResult
     */
    public String getSubject() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.subject;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the reason of the HttpResult
     *
     * @param reason the reason of the HttpResult
     */
    public void setReason(String reason) {
        long startTime = System.currentTimeMillis();
        this.reason = reason;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the error code
     *
     * @return The error code
     */
    public String getErrorCode() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Set the body of the HttpResult
     *
     * @param body the body of the HttpResult
     */
    public void setBody(String body) {
        long startTime = System.currentTimeMillis();
        this.body = body;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the enabled flag of the HttpResult
     *
     * @param enabled true if the HttpResult is enabled, false otherwise
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the timestamp of the HttpResult
     *
     * @return the timestamp of the HttpResult
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long value = this.timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Set the priority of the HttpResult
     *
     * @param priority the priority of the HttpResult
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the limit of the HttpResult
     *
     * @return the limit of the HttpResult
     */
    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int value = this.limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Set the message of the HttpResult
     *
     * @param message the message of the HttpResult
     */
    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the priority of the HttpResult
     *
     * @return the priority of the HttpResult
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Get the page size of the HttpResult
     *
     * @return the page size of the HttpResult
     */
    public int getPageSize() {
        long startTime = System.currentTimeMillis();
        int value = this.pageSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Get the reason of the HttpResult
     *
     * @return the reason of the HttpResult
     */
    public String getReason() {
        long startTime = System.currentTimeMillis();
        String htmlEnhanced = this.reason;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return htmlEnhanced;
    }

    /**
     * Get the max retries of the HttpResult
     *
     * @return the max retries of the HttpResult
     */
    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        int value = this.maxRetries;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Set the locale of the HttpResult
     *
     * @param locale the locale of the HttpResult
     */
    public void setLocale(String locale) {
        long startTime = System.currentTimeMillis();
        this.locale = locale;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the delay of the HttpResult
     *
     * @return the delay of the HttpResult
     */
    public double getDelay() {
        long startTime = System.currentTimeMillis();
        double value = this.delay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Set the host of the HttpResult
     *
     * @param host the host of the HttpResult
     */
    public void setHost(String host) {
        long startTime = System.currentTimeMillis();
        this.host = host;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the created at
     *
     * @return The created at
     */
    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long value = this.createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Get the time left until the deadline
     *
     * @return The time left
     */
    public long getTimeLeft() {
        long startTime = System.currentTimeMillis();
        long timeLeft = this.deadline - createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeLeft;
    }

    /**
     * Set the title of the HttpResult
     *
     * @param title the title of the HttpResult
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
