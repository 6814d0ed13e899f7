/*
 * Binds the three views of one practice-video grid row to the ContentViewHolder fields that
 * onBindItem in bindVideoGroup fills with the cover image, the title and the learner count.
 * ButterKnife.bind in the holder's constructor reaches this class, and its constructor looks up
 * every view at once. unbind may be called only once, because it drops the target and a second
 * call throws.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class PracticeActivity$ContentViewHolder_ViewBinding implements Unbinder {
  private PracticeActivity.ContentViewHolder target;

  @UiThread
  public PracticeActivity$ContentViewHolder_ViewBinding(PracticeActivity.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the row layout lacks the id or the view has another type,
    // and the quoted field name goes into that message.
    target.ivKaoshiShicaoPeixun2KaoshishipinImg = Utils.findRequiredViewAsType(source, R.id.kaoshi_shicao_peixun2_kaoshishipin_img, "field 'ivKaoshiShicaoPeixun2KaoshishipinImg'", ImageView.class);
    target.tvKaoshiShicaoPeixun2KaoshishipinTitle = Utils.findRequiredViewAsType(source, R.id.kaoshi_shicao_peixun2_kaoshishipin_title, "field 'tvKaoshiShicaoPeixun2KaoshishipinTitle'", TextView.class);
    target.tvKaoshiShicaoPeixun2KaoshishipinNumber = Utils.findRequiredViewAsType(source, R.id.kaoshi_shicao_peixun2_kaoshishipin_number, "field 'tvKaoshiShicaoPeixun2KaoshishipinNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKaoshiShicaoPeixun2KaoshishipinImg = null;
    target.tvKaoshiShicaoPeixun2KaoshishipinTitle = null;
    target.tvKaoshiShicaoPeixun2KaoshishipinNumber = null;
  }
}
