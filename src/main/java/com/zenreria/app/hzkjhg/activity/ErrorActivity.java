/*
 * Shows a pageable review of the error-book exam items passed in through the launching intent,
 * with one ErrorFragment per item in a ViewPager. onCreate binds the views, then initPageView
 * applies the day or night colours and fetches the three DAOs, and initPageData copies the
 * intent's list into datalist and builds the pages, or shows the empty view. datalist and
 * fragmentList stay index-aligned, so the pager position indexes both, and delete removes the same
 * index from each and from the error table. The bottom bar toggles the item in the collect table,
 * posts a ShowAnswer event, or opens the answer sheet or the mode and size popup. EventBus
 * subscribers apply night-mode changes and record each item's current selections.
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
import com.zenreria.app.hzkjhg.bean.ErrorExam;
import com.zenreria.app.hzkjhg.bean.ErrorListMode;
import com.zenreria.app.hzkjhg.bean.Event;
import com.zenreria.app.hzkjhg.bean.ShowAnswer;
import com.zenreria.app.hzkjhg.fragment.ErrorFragment;
import com.zenreria.app.hzkjhg.greendao.CollectExamDao;
import com.zenreria.app.hzkjhg.greendao.ElectricalExamDao;
import com.zenreria.app.hzkjhg.greendao.ErrorExamDao;
import com.zenreria.app.hzkjhg.utlis.CustomDialog;
import com.zenreria.app.hzkjhg.utlis.PermissionUtil;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.AnswerSheetPopWindowError;
import com.zenreria.app.hzkjhg.view.LoginDialog;
import com.zenreria.app.hzkjhg.view.MyViewPager;
import com.zenreria.app.hzkjhg.view.PopModeAndFontSize;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorActivity extends BaseActivity {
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
    /**
     * Items being reviewed, in page order; index i is both pager page i and fragmentList.get(i).
     */
    private List<ErrorExam> datalist = new ArrayList<>();
    private ExamFragmentAdapter adapter;
    /**
     * Fragment for each page, built in updateView in the same order as datalist and handed to the
     * adapter by reference, so removing an entry here and notifying the adapter drops that page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PopModeAndFontSize popModeAndFontSize;
    private CollectExamDao collectExamDao;
    /**
     * Answer sheet popup, built anew on each answer-card tap; kept in a field only so onDestroy
     * can dismiss it.
     */
    AnswerSheetPopWindowError popWindow;
    private ErrorExamDao errorExamDao;
    private ElectricalExamDao electricalExamDao;
    /**
     * customDialog and loginDialog are passed as they stand to PermissionUtil.isJeep, and
     * onDestroy dismisses them only if they are non-null.
     */
    private CustomDialog customDialog;
    private LoginDialog loginDialog;
    @BindView(R.id.noitem_text)
    TextView noitemText;
    @BindView(R.id.noitemview)
    LinearLayout noitemview;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * ButterKnife.bind must run before both init methods because both touch bound views;
     * initPageView also sets collectExamDao, which isCollect reads from the page listener that
     * initPageData installs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_title_atc);
        ButterKnife.bind(this);

        initPageView();

        initPageData();

    }

    /**
     * Precondition: the launching intent must carry extras, because getExtras() is dereferenced
     * without a check; only a missing or null "mode" entry is tolerated, and it leads to the empty
     * view.
     */
    private void initPageData() {
        SpUtils.getLevel(this);
        ErrorListMode errorListMode = (ErrorListMode) getIntent().getExtras().getSerializable("mode");
        if (errorListMode != null) {
            datalist.clear();
            for (ErrorExam errorExam : errorListMode.getErrorList()) {
                // Every item's eight-slot selection array is reset to zeros before display, so
                // selections carried in the serialized list are not shown; onEventMainThread later
                // overwrites these arrays as the user answers.
                errorExam.setSelectPos(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0});
            }
            datalist.addAll(errorListMode.getErrorList());
        }
        // With no items, no adapter is ever set, the bottom bar is hidden and the no-item view is
        // shown instead.
        if (datalist.size() > 0) {
            updateView();
        } else {
            llBottom.setVisibility(View.GONE);
            noitemview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each fragment receives its ErrorExam under "exam" and a 1-based "position", so the item at
     * index 0 is passed position 1.
     */
    private void updateView() {
        if (datalist != null) {
            for (int i = 0; i < datalist.size(); i++) {
                ErrorFragment errorFragment = new ErrorFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", datalist.get(i));
                bundle.putInt("position", i + 1);
                errorFragment.setArguments(bundle);
                fragmentList.add(errorFragment);
            }
        }
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList);
        myViewPage.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so nearby fragments are not
        // destroyed while the user swipes back and forth.
        myViewPage.setOffscreenPageLimit(2);
        myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // The header is refreshed in onPageScrolled rather than onPageSelected, so it
                // updates continuously while dragging, using the leftmost visible page index i.
                // For example, with i = 2 and 10 items the text becomes "3/10".
                int position = i + 1;
                String num = String.format(String.valueOf(position) + "/" + datalist.size(), datalist.size());
                SpannableString spanText = new SpannableString(num);
                // Enlarges only the digits of the current number to 1.5 times: for position 12 of
                // 40 the span covers the first two characters, "12".
                spanText.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(position).length(), 0);
                tvDoNum.setText(spanText);
                // Type codes 1, 2, 0 and 3 each select their own icon and label string; any other
                // value leaves the previous label in place. setBounds is required because
                // setCompoundDrawables, unlike the IntrinsicBounds variant, draws nothing without
                // bounds.
                if (datalist.get(i).getType() == 1) {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.icon_danxuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_danxuan));
                } else if (datalist.get(i).getType() == 2) {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.icon_duoxian);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_duoxuan));
                } else if (datalist.get(i).getType() == 0) {

                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.icon_panduan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_panduanti));
                } else if (datalist.get(i).getType() == 3) {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.icon_jianda);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_jianda));
                }
                // Also refreshes the collect button so it matches the item now on screen.
                isCollect(i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Looks up the item in the collect table by id and by the level currently stored in SpUtils.
     * One or more matches shows icon_collect1; no match shows icon_collect.
     */
    private void isCollect(int i) {
        ErrorExam errorExam = datalist.get(i);
        List<CollectExam> list = collectExamDao.queryBuilder().where(CollectExamDao.Properties.Id.eq(errorExam.getId()), CollectExamDao.Properties.Level.eq(SpUtils.getLevel(this))).list();
        if (list != null && list.size() >= 1) {
            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.icon_collect1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Sets the title and relabels the error button as delete, applies the stored night setting,
     * and fetches the DAOs from the shared session that the rest of the class uses.
     */
    private void initPageView() {
        tvTitle.setText(getResources().getString(R.string.error));

        Drawable drawable;
        drawable = getResources().getDrawable(R.drawable.icon_sancuo);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvError.setCompoundDrawables(null, drawable, null, null);
        tvError.setText(getResources().getString(R.string.delete));
        chageBackgrund(SpUtils.getNight(this));
        popModeAndFontSize = new PopModeAndFontSize(this);
        electricalExamDao = AppApplication.getDaoSession().getElectricalExamDao();
        collectExamDao = AppApplication.getDaoSession().getCollectExamDao();
        errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
    }

    /**
     * Dismisses and drops every popup and dialog that was created, so none of them outlives the
     * activity's window.
     */
    @Override
    protected void onDestroy() {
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
     * Applies one of two fixed palettes to the header, pager, type row, bottom bar and texts. It
     * is called once at start-up and again whenever a ChangeMode event with size 0 arrives.
     */
    private void chageBackgrund(boolean isNight) {
        if (isNight) {
            ivLeft.setImageResource(R.drawable.icon_return2);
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
            noitemText.setTextColor(getResources().getColor(R.color.text_noraml_color));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));
            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvDoNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * One handler for all seven bottom and header buttons, dispatched on view id.
     */
    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_card, R.id.tv_answer, R.id.tv_collect, R.id.tv_error, R.id.tv_practise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:

                popModeAndFontSize.show();
                break;
            case R.id.tv_card:
                // The popup receives datalist itself, and its callback moves the pager to the
                // index the user picks.
                popWindow = new AnswerSheetPopWindowError(this, datalist);
                popWindow.show();
                popWindow.setMovePos(new AnswerSheetPopWindowError.MovePos() {
                    @Override
                    public void MovePos(int i) {
                        myViewPage.setCurrentItem(i);
                    }
                });
                break;
            case R.id.tv_answer:
                // The answer is shown directly unless the limit flag is on and the user is not
                // VIP; in that case it is shown only if PermissionUtil.isJeep returns true.
                if (SpUtils.getLimit(this)) {
                    if (!SpUtils.getVip(this)) {
                        boolean jeep = PermissionUtil.isJeep(this, customDialog, 1, loginDialog);
                        if (jeep) {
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
                clickCollect();
                break;

            case R.id.tv_error:
                delete();
                break;
            // Starts ShowTitleAtc with "type" and "type_item" both set to 3, then closes this
            // screen.
            case R.id.tv_practise:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putInt("type_item", 3);
                openActivity(ShowTitleAtc.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Removes the current item from the error table, then the same index from fragmentList and
     * datalist, and then notifies the adapter. For example, deleting page 2 of 5 leaves 4 pages,
     * and the pager shows whichever item now occupies that index. When the last item goes, the
     * screen switches to the empty state and finishes.
     */
    private void delete() {
        if (datalist.size() > 0) {
            int currentItem = myViewPage.getCurrentItem();
            // The row is deleted through the entity object itself, so this relies on the ErrorExam
            // from the intent carrying its table key.
            errorExamDao.delete(datalist.get(currentItem));
            fragmentList.remove(fragmentList.get(currentItem));
            datalist.remove(datalist.get(currentItem));
            int position = currentItem + 1;
            String num = String.format(String.valueOf(position) + "/" + datalist.size(), datalist.size());
            SpannableString spanText = new SpannableString(num);
            spanText.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(position).length(), 0);
            adapter.notifyDataSetChanged();
            if (datalist.size() > 0) {
                noitemview.setVisibility(View.GONE);
            } else {
                rlType.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                noitemview.setVisibility(View.VISIBLE);
                finish();
            }
        }
    }

    /**
     * Broadcasts a request to reveal the answer for the current item, identified by its id, to
     * whichever subscribers are registered for ShowAnswer.
     */
    private void showAnswer() {
        if (datalist.size() > 0) {
            EventBus.getDefault().post(new ShowAnswer(datalist.get(myViewPage.getCurrentItem()).getId(), true));
        }
    }

    /**
     * Toggles the current item in the collect table. Its fields are copied into a new CollectExam
     * stamped with the current time as "yyyy-MM-dd HH:mm", and then a match is looked up by id and
     * by the stored level. If one exists, it is deleted and the icon reverts to icon_collect;
     * otherwise the copy is inserted and the icon becomes icon_collect1. This relies on a
     * non-empty datalist, and the bottom bar holding this button is hidden when the list is empty.
     */
    private void clickCollect() {
        int currentItem = myViewPage.getCurrentItem();
        CollectExam collectExam = new CollectExam();
        ErrorExam errorExam = datalist.get(currentItem);
        collectExam.setId(errorExam.getId());
        collectExam.setAnswer(errorExam.getAnswer());
        collectExam.setFenxi(errorExam.getFenxi());
        collectExam.setLevel(errorExam.getLevel());
        collectExam.setNoteStr(errorExam.getNoteStr());
        collectExam.setNum(errorExam.getNum());
        collectExam.setPractice_times(errorExam.getPractice_times());
        collectExam.setSelection(errorExam.getSelection());
        collectExam.setTitle(errorExam.getTitle());
        collectExam.setType(errorExam.getType());
        collectExam.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        List<CollectExam> list = collectExamDao.queryBuilder().where(CollectExamDao.Properties.Id.eq(collectExam.getId()), CollectExamDao.Properties.Level.eq(SpUtils.getLevel(this))).list();
        if (list != null && list.size() >= 1) {
            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            collectExamDao.deleteInTx(collectExam);
            showtoast("取消收藏");
        } else {
            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.icon_collect1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            collectExamDao.insertInTx(collectExam);
            showtoast("收藏成功");
        }
    }

    /**
     * Only events with size 0 repaint the palette here; events with any other size value are
     * ignored by this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeMode changeMode) {
        if (changeMode != null) {
            if (changeMode.getSize() == 0) {
                chageBackgrund(changeMode.isNight());
            }
        }
    }

    /**
     * Stores the selection array reported for a page index, so the answer sheet built from
     * datalist reflects it. Indexes at or beyond the list size, for example after a deletion, are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        int position = event.getPosition();
        Integer[] selectPos = event.getSelectPos();
        if (position < datalist.size()) {
            datalist.get(position).setSelectPos(selectPos);
        }
    }
}
