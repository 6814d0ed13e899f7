// 代替 AndroidPicker 的 OnAddressPickedListener（以 AreaPickedListener 之名引用）
package r2;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface AreaPickedListener {

    void onAreaPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
