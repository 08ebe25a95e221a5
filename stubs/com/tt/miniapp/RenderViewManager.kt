/*
 * Stands in for the mini-app engine's render view manager: IRender is one render target (a page)
 * that native components draw next to.
 */
package com.tt.miniapp

class RenderViewManager {
    interface IRender {
        fun getRenderId(): Int
    }
}
