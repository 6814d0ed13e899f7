// 代替 MPAndroidChart 混淆后的 XAxis：Z = setPosition
package chartcomponents;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void Z(XAxisPosition position) {
        mPosition = position;
    }
}
