/*
 * Binds the views of an ErrorFragment layout to the fragment's fields and sends clicks on two of
 * them to the fragment's onViewClicked. The constructor looks up each view by id in the given root
 * view and assigns it to the matching field. It also keeps the two clickable views in its own
 * fields. unbind then clears every field it set and removes both listeners. The constructor must
 * run first, and unbind may run only once per instance.
 */
package com.zenreria.app.hzkjhg.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ErrorFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    private ErrorFragment target;

    /**
     * Kept so unbind can still remove the click listener after the fragment's field has been
     * nulled.
     */
    private View viewTvTitleExam;

    private View viewRlJiexi;

    public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used instead of findRequiredViewAsType because the raw view is
        // needed for both the cast field and the listener. A missing id throws, with the quoted
        // description in the message.
        view = Utils.findRequiredView(source, R.id.tv_title_exam, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title_exam, "field 'tvTitle'", TextView.class);
        viewTvTitleExam = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both clickable views share this one handler, which gets the clicked view and can
                // tell the two apart by its id.
                target.onViewClicked(clicked);
            }
        });
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        // The local view variable is reused here for the second clickable view, following the same
        // steps as the title view.
        view = Utils.findRequiredView(source, R.id.rl_jiexi, "field 'rlJiexi' and method 'onViewClicked'");
        target.rlJiexi = Utils.castView(view, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
        viewRlJiexi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
        target.tvTag12 = Utils.findRequiredViewAsType(source, R.id.tv_tag12, "field 'tvTag12'", TextView.class);
        target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", RelativeLayout.class);
        target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
        target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
        target.errorAnswer = Utils.findRequiredViewAsType(source, R.id.error_answer, "field 'errorAnswer'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorFragment target = this.target;
        // A second call to unbind fails here rather than working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.titleImg = null;
        target.rlTitle = null;
        target.recyview = null;
        target.tvTag1 = null;
        target.rlJiexi = null;
        target.tvJixie = null;
        target.tvTag3 = null;
        target.rlNotice = null;
        target.tvNote = null;
        target.tvNotice = null;
        target.rlMode = null;
        target.tvTag12 = null;
        target.rlTishi = null;
        target.tvClick = null;
        target.flAll = null;
        target.errorAnswer = null;

        // Removing the listeners means the anonymous classes, which capture target, no longer keep
        // the fragment reachable through its views.
        viewTvTitleExam.setOnClickListener(null);
        viewTvTitleExam = null;
        viewRlJiexi.setOnClickListener(null);
        viewRlJiexi = null;
    }
}
