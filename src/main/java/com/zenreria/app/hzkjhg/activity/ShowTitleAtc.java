/*
 * Loads a set of exam questions from the local greenDAO database according to the launch extras,
 * shows each one in a pager, and handles the toolbar actions around them. initPageView reads the
 * extras, level and DAOs, and it must run before initPageData, which queries the rows, turns each
 * into an Exam with SelectionInfo options and then calls updateView to build one ExamFragment per
 * Exam. dataList1 is the shared state: the fragments, the page listener, the answer sheet,
 * grading, collecting, notes and deletion all index into it by pager position. For modes 2 and 6 a
 * Handler counts down from 90 minutes and submits through joinExam when it reaches zero. Wrong
 * answers that were actually given collect in errorExams and are written out by saveError.
 */
package com.zenreria.app.hzkjhg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ExamFragmentAdapter;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ChangeMode;
import com.zenreria.app.hzkjhg.bean.ChangeStydeMode;
import com.zenreria.app.hzkjhg.bean.CollectExam;
import com.zenreria.app.hzkjhg.bean.ElectricalExam;
import com.zenreria.app.hzkjhg.bean.ErrorExam;
import com.zenreria.app.hzkjhg.bean.Exam;
import com.zenreria.app.hzkjhg.bean.LastPosition;
import com.zenreria.app.hzkjhg.bean.Notice;
import com.zenreria.app.hzkjhg.bean.SelectionInfo;
import com.zenreria.app.hzkjhg.bean.ShowAnswer;
import com.zenreria.app.hzkjhg.bean.StudyDay;
import com.zenreria.app.hzkjhg.fragment.ExamFragment;
import com.zenreria.app.hzkjhg.greendao.CollectExamDao;
import com.zenreria.app.hzkjhg.greendao.ElectricalExamDao;
import com.zenreria.app.hzkjhg.greendao.ErrorExamDao;
import com.zenreria.app.hzkjhg.greendao.LastPositionDao;
import utils.AppManager;
import com.zenreria.app.hzkjhg.utlis.CustomDialog;
import com.zenreria.app.hzkjhg.utlis.PermissionUtil;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.AnswerSheetPopWindow;
import com.zenreria.app.hzkjhg.view.LoginDialog;
import com.zenreria.app.hzkjhg.view.MyViewPager;
import com.zenreria.app.hzkjhg.view.PopModeAndFontSize;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class ShowTitleAtc extends BaseActivity {
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    /**
     * The "num" launch extra. Mode 6 uses it as the Num filter that picks one fixed set of
     * questions.
     */
    private int num;

    /**
     * Views must be bound before initPageView writes to tvTitle and the headers. initPageView sets
     * type, level and the DAOs that initPageData depends on.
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
     * Reads the LastPosition stored for the current level and type_item and offers to jump there.
     * A stored value of 0 shows nothing, because page 0 is already the first page shown. Only the
     * first matching record is used.
     */
    private void showLastDialog() {
        List<LastPosition> list = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(level),LastPositionDao.Properties.Type.eq(type_item)).list();
        int position=0;
        if (list != null && list.size() > 0) {
            position=list.get(0).getPosition();
        }
        if (position>0) {
            final int finalLast = position;
            // Pages are zero-based, so a stored position of 9 is shown to the user as question 10.
            lastDialog = new CustomDialog(this, "您上次做到" + (position + 1) + "题,是否继续做题？", "取消", "确定");
            lastDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    lastDialog.dismiss();
                }

                @Override
                public void onRightButton() {
                    myViewPage.setCurrentItem(finalLast);
                }
            });
            lastDialog.show();
        }
    }

    /**
     * Countdown tick. Each message takes one second off, shows the remaining time in tvTitle and
     * posts itself again after 1000 ms. Once the count reaches 0 it grades and submits through
     * joinExam instead. For example, the first tick turns 5400 into 5399, which displays as
     * "89分59秒". The count starts only in modes 2 and 6, and onDestroy removes any pending tick.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            second--;
            if (second > 0) {
                tvTitle.setText(getFormatTime(second));
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                joinExam();
            }

            return false;
        }
    });


    /**
     * Raw rows loaded by initPageData. showAlertDialog and delete test its size to decide whether
     * any questions were loaded.
     */
    private List<ElectricalExam> datalist = new ArrayList<>();
    // 题目适配器
    private ExamFragmentAdapter adapter;
    private LastPositionDao lastPositionDao;
    private PopModeAndFontSize popModeAndFontSize;
    /**
     * One Exam per page, in pager order. Each list index equals the pager index, and the fragments
     * receive index + 1 as their "position".
     */
    private List<Exam> dataList1 = new ArrayList<>();
    /**
     * Wrong-answer records waiting to be written. addErrorExam fills it and saveError flushes it
     * to the database.
     */
    private List<ErrorExam> errorExams = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Runs parallel to dataList1. 0 means the question's practice count has not yet been raised in
     * this session; 1 means onPageSelected has already credited it.
     */
    private List<Integer> recordPractise = new ArrayList<>();

    private ElectricalExamDao electricalExamDao;
    private CollectExamDao collectExamDao;
    private ErrorExamDao errorExamDao;
    /**
     * Seconds left on the 90-minute clock. joinExam also uses it to derive the elapsed time.
     */
    int second = 90 * 60;
    private int level;
    /**
     * Index of the page that was showing before the latest page change. onPageSelected credits
     * practice to this page, which is the one being left.
     */
    private int currentPos = 0;
    /**
     * totalNum counts every question. errorNum counts wrong type 0 and type 2 questions, errorNum2
     * counts wrong type 1 questions, and both include unanswered ones.
     */
    private int totalNum = 0;
    private int errorNum = 0;
    private int errorNum2 = 0;

    /**
     * Stays -1 unless the activity runs in mode 3. In mode 3 it is the question Type filter and
     * the key under which the last position is saved.
     */
    private int type_item = -1;
    /**
     * Offset for daily practice (mode 5) that selects which block of ten questions to load.
     */
    private int datepos = 0;
    //1：随机50道题
    //2：模拟考试（随机组卷）
    //3：专项练习
    //4：笔记
    //5：每日一练
    //6：模拟考试（按套题）
    private int type;

    /**
     * Grades every question and opens ResultActivity. Types 0 and 2 are checked by their first
     * selection only, while type 1 joins all selections in order before comparing. Every mismatch
     * counts as an error, but only questions that were actually answered are added to errorExams.
     */
    private void joinExam() {
        if (dataList1 == null) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        totalNum = dataList1.size();
        for (Exam exam : dataList1) {
            // A zero in the selection array means nothing is chosen, so getAnswerStr adds no
            // character for it.
            Integer[] select = exam.getSelectPos();
            String myanswer = "";
            String answer = exam.getAnswer();
            if (exam.getType() == 0 || exam.getType() == 2) {
                int mpos = select[0];
                myanswer = getAnswerStr("", mpos, exam.getType());
                // 答错且已作答的题才记入错题
                if (!myanswer.equals(answer)) {
                    // An empty answer means the question was skipped. It still counts as wrong
                    // here, but it is not stored in the error book.
                    if (!TextUtils.isEmpty(myanswer)) addErrorExam(exam);
                    errorNum++;
                }
            } else if (exam.getType() == 1) {
                for (int mpos : select) {
                    myanswer = getAnswerStr(myanswer, mpos, exam.getType());
                }
                if (!myanswer.equals(answer)) {
                    if (!TextUtils.isEmpty(myanswer)) addErrorExam(exam);
                    errorNum2++;
                }
            }
        }
        // Errors must be written before finish(), because errorExams lives only in this Activity.
        saveError();
        // Closes the loading indicator that showRegisterDialoge opens before submitting.
        hideLoading();
        Intent intent = new Intent(this, ResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("totalNum", totalNum);
        bundle.putInt("errorNum", errorNum);
        bundle.putInt("errorNum2", errorNum2);
        // Elapsed time in seconds. Submitting with 3600 seconds left reports 5400 - 3600 = 1800.
        bundle.putInt("second", 90 * 60 - second);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closes the exam so that pressing back from the results does not return to a submitted
        // paper.
        finish();
    }

    /**
     * Dismisses every popup and dialog still held so none outlives this window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (popModeAndFontSize != null) {
            popModeAndFontSize.dismiss();
            popModeAndFontSize = null;
        }
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (lastDialog != null) {
            lastDialog.dismiss();
            lastDialog = null;
        }

        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
        if (customDialogp != null) {
            customDialogp.dismiss();
            customDialogp = null;
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }

        // Drops any queued countdown tick, so the timer cannot call joinExam after the Activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stores a note for one question. notice.getPosition() is 1-based, matching the "position"
     * each fragment receives, hence the - 1. The in-memory Exam is updated first, then a full
     * ElectricalExam built from its fields plus the new note is written back with update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveNotice(Notice notice) {
        if (notice != null) {

            Exam bean = dataList1.get(notice.getPosition() - 1);
            dataList1.get(notice.getPosition() - 1).setNoteStr(notice.getNotice());

            ElectricalExam exam = new ElectricalExam(bean.getDg_id(), bean.getId(), bean.getTitle(), bean.getSelection(), bean.getFenxi(),
                    bean.getAnswer(), bean.getType(), bean.getLevel(), notice.getNotice(), bean.getPractice_times(), bean.getNum());
            electricalExamDao.update(exam);
        }

    }


    /**
     * Only ChangeMode events whose size is 0 switch the day or night colours. Any other ChangeMode
     * event is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeMode changeMode) {
        if (changeMode != null && changeMode.getSize() == 0) {
            boolean night = changeMode.isNight();
            chageBackgrund(night);
        }

    }

    /**
     * Applies the night or day palette to both headers, the type bar, the bottom bar and the
     * header texts. It is called once at startup with the saved SpUtils setting and again on every
     * matching ChangeMode event.
     */
    private void chageBackgrund(boolean night) {
        if (night) {
            ivLeft.setImageResource(R.drawable.icon_return2);
            ivLeft1.setImageResource(R.drawable.icon_return2);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.night));
            rlHearder1.setBackgroundColor(getResources().getColor(R.color.night));
            rlType.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));
            tvType.setTextColor(getResources().getColor(R.color.night_mode));
            tvDoNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            ivLeft.setImageResource(R.drawable.icon_return);
            ivLeft1.setImageResource(R.drawable.icon_return);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.white));
            rlHearder1.setBackgroundColor(getResources().getColor(R.color.white));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));
            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvDoNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
        }

    }

    /**
     * Splits the seconds into minutes and seconds and omits the minutes part when it is zero.
     * Seconds are not zero-padded, so 125 gives "2分5秒" and 45 gives "45秒".
     */
    public String getFormatTime(int second) {

        int minute = second / 60;
        String minuteStr = minute != 0 ? (minute + "分") : "";
        second = second % 60;
        return minuteStr + second + "秒";

    }

    /**
     * Mode 2 asks for confirmation and drops the results if the user leaves. Every other mode
     * records wrong answers through errorNum before closing, and mode 3 also saves the current
     * page.
     */
    @Override
    public void onBackPressed() {
        if (type != 2) {
            errorNum();
            if (type == 3) {
                saveLastPosition();
            }
            super.onBackPressed();
        } else {
            showAlertDialog();
        }
    }

    /**
     * Keeps a single LastPosition per level and type_item. An existing record is deleted and
     * replaced by a new one whose id is the current time in milliseconds; when none exists one is
     * inserted, with the level read directly from SpUtils.
     */
    private void saveLastPosition() {
        List<LastPosition> lastPositions = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(level),LastPositionDao.Properties.Type.eq(type_item)).list();
        if (lastPositions != null && lastPositions.size() > 0) {
            LastPosition position = new LastPosition();
            position.setId(System.currentTimeMillis());
            position.setLevel(level);
            position.setType(type_item);
            position.setPosition(myViewPage.getCurrentItem());
            lastPositionDao.delete(lastPositions.get(0));
            lastPositionDao.insert(position);
        } else {
            LastPosition position = new LastPosition();
            position.setId(System.currentTimeMillis());
            position.setLevel(SpUtils.getLevel(this));
            position.setType(type_item);
            position.setPosition(myViewPage.getCurrentItem());
            lastPositionDao.insert(position);
        }

    }


    // 显示对话框
    public void showAlertDialog() {
        // With nothing loaded the activity closes without asking. Otherwise confirming calls
        // finish() directly, so no grading and no error saving take place.
        if (datalist.size() == 0) {
            finish();
        } else {
            customDialog = new CustomDialog(this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "取消", "确定");
            customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    customDialog.dismiss();
                }

                @Override
                public void onRightButton() {
                    finish();
                }
            });
            customDialog.show();
        }
    }

    /**
     * Records wrong answers when leaving practice modes 1, 3, 5 and 6. Other modes, including 2
     * and 4, record nothing here.
     */
    private void errorNum() {
        // finish() only requests closing; the method keeps running, and with an empty list the
        // loop below has nothing to visit.
        if (dataList1.size() == 0) finish();
        if (type == 1 || type == 3 || type == 5 || type == 6) {
            for (Exam exam : dataList1) {
                String myanswer = "";
                // In this path types 0 and 1 compare only the first selection, and any other type
                // joins every selection before comparing.
                if (exam.getType() == 0 || exam.getType() == 1) {
                    Integer[] select = exam.getSelectPos();
                    String answer = exam.getAnswer();
                    int mpos = select[0];
                    myanswer = getAnswerStr("", mpos, exam.getType());
                    // 答错且已作答的题才记入错题
                    if (!myanswer.equals(answer)) {
                        if (!TextUtils.isEmpty(myanswer)) addErrorExam(exam);
                    }
                } else {
                    Integer[] select = exam.getSelectPos();
                    for (int mpos : select) {
                        myanswer = getAnswerStr(myanswer, mpos, exam.getType());
                    }

                    if (!myanswer.equals(exam.getAnswer())) {
                        if (!TextUtils.isEmpty(myanswer)) addErrorExam(exam);
                    }
                }
            }

            saveError();
        }

    }

    /**
     * Turns one Exam into a pending ErrorExam. The wrong answer is taken from the first selection
     * only. The record is skipped when the database already holds an ErrorExam at this level with
     * the same hgid, which is the question's dg_id.
     */
    private void addErrorExam(Exam exam) {
        List<ErrorExam> errorExamlist = errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(level)).list();
        ErrorExam errorExam = new ErrorExam();
        String answer = getAnswerStr("", exam.getSelectPos()[0], exam.getType());
        // Judgment answers are stored as words. For example, picking option 2 produces "1" from
        // getAnswerStr, which is saved as "错误".
        if (answer.equals("1")) {
            answer = "错误";
        } else if (answer.equals("0")) {
            answer = "正确";
        }
        errorExam.setHgid(exam.getDg_id());
        errorExam.setErroranswer(answer);
        errorExam.setAnswer(exam.getAnswer());
        errorExam.setFenxi(exam.getFenxi());
        errorExam.setLevel(exam.getLevel());
        errorExam.setNoteStr(exam.getNoteStr());
        errorExam.setNum(exam.getNum());
        errorExam.setPractice_times(exam.getPractice_times());
        errorExam.setSelection(exam.getSelection());
        errorExam.setTitle(exam.getTitle());
        errorExam.setType(exam.getType());
        errorExam.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // Scans the whole error list for the level, and any match among the existing records
        // blocks the insert.
        boolean isexit = false;
        for (int i = 0; i < errorExamlist.size(); i++) {
            if (errorExamlist.get(i).getHgid() == errorExam.getHgid()) {
                isexit = true;
            }
        }
        if (!isexit) {
            errorExams.add(errorExam);
        }


    }

    /**
     * Writes only when the error-book setting in SpUtils is enabled. Each record gets the current
     * time plus a running counter as its id, so three records written at time T get T+1, T+2 and
     * T+3. insertOrReplaceInTx makes an equal id overwrite the existing row rather than fail.
     */
    public void saveError() {
        if (SpUtils.getIsSaveError(this)) {
            if (errorExams.size() == 0) return;
            int id = 0;
            for (ErrorExam exam : errorExams) {
                id++;
                exam.setId(System.currentTimeMillis() + id);
                errorExamDao.insertOrReplaceInTx(exam);
            }
        }
    }

    /**
     * Appends the character for the 1-based option mpos to myanswer and returns the result.
     * Callers chain it over a selection array, so selections [1, 3] on a type 2 question become
     * "AC". A position of 0, or any position without a case, appends nothing, so an unanswered
     * question yields "". Types other than 0, 1 and 2 return the input unchanged.
     */
    public String getAnswerStr(String myanswer, int mpos, int type) {
        // 多选
        if (type == 2) {
            switch (mpos) {
                case 1:
                    myanswer = myanswer + "A";
                    break;
                case 2:
                    myanswer = myanswer + "B";
                    break;
                case 3:
                    myanswer = myanswer + "C";
                    break;
                case 4:
                    myanswer = myanswer + "D";
                    break;
                case 5:
                    myanswer = myanswer + "E";
                    break;
                case 6:
                    myanswer = myanswer + "F";
                    break;
                case 7:
                    myanswer = myanswer + "E";
                    break;
                case 8:
                    myanswer = myanswer + "G";
                    break;
                default:
                    break;
            }
        } else if (type == 1) {
            // 单选
            switch (mpos) {
                case 1:
                    myanswer = myanswer + "A";
                    break;
                case 2:
                    myanswer = myanswer + "B";
                    break;
                case 3:
                    myanswer = myanswer + "C";
                    break;
                case 4:
                    myanswer = myanswer + "D";
                    break;
                case 5:
                    myanswer = myanswer + "E";
                    break;
                case 6:
                    myanswer = myanswer + "F";
                    break;
            }
        } else if (type == 0) {
            // 判断题
            switch (mpos) {
                // Judgment questions map option 1 to "0" and option 2 to "1". addErrorExam turns
                // these back into 正确 and 错误.
                case 1:
                    myanswer = myanswer + "0";

                    break;
                case 2:
                    myanswer = myanswer + "1";

                    break;
            }
        }
        return myanswer;
    }




    private void initPageView() {
        // level and lastPositionDao must be set before showLastDialog runs below, because it
        // queries by both.
        level = SpUtils.getLevel(this);
        Bundle bundle = getIntent().getExtras();
        lastPositionDao=AppApplication.getDaoSession().getLastPositionDao();
        if (bundle != null) {
            num = bundle.getInt("num");
            type = bundle.getInt("type");
            String title = bundle.getString("title");
            tvTitle.setText(title);
            // Mode 3 hides the normal header and shows the alternate one, then reads type_item and
            // offers to resume from the saved page.
            if (type == 3) {
                rlHearder.setVisibility(View.GONE);
                rlHearder1.setVisibility(View.VISIBLE);
                type_item = bundle.getInt("type_item");
                showLastDialog();
            }
            datepos = bundle.getInt("datepos");
        }
        // Timed modes relabel the answer button as submit and start the first countdown tick one
        // second later.
        if (type == 2 || type == 6) {
            tvAnswer.setText(getResources().getString(R.string.carry));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_jc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAnswer.setCompoundDrawables(null, drawable, null, null);
            handler.sendMessageDelayed(new Message(), 1000);
        }
        // Mode 4 works on notes, so the error-report button becomes a delete button.
        if (type == 4) {
            tvError.setText(getResources().getString(R.string.delete));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sancuo);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvError.setCompoundDrawables(null, drawable, null, null);
        }
        // Applies the stored night setting before any content is loaded.
        boolean night = SpUtils.getNight(this);
        chageBackgrund(night);
        popModeAndFontSize = new PopModeAndFontSize(this);
        // These DAOs are used by initPageData, so they must be assigned before onCreate calls it.
        electricalExamDao = AppApplication.getDaoSession().getElectricalExamDao();
        collectExamDao = AppApplication.getDaoSession().getCollectExamDao();
        errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
        AppManager.getInstance().addActivity(this);

    }

    /**
     * Fills dataList1 according to the mode in type, converts each row's options, and then either
     * builds the pages or shows the empty view.
     */
    private void initPageData() {
        List<ElectricalExam> databeanlist = new ArrayList<>();
        // Mode 1: at most 50 random questions from the current level.
        if (type == 1) {
            QueryBuilder qb = electricalExamDao.queryBuilder();
            qb.limit(50);
            List<ElectricalExam> list = qb.orderRaw("RANDOM()").where(ElectricalExamDao.Properties.Level.eq(level)).list();
            if (list != null) {
                databeanlist.clear();
                databeanlist.addAll(list);
            }
        } else if (type == 3) {
            // Mode 3: a type_item of 3 loads every question of the level; any other value loads
            // only questions whose Type equals type_item.
            if (type_item != 3) {
                List<ElectricalExam> list = electricalExamDao.queryBuilder().where(ElectricalExamDao.Properties.Level.eq(level), ElectricalExamDao.Properties.Type.eq(type_item)).list();
                if (list != null) {
                    databeanlist.clear();
                    databeanlist.addAll(list);
                }
            } else {
                List<ElectricalExam> list = electricalExamDao.queryBuilder().where(ElectricalExamDao.Properties.Level.eq(level)).list();

                if (list != null) {
                    databeanlist.clear();
                    databeanlist.addAll(list);
                }
            }
        } else if (type == 2 || type == 6) {
            QueryBuilder qb = electricalExamDao.queryBuilder();
            // Modes 2 and 6 build a paper from Type 0 questions followed by Type 1 questions.
            // Levels 20 to 22 take up to 70 Type 0 and 30 Type 1 questions; every other level
            // takes up to 50 of each.
            if (level == 20 || level == 21 || level == 22) {
                qb.limit(70);
            } else {
                qb.limit(50);
            }
            List<ElectricalExam> list;
            if (type == 2) {
                list = qb.orderRaw("RANDOM()").where(ElectricalExamDao.Properties.Level.eq(level), ElectricalExamDao.Properties.Type.eq(0)).list();
            } else {
                // Mode 6 takes the fixed set whose Num equals num, unshuffled. Mode 2 draws from
                // the whole level at random.
                list = qb.where(ElectricalExamDao.Properties.Level.eq(level), ElectricalExamDao.Properties.Type.eq(0), ElectricalExamDao.Properties.Num.eq(num)).list();
            }

            // Fewer than 50 Type 0 rows are topped up with random Type 0 rows whose Num is 0. For
            // example, a set returning 40 rows gains 10 more, while a set of 60 rows at level 20
            // gets no top-up.
            if (list.size() < 50) {
                QueryBuilder qb1 = electricalExamDao.queryBuilder();
                List<ElectricalExam> list1 = qb1.orderRaw("RANDOM()").limit(50 - list.size()).where(ElectricalExamDao.Properties.Level.eq(level), ElectricalExamDao.Properties.Type.eq(0), ElectricalExamDao.Properties.Num.eq(0)).list();
                if (list1 != null) {
                    list.addAll(list1);
                }
            }
            if (list != null) {
                databeanlist.clear();
                databeanlist.addAll(list);
            }
            // The Type 1 rows are appended after the Type 0 rows, so the Type 0 questions come
            // first in the pager.
            QueryBuilder qb2 = electricalExamDao.queryBuilder();
            if (level == 20 || level == 21 || level == 22) {
                qb2.limit(30);
            } else {
                qb2.limit(50);
            }
            List<ElectricalExam> list2;
            if (type == 2) {
                list2 = qb2.orderRaw("RANDOM()").where(ElectricalExamDao.Properties.Type.eq(1), ElectricalExamDao.Properties.Level.eq(level)).list();
            } else {
                list2 = qb2.where(ElectricalExamDao.Properties.Type.eq(1), ElectricalExamDao.Properties.Level.eq(level), ElectricalExamDao.Properties.Num.eq(num)).list();
            }
            if (list2 != null) {
                databeanlist.addAll(list2);
            }
        } else if (type == 4) {
            List<ElectricalExam> list = electricalExamDao.queryBuilder().where(ElectricalExamDao.Properties.Level.eq(level), ElectricalExamDao.Properties.NoteStr.isNotNull()).list();
            if (list != null) {
                databeanlist.clear();
                databeanlist.addAll(list);
            }
        } else if (type == 5) {
            // Mode 5 counts the distinct days in StudyDay; only the number of keys in the map is
            // used later, not the per-day counts.
            List<StudyDay> studyDays = AppApplication.getDaoSession().getStudyDayDao().queryBuilder().list();
            Map<String, Integer> maps = new HashMap<>();
            for (StudyDay studyDay : studyDays) {
                if (maps.containsKey(studyDay.getDay())) {
                    maps.put(studyDay.getDay(), maps.get(studyDay.getDay()) + 1);
                } else {
                    maps.put(studyDay.getDay(), 1);
                }
            }
            List<ElectricalExam> list = electricalExamDao.queryBuilder().where(ElectricalExamDao.Properties.Level.eq(level)).list();
            List<ElectricalExam> list1 = new ArrayList<>();
            if (list != null) {
                int datesize = maps.size() - 1;
                // Each day steps back 7 blocks of ten questions and datepos steps back one block.
                // When that offset would run past the start of the list, datesize is wrapped
                // modulo SpUtils.getToDate, after first saving a flag when SpUtils.getIsSave is
                // set.
                if (list.size() - (datesize * 7 + datepos + 1) * 10 < 0) {
                    if (SpUtils.getIsSave(this)) {
                        SpUtils.saveIsToDateExam(false, datesize - 1, this);
                    }
                    datesize = datesize % SpUtils.getToDate(this);
                }
                // Takes a block of ten counted from the end. For example, 200 rows, two distinct
                // days (datesize 1) and datepos 0 give 200 - (0 + 7 + 1) * 10 = 120, so rows 120
                // to 129 are loaded.
                int position = list.size() - (datepos + datesize * 7 + 1) * 10;
                int endposition = list.size() - (datepos + datesize * 7) * 10;
                for (int r = position; r < endposition; r++) {
                    list1.add(list.get(r));
                }
            }
            if (list1.size() > 0) {
                databeanlist.clear();
                databeanlist.addAll(list1);
            }
        }
        // Each row becomes an Exam carrying its option list. Judgment questions always get the
        // fixed options 正确 and 错误; all other types parse their selection field as a JSON array of
        // strings.
        if (databeanlist.size() != 0) {
            datalist.addAll(databeanlist);
            for (ElectricalExam databean : datalist) {
                String s = databean.getSelection();
                // 判断题固定为正确、错误两个选项
                List<String> stringList = new ArrayList<>();
                if (databean.getType() == 0) {
                    stringList.add("A. 正确");
                    stringList.add("B. 错误");
                } else {
                    // If parsing throws, stringList stays the empty list created above, so the
                    // question has no options. The null check below covers a parse that returns
                    // null.
                    try {
                        Gson gson = new Gson();
                        stringList = gson.fromJson(s, new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<SelectionInfo> list = new ArrayList<>();
                if (stringList != null) {
                    for (String s1 : stringList) {
                        // The third SelectionInfo argument is 3 in mode 2 and 1 otherwise.
                        // onPageSelected credits practice only when the first option's getMode()
                        // is 1 or 3, and switchView later overwrites it with 1 or 2.
                        if (type == 2) {
                            list.add(new SelectionInfo(s1, 0, 3));
                        } else {
                            list.add(new SelectionInfo(s1, 0, 1));
                        }
                    }
                }
                dataList1.add(new Exam(databean.getDg_id(), databean.getId(), databean.getTitle(), databean.getSelection(), databean.getFenxi(), databean.getAnswer(), databean.getType(),
                        databean.getLevel(), databean.getNoteStr(), databean.getPractice_times(), databean.getNum(), list));
            }
        }
        // One entry per question, keeping recordPractise the same length as dataList1.
        for (int i = 0; i < dataList1.size(); i++) {
            //  全部为未练习
            recordPractise.add(0);
        }

        // With no questions nothing is built: the bottom bar is hidden and the empty view is shown
        // instead.
        if (dataList1.size() > 0) updateView();
        else {
            llBottom.setVisibility(View.GONE);
            noitemview.setVisibility(View.VISIBLE);
        }
    }

    private CustomDialog customDialog;
    private CustomDialog lastDialog;
    private AnswerSheetPopWindow popWindow;

    /**
     * Creates one ExamFragment per Exam, passing the Exam, its 1-based position and the mode, then
     * attaches the pager and its listener. An offscreen limit of 2 keeps up to two pages on each
     * side alive.
     */
    private void updateView() {
        if (dataList1 != null) {
            for (int i = 0; i < dataList1.size(); i++) {
                ExamFragment examFragment = new ExamFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", dataList1.get(i));
                bundle.putInt("position", i + 1);
                bundle.putInt("type", type);
                examFragment.setArguments(bundle);
                fragmentList.add(examFragment);
            }
        }
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList);
        myViewPage.setAdapter(adapter);
        myViewPage.setOffscreenPageLimit(2);
        myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Fires repeatedly during a swipe, with position being the page at the left edge
                // of the scroll. The counter enlarges only the current number, so index 4 of 50
                // shows "5/50" with "5" at 1.5 times size.
                String str = String.format((position + 1) + "/" + dataList1.size(), dataList1.size());
                SpannableString spannableString = new SpannableString(str);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5F);
                spannableString.setSpan(sizeSpan, 0, String.valueOf(position + 1).length(), 0);
                tvDoNum.setText(spannableString);
                if (dataList1.get(position).getType() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_danxuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_danxuan));
                } else if (dataList1.get(position).getType() == 2) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_duoxian);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_duoxuan));
                } else if (dataList1.get(position).getType() == 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_panduan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_panduanti));
                } else if (dataList1.get(position).getType() == 3) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_jianda);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_jianda));
                }
                // Re-queries the collect state for this page on each callback, so the star matches
                // the page as it scrolls into view.
                isCollect(position);
            }

            @Override
            public void onPageSelected(int position) {
                // When the page being left is the last one, no practice is credited and only
                // currentPos moves. For example, with 50 questions and currentPos 49, 49 + 1 >= 50
                // holds.
                if (currentPos + 1 >= dataList1.size()) {
                    currentPos = position;
                    return;
                }
                Exam exam = dataList1.get(currentPos);
                //  只记录判断题和单选题的练习次数。
                if ((exam.getType() == 0 || exam.getType() == 1)) {


                    // Each question is credited at most once per session, and only for types 0 and
                    // 1.
                    if (recordPractise.get(currentPos) != 1) {
                        // 选中才算。
                        List<SelectionInfo> selectionInfos = exam.getSelectionInfos();
                        // Practice counts only when the first option's mode is 1 or 3 and some
                        // answer is chosen. In mode 2, set by switchView, questions are never
                        // credited.
                        if (selectionInfos.get(0).getMode() == 1 || selectionInfos.get(0).getMode() == 3) {
                            Integer[] select = exam.getSelectPos();
                            String myanswer = "";
                            for (int mpos : select) {
                                myanswer = getAnswerStr(myanswer, mpos, exam.getType());
                            }
                            // The credited count is written to the database row and the Exam
                            // itself is posted on EventBus for any subscriber. The recordPractise
                            // entry is then set to 1 so the question is not counted again.
                            if (!TextUtils.isEmpty(myanswer)) {
                                exam.setPractice_times(exam.getPractice_times() + 1);
                                ElectricalExam ele = new ElectricalExam(exam.getDg_id(), exam.getId(), exam.getTitle(), exam.getSelection(), exam.getFenxi(),
                                        exam.getAnswer(), exam.getType(), exam.getLevel(), exam.getNoteStr(), exam.getPractice_times(), exam.getNum());
                                electricalExamDao.update(ele);
                                EventBus.getDefault().post(exam);
                                recordPractise.set(currentPos, 1);
                            }

                        }
                    }
                }
                // currentPos must move only after crediting, because the block above needs the
                // index of the page being left.
                currentPos = position;
                //  达到最后一题弹出。
                if (dataList1.size() - 1 == position) showtoast("已经是最后一道题");
                // When the limit setting is on and the user is not VIP, every page change goes
                // through PermissionUtil.isJeep with code 1.
                if (SpUtils.getLimit(ShowTitleAtc.this)) {

                    if (!SpUtils.getVip(ShowTitleAtc.this) && !PermissionUtil.isJeep(ShowTitleAtc.this, customDialogp, 1, loginDialog)) return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A question counts as collected when a CollectExam exists whose Id equals the question's
     * dg_id at the current level. The star icon is filled or outlined to match.
     */
    private void isCollect(int position) {
        Exam exam = dataList1.get(position);
        // The level is read from SpUtils here, while clickCollect uses the level field.
        List<CollectExam> collectExams = collectExamDao.queryBuilder().where(CollectExamDao.Properties.Id.eq(exam.getDg_id()), CollectExamDao.Properties.Level.eq(SpUtils.getLevel(this))).list();
        if (collectExams != null && collectExams.size() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    private CustomDialog customDialogp;
    private LoginDialog loginDialog;

    /**
     * On every return to the screen, a limited non-VIP user is checked through
     * PermissionUtil.isJeep with code 0. In every other case customDialogp is dismissed if it
     * exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SpUtils.getLimit(this)) {
            if (!SpUtils.getVip(this)) {
                if (!PermissionUtil.isJeep(this, customDialog, 0, loginDialog)) return;
            } else {
                if (customDialogp != null) customDialogp.dismiss();
            }

        } else {

            if (customDialogp != null) customDialogp.dismiss();
        }
    }

    @BindView(R.id.noitemview)
    LinearLayout noitemview;
    @BindView(R.id.tv_do_num)
    TextView tvDoNum;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_left1)
    ImageView ivLeft1;

    @BindView(R.id.rl_hearder)
    RelativeLayout rlHearder;
    @BindView(R.id.rl_hearder1)
    RelativeLayout rlHearder1;
    /**
     * Shows the launch title. In the timed modes the countdown overwrites it every second.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;
    @BindView(R.id.my_view_page)
    MyViewPager myViewPage;

    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    /**
     * One handler for all toolbar buttons. Both header variants share the back and settings
     * actions.
     */
    @OnClick({R.id.rl_left, R.id.rl_right, R.id.rl_left1, R.id.rl_right1, R.id.tv_card, R.id.tv_answer, R.id.tv_error, R.id.tv_study_mode, R.id.tv_anwer_mode, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
            case R.id.rl_left1:
                clickLeft();
                break;
            case R.id.rl_right:
            case R.id.rl_right1:
                popModeAndFontSize.show();
                break;
            case R.id.tv_card:
                showCardDialog();
                break;
            case R.id.tv_answer:
                // In timed modes this button submits the paper. In other modes it reveals the
                // answer, gated the same way as page changes when the limit setting is on.
                if (type == 2 || type == 6) {
                    join();
                } else {
                    if (SpUtils.getLimit(this)) {
                        if (SpUtils.getVip(this)) {
                            showAnswer();
                        } else {
                            if (PermissionUtil.isJeep(this, customDialogp, 1, loginDialog)) {
                                showAnswer();
                            }
                        }
                    } else {
                        showAnswer();
                    }
                }
                break;
            case R.id.tv_collect:
                clickCollect();
                break;
            case R.id.tv_error:
                // Mode 4 deletes the current note. Other modes open FeedbackActivity with type 1
                // and the id of the current question.
                if (type == 4) {
                    delete();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    String id = dataList1.get(myViewPage.getCurrentItem()).getId();
                    bundle.putString("id", id);
                    openActivity(FeedbackActivity.class, bundle);
                }
                break;
            case R.id.tv_study_mode:
                switchView(1);
                break;
            case R.id.tv_anwer_mode:
                switchView(0);
                break;
        }


    }

    /**
     * Same as back, except mode 3 saves the position before any check and non-exam modes call
     * finish() directly.
     */
    private void clickLeft() {
        if (type == 3) {
            saveLastPosition();
        }
        if (type != 2) {
            errorNum();
            finish();
        } else {
            showAlertDialog();
        }

    }


    /**
     * Opens the answer sheet over dataList1. Tapping a question there jumps the pager to it.
     */
    private void showCardDialog() {
        popWindow = new AnswerSheetPopWindow(this, dataList1);
        popWindow.show();
        popWindow.setMovePos(new AnswerSheetPopWindow.MovePos() {
            @Override
            public void MovePos(int pos) {
                myViewPage.setCurrentItem(pos);
            }
        });

    }

    /**
     * Removes the note from the current question in mode 4. Writing the row back with a null note
     * stops it matching the NoteStr isNotNull query on the next load.
     */
    private void delete() {
        if (datalist.size() > 0) {
            int curPosition = myViewPage.getCurrentItem();
            Exam bean = dataList1.get(curPosition);
            ElectricalExam exam = new ElectricalExam(bean.getDg_id(), bean.getId(), bean.getTitle(), bean.getSelection(), bean.getFenxi(),
                    bean.getAnswer(), bean.getType(), bean.getLevel(), null, bean.getPractice_times(), bean.getNum());
            electricalExamDao.update(exam);
            // The fragment and the Exam at the same index are removed together so that pager index
            // and list index stay aligned.
            fragmentList.remove(fragmentList.get(curPosition));
            dataList1.remove(dataList1.get(curPosition));
            // The counter keeps the same 1-based number over the new total, so deleting index 2 of
            // 5 shows "3/4".
            String str = String.format((curPosition + 1) + "/" + dataList1.size(), dataList1.size());
            SpannableString spannableString = new SpannableString(str);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5F);
            spannableString.setSpan(sizeSpan, 0, String.valueOf(curPosition + 1).length(), 0);
            tvDoNum.setText(spannableString);
            adapter.notifyDataSetChanged();
            // Closes the screen with a toast once the last note has been deleted.
            if (dataList1.size() > 0) {
                noitemview.setVisibility(View.GONE);
            } else {
                showtoast("暂无无笔记");
                finish();
            }
        }

    }


    // 切换答题模式(0)与背题模式(1)
    public void switchView(int type) {
        // The parameter shadows the field type. A value of 0 puts every option of every question
        // into mode 1, answering, and any other value puts them into mode 2, memorizing; only the
        // values 0 and 1 restyle the two tabs.
        for (Exam exam1 :
                dataList1) {
            if (type == 0) {
                for (SelectionInfo info :
                        exam1.getSelectionInfos()
                ) {
                    info.setMode(1);
                }
            } else {
                for (SelectionInfo info :
                        exam1.getSelectionInfos()
                ) {
                    info.setMode(2);
                }
            }


        }
        if (type == 0) {
            tvStudyMode.setBackgroundResource(0);
            tvAnwerMode.setBackgroundResource(R.drawable.shape_tab_foucused);
            tvStudyMode.setTextColor(getResources().getColor(R.color.custom_orange));
            tvAnwerMode.setTextColor(Color.WHITE);

        } else if (type == 1) {
            tvStudyMode.setBackgroundResource(R.drawable.rigth_shape_tab_foucused);
            tvAnwerMode.setBackgroundResource(0);
            tvStudyMode.setTextColor(Color.WHITE);
            tvAnwerMode.setTextColor(getResources().getColor(R.color.custom_orange));
        }
        // Posting ChangeStydeMode tells subscribers, such as the pages, that the mode has changed.
        ChangeStydeMode changeMode = new ChangeStydeMode(type);
        EventBus.getDefault().post(changeMode);

    }

    /**
     * Counts unanswered questions before asking for confirmation. Types 1 and 2 count as
     * unanswered when the first selection is 0, and other types when all selections sum to 0.
     * Three skipped questions give "您还有3道题未做，是否确定交卷".
     */
    private void join() {
        if (dataList1.size() != 0) {
            int joinNum = 0;
            for (Exam exam : dataList1) {
                if (exam.getType() == 1 || exam.getType() == 2) {
                    if (exam.getSelectPos()[0] == 0) joinNum++;

                } else {
                    int sum = 0;
                    Integer[] selectPOs = exam.getSelectPos();
                    for (int player : selectPOs) {
                        sum += player;
                    }
                    if (sum == 0) joinNum++;
                }
            }
            if (joinNum == 0) {
                showRegisterDialoge("是否确定交卷");
            } else {
                showRegisterDialoge("您还有" + joinNum + "道题未做，是否确定交卷");
            }
        } else {
            Toast.makeText(this, "暂无练题信息", Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Replaces the shared customDialog. Confirming shows the loading indicator and then grades
     * through joinExam, which hides it again.
     */
    public void showRegisterDialoge(String message) {

        customDialog = new CustomDialog(this, message, "否", "是");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                showLoading("提交中....");
                joinExam();
            }
        });
        customDialog.show();

    }

    /**
     * Posts a ShowAnswer carrying the current question's dg_id, so subscribers can check it
     * against their own question.
     */
    private void showAnswer() {
        // 根据id
        int position = myViewPage.getCurrentItem();
        Exam bean = dataList1.get(position);
        ShowAnswer answer = new ShowAnswer(bean.getDg_id(), true);
        EventBus.getDefault().post(answer);
    }

    /**
     * Toggles the current question in the collection, keyed by its dg_id and the current level.
     * When a match exists, the newly built entity with the same Id is passed to deleteInTx;
     * otherwise it is inserted. The star icon and a toast are updated to match.
     */
    private void clickCollect() {
        int currentItem = myViewPage.getCurrentItem();
        CollectExam exam = new CollectExam();
        Exam bean = dataList1.get(currentItem);
        exam.setId(bean.getDg_id());
        exam.setAnswer(bean.getAnswer());
        exam.setFenxi(bean.getFenxi());
        exam.setLevel(bean.getLevel());
        exam.setNoteStr(bean.getNoteStr());
        exam.setNum(bean.getNum());
        exam.setPractice_times(bean.getPractice_times());
        exam.setSelection(bean.getSelection());
        exam.setTitle(bean.getTitle());
        exam.setType(bean.getType());
        // The timestamp is set on every build, but only an insert stores it.
        exam.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        List<CollectExam> list = collectExamDao.queryBuilder().where(CollectExamDao.Properties.Id.eq(exam.getId()), CollectExamDao.Properties.Level.eq(level)).list();
        if (list != null && list.size() >= 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            collectExamDao.deleteInTx(exam);
            showtoast("取消收藏");

        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            collectExamDao.insertInTx(exam);
            showtoast("收藏成功");
        }

    }
}
