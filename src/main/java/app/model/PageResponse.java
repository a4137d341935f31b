package app.model;

/**
 * The blog's page JSON: {"entry": {...}}.
 */
public class PageResponse {
    public PageEntry entry;

    public PageEntry getEntry() {
        return entry;
    }
}
