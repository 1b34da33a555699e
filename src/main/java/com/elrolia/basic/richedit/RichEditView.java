/*
 * Hosts a title field, a rich body editor and a time label inside a scroll container, and turns
 * style requests into spans on the body text. Bold, strikethrough and underline are split and
 * reapplied around the selection here, while other style codes go to SettingCenter, and style
 * changes reported for the selection pass back out through onStyleChange. Copy and cut walk the
 * selection one character at a time to build tagged markup, copying media placeholders verbatim;
 * paste reads a cached JSON list and passes the parsed items to OnPasteContentListener, and
 * paste(RecordDetailData, ...) inserts a text item at the selection. Images, videos and audio are
 * inserted as placeholder text at the cursor first and then loaded; single inserts do their
 * loading on an io thread. Speech text is tracked by audioTextStart and audioTextEnd, so each new
 * result replaces the previous one, capped by LIMITWORK.
 */
package com.elrolia.basic.richedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.richedit.bean.EditCopyContent;
import com.elrolia.basic.richedit.bean.FontStyle;
import com.elrolia.basic.richedit.bean.MediaType;
import com.elrolia.basic.richedit.bean.RecordDetailData;
import com.elrolia.basic.richedit.bean.RichAudio;
import com.elrolia.basic.richedit.bean.RichImage;
import com.elrolia.basic.richedit.bean.RichVideo;
import com.elrolia.basic.richedit.bean.SpanPart;
import com.elrolia.basic.richedit.listener.IClipCallback;
import com.elrolia.basic.richedit.listener.OnMediaClickListener;
import com.elrolia.basic.richedit.listener.OnPasteContentListener;
import com.elrolia.basic.richedit.listener.OnStyleChangeListener;
import com.elrolia.basic.richedit.setting.RichKeyEventHandler;
import com.elrolia.basic.richedit.setting.RichSetting;
import com.elrolia.basic.richedit.setting.SettingCenter;
import com.elrolia.basic.richedit.setting.selection.BulletSelectionHandler;
import com.elrolia.basic.richedit.setting.selection.StyleMonitorSelectionHandler;
import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;
import com.elrolia.basic.richedit.util.AnalysisRichHtmlUtils;
import com.elrolia.basic.richedit.util.ClipboardHelper;
import com.elrolia.basic.richedit.util.EditAction;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.richedit.util.SpannableUtil;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements OnStyleChangeListener so that initView can pass this view to
 * StyleMonitorSelectionHandler, and relays each reported style set to the listener stored by
 * setOnStyleChangeListener.
 */
public class RichEditView extends ScrollView implements RichSetting, OnStyleChangeListener {
    private RichEditText editText;

    private TextView noteTime;
    private EditText titleEt;

    /**
     * Built around the body editor in initView; it receives every style code other than 0, 1 and 2
     * from setStyle and cancelStyle.
     */
    private  SettingCenter mSettingCenter;
    private boolean isResetBullet;
    /**
     * Word cap used only by addAudioText; it is 20000 for the record layout and is lowered to
     * 10000 by setNoteMode. setNoteMode runs in the constructor body, after field initializers, so
     * the lower value sticks.
     */
    private int LIMITWORK = 20000;

    /**
     * Full length of the body text, placeholders and zero-width characters included, refreshed by
     * the watcher on every change, so it already reflects any deletion made just before a read.
     */
    private int currentLenght;
    //计算控件总长度
    private int viewWidth;
    private RichAudio richAudio;

    //记录文字内容开始位置
    private int contentStart;
    /**
     * Touch-down point and time recorded by the scroll view's touch listener; a clickTime of 0
     * means the current gesture is no longer treated as a tap.
     */
    private float clickX;
    private float clickY;
    private long clickTime;
    /**
     * Held true only while paste(RecordDetailData, ...) deletes the selection and inserts the
     * pasted rich text.
     */
    private boolean isInitContent;
    /**
     * True only for the duration of the getTextStyle call inside onCopy.
     */
    private boolean isCopy;
    /**
     * Set by setNoteMode for the note layout; it picks the paste cache key, stops addAudioText
     * from appending a newline, and enables list tags at paragraph starts in getTextStyle.
     */
    private boolean isNote;
    /**
     * Range of the last speech text inserted by addAudioText; -1 in either field means there is
     * nothing to replace.
     */
    private int audioTextStart = -1;
    private int audioTextEnd = -1;

    private OnPasteContentListener onPasteContentListener;
    private OnMediaClickListener mediaClickListener;
    private RichEditText.OnTextSelectedListener onTextSelectedListener;
    /**
     * Recording-state bitmap built lazily on the io thread by the first insertAudio and reused by
     * later recordings.
     */
    private Bitmap preAudioBitmap;
    private Bitmap imgCursor;
    private OnStyleChangeListener mOnStyleChangeListener;

    /**
     * The listener is called from afterTextChanged with the body's Editable after every change,
     * including programmatic ones such as setText, span replacement and speech insertion.
     */
    public void setOnContentChangeListener(OnContentChangeListener l) {
        this.mContentChangeListener = l;
    }

    // 内容变化监听
    private OnContentChangeListener mContentChangeListener;

    public interface OnContentChangeListener {
        void onChange(Editable editable);
    }

    public RichEditView(Context context) {
        this(context, null);
    }

    public RichEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Inflates the note layout when the attributes ask for it (is_edit_note), otherwise the record
     * layout, also when no attributes are given (the one-argument constructor).
     */
    private void initView(Context context, AttributeSet attrs) {

        TypedArray typedArray = null;
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RichEditView);
            boolean isEdit = typedArray.getBoolean(R.styleable.RichEditView_is_edit_note, false);
            if (isEdit) {
                LayoutInflater.from(context).inflate(R.layout.layout_note_edit, this);
                setNoteMode();
            } else {
                LayoutInflater.from(context).inflate(R.layout.layout_record_edit, this);
            }

            typedArray.recycle();
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_record_edit, this);
        }
        // Both layouts must contain et_content, et_title and note_time, because the listener
        // registrations below dereference the first two immediately.
        editText = findViewById(R.id.et_content);
        titleEt = findViewById(R.id.et_title);
        editText.addTextChangedListener(textWatcher);
        noteTime = findViewById(R.id.note_time);
        //选中刷新Bullet
        editText.addOnSelectionChangeListener(new BulletSelectionHandler());
        editText.addOnSelectionChangeListener(new StyleMonitorSelectionHandler(this));
        // The key handler is given both the body editor and this view as its RichSetting.
        editText.setOnKeyListener(new RichKeyEventHandler(editText, this));


        //实例化设置中心,负责联系设置与UI
        mSettingCenter = new SettingCenter(editText);
        // With FOCUS_BEFORE_DESCENDANTS and the container itself focusable, the scroll view takes
        // focus ahead of its children, so neither editor is focused by default; setFocuseView
        // moves focus explicitly.
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        initListener();
    }

    /**
     * Replaces any filters already set on the body with one length filter, so a second call
     * discards the first limit.
     */
    public void setMaxLength(int max){
        editText.setFilters(new InputFilter[]{new CustomLengthFilter(max) {
        }});
    }

    /**
     * Length filter that ignores zero-width spaces (U+200B) when deciding whether the field is
     * full; i and i1 bound the incoming source, and i2 and i3 bound the replaced destination
     * range. Returning null accepts the input unchanged and returning "" rejects it.
     */
    private static class CustomLengthFilter implements InputFilter {
        private int mMax;

        public CustomLengthFilter(int max) {

            mMax = max;

        }

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // 忽略零宽字符后再计算长度
            String oldText = spanned.toString().replace("\u200B", "");
            String newTxt = charSequence.toString().replace("\u200B", "");
            // Rejects typing once the visible count equals the limit. Example: with mMax 5 and
            // existing text "ab", U+200B, "cde", the visible length is 5, so any new non-empty
            // input is refused.
            if (oldText.length() == mMax && !TextUtils.isEmpty(newTxt)) {
                // 提示（可选）
                ToastUtils.showShort("最多只能输入" + mMax + "个字");
                return "";
            }
            // Deletions, and inserts made only of zero-width spaces, always pass through
            // unchanged.
            if (TextUtils.isEmpty(newTxt)) {
                return null;
            }
            // Room left after the replaced range is removed, counted without zero-width spaces.
            // Example: mMax 10, 8 visible characters, replacing 1 character gives keep = 10 - 7 =
            // 3, so pasting "abcde" falls through to truncation.
            int keep = mMax - (oldText.length() - (i3 - i2));
            if (keep <= 0) {
                // 提示（可选）
                ToastUtils.showShort("最多只能输入" + mMax + "个字");
                return "";
            } else if (keep >= i1 - i) {
                return null; // keep original
            } else {
                // Truncation then recounts with the raw destination length, zero-width spaces
                // included. Example: 8 visible plus 2 zero-width characters and no replacement
                // gives keep = 10 - 10 = 0, so the paste is rejected even though the first check
                // left room for 2.
                keep = mMax - (spanned.length() - (i3 - i2));
                if (keep <= 0) {
                    // 提示（可选）
                    ToastUtils.showShort("最多只能输入" + mMax + "个字");
                    return "";
                } else if (keep >= i1 - i) {
                    return null; // keep original
                } else {
                    // 不截断代理对，避免表情显示异常
                    if (Character.isHighSurrogate(charSequence.charAt(keep - 1 + i))) {
                        --keep;
                        if (keep == 0) {
                            // 提示（可选）
                            ToastUtils.showShort("最多只能输入" + mMax + "个字");
                            return "";
                        }
                    }
                    return charSequence.subSequence(i, i + keep);
                }
            }
        }
    }


    // 初始化监听
    private void initListener() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches more than 200 px below the top of this view start tap tracking.
                // Returning true on DOWN keeps the rest of the gesture coming to this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() > 200) {
                    clickTime = System.currentTimeMillis();
                    clickX = event.getX();
                    clickY = event.getY();
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > 200) {
                    // A tap is an UP within 100 ms of the DOWN that no move cancelled; it focuses
                    // the body and shows the keyboard only when editing is enabled. A slower
                    // release resets clickTime so a later UP cannot count.
                    if (clickTime != 0 && System.currentTimeMillis() - clickTime < 100) { // 非拖动，获得焦点
                        setFocuseView(1);

                        if (canEdit) {
                            Utils.ShowKeyboard(editText);
                        }
                        return true;
                    } else {
                        clickTime = 0;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Cancelling needs movement over 50 px on both axes. Example: an 80 px
                    // vertical drag with 10 px of horizontal movement, released within 100 ms,
                    // still counts as a tap.
                    if (Math.abs(event.getY() - clickY) > 50 && Math.abs(event.getX() - clickX) > 50) { // 判断为拖动
                        clickTime = 0;
                    }

                    // Any move clears a keyword highlight from addKeyColor; both bounds start at
                    // 0, so nothing is cleared until a non-empty range has been recorded.
                    if (keyWordFrom != keyWordTo && keyWordFrom != -1) {
                        clearKeyColor(keyWordFrom, keyWordTo);
                    }
                }
                return false;
            }
        });
        editText.setOnContentHeightChangeListener(new RichEditText.OnContentHeightChangeListener() {
            @Override
            public void onContentHeightChange(int contentHegith) {
                // Scrolls so that the reported content height is at the top of the scroll
                // position.
                smoothScrollTo(0, contentHegith);
            }
        });
        titleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallows Enter key events in the title; editor actions delivered without a
                // KeyEvent still return false and keep their default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//屏蔽回车
                    return true;
                }

                return false;
            }
        });

        editText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Media ranges are taken from the body text before the long press changes the
                // selection; isMediaContent reads them by keys 0 to size-1.
                final SparseArray<int[]> mediaTags = StringUtil.mediaPosition(editText.getText().toString());
                // Posted so it runs after the editor's own long-press handling has placed the
                // selection.
                editText.post(new Runnable() {
                    @Override
                    public void run() {

                        if (onTextSelectedListener != null) {
                            onTextSelectedListener.onLongSelected(editText.getSelectionStart());
                        }

                        if (isMediaContent(editText.getSelectionStart(), mediaTags) != -1) {
                            //选中媒体时，选区延伸到其后的换行符
                            int end = editText.getSelectionEnd();
                            if ((end + 1) <= editText.getText().toString().length()
                                    && editText.getText().toString().substring(end, end + 1).equals("\n")) {
                                end = end + 1;
                            }
                            editText.setSelection(editText.getSelectionStart(), end);

                        }
                    }
                });

                // Consumes the long press, skipping default handling, only when a non-empty
                // selection already starts inside a media placeholder.
                if (editText.getSelectionStart() != editText.getSelectionEnd()) {
                    if (isMediaContent(editText.getSelectionStart(), mediaTags) != -1) {
                        return true;
                    }
                }
                return false;
            }
        });

        editText.setIClipCallback(new IClipCallback() {
            @Override
            public boolean onCut(Object data) {
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                // Serialises the selection to tagged markup; if that is empty, the whole body's
                // plain text is used. Unlike onCopy, the result is not passed through
                // replaceTextTagFromMeida.
                EditCopyContent editCopyContent = getTextStyle(start, end);
                String content = editCopyContent.getCopyContent();
                if (TextUtils.isEmpty(content)) {
                    content = editText.getText().toString();
                }
                // The selection is deleted before the listener check, so a cut without a
                // registered listener still removes the text; false is returned only when even the
                // fallback text is empty.
                editText.getText().replace(start, end, "");
                if (TextUtils.isEmpty(content)) {
                    return false;
                }
                if (onPasteContentListener != null) {
                    onPasteContentListener.onCopy(content);
                }
                return true;
            }

            @Override
            public boolean onCopy(Object data) {
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                isCopy = true;
                EditCopyContent editCopyContent = getTextStyle(start, end);
                // Media tags in the serialised markup are rewritten by replaceTextTagFromMeida
                // before handing off; the whole-body fallback applies only when a listener is
                // registered, and copy always reports success.
                editCopyContent.setCopyContent(StringUtil.replaceTextTagFromMeida(editCopyContent.getCopyContent()));
                String content = editCopyContent.getCopyContent();
                isCopy = false;
                if (onPasteContentListener != null) {
                    if (TextUtils.isEmpty(content)) {
                        content = editText.getText().toString();
                    }
                    onPasteContentListener.onCopy(content);
                }
                return true;
            }

            @Override
            public boolean onPaste(Object data) {
                List<RecordDetailData> recordDetailDatas = null;
                //备忘录
                if (isNote) {
                    // Notes and record details read separate cached JSON arrays, so content copied
                    // in one mode is not offered in the other.
                    String clipContent = SPUtils.getInstance().getString("copy_note_cache");
                    LogUtils.d("rich-clipboard", "onPaste : " + clipContent);
                    LogUtils.json("rich-clipboard", clipContent);
                    recordDetailDatas = JSON.parseArray(clipContent, RecordDetailData.class);
                }
                //语音详情
                else {
                    String clipContent = SPUtils.getInstance().getString("copy_audio_cache");
                    LogUtils.d("rich-clipboard", "onPaste : " + clipContent);
                    LogUtils.json("rich-clipboard", clipContent);
                    recordDetailDatas = JSON.parseArray(clipContent, RecordDetailData.class);
                }

                // A null parse result reports the paste as failed. Nothing is inserted here; the
                // parsed items, keyed by AnalysisRichHtmlUtils, go only to onPasteStart.
                if (recordDetailDatas == null) {
                    return false;
                }
                SparseArray<RecordDetailData> sparseArray = AnalysisRichHtmlUtils.parseToSpareArray(recordDetailDatas);
                if (onPasteContentListener != null && sparseArray != null) {
                    onPasteContentListener.onPasteStart(sparseArray);
                }

                return true;
            }
        });
    }

    //撤销
    public void backRecord(Editable editable) {
        // Undo and redo share one routine: the caller supplies the snapshot to restore.
        backOrForward(editable);
    }

    //重做
    public void forwardRecord(Editable editable) {
        backOrForward(editable);
    }

    private void backOrForward(Editable editable) {
        // Replaces the whole body with the snapshot, then puts the cursor at its end, capped at
        // 10000. Example: a 12000-character snapshot leaves the cursor at 10000; a null snapshot
        // leaves the cursor at 0.
        editText.setText(editable);
        if (editable != null) {
            int length = editable.length();
            length = Math.min(length, 10000);
            editText.setSelection(length);
        } else {
            editText.setSelection(0);
        }
    }

    public void paste(String richHtml) {
        // After ClipboardHelper inserts the markup, spans covering or touching the last character
        // are re-flagged exclusive-inclusive, so text typed at the end keeps their style.
        ClipboardHelper.paste(richHtml, editText);
        Editable editable = editText.getText();
        if (editable == null) return;
        //将末尾的span统一设置为EXCLUD_INCLUD_MODE
        int start = editable.length() - 1;
        int end = editable.length() - 1;
        CharacterStyle[] spans = editable.getSpans(start, end, CharacterStyle.class);
        if (spans != null && spans.length > 0) {
            for (CharacterStyle span : spans) {
                if (editable.getSpanFlags(span) != EXCLUD_INCLUD_MODE) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    editable.removeSpan(span);
                    editable.setSpan(span, spanStart, spanEnd, EXCLUD_INCLUD_MODE);
                }
            }
        }
    }

    /**
     * These equal Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, SPAN_INCLUSIVE_INCLUSIVE and
     * SPAN_EXCLUSIVE_INCLUSIVE; updateSpans picks among them depending on whether the selection is
     * empty.
     */
    public static final int EXCLUD_MODE = 33; //不包裹双侧新添加的字符
    public static final int INCLUD_INCLUD_MODE = 18; //包裹双侧新添加的字符
    public static final int EXCLUD_INCLUD_MODE = 34; //不包裹左侧,包裹右侧


    /**
     * 粘贴数据
     */
    public void paste(RecordDetailData datas, boolean isFirstLine, boolean isLastLine, EditAction action) {

        if (datas == null) {
            LogUtils.w("paste error: data = null.");
            return;
        }
        if (TextUtils.isEmpty(datas.getRichContent())) {
            LogUtils.w("paste ignore: richContent is empty!");
            return;
        }

        Editable editable = editText.getText();
        if (editable == null) {
            LogUtils.e("paste error: editable = null!");
            return;
        }

        // Only type 1, text, items are pasted; any other type is logged and skipped without
        // calling onPasteEnd.
        if (datas.getType() == 1) {//粘贴文本
            if (!isNote) {//语音笔记
                // In record mode, analysisContentStyle is run on the item before its rich content
                // is read.
                AnalysisRichHtmlUtils.analysisContentStyle(datas);
            }
            isInitContent = true;
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();

            // Any selected range is removed first, so the pasted markup replaces it rather than
            // being inserted beside it.
            if (start != end) editable.delete(start, end);
            paste(datas.getRichContent());
            isInitContent = false;
            if (onPasteContentListener != null) {
                onPasteContentListener.onPasteEnd();
            }
        } else {
            LogUtils.w("paste ignore: type = " + datas.getType());
            return;
        }
    }

    public void setOnPasteContentListener(OnPasteContentListener onPasteContentListener) {
        this.onPasteContentListener = onPasteContentListener;
    }


    public void setOnStyleChangeListener(OnStyleChangeListener listener) {
        mOnStyleChangeListener = listener;
    }


    /**
     * Called from initView before the views are looked up, so the note limit is in place from the
     * start.
     */
    private void setNoteMode() {
        isNote = true;
        LIMITWORK = 10000;
    }

    public void initContentStart() {
        contentStart = editText.getSelectionStart();
    }

    public int getContentStart() {
        return contentStart;
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Caches the new total length for addAudioText's limit check.
            currentLenght = s.length();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (mContentChangeListener != null) {
                mContentChangeListener.onChange(editable);
            }
        }
    };

    /**
     * Returns the key of the media range [start, end) that contains position, or -1. Example: with
     * a single range [3, 10], positions 3 to 9 return 0 and position 10 returns -1.
     */
    public int isMediaContent(int position, SparseArray<int[]> mediaTags) {
        if (mediaTags.size() == 0) return -1;

        for (int i = 0; i < mediaTags.size(); i++) {
            int[] value = mediaTags.get(i);
            if (value[0] <= position && position < value[1]) {
                return i;
            }

        }
        return -1;
    }


    public Editable getEditable() {

        return editText.getText();
    }


    public void insertImage(String path) {
        final RichImage richImage = new RichImage();
        // The placeholder goes in at the cursor immediately and synchronously, so the text length
        // changes before any media work starts.
        richImage.setStart(editText.getSelectionStart());
        richImage.setUrl(path);
        final Editable editable = editText.getText();
        if (editable == null) return;

        editable.insert(richImage.getStart(), richImage.getRichContent());
        // initRichMedia runs on an io thread against the same Editable; preLoad and insert then
        // run back on the main thread.
        Flowable.just(richImage).observeOn(Schedulers.io())
                .map(new Function<RichImage, RichImage>() {
                    @Override
                    public RichImage apply(RichImage richImage) throws Exception {
                        richImage.initRichMedia(getContext(), editable);
                        return richImage;
                    }
                }).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new McSubscriber<RichImage>() {
                    @Override
                    public void onNext(RichImage image) {
                        // Focus is cleared from the body before the loaded image is placed.
                        editText.clearFocus();
                        image.preLoad();
                        LogUtils.i("focus", " " + editText.isFocusable());
                        image.insert();
                    }
                });

    }

    public void insertVideo(String path) {
        final RichVideo richVideo = new RichVideo();
        richVideo.setStart(editText.getSelectionStart());
        richVideo.setUrl(path);
        final Editable editable = editText.getText();
        if (editable == null) return;
        // Same two-stage flow as insertImage: placeholder text first, media initialisation on io,
        // placement on the main thread.
        editable.insert(richVideo.getStart(), richVideo.getRichContent());
        Flowable.just(richVideo).observeOn(Schedulers.io())
                .map(new Function<RichVideo, RichVideo>() {
                    @Override
                    public RichVideo apply(RichVideo richImage) throws Exception {
                        richImage.initRichMedia(getContext(), editable);
                        return richImage;
                    }
                }).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new McSubscriber<RichVideo>() {
                    @Override
                    public void onNext(RichVideo video) {
                        editText.clearFocus();
                        video.preLoad();
                        LogUtils.i("focus", " " + editText.isFocusable());
                        video.insert();

                    }


                });

    }

    // 正在录音
    public void insertAudio(String path) {
        // Only one recording at a time: a second call is ignored until insertAudioFinish clears
        // richAudio.
        if (richAudio != null) return;
        richAudio = new RichAudio();
        richAudio.setStart(editText.getSelectionStart());
        richAudio.setUrl(path);
        final Editable editable = editText.getText();
        if (editable == null) return;
        editable.insert(richAudio.getStart(), richAudio.getRichContent());

        // The placeholder gets a foreground colour taken from getDrawingCacheBackgroundColor.
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(editText.getDrawingCacheBackgroundColor());
        //录音占位内容的区间
        int[] location = {richAudio.getStart(), richAudio.getStart() + richAudio.getRichContent().length()};
        //在录音位图加载前隐藏占位文字
        editable.setSpan(foregroundColorSpan, location[0], location[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Flowable.just(richAudio).observeOn(Schedulers.io())
                .map(new Function<RichAudio, RichAudio>() {
                    @Override
                    public RichAudio apply(RichAudio richImage) throws Exception {
                        richImage.initRichMedia(getContext(), editable);
                        //初始化位图
                        if (preAudioBitmap == null) {
                            initPreAudioBitmap();
                        }
                        return richImage;
                    }
                }).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new McSubscriber<RichAudio>() {
                    @Override
                    public void onNext(RichAudio audio) {
                        audio.preLoad(preAudioBitmap);

                        // Removes the first ForegroundColorSpan found over the placeholder range
                        // once preLoad has received the bitmap.
                        ForegroundColorSpan[] spans = editable.getSpans(audio.getStart(), audio.getStart() + audio.getRichContent().length(), ForegroundColorSpan.class);
                        if (spans != null && spans.length > 0) {
                            editable.removeSpan(spans[0]);
                        }
                    }
                });

    }

    // 插入结束
    public void insertAudioFinish() {
        if (richAudio == null) return;
        // Lets the audio object complete its insertion, then frees the slot so insertAudio can
        // start another recording.
        richAudio.insertFinish();
        richAudio = null;
    }

    // 录音状态的位图
    private void initPreAudioBitmap() {
        // Width is the screen width minus 16 sp on each side. Example: a 1080 px screen where 16
        // sp is 48 px gives 984 px.
        viewWidth = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.sp2px(Utils.getContext(), 16);
        //获取录音状态的位图
        preAudioBitmap = ImageCompressUtils.getAudioRecordingBitmap(getContext(), viewWidth);
    }


    // 在光标处插入多张图片
    public void insertMediaContent(List<MediaType> mediaTypes) {
        if (ListUtils.isEmpty(mediaTypes)) return;
        Editable editable = editText.getText();
        if (editable == null) return;
        // Placeholders are joined into one string and inserted once, so each image's start is a
        // running offset. Example: cursor 5 with placeholders of length 20 and 22 gives starts 5
        // and 25.
        StringBuffer buffer = new StringBuffer();
        int selectionStart = editText.getSelectionStart();

        List<RichImage> richImages = new ArrayList<>(1);
        for (MediaType media : mediaTypes) {
            RichImage richImage = new RichImage();
            richImage.setStart(selectionStart);
            richImage.setUrl(media.getPath());
            buffer.append(richImage.getRichContent());
            selectionStart += richImage.getRichContent().length();
            richImages.add(richImage);
        }
        editable.insert(editText.getSelectionStart(), buffer);

        // Images are preloaded and placed synchronously on the calling thread; unlike insertImage,
        // no initRichMedia call is made here.
        for (RichImage richImage : richImages) {
            richImage.preLoad();
            richImage.insert();
        }
    }


    public void setContent(SpannableString content) {

        // The old cursor end is kept when the new content is shorter and still reaches past it.
        // Example: old length 100 with the cursor at 40 and new length 80 keeps 40; a cursor at 90
        // moves to 80; longer content always puts the cursor at its end.
        int endSelection = editText.getSelectionEnd();
        int oldLength = editText.getText().length();
        editText.setText(content);
        if(oldLength > content.length()){
            if(endSelection<content.length()){
                editText.setSelection(endSelection);
            }else{
                editText.setSelection(content.length());
            }
        }else{
            editText.setSelection(content.length());
        }

    }

    /**
     * @param <T>
     * @param style : 字体样式
     *              T Bullet类型需要新增position参数
     */
    private <T> void setSpan(FontStyle style, boolean isSet, Class<T> clazz) {

        Log.d("setSpan", "");
        // Works on the body's current selection, which may be empty (a cursor), as the mode
        // choices in updateSpans rely on.
        updateSpans(style, isSet, clazz, editText.getSelectionStart(), editText.getSelectionEnd());


    }

    /**
     * 设置span
     * @param style
     * @param enable
     * @param cls
     * @param selStart
     * @param selEnd
     * @param <T>
     *
     * bullet等需要查看span在选中段落位置，然后根据其位置分开区分，否则无法区分非选中段落是否有相同Span
     *
     * 例如：现有3段：1，2，3段，其中2 段有bulletSpan，选中全段设置bulletSpan后，如果不区分，2段和3段的bullet都独在[2，3区间，导致其余段落
     * 有相同的bulletSpan。导致取消无法去除bullet
     */
    private <T> void updateSpans(FontStyle style, boolean enable, Class<T> cls, int selStart, int selEnd) {
        Editable editable = editText.getText();
        if (editable == null) return;

        //只有bulletSpan需要知道其在选中行的位置，需要区别区间，对于其余style
        SparseArray<int[]> lineRanges;
        // Bullets and alignment are processed line by line through getSelectedLines; every other
        // class uses the selection as a single range.
        if (cls == BulletSpan.class || cls == BulletNumSpan.class || cls == AlignmentSpan.class) {
            lineRanges = getSelectedLines(selStart, selEnd);

        } else {
            lineRanges = new SparseArray(1);
            lineRanges.put(0, new int[] {selStart, selEnd});
        }

        for (int i = 0; i < lineRanges.size(); i++) {

            int[] selection = lineRanges.get(i);
            int selectionStart = selection[0];
            int selectionEnd = selection[1];

            // Reset to exclusive-inclusive for each line; once changed to EXCLUD_MODE inside the
            // loop below, that value is also used for the tail pieces and later spans of the same
            // line.
            int flag = EXCLUD_INCLUD_MODE;
            //保存原有样式边界
            List<SpanPart> spans = getOldFontSytles(editable.getSpans(selectionStart, selectionEnd, cls), style);

            //恢复未选中部分
            for (SpanPart span : spans) {
                span.linePosition = selectionStart;
                // Pieces of an old span that lie outside the selection are put back, so only the
                // selected part changes. Example: bold [0, 10] with selection [3, 6] is restored
                // as [0, 3] and [6, 10].
                if (span.start < selectionStart) {//样式开始位置在选中边界外
                    //bullet需要避免前后半段被同时包裹(避免多选一行有四行有bullet)
                    if (selectionStart == selectionEnd) {//光标未选中
                        // With a bare cursor the head piece is made exclusive at both ends, so
                        // text typed at the cursor does not extend the old style.
                        flag = EXCLUD_MODE;
                    }
                    editable.setSpan(getInitSpan(span), span.start, selectionStart, flag);
                }

                if (span.end > selectionEnd) {//样式结束位置在选中边界外
                    editable.setSpan(getInitSpan(span), selectionEnd, span.end, flag);
                }
            }


            //设置选中样式
            if (enable) {
                if (selectionStart == selectionEnd) {//光标未选中
                    // A cursor gets a zero-length inclusive-inclusive span, which is how typing at
                    // the cursor picks up a newly enabled style.
                    flag = INCLUD_INCLUD_MODE;
                }
                style.linePosition = selectionStart;
                editable.setSpan(getInitSpan(style), selectionStart, selectionEnd, flag);
            }
        }

    }

    /**获取指定位置包含的选中行
     * @param selStart
     * @param selEnd
     * @return
     */
    public SparseArray<int[]> getSelectedLines(int selStart, int selEnd) {
        // Widens the selection to whole lines, from the start of the first touched line to the end
        // of the last.
        int[] selectedLine = getCursorTextLine(selStart);
        int[] endLine = getCursorTextLine(selEnd);

        return getCursorTextLines(selectedLine[0], endLine[1]);


    }

    /**
     * 获取包含指定区域的行
     *
     * @param selStart
     * @param selEnd
     * @return
     */
    public SparseArray<int[]> getCursorTextLines(int selStart, int selEnd) {
        String content = editText.getText().toString();
        String contents = content.substring(selStart, selEnd);

        // String.split drops trailing empty strings, so a range ending in newlines produces no
        // entries for them.
        String[] lines = contents.split("\n");
        SparseArray<int[]> lineArrays = new SparseArray(1);
        int start = selStart;
        boolean isMedia = false;
        int keycount = 0;
        for (int i = 0; i < lines.length; i++) {

            String line = lines[i];
            // Lines that begin with an audio, image or video start tag get no entry; scanning
            // moves past them and their newline.
            if (line.startsWith(SpannableType.TYPE_AUDEO.getStart())
                    || line.startsWith(SpannableType.TYPE_IMG.getStart())
                    || line.startsWith(SpannableType.TYPE_VIDEO.getStart())) {//媒体占一行
                isMedia = true;
                if (TextUtils.isEmpty(line)) {
                    start += 1;
                } else {
                    start = start + line.length() + 1;
                }
                continue;
            }
            // Each entry holds the line start, the end including its newline when present, and the
            // scan offset. Example: "ab\ncd" over [0, 5] gives [0, 3, 0] and [3, 5, 3].
            int[] position = new int[3];
            // A line right after a media line starts at the scan offset; otherwise it starts where
            // the previous entry ended.
            if (lineArrays.size() != 0 && !isMedia) {
                position[0] = lineArrays.get(lineArrays.size() - 1)[1];
            } else {
                position[0] = start;
            }
            position[1] = position[0] + line.length();
            if (position[1] < editText.getText().length() && editText.getText().charAt(position[1]) == '\n') {
                position[1] += 1;
            }

            position[2] = start;
            lineArrays.put(keycount, position);
            keycount++;
            start = position[1];
            isMedia = false;
        }

        return lineArrays;
    }

    /**
     * 返回指定索引所在行的开始和结尾索引
     */
    public int[] getCursorTextLine(int index) {
        String content = editText.getText().toString();
        int start = 0;
        int end = content.length();
        for (int i = index; i < content.length(); i++) {
            if ((i > -1 && content.charAt(i) == '\n') || i == content.length() - 1) {
                end = i;
                break;
            }
        }
        for (int i = index - 1; i >= 0; i--) {
            if (content.charAt(i) == '\n' || i == 0) {
                if (content.charAt(i) == '\n') {
                    start = i + 1;
                } else {
                    start = i;
                }
                break;
            }
        }
        return new int[] {start, end};
    }

    /**
     * 取得选中区域原来的所有关于样式的span，
     * 保存其区间后从文本中移除
     *
     * @param <T>
     * @param spans
     * @param style
     * @return
     */
    private <T> List<SpanPart> getOldFontSytles(T[] spans, FontStyle style) {

        List<SpanPart> spanSizes = new ArrayList<>();
        Editable editable = editText.getText();
        if (editable == null) return spanSizes;
        for (T span : spans) {

            //StyleSpan只处理与当前样式相同的粗体/斜体
            boolean match = true;
            // StyleSpans are matched only against the requested weight, so clearing bold leaves
            // italic spans in place and the reverse.
            if (span instanceof StyleSpan) {
                int spanStyle = ((StyleSpan) span).getStyle();
                match = (style.isBold && spanStyle == Typeface.BOLD)
                        || (style.isItalic && spanStyle == Typeface.ITALIC);
            }

            if (match) {

                // Each record starts as a copy of the requested style, so restored pieces are
                // rebuilt by getInitSpan as that style, with the old range and any size, colour or
                // number index carried along.
                SpanPart spanPart = new SpanPart(style);
                spanPart.start = editable.getSpanStart(span);
                spanPart.end = editable.getSpanEnd(span);
                if (span instanceof AbsoluteSizeSpan) {
                    spanPart.fontSize = ((AbsoluteSizeSpan) span).getSize();
                } else if (span instanceof ForegroundColorSpan) {
                    spanPart.color = ((ForegroundColorSpan) span).getForegroundColor();
                } else if (span instanceof BulletNumSpan) {
                    spanPart.bulletIndex = ((BulletNumSpan) span).getIndex();
                }

                spanSizes.add(spanPart);

                editable.removeSpan(span);
            }

        }
        return spanSizes;
    }


    /**
     * 获取恢复原来的span
     *
     * @param style
     * @return
     */
    private ParcelableSpan getInitSpan(FontStyle style) {

        // bulletType 1 gives a plain bullet and any other positive value a numbered one, whose
        // number is the stored index or, when that is not positive, the count of numbered lines
        // directly above linePosition.
        if (style.bulletType > 0) {//bullet
            return ((style.bulletType == 1) ? SpannableUtil.addBulletSpan() : SpannableUtil.addNumBulletSpan(style.bulletIndex > 0 ? style.bulletIndex : getBulletNumIndex(0, style.linePosition)));
        } else {
            // Checked in order, so a style with several flags set yields only the first match;
            // with no flag set the result is null.
            if (style.isBold) {//加粗
                return new StyleSpan(Typeface.BOLD);
            } else if (style.isItalic) {//斜体
                return new StyleSpan(Typeface.ITALIC);
            } else if (style.isUnderline) {//下划线
                return new UnderlineSpan();
            } else if (style.isStreak) {//删除线
                return new StrikethroughSpan();
            }
            return null;
        }
    }

    //根据position向后查询最近的不为bullet行
    private int getLastBulletPosition(int selectionEnd, Class cls) {
        int[] position = getCursorTextLine(selectionEnd);
        Editable editable = editText.getText();
        Object[] spans = editable.getSpans(position[0], position[1], cls);
        if (spans == null || spans.length == 0) return selectionEnd - 1;
        if (position[1] == editable.length()) return position[1];
        return getLastBulletPosition(position[1] + 1, cls);
    }

    /**
     * 加粗
     *
     * @param isBold
     */
    public void setBold(boolean isBold) {
        setStyleSpan(isBold, Typeface.BOLD);

    }

    /**
     * 斜体
     *
     * @param isItalic
     */
    public void setItalic(boolean isItalic) {
        setStyleSpan(isItalic, Typeface.ITALIC);

    }

    /**
     * 下划线
     *
     * @param isUnderline
     */
    public void setUnderline(boolean isUnderline) {
        setUnderlineSpan(isUnderline);

    }

    /**
     * 删除线
     *
     * @param isStreak
     */
    public void setStreak(boolean isStreak) {
        setStreakSpan(isStreak);

    }

    /**
     * 字体大小
     *
     * @param size
     */
    public void setFontSize(int size) {
        setFontSizeSpan(size);
    }

    /**
     * 字体颜色
     *
     * @param color
     */
    public void setFontColor(int color) {
        setForcegroundColor(color);

    }

    /**
     * 设置Bullet
     *
     * @param isBullet
     * @param type
     */
    public void setBulletStyle(boolean isBullet, String type) {
        setBullet(isBullet, type);

    }

    /**
     * 加粗 斜体
     *
     * @param set   : 设置/取消
     * @param style ：样式
     */
    private void setStyleSpan(boolean set, int style) {//加粗&&斜体
        FontStyle fontStyle = new FontStyle();
        if (style == Typeface.BOLD) {
            fontStyle.isBold = true;
        } else if (style == Typeface.ITALIC) {
            fontStyle.isItalic = true;
        }

        setSpan(fontStyle, set, StyleSpan.class);
    }

    /**
     * 设置Bullet和数字Bullet
     *
     * @param isSet :设置/取消
     * @param type  :Bullet/BulletNum
     */
    public void setBullet(boolean isSet, String type) {

        //判断ul还是ol
        int styleCode = SpannableType.TYPE_TEXT_BULLET.getStart().equals(type) ? 3 : 4;
        if (isSet) {
            setStyle(styleCode);
        } else {
            cancelStyle(styleCode);
        }


    }

    /**
     * 下滑线
     *
     * @param isUnderline
     */
    private void setUnderlineSpan(boolean isUnderline) {
        FontStyle fontStyle = new FontStyle();
        fontStyle.isUnderline = true;

        setSpan(fontStyle, isUnderline, UnderlineSpan.class);

    }


    /**
     * 删除线
     *
     * @param isStreak
     */
    private void setStreakSpan(boolean isStreak) {
        FontStyle fontStyle = new FontStyle();
        fontStyle.isStreak = true;
        setSpan(fontStyle, isStreak, StrikethroughSpan.class);

    }

    /**
     * 字体大小
     *
     * @param size
     */
    private void setFontSizeSpan(int size) {

        // A size of 0 stands for the default of 16.
        size = size == 0 ? 16 : size;

        FontStyle fontStyle = new FontStyle();
        fontStyle.fontSize = size;

        setSpan(fontStyle, true, AbsoluteSizeSpan.class);

    }

    /**
     * 前景颜色
     *
     * @param color
     */
    private void setForcegroundColor(int color) {


        // A colour of 0 means the default opaque dark grey, so fully transparent 0 can never be
        // applied.
        color = color == 0 ? Color.parseColor("#FF212121") : color;

        FontStyle fontStyle = new FontStyle();
        fontStyle.color = color;

        setSpan(fontStyle, true, ForegroundColorSpan.class);

    }

    //获取bullet的index
    private int getBulletNumIndex(int type, int position) {
        Editable editable = editText.getText();

        // Empty text, or a position whose preceding text has no line ranges, always numbers from
        // 1.
        if (editable == null || TextUtils.isEmpty(editable)) {
            return 1;
        }

        String content = editable.toString();

        //获取要查询内容的所有行区间
        SparseArray<int[]> linePosition = AnalysisRichHtmlUtils.getPositionBySpan(content.substring(0, position));

        //表示在文本开头
        if (linePosition.size() == 0) {
            return 1;
        }

        // Walks line ranges backwards from position, counting consecutive lines that carry the
        // span; a type other than 0 or 1 finds no spans and stops. Example: three numbered lines
        // directly above give 4.
        int count = 1;
        for (int i = linePosition.size(); i > 0; i--) {
            int[] values = linePosition.get(i - 1);
            //防止选择区域进行bullet的判断
            if (position >= values[0] && position <= values[1]) continue;
            if (values[0] == values[1]) break;  //表示空行
            Object[] spans = null;
            if (type == 0) {
                spans = editable.getSpans(values[0], values[1], BulletNumSpan.class);
            } else if (type == 1) {
                spans = editable.getSpans(values[0], values[1], BulletSpan.class);
            }
            if (spans != null && spans.length > 0) {
                count++;
            } else {//只有是bullet和number bullet才会递增，否则break
                break;
            }
        }

        return count;
    }

    public void setOnMediaClickListener(OnMediaClickListener clickListener) {
        this.mediaClickListener = clickListener;
    }


    public EditText getFocuseView() {
        // The title wins only while it actually has focus; otherwise the body is returned.
        return getFouseView() == 0 ? titleEt : editText;
    }

    public void setOnTextSelectedListener(RichEditText.OnTextSelectedListener onTextSelectedListener) {
        this.onTextSelectedListener = onTextSelectedListener;
        // The stored copy is also used by the long-press handler, which reports the selection
        // start after the press.
        editText.setOnTextSelectedListener(onTextSelectedListener);
    }

    public void setContentEtCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        // The flag decides whether a tap below the top area also opens the keyboard.
        editText.setCanEdit(canEdit);
    }


    /**
     * False until setContentEtCanEdit is called, so taps focus the body without showing the
     * keyboard.
     */
    private boolean canEdit;

    public void setContentColor(int color) {
        editText.setTextColor(color);
        noteTime.setTextColor(color);
        // The time label shares the content colour at 60 percent opacity.
        noteTime.setAlpha(0.6f);
    }

    public EditText getContentEt() {
        return editText;
    }

    /**
     * Range of the current keyword highlight; both start at 0, equal, which the move handler
     * treats as no highlight, and -1 after clearing.
     */
    private int keyWordFrom;
    private int keyWordTo;

    public void addKeyColor(int from, int to) {
        keyWordFrom = from;
        keyWordTo = to;
        // The range is copied with its spans, given the highlight colour, then written back in
        // place, so existing styling survives and the text length is unchanged.
        SpannableStringBuilder text = (SpannableStringBuilder) editText.getText().subSequence(from, to);

        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_ff3030));
        text.setSpan(span, 0, to - from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.getText().replace(from, to, text);

    }

    public void clearKeyColor(int from, int to) {
        // Bounds are reset before the span lookup; only the first ForegroundColorSpan overlapping
        // the range is removed.
        keyWordFrom = -1;
        keyWordTo = -1;
        ForegroundColorSpan[] spans = editText.getText().getSpans(from, to, ForegroundColorSpan.class);
        if (spans != null && spans.length > 0) {
            editText.getText().removeSpan(spans[0]);
        }
    }

    public void setNoteTime(String time) {
        noteTime.setText(time);
    }

    public int getFouseView() {
        return titleEt.isFocused() ? 0 : 1;
    }

    public View setFocuseView(int type) {
        View mView;
        // Type 0 focuses the title; any other value focuses the body; the view that received focus
        // is returned.
        if (type == 0) {
            titleEt.setFocusable(true);
            titleEt.requestFocus();
            editText.clearFocus();
            mView = titleEt;
        } else {
            editText.setFocusable(true);
            editText.requestFocus();
            titleEt.clearFocus();
            mView = editText;

        }
        return mView;
    }


    public String getTextStyle(int seletion) {
        // Reads the styles of the single character at the position in non-search form, then
        // appends the default alignment marker "la" when the result names none of the three
        // alignment tags.
        String sty = getTextSpan(seletion, seletion + 1, false);
        if (TextUtils.isEmpty(sty)) sty = "la";
        if (sty.contains(SpannableType.TYPE_TEXT_CENTER.getStart())
                || sty.contains(SpannableType.TYPE_TEXT_RIGHT.getStart())
                || sty.contains(SpannableType.TYPE_TEXT_LEFT.getStart())) {

        } else {
            if (!TextUtils.isEmpty(sty)) {
                sty += ",la";
            } else {
                sty += "la";
            }
        }
        return sty;
    }


    public EditCopyContent getTextStyle(int start, int end) {
        EditCopyContent editCopyContent = new EditCopyContent();
        StringBuffer buffer = new StringBuffer();
        String content = editText.getText().toString();
        content = content.substring(start, end);
        // Media ranges here are relative to the copied substring, which is why lookups use i -
        // start.
        SparseArray<int[]> mediaTags = StringUtil.mediaPosition(content);
        //before：上一个字符的样式标签，current：当前字符的样式标签
        String before = "";
        String current = "";
        int lastPosition = 0;
        int currentPoistion = 0;
        for (int i = start; i < end; i++) {
            int mediaType = isMediaContent(i - start, mediaTags);
            if (mediaType == -1) {
                currentPoistion++;
                String currentContent = content.substring(lastPosition, currentPoistion);
                // A newline closes any open text tag, unless the previous character was also a
                // newline, and then closes a list tag when the character before it has a bullet.
                if (currentContent.equals("\n")) {
                    String preContent = "\n"; //前一个为“\n”
                    if (lastPosition > 0) {
                        preContent = content.substring(lastPosition - 1, lastPosition);
                    }
                    if (!preContent.equals("\n")) {//连续两个换行，不用激活前面的文字
                        if (!TextUtils.isEmpty(before) && !buffer.toString().endsWith(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd())) {//上个是文字\n
                            buffer.append(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                        }
                    }
                    if (isBulletStyle(i - 1, i) && !preContent.equals("\n")) {
                        buffer.append(SpannableType.TYPE_TEXT_STYLE_LIST.getEnd());
                    }
                    if (isBulletNumStyle(i - 1, i) && !preContent.equals("\n")) {
                        buffer.append(SpannableType.TYPE_TEXT_STYLE_LIST.getEnd());
                    }
                    buffer.append(currentContent);
                } else {
                    current = getTextSpan(i, i + 1, true);

                    // Only in note mode does a paragraph start, at the selection start, at offset
                    // 0 or after a newline, open a list tag for plain or numbered bullets.
                    if (isNote) { //只有便利条才需要判断是否激活段落
                        if (i == start || i == 0 || "\n".equals(editText.getText().toString().substring(i - 1, i))) { //edit状态下i==start
                            if (isBulletStyle(i, i + 1)) {
                                buffer.append(SpannableType.TYPE_TEXT_STYLE_LIST.getStart());
                                buffer.append("\"" + SpannableType.TYPE_TEXT_BULLET.getStart() + "\"]");
                            }
                            if (isBulletNumStyle(i, i + 1)) {
                                buffer.append(SpannableType.TYPE_TEXT_STYLE_LIST.getStart());
                                buffer.append("\"" + SpannableType.TYPE_TEXT_NUM_BULLET.getStart() + "\"]");
                            }
                        }
                    }

                    //样式变化时结束上一段标签并开始新标签
                    if (!before.equals(current)) {
                        if (!TextUtils.isEmpty(before)) {
                            buffer.append(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                        }
                        buffer.append(current);
                    } else {
                        current = before;
                    }
                    buffer.append(currentContent);

                    //边缘值结束
                    if (i == end - 1) {
                        if (!TextUtils.isEmpty(current)) {//上段激活不为空
                            buffer.append(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                        }
                        if (isBulletStyle(end - 1, end)) {
                            buffer.append(SpannableType.TYPE_TEXT_STYLE_LIST.getEnd());
                        }
                        if (isBulletNumStyle(end - 1, end)) {
                            buffer.append(SpannableType.TYPE_TEXT_STYLE_LIST.getEnd());
                        }
                    }
                }
                // On a newline current is still empty, so before becomes empty and the next line
                // reopens its own tag.
                before = current;
                lastPosition = currentPoistion;
            } else {
                if (!TextUtils.isEmpty(before)) {//上个是文字
                    buffer.append(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                    before = "";
                }
                int[] media = mediaTags.get(mediaType);
                String mediaContent = content.substring(media[0], media[1]);
                buffer.append(mediaContent);
                // Skips the loop to the media's last character so the increment lands just past
                // it. Example: relative range [2, 9] at i = start + 2 jumps to start + 8, and the
                // next pass is start + 9.
                i = i + (media[1] - media[0]) - 1;
                currentPoistion += (media[1] - media[0]);
                lastPosition = currentPoistion;
            }
            current = "";
        }
        editCopyContent.setCopyContent(buffer.toString());
        return editCopyContent;
    }


    public String getTextSpan(int selectionStart, int selectionEnd, boolean isSearch) {

        StringBuffer buffer = new StringBuffer();
        Editable editable = editText.getText();

        // Outside search mode, a position one before its line's end marker and at offset 2 or more
        // is read from the previous character instead.
        if (selectionStart == getCursorTextLine(selectionStart)[1] - 1 && selectionStart - 1 > 0 && !isSearch) {
            //向前判断,当前字符判断下一个字符，判断条件是下一个字符是否为换行，及当前选中区间为行末
            selectionStart = selectionStart - 1;
            selectionEnd = selectionEnd - 1;
        }

        //防止最后一个字符越界
        if (selectionEnd > editable.length()) {
            selectionEnd -= 1;
        }

        //表示当前位置为\n，向前判断当前字符的真实样式

        boolean forwardJudge = false;
        // When the range starts on a newline, the character before it is read instead, and bullet
        // tags are left out.
        if (selectionStart < editable.length() && editable.charAt(selectionStart) == '\n') {
            forwardJudge = true;
            selectionStart = selectionStart - 1;
            selectionEnd = selectionEnd - 1;
        }

        if (!isSearch && !forwardJudge) {
            if (isBulletStyle(selectionStart, selectionEnd) && !buffer.toString().contains(SpannableType.TYPE_TEXT_BULLET.getStart())) {
                buffer.append(SpannableType.TYPE_TEXT_BULLET.getStart());
                buffer.append(",");
            }
            if (isBulletNumStyle(selectionStart, selectionEnd) && !buffer.toString().contains(SpannableType.TYPE_TEXT_NUM_BULLET.getStart())) {
                buffer.append(SpannableType.TYPE_TEXT_NUM_BULLET.getStart());
                buffer.append(",");
            }
        }

        //当前字符紧跟光标标签时，将selectionStart移到标签之前

        int spanPresStartPositiont = selectionStart - SpannableType.TYPE_CURSOR.getStart().length();
        if (spanPresStartPositiont > 0 && !isSearch) {
            String preStartStr = editText.getText().toString().substring(selectionStart - SpannableType.TYPE_CURSOR.getStart().length(), selectionStart);
            if (SpannableType.TYPE_CURSOR.getStart().equals((preStartStr))) {
                selectionStart = spanPresStartPositiont - 2 < 0 ? 0 : spanPresStartPositiont - 2;
            }
        }

        StyleSpan[] styleSpans = editable.getSpans(selectionStart, selectionEnd, StyleSpan.class);
        if (styleSpans != null) {
            for (StyleSpan styleSpan : styleSpans) {
                // Each tag is added at most once however many spans match, and each is followed by
                // a comma that is trimmed at the end.
                if (styleSpan.getStyle() == Typeface.ITALIC && !buffer.toString().contains(SpannableType.TYPE_TEXT_ITALIC.getStart())) {
                    buffer.append(SpannableType.TYPE_TEXT_ITALIC.getStart());
                    buffer.append(",");
                }
                if (styleSpan.getStyle() == Typeface.BOLD && !buffer.toString().contains(SpannableType.TYPE_TEXT_BOLD.getStart())) {
                    buffer.append(SpannableType.TYPE_TEXT_BOLD.getStart());
                    buffer.append(",");
                }
            }
        }

        UnderlineSpan[] underlineSpans = editable.getSpans(selectionStart, selectionEnd, UnderlineSpan.class);
        if (underlineSpans != null && underlineSpans.length > 0) {
            if (!buffer.toString().contains(SpannableType.TYPE_TEXT_UNDER_LINE.getStart())) {
                buffer.append(SpannableType.TYPE_TEXT_UNDER_LINE.getStart());
                buffer.append(",");
            }
        }

        StrikethroughSpan[] strikethroughSpans = editable.getSpans(selectionStart, selectionEnd, StrikethroughSpan.class);
        if (strikethroughSpans != null && strikethroughSpans.length > 0) {
            if (!buffer.toString().contains(SpannableType.TYPE_TEXT_STRIKE.getStart())) {
                buffer.append(SpannableType.TYPE_TEXT_STRIKE.getStart());
                buffer.append(",");
            }
        }

        AlignmentSpan[] alignmentSpans = editable.getSpans(selectionStart, selectionEnd, AlignmentSpan.class);
        if (alignmentSpans != null && alignmentSpans.length > 0) {
            // Only the last alignment span found counts; centre and right add a tag and left
            // alignment adds none.
            AlignmentSpan alignmentSpan = alignmentSpans[alignmentSpans.length - 1];
            if (alignmentSpan.getAlignment() == Layout.Alignment.ALIGN_CENTER
                    && !buffer.toString().contains(SpannableType.TYPE_TEXT_CENTER.getStart())) {
                buffer.append(SpannableType.TYPE_TEXT_CENTER.getStart());
                buffer.append(",");
            } else if (alignmentSpan.getAlignment() == Layout.Alignment.ALIGN_LEFT
                    && !buffer.toString().contains(SpannableType.TYPE_TEXT_LEFT.getStart())) {
            } else if (alignmentSpan.getAlignment() == Layout.Alignment.ALIGN_RIGHT
                    && !buffer.toString().contains(SpannableType.TYPE_TEXT_RIGHT.getStart())) {
                buffer.append(SpannableType.TYPE_TEXT_RIGHT.getStart());
                buffer.append(",");
            }
        }


        // Search form wraps the list as the search start tag, a quoted list and a closing "\"]",
        // or gives "" with no styles; the other form gives the bare list, or the left-alignment
        // tag when empty.
        if (!TextUtils.isEmpty(buffer)) {
            if (isSearch) {
                return SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()
                        + "\"" + buffer.substring(0, buffer.length() - 1) + "\"]";
            } else {
                return buffer.substring(0, buffer.length() - 1);
            }
        } else {
            if (isSearch) {
                return "";
            } else {
                return SpannableType.TYPE_TEXT_LEFT.getStart();
            }
        }

    }


    private boolean isBulletStyle(int selectionStart, int selectionEnd) {
        // Numbered spans returned under BulletSpan.class are counted out, so only plain bullets
        // make this true.
        BulletSpan[] bulletSpans = editText.getText().getSpans(selectionStart, selectionEnd, BulletSpan.class);

        //过滤bulletNumSpan
        int interferenceCount = 0;
        if (bulletSpans != null) {

            for (int i = 0; i < bulletSpans.length; i++) {
                BulletSpan bulletSpan = bulletSpans[i];
                if (bulletSpan instanceof BulletNumSpan) {
                    interferenceCount++;
                }
            }
        }


        // The first character of the line is checked too, so a position anywhere in a bulleted
        // line counts as bulleted.
        int[] line = getCursorTextLine(selectionStart);
        BulletSpan[] firstBulletSpans = editText.getText().getSpans(line[0], line[0] + 1, BulletSpan.class);
        //过滤bulletNumSpan
        int firstInterferenceCount = 0;
        if (firstBulletSpans != null) {

            for (int i = 0; i < firstBulletSpans.length; i++) {
                BulletSpan bulletSpan = firstBulletSpans[i];
                if (bulletSpan instanceof BulletNumSpan) {
                    firstInterferenceCount++;
                }
            }
        }

        if ((bulletSpans != null && bulletSpans.length > 0 && bulletSpans.length - interferenceCount > 0)
                || (firstBulletSpans != null && firstBulletSpans.length > 0 && firstBulletSpans.length - firstInterferenceCount > 0)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isBulletNumStyle(int selectionStart, int selectionEnd) {
        //判断选中区间是否为数字Bullet
        BulletNumSpan[] bulletFirstNumSpans = editText.getText().getSpans(selectionStart, selectionEnd, BulletNumSpan.class);

        int[] line = getCursorTextLine(selectionStart);
        // True when a numbered span is found in the range or at the first character of its line.
        BulletNumSpan[] bulletNumSpans = editText.getText().getSpans(line[0], line[0]+1, BulletNumSpan.class);


        //选中区间或所在行首为数字Bullet
        if ((bulletFirstNumSpans != null && bulletFirstNumSpans.length > 0)
                || (bulletNumSpans != null && bulletNumSpans.length > 0)) {
            return true;

        } else {
            return false;
        }
    }


    // 增加语音文字
    public void addAudioText(String text) {

        // Removes the previous speech text first, so repeated results replace one another instead
        // of accumulating.
        clearAudioText();

        if (TextUtils.isEmpty(text)) return;


        if(!isNote){
            text = text + "\n";
        }

        Editable editable = editText.getText();
        audioTextStart = editText.getSelectionStart();
        // The selection is deleted before the limit check, so the watcher has already lowered
        // currentLenght by the deleted amount.
        editable.delete(audioTextStart, editText.getSelectionEnd());

        audioTextEnd = audioTextStart + text.length();


        if(currentLenght + text.length() > LIMITWORK){
                ToastUtils.showShort("最多只能输入" + LIMITWORK + "个字");
        }
        // Text is cut to fit the cap; the toast appears only when the cap would be exceeded.
        // Example: limit 10000, length 9995 and 10 characters inserted gives a toast and keeps 5;
        // when the length already reaches the limit, nothing is inserted.
        if(currentLenght + text.length() >= LIMITWORK){
            int length = Math.max(0, LIMITWORK - currentLenght);
            audioTextEnd = audioTextStart + length;
            text = text.substring(0,length);
        }
        editable.insert(audioTextStart, text);

        // In record mode the cursor is placed one character before the end of the inserted text,
        // which is the appended newline when nothing was cut.
        if (audioTextEnd > 0) {
            if(isNote){
                editText.setSelection(audioTextEnd);
            }else{
                editText.setSelection(audioTextEnd - 1);
            }

        }

    }

    // 清除语音文字
    public void clearAudioText() {
        // Deletes exactly the last recorded range; it relies on that text not having moved since
        // it was inserted.
        if (audioTextEnd == -1 || audioTextStart == -1) return;
        editText.getText().replace(audioTextStart,audioTextEnd,"");
        audioTextEnd = -1;
        audioTextStart = -1;
    }

    public void resetAudioTextMessage(){
        // Forgets the range without deleting it, so the next addAudioText keeps the earlier text.
        audioTextEnd = -1;
        audioTextStart = -1;
    }

    @Override
    public void setStyle(int style) {
        // 0:加粗 1:删除线 2:下划线，其余交给SettingCenter
        if (style == 0) {
            setBold(true);
        }else if (style == 1) {
            setStreak(true);
        }else if (style == 2) {
            setUnderline(true);
        }else{
            if (mSettingCenter != null) {
                mSettingCenter.setStyle(style);
            }
        }

    }

    @Override
    public void cancelStyle(int style) {
        // Uses the same 0 to 2 mapping as setStyle, calling the same setters with false.
        if (style == 0) {
            setBold(false);
        }else if (style == 1) {
            setStreak(false);
        }else if (style == 2) {
            setUnderline(false);
        }else{
            if (mSettingCenter != null) {
                mSettingCenter.cancelStyle(style);
            }
        }

    }

    @Override
    public void onStyleChange(Set<Integer> styles) {
        // Without a registered listener, style reports are dropped.
        if (mOnStyleChangeListener != null) {
            mOnStyleChangeListener.onStyleChange(styles);
        }
    }

}
