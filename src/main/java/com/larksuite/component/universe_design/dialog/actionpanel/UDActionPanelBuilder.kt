/*
 * Builds the UD action panel: a list of actions to choose from, with cancel buttons.
 */
package com.larksuite.component.universe_design.dialog.actionpanel

import android.content.Context
import com.larksuite.component.universe_design.dialog.UDBaseListDialogBuilder

class UDActionPanelBuilder(context: Context) : UDBaseListDialogBuilder<UDActionPanelBuilder>(context)
