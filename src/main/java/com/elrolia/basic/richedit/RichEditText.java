/*
 * Extends the AppCompat EditText with reflective access to hidden TextView and Editor members, its
 * own context-menu handling, tap detection and fan-out of selection changes. Every constructor
 * ends in initView, which resolves the reflective handles once; the menu, touch and cursor code
 * later uses them and tolerates their absence. A quick tap becomes a character offset passed to
 * the OnTextSelectedListener. Each selection change goes to the registered
 * OnSelectionChangeListeners and then to that listener's onScrollSeleted, and isCanEdit decides on
 * each touch whether focus may show the soft keyboard.
 */
package com.elrolia.basic.richedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.elrolia.basic.richedit.listener.IClipCallback;
import com.elrolia.basic.richedit.setting.selection.OnSelectionChangeListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RichEditText extends AppCompatEditText {
    public RichEditText(Context context) {
        super(context);
        initView(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Class<EditText> inputClass;
    private Method setSoftInputShownOnFocus;
    private Method stopTextActionMode;
    private Field editor;
    private Field drawables;
    private Method getVerticalOffset;
    private Method getCompoundPaddingLeft;
    private Method getExtendedPaddingTop;
    private IClipCallback iClipCallback;
    private boolean isCanEdit = true;

    /**
     * All lookups share one try block, so the first one that fails prints its trace and leaves
     * that handle and every later one null; a missing mCursorDrawable, for example, leaves
     * getVerticalOffset, getCompoundPaddingLeft and getExtendedPaddingTop unset.
     */
    private void initView(Context context) {
        try {
            inputClass = EditText.class;
            // getMethod finds public methods including inherited ones, while the non-public
            // members below need getDeclaredMethod on TextView, the class that declares them.
            setSoftInputShownOnFocus = inputClass.getMethod("setShowSoftInputOnFocus", boolean.class);
            stopTextActionMode = TextView.class.getDeclaredMethod("stopTextActionMode");

            editor = TextView.class.getDeclaredField("mEditor");

            Class<?> editorCs = Class.forName("android.widget.Editor");
            drawables = editorCs.getDeclaredField("mCursorDrawable");

            getVerticalOffset = TextView.class.getDeclaredMethod("getVerticalOffset", boolean.class);
            getCompoundPaddingLeft = TextView.class.getDeclaredMethod("getCompoundPaddingLeft");
            getExtendedPaddingTop = TextView.class.getDeclaredMethod("getExtendedPaddingTop");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


    private OnContentHeightChangeListener changeListener;

    public interface OnContentHeightChangeListener {
        void onContentHeightChange(int height);

    }

    private OnTextSelectedListener onTextClickListener;

    public void setOnTextSelectedListener(OnTextSelectedListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }


    public void setOnContentHeightChangeListener(OnContentHeightChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Adds the extended top padding, the vertical offset and the bottom of the first cursor
     * drawable's bounds, e.g. 12 + 0 + 48 gives 60. Returns 0 when the drawable array is null or
     * when any reflective call or null handle throws.
     */
    private int getCursorY() {

        int ey = 0;
        try {
            editor.setAccessible(true);
            Object mObject = editor.get(this);//获取Editor的实例mEditor

            drawables.setAccessible(true);
            Drawable[] mObject1 = (Drawable[]) drawables.get(mObject);

            getVerticalOffset.setAccessible(true);
            getCompoundPaddingLeft.setAccessible(true);
            getExtendedPaddingTop.setAccessible(true);

            if (mObject1 != null) {
                Rect drawableRect = mObject1[0].getBounds();
                int compoundPaddingTop = (int) getExtendedPaddingTop.invoke(this);
                int mCursorOffsetVertical = (int) getVerticalOffset.invoke(this, false);
                ey = compoundPaddingTop + mCursorOffsetVertical + drawableRect.bottom;
            }

        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return ey;
    }

    /**
     * With no clip callback the default handling runs untouched. Cut, copy, the whole-text copy id
     * and both paste ids go to the callback with a null argument; if it reports the item consumed,
     * the text action mode is stopped and super is skipped, otherwise super handles the item as
     * usual, as it does for every id not matched here.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = false;
        if (iClipCallback == null) {
            return super.onTextContextMenuItem(id);
        }
        if (android.R.id.cut == id) {
            consumed = iClipCallback.onCut(null);
        } else if (android.R.id.copy == id || 168886272 == id) {
            // this menu id copies the whole text
            if (168886272 == id) {
                // Selecting everything first makes the copy callback see the whole text as the
                // current selection.
                setSelection(0, length());
            }
            consumed = iClipCallback.onCopy(null);
        } else if (android.R.id.paste == id || android.R.id.pasteAsPlainText == id) {
            consumed = iClipCallback.onPaste(null);
        } else if (android.R.id.undo == id || android.R.id.redo == id) {
            // Undo and redo are reported as handled without doing anything, so neither runs while
            // a callback is set.
            return true;
        }

        if (consumed) {
            try {
                stopTextActionMode.setAccessible(true);
                stopTextActionMode.invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return consumed || super.onTextContextMenuItem(id);
    }

    /**
     * Super runs first so the new selection is already applied; the registered listeners are then
     * called before the single text listener.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        notifySelectionChange(this, selStart, selEnd);
        if (onTextClickListener != null) {
            onTextClickListener.onScrollSeleted(selStart, selEnd);
        }
    }

    public void setIClipCallback(IClipCallback iClipCallback) {
        this.iClipCallback = iClipCallback;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    /**
     * Tap tracking: ACTION_DOWN records position and time, and a clickTime of 0 marks the pending
     * tap as cancelled.
     */
    private float clickX, clickY;
    private long clickTime;
    private boolean isMove;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickX = event.getX();
            clickY = event.getY();
            clickTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            int x = (int) event.getX();
            int y = (int) event.getY();
            long time = System.currentTimeMillis();
            // A tap needs the up within 200 ms of a still-pending down and within 100 px on each
            // axis; down at (50, 60) at 1000 ms and up at (70, 65) at 1150 ms qualifies.
            if ((time - clickTime < 200 && clickTime != 0) && Math.abs(x - clickX) < 100 && Math.abs(y - clickY) < 100) {
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll; x 120 with left padding 16 and scrollX 0 gives 104.
                x -= getTotalPaddingLeft();
                y -= getTotalPaddingTop();
                x += getScrollX();
                y += getScrollY();

                Layout layout = getLayout();
                // Finds the line under y, then the character offset nearest x on that line; the
                // same offset is then reported as a media click and as a collapsed selection.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                if (onTextClickListener != null) {
                    onTextClickListener.onMediaClicked(off);
                    //修改选择job位置
                    onTextClickListener.onTextSelected(off, off);
                }
                clickTime = 0;
            }
            // Cleared on every up, tap or not, so a later up without a fresh down never counts as
            // a tap.
            clickTime = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move cancels the pending tap only when it passes 50 px on both axes at once; 80 px
            // across and 10 px down keeps it pending, leaving the 100 px check on up to decide.
            if (Math.abs(event.getY() - clickY) > 50 && Math.abs(event.getX() - clickX) > 50) {
                clickTime = 0;
            }
            isMove = true;
        }

        // Applied on every touch before the superclass handles the event, so a setCanEdit change
        // takes effect at the next touch; skipped when the lookup failed in initView.
        if (inputClass != null && setSoftInputShownOnFocus != null) {
            if (!isCanEdit) {
                try {
                    setSoftInputShownOnFocus.setAccessible(true);
                    setSoftInputShownOnFocus.invoke(this, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    setSoftInputShownOnFocus.setAccessible(true);
                    setSoftInputShownOnFocus.invoke(this, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public interface OnTextSelectedListener {
        void onTextSelected(int start, int end);

        void onMediaClicked(int off);

        void onLongSelected(int start);

        void onScrollSeleted(int selStart, int selEnd);
    }

    private List<OnSelectionChangeListener> mOnSelectionChangeListeners;

    /**
     * Null listeners are ignored and one already present by equals is not added again, so each is
     * notified at most once per change.
     */
    public void addOnSelectionChangeListener(OnSelectionChangeListener l) {
        if (l == null) {
            return;
        }
        if (mOnSelectionChangeListeners == null) {
            mOnSelectionChangeListeners = new ArrayList<>();
        }
        if (!mOnSelectionChangeListeners.contains(l)) {
            mOnSelectionChangeListeners.add(l);
        }
    }

    public void removeOnSelectionChangeListener(OnSelectionChangeListener l) {
        if (mOnSelectionChangeListeners != null) {
            mOnSelectionChangeListeners.remove(l);
        }
    }

    /**
     * Listeners run in registration order; adding or removing one from inside a callback changes
     * the ArrayList during the for-each and throws ConcurrentModificationException.
     */
    private void notifySelectionChange(EditText edit, int selStart, int selEnd) {

        if (mOnSelectionChangeListeners == null) {
            return;
        }
        for (OnSelectionChangeListener l : mOnSelectionChangeListeners) {
            if (l == null) {
                continue;
            }
            l.onSelectionChange(edit, selStart, selEnd);
        }
    }

    private Field mEditor;

}
