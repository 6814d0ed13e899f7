/*
 * Connects a VipMemberActivity to its inflated layout. The constructor looks up each required view
 * by resource id and stores it in the matching field of the target. It also attaches debounced
 * click listeners to six views, and all six forward to target.onViewClicked. unbind reverses this
 * by clearing the target's view fields and detaching those listeners, and it may run only once per
 * binding. The binding keeps its own references to the clickable views because two of them are
 * never stored on the target, and the target fields are nulled before the listeners are removed.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target plus one View reference for each click listener it installs. A null target
 * marks that unbind has already run.
 */
public class VipMemberActivity_ViewBinding implements Unbinder {
  private VipMemberActivity     target;
  private View                  btnVipMemberMiddleView;
  private View                  llVipmemberContainerSelect1View;
  private View                  llVipmemberContainerSelect2View;
  private View                  llVipmemberContainerSelect3View;
  /**
   * backView and clickView2 exist only here. Their views receive clicks, but no field of the
   * target is assigned to them, so these references are the only way unbind can reach them to
   * remove their listeners.
   */
  private View                  backView;
  private View                  clickView2;

  /**
   * Must run on the main thread with a source view that contains every id below.
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException naming the
   * quoted field when an id is absent, and the typed lookups also throw when the view is not of
   * the given class. A layout change that drops or retypes any of these views therefore fails
   * here, inside the constructor, instead of later during use.
   */
  @UiThread
  public VipMemberActivity_ViewBinding(VipMemberActivity target, View source) {
    this.target = target;
    target.layoutChangkaokemuDetailDataContainer = Utils.findRequiredViewAsType(source, 0x7F0A0244, "field \'layoutChangkaokemuDetailDataContainer\'", ConstraintLayout.class);
    target.ivVipmemberTop1 = Utils.findRequiredViewAsType(source, 0x7F0A022E, "field \'ivVipmemberTop1\'", ImageView.class);
    target.ivVipmemberTop2 = Utils.findRequiredViewAsType(source, 0x7F0A022F, "field \'ivVipmemberTop2\'", ImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, 0x7F0A05F3, "field \'mTvTag\'", TextView.class);
    target.llVipmemberMiddle = Utils.findRequiredViewAsType(source, 0x7F0A02C2, "field \'llVipmemberMiddle\'", LinearLayout.class);
    // Each clickable view is fetched untyped first. The same object can then be cast into the
    // target's field and also kept in this binding so its listener can be removed in unbind.
    View middleView = Utils.findRequiredView(source, 0x7F0A00B1, "field \'btnVipMemberMiddle\' and method \'onViewClicked\'");
    target.btnVipMemberMiddle = Utils.castView(middleView, 0x7F0A00B1, "field \'btnVipMemberMiddle\'", TextView.class);
    this.btnVipMemberMiddleView = middleView;
    // Each listener passes along the clicked view itself, so target.onViewClicked receives the
    // View and must tell the six sources apart on its own. DebouncingOnClickListener drops repeat
    // clicks that arrive before it re-enables itself on the main thread.
    middleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override  // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnVipMemberSubmit is bound as a field only and gets no listener here, so any click handling
    // for it has to be set up by the target.
    target.btnVipMemberSubmit = Utils.findRequiredViewAsType(source, 0x7F0A00B2, "field \'btnVipMemberSubmit\'", TextView.class);
    View select1View = Utils.findRequiredView(source, 0x7F0A02BF, "field \'llVipmemberContainerSelect1\' and method \'onViewClicked\'");
    target.llVipmemberContainerSelect1 = Utils.castView(select1View, 0x7F0A02BF, "field \'llVipmemberContainerSelect1\'", LinearLayout.class);
    this.llVipmemberContainerSelect1View = select1View;
    select1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override  // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the three selectable containers is followed by its title, price, time and
    // description text views, in the same order for Select1, Select2 and Select3.
    target.tvVipmemberTitleSelect1 = Utils.findRequiredViewAsType(source, 0x7F0A05B3, "field \'tvVipmemberTitleSelect1\'", TextView.class);
    target.tvVipmemberPriceSelect1 = Utils.findRequiredViewAsType(source, 0x7F0A05AD, "field \'tvVipmemberPriceSelect1\'", TextView.class);
    target.tvVipmemberTimeSelect1 = Utils.findRequiredViewAsType(source, 0x7F0A05B0, "field \'tvVipmemberTimeSelect1\'", TextView.class);
    target.tvVipmemberDescSelect1 = Utils.findRequiredViewAsType(source, 0x7F0A05AA, "field \'tvVipmemberDescSelect1\'", TextView.class);
    View select2View = Utils.findRequiredView(source, 0x7F0A02C0, "field \'llVipmemberContainerSelect2\' and method \'onViewClicked\'");
    target.llVipmemberContainerSelect2 = Utils.castView(select2View, 0x7F0A02C0, "field \'llVipmemberContainerSelect2\'", LinearLayout.class);
    this.llVipmemberContainerSelect2View = select2View;
    select2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override  // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipmemberTitleSelect2 = Utils.findRequiredViewAsType(source, 0x7F0A05B4, "field \'tvVipmemberTitleSelect2\'", TextView.class);
    target.tvVipmemberPriceSelect2 = Utils.findRequiredViewAsType(source, 0x7F0A05AE, "field \'tvVipmemberPriceSelect2\'", TextView.class);
    target.tvVipmemberTimeSelect2 = Utils.findRequiredViewAsType(source, 0x7F0A05B1, "field \'tvVipmemberTimeSelect2\'", TextView.class);
    target.tvVipmemberDescSelect2 = Utils.findRequiredViewAsType(source, 0x7F0A05AB, "field \'tvVipmemberDescSelect2\'", TextView.class);
    View select3View = Utils.findRequiredView(source, 0x7F0A02C1, "field \'llVipmemberContainerSelect3\' and method \'onViewClicked\'");
    target.llVipmemberContainerSelect3 = Utils.castView(select3View, 0x7F0A02C1, "field \'llVipmemberContainerSelect3\'", LinearLayout.class);
    this.llVipmemberContainerSelect3View = select3View;
    select3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override  // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipmemberTitleSelect3 = Utils.findRequiredViewAsType(source, 0x7F0A05B5, "field \'tvVipmemberTitleSelect3\'", TextView.class);
    target.tvVipmemberPriceSelect3 = Utils.findRequiredViewAsType(source, 0x7F0A05AF, "field \'tvVipmemberPriceSelect3\'", TextView.class);
    target.tvVipmemberTimeSelect3 = Utils.findRequiredViewAsType(source, 0x7F0A05B2, "field \'tvVipmemberTimeSelect3\'", TextView.class);
    target.tvVipmemberDescSelect3 = Utils.findRequiredViewAsType(source, 0x7F0A05AC, "field \'tvVipmemberDescSelect3\'", TextView.class);
    target.llVipmemberStep4 = Utils.findRequiredViewAsType(source, 0x7F0A02C3, "field \'llVipmemberStep4\'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, 0x7F0A02A2, "field \'llNoData\'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, 0x7F0A0212, "field \'ivNoData\'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, 0x7F0A053E, "field \'tvNoData\'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, 0x7F0A00AB, "field \'btnNoData\'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, 0x7F0A03FE, "field \'tvTag1\'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, 0x7F0A03FF, "field \'tvTag2\'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, 0x7F0A0400, "field \'tvTag3\'", TextView.class);
    target.llTag4 = Utils.findRequiredViewAsType(source, 0x7F0A02B3, "field \'llTag4\'", LinearLayout.class);
    target.tvHuiyuan = Utils.findRequiredViewAsType(source, 0x7F0A04E3, "field \'tvHuiyuan\'", TextView.class);
    target.tvMonikao = Utils.findRequiredViewAsType(source, 0x7F0A051F, "field \'tvMonikao\'", TextView.class);
    target.tvShou1 = Utils.findRequiredViewAsType(source, 0x7F0A0571, "field \'tvShou1\'", TextView.class);
    target.tvShou2 = Utils.findRequiredViewAsType(source, 0x7F0A0572, "field \'tvShou2\'", TextView.class);
    target.tvShou3 = Utils.findRequiredViewAsType(source, 0x7F0A0573, "field \'tvShou3\'", TextView.class);
    target.tvShou4 = Utils.findRequiredViewAsType(source, 0x7F0A0574, "field \'tvShou4\'", TextView.class);
    target.tvShou5 = Utils.findRequiredViewAsType(source, 0x7F0A0575, "field \'tvShou5\'", TextView.class);
    // This view is bound only for its click. Its description names the method and no field because
    // the target keeps no reference to this view.
    View backButton = Utils.findRequiredView(source, 0x7F0A017C, "method \'onViewClicked\'");
    this.backView = backButton;
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override  // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View secondClickView = Utils.findRequiredView(source, 0x7F0A017D, "method \'onViewClicked\'");
    this.clickView2 = secondClickView;
    secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override  // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override  // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    VipMemberActivity target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing this.target here is what makes the null check above reject any later call.
    this.target = null;
    // Nulling the target's view fields lets the views be collected while the activity object lives
    // on. After this point, any use of these fields in the activity sees null.
    target.layoutChangkaokemuDetailDataContainer = null;
    target.ivVipmemberTop1 = null;
    target.ivVipmemberTop2 = null;
    target.mTvTag = null;
    target.llVipmemberMiddle = null;
    target.btnVipMemberMiddle = null;
    target.btnVipMemberSubmit = null;
    target.llVipmemberContainerSelect1 = null;
    target.tvVipmemberTitleSelect1 = null;
    target.tvVipmemberPriceSelect1 = null;
    target.tvVipmemberTimeSelect1 = null;
    target.tvVipmemberDescSelect1 = null;
    target.llVipmemberContainerSelect2 = null;
    target.tvVipmemberTitleSelect2 = null;
    target.tvVipmemberPriceSelect2 = null;
    target.tvVipmemberTimeSelect2 = null;
    target.tvVipmemberDescSelect2 = null;
    target.llVipmemberContainerSelect3 = null;
    target.tvVipmemberTitleSelect3 = null;
    target.tvVipmemberPriceSelect3 = null;
    target.tvVipmemberTimeSelect3 = null;
    target.tvVipmemberDescSelect3 = null;
    target.llVipmemberStep4 = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.llTag4 = null;
    target.tvHuiyuan = null;
    target.tvMonikao = null;
    target.tvShou1 = null;
    target.tvShou2 = null;
    target.tvShou3 = null;
    target.tvShou4 = null;
    target.tvShou5 = null;
    // Listeners are removed through the binding's own references because the matching target
    // fields were already nulled above. Each removed listener also held a reference to the target.
    this.btnVipMemberMiddleView.setOnClickListener(null);
    this.btnVipMemberMiddleView = null;
    this.llVipmemberContainerSelect1View.setOnClickListener(null);
    this.llVipmemberContainerSelect1View = null;
    this.llVipmemberContainerSelect2View.setOnClickListener(null);
    this.llVipmemberContainerSelect2View = null;
    this.llVipmemberContainerSelect3View.setOnClickListener(null);
    this.llVipmemberContainerSelect3View = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.clickView2.setOnClickListener(null);
    this.clickView2 = null;
  }
}
