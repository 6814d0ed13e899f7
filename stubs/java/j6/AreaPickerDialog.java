// 代替 AndroidPicker 的 AddressPicker（j6.AreaPickerDialog），监听器是 r2.AreaPickedListener
package j6;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

import addresspicker.AddressPicker;
import r2.AreaPickedListener;

public class AreaPickerDialog extends AddressPicker {

    public AreaPickerDialog(Activity activity, List<ProvinceEntity> provinces) {
        super(activity, provinces);
    }

    public void setOnAddressPickedListener(AreaPickedListener listener) {
        super.setOnAddressPickedListener(listener::onAreaPicked);
    }
}
