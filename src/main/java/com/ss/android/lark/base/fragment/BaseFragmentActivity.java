/*
 * The app's base Activity for screens that host fragments.
 */
package com.ss.android.lark.base.fragment;

import androidx.appcompat.app.AppCompatActivity;

public class BaseFragmentActivity extends AppCompatActivity {
}
