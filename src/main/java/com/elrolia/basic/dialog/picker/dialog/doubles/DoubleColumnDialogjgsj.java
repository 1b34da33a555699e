/*
 * Two-column picker in which the list offered by the second column depends on the first column's
 * selection. Index 0 of the first column uses one resource list and any later index uses another.
 * getArrays2 picks the initial list from current1, and the scroll listener swaps it whenever the
 * first wheel stops.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;

import java.util.Arrays;
import java.util.List;

public class DoubleColumnDialogjgsj extends BaseDoubleColumnDialog {

    @Override
    public MyOnWheelScrollListener addScrollingListener() {
        return new MyOnWheelScrollListener() {

            @Override
            public void onScrollingStarted(String value) {

            }

            @Override
            public void onScrollingFinished(String value) {
                // Only the first item counts as index 0; every later item shares one list.
                if (wheelView1.getCurrentItem() < 1) {
                    arrays2 = Arrays.asList(getActivity().getResources()
                            .getStringArray(R.array.double_jgsh3));
                } else {
                    // Replacing the arrays2 field means right() and the new adapter both read the
                    // swapped list.
                    arrays2 = Arrays.asList(getActivity().getResources()
                            .getStringArray(R.array.double_jgsh2));
                }
                wheelView2.setViewAdapter(new AbstractWheelTextAdapter(
                        getActivity()) {
                    @Override
                    protected CharSequence getItemText(int index) {
                        return arrays2.get(index);
                    }

                    @Override
                    public int getItemsCount() {
                        return arrays2.size();
                    }
                });
                // Clamps the selection when the new list is shorter than the old index.
                if (wheelView2.getCurrentItem() >= wheelView2
                        .getViewAdapter().getItemsCount()) {
                    wheelView2.setCurrentItem(wheelView2.getViewAdapter()
                            .getItemsCount() - 1);
                }
            }
        };
    }

    @Override
    public String[] getArrays1() {
        return getActivity().getResources().getStringArray(R.array.double_jgsh1);
    }

    @Override
    public String[] getArrays2() {
        List<String> strings1 = Arrays.asList(getArrays1());
        // If current1 is unset or not in the list, indexOf gives -1, which is below 1 and picks
        // the same list as the first item.
        int currentIndex = strings1.indexOf(current1);
        if ( currentIndex < 1) {
            return getActivity().getResources().getStringArray(R.array.double_jgsh3);
        } else {
            return getActivity().getResources().getStringArray(R.array.double_jgsh2);
        }
    }

    @Override
    public String getTitle() {
        // Reads the title from a string resource rather than a literal.
        return this.getActivity().getResources().getString(R.string.double_dialog_title_jgsj);
    }

    @Override
    public String getUnit1() {
        return null;
    }

    @Override
    public String getUnit2() {
        return null;
    }

    @Override
    public View getHeadView() {
        return null;
    }

    @Override
    public void init() {

    }
}
