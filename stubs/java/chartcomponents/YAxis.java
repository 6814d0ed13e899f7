// 代替 MPAndroidChart 的 YAxis（左右纵轴）
package chartcomponents;

public class YAxis extends AxisBase {
}
