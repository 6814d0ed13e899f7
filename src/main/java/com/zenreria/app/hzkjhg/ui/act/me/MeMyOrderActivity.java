/*
 * Order list screen. initView sets up a vertical RecyclerView over the quick adapter. initData
 * requests the order list with an empty parameter map, fetching on the io scheduler and delivering
 * on the main thread. Each response replaces the adapter's items when its data is non-null. The
 * no-data text is then shown exactly when the adapter holds nothing.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.order.OrderBean;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observer.BaseObserver;

/**
 * 我的订单：后台返回的订单列表，没有订单时显示暂无数据。
 */
public class MeMyOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_me_order)
    RecyclerView listMeOrder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Created with the activity and shared by initView and initData; each OrderBean becomes one
     * item_me_order row.
     */
    private final BaseQuickAdapter<OrderBean, BaseViewHolder> adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_me_order) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, OrderBean order) {
            // Money gets the yuan sign prefixed, so a money of 99 shows as ￥99. The time row
            // formats order_time with the buy time and then the stop time as its two arguments.
            holder.setText(R.id.tv_order_title, order.getTitle())
                    .setText(R.id.tv_order_money, "￥" + order.getMoney())
                    .setText(R.id.tv_order_time, getString(R.string.order_time, order.getBuyTime(), order.getStopTime()));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_my_order;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_order);
        listMeOrder.setLayoutManager(new LinearLayoutManager(this));
        listMeOrder.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().getApi().getOrderList(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<OrderBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<OrderBean>> bean) {
                        super.onNext(bean);
                        // A null data field leaves the previously shown list in place instead of
                        // clearing it.
                        if (bean.getData() != null) {
                            adapter.setList(bean.getData());
                        }
                        // This check runs after the possible update, so the empty state follows
                        // what is actually displayed, including an empty list sent by the server.
                        tvNoData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
