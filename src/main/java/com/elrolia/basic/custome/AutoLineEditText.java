/*
 * Keeps the cursor where it was when the text length changes: the text is set again and the old
 * selection start is restored.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

public class AutoLineEditText extends EditText {

	public AutoLineEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoLineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoLineEditText(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onTextChanged(CharSequence s, int start, int before, int count) {
		int oldSel;
		// The branch runs only when the replaced and inserted lengths differ. The nested
		// onTextChanged that setText fires reports equal old and new lengths for the same text, so
		// it stops there.
		if (before != count) {
			oldSel = getSelectionStart();
			setText(s);
			setSelection(oldSel);
		}
	}

}
