package app.data;

/**
 * A page as the page reader shows it.
 */
public class Page {
    public String id;
    public String title;
    public String date;
    public String content;
}
