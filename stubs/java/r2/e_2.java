// 代替 AndroidPicker 混淆后的 OnAddressPickedListener（r2.e_2）：a = onAddressPicked
package r2;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface e_2 {

    void a(ProvinceEntity province, CityEntity city, CountyEntity county);
}
