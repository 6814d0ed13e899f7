// 代替 AndroidPicker 的 AddressPicker：省、市、区三列联动选择
package addresspicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import r2.e_2;

public class AddressPicker extends LinkagePicker {

    private final List<ProvinceEntity> provinces;
    private e_2 listener;

    public AddressPicker(Activity activity, List<ProvinceEntity> provinces) {
        super(activity, 3);
        this.provinces = provinces;
    }

    public void setOnAddressPickedListener(e_2 listener) {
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
            listener.a(province, city, county);
        }
    }
}
