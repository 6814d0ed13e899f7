/*
 * A small electrical calculator whose formula depends on the int "position" extra. Modes 1 to 3, 5
 * and 6 read two inputs, mode 4 reads one, and mode 6 adds a second two-input form. initPageView
 * stores the mode and, for modes 1 to 4, fills the spinner whose selection sets the factor x.
 * onResume relabels the fields and sets the unit suffix. The calculate buttons call jsjg or jsjg2,
 * which parse the inputs, apply the formula and show the text from doubleTrans. Text watchers hide
 * a stale result whenever characters are deleted from its inputs.
 */
package com.zenreria.app.hzkjhg.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.view.EditTextWithDel;

import java.util.ArrayList;
import java.util.Locale;

import org.angmarch.views.NiceSpinner;

public class JiSuanActivity extends BaseActivity {
    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.bt_js2)
    Button btJs2;
    @BindView(R.id.jsjg2)
    TextView jsjg2;
    @BindView(R.id.gs)
    TextView gs;
    @BindView(R.id.gs2)
    TextView gs2;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.xian1)
    View xian1;
    @BindView(R.id.xian2)
    View xian2;

    @BindView(R.id.ed_1)
    EditTextWithDel ed1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.lin_2)
    LinearLayout lin2;
    @BindView(R.id.lin_3)
    LinearLayout lin3;
    @BindView(R.id.ed_2)
    EditTextWithDel ed2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.jsjg)
    TextView jsjg;
    @BindView(R.id.leftbtn)
    RelativeLayout leftbtn;
    @BindView(R.id.lin_4)
    LinearLayout lin4;
    @BindView(R.id.ed_3)
    EditTextWithDel ed3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ed_4)
    EditTextWithDel ed4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.mc)
    TextView mc;
    @BindView(R.id.mc2)
    TextView mc2;
    /**
     * Spinner items; getsj appends to it and initPageView calls getsj at most once, so each item
     * appears once.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Calculator mode from the "position" extra, read by onResume, the spinner listener and jsjg;
     * it is 0 until initPageView runs.
     */
    private int postion;
    /**
     * Suffix appended to every result; onResume sets it before the screen is shown, so it is set
     * before any button can be clicked.
     */
    private String unit;
    /**
     * Factor chosen in the spinner; it stays 1.0 until a selection changes it, and for modes 5 and
     * 6 the spinner is never filled, so it stays 1.0 there.
     */
    private double x = 1.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyjs_activity);
        ButterKnife.bind(this);
        initPageView();
        addResetWatchers();
    }

    private void initPageView() {
        int position = getIntent().getExtras().getInt("position");
        postion = position;
        // Only modes 1 to 4 have spinner items; both branches call the same method, which picks
        // the items by mode itself.
        if (postion == 1 || postion == 2 || postion == 3) {
            getsj();
        } else if (postion == 4) {
            getsj();
        }
    }

    private void addResetWatchers() {
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The last argument counts the characters inserted; it is 0 for a pure deletion,
                // so erasing any part of ed1 hides the first form's result.
                if (i2 == 0) {
                    jsjg.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule for ed2, which also feeds the first form's result.
                if (i2 == 0) {
                    jsjg.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // ed3 and ed4 belong to the second form, so their deletions clear jsjg2 rather
                // than jsjg.
                if (i2 == 0) {
                    jsjg2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (i2 == 0) {
                    jsjg2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.bt_js, R.id.leftbtn,R.id.bt_js2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_js:
                // A lone point would make Float.parseFloat throw, so it is rejected with a message
                // first; empty fields are checked inside jsjg.
                if (ed1.getText().toString().trim().equals(".")
                        || ed2.getText().toString().trim().equals(".")) {
                    showtoast(getResources().getString(R.string.error1));
                    return;
                }
                jsjg(postion);
                break;
            case R.id.bt_js2:
                // Same guard for the second form, whose button only mode 6 makes visible.
                if (ed3.getText().toString().trim().equals(".")
                        || ed4.getText().toString().trim().equals(".")) {
                    showtoast(getResources().getString(R.string.error1));
                    return;
                }
                jsjg2();
                break;
            case R.id.leftbtn:
                finish();
                break;
            default:
                break;
        }
    }

    public void getsj() {

        if (postion == 1 || postion == 2 || postion == 3) {
            list.add("直流");
            list.add("单向交流");
            list.add("三相交流");
        } else if (postion == 4) {
            list.add("1");
            list.add("2");
            list.add("3");
            list.add("4");
            list.add("5");
        }

        // The selection listener is added after the data, and x keeps its 1.0 start value until a
        // selection event changes it.
        niceSpinner.attachDataSource(list);
        niceSpinner.setTextColor(Color.BLACK);
        niceSpinner.setTextSize(14);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The item index sets x. In modes 1 and 2 the three items give 1, 0.9 and 0.8, and
                // in mode 3 they give 1, 0.9 and 1.3856. In mode 4 x is the item index plus one,
                // which is the number shown. Indexes 3 and 4 exist only in mode 4.
                switch (i) {
                    case 0:
                        if (postion == 1 || postion == 2 || postion == 3) {
                            x = 1;
                        } else if (postion == 4) {
                            x = 1;
                        }
                        break;
                    case 1:
                        if (postion == 1 || postion == 2 || postion == 3) {
                            x = 0.9;
                        } else if (postion == 4) {
                            x = 2;
                        }
                        break;
                    case 2:
                        if (postion == 1 || postion == 2) {
                            x = 0.8;
                        } else if (postion == 3) {
                            x = 1.3856;
                        } else if (postion == 4) {
                            x = 3;
                        }
                        break;
                    case 3:
                        if (postion == 4) {
                            x = 4;
                        }
                        break;
                    case 4:
                        if (postion == 4) {
                            x = 5;
                        }
                        break;
                    default:
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume; each branch only sets texts and visibilities, so repeating them
        // leaves the same screen.
        switch (postion) {
            case 1:
                titleText.setText("电压计算");
                mc.setText("电压计算");
                tv1.setText("功率（W）：");
                tv2.setText("电流（A）：");
                unit = " V";
                break;
            case 2:
                titleText.setText("电流计算");
                mc.setText("电流计算");
                tv1.setText("电压（V）：");
                tv2.setText("电阻（Ω）：");
                unit = " A";
                break;
            case 3:
                titleText.setText("功率计算");
                mc.setText("功率计算");
                tv1.setText("电压（V）：");
                tv2.setText("电流（A）：");
                unit = " W";
                break;
            case 4:
                titleText.setText("转速计算");
                mc.setText("转速计算");
                tv1.setText("频率（Hz）：");
                // Mode 4 hides the second input row, which matches jsjg: in that mode it reads
                // only ed1.
                lin2.setVisibility(View.GONE);
                mc2.setVisibility(View.VISIBLE);
                mc2.setText("极对数：");
                unit = " 转/分";
                break;
            case 5:
                titleText.setText("扭矩计算");
                mc.setText("扭矩计算");
                tv1.setText("功率（KW）：");
                tv2.setText("转速（r/min）：");
                // Mode 5 needs no factor, so the spinner is hidden and the formula ignores x.
                niceSpinner.setVisibility(View.GONE);
                unit = " N.m";
                break;
            case 6:
                titleText.setText("电阻计算");
                mc.setText("电阻计算");
                tv1.setText("电压（V）：");
                tv2.setText("功率（W）：");
                niceSpinner.setVisibility(View.GONE);
                // Mode 6 also shows the second form (ed3, ed4 and bt_js2). jsjg2 handles that form
                // with the same ohm unit.
                gs.setVisibility(View.VISIBLE);
                lin3.setVisibility(View.VISIBLE);
                lin4.setVisibility(View.VISIBLE);
                gs2.setVisibility(View.VISIBLE);
                btJs2.setVisibility(View.VISIBLE);
                unit = " Ω";
                break;
            default:
                break;
        }
    }

    /**
     * Parses ed1 and ed2 and applies the mode's formula. Mode 1 with 100 and 5 and x 1 gives 20,
     * shown as "计算结果：20 V". Mode 3 with 220, 5 and x 1 gives 1100. Mode 5 with 10 and 10 gives 10
     * / 10 * 9550 = 9550. Mode 6 with 220 and 1100 gives 220 * 220 / 1100 = 44. A mode outside 1
     * to 6 shows nothing.
     */
    public void jsjg(int p) {

        String l1 = ed1.getText().toString();
        String l2 = ed2.getText().toString();
        if (p == 1 || p == 2 || p == 3 || p == 5 || p == 6) {

            // Empty strings are caught here and answered with a toast, so parsing runs only on
            // non-empty text.
            if (!l1.equals("") && !l2.equals("")) {
                Float f1 = Float.parseFloat(l1);
                Float f2 = Float.parseFloat(l2);
                double floatResult = 0;
                if (p == 1 || p == 2) {
                    // f2 * x is a double, so the division is done in double; with 100 and 5 and x
                    // 0.9 the result is 100 / 4.5, about 22.22.
                    floatResult = f1 / (f2 * x);
                } else if (p == 3) {
                    floatResult = f1 * f2 * x;
                } else if (p == 5) {
                    floatResult = f1 / f2 * 9550;
                } else if (p == 6) {
                    floatResult = f1 * f1 / f2;
                }
                jsjg.setVisibility(View.VISIBLE);
                jsjg.setText("计算结果：" + doubleTrans(floatResult) + unit);

            } else {
                Toast.makeText(this, "请输入完整，再计算！", Toast.LENGTH_LONG).show();
            }
        } else if (p == 4) {
            if (!l1.equals("")) {
                Float f1 = Float.parseFloat(l1);
                // Mode 4 divides by x instead of multiplying: 50 and x 2 give 50 * 60 / 2 = 1500,
                // shown with the " 转/分" suffix.
                double floatResult = (f1 * 60) / x;
                jsjg.setVisibility(View.VISIBLE);
                jsjg.setText("计算结果：" + doubleTrans(floatResult) + unit);
            } else {
                Toast.makeText(this, "请输入完整，再计算！", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Second form of mode 6: it divides ed3 by ed4, so 220 and 5 give 44, and it reuses the unit
     * set in onResume.
     */
    public void jsjg2() {

        String l1 = ed3.getText().toString();
        String l2 = ed4.getText().toString();

        if (!l1.equals("") && !l2.equals("")) {
            Float f1 = Float.parseFloat(l1);
            Float f2 = Float.parseFloat(l2);
            double floatResult = f1 / f2;
            jsjg2.setVisibility(View.VISIBLE);
            jsjg2.setText("计算结果：" + doubleTrans(floatResult) + unit);
        } else {
            Toast.makeText(this, "请输入完整，再计算！", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Rounds to 14 decimals to hide float noise, then drops ".0" from whole numbers. For example,
     * 20.0 becomes "20" and 95.5 stays "95.5". String.format uses Locale.US, so the decimal
     * separator is always a point. NaN and Infinity come back as "NaN" and "Infinity".
     */
    public static String doubleTrans(double num) {
        String format = String.format(Locale.US, "%.14f", num);
        double v = Double.parseDouble(format);
        // Beyond the long range Math.round saturates, so the difference is non-zero and the double
        // form is returned instead of a truncated long.
        if (Math.round(v) - v == 0) {
            return String.valueOf((long) v);
        }
        return String.valueOf(v);
    }

}
