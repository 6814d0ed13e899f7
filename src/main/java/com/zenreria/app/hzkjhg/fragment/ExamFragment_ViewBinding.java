/*
 * Connects an ExamFragment to the views in its layout. The constructor looks up each required view
 * by id inside the given root, casts it to the type of the matching fragment field and stores it
 * there. It also hooks four of those views to the fragment's single onViewClicked handler. unbind
 * undoes all of this in one call, clearing the fragment's fields and the four listeners, and may
 * run only once per binding.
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

public class ExamFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ExamFragment target;

    /**
     * The four clickable views are kept here, apart from the fragment fields, so unbind can detach
     * their listeners even after it has nulled the fragment's references.
     */
    private View viewTvTitleExam;
    private View viewRlJiexi;
    private View viewTvJixie;
    private View viewTvNotice;

    public ExamFragment_ViewBinding(final ExamFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the description string if the layout lacks
        // this id, so a renamed or removed id shows up as soon as the binding is built rather than
        // as a later null field.
        view = Utils.findRequiredView(source, R.id.tv_title_exam, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title_exam, "field 'tvTitle'", HtmlTextView.class);
        viewTvTitleExam = view;
        // Each listener forwards to the same onViewClicked, which must tell the views apart by the
        // View it receives; the debouncing base class drops a further click that arrives before
        // the previous one has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one step; a view of the wrong
        // class makes the cast fail here.
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_jiexi, "field 'rlJiexi' and method 'onViewClicked'");
        target.rlJiexi = Utils.castView(view, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
        viewRlJiexi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jixie, "field 'tvJixie' and method 'onViewClicked'");
        target.tvJixie = Utils.castView(view, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
        viewTvJixie = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        viewTvNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
        target.tvTag12 = Utils.findRequiredViewAsType(source, R.id.tv_tag12, "field 'tvTag12'", TextView.class);
        target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", RelativeLayout.class);
        target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
        target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before the clean-up makes any second unbind
        // throw instead of touching the views twice.
        ExamFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment fields lets the views be collected once the fragment's view is
        // gone, even while the fragment itself lives on.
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

        // Removing the listeners breaks the link from each view back to the fragment held by its
        // anonymous listener; the view fields are still non-null here because the constructor sets
        // all four.
        viewTvTitleExam.setOnClickListener(null);
        viewTvTitleExam = null;
        viewRlJiexi.setOnClickListener(null);
        viewRlJiexi = null;
        viewTvJixie.setOnClickListener(null);
        viewTvJixie = null;
        viewTvNotice.setOnClickListener(null);
        viewTvNotice = null;
    }
}
