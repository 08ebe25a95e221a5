/*
 * The bottom sheet that shows an AI chat.
 */
package com.ss.android.lark.bottomsheet.biz.myai;

import androidx.fragment.app.Fragment;

public class AIChatBottomSheetFragment extends Fragment {
}
