/*
 * Shows the saved questions for the current level as swipeable pages, one CollectFragment per
 * CollectExam, and lets the user step through them, jump to one from an answer sheet, reveal an
 * answer or remove an entry. onCreate binds the views, then initPageView fetches the DAOs and
 * applies the day or night colours, and only then does initPageData query the collect table.
 * datalist and fragmentList are kept index-aligned: page i of the ViewPager shows datalist.get(i).
 * Answer reveal goes out as a posted ShowAnswer event, while ChangeMode and Event posts come in to
 * recolour the screen or store a page's chosen options.
 */
package com.zenreria.app.hzkjhg.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ExamFragmentAdapter;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ChangeMode;
import com.zenreria.app.hzkjhg.bean.CollectExam;
import com.zenreria.app.hzkjhg.bean.Event;
import com.zenreria.app.hzkjhg.bean.ShowAnswer;
import com.zenreria.app.hzkjhg.fragment.CollectFragment;
import com.zenreria.app.hzkjhg.greendao.CollectExamDao;
import com.zenreria.app.hzkjhg.greendao.ElectricalExamDao;
import com.zenreria.app.hzkjhg.utlis.CustomDialog;
import com.zenreria.app.hzkjhg.utlis.PermissionUtil;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.AnswerSheetPopWindowCollect;
import com.zenreria.app.hzkjhg.view.LoginDialog;
import com.zenreria.app.hzkjhg.view.MyViewPager;
import com.zenreria.app.hzkjhg.view.PopModeAndFontSize;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_hearder)
    RelativeLayout rlHearder;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.tv_do_num)
    TextView tvDoNum;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.my_view_page)
    MyViewPager myViewPage;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.noitem_text)
    TextView noitemText;
    @BindView(R.id.noitemview)
    LinearLayout noitemview;
    @BindView(R.id.sc_xian)
    View scXian;
    @BindView(R.id.collrl)
    RelativeLayout collrl;
    /**
     * Created once in initPageView and shown from the header's right button; popWindow is rebuilt
     * on every answer-sheet click, while customDialog and loginDialog are never assigned here and
     * are only handed to PermissionUtil.isJeep and dismissed in onDestroy.
     */
    private PopModeAndFontSize popModeAndFontSize;
    private AnswerSheetPopWindowCollect popWindow;
    private CustomDialog customDialog;
    private LoginDialog loginDialog;
    /**
     * Collected questions of the current level in page order; the index of each entry equals its
     * page index and its index in fragmentList, which delete relies on.
     */
    private List<CollectExam> datalist = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ExamFragmentAdapter adapter;

    private ElectricalExamDao electricalExamDao;
    /**
     * Used both for the initial query and to delete the row behind the current page.
     */
    private CollectExamDao collectExamDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_title_atc);
        ButterKnife.bind(this);
        // initPageView must run first because it assigns collectExamDao, which the query in
        // initPageData dereferences.
        initPageView();
        initPageData();
    }

    private void initPageData() {
        // Only stored rows whose Level equals this saved level are loaded.
        int level = SpUtils.getLevel(this);
        List<CollectExam> collectExamList = new ArrayList<>();
        List<CollectExam> list = collectExamDao.queryBuilder().where(CollectExamDao.Properties.Level.eq(level)).list();
        if(list!=null) {
            collectExamList.clear();
            for(CollectExam collectExam : list){
                // Each loaded entry gets eight zeroed selection slots, replacing whatever the
                // object held, so every page starts with no stored choice until an Event writes
                // one back.
                collectExam.setSelectPos(new Integer[]{0,0,0,0,0,0,0,0});
            }
            collectExamList.addAll(list);
        }
        datalist.addAll(collectExamList);
        // With nothing collected, no adapter is ever set; the bottom bar and divider are hidden
        // and the empty-state view is shown instead.
        if (datalist.size() > 0) {
            updateView();
        } else {
            llBottom.setVisibility(View.GONE);
            scXian.setVisibility(View.GONE);
            noitemview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one fragment per entry, passing the entry and its 1-based position, so the third
     * entry gets position 3, then attaches the pager and its header listener.
     */
    private void updateView() {
        if (datalist != null) {
            for (int i = 0; i < datalist.size(); i++) {
                CollectFragment infoFragment = new CollectFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", datalist.get(i));
                bundle.putInt("position", i + 1);
                infoFragment.setArguments(bundle);
                fragmentList.add(infoFragment);
            }
        }

        // The adapter holds the same fragmentList instance that delete later shrinks, which is why
        // notifyDataSetChanged there reflects removals.
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList);
        //给ViewPager设置适配器
        myViewPage.setAdapter(adapter);
        //设置限制页面数
        myViewPage.setOffscreenPageLimit(2);
        //页面侦听器
        myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The header is refreshed from onPageScrolled, which fires repeatedly while
                // dragging with the leftmost visible page; for index 9 of 12 entries it shows
                // "10/12" with the two characters of "10" enlarged 1.5 times.
                if (datalist.size() > 0) {
                    String doTitle = String.format((position + 1) + "/" + datalist.size(), datalist.size());
                    SpannableString spannableString = new SpannableString(doTitle);
                    spannableString.setSpan(new RelativeSizeSpan(1.5f),
                            0, String.valueOf(position + 1).length(), 0);
                    tvDoNum.setText(spannableString);
                    // Type codes 1, 2, 0 and 3 each choose their own icon and label; any other
                    // value leaves the previous icon and label in place.
                    if (datalist.get(position).getType() == 1) {
                        Drawable drawable= getResources().getDrawable(R.drawable.icon_danxuan);
                        // setCompoundDrawables draws a drawable with its current bounds, so they
                        // are set to its intrinsic minimum size first; without this the icon would
                        // have empty bounds.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvType.setCompoundDrawables(drawable, null, null, null);
                        tvType.setText(getResources().getString(R.string.show_danxuan));
                    } else if (datalist.get(position).getType() == 2) {
                        Drawable drawable= getResources().getDrawable(R.drawable.icon_duoxian);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvType.setCompoundDrawables(drawable, null, null, null);
                        tvType.setText(getResources().getString(R.string.show_duoxuan));
                    } else if (datalist.get(position).getType() == 0) {
                        Drawable drawable= getResources().getDrawable(R.drawable.icon_panduan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvType.setCompoundDrawables(drawable, null, null, null);
                        tvType.setText(getResources().getString(R.string.show_panduanti));
                    } else if (datalist.get(position).getType() == 3) {
                        Drawable drawable= getResources().getDrawable(R.drawable.icon_jianda);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvType.setCompoundDrawables(drawable, null, null, null);
                        tvType.setText(getResources().getString(R.string.show_jianda));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initPageView() {
        // Reuses the question layout: the title becomes the collect label, and the collect button
        // is relabelled as delete with its icon placed above the text.
        tvTitle.setText(getResources().getString(R.string.collect));
        // Initial colours come from the saved night flag; later changes arrive through
        // chageModeOrSize.
        chageBackgrund(SpUtils.getNight(this));
        tvCollect.setText(getResources().getString(R.string.delete));
        noitemText.setText(getResources().getString(R.string.no_collect));
        Drawable drawable2= getResources().getDrawable(R.drawable.icon_sancuo);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvCollect.setCompoundDrawables(null,drawable2,null,null );
        popModeAndFontSize = new PopModeAndFontSize(this);
        electricalExamDao = AppApplication.getDaoSession().getElectricalExamDao();
        collectExamDao = AppApplication.getDaoSession().getCollectExamDao();
    }

    @Override
    protected void onDestroy() {
        // Dismisses whichever pop-ups and dialogs are still referenced and nulls them so no later
        // call reaches a dismissed window.
        super.onDestroy();
        if (popModeAndFontSize != null) {
            popModeAndFontSize.dismiss();
            popModeAndFontSize = null;
        }
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    /**
     * Night mode paints every background with the night colour and text with night_mode; day mode
     * paints white backgrounds with the normal text colour, except the title, which is black.
     */
    private void chageBackgrund(boolean isNight) {
        if (isNight) {
            ivLeft.setImageResource(R.drawable.icon_return2);
            collrl.setBackgroundColor(getResources().getColor(R.color.night));
            rlHearder.setBackgroundColor(getResources().getColor(R.color.night));
            myViewPage.setBackgroundColor(getResources().getColor(R.color.night));
            rlType.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));
            noitemText.setTextColor(getResources().getColor(R.color.night_mode));
            tvType.setTextColor(getResources().getColor(R.color.night_mode));
            tvDoNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            ivLeft.setImageResource(R.drawable.icon_return);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.white));
            myViewPage.setBackgroundColor(getResources().getColor(R.color.white));
            collrl.setBackgroundColor(getResources().getColor(R.color.white));
            noitemText.setTextColor(getResources().getColor(R.color.text_noraml_color));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));
            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvDoNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_card, R.id.tv_answer, R.id.tv_collect, R.id.tv_error, R.id.tv_practise})
    public void onViewClicked(View view) {
        // Reached through the bindings in CollectActivity_ViewBinding; tv_practise is wired only
        // for clicks and has no field here.
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                popModeAndFontSize.show();
                break;
            case R.id.tv_card:
                // A fresh popup is built on each tap from the live datalist, so it sees selections
                // stored by onEventMainThread; choosing an item moves the pager to that index.
                popWindow = new AnswerSheetPopWindowCollect(this, datalist);
                popWindow.show();
                popWindow.setMovePos(new AnswerSheetPopWindowCollect.MovePos() {
                    @Override
                    public void MovePos(int pos) {
                        myViewPage.setCurrentItem(pos);
                    }
                });
                break;
            case R.id.tv_answer:
                // The reveal is gated only when getLimit is true and getVip is false; then it
                // proceeds only if PermissionUtil.isJeep returns true, and every other combination
                // reveals directly.
                if (SpUtils.getLimit(this)) {
                    if (!SpUtils.getVip(this)) {
                        if (PermissionUtil.isJeep(this, customDialog, 1, loginDialog)) {
                            showAnswer();
                        }
                    } else {
                        showAnswer();
                    }
                } else {
                    showAnswer();
                }
                break;
            case R.id.tv_collect:
                delete();
                break;
            case R.id.tv_error:
                // Opens FeedbackActivity with type 1.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(FeedbackActivity.class, bundle);
                break;
            case R.id.tv_practise:
                // Opens ShowTitleAtc with type 3 and type_item 3, then finishes so Back does not
                // return to this list.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 3);
                bundle1.putInt("type_item",3);
                openActivity(ShowTitleAtc.class,bundle1);
                finish();
                break;
        }
    }

    //删除收藏
    private void delete() {
        // Removes the current page: the database row, then the same index from fragmentList and
        // datalist so they stay aligned; with 5 entries and index 2 shown, 4 remain and the pager
        // is refreshed.
        if (datalist.size()>0) {
            int pos = myViewPage.getCurrentItem();
            collectExamDao.delete(datalist.get(pos));
            fragmentList.remove(fragmentList.get(pos));
            datalist.remove(datalist.get(pos));
            String doTitle = String.format((pos + 1) + "/" + datalist.size(), datalist.size());
            SpannableString spannableString = new SpannableString(doTitle);
            spannableString.setSpan(new RelativeSizeSpan(1.5f),
                    0, String.valueOf(pos + 1).length(), 0);
            adapter.notifyDataSetChanged();
            if(datalist.size()>0){
                noitemview.setVisibility(View.GONE);
            }else{
                rlType.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                noitemview.setVisibility(View.VISIBLE);
            }
        }
    }

    //显示答案
    private void showAnswer() {
        // An empty list posts nothing; otherwise the event carries the id of the current page's
        // question with the flag set to true.
        if(datalist.size()>0){
            ShowAnswer showAnswer=new ShowAnswer(datalist.get(myViewPage.getCurrentItem()).getId(),true);
            EventBus.getDefault().post(showAnswer);
        }
    }

    //改变模式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeMode changeMode) {
        if (changeMode != null) {
            // Only ChangeMode posts with size 0 recolour this screen; any other size is ignored
            // here.
            if (changeMode.getSize() == 0) {
                chageBackgrund(changeMode.isNight());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // An Event carries a page index and its chosen options, which are stored on that entry so
        // a later answer sheet shows them; an index at or past the end, such as 5 when only
        // indices 0 to 4 exist, is dropped.
        int pos = event.getPosition();
        Integer[] selectPos = event.getSelectPos();
        if(pos<datalist.size()){
            datalist.get(pos).setSelectPos(selectPos);
        }
    }
}
