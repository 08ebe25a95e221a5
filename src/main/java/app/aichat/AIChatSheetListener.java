/*
 * Callback that receives the AI chat bottom sheet fragment once it is shown.
 */
package app.aichat;

import com.ss.android.lark.bottomsheet.biz.myai.AIChatBottomSheetFragment;

public interface AIChatSheetListener {
    void onAIChatSheetShown(AIChatBottomSheetFragment instance);
}
