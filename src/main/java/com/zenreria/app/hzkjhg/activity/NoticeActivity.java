/*
 * Edits the note for one question and returns it by event instead of by activity result. The
 * opener passes the question index as pos and any existing text as notice; saving posts a Notice
 * and closes the page.
 */
package com.zenreria.app.hzkjhg.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.Notice;

import org.greenrobot.eventbus.EventBus;

/**
 * 笔记页：ExamFragment 打开（第 pos 题，已有笔记时带 notice），保存后以 Notice 事件送回题目页。
 */
public class NoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        EditText etNotice = findViewById(R.id.et_notice);
        // A missing notice extra gives null, which the EditText shows as empty.
        etNotice.setText(getIntent().getStringExtra("notice"));
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // pos falls back to 0 if the extra is missing; the text is read at tap time, so it
            // includes every edit.
            EventBus.getDefault().post(new Notice(getIntent().getIntExtra("pos", 0), etNotice.getText().toString()));
            finish();
        });
    }
}
