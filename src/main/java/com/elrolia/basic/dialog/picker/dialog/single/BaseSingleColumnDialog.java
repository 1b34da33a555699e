/*
 * Base for single-wheel pickers. Subclasses supply the entries through getArrays and a listener
 * through addScrollingListener. This class builds the wheel, forwards each scroll start and finish
 * to that listener as the selected text, and passes the chosen text to rightListener when right()
 * runs. The initial selection comes from current and the head text from title.
 */
package com.elrolia.basic.dialog.picker.dialog.single;

import android.view.LayoutInflater;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.Arrays;
import java.util.List;

public abstract class BaseSingleColumnDialog extends BaseEventDialog {

    private WheelView wheelView;
    private List<String> arrays = null;
    /**
     * Matched against the entries by text; a value that is not in the array selects index 0.
     */
    public String current = "1";
    private View content;
    private MyOnWheelScrollListener myOnWheelScrollListener;

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    private View nullView;
    public RightListener rightListener;
    private String title;

    @Override
    public void right() {
        // Sends the entry text at the current index, not the index itself, and then dismisses the
        // dialog.
        rightListener.right(arrays.get(wheelView.getCurrentItem()));
        dismiss();
    }

    @Override
    public View inflateContentView() {
        content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_single_column, null);
        wheelView = (WheelView) content.findViewById(R.id.wheelView1);
        nullView = content.findViewById(R.id.null_view);
        // getArrays is called again on every inflation, so any subclass setting it reads takes
        // effect on the next inflation.
        arrays = Arrays.asList(getArrays());
        defHead.setText(title);
        if (arrays != null) {
            wheelView.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arrays.get(index);
                }

                @Override
                public int getItemsCount() {
                    return arrays.size();
                }
            });
            // The subclass listener is created once per inflation and receives the current item's
            // text on both scroll events.
            myOnWheelScrollListener = addScrollingListener();
            wheelView.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                    myOnWheelScrollListener.onScrollingStarted(arrays.get(wheel.getCurrentItem()));
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    nullView.setVisibility(View.VISIBLE);
                    nullView.setVisibility(View.GONE);
                    myOnWheelScrollListener.onScrollingFinished(arrays.get(wheel.getCurrentItem()));
                }
            });
            // setCurrent only affects the wheel if it is called before this point.
            wheelView.setCurrentItem(arrays.indexOf(current) == -1 ? 0 : arrays.indexOf(current));
        }
        return content;
    }

    public abstract MyOnWheelScrollListener addScrollingListener();

    public void setCurrent(String current) {
        this.current = current;
    }

    public abstract String[] getArrays();

    @Override
    public String getTitle() {
        return "";
    }

    public interface RightListener {
        void right(String value);
    }

    public void setTitle(String title) {
        this.title = title;
        // While defHead is still null, the title is only stored and is applied later in
        // inflateContentView.
        if (defHead != null) {
            defHead.setText(title);
        }
    }

    public interface MyOnWheelScrollListener {
        void onScrollingStarted(String value);

        void onScrollingFinished(String value);
    }
}
