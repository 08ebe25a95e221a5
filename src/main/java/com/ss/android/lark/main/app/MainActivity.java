/*
 * The launcher screen: a list of entries, one for each screen that the app opens from here.
 */
package com.ss.android.lark.main.app;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ss.android.lark.base.fragment.BaseFragmentActivity;

public class MainActivity extends BaseFragmentActivity {
    private LinearLayout entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entries = new LinearLayout(this);
        entries.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(entries);
        setContentView(scroll);
        addEntry("Chat thread", com.ss.android.lark.chatthread.ChatThreadActivity.class);
    }

    /** One plain entry: a row that opens the screen. */
    private void addEntry(String label, Class<?> screen) {
        android.widget.TextView row = new android.widget.TextView(this);
        row.setText(label);
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(v -> startActivity(new android.content.Intent(this, screen)));
        entries.addView(row);
    }
}
