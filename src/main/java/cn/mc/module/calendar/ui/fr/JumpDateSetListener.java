package cn.mc.module.calendar.ui.fr;

import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;

import java.util.Date;

/**
 * Bridges the date picker to FrCalendar: whatever calendar mode was picked, it jumps to the chosen
 * moment's timestamp.
 */
class JumpDateSetListener extends OnLunarDateSetListener {
    private final FrCalendar frCalendar;

    JumpDateSetListener(FrCalendar frCalendar) {
        this.frCalendar = frCalendar;
    }

    @Override
    public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isFestival, boolean isSolar, boolean isLeapMonth) {
        frCalendar.jumpSpecifiedDate(date.getTime(), false);
    }
}
