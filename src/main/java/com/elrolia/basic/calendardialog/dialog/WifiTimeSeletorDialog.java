/*
 * Shows a four-wheel picker for a daily start and end time and reports the choice as two "H:MM"
 * strings. The constructor inflates the layout, binds the wheels to string-array resources, and
 * routes the cancel and confirm views to onClick. On confirm, onClick builds both strings from the
 * wheel indices and notifies the listener if one is set. It then dismisses only when auto-cancel
 * is on and the start is strictly earlier than the end.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.OnTimeSelectorListener;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.TimeUtils;

public class WifiTimeSeletorDialog extends AnimationDialog implements
		View.OnClickListener {

	/**
	 * All four wheels are cyclic and share one scroll listener; their current item indices, not
	 * the shown texts, are what onClick reports.
	 */
	private WheelView hourStart, hourEnd;
	private WheelView minStart, minEnd ;
	private View cancelLl;
	private View sureLl;
	private TextView titleTv;
	private boolean isAutoCancel = true;
	private OnTimeSelectorListener onTimeSelectorListener;
	/**
	 * Start hours come from the canlendar_clock array and end hours from wifi_time_clock, so the
	 * two hour wheels can list different items.
	 */
	private String[] arraysStartHour,arraysEndHour;
	private String[] arraysMin;
	
	

	public WifiTimeSeletorDialog(@NonNull Context context) {
		super(context);
		// The layout must be set before initView, because findViewById returns null until then.
		// initListener must follow initView, because it uses the views found there.
		setContentView(R.layout.dialog_selected_wifi_time);
		setCanceledOnTouchOutside(false);
		initView();
		initListener();
	}

	private void initListener() {
		cancelLl.setOnClickListener(this);
		sureLl.setOnClickListener(this);
	}

	private void initView() {
		hourStart = (WheelView) findViewById(R.id.hour_start);
		hourEnd = (WheelView) findViewById(R.id.hour_end);
		minStart = (WheelView) findViewById(R.id.min_start);
		minEnd = (WheelView) findViewById(R.id.min_end);
		cancelLl = findViewById(R.id.ll_cancel);
		sureLl = findViewById(R.id.ll_sure);
		titleTv = (TextView) findViewById(R.id.tv_title);

		hourStart.setCyclic(true);
		hourEnd.setCyclic(true);
		minStart.setCyclic(true);
		minEnd.setCyclic(true);

		hourStart.addScrollingListener(onWheelScrollListener);
		hourEnd.addScrollingListener(onWheelScrollListener);
		minStart.addScrollingListener(onWheelScrollListener);
		minEnd.addScrollingListener(onWheelScrollListener);

		arraysStartHour = getContext().getResources().getStringArray(
				R.array.canlendar_clock);
		arraysEndHour = getContext().getResources().getStringArray(
				R.array.wifi_time_clock);
		if (arraysStartHour != null) {
			AbstractWheelTextAdapter adapter = new AbstractWheelTextAdapter(getContext()) {
				@Override
				protected CharSequence getItemText(int index) {
					return arraysStartHour[index];
				}

				@Override
				public int getItemsCount() {
					return arraysStartHour.length;
				}
			};

			// Each wheel is reset to index 0, which onClick reports as hour 0.
			hourStart.setViewAdapter(adapter);
			hourStart.setCurrentItem(0);
			AbstractWheelTextAdapter adapterEnd = new AbstractWheelTextAdapter(getContext()) {
				@Override
				protected CharSequence getItemText(int index) {
					return arraysEndHour[index];
				}

				@Override
				public int getItemsCount() {
					return arraysEndHour.length;
				}
			};
			hourEnd.setViewAdapter(adapterEnd);
			hourEnd.setCurrentItem(0);
		}

		arraysMin = getContext().getResources().getStringArray(
				R.array.canlendar_min);
		if (arraysMin != null) {
			AbstractWheelTextAdapter adapter = new AbstractWheelTextAdapter(getContext()) {
				@Override
				protected CharSequence getItemText(int index) {
					return arraysMin[index];
				}

				@Override
				public int getItemsCount() {
					return arraysMin.length;
				}
			};

			// One adapter instance feeds both minute wheels, since they list the same
			// canlendar_min items.
			minStart.setViewAdapter(adapter);
			minStart.setCurrentItem(0);
			minEnd.setViewAdapter(adapter);
			minEnd.setCurrentItem(0);

		}

	}
	
	public void setTitle(String title){
		titleTv.setText(title);
	}


	/**
	 * Returns an empty wheel scrolling listener
	 */
	public BaseDoubleColumnDialog.MyOnWheelScrollListener addScrollingListener() {
		return new  BaseDoubleColumnDialog.MyOnWheelScrollListener() {
			@Override
			public void onScrollingStarted(String info) {
			}

			@Override
			public void onScrollingFinished(String info) {
			}
		};
	}

	/**
	 * Attached to every wheel in initView. Each time a wheel stops, it calls updateNextDayView,
	 * the same hook setNormalTime calls after moving the wheels.
	 */
	OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			updateNextDayView();
		}
	};
	

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (R.id.ll_cancel == id) {
			dismiss();
		} else if (R.id.ll_sure == id) {
			// The hour comes from the index with no padding and the minute is zero-padded to two
			// digits, e.g. hour index 8 and minute index 5 give "8:05". This matches the displayed
			// text only if each array entry equals its index.
			String nextStart = String.format("%d", hourStart.getCurrentItem());
			nextStart = nextStart + ":"
					+ String.format("%02d", minStart.getCurrentItem());
			String nextEnd = String.format("%d", hourEnd.getCurrentItem());
			nextEnd = nextEnd + ":"
					+ String.format("%02d", minEnd.getCurrentItem());
			// The listener is told on every confirm, even when the range is rejected and the
			// dialog stays open.
			if (onTimeSelectorListener != null) {
				onTimeSelectorListener.onTime(nextStart, nextEnd);
			}
			// TimeUtils.timeToSecond compares the two times, so equal times or an end earlier than
			// the start leave the dialog showing; with auto-cancel off, confirm never dismisses.
			if (isAutoCancel) {
				if (!nextStart.equals(nextEnd)) {
					if (TimeUtils.timeToSecond(nextStart) < TimeUtils.timeToSecond(nextEnd)) {
						dismiss();
					}
				}
			}
		}
	}
	
	public void isAutoCancel( boolean isAutoCancel){
		this.isAutoCancel = isAutoCancel;
	}


	public void setOnTimeSelectorListener(
			OnTimeSelectorListener onTimeSelectorListener) {
		this.onTimeSelectorListener = onTimeSelectorListener;
	}

	/**
	 * 设置开始和结束的时与分
	 */
	public void setNormalTime(int hourNextStart, int minNextStart,
			int hourNextEnd, int minNextEnd) {
		// Arguments are wheel indices, not clock values, and must be in range for the adapters
		// bound in initView.
		hourStart.setCurrentItem(hourNextStart);
		hourEnd.setCurrentItem(hourNextEnd);
		minStart.setCurrentItem(minNextStart);
		minEnd.setCurrentItem(minNextEnd);
		updateNextDayView();
	}

	private void updateNextDayView() {
	}
}
