/*
 * The interpretation panel's view state: shown or not and the selected language, plus the
 * interpreter settings being compared before they are saved.
 */
package interpreter

import com.ss.android.vc.entity.SetInterpreter
import viewmodel.EmojiPanelState

class CompareInterpreterViewModel(val interpreters: MutableList<SetInterpreter> = mutableListOf()) : EmojiPanelState()
