/*
 * Holds nine values with no logic: four strings (url, img, level, tag) and five ints, each read
 * and written through a plain getter and setter.
 */
package com.zenreria.app.hzkjhg.bean;

public class BannerBean {

    private String url;
    private int applyType;
    private String img;
    private int version;
    /**
     * Stored as an int, not a boolean, so callers test its value; like the other int fields it
     * reads 0 until set.
     */
    private int isFullScreen;
    /**
     * level is a String here, while other beans in this package keep level as an int or Integer;
     * the string fields stay null until set.
     */
    private String level;
    private int locationType;
    private int nativeType;
    private String tag;

    public int getApplyType() {
        return applyType;
    }

    public String getImg() {
        return img;
    }

    public int getIsFullScreen() {
        return isFullScreen;
    }

    public String getLevel() {
        return level;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getNativeType() {
        return nativeType;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsFullScreen(int isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setNativeType(int nativeType) {
        this.nativeType = nativeType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
