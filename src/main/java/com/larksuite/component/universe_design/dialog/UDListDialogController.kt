/*
 * Controls a UD list dialog; OnItemClickListener hears which row was tapped.
 */
package com.larksuite.component.universe_design.dialog

class UDListDialogController {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
