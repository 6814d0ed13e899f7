package com.zenreria.app.hzkjhg.CitySelect.bean;

import java.io.Serializable;

/**
 * 选中的城市（旧版本），以 JSON 存在 SpUtils 的 city1 里。
 */
public class City implements Serializable {

    /**
     * The only field kept; a null name is stored as given.
     */
    private String name;

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
