package com.elrolia.basic.richedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.widget.EditText;

import com.elrolia.basic.richedit.setting.BulletSetting;
import com.elrolia.basic.richedit.setting.RichSetting;
import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rich editor's styles on the selection: bold and italic spans are set and taken off over the
 * selected characters only, bullets go on each selected line, and delete right behind a bullet
 * takes it off its line.
 */
@RunWith(RobolectricTestRunner.class)
public class RichEditSpansTest {

    private static final String P = BulletSetting.PLACEHOLDER;

    private RichEditView view;
    private EditText et;
    private final Set<Integer> styles = new HashSet<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new RichEditView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        et = view.getContentEt();
        view.setOnStyleChangeListener(s -> {
            styles.clear();
            styles.addAll(s);
        });
    }

    /** "start-end" of each StyleSpan of the given style, in text order. */
    private List<String> styleSpans(int style) {
        Editable text = et.getText();
        List<String> ranges = new ArrayList<>();
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            if (span.getStyle() == style) {
                ranges.add(text.getSpanStart(span) + "-" + text.getSpanEnd(span));
            }
        }
        ranges.sort(null);
        return ranges;
    }

    private void delete() {
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void boldAndItalicCoverTheSelectionOnly() {
        et.setText("hello world");
        et.setSelection(0, 5);
        view.setStyle(RichSetting.STYLE_BOLD);
        et.setSelection(6, 11);
        view.setItalic(true);
        assertEquals(Arrays.asList("0-5"), styleSpans(Typeface.BOLD));
        assertEquals(Arrays.asList("6-11"), styleSpans(Typeface.ITALIC));

        // Taking bold off "el" splits the bold span and leaves the italic one alone.
        et.setSelection(1, 3);
        view.cancelStyle(RichSetting.STYLE_BOLD);
        assertEquals(Arrays.asList("0-1", "3-5"), styleSpans(Typeface.BOLD));
        assertEquals(Arrays.asList("6-11"), styleSpans(Typeface.ITALIC));

        // The style buttons follow the cursor.
        et.setSelection(4);
        assertEquals(Collections.singleton(RichSetting.STYLE_BOLD), styles);
        et.setSelection(2);
        assertTrue(styles.isEmpty());
    }

    @Test
    public void bulletsGoOnEachSelectedLineAndDeleteTakesOneOff() {
        et.setText("one\ntwo\nthree");
        et.setSelection(1, 6);
        view.setStyle(RichSetting.STYLE_BULLET);
        Editable text = et.getText();
        assertEquals(P + "one\n" + P + "two\nthree", text.toString());
        BulletSpan[] bullets = text.getSpans(0, text.length(), BulletSpan.class);
        assertEquals(2, bullets.length);

        // Numbered bullets take the plain ones' place, numbered down the lines.
        et.setSelection(0, text.length());
        view.setStyle(RichSetting.STYLE_NUM_BULLET);
        assertEquals(P + "one\n" + P + "two\n" + P + "three", text.toString());
        List<String> numbers = new ArrayList<>();
        for (BulletSpan span : text.getSpans(0, text.length(), BulletSpan.class)) {
            assertTrue(span instanceof BulletNumSpan);
            numbers.add(text.getSpanStart(span) + ":" + ((BulletNumSpan) span).getIndex());
        }
        numbers.sort(null);
        assertEquals(Arrays.asList("0:1", "10:3", "5:2"), numbers);

        // Delete right behind the second line's bullet takes it off that line only, and the
        // third line starts again at 1.
        et.setSelection(6);
        assertEquals(Collections.singleton(RichSetting.STYLE_NUM_BULLET), styles);
        delete();
        assertEquals(P + "one\ntwo\n" + P + "three", text.toString());
        numbers.clear();
        for (BulletNumSpan span : text.getSpans(0, text.length(), BulletNumSpan.class)) {
            numbers.add(text.getSpanStart(span) + ":" + span.getIndex());
        }
        numbers.sort(null);
        assertEquals(Arrays.asList("0:1", "9:1"), numbers);
    }

    /** A view made in code, with no attributes, gets the record layout and takes styles as one from XML does. */
    @Test
    public void aViewMadeInCodeTakesBold() {
        RichEditView inCode = new RichEditView(view.getContext());
        EditText content = inCode.getContentEt();
        content.setText("hello");
        content.setSelection(0, 5);
        inCode.setStyle(RichSetting.STYLE_BOLD);
        StyleSpan[] spans = content.getText().getSpans(0, 5, StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
    }
}
