/*
 * Hosts the main screen's three tabs, each a fragment shown in one container, and refreshes
 * server-side feature flags and a promotion dialog. initView keeps the screen on, builds the
 * fragments and selects tab 0, then fetches the flags and an ad; the flags are written to shared
 * preferences. A tab switch hides the current fragment and shows or lazily adds the target, with
 * lifecycle caps so only the visible fragment is resumed. Subject, login and VIP change callbacks
 * rerun the flag fetch and tab visibility, or refresh the third fragment. A back press reaches the
 * default key handling only within two seconds of the previous one.
 */
package com.zenreria.app.hzkjhg.ui.act;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.BannerBean;
import com.zenreria.app.hzkjhg.bean.LimitSetting;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.ui.fragment.MainFragment2;
import com.zenreria.app.hzkjhg.ui.fragment.MainFragment3;
import com.zenreria.app.hzkjhg.ui.fragment.kaoshi.SkillCourseFragment;
import com.zenreria.app.hzkjhg.view.YatiDialog;
import com.zenreria.app.hzkjhg.view.dialog.AdDialog;

import utils.DateUtils;
import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiClient;
import observer.BaseObserver;

public class MainActivity extends BaseActivity {

  @BindView(R.id.rb1)
  RadioButton rb1;

  @BindView(R.id.rb2)
  RadioButton rb2;

  @BindView(R.id.rb3)
  RadioButton rb3;

  @BindView(R.id.fragment)
  FrameLayout fragment;

  /** 广告对话框 */
  private AdDialog adDialog;
  /** 当前显示的页面 */
  private int currentTab = 0;

  /**
   * Indexed by tab number 0 to 2, in step with fragmentTags and currentTab.
   */
  private Fragment[] fragments;

  private long lastBackPressTime = 0; // 上次按返回键时间

  private String[] fragmentTags;

  private MainFragment3 fragment3;

  /**
   * Reads the stored subject JSON, sends its level to the limit-setting API on an IO thread, and
   * handles the reply on the main thread. The stored JSON must parse to a bean, because getLevel
   * is called on the result.
   */
  private void loadLimitSettings() {
    String select_subjcet_data = SpUtils.getString("select_subjcet_data", "");
    SelectSubjectBean selectSubjectBean =
        JsonUtils.fromJson(select_subjcet_data, SelectSubjectBean.class);
    Map<String, Object> maps = new HashMap<>();
    maps.put("level", selectSubjectBean.getLevel());
    ApiClient.getInstance()
        .getApi()
        .getLimitSetting(maps)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<BaseBean<LimitSetting>>() {
              @Override
              public void onNext(BaseBean<LimitSetting> limitSettingBaseBean) {
                super.onNext(limitSettingBaseBean);
                LimitSetting data = limitSettingBaseBean.getData();
                if (data != null) {
                  // SpUtils setters take the value first and the key second, the reverse of the
                  // getters.
                  SpUtils.putInt(data.getIsOpenFree(), "isOpenFree");
                  SpUtils.putInt(data.getIsOpenVideo(), "isOpenVideo");
                  SpUtils.putInt(data.getIsOpenBaoguo(), "isOpenBaoguo");
                  SpUtils.putInt(data.getIsOpenAd(), "isOpenAd");
                  SpUtils.putString(data.getMansuUrl(), "mansuUrl");
                  SpUtils.putString(data.getKuaisuUrl(), "kuaisuUrl");
                  // On the first reply with ads enabled, this branch only records today's date. On
                  // later replies it shows the dialog when the user holds neither VIP level 1 nor
                  // 2, canShowAd allows it, and the stored day differs from today.
                  if (data.getIsOpenAd() == 1) {

                    if (SpUtils.getBoolean("firstAd", true)) {
                      // false 不是第一次登陆
                      SpUtils.putBoolean(false, "firstAd");
                      // 如果是第一次登陆，记录当前时间
                      SpUtils.putString(
                          new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                              .format(new Date()),
                          "adDate");
                    } else {
                      // 第二次登陆
                      // 判断时间跟上一次登陆时间是否一致
                      // 如果是判断是否有购买会员，购买会员了就不弹广告，没有购买就会弹
                      if (!hasVip(1)
                          && !hasVip(2)
                          && canShowAd()) {
                        // 没有购买会员，弹广告
                        // 判断时间是不是一样，不一样就可以弹窗并记录日期
                        String sp_time = SpUtils.getString("adDate", "");
                        // 当前登陆时间
                        String time =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                .format(new Date());

                        // Days are compared as yyyy-MM-dd strings, so the dialog appears at most
                        // once per calendar day. A second launch on the same day finds equal
                        // strings and skips. The first launch on the next day finds them
                        // different, shows the dialog and stores the new day.
                        if (!sp_time.equals(time)) {
                          // 最后一次登陆时间和当前时间不一致，显示广告
                          showYatiDialog();
                          // 重置时间
                          SpUtils.putString(time, "adDate");
                        }
                      }
                    }
                  }
                }
              }

              // Errors go to the shared request error handling; nothing is written to preferences,
              // so values from an earlier successful reply stay.
              @Override
              public void onError(Throwable e) {
                onRequestError();
              }
            });
  }

  private void initFragments() {
    String select_subjcet_data = SpUtils.getString("select_subjcet_data", "");
    JsonUtils.fromJson(select_subjcet_data, SelectSubjectBean.class).getLevel();

    // The second tab is hidden unless this stored count is positive; the first and third tabs are
    // always shown.
    int lilun = SpUtils.getInt("is_show_lilun_video", 0);
    if (lilun > 0) {
      rb1.setVisibility(View.VISIBLE);
      rb2.setVisibility(View.VISIBLE);
      rb3.setVisibility(View.VISIBLE);
    } else {
      rb1.setVisibility(View.VISIBLE);
      rb2.setVisibility(View.GONE);
      rb3.setVisibility(View.VISIBLE);
    }

    // Only fg1 is added now; fg2 and fragment3 are added on their first showTab call. fg2 receives
    // isHead 1 as an argument.
    Fragment fg1 = new MainFragment2();
    Fragment fg2 = new SkillCourseFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("isHead", 1);
    fg2.setArguments(bundle);
    fragment3 = new MainFragment3();
    fragments = new Fragment[] {fg1, fg2, fragment3};
    fragmentTags = new String[] {"fg1", "fg2", "fg3"};

    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.fragment, fg1, fragmentTags[0])
        .commit();
    // currentTab is already 0, so this call only marks rb1 selected and returns before touching
    // fragments.
    showTab(0);
  }

  /**
   * Callers pass only 0, 1 or 2. The selected states are updated even when idx equals currentTab,
   * but the fragment transaction is skipped in that case.
   */
  private void showTab(int idx) {
    switch (idx) {
      case 0:
        rb1.setSelected(true);
        rb2.setSelected(false);
        rb3.setSelected(false);
        break;
      case 1:
        rb1.setSelected(false);
        rb2.setSelected(true);
        rb3.setSelected(false);
        break;
      case 2:
        rb1.setSelected(false);
        rb2.setSelected(false);
        rb3.setSelected(true);
        break;
    }
    if (currentTab == idx) {
      return;
    }

    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();

    // 当前Fragment隐藏
    transaction.hide(fragments[currentTab]);
    // Capping the hidden fragment at STARTED moves it out of the resumed state, so only the
    // visible tab stays resumed.
    transaction.setMaxLifecycle(fragments[currentTab], Lifecycle.State.STARTED);

    // 是否已经存在于FragmentManager或本类中
    if (fragments[idx].isAdded() || fm.findFragmentByTag(fragmentTags[idx]) != null) {
      transaction.show(fragments[idx]); // 显示目标Fragment
    } else {
      transaction.add(R.id.fragment, fragments[idx], fragmentTags[idx]).show(fragments[idx]);
    }
    transaction.setMaxLifecycle(fragments[idx], Lifecycle.State.RESUMED);
    transaction.commit();
    // 更新当前Fragment标志
    currentTab = idx;
  }

  @Override
  public void onSubjectChanged() {
    super.onSubjectChanged();
    loadLimitSettings();
    String select_subjcet_data = SpUtils.getString("select_subjcet_data", "");
    JsonUtils.fromJson(select_subjcet_data, SelectSubjectBean.class).getLevel();

    int lilun = SpUtils.getInt("is_show_lilun_video", 0);
    if (lilun > 0) {
      rb1.setVisibility(View.VISIBLE);
      rb2.setVisibility(View.VISIBLE);
      rb3.setVisibility(View.VISIBLE);
    } else {
      rb1.setVisibility(View.VISIBLE);
      rb2.setVisibility(View.GONE);
      rb3.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onLoginStateChanged() {
    super.onLoginStateChanged();
    // fragment3 has a view only after tab 2 has been shown once, so the refresh is skipped before
    // then.
    if (fragment3 != null && fragment3.getView() != null) {
      fragment3.refreshUserInfo();
    }
  }

  @Override
  public void onVipStateChanged() {
    super.onVipStateChanged();
    if (fragment3 != null && fragment3.getView() != null) {
      fragment3.refreshUserInfo();
    }
  }

  /**
   * 获取到广告
   *
   * @param banner 广告对象
   */
  @Override
  public void onAdLoaded(BannerBean banner) {

    super.onAdLoaded(banner);
    // The click handler dismisses the dialog, stores true under the banner's tag key, and opens
    // the banner only when its image is not empty.
    adDialog =
        new AdDialog(
            this,
            banner.getImg(),
            new AdDialog.AdClickListener() {
              @Override
              public void onAdClick() {
                adDialog.dismiss();
                SpUtils.putBoolean(true, banner.getTag());
                if (!TextUtils.isEmpty(banner.getImg())) {
                  openBanner(banner);
                }
              }
            },
            true);
    if (!adDialog.isShowing()) {
      adDialog.show();
    }
  }

  private YatiDialog yatiDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.act_main;
  }

  @Override
  protected void initView() {
    DateUtils.keepScreenOn(this);
    initFragments();
    loadLimitSettings();
    loadAd();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both dialogs are created on demand, so either field may still be null here.
    if (null != yatiDialog) {
      yatiDialog.release();
    }
    if (null != adDialog) {
      adDialog.dismissAndUnbind();
    }
  }

  /** 再按一次退出应用 */
  @Override
  public boolean onKeyDown(final int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if (KeyEvent.KEYCODE_BACK == keyCode) {
        // lastBackPressTime starts at 0, so the first press always shows the toast and stores its
        // time. A second press 1500 ms later is under 2000 and goes to the default handling. A
        // press 2500 ms later shows the toast again and restarts the window.
        long curTime = System.currentTimeMillis();
        if (curTime - lastBackPressTime >= 2000) {
          ToastUtils.show("再按一次退出焊工证宝典");
          lastBackPressTime = curTime;
          return true;
        } else {
          return super.onKeyDown(keyCode, event);
        }
      } else {
        return super.onKeyDown(keyCode, event);
      }
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @OnClick({R.id.rb1, R.id.rb2, R.id.rb3})
  public void onViewClicked(View view) {
    // The tab buttons map in order to fragment indices 0, 1 and 2.
    switch (view.getId()) {
      case R.id.rb1:
        showTab(0);
        break;
      case R.id.rb2:
        showTab(1);
        break;
      case R.id.rb3:
        showTab(2);
        break;
    }
  }

  @Override
  public void onRequestFinished() {
    super.onRequestFinished();
    hideLoading();
  }

  public void showYatiDialog() {
    // The VIP button opens the membership screen with way 2. Each call builds a new dialog and
    // replaces this field.
    yatiDialog =
        new YatiDialog(
            this,
            new YatiDialog.OnVipClickListener() {
              @Override
              public void onVipClick() {
                Bundle b = new Bundle();
                b.putInt("way", 2);
                openActivity(VipMemberActivity.class, b);
              }
            });
    yatiDialog.show();
  }
}
