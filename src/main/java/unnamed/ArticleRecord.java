/*
 * Plain data holder for an article's text fields; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package unnamed;

import lombok.Data;

@Data
public class ArticleRecord {
    private String label;
    private String note;
    private String author;
    private String title;
    private String summary;
    private String category;
}
