/*
 * Shows a lookup screen that turns a dropdown choice into a fixed line of result text. onCreate
 * reads the "position" extra into postion, which picks the table: value 7 uses two spinners of
 * cable sizes, each with its own result string, and value 8 uses one spinner of bar sizes and
 * hides the second row. The spinner listeners only store the text for the chosen row in tvcxjg1 or
 * tvcxjg2. Nothing is shown until the matching query button is pressed, when onClick copies the
 * stored string into its result view. initPageView must run before the list builders, because they
 * branch on postion.
 */
package com.zenreria.app.hzkjhg.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;

import java.util.ArrayList;

import org.angmarch.views.NiceSpinner;

public class DydlzllcxActivity extends BaseActivity {
    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.cx1)
    Button cx1;
    @BindView(R.id.nice_spinner2)
    NiceSpinner niceSpinner2;
    @BindView(R.id.cx2)
    Button cx2;
    //查询结果
    @BindView(R.id.cxjg)
    TextView cxjg;
    @BindView(R.id.cxjg2)
    TextView cxjg2;
    @BindView(R.id.mc1)
    TextView mc1;
    @BindView(R.id.mc2)
    TextView mc2;
    @BindView(R.id.mcd)
    TextView mcd;
    @BindView(R.id.leftbtn)
    RelativeLayout leftbtn;
    /**
     * list and list2 are only appended to and never cleared, so each builder must run once per
     * instance, as onCreate does. A second call would duplicate every label, while the listener
     * cases stay keyed to the first set of indexes.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> list2 = new ArrayList<>();
    /**
     * Table selector copied from the intent extras. The code acts only on 7 and 8; any other value
     * leaves list empty, the title unchanged and tvcxjg1 null.
     */
    private int postion;
    /**
     * Overwritten on each selection in the first spinner and read only when cx1 is clicked, so it
     * always reflects the last choice.
     */
    private String tvcxjg1; //查询结果
    /**
     * Set only in mode 7 or by niceSpinner2's listener. In mode 8 it stays null, but cx2 is hidden
     * there.
     */
    private String tvcxjg2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dydlzllcx_activity);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must precede initPageView, which sets their text and visibility.
        ButterKnife.bind(this);
        // initPageView sets postion, which getsj1 reads both to pick its labels and inside its
        // listener on every selection.
        initPageView();
        getsj1();
        getsj2();
    }

    private void initPageView() {
        Bundle bundle = getIntent().getExtras();
        // If "position" is absent, getInt returns 0, which matches neither branch below.
        postion = bundle.getInt("position");

        // Mode 8 seeds tvcxjg1 with the same string as case 0 of the bar listener, so pressing cx1
        // before touching the spinner shows the row for the first label, 15x2. It then hides the
        // whole second row: mcd, mc2, niceSpinner2 and cx2.
        if (postion == 8) {
            titleText.setText("低压铜排载流量查询");
            tvcxjg1 = "查询结果：面积：30mm²，重量：0.27kg/m，直流：130A，交流：130A";
            mcd.setVisibility(View.GONE);
            mc1.setText("铜母排截面mm²");
            mc2.setVisibility(View.GONE);
            niceSpinner2.setVisibility(View.GONE);
            cx2.setVisibility(View.GONE);
        } else if (postion == 7) {
            titleText.setText("低压电缆载流量查询");
            tvcxjg1 = "查询结果：1芯：25A，2芯：21A，3芯：18A";
            tvcxjg2 = "查询结果：1芯：24A，2芯：20A，3芯：17A";
        }
    }

    @OnClick({R.id.cx1, R.id.cx2, R.id.leftbtn})
    public void onClick(View v) {
        // Only the three ids listed in @OnClick reach this switch, so no default branch is needed.
        switch (v.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.cx1:
                // The result view is made visible on first press. Later presses only replace its
                // text with whatever the last selection stored.
                cxjg.setVisibility(View.VISIBLE);
                cxjg.setText(tvcxjg1);
                break;
            case R.id.cx2:
                cxjg2.setVisibility(View.VISIBLE);
                cxjg2.setText(tvcxjg2);
                break;
        }
    }

    public void getsj1() {

        // The labels are added in the order the mode 7 switch below expects: index n of list lines
        // up with case n, 14 labels for cases 0 to 13.
        if (postion == 7) {
            list.add("2.5平");
            list.add("4平线");
            list.add("6平线");
            list.add("10平线");
            list.add("16平线");
            list.add("25平线");
            list.add("35平线");
            list.add("50平线");
            list.add("70平线");
            list.add("95平线");
            list.add("120平线");
            list.add("150平线");
            list.add("185平线");
            list.add("240平线");
        } else if (postion == 8) {
            list.add("15x2");
            list.add("15x3");
            list.add("20x2");
            list.add("20x3");
            list.add("20x5");
            list.add("25x3");
            list.add("30x3");
            list.add("30x5");
            list.add("40x5");
            list.add("40x10");
            list.add("50x5");
            list.add("60x5");
            list.add("60x8");
            list.add("60x10");
            list.add("80x10");
            list.add("100x10");
            list.add("120x10");
        }

        // The data source is attached only after the lists are filled, so the spinner shows every
        // label.
        niceSpinner.attachDataSource(list);
        niceSpinner.setTextColor(Color.BLACK);
        niceSpinner.setTextSize(14);

        //下拉框选择
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the spinner's row index, while the field postion is the table
                // mode. For example, in mode 7, selecting 10平线 gives position 3 and stores the
                // 61A/51A/43A row.
                if (postion == 7) {
                    switch (position) {
                        case 0:
                            tvcxjg1 = "查询结果：1芯：25A，2芯：21A，3芯：18A";
                            break;
                        case 1:
                            tvcxjg1 = "查询结果：1芯：34A，2芯：29A，3芯：24A";
                            break;
                        case 2:
                            tvcxjg1 = "查询结果：1芯：43A，2芯：36A，3芯：31A";
                            break;
                        case 3:
                            tvcxjg1 = "查询结果：1芯：61A，2芯：51A，3芯：43A";
                            break;
                        case 4:
                            tvcxjg1 = "查询结果：1芯：83A，2芯：69A，3芯：59A";
                            break;
                        case 5:
                            tvcxjg1 = "查询结果：1芯：111A，2芯：91A，3芯：78A";
                            break;
                        case 6:
                            tvcxjg1 = "查询结果：1芯：133A，2芯：111A，3芯：94A";
                            break;
                        case 7:
                            tvcxjg1 = "查询结果：1芯：170A，2芯：138A，3芯：122A";
                            break;
                        case 8:
                            tvcxjg1 = "查询结果：1芯：207A，2芯：170A，3芯：148A";
                            break;
                        // From index 9 (95平线) on, the strings carry only 1芯 and 3芯 values, so the
                        // shown text has two entries instead of three.
                        case 9:
                            tvcxjg1 = "查询结果：1芯：254A，3芯：180A";
                            break;
                        case 10:
                            tvcxjg1 = "查询结果：1芯：297A，3芯：207A";
                            break;
                        case 11:
                            tvcxjg1 = "查询结果：1芯：339A，3芯：244A";
                            break;
                        case 12:
                            tvcxjg1 = "查询结果：1芯：392A，3芯：281A";
                            break;
                        case 13:
                            tvcxjg1 = "查询结果：1芯：472A，3芯：334A";
                            break;
                    }
                } else if (postion == 8) {
                    // Mode 8 rows give area, weight and DC/AC ratings per bar size. For example,
                    // 20x5 is index 4 and stores the 100mm² row, where 20 × 5 = 100.
                    switch (position) {
                        case 0:
                            tvcxjg1 = "查询结果：面积：30mm²，重量：0.27kg/m，直流：130A，交流：130A";
                            break;
                        case 1:
                            tvcxjg1 = "查询结果：面积：45mm²，重量：0.4kg/m，直流：155A，交流：155A";
                            break;
                        case 2:
                            tvcxjg1 = "查询结果：面积：40mm²，重量：0.36kg/m，直流：175A，交流：175A";
                            break;
                        case 3:
                            tvcxjg1 = "查询结果：面积：60mm²，重量：0.54kg/m，直流：220A，交流：220A";
                            break;
                        case 4:
                            tvcxjg1 = "查询结果：面积：100mm²，重量：0.89kg/m，直流：280A，交流：285A";
                            break;
                        case 5:
                            tvcxjg1 = "查询结果：面积：75mm²，重量：0.67kg/m，直流：250A，交流：250A";
                            break;
                        case 6:
                            tvcxjg1 = "查询结果：面积：90mm²，重量：0./80kg/m，直流：305A，交流：305A";
                            break;
                        case 7:
                            tvcxjg1 = "查询结果：面积：150mm²，重量：1.34kg/m，直流：370A，交流：370A";
                            break;
                        case 8:
                            tvcxjg1 = "查询结果：面积：200mm²，重量：1.78kg/m，直流：420A，交流：420A";
                            break;
                        case 9:
                            tvcxjg1 = "查询结果：面积：400mm²，重量：3.56kg/m，直流：715A，交流：715A";
                            break;
                        case 10:
                            tvcxjg1 = "查询结果：面积：250mm²，重量：2.23kg/m，直流：590A，交流：590A";
                            break;
                        case 11:
                            tvcxjg1 = "查询结果：面积：300mm²，重量：2.67kg/m，直流：700A，交流：700A";
                            break;
                        case 12:
                            tvcxjg1 = "查询结果：面积：480mm²，重量：4.28kg/m，直流：875A，交流：875A";
                            break;
                        case 13:
                            tvcxjg1 = "查询结果：面积：600mm²，重量：5.34kg/m，直流：1000A，交流：1000A";
                            break;
                        case 14:
                            tvcxjg1 = "查询结果：面积：800mm²，重量：7.12kg/m，直流：1300A，交流：1300A";
                            break;
                        case 15:
                            tvcxjg1 = "查询结果：面积：1000mm²，重量：8.9kg/m，直流：1650A，交流：1650A";
                            break;
                        case 16:
                            tvcxjg1 = "查询结果：面积：1200mm²，重量：10.7kg/m，直流：2100A，交流：1920A";
                            break;
                    }
                }
            }

            // Leaves the last stored string in place, so a later press of cx1 still shows the
            // previous row.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the second spinner, the second cable table in mode 7. Unlike list, its labels start at
     * 1.5平, so the same label sits one index higher here. For example, 6平线 is index 3 here and
     * index 2 in list.
     */
    public void getsj2() {
        list2.add("1.5平");
        list2.add("2.5平");
        list2.add("4平线");
        list2.add("6平线");
        list2.add("10平线");
        list2.add("16平线");
        list2.add("25平线");
        list2.add("35平线");
        list2.add("50平线");
        list2.add("70平线");
        list2.add("95平线");
        list2.add("120平线");
        list2.add("150平线");
        list2.add("185平线");
        list2.add("240平线");
        // Attached after all 15 labels are added, so cases 0 to 14 below cover every row.
        niceSpinner2.attachDataSource(list2);
        niceSpinner2.setTextColor(Color.BLACK);
        niceSpinner2.setTextSize(14);

        //下拉框选择
        niceSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This listener does not check postion and sets tvcxjg2 in any mode, but in mode 8
                // its spinner is hidden. For example, 10平线 is index 4 here and stores the
                // 80A/66A/56A row, while the same label in niceSpinner gives 61A/51A/43A.
                switch (position) {
                    case 0:
                        tvcxjg2 = "查询结果：1芯：24A，2芯：20A，3芯：17A";
                        break;
                    case 1:
                        tvcxjg2 = "查询结果：1芯：32A，2芯：28A，3芯：23A";
                        break;
                    case 2:
                        tvcxjg2 = "查询结果：1芯：43A，2芯：36A，3芯：31A";
                        break;
                    case 3:
                        tvcxjg2 = "查询结果：1芯：56A，2芯：47A，3芯：39A";
                        break;
                    case 4:
                        tvcxjg2 = "查询结果：1芯：80A，2芯：66A，3芯：56A";
                        break;
                    case 5:
                        tvcxjg2 = "查询结果：1芯：106A，2芯：89A，3芯：76A";
                        break;
                    case 6:
                        tvcxjg2 = "查询结果：1芯：143A，2芯：117A，3芯：102A";
                        break;
                    case 7:
                        tvcxjg2 = "查询结果：1芯：175A，2芯：143A，3芯：122A";
                        break;
                    case 8:
                        tvcxjg2 = "查询结果：1芯：223A，2芯：180A，3芯：154A";
                        break;
                    case 9:
                        tvcxjg2 = "查询结果：1芯：265A，2芯：217A，3芯：191A";
                        break;
                    // From index 10 (95平线) on, only 1芯 and 3芯 values are listed. That is one index
                    // later than in getsj1, because of the extra leading label.
                    case 10:
                        tvcxjg2 = "查询结果：1芯：329A，3芯：233A";
                        break;
                    case 11:
                        tvcxjg2 = "查询结果：1芯：382A，3芯：270A";
                        break;
                    case 12:
                        tvcxjg2 = "查询结果：1芯：445A，3芯：313A";
                        break;
                    case 13:
                        tvcxjg2 = "查询结果：1芯：519A，3芯：360A";
                        break;
                    case 14:
                        tvcxjg2 = "查询结果：1芯：609A，3芯：420A";
                        break;
                }
            }

            // Nothing changes when the selection is cleared, so tvcxjg2 keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
