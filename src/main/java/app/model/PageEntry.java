package app.model;

import java.util.Arrays;
import java.util.List;

/**
 * One page of the blog feed. Each field is an object whose text sits under "$t".
 */
public class PageEntry {
    public TextItem id, title, content;
    public DateItem published, updated;

    public TextItem getId() {
        return id;
    }

    public TextItem getTitle() {
        return title;
    }

    public TextItem getContent() {
        return content;
    }

    /**
     * The published date, then the updated one.
     */
    public List<DateItem> getDates() {
        return Arrays.asList(published, updated);
    }
}
