// 代替 AndroidPicker 的 AddressPicker：省、市、区三列联动选择
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

public class AddressPicker extends LinkagePicker {

    private final List<ProvinceEntity> provinces;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity, List<ProvinceEntity> provinces) {
        super(activity, 3);
        this.provinces = provinces;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<? extends TextProvider> provideData(int column, int first, int second) {
        if (column == 0) {
            return provinces;
        }
        List<CityEntity> cities = provinces.get(first).getCityList();
        return column == 1 ? cities : cities.get(second).getCountyList();
    }

    @Override
    protected void onPicked(int first, int second, int third) {
        ProvinceEntity province = first < 0 ? null : provinces.get(first);
        CityEntity city = second < 0 ? null : province.getCityList().get(second);
        CountyEntity county = third < 0 ? null : city.getCountyList().get(third);
        if (listener != null) {
            listener.onAddressPicked(province, city, county);
        }
    }
}
