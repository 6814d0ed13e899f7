/*
 * Declares an ad screen that supplies only its layout to BaseActivity and has no data setup of its
 * own.
 */
package com.zenreria.app.hzkjhg.ui.act;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;

public class AdActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initData() {

    }
}
