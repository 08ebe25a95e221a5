/*
 * Builds a UD dialog that lists items, one row each, in the item's text colour; a tap tells the
 * item-click listener its position and, with autoDismiss, closes the dialog.
 */
package com.larksuite.component.universe_design.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

@Suppress("UNCHECKED_CAST")
open class UDBaseListDialogBuilder<B : UDBaseListDialogBuilder<B>>(context: Context) : UDBaseDialogBuilder<B>(context) {
    class ListItem(val text: CharSequence, val textColorRes: Int)

    class ListItemBuilder(private val text: CharSequence) {
        private var textColorRes = 0

        fun setTextColorRes(resId: Int): ListItemBuilder = apply { textColorRes = resId }

        fun build() = ListItem(text, textColorRes)
    }

    private var items: List<ListItem> = emptyList()
    private var listener: UDListDialogController.OnItemClickListener? = null
    private var autoDismiss = true

    fun itemList(list: List<ListItem>): B = apply { items = list } as B
    fun itemClickListener(l: UDListDialogController.OnItemClickListener): B = apply { listener = l } as B
    fun autoDismiss(value: Boolean): B = apply { autoDismiss = value } as B

    override fun addContent(dialog: UDDialog, root: LinearLayout) {
        items.forEachIndexed { position, item ->
            root.addView(TextView(context).apply {
                text = item.text
                if (item.textColorRes != 0) setTextColor(context.getColor(item.textColorRes))
                setOnClickListener {
                    listener?.onItemClick(position)
                    if (autoDismiss) dialog.dismiss()
                }
            })
        }
    }
}
