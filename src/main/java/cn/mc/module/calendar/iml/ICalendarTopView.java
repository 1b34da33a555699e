/*
 * Exposes a calendar header's title, subtitle and left image views to callers.
 */
package cn.mc.module.calendar.iml;

import android.widget.ImageView;
import android.widget.TextView;

public interface ICalendarTopView {
    TextView getTitleView();
    TextView getSubTitleView();
    ImageView getLeftImageView();
}
