/*
 * Supplies a MarkerViewClickCB that does nothing for any day or trade type.
 */
package cn.mc.mcxt.account.ui.statistics

import cn.mc.mcxt.account.view.dialog.listener.MarkerViewClickCB

// Marker clicks are ignored.
class IgnoreMarkerViewClick : MarkerViewClickCB {
    override fun onMarkerViewClick(day: Int, tradeType: Int) {

    }

}
