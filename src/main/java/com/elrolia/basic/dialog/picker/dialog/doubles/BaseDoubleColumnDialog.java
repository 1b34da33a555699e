/*
 * Shows two wheel columns in a dialog and reports both current values as one comma-joined string.
 * Subclasses supply the values of each column, optional unit labels, a listener for the first
 * wheel and an init hook. inflateContentView builds the layout, binds each list to its wheel,
 * preselects current1 and current2 and calls init last. Because current1 and current2 are read
 * only during inflation, setCurrent has to run before the view is built for the preselection to
 * show. right() then reads the wheel indices back into arrays1 and arrays2.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.Arrays;
import java.util.List;

abstract public class BaseDoubleColumnDialog extends BaseEventDialog {

	public WheelView wheelView1;
	public WheelView wheelView2;
	public TextView tvNull;
	private TextView unit1;
	private TextView unit2;
	public View nullView;
	public View nullView1;
	private View content;
	/**
	 * Preselection values filled by setCurrent; a value not found in its column selects index 0
	 * instead.
	 */
	public String current1;
	public String current2;
	
	/**
	 * Obtained from addScrollingListener once per inflation; first-wheel scroll events are
	 * forwarded to it as the text of the item under the wheel.
	 */
	private MyOnWheelScrollListener myOnWheelScrollListener;

	public List<String> arrays1 = null;
	public List<String> arrays2 = null;

	/**
	 * When false, right() reports the pair but leaves the dialog open, so the caller must dismiss
	 * it.
	 */
	private boolean canAuto = true;

	public interface RightListener {
		/**
		 * @param str
		 *            两列选中值，以逗号分隔
		 */
		public void right(String str);
	}

	public interface MyOnWheelScrollListener {
		public void onScrollingStarted(String value);

		public void onScrollingFinished(String value);
	}

	public RightListener rightListener;
	/**
	 * 增加滚轮监听事件，需要在inflateContentView上统一添加
	 */
	abstract public MyOnWheelScrollListener addScrollingListener();
	public void setRightListener(RightListener rightListener) {
		this.rightListener = rightListener;
	}

	public void setTitle(String title){
		defHead.setText(title);
	}

	public void setCanAutoDismissAble(boolean canAuto) {
		this.canAuto = canAuto;
	}

	/**抽象的方法（单位1）**/
	abstract public String getUnit1();
	/**抽象的方法（数值1）**/
	abstract public String[]  getArrays1();
	/**抽象的方法（数值2）**/
	abstract public String[]  getArrays2();
	/**抽象的方法（单位2）**/
	abstract public String getUnit2();
	
	/**
	 * Runs at the end of inflateContentView, after both wheels are bound and preselected, so
	 * overrides can adjust visibility from current1 and current2.
	 */
	abstract public void init();
	
	@Override
	public void right() {
		if (rightListener != null)
			rightListener.right(arrays1.get(wheelView1.getCurrentItem()) + "," + arrays2.get(wheelView2.getCurrentItem()));
		if(canAuto)
		dismiss();
	}
	
	public void setCurrent(String current){
		// A string with no comma leaves currents with one element, so reading currents[1] throws
		// ArrayIndexOutOfBoundsException; parts after the second are ignored.
		String[] currents = current.split(",");
		current1 = currents[0];
		current2 = currents[1];
	}

	@Override
	public View inflateContentView() {
		content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_double_column, null);
		wheelView1 = (WheelView) content.findViewById(R.id.wheelView1);
		wheelView2 = (WheelView) content.findViewById(R.id.wheelView2);
		nullView = content.findViewById(R.id.null_view);
		nullView1 = content.findViewById(R.id.null_view1);
		tvNull = (TextView) content.findViewById(R.id.tv_null);
        unit2  = (TextView) content.findViewById(R.id.unit2);
		unit1  = (TextView) content.findViewById(R.id.unit1);
        // A null unit from the subclass hides its label instead of showing empty text.
        if(getUnit2() == null)
            unit2.setVisibility(View.GONE);
        else
            unit2.setText(getUnit2());
        
        if(getUnit1() == null)
        	unit1.setVisibility(View.GONE);
        else
        	unit1.setText(getUnit1());
        
		// getArrays1 is called here, so subclasses that compute state inside it do so at inflation
		// time.
		arrays1 = Arrays.asList(getArrays1());
		//第一个wheel的适配方案
		
		if (arrays1 != null) {
			wheelView1.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {

				@Override
				protected CharSequence getItemText(int index) {
					return arrays1.get(index);
				}

				@Override
				public int getItemsCount() {
					return arrays1.size();
				}
			});
			// Fetched before the wheel listener is attached because that listener calls it on
			// every scroll start and finish.
			myOnWheelScrollListener = addScrollingListener();
			wheelView1.addScrollingListener(new OnWheelScrollListener() {
				@Override
				public void onScrollingStarted(WheelView wheel) {
					myOnWheelScrollListener.onScrollingStarted(arrays1.get(wheel.getCurrentItem()));
				}

				@Override
				public void onScrollingFinished(WheelView wheel) {
					nullView.setVisibility(View.VISIBLE);
					nullView.setVisibility(View.GONE);
					myOnWheelScrollListener.onScrollingFinished(arrays1.get(wheel.getCurrentItem()));
				}
			});
			// indexOf returns -1 for an unknown or null current1, which falls back to the first
			// item.
			wheelView1.setCurrentItem((arrays1.indexOf(current1) == -1 ? 0 : arrays1.indexOf(current1)));
		}
		arrays2 = Arrays.asList(getArrays2());
		if (arrays2 != null) {

			wheelView2.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {

				@Override
				protected CharSequence getItemText(int index) {
					return arrays2.get(index);
				}

				@Override
				public int getItemsCount() {
					return arrays2.size();
				}
			});
			// The second wheel only toggles nullView1 and forwards nothing to the subclass
			// listener.
			wheelView2.addScrollingListener(new OnWheelScrollListener() {
				@Override
				public void onScrollingStarted(WheelView wheel) {
				}

				@Override
				public void onScrollingFinished(WheelView wheel) {
					nullView1.setVisibility(View.VISIBLE);
					nullView1.setVisibility(View.GONE);
				}
			});
			wheelView2.setCurrentItem(arrays2.indexOf(current2) == -1 ? 0 : arrays2.indexOf(current2));
		}
		// Called after both columns are set, so it sees the final adapters and selections.
		init();
		return content;
	}
}
