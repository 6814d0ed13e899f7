/*
 * Mutable holder of the selected province, city and county. Each level is stored as an id string
 * plus a name string, with a getter and setter for every field.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 选择的省市区，存于 select_city_data。
 */
public class SelectCityBean {

    /**
     * Ids are kept as strings rather than numbers, so whatever format the source provides is kept
     * as is.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Setters accept null, and nothing ties an id to its matching name. Callers must set both
     * together to keep a level consistent.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
