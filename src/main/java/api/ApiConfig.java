/*
 * Holds the server root and the media folders built from it; all values are fixed once, when the
 * class loads, so setting the hzkjhg.base.url property later has no effect.
 */
package api;

/**
 * 接口与媒体地址，基础地址取系统属性 hzkjhg.base.url，默认本机。
 */
public class ApiConfig {

    public static final String BASE_URL = System.getProperty("hzkjhg.base.url", "http://127.0.0.1:8089/");
    public static final String QUESTION_BASE_URL = BASE_URL;
    public static final String AUDIO_URL = BASE_URL + "media/audio/";
    public static final String IMAGE_URL = BASE_URL + "media/image/";
    public static final String VIDEO_URL = BASE_URL + "media/video/";
}
