// 代替 MPAndroidChart 的 LineData（一张折线图的全部数据集）
package chartdata;

import java.util.List;

import chartdatasets.ILineDataSet;

public class LineData {

    private final List<ILineDataSet> mDataSets;

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }
}
