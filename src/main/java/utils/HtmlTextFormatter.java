package utils;

/**
 * 同 DisplayUtils。
 */
public class HtmlTextFormatter extends DisplayUtils {
}
