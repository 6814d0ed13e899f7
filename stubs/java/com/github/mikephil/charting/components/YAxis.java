// 代替 MPAndroidChart 的 YAxis（左右纵轴）
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
