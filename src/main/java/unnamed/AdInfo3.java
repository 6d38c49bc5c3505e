/*
 * A plain data holder, extending ApiResponse, with public fields for one ad's identifiers, text,
 * image urls, expiry time and display flags; it has no logic.
 */
package unnamed;

import java.util.List;

public class AdInfo3 extends ApiResponse {
    public String adId;
    public String sourceUrl;
    public String title;
    public String description;
    public String label;
    public Long expireTime;
    public boolean enabled2;
    public boolean closable;
    public boolean hidden;
    public boolean clickable;
    public List<String> imageUrls;
    public String adSource;
    public String key;
    public String placementId;
}
