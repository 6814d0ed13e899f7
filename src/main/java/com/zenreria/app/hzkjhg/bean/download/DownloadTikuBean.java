/*
 * Holds five values, level, size, proviceId, url and version, with plain getters and setters.
 */
package com.zenreria.app.hzkjhg.bean.download;

public class DownloadTikuBean {

    private int level;
    /**
     * size is a String rather than a number, so it is kept exactly as set and any parsing falls to
     * callers; url and size are null until set.
     */
    private String size;
    private int proviceId;
    private String url;
    private int version;

    public int getLevel() {
        return level;
    }

    public int getProviceId() {
        return proviceId;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
