// 代替 MPAndroidChart 的 Legend（图例）
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
