/*
 * Pairs a home pop-up type with its display status; the companion lists type codes 1 to 3 (update,
 * notification, advertise) and status codes 1 to 3 (wait, end, showing).
 */
package com.ixrotix.panda.market.ui.sale.home.popwindow.entity

data class HomePopWindowStatusModel(
        var type:Int,
        //1 等待显示。 2 显示结束 3 显示中
        var status : Int) {
    companion object {

        const val POP_WINDOW_TYPE_UPDATE = 1
        const val POP_WINDOW_TYPE_NOTIFICATION = 2
        const val POP_WINDOW_TYPE_ADVERTISE = 3

        const val POP_WINDOW_STATUS_WAIT = 1
        const val POP_WINDOW_STATUS_END = 2
        const val POP_WINDOW_STATUS_SHOWING = 3
    }
}
