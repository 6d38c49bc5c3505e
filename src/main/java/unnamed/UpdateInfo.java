/*
 * Plain data holder for an app update: whether it is forced, its text, download URL, version code
 * and name, a title and an ignore flag. There is no constructor logic, so the getters return null,
 * 0 or false until the matching setter has run.
 */
package unnamed;

/**
 * 更新信息实体类
 */
public class UpdateInfo {
    /**
     * Every field is set through its setter and checked nowhere in this class, so null URLs or a
     * zero version code pass through unchanged.
     */
    private boolean forced;            // 是否强制更新
    private String updateContent;      // 更新内容
    private String updateUrl;          // 更新地址
    private int versionCode;             // 版本code
    private String versionName;          // 版本名称
    private String title;                // 标题
    private boolean ignore;            // 是否忽略

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isForced() {
        return forced;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string by concatenating fields in declaration order; strings are
        // shown in single quotes and null fields print as null.
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }

}
