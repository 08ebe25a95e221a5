/*
 * Shows the folder and label filter of mail search on its own screen.
 */
package com.ss.android.lark.mail.impl.search.filter.dialog;

import android.os.Bundle;

import com.ss.android.lark.mail.impl.view.BaseMailFragmentActivity;

public class FolderLabelActivity extends BaseMailFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FolderLabelFragment()).commitNow();
        }
    }
}
