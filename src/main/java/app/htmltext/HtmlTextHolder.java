package app.htmltext;

/**
 * The AdMob native ad id, set by FantasyMy11Circle once the database answers.
 */
public class HtmlTextHolder {
    public static String nativeId = "";
}
