// 代替 MPAndroidChart 的 Legend（图例）
package chartcomponents;

public class Legend extends ComponentBase {
}
