// 代替 AndroidPicker 的 AddressPicker（以 AddressPickerDialog 之名引用）
package addresspicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public class AddressPickerDialog extends AddressPicker {

    public AddressPickerDialog(Activity activity, List<ProvinceEntity> provinces) {
        super(activity, provinces);
    }
}
