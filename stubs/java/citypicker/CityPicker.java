// 代替 AndroidPicker 混淆后的 AddressPicker（citypicker.CityPicker）：x = setDefaultValue
package citypicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

import addresspicker.AddressPicker;

public class CityPicker extends AddressPicker {

    public CityPicker(Activity activity, List<ProvinceEntity> provinces) {
        super(activity, provinces);
    }

    public void x(Object first, Object second, Object third) {
        setDefaultValue(first, second, third);
    }
}
