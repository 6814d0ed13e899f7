/*
 * Shows a detail page for one entry whose summary arrives as JSON in the "data" intent extra.
 * initData parses that summary and calls loadDetail, which fetches the full record by id on an IO
 * thread. On success, bindDetailData turns the record into a flat list of typed rows for a
 * six-column grid, and the inner adapter sends each row to one of the bind methods. The bind
 * methods and their click listeners all read the shared schoolDetail field when they run, so rows
 * are only ever bound after a successful load has filled it. Taps lead to dialling, a sign-up
 * dialog, the login screen, photo previews or other screens.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.CommentItem;
import com.zenreria.app.hzkjhg.bean.mainSchool.MainSchoolBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.MainSchoolDetailBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.Teacher;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.view.DrawableTextView;
import com.zenreria.app.hzkjhg.view.dialog.SignUpDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.ImageLoader;
import utils.JsonUtils;
import utils.ResUtils;
import utils.DateUtils;

import dialog.WechatCopyDialog;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import observer.BaseObserver;

/**
 * Implements the nine-photo delegate so that taps on images in the single comment row open a
 * preview in onClickNinePhotoItem.
 */
public class TuijianJigouDetailActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.btnNoData)
    TextView btnNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.list_tuijianjigou_detail)
    RecyclerView listTuijianjigouDetail;
    @BindView(R.id.layout_tuijian_jigou_detail_data_container)
    ConstraintLayout layoutTuijianJigouDetailDataContainer;
    @BindView(R.id.ll_vip_lianxi)
    LinearLayout llVipLianxi;
    @BindView(R.id.tv_free_zixun)
    DrawableTextView tvFreeZixun;
    /**
     * Built once in initData over itemList itself, so rows added to itemList later appear after
     * notifyDataSetChanged.
     */
    private TuijianJigouDetailAdapter itemAdapter;
    /**
     * Holds the rows in display order; the grid's span lookup indexes this same list by adapter
     * position.
     */
    private ArrayList<ListMultipleBean> itemList = new ArrayList<>();
    /**
     * Passed as the banner adapter's data in bindBannerHeader and filled from the detail's banner
     * list in bindDetailData before the adapter is notified.
     */
    private List<String> bannerUrls = new ArrayList<>();

    private List<String> extraUrls = new ArrayList<>();
    private List<String> extraTexts = new ArrayList<>();
    /**
     * Parsed from the intent in initData; its id is the key for both the detail request and the
     * call record.
     */
    private MainSchoolBean schoolBean;
    /**
     * Null until a load succeeds and set back to null on a failed load; every bind method and
     * click listener reads it when it runs.
     */
    private MainSchoolDetailBean schoolDetail;
    /**
     * Kept in a field, like wechatDialog below, so onDestroy can dismiss whichever dialog was last
     * created.
     */
    private SignUpDialog signUpDialog;
    private WechatCopyDialog wechatDialog;

    /**
     * Binds the header row: title, VIP state, score, comment count, rank, up to three tags, the
     * address and the image banner, and wires the subject, comment-count and phone taps. It also
     * toggles the activity-level contact bar and free-consult button, so the VIP state changes
     * views outside the list.
     */
    private void bindBannerHeader(BaseViewHolder holder, ListMultipleBean item) {
        Banner banner = holder.getView(R.id.banner);
        LinearLayout llSubject = holder.getView(R.id.ll_subject);
        TextView tvTitle = holder.getView(R.id.tv_title);
        LinearLayout llTags = holder.getView(R.id.ll_tags);
        TextView tvTag1 = holder.getView(R.id.tv_tag1);
        TextView tvTag2 = holder.getView(R.id.tv_tag2);
        TextView tvTag3 = holder.getView(R.id.tv_tag3);
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tvScore = holder.getView(R.id.tv_score);
        TextView tvCommentCount = holder.getView(R.id.tv_comment_count);
        TextView tvRank = holder.getView(R.id.tv_rank);
        TextView tvVipTag = holder.getView(R.id.tv_vip_tag);
        tvTitle.setText(schoolDetail.getTitle());
        // isVip 0 hides the VIP badge and the contact bar and shows the free-consult button; any
        // other value does the reverse.
        if (schoolDetail.getIsVip() == 0) {
            tvVipTag.setVisibility(View.GONE);
            llVipLianxi.setVisibility(View.GONE);
            tvFreeZixun.setVisibility(View.VISIBLE);
        } else {
            tvVipTag.setVisibility(View.VISIBLE);
            llVipLianxi.setVisibility(View.VISIBLE);
            tvFreeZixun.setVisibility(View.GONE);
        }
        tvScore.setText(schoolDetail.getScore());
        // The count is put before a fixed suffix, so 12 comments shows as "12条评论".
        tvCommentCount.setText(schoolDetail.getCommentNum() + "条评论");
        // Rank 0 hides the rank line; rank 3, for example, shows "综合口碑排名第3名".
        if (schoolDetail.getRank() == 0) {
            tvRank.setVisibility(View.GONE);
        } else {
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText("综合口碑排名第" + schoolDetail.getRank() + "名");
        }
        // All three tag views are hidden first, then one view is shown per tag, up to three. With
        // two tags, tag1 and tag2 show and tag3 stays hidden. Tags beyond the third are not
        // displayed, and an empty or null list hides the whole tag row.
        List<String> tags = schoolDetail.getTagList();
        if (tags != null && tags.size() > 0) {
            llTags.setVisibility(View.VISIBLE);
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
            if (tags.size() >= 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tags.get(1));
            }
            if (tags.size() >= 3) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tags.get(2));
            }
        } else {
            llTags.setVisibility(View.GONE);
        }
        // Province, city and zone names are joined with no separator.
        tvAddress.setText(
                schoolDetail.getProviceName() +
                        schoolDetail.getCityName() +
                        schoolDetail.getZoneName()
        );

        // The banner reads bannerUrls, which bindDetailData has filled before this row is bound.
        banner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // A URL that fails to load shows the no-picture banner drawable in its place.
                Glide.with(holder.imageView).load(data)
                        .error(R.drawable.img_no_pic_banner)
                        .error(R.drawable.img_no_pic_banner).into(holder.imageView);
            }
        })
                .setOnBannerListener(TuijianJigouDetailActivity::onBannerClick);

        // Corner radius and selected-indicator width are given in dp and converted to pixels for
        // the current screen.
        banner.setBannerRound(ResUtils.dp2px(8));
        banner.setIndicator(new RoundLinesIndicator(this));
        banner.setIndicatorSelectedWidth(ResUtils.dp2px(15));

        llSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subject list screen opens only when the detail has at least one subject. It
                // receives the whole detail as JSON plus its id.
                if (schoolDetail.getSubjectList() != null && schoolDetail.getSubjectList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", JsonUtils.toJson(schoolDetail));
                    bundle.putLong("schoolId", schoolDetail.getId());
                    openActivity(JigouBanxingActivity.class, bundle);
                }
            }
        });

        // Opens the comment list with the id, name, score, VIP flag and phone. btnGoComment in the
        // comment row sends the same bundle.
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", schoolDetail.getId());
                bundle.putString("schoolName", schoolDetail.getTitle());
                bundle.putString("score", schoolDetail.getScore());
                bundle.putInt("isVip", schoolDetail.getIsVip());
                bundle.putString("phone", schoolDetail.getPhone());
                openActivity(StudentCommentActivity.class, bundle);
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A VIP entry dials its phone number straight away, with no login check, and a
                // null number only shows a toast. A non-VIP entry opens the sign-up dialog for a
                // logged-in user and the login screen otherwise.
                if (schoolDetail.getIsVip() == 1) {
                    if (schoolDetail.getPhone() != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + schoolDetail.getPhone());
                        intent.setData(data);
                        TuijianJigouDetailActivity.this.startActivity(intent);

                    } else {
                        ToastUtils.show("电话号码为空");
                    }

                } else {
                    boolean loggedIn = isLogin();
                    if (loggedIn == true) {
                        signUpDialog = new SignUpDialog(TuijianJigouDetailActivity.this, 3, schoolDetail.getId());
                        signUpDialog.show();
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }

                }
            }
        });
    }

    /**
     * Binds one subject card from the SubjectListBean stored in the row. The card opens the
     * subject detail screen, and the free button either dials or opens sign-up depending on the
     * VIP flag.
     */
    private void bindSubjectItem(BaseViewHolder holder, ListMultipleBean item) {
        CardView cardView = holder.getView(R.id.cardViewRenmenChippedKemu);
        ImageView ivImage = holder.getView(R.id.ivJigouDetailSubjectImage);
        TextView tvTitle = holder.getView(R.id.tvJigouDetailSubjectTitle);
        LinearLayout tagsLayout = holder.getView(R.id.llJigouDetailSubjectTags);
        TextView tvTag1 = holder.getView(R.id.tvJigouDetailSubjectTag1);
        TextView tvTag2 = holder.getView(R.id.tvJigouDetailSubjectTag2);
        TextView tvTag3 = holder.getView(R.id.tvJigouDetailSubjectTag3);
        TextView tvPrice = holder.getView(R.id.tvJigouDetailSubjectPrice);
        TextView tvFree = holder.getView(R.id.tvJigouDetailSubjectFree);

        // The cast matches the rows of type 2 that bindDetailData builds, which always carry a
        // SubjectListBean.
        MainSchoolDetailBean.SubjectListBean object = (MainSchoolDetailBean.SubjectListBean) item.getObject();
        Glide.with(this).load(object.getListImg())
                .centerCrop().placeholder(R.drawable.img_no_pic)
                .error(R.drawable.img_no_pic).into(ivImage);
        tvTitle.setText(object.getTitle());
        // Uses the same up-to-three-tags rule as the header row. An empty or null list hides the
        // tag row.
        List<String> tags = object.getTagsList();
        if (tags != null && tags.size() > 0) {
            tagsLayout.setVisibility(View.VISIBLE);
            tvTag1.setVisibility(View.INVISIBLE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
            if (tags.size() >= 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tags.get(1));
            }
            if (tags.size() >= 3) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tags.get(2));
            }
        } else {
            tagsLayout.setVisibility(View.GONE);
        }

        // The price string goes through DateUtils.formatMoney before display. The raw string is
        // what the click listener passes on.
        tvPrice.setText(DateUtils.formatMoney(object.getPrice()));

        // The subject id is passed as a string, and the price as the unformatted value from the
        // bean.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(object.getId()));
                bundle.putString("price", object.getPrice());
                bundle.putLong("schoolId", schoolDetail.getId());

                openActivity(ChangkaoKemuDetailActivity.class, bundle);
            }
        });

        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a VIP entry this button needs a login, unlike the header phone. After the
                // dial intent starts, recordCall reports the call to the server. A non-VIP entry
                // goes through the same sign-up or login branch as the header phone.
                if (schoolDetail.getIsVip() == 1) {
                    boolean loggedIn = isLogin();
                    if (loggedIn == true) {
                        if (schoolDetail.getPhone() != null) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + schoolDetail.getPhone());
                            intent.setData(data);
                            TuijianJigouDetailActivity.this.startActivity(intent);
                            recordCall();
                        } else {
                            ToastUtils.show("电话号码为空");
                        }
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }

                } else {
                    boolean loggedIn = isLogin();
                    if (loggedIn == true) {
                        signUpDialog = new SignUpDialog(TuijianJigouDetailActivity.this, 3, schoolDetail.getId());
                        signUpDialog.show();
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }


                }
            }
        });
    }

    /**
     * Binds the introduction row. Its text is the detail's introduction, and its two containers
     * open the full text and the environment gallery.
     */
    private void bindIntroItem(BaseViewHolder holder, ListMultipleBean bean) {
        LinearLayout dataJigouIntroContainer = holder.getView(R.id.dataJigouIntroContainer);
        LinearLayout dataJigouIntroEnvironmentContainer = holder.getView(R.id.dataJigouIntroEnvironmentContainer);
        TextView tvIntro = holder.getView(R.id.tvJigouDetailIntroTxt);
        tvIntro.setText(schoolDetail.getIntroduce());

        // Passes only the introduction string, not the whole detail.
        dataJigouIntroContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("data", schoolDetail.getIntroduce());
                openActivity(JigouIntroduceActivity.class, bundle);
            }
        });

        // The gallery opens only when the environment list is non-empty, and it receives the full
        // list as JSON, not just the six images the grid shows.
        dataJigouIntroEnvironmentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schoolDetail.getEnvironmentList() != null && schoolDetail.getEnvironmentList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", JsonUtils.toJson(schoolDetail.getEnvironmentList()));
                    openActivity(JigouEnvironmentActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Binds one environment thumbnail. The row's index, set in bindDetailData, picks its position
     * in a three-image row.
     */
    private void bindEnvironmentItem(BaseViewHolder holder, ListMultipleBean bean) {
        RelativeLayout rlJigouDetailJigouEnvironment2Container = holder.getView(R.id.rlJigouDetailJigouEnvironment2Container);
        ImageView ivJigouDetailJigouEnvironment2Image = holder.getView(R.id.ivJigouDetailJigouEnvironment2Image);

        // The existing layout params are changed in place and assigned back below, so the new
        // margins take effect.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivJigouDetailJigouEnvironment2Image.getLayoutParams();

        String object = (String) bean.getObject();
        Glide.with(this).load(object)
                .centerCrop().placeholder(R.drawable.img_no_pic)
                .error(R.drawable.img_no_pic)
                .into(ivJigouDetailJigouEnvironment2Image);
        // Three images per row: margins depend on the column
        int index = bean.getIndex();
        // Example: index 4 gives 4 % 3 = 1, the middle column, with 7dp on both sides. Index 3
        // gives 0, the left column, with 20dp on the left. Index 5 gives 2, the right column, with
        // 20dp on the right.
        int i = index % 3;
        if (i == 0) {
            params.setMargins(ResUtils.dp2px(20), ResUtils.dp2px(7), 0, 0);
        } else if (i == 1) {
            params.setMargins(ResUtils.dp2px(7), ResUtils.dp2px(7), ResUtils.dp2px(7), 0);
        } else if (i == 2) {
            params.setMargins(0, ResUtils.dp2px(7), ResUtils.dp2px(20), 0);
        }
        ivJigouDetailJigouEnvironment2Image.setLayoutParams(params);
        // Tapping a thumbnail previews just that one image, not the whole gallery.
        ivJigouDetailJigouEnvironment2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(TuijianJigouDetailActivity.this);
                builder.previewPhoto(object);
                TuijianJigouDetailActivity.this.startActivity(builder.build());
            }
        });
    }

    /**
     * Binds the last row. One container opens the join screen only for logged-in users; the other
     * opens the feedback screen with no login check.
     */
    private void bindRuzhuItem(BaseViewHolder holder, ListMultipleBean bean) {
        LinearLayout llJigouDetailJigouRuzhuContainer = holder.getView(R.id.ll_jigou_detail_jigou_ruzhu_container);
        LinearLayout llJigouDetailJigouJiucuoContainer = holder.getView(R.id.rl_jigou_detail_jigou_jiucuo_container);
        llJigouDetailJigouRuzhuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean loggedIn = isLogin();
                if (loggedIn == true) {
                    openActivity(JigouruzhuActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }

            }
        });

        llJigouDetailJigouJiucuoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeFeedback", 1);//反馈信息类型
                openActivity(JigouInfoJiucuoActivity.class, bundle);
            }
        });
    }

    /**
     * Binds the teacher row with at most the first two teachers and a title that shows the full
     * teacher count from the detail.
     */
    private void bindTeacherItem(BaseViewHolder holder, ListMultipleBean bean) {
        TextView tvTeamTitle = holder.getView(R.id.tv_team_title);
        TextView tvTeacher1Name = holder.getView(R.id.tvStudentJigouName1);
        TextView tvTeacher2Name = holder.getView(R.id.tvStudentJigouName2);
        TextView tvTeacher1Info = holder.getView(R.id.tvStudentTeacherMessage1);
        TextView tvTeacher2Info = holder.getView(R.id.tvStudentTeacherMessage2);
        TextView tvMoreTeacher = holder.getView(R.id.tvStudentTeacherMore);
        CircleImageView civTeacher1Avatar = holder.getView(R.id.civStudentJigouTeacher1Avatar);
        CircleImageView civTeacher2Avatar = holder.getView(R.id.civStudentJigouTeacher2Avatar);
        RelativeLayout student_jigou_teacher_card1 = holder.getView(R.id.student_jigou_teacher_card1);
        // bindDetailData adds this row only when the teacher list is non-empty, so at least one
        // teacher is normally present here.
        List<Teacher> teachers = schoolDetail.getTeachers();
        // The count comes from getTeacherNum, not the list size, so the title can show more
        // teachers than the two displayed.
        tvTeamTitle.setText("老师团队（" + schoolDetail.getTeacherNum() + "）");
        // With no teachers the first card is hidden. The second card is filled only when a second
        // teacher exists.
        if (teachers.size() >= 1) {
            Teacher teacher = teachers.get(0);
            tvTeacher1Name.setText(teacher.getName());
            Glide.with(this).load(teacher.getAvatar())
                    .placeholder(R.drawable.default_teacher_avatar)
                    .error(R.drawable.default_teacher_avatar)
                    .into(civTeacher1Avatar);
            // Shows teaching years and student count in one line, for example "教龄5年 | 学员120" for 5
            // years and 120 students.
            tvTeacher1Info.setText("教龄" + teacher.getTeachingLength() + "年 | 学员" + teacher.getStudentNum());
        } else {
            student_jigou_teacher_card1.setVisibility(View.GONE);
        }
        if (teachers.size() >= 2) {
            Teacher teacher = teachers.get(1);
            tvTeacher2Name.setText(teacher.getName());
            Glide.with(this).load(teacher.getAvatar())
                    .placeholder(R.drawable.default_teacher_avatar)
                    .error(R.drawable.default_teacher_avatar)
                    .into(civTeacher2Avatar);
            tvTeacher2Info.setText("教龄" + teacher.getTeachingLength() + "年 | 学员" + teacher.getStudentNum());
        }

        // Opens the full teacher list with the entry's id, name, phone and VIP flag.
        tvMoreTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", schoolDetail.getId());
                bundle.putString("name", schoolDetail.getTitle());
                bundle.putString("phone", schoolDetail.getPhone());
                bundle.putInt("isVip", schoolDetail.getIsVip());
                openActivity(TeacherActivity.class, bundle);
            }
        });
    }

    /**
     * Binds the single featured comment, or an empty block with a prompt button when the detail
     * has no comment.
     */
    private void bindCommentItem(BaseViewHolder holder, ListMultipleBean bean) {
        View vTop = holder.getView(R.id.vTop);
        // INVISIBLE keeps the top spacer's space in the layout while hiding it. GONE would remove
        // the space.
        vTop.setVisibility(View.INVISIBLE);
        LinearLayout llNoCommentData = holder.getView(R.id.ll_no_comment_data);
        LinearLayout llCommentContainer = holder.getView(R.id.ll_comment_container);
        // The container's top margin is set to 12dp on every bind, overriding whatever the row
        // layout declares.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llCommentContainer.getLayoutParams();
        params.setMargins(0, ResUtils.dp2px(12), 0, 0);
        llCommentContainer.setLayoutParams(params);
        TextView btnGoComment = holder.getView(R.id.btn_goto_comment);
        // A non-null comment shows its container and hides the empty block; a null comment does
        // the reverse.
        if (schoolDetail.getComment() != null) {
            llCommentContainer.setVisibility(View.VISIBLE);
            llNoCommentData.setVisibility(View.GONE);
            TextView tvName = holder.getView(R.id.tvStudentJigouCommentName);
            TextView tvScore = holder.getView(R.id.tv_score);
            TextView tvCreateTime = holder.getView(R.id.tvStudentJigouCommentCreateTime);
            TextView tvIpAddress = holder.getView(R.id.tvStudentJigouCommentIpAddress);
            TextView tvContent = holder.getView(R.id.tv_student_jigou_comment_content);
            TextView tvTag1 = holder.getView(R.id.tv_comment_tag1);
            TextView tvTag2 = holder.getView(R.id.tv_comment_tag2);
            TextView tvTag3 = holder.getView(R.id.tv_comment_tag3);
            BGANinePhotoLayout ninePhotoLayout = holder.getView(R.id.ninePhotoLayout);
            CircleImageView civAvatar = holder.getView(R.id.civStudentJigouCommentAvatar);
            CommentItem comment = schoolDetail.getComment();
            tvName.setText(comment.getName());
            tvScore.setText(comment.getScore());
            tvCreateTime.setText(comment.getCreateTime());
            tvIpAddress.setText(comment.getIpAddress());
            tvContent.setText(comment.getContent());
            ImageLoader.load(this, comment.getUserImg(), civAvatar);
            List<String> tags = comment.getTags();
            // A null or empty image list hides the photo grid. Otherwise the grid gets the images
            // and this activity as its delegate, so taps reach onClickNinePhotoItem.
            if (comment.getImgs() == null || comment.getImgs().size() == 0) {
                ninePhotoLayout.setVisibility(View.GONE);
            } else {
                ninePhotoLayout.setData((ArrayList<String>) comment.getImgs());
                ninePhotoLayout.setDelegate(this);
            }
            // One or two tags hide the unused tag views. Three tags fill all three views. A null
            // or empty list hides all three.
            if (tags == null || tags.size() == 0) {
                tvTag1.setVisibility(View.GONE);
                tvTag2.setVisibility(View.GONE);
                tvTag3.setVisibility(View.GONE);
            } else {
                if (tags.size() == 1) {
                    tvTag1.setText(tags.get(0));
                    tvTag2.setVisibility(View.GONE);
                    tvTag3.setVisibility(View.GONE);
                } else if (tags.size() == 2) {
                    tvTag1.setText(tags.get(0));
                    tvTag2.setText(tags.get(1));
                    tvTag3.setVisibility(View.GONE);
                } else if (tags.size() == 3) {
                    tvTag1.setText(tags.get(0));
                    tvTag2.setText(tags.get(1));
                    tvTag3.setText(tags.get(2));
                }
            }
        } else {
            // With no comment only the empty block shows, and the button text is set to a
            // write-a-comment prompt.
            llNoCommentData.setVisibility(View.VISIBLE);
            llCommentContainer.setVisibility(View.GONE);
            btnGoComment.setText("去评价");
        }
        // The button opens the comment screen in both states, with the same bundle as the header's
        // comment count.
        btnGoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", schoolDetail.getId());
                bundle.putString("schoolName", schoolDetail.getTitle());
                bundle.putString("score", schoolDetail.getScore());
                bundle.putInt("isVip", schoolDetail.getIsVip());
                bundle.putString("phone", schoolDetail.getPhone());
                openActivity(StudentCommentActivity.class, bundle);
            }
        });
    }

    private static void onBannerClick(Object data, int position) {

    }

    /**
     * Bound to the retry button in showEmptyState; it repeats the whole detail request.
     */
    private void onRetryClick(View view) {
        loadDetail();
    }

    /**
     * Requests the full detail. The call runs on the IO scheduler and its result is handled on the
     * main thread, because the handlers touch views.
     */
    private void loadDetail() {
        showLoading(ResUtils.getString(R.string.str_loading));
        Map<String, Object> map = new HashMap<>();
        // schoolBean must already be parsed, which initData does before calling this method.
        map.put("id", schoolBean.getId());
        ApiClient.getInstance().getService().getSchoolDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<MainSchoolDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<MainSchoolDetailBean> bean) {
                        super.onNext(bean);
                        hideLoading();
                        // A null payload counts as no data and shows the empty state, the same as
                        // a network error.
                        schoolDetail = bean.getData();
                        if (schoolDetail != null) {
                            bindDetailData();
                        } else {
                            showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        schoolDetail = null;
                        hideLoading();
                        showEmptyState();
                    }
                });
    }

    /**
     * Swaps the content container for the no-data block and sets its image, text and a retry
     * button.
     */
    private void showEmptyState() {
        layoutTuijianJigouDetailDataContainer.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.img_no_data_default);
        tvNoData.setText(ResUtils.getString(R.string.str_no_data_default));
        btnNoData.setText(ResUtils.getString(R.string.str_no_data_btn_retry));
        // The retry button goes through onRetryClick to loadDetail, so a failed load can be
        // repeated from this screen.
        btnNoData.setOnClickListener(this::onRetryClick);
    }

    /**
     * Shows the content container and builds the row list in a fixed order: header, up to 3
     * subjects, teachers if any, comment, introduction, up to 6 environment images, then the join
     * row.
     */
    private void bindDetailData() {
        layoutTuijianJigouDetailDataContainer.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // The banner list is appended only when non-null, so a missing banner list leaves the
        // banner empty.
        if (schoolDetail.getBannerList() != null) {
            bannerUrls.addAll(schoolDetail.getBannerList());
        }
        // The grid has 6 columns; environment images take 2 columns each
        itemList.add(new ListMultipleBean(1, 6));
        List<MainSchoolDetailBean.SubjectListBean> subjectList = schoolDetail.getSubjectList();
        if (subjectList != null) {
            // Caps subjects at three. For example, a list of 5 subjects adds 3 rows.
            int len = subjectList.size() > 3 ? 3 : subjectList.size();
            for (int i = 0; i < len; i++) {
                ListMultipleBean listMultipleBean = new ListMultipleBean(2, 6);
                listMultipleBean.setObject(subjectList.get(i));
                itemList.add(listMultipleBean);
            }
        }
        // The teacher row is added only when the list is non-empty, which keeps bindTeacherItem
        // from binding with no teachers.
        if (schoolDetail.getTeachers().size() != 0) {
            itemList.add(new ListMultipleBean(6, 6));
        }
        // The comment row is added every time; bindCommentItem handles a null comment itself.
        itemList.add(new ListMultipleBean(7, 6));
        itemList.add(new ListMultipleBean(3, 6));
        List<String> environment = schoolDetail.getEnvironmentList();
        if (environment != null) {
            // Caps environment images at six, which at two columns each fills at most two rows of
            // three. Example: 5 subjects, 2 teachers and 8 images give 1+3+1+1+1+6+1 = 14 rows.
            int len = environment.size() > 6 ? 6 : environment.size();
            for (int i = 0; i < len; i++) {
                ListMultipleBean listMultipleBean = new ListMultipleBean(4, 2);
                // The index 0–5 is what bindEnvironmentItem uses to pick left, middle or right
                // margins.
                listMultipleBean.setIndex(i);
                listMultipleBean.setObject(environment.get(i));
                itemList.add(listMultipleBean);
            }
        }
        itemList.add(new ListMultipleBean(5, 6));
        // One full refresh after all rows are added; the adapter shares itemList, so no separate
        // data call is needed.
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Reports a dial action to the server with the id from the intent's summary. Success and error
     * results are not shown to the user.
     */
    private void recordCall() {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolBean.getId());
        ApiClient.getInstance().getService().postCallRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijianjigouketangdetails;
    }

    /**
     * Order matters here: schoolBean is parsed first because loadDetail reads it, and the adapter
     * and layout manager are attached before the request, so its result can be shown.
     */
    @Override
    protected void initData() {
        schoolBean = JsonUtils.fromJson(getIntent().getStringExtra("data"), MainSchoolBean.class);
        itemAdapter = new TuijianJigouDetailAdapter(this.itemList);

        // Six spans per row: full-width rows use 6, and environment images use 2 so that three fit
        // side by side.
        GridLayoutManager layout = new GridLayoutManager(this, 6);
        this.listTuijianjigouDetail.setLayoutManager(layout);
        // Span sizes are read from the row objects in itemList by position, so the list and the
        // adapter must stay in step.
        this.itemAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int itemViewType, int position) {
                return itemList.get(position).getSpanSize();
            }
        });
        this.listTuijianjigouDetail.setAdapter(itemAdapter);

        loadDetail();
    }

    /**
     * Handles the back button and the four contact buttons in the activity layout, outside the
     * list. The contact cases read schoolDetail, which a successful load has set.
     */
    @OnClick({
            R.id.iv_back,
            R.id.tv_zhuanyejiushi,
            R.id.tv_shenshibianjie,
            R.id.tv_free_zixun,
            R.id.tv_shoufeibiaozhun
    })
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_shenshibianjie:
                // An empty contact value only shows a toast, and no dialog is created.
                if (TextUtils.isEmpty(schoolDetail.getWechat())) {
                    ToastUtils.show("微信为空");
                    return;
                }
                wechatDialog = new WechatCopyDialog(this, schoolDetail.getWechat());
                wechatDialog.setOnCopyListener(new WechatCopyDialog.OnCopyListener() {
                    @Override
                    public void onCopy() {
                        //点击跳转微信
                        ToastUtils.show("微信复制成功，跳转微信添加好友");
                        // Copies the contact value to the clipboard, then tries to open the app in
                        // openWeChat, then closes the dialog.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(schoolDetail.getWechat());
                        openWeChat();
                        wechatDialog.dismiss();
                    }
                });
                wechatDialog.show();
                break;
            case R.id.tv_zhuanyejiushi:
            // Both buttons open the same sign-up dialog for logged-in users and the login screen
            // otherwise.
            case R.id.tv_free_zixun:
                boolean loggedIn = isLogin();
                if (loggedIn == true) {
                    signUpDialog = new SignUpDialog(this, 3, schoolDetail.getId());
                    signUpDialog.show();
                } else {
                    openActivity(LoginHomeActivity.class);
                }

                break;
            case R.id.tv_shoufeibiaozhun:
                // Needs a login; it dials and then records the call, the same flow as a VIP
                // subject's free button.
                boolean loggedInForCall = isLogin();
                if (loggedInForCall == true) {
                    if (schoolDetail.getPhone() != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + schoolDetail.getPhone());
                        intent.setData(data);
                        TuijianJigouDetailActivity.this.startActivity(intent);
                        recordCall();
                    } else {
                        ToastUtils.show("电话号码为空");
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }

                break;
        }
    }

    /**
     * Dismisses any dialog still held so it is not left attached to a destroyed activity, then
     * drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (signUpDialog != null) {
            signUpDialog.dismiss();
            signUpDialog = null;
        }
        if (wechatDialog != null) {
            wechatDialog.dismiss();
            wechatDialog = null;
        }
    }

    /**
     * Opens a preview for a tapped comment image. Returns early when no layout is passed.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        // One image previews only the tapped item. Several images preview the whole list, starting
        // at the tapped position, so the user can swipe through the rest.
        if (ninePhotoLayout.getItemCount() == 1) {
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    /**
     * Maps each row type number to its item layout and sends each bind to the matching method of
     * the activity. It must be an inner class because those methods read activity state.
     */
    private class TuijianJigouDetailAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public TuijianJigouDetailAdapter(List<ListMultipleBean> data) {
            super(data);
            // Type numbers must match those used in bindDetailData: 1 header, 2 subject, 3 intro,
            // 4 environment image, 5 join row, 6 teachers, 7 comment.
            addItemType(1, R.layout.item_jigou_detail_banner);
            addItemType(2, R.layout.item_jigou_detail_subject);
            addItemType(6, R.layout.item_jigou_detail_teacher);
            addItemType(7, R.layout.item_jigou_detail_comment);
            addItemType(3, R.layout.item_jigou_detail_intro);
            addItemType(4, R.layout.item_jigou_detail_environment);
            addItemType(5, R.layout.item_jigou_detail_ruzhu);


        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            // Dispatches on the holder's view type. An unknown type binds nothing.
            switch (holder.getItemViewType()) {
                case 1:
                    bindBannerHeader(holder, item);
                    break;
                case 2:
                    bindSubjectItem(holder, item);
                    break;
                case 3:
                    bindIntroItem(holder, item);
                    break;
                case 4:
                    bindEnvironmentItem(holder, item);
                    break;
                case 5:
                    bindRuzhuItem(holder, item);
                    break;

                case 6:
                    bindTeacherItem(holder, item);
                    break;

                case 7:
                    bindCommentItem(holder, item);
                    break;
                default:
                    break;
            }
        }


        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Launches the app installed under the package named below and logs any exception instead of
     * crashing.
     */
    public void openWeChat() {
        try {
            // getLaunchIntentForPackage returns null when that package is not installed. The
            // following call then throws, and the catch block below absorbs it, so nothing opens.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }


}
