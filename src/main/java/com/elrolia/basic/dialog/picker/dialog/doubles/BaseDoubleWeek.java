/*
 * Embeds the same two-wheel layout as an ordinary LinearLayout child, with both columns filled
 * from week string-array resources. Every constructor chains to the three-argument one, which
 * inflates and binds the wheels at once, so they are ready as soon as the view exists. When either
 * wheel stops scrolling, the values of both columns are sent to the registered WheelScrollListener
 * as "first,second". setCurrent moves both wheels right away instead of waiting for inflation.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.Arrays;
import java.util.List;

public class BaseDoubleWeek extends LinearLayout {

	public WheelView wheelView1;
	public WheelView wheelView2;
	public TextView tvNull;
	private View content;
	private Context mContext;

	public List<String> arrays1 = null;
	public List<String> arrays2 = null;

	public String current1;
	public String current2;

	public interface WheelScrollListener {
		public void wheelScrollListener(String str);
	}

	/**
	 * Called directly from both wheels' finish callbacks, so it must be set before the user can
	 * scroll.
	 */
	private WheelScrollListener wheelScrollListener;

	public void setWheelScrollListener(WheelScrollListener wheelScrollListener) {
		this.wheelScrollListener = wheelScrollListener;
	}

	public BaseDoubleWeek(Context context) {
		this(context, null);
	}

	public BaseDoubleWeek(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflation happens inside this constructor, so any override of getArrays1 or getArrays2 runs
	 * before a subclass's own field initializers.
	 */
	public BaseDoubleWeek(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		inflateContentView();
	}

	public String[] getArrays1() {
		return mContext.getResources().getStringArray(R.array.double_week1);
	}

	public String[] getArrays2() {
		return mContext.getResources().getStringArray(R.array.double_week2);
	}

	/**
	 * Inflates the layout with no parent, binds both columns and adds the result as this layout's
	 * child.
	 */
	public void inflateContentView() {
		content = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_double_column, null);
		wheelView1 = (WheelView) content.findViewById(R.id.wheelView1);
		wheelView2 = (WheelView) content.findViewById(R.id.wheelView2);
		tvNull = (TextView) content.findViewById(R.id.tv_null);
		arrays1 = Arrays.asList(getArrays1());

		if (arrays1 != null) {
			wheelView1.setViewAdapter(new AbstractWheelTextAdapter(mContext) {

				@Override
				protected CharSequence getItemText(int index) {
					return arrays1.get(index);
				}

				@Override
				public int getItemsCount() {
					return arrays1.size();
				}
			});
			// Both wheels report the full pair, so the listener sees both columns whichever wheel
			// moved; arrays2 is read at callback time, by which point it has been assigned below.
			wheelView1.addScrollingListener(new OnWheelScrollListener() {
				@Override
				public void onScrollingStarted(WheelView wheel) {
				}

				@Override
				public void onScrollingFinished(WheelView wheel) {
					wheelScrollListener
							.wheelScrollListener(arrays1.get(wheelView1
									.getCurrentItem())
									+ ","
									+ arrays2.get(wheelView2.getCurrentItem()));
				}
			});
		}
		arrays2 = Arrays.asList(getArrays2());

		if (arrays2 != null) {

			wheelView2.setViewAdapter(new AbstractWheelTextAdapter(mContext) {

				@Override
				protected CharSequence getItemText(int index) {
					return arrays2.get(index);
				}

				@Override
				public int getItemsCount() {
					return arrays2.size();
				}
			});
			wheelView2.addScrollingListener(new OnWheelScrollListener() {
				@Override
				public void onScrollingStarted(WheelView wheel) {
				}

				@Override
				public void onScrollingFinished(WheelView wheel) {
					wheelScrollListener
							.wheelScrollListener(arrays1.get(wheelView1
									.getCurrentItem())
									+ ","
									+ arrays2.get(wheelView2.getCurrentItem()));
				}
			});
		}

		this.addView(content);

	}

	/**
	 * Unknown values select index 0; for "x,y" with y absent from the second column, wheel two
	 * moves to its first item.
	 */
	public void setCurrent(String current) {
		String[] currents = current.split(",");
		this.current1 = currents[0];
		this.current2 = currents[1];

		wheelView1
				.setCurrentItem((arrays1.indexOf(current1) == -1 ? 0 : arrays1
						.indexOf(current1)));
		wheelView2.setCurrentItem(arrays2.indexOf(current2) == -1 ? 0 : arrays2
				.indexOf(current2));
	}
}
