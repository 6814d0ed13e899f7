// 代替 MPAndroidChart 的 Description（图表的描述文字）
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
