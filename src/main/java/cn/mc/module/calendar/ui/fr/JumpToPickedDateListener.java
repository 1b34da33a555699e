/*
 * Passes a date picked in EventDialogOfcsrq on to FrCalendarSheetNew: its millisecond time goes to
 * jumpSpecifiedDate with both boolean flags false, and the same time goes to refreshCalendarLayout
 * as a Joda DateTime.
 */
package cn.mc.module.calendar.ui.fr;

import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Date picker callback. The lunar and leap-month flags are ignored, and only the picked instant
 * drives the sheet.
 */
class JumpToPickedDateListener extends OnLunarDateSetListener {
   final FrCalendarSheetNew sheet;

   JumpToPickedDateListener(FrCalendarSheetNew sheet) {
      super();
      this.sheet = sheet;
   }

   @Override
   public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isLunar, boolean enableIntercalary, boolean intercalary) {
      // Jumps first, then rebuilds the calendar layout for the same instant, so the layout matches
      // the jumped-to date.
      this.sheet.jumpSpecifiedDate(date.getTime(), false, false);
      // Joda's DateTime(long) uses the default time zone, so the layout is built for the local
      // date of that instant.
      this.sheet.refreshCalendarLayout(new DateTime(date.getTime()));
   }
}
