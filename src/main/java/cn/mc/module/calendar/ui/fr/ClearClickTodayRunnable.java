/*
 * Keeps the sheet given at construction and, each time it runs, writes false straight into that
 * sheet's package-visible isClickToday field; running it again leaves the field false.
 */
package cn.mc.module.calendar.ui.fr;

/**
 * Runnable that clears the sheet's isClickToday flag. It is meant to run after a today jump so
 * later jumps are no longer treated as today clicks.
 */
class ClearClickTodayRunnable implements Runnable {
   final FrCalendarSheetNew sheet;

   ClearClickTodayRunnable(FrCalendarSheetNew sheet) {
      this.sheet = sheet;
   }

   @Override
   public void run() {
      this.sheet.isClickToday = false;
   }
}
