package com.elrolia.basic.richedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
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
import com.elrolia.basic.richedit.bean.BitmapCombo;
import com.elrolia.basic.richedit.bean.EditCopyContent;
import com.elrolia.basic.richedit.bean.RecordDetailData;
import com.elrolia.basic.richedit.bean.TextStyleCreator;
import com.elrolia.basic.richedit.listener.IClipCallback;
import com.elrolia.basic.richedit.listener.OnMediaDataChangeListener;
import com.elrolia.basic.richedit.listener.OnPasteContentListener;
import com.elrolia.basic.richedit.listener.OnSettingStyleListener;
import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;
import com.elrolia.basic.richedit.util.AnalysisRichHtmlUtils;
import com.elrolia.basic.richedit.util.EditAction;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.richedit.util.SpannableUtil;
import com.elrolia.basic.table.record.TabRecordMedia;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.pictrue.config.PictureMimeType;
import com.elrolia.basic.views.audio.AudioPlayerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordEditView extends ScrollView {
    /**
     * Registered on contentEt in initListener, so its onTextChanged runs for every change to the
     * body, including the view's own inserts and replaces.
     */
    private TextStyleWatcher textStyleWatcher;
    /**
     * 音频文字缓存，key为“起点,终点”
     */
    private LinkedHashMap<String,String> textCache;
    /**
     * 是否是复制
     */
    private boolean isCopy;
    /**
     * 内容编辑
     */
    private RichEditText contentEt;
    /**
     * 标题
     */
    private EditText titleEt;
    private Context context;

    /**
     * 粘贴的音频
     */
    private TabRecordMedia media;
    /**
     * 音频插入他的Span的坐标
     */
    private int audioTextStart = -1;
    /**
     * Together with audioTextStart this marks the range of the latest transcription inserted by
     * addAudioText; -1 in both means no range, and clearAudioText removes the text in that range
     * before the next insert.
     */
    private int audioTextEnd = -1;
    /**
     * 当前的选中位置
     */
    private int currentSelection;

    /**
     * Written by setSelectedTextStyle and setSelectedBounds, and reset to 0 whenever a selection
     * is deleted to make room for a media insert.
     */
    private int selectedStart;
    private int selectedEnd;
    /**
     * 是否可编辑
     */
    private boolean canEdit = true;

    /**
     * 当前文字数
     */
    private int currentLenght;
    /**
     * Raised while the watcher itself trims characters over the limit, so the nested onTextChanged
     * from that trim returns at once.
     */
    private boolean isCutDownWord;

    /**
     * Upper bound on the counted length of the body, where the count leaves out media tags, cursor
     * tags and what StringUtil.replaceBlank strips; setNoteMode lowers it to 10000.
     */
    private int LIMITWORK = 20000;
    /**
     * 是否来自缓存
     */
    private boolean isFromCahce;
    /**
     * 是否是笔记
     */
    private boolean isNote;
    /**
     * 记录笔记当前的时间，TextView
     */
    private TextView noteTime;
    /**
     * 播放条目的padding
     */
    private float itemPadding;
    /**
     * 音频view的高
     */
    private int audioHeight;
    /**
     * Screen width minus 30dp, set in initView; every image, video and audio bitmap is sized
     * against this width.
     */
    private float maxWidth;
    private View recordDevice;

    /**
     * onFinish is called after an image or video has been placed (with null when image loading
     * fails); onPasteAudio after a pasted audio clip is placed where no placeholder was cached.
     */
    public interface OnInsertFinishListener{
        void onFinish(TabRecordMedia media);
        void onPasteAudio(TabRecordMedia media);
    }
    public OnInsertFinishListener onInsertFinishListener;

    /**
     * Told onMediaChange on media inserts and on deletions, and onDelText with the position where
     * text was removed or a list was cancelled.
     */
    private OnMediaDataChangeListener changeListener;
    /**
     * Receives onFinishSetting once setTextStyle has finished restyling.
     */
    private OnSettingStyleListener settingStyleListener;
    /**
     * True only while setTextStyle runs setTextFont; the watcher's insert path returns early while
     * it is set, so the re-insert of a restyled line is not styled a second time.
     */
    private boolean isFromSetting;
    /**
     * A 1-pixel-wide, 36dp-tall ALPHA_8 bitmap created once by initCursorBitmap and reused by
     * every cursor-tag ImageSpan, so the tag text shows as a thin invisible block.
     */
    private Bitmap imgCursor;

    /**
     * 防抖动控制
     */
    private float clickX;
    /**
     * clickX/clickY/clickTIme hold the last ACTION_DOWN accepted by the touch listener; clickTIme
     * 0 means no tap is pending.
     */
    private float clickY;
    private long clickTIme;
    /**
     * 用来存放音频坐标
     */
    private Map<String,int[]> audioCache;
    /**
     * 是否是从粘贴的过来的
     */
    private boolean isFromPaste;
    /**
     * 设置样式
     */
    private List<SpannableType> textStyles;
    /**
     * Alignment that changeTextAlign applies to newly typed text; media inserts set it to null and
     * the watcher turns null back into left alignment on the next text insert.
     */
    private SpannableType alignType;
    /**
     * 初始化内容富文本时标记
     */
    private boolean isInitContent;
    /**
     * Set by addEnter; nothing else in this class reads or clears it.
     */
    private boolean isAddEnter;
    /**
     * Copy of the body taken in beforeTextChanged; onTextChanged compares against it to spot calls
     * where the characters did not change, to find media tags that existed before the edit, and to
     * read the characters that were removed.
     */
    private String beforeChanged;
    /**
     * Raised while the watcher deletes the rest of a partly deleted media tag, so the callback
     * caused by that delete returns at once.
     */
    private boolean isDelMedia;
    /**
     * Raised around the view's own list edits (cursor-tag inserts, list cancels, line re-inserts
     * in note mode); onTextChanged returns immediately while it is true, and isNoteDeline()
     * exposes it.
     */
    private boolean isNoteDeline;
    /**
     * keyWordFrom/keyWordTo are the range highlighted by addKeyColor, or -1 when nothing is
     * highlighted; the first scroll move clears the highlight.
     */
    private int keyWordFrom=-1;
    private int keyWordTo=-1;
    /**
     * Points at the shared SpannableType.TYPE_TEXT_STYLE value once a style string has been set;
     * its start text is rewritten in place by setTextStyle and setSelectedTextStyle, and
     * addAudioText only styles transcription when it is non-null.
     */
    private SpannableType textStyle;

    /**
     * 是否是创建无序有序列表
     */
    private boolean isBulletEnable;
    /**
     * Result holder replaced by each call to getTextStyle(int,int).
     */
    private EditCopyContent copyContent;
    /**
     * Receives copied or cut text, the parsed records at paste start, and the paste end
     * notification.
     */
    private OnPasteContentListener onPasteContentListener;

    /**
     * Told when pressing Enter on an empty list line in note mode ends a numbered or bullet list,
     * so the caller can reset its style buttons.
     */
    public interface OnCancelStyleListener{
        void onCancelBullet();
        void onCancelNumBullet();
    }

    private OnCancelStyleListener cancelStyleListener;

    /**
     * Also handed to contentEt; the long-press handler reports the selection start to it through
     * onLongSelected.
     */
    private RichEditText.OnTextSelectedListener onTextSelectedListener;
    private View topPading;
    /**判断是否销毁当前的View*/
    private boolean isDestory;

    /**
     * All three constructors end in the three-argument one, which runs initView after the
     * superclass has been built.
     */
    public RecordEditView(Context context) {
        this(context,null);
    }

    public RecordEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecordEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }


    /***
     * 根据属性加载笔记或记录布局
     * @param attrs*/

    private void initView(Context context,AttributeSet attrs) {
        // Only a constructor given attributes inflates a layout; the is_note attribute picks the
        // note layout or the record layout, and the views looked up below come from that layout.
        if (attrs!=null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RecordEditView);//获取自定义属性的一组值
            // This local only picks the layout; the isNote field that drives list and paste
            // behaviour is set separately through setNoteMode.
            boolean isNote = a.getBoolean(R.styleable.RecordEditView_is_note, false);
            if (isNote) {
                LayoutInflater.from(context).inflate(R.layout.layout_note_edit, this);
            }else {
                LayoutInflater.from(context).inflate(R.layout.layout_record_edit,this);
            }
            // The TypedArray must be recycled once the attribute has been read.
            a.recycle();
        }


        this.context=context;
        // For example, a 1080px screen at density 3 gives 1080 - 90 = 990px of usable width.
        maxWidth= ScreenUtils.getScreenWidth()- Utils.dp2px(context,30);
        itemPadding= ScreenUtils.dp2px(context,10);
        /**初始化*/
        contentEt=findViewById(R.id.et_content);
        titleEt=findViewById(R.id.et_title);
        recordDevice=findViewById(R.id.record_device);
        noteTime=findViewById(R.id.note_time);
        topPading=findViewById(R.id.top_padding);
        // Listeners are attached before initData creates the collections the watcher uses; this
        // works because the watcher only runs once the body text changes.
        initTitleLenght();
        initListener();
        initData();
        titleEt.clearFocus();
    }

    /**
     * Switches the Enter and list handling in the watcher and the paste path to note behaviour,
     * and halves the character limit.
     */
    public void setNoteMode(){
        isNote=true;
        LIMITWORK=10000;
    }

    /**
     * The note time label takes the content color at 60% opacity.
     */
    public void setContentColor(int color){
        contentEt.setTextColor(color);
        noteTime.setTextColor(color);
        noteTime.setAlpha(0.6f);

    }

    /**
     * Only the note time label is recolored here; the title field keeps its own color.
     */
    public void setTitleColor(int color){
        noteTime.setTextColor(color);
    }

    public void setNoteTime(String noteTimeStr){
        noteTime.setText(noteTimeStr);
    }

    private void initData() {
        alignType=SpannableType.TYPE_TEXT_LEFT;
        textStyles=new ArrayList<>(1);
        audioCache=new HashMap<>(1);
        audioHeight= ScreenUtils.dp2px(context,44);
        textCache=new LinkedHashMap<>(1);
    }

    private void initListener() {
        textStyleWatcher=new TextStyleWatcher();
        contentEt.addTextChangedListener(textStyleWatcher);
        /**
         * 在处理滑动与点击事件冲突问题
         */
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A down below y=200px stores its time and position and consumes the event; a
                // matching up within 100ms counts as a tap that focuses the body and shows the
                // keyboard when editing is allowed.
                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN && motionEvent.getY()>200){
                    clickTIme=System.currentTimeMillis();
                    clickX=motionEvent.getX();
                    clickY=motionEvent.getY();

                    return true;
                }else if (motionEvent.getAction()==MotionEvent.ACTION_UP && motionEvent.getY()>200){
                    if (clickTIme!=0) {
                        // For example, down at t=1000ms and up at t=1080ms gives 80 < 100, so the
                        // up is a tap; a slower up clears clickTIme and lets the event pass on.
                        long physicianClickTime = System.currentTimeMillis() - clickTIme;
                        if (physicianClickTime < 100) {
                            setFocuseView(1);
                            if (canEdit) {
                                Utils.ShowKeyboard(contentEt);
                            }
                            return true;
                        } else {
                            clickTIme = 0;
                            return false;
                        }
                    }
                }else if (motionEvent.getAction()==MotionEvent.ACTION_MOVE){
                    // A pending tap is cancelled only when the finger has moved more than 50px on
                    // both axes since the down.
                    if (Math.abs(motionEvent.getY()-clickY)>50&&Math.abs(motionEvent.getX()-clickX)>50){
                        clickTIme=0;
                    }
                    // Any move while a keyword highlight is active removes it.
                    if (keyWordFrom!=keyWordTo && keyWordFrom!=-1){
                        clearKeyColor(keyWordFrom,keyWordTo);
                    }
                }
                return false;
            }
        });
        /**长按如果选中了，选中范围不能在图片区域*/
        contentEt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // mediaTags holds the [start, end) ranges of every media tag in the body, and the
                // result decides whether the long click is consumed.
                boolean needdeal=false;
                SparseArray<int[]> mediaTags = StringUtil.mediaPosition(contentEt.getText().toString());
                // Posted so that it runs after the EditText has applied the long-press selection;
                // if that selection starts inside a media tag, its end is pushed past one
                // following newline so the whole tag line is selected.
                contentEt.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onTextSelectedListener!=null){
                            //长点击时赋值
                            onTextSelectedListener.onLongSelected(contentEt.getSelectionStart());
                        }
                        int isToMedia=isMediaContent(contentEt.getSelectionStart(),mediaTags);
                        if (isToMedia!=-1){
                            int selectionEnd = contentEt.getSelectionEnd();
                            if (selectionEnd+1<=contentEt.getText().toString().length() && contentEt.getText().toString().substring(selectionEnd,selectionEnd+1).equals("\n")){
                                selectionEnd++;
                            }
                            contentEt.setSelection(contentEt.getSelectionStart(),selectionEnd);
                        }
                    }
                });
                // Checked at once: if a selection already exists and starts inside a media tag,
                // true is returned so the default long-click handling does not run.
                if (contentEt.getSelectionStart()!=contentEt.getSelectionEnd()){
                    int isStartMedia=isMediaContent(contentEt.getSelectionStart(),mediaTags);
                    if (isStartMedia!=-1){
                        needdeal=true;
                    }
                }
                return needdeal;
            }
        });
        contentEt.setIClipCallback(new IClipCallback() {
            @Override
            public boolean onCut(Object content) {
                // Serialises the selection to tagged markup, turns its media tags into their text
                // form with StringUtil.replaceTextTagFromMeida, deletes the selection and passes
                // the text to the listener.
                int start = contentEt.getSelectionStart();
                int end = contentEt.getSelectionEnd();
                EditCopyContent copyTextStyle = getTextStyle(start, end);
                copyTextStyle.setCopyContent(StringUtil.replaceTextTagFromMeida(copyTextStyle.getCopyContent()));
                String copyText=copyTextStyle.getCopyContent();
                // The whole body text is the fallback when the selection gives no text; false is
                // returned only when that fallback is empty too.
                if (TextUtils.isEmpty(copyText)){
                    copyText=contentEt.getText().toString();
                }
                contentEt.getText().replace(start,end,"");
                if (TextUtils.isEmpty(copyText)){
                    return false;
                }else {
                    if (onPasteContentListener!=null){
                        onPasteContentListener.onCopy(copyText);
                    }
                    return true;
                }
            }

            @Override
            public boolean onCopy(Object content) {
                int start = contentEt.getSelectionStart();
                int end = contentEt.getSelectionEnd();
                // isCopy is held true only while the selection is serialised.
                isCopy=true;
                EditCopyContent copyTextStyle = getTextStyle(start, end);
                copyTextStyle.setCopyContent(StringUtil.replaceTextTagFromMeida(copyTextStyle.getCopyContent()));
                String copyText=copyTextStyle.getCopyContent();
                isCopy=false;
                if (onPasteContentListener!=null){
                    if (TextUtils.isEmpty(copyText)){
                        copyText=contentEt.getText().toString();
                        onPasteContentListener.onCopy(copyText);
                    }else {
                        onPasteContentListener.onCopy(copyText);
                    }
                }
                return true;
            }

            @Override
            public boolean onPaste(Object content) {
                // Pasted rich content comes from JSON stored in SPUtils under a note key or an
                // audio key depending on mode; when nothing parses to a list, false is returned.
                List<RecordDetailData> recordDetailList;
                if (isNote){
                    recordDetailList = JSON.parseArray(SPUtils.getInstance().getString("copy_note_cache"), RecordDetailData.class);
                }else {
                    recordDetailList = JSON.parseArray(SPUtils.getInstance().getString("copy_audio_cache"), RecordDetailData.class);
                }
                if (recordDetailList==null){
                    return false;
                }
                // The records are indexed into a SparseArray and handed to onPasteStart; the
                // listener is skipped when either is missing.
                SparseArray <RecordDetailData> recordArray = AnalysisRichHtmlUtils.parseToSpareArray(recordDetailList);
                if (onPasteContentListener!=null && recordArray!=null) {
                    onPasteContentListener.onPasteStart(recordArray);
                }
                return true;
            }
        });
        // Scrolls to the height reported by the body whenever its content height changes.
        contentEt.setOnContentHeightChangeListener(new RichEditText.OnContentHeightChangeListener() {
            @Override
            public void onContentHeightChange(int height) {
                smoothScrollTo(0,height);
            }
        });
        // Returns true for Enter key events so they are consumed here, and false for other
        // actions.
        titleEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                /**回车事件捕捉*/
                return keyEvent!=null && keyEvent.getKeyCode()== KeyEvent.KEYCODE_ENTER;
            }
        });
    }



    /**
     * Clears the one-shot isFromCahce flag so the watcher styles the next insert as usual.
     */
    private void pasteEnd(){
        isFromCahce=false;
    }

    /**
     * The caret goes to the end of the new content, or to 0 when null is passed.
     */
    public void setContent(Editable content){
        contentEt.setText(content);
        if (content!=null) {
            contentEt.setSelection(content.length());
        }else {
            contentEt.setSelection(0);
        }
    }

    /**
     * 粘贴内容
     * @param contentBean 要粘贴的内容
     * @param isLocal 是否是本次内容
     * @param isFromCahce 是否来自增量缓存
     */
    public void pasteData(RecordDetailData contentBean, boolean isLocal, boolean isFromCahce, EditAction event) {
        /**添加缓存的标记*/
        this.isFromCahce=isFromCahce;
        // After clearCache has run, pastes are ignored.
        if (isDestory){
            return;
        }
        LogUtils.i("pasteContent","-----"+contentBean.getRichContent());
        // Type 1 is text, 2 video, 3 audio and 4 image; other types do nothing.
        if (contentBean.getType()==1){//粘贴文本
            if (!isNote){
                // In record mode the rich content is parsed into plain text and style creators
                // first; in note mode the bean is used as it comes.
                AnalysisRichHtmlUtils.analysisContentStyle(contentBean);
            }
            LogUtils.i("pasteContent",contentBean.getNormalContent());
            // While isInitContent is true, inputTextStyle covers the whole span it is given with
            // each font style instead of placing the style at an offset inside the line.
            isInitContent=true;
            Editable content = contentEt.getText();
            int start= contentEt.getSelectionStart();
            int end=contentEt.getSelectionEnd();
            if (start!=end){
                content.delete(start,end);
            }
            // This insert goes through the watcher; when isFromCahce was passed as true, its
            // insert path clears that flag and returns without styling.
            content.insert(start,contentBean.getNormalContent());
            // The caret is kept at the limit: pasting 30 characters at 19990 gives 20020 > 20000,
            // so the selection goes to 20000.
            if ((contentBean.getNormalContent().length()+start)>LIMITWORK){
                contentEt.setSelection(LIMITWORK);
            }else {
                contentEt.setSelection(contentBean.getNormalContent().length() + start);
            }
            // Each style creator gives start and end offsets relative to the paste point, and the
            // count passed on below is end minus start.
            if (contentBean.getTextStyleCreator()!=null) {
                for (int i = 0; i < contentBean.getTextStyleCreator().size(); i++) {
                    TextStyleCreator styleCreator = contentBean.getTextStyleCreator().get(i);
                    //内容有保护机制
                    int[] startAndCount = styleCreator.getStartAndCount();
                    LogUtils.i("textStyleChange","pasteData: -----------");
                    // A creator starting at or past the limit ends the loop, and an end past it is
                    // cut back; with the paste at 19990 and a creator [5,20], the end becomes 10,
                    // so 19995..20000 is styled.
                    if (startAndCount[0]+start>=LIMITWORK){
                        break;
                    }
                    if (startAndCount[1]+start>LIMITWORK){
                        startAndCount[1]=LIMITWORK-start;
                    }
                    String replacetext = contentEt.getText().toString().substring(startAndCount[0]+start, startAndCount[1]+start);
                    SpannableString span = new SpannableString(replacetext);
                    // An alignment span over the creator's range is written into the content
                    // first, then inputTextStyle applies the font styles to the same range.
                    if (styleCreator.getAlignType()!=null) {
                        span= changeTextAlign(span,startAndCount[0]+start,startAndCount[1]-startAndCount[0],styleCreator.getAlignType());
                        content.replace(startAndCount[0]+start,startAndCount[1]+start,span);
                    }
                    inputTextStyle(span,styleCreator.getTextStyle(),replacetext,startAndCount[0]+start,startAndCount[1]-startAndCount[0]);
                }
            }
            // onPasteEnd and the isFromCahce reset only happen when a paste listener is set.
            if (onPasteContentListener!=null){
                onPasteContentListener.onPasteEnd();
                pasteEnd();
            }
            isInitContent=false;

        }else if (contentBean.getType()==4){//粘贴图片
            String videoPath = contentBean.getImgPath();
            if (isLocal){//本地粘贴，不需要传输记录
                inertImage(videoPath,"",false);
            }else {
                inertImage(videoPath,contentBean.getResId(),false);
            }
        }else if (contentBean.getType()==2){//粘贴视频
            if (isLocal){//本地粘贴，不需要传输记录
                inertVideo(contentBean.getVideoPath(),"");
            }else {
                inertVideo(contentBean.getVideoPath(),contentBean.getResId());
            }
        }else if (contentBean.getType()==3){//粘贴音频
            // The audio record is kept in the media field with isFromPaste set, so the audio
            // insert can later report it through onPasteAudio.
            media = new TabRecordMedia(1,contentBean.getAudioPath());
            media.soundLevels = contentBean.getSoundLevels();
            isFromPaste=true;
            if (isLocal){//本地粘贴，不需要传输记录
                insertAudio(getContext(),media.clientUuid, contentBean.getAudioPath(),media.getVolumeList());
            }else {
                // For a remote paste the record's resId replaces the uuid before the placeholder
                // is built.
                media.clientUuid=contentBean.getResId();//传入伪id
                insertAudio(getContext(),media.clientUuid, contentBean.getAudioPath(),media.getVolumeList());
            }
        }
    }



    /**
     * 外部调用
     * @return
     */
    public RichEditText getContentEt() {
        return contentEt;
    }

    /**
     * 外部调用
     * @return
     */
    public Editable getContent() {
        return contentEt.getText();
    }

    public EditText getTitleEt() {
        return titleEt;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setOnPasteContentListener(OnPasteContentListener onPasteContentListener) {
        this.onPasteContentListener = onPasteContentListener;
    }

    public void setOnTextSelectedListener(RichEditText.OnTextSelectedListener onTextSelectedListener) {
        this.onTextSelectedListener = onTextSelectedListener;
        this.contentEt.setOnTextSelectedListener(onTextSelectedListener);
    }

    public void setOnInsertFinishListener(OnInsertFinishListener onInsertFinishListener) {
        this.onInsertFinishListener = onInsertFinishListener;
    }

    /**
     * Stores the flag for the tap handler and forwards it to the body.
     */
    public void setContentEtCanEdit(boolean canEdit){
        this.canEdit=canEdit;
        contentEt.setCanEdit(canEdit);
    }

    /**
     * 获取焦点
     * @param focuseState
     */
    public EditText setFocuseView(int focuseState) {
        EditText focusedview;
        // 0 focuses the title; any other value focuses the body, and the focused field is
        // returned.
        if (focuseState==0){
            titleEt.setFocusable(true);
            titleEt.requestFocus();
            contentEt.clearFocus();
            focusedview=titleEt;
        }else {
            contentEt.setFocusable(true);
            contentEt.requestFocus();
            titleEt.clearFocus();
            focusedview=contentEt;
        }
        return focusedview;
    }

    /**
     * 外部调用
     * @return
     */
    public EditText getFocuseView(){
        // Maps the 0/1 result of getFouseView to the title or the body field.
        return getFouseView()==0?titleEt:contentEt;
    }

    /**
     * 设置内容
     * @param html
     */
    public void setContent(String html) {
        // The caret stays where it was when the new text is shorter and the old caret still fits,
        // otherwise it goes to the end.
        int cursor = contentEt.getSelectionEnd();
        int lastLenght=contentEt.getText().length();
        contentEt.setText(html);
        // For example, old length 50, caret 10, new length 40 keeps the caret at 10; old length
        // 30, new length 40 moves it to 40.
        if (lastLenght>html.length()){
            if (cursor<html.length()) {
                contentEt.setSelection(cursor);
            }else {
                contentEt.setSelection(html.length());
            }
        }else {
            contentEt.setSelection(html.length());
        }
    }


    /**
     * 外部注册监听
     * @param textWatcher
     */
    public void addnContentChangeWatcher(TextWatcher textWatcher){
        contentEt.addTextChangedListener(textWatcher);
    }

    /**
     * 外部注册监听
     * @param onFocusChangeListener
     */
    public void setOnContentFocusedChange(OnFocusChangeListener onFocusChangeListener){
        contentEt.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * 获取当前已经获取焦点的view
     */
    public int getFouseView(){
        // Returns 1 whenever the title is not focused, including when neither field has focus, and
        // 0 only when the title has it.
        int focusedview;
        if (!titleEt.isFocused()){
            focusedview=1;
        }else {
            focusedview=0;
        }
        return focusedview;
    }

    /***
     * 插入完成回调
     * @param media
     */
    private void insertFinish(TabRecordMedia media) {
        // The listener is called before isFromCahce is cleared.
        if (onInsertFinishListener!=null){
            onInsertFinishListener.onFinish(media);
        }
        pasteEnd();
    }


    /**
     * @param imgPath
     * @param fileUuid
     */
    public void inertImage(final String imgPath, String fileUuid,boolean isLocal){
        // Reads the image's rotation and bounds, decodes a downsampled rotated and compressed
        // bitmap on the io thread, then on the main thread inserts the image tag with insertBitmap
        // and reports the new media record.
        final BitmapCombo bitmapCombo = new BitmapCombo();
        bitmapCombo.setImgPath(imgPath);
        bitmapCombo.setFileUuId(fileUuid);
        // observeOn moves the map step onto the io scheduler, so the heavy decoding stays off the
        // main thread; the second observeOn brings the result back for the view changes.
        Flowable.just(bitmapCombo)
                .observeOn(Schedulers.io())//大量耗时
                .map(new Function<BitmapCombo, BitmapCombo>() {
                    @Override
                    public BitmapCombo apply(BitmapCombo bitmapCombo) throws Exception {
                        /**读取图片旋转角度*/
                        int i = ImageCompressUtils.readPictureDegree(bitmapCombo.getImgPath());
                        /**返回图片的宽高*/
                        int[] imageBounds = ImageCompressUtils.getImageBounds(bitmapCombo.getImgPath());
                        // Long images and ordinary images get their display bounds from different
                        // helpers; in both cases the third element is later passed as the quality
                        // argument.
                        boolean isLongImage = PictureMimeType.isLongImage(imageBounds[0], imageBounds[1]);
                        /**宽高要根据旋转角度重新确定顺序*/
                        int[] bounds;
                        if (!isLongImage) {
                            bounds = ImageCompressUtils.getImageVideoBoundsByDgress(i,bitmapCombo.getImgPath(), maxWidth);
                        }else {
                            bounds=ImageCompressUtils.getImageBoundsByDegree(i,bitmapCombo.getImgPath(), maxWidth);
                        }
                        bitmapCombo.setLong(isLongImage);
                        bitmapCombo.setBounds(bounds);
                        // First pass with inJustDecodeBounds reads only the file's dimensions,
                        // which calculateInSampleSize needs before the real decode.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                        options.inDither = true;
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(bitmapCombo.getImgPath(), options);
                        // The target is two fifths of the display bounds, with width and height
                        // swapped for rotations of 90 degrees or more; bounds 990x660 give 396x264
                        // unrotated and 264x396 rotated.
                        if (i >= 90) {
                            options.inSampleSize = ImageCompressUtils.calculateInSampleSize(options, bounds[1] * 2 / 5, bounds[0] * 2 / 5);
                        } else {
                            options.inSampleSize = ImageCompressUtils.calculateInSampleSize(options, bounds[0] * 2 / 5, bounds[1] * 2 / 5);
                        }
                        options.inJustDecodeBounds = false;
                        Bitmap decodeFile = BitmapFactory.decodeFile(bitmapCombo.getImgPath(), options);
                        // The decoded bitmap is rotated by the stored degrees before quality
                        // compression.
                        Bitmap bitmap = ImageCompressUtils.rotaingImageView(i, decodeFile);
                        /**压缩图片质量*/
                        Bitmap compressImageByQuality = ImageCompressUtils.compressImageByQuality(bitmap, bounds[2]);
                        bitmapCombo.setBitmap(compressImageByQuality);
                        System.gc();
                        return bitmapCombo;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BitmapCombo>() {
                    @Override
                    public void onNext(BitmapCombo bitmapCombo) {
                        // Type 2 marks an image record; a non-empty file uuid replaces the
                        // record's own uuid.
                        TabRecordMedia recordMedia = new TabRecordMedia(2,bitmapCombo.getImgPath());
                        if (!TextUtils.isEmpty(bitmapCombo.getFileUuId())) {
                            recordMedia.clientUuid = bitmapCombo.getFileUuId();
                        }
                        // The tag holds the image path and uuid joined by "+" between the image
                        // start and end markers, plus a newline; StringUtil.mediaPosition later
                        // finds this text to locate the image.
                        String clientIdText = SpannableType.TYPE_IMG.getStart() + bitmapCombo.getImgPath() + "+" + recordMedia.clientUuid + SpannableType.TYPE_IMG.getEnd() + "\n";
                        insertBitmap(bitmapCombo.getBitmap(),clientIdText,bitmapCombo.getBounds());
                        // Reported only after the tag is in the body, so the listener sees the
                        // image already placed.
                        insertFinish(recordMedia);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failed load still reports through insertFinish with null, so the
                        // caller hears back in both cases.
                        super.onError(e);
                        insertFinish(null);
                        LogUtils.i("onfinishinsert","onError: --- "+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 插入视频
     */
    public void inertVideo(String videoPath,String fileUui){
        // Takes the first frame and duration of the video on the io thread, scales the frame,
        // merges a play icon and duration label onto it, then inserts the video tag on the main
        // thread.
        final BitmapCombo bitmapCombo=new BitmapCombo();
        bitmapCombo.setImgPath(videoPath);
        bitmapCombo.setFileUuId(fileUui);
        Flowable.just(bitmapCombo)
                .observeOn(Schedulers.io())//大量耗时
                .map(new Function<BitmapCombo, BitmapCombo>() {
                    @Override
                    public BitmapCombo apply(BitmapCombo bitmapCombo) throws Exception {
                        long durtion;
                        // MediaMetadataRetriever reads the default frame and the duration in
                        // milliseconds from the file path.
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(bitmapCombo.getImgPath());
                        Bitmap frameAtTime = mmr.getFrameAtTime();
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // Whole seconds for the record's time field; 125000 ms gives 125.
                        durtion=(Long.parseLong(duration))/1000;//时间单位是毫秒
                        if (!TextUtils.isEmpty(duration)) {
                            duration = TimeUtils.vidroPlareyDurationBySj(Long.parseLong(duration));
                        }else {
                            duration="0:00";
                        }
                        // The final width, height and a third value come from the frame and
                        // maxWidth, and the frame is scaled to them.
                        int[] imageVideoBounds = ImageCompressUtils.getImageVideoBounds(frameAtTime, maxWidth);//获取最终宽高
                        Bitmap bitmap = ImageCompressUtils.compressImageBySize(frameAtTime, imageVideoBounds[0], imageVideoBounds[1],imageVideoBounds[2]);
                        frameAtTime.recycle();
                        // mergeBitmap draws the play icon and the formatted duration onto the
                        // scaled frame.
                        Bitmap primredBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.record_ic_video_play);
                        bitmapCombo.setBitmap(ImageCompressUtils.mergeBitmap(getContext(),bitmap,primredBitmap,duration,imageVideoBounds));
                        bitmapCombo.setBounds(imageVideoBounds);
                        mmr.release();
                        System.gc();
                        bitmapCombo.setDurtion(durtion);
                        return bitmapCombo;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BitmapCombo>() {
                    @Override
                    public void onNext(BitmapCombo bitmapCombo) {
                        // Type 3 marks a video record, and its time is set to the duration in
                        // seconds.
                        TabRecordMedia recordMedia = new TabRecordMedia(3,bitmapCombo.getImgPath());
                        if (!TextUtils.isEmpty(bitmapCombo.getFileUuId())){
                            recordMedia.clientUuid=bitmapCombo.getFileUuId();
                        }
                        /**接下去是往里面填充*/
                        String clientIdText = SpannableType.TYPE_VIDEO.getStart() + bitmapCombo.getImgPath() + "+" + recordMedia.clientUuid + SpannableType.TYPE_VIDEO.getEnd() + "\n";
                        insertBitmap(bitmapCombo.getBitmap(),clientIdText,bitmapCombo.getBounds());
                        recordMedia.time= bitmapCombo.getDurtion();
                        insertFinish(recordMedia);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***
     * 异步生成录音占位图并插入
     */
    public void insertAudio(String fileUUID){
        // Inserts a recording placeholder for an audio uuid right away; insertAudio(Context, ...)
        // later swaps it for the real player image through audioCache.
        alignType=null;
        final BitmapCombo bitmapCombo = new BitmapCombo();
        bitmapCombo.setFileUuId(fileUUID);
        Flowable.just(bitmapCombo)
                .observeOn(Schedulers.io())
                .map(new Function<BitmapCombo, BitmapCombo>() {
                    @Override
                    public BitmapCombo apply(BitmapCombo bitmapCombo) throws Exception {
                        // The placeholder bitmap is drawn on the io thread at maxWidth.
                        Bitmap audioBitmap=ImageCompressUtils.getAudioRecordingBitmap(getContext(),(int)maxWidth);
                        bitmapCombo.setBitmap(audioBitmap);
                        bitmapCombo.setBounds(ImageCompressUtils.getImageBounds(audioBitmap,maxWidth));
                        return bitmapCombo;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BitmapCombo>() {
                    @Override
                    public void onNext(BitmapCombo bitmapCombo) {
                        // This tag holds only the uuid, without a path, between the audio markers.
                        String with = SpannableType.TYPE_AUDEO.getStart() + bitmapCombo.getFileUuId() + SpannableType.TYPE_AUDEO.getEnd() +"\n";
                        /**在添加之前做一个选中检测*/
                        int selectionStart = contentEt.getSelectionStart();
                        int selectionEnd = contentEt.getSelectionEnd();
                        SparseArray<int[]> findImages = StringUtil.mediaPosition(contentEt.getText().toString());
                        int startMedia = isMediaContent(selectionStart, findImages);
                        int endMedia = isMediaContent(selectionEnd, findImages);
                        // An end inside a tag collapses the selection to its start; a start inside
                        // a tag moves to whichever side of the tag is nearer.
                        if (startMedia!=-1 || endMedia!=-1) {
                            if (endMedia!=-1){
                                selectionEnd=selectionStart;
                            }
                            if (startMedia!=-1){
                                int min;
                                int[] ints= findImages.get(startMedia);
                                // With a tag at [10,30), a caret at 25 is 15 from the start and 5
                                // from the end, so it moves to 31; a caret at 12 moves to 9; equal
                                // distances go to the end.
                                if (Math.abs(ints[0]-selectionStart)>=Math.abs(ints[1]-selectionStart)){
                                    /**离结尾更近，指向结尾之后*/
                                    min=ints[1]+1;
                                }else {
                                    if (ints[0]>0){
                                        min=ints[0]-1;/**指向开头之前*/
                                    }else {
                                        min=0;
                                    }
                                }
                                selectionStart=min;
                            }
                            contentEt.setSelection(selectionStart);
                        }
                        // A remaining selection is deleted so the placeholder replaces it.
                        if (selectionStart!=selectionEnd){
                            contentEt.getText().delete(selectionStart,selectionEnd);
                            selectedEnd=0;selectedStart=0;
                        }
                        insertBitmap(bitmapCombo.getBitmap(),with,bitmapCombo.getBounds());
                        //缓存音频占位的坐标
                        int[] ints={selectionStart,selectionStart+with.length()};
                        audioCache.put(bitmapCombo.getFileUuId(),ints);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***
     * 插入音频
     * @param context
     * @param fileUid 设置伪id
     * @param dataSource
     * @param volumeList
     */
    public void insertAudio(Context context, String fileUid, String dataSource, List<Integer> volumeList) {
        // Lays out an AudioPlayerView off screen; once it has drawn, it is turned into a bitmap on
        // the io thread and inserted on the main thread, either at the caret or over a cached
        // placeholder.
        alignType=null;
        AudioPlayerView audioView = new AudioPlayerView(context);
        // The view is measured exactly at maxWidth by 48dp, while the bitmap below is taken at
        // maxWidth by audioHeight (44dp).
        int w = View.MeasureSpec.makeMeasureSpec((int) maxWidth, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(context,48), View.MeasureSpec.EXACTLY);
        audioView.setDurationTime(PictureMimeType.getLocalVideoDuration(dataSource)/1000);
        audioView.measure(w,h);
        // The volume list is passed only when it has entries.
        if (volumeList==null || volumeList.isEmpty()){
            audioView.setDataSource(dataSource);
        }else {
            audioView.setDataSource(dataSource,volumeList);
        }
        final BitmapCombo bitmapCombo = new BitmapCombo();
        bitmapCombo.setFileUuId(fileUid);
        bitmapCombo.setDrawView(audioView);
        bitmapCombo.setAudioPath(dataSource);
        audioView.setDrawCallBack(new AudioPlayerView.DrawCallBack() {

            @Override
            public void finishOnDraw() {
                // Conversion starts only in finishOnDraw, after the player view has drawn itself.
                Flowable.just(bitmapCombo)
                        .observeOn(Schedulers.io())
                        .map(new Function<BitmapCombo, BitmapCombo>() {
                            @Override
                            public BitmapCombo apply(BitmapCombo combo) throws Exception {
                                /**进行图片转换*/
                                Bitmap bitmapfrom = ImageCompressUtils.convertViewToBitmap(bitmapCombo.getDrawView(), (int)maxWidth, audioHeight);
                                combo.setBitmap(bitmapfrom);
                                combo.setBounds(ImageCompressUtils.getImageBounds(bitmapfrom,maxWidth));
                                return combo;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<BitmapCombo>() {
                            @Override
                            public void onNext(BitmapCombo combo) {
                                // This tag holds both the audio path and the uuid joined by "+",
                                // unlike the placeholder tag.
                                String with = SpannableType.TYPE_AUDEO.getStart() + combo.getAudioPath() + "+" + combo.getFileUuId() + SpannableType.TYPE_AUDEO.getEnd() +"\n";
                                SpannableString span = new SpannableString(with);
                                Bitmap bitmap = combo.getBitmap();

                                final Drawable drawable = new BitmapDrawable(getContext().getResources(),bitmap);

                                if (!TextUtils.isEmpty(contentEt.getText())){
                                    drawable.setBounds(0,0,(int)itemPadding,bitmap.getHeight());
                                }
                                // The drawable's final bounds are the full bitmap size.
                                drawable.setBounds(0,0,bitmap.getWidth(),bitmap.getHeight());
                                span.setSpan(new ImageSpan(drawable), 0, with.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                Editable content = contentEt.getText();
                                /**判断是否设置缓存，有的话不落点*/
                                int[] ints=audioCache.get(combo.getFileUuId());
                                if (ints==null) {
                                    int selection = contentEt.getSelectionStart();
                                    if (selection == -1) {
                                        selection = 0;
                                    }
                                    content.insert(selection, span);
                                    content.insert(selection + with.length(),"\n");
                                    contentEt.setSelection(contentEt.getText().length());
                                    if (onInsertFinishListener!=null){
                                        // Only a pasted clip (media set and isFromPaste) is
                                        // reported through onPasteAudio here.
                                        if (media!=null && isFromPaste) {
                                            onInsertFinishListener.onPasteAudio(media);
                                            pasteEnd();
                                        }
                                    }
                                }else {
                                    /**有缓存，去除占位后重排*/
                                    content.delete(ints[0],ints[1]+1);
                                    // When the removed range did not start a line, a newline is
                                    // inserted first and the insert point moves one past it.
                                    if (ints[0]==0 ||content.toString().charAt(ints[0]-1)=='\n'){
                                        /**代表是在开始*/
                                    }else {
                                        content.insert(ints[0],"\n");
                                        ints[0]=ints[0]+1;
                                    }
                                    content.insert(ints[0],span);
                                    content.insert(ints[0]+with.length(),"\n");
                                    contentEt.setSelection(contentEt.getText().length());
                                    // The entry is dropped so a later insert for the same uuid
                                    // goes in at the caret.
                                    audioCache.remove(combo.getFileUuId());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /*** 插入音频文字*/
    public void addAudioText(String text){
        // The previous transcription range is removed first, so repeated calls replace the text in
        // place instead of piling it up.
        clearAudioText();
        if (TextUtils.isEmpty(text)){
            return;
        }
        // In record mode each transcription ends with its own newline.
        if (!isNote) {
            text += "\n";
        }
        Editable content = contentEt.getText();
        audioTextStart = contentEt.getSelectionStart();
        int selectionEnd = contentEt.getSelectionEnd();
        content.delete(audioTextStart, selectionEnd);
        audioTextEnd = audioTextStart + text.length();
        // With 19990 counted characters and 15 new ones, only 10 fit, so the text is cut to 10 and
        // the end becomes start + 10.
        if (currentLenght+text.length()>=LIMITWORK){
            int reallyCount = LIMITWORK-currentLenght;//剩下容量
            audioTextEnd=audioTextStart+reallyCount;
            text = text.substring(0,reallyCount);
        }
        content.insert(audioTextStart, text);
        alignType=SpannableType.TYPE_TEXT_LEFT;
        // In note mode the caret goes to the end of the inserted text; in record mode it stops
        // before the trailing newline.
        if (audioTextEnd > 0) {
            if (isNote) {
                contentEt.setSelection(audioTextEnd);
            }else {
                contentEt.setSelection(audioTextEnd-1);
            }
        }
        // When a style string has been set, the active styles are applied over the inserted range.
        if (textStyle!=null){/**需要跟随输入设置样式*/
            inputTextStyle(new SpannableString(text),textStyles,text,audioTextStart,text.length());
        }
    }
    /**
     * 重置缓存内容
     */
    public void resetAudioTextMessage(){
        // Forgets the range without removing its text, so the next addAudioText keeps the earlier
        // transcription.
        audioTextEnd = -1;
        audioTextStart = -1;
    }


    /**
     * 清除音频文字
     */
    public void clearAudioText() {
        // The matching textCache entry uses the key "start,end", e.g. "12,40".
        if (audioTextEnd!=-1 && audioTextStart!=-1){
            contentEt.getText().replace(audioTextStart, audioTextEnd, "");
            if (!textCache.isEmpty()){
                textCache.remove(new StringBuilder().append(audioTextStart).append(",").append(audioTextEnd).toString());
            }
            audioTextEnd = -1;
            audioTextStart = -1;
        }
    }

    /**
     * Same as resetAudioTextMessage: the range is forgotten and the text stays.
     */
    public void clearAudioTextTag(){
        audioTextEnd = -1;
        audioTextStart = -1;
    }


    /**
     * 插入媒体占位文字，并以ImageSpan显示
     * @param bitmap
     * @param clientIdText
     * @param bounds
     */
    private void insertBitmap(Bitmap bitmap,String clientIdText,int[] bounds){
        // Puts a media tag with its bitmap as an ImageSpan on its own line at the caret, replacing
        // any selection, and leaves the caret after it.
        alignType=null;
        SpannableString span=new SpannableString(clientIdText);
        Drawable drawable = new BitmapDrawable(getContext().getResources(),bitmap);

        if (!TextUtils.isEmpty(contentEt.getText())){
            drawable.setBounds(0,0,(int)itemPadding,bitmap.getHeight());
        }
        /**宽度减去1像素*/
        drawable.setBounds(0,0,bounds[0]-1,bounds[1]);
        span.setSpan(new ImageSpan(drawable),0,clientIdText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The centered alignment covers the tag except its trailing newline.
        span.setSpan(SpannableUtil.addCenterAlignSpan(), 0, clientIdText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final Editable content = contentEt.getText();
        int start = contentEt.getSelectionStart();
       int end= contentEt.getSelectionEnd();
        // A selection is deleted first so the tag replaces it.
        if (start!=end){
            contentEt.getText().delete(start,end);
            selectedStart=0;
            selectedEnd=0;
        }
        int selection = contentEt.getSelectionStart();
        // When the character before the caret is not a newline, one is added so the tag starts a
        // line.
        if (selection!=-1 && selection!=0 && content.toString().charAt(selection-1)!='\n'){
            /**前一个字符不是换行，先补一个换行*/
            content.insert(selection, "\n");
            selection=selection+1;
        }
        // A missing selection (-1) leaves the body unchanged.
        if (selection==-1){
            return;
        }
        // The watcher sees an inserted text that starts and ends with the media markers and leaves
        // it unstyled; a second newline is then added after the tag.
        content.insert(selection,span);
        content.insert(selection+clientIdText.length(),"\n");
        // The caret goes to selection + 1 + tag length, just past the added newline; at selection
        // 10 with a 40-character tag that is 51, limited to the body length.
        int selection1=selection+1;

        if (selection1+clientIdText.length()>contentEt.getText().length()){
            contentEt.setSelection(contentEt.getText().length());
        }else {
            int newcurpose = selection1 + clientIdText.length();
            contentEt.setSelection(newcurpose);
        }
    }




    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }


    public void setSelectedTextStyle(int start,int end,String fontStyles){
        // Records the range and rewrites the shared style tag by putting the quoted style list
        // into the empty quote pair of the empty style tag's start text.
        selectedStart=start; selectedEnd=end;
        if (textStyle==null){
            textStyle=SpannableType.TYPE_TEXT_STYLE;
        }
        // For a list "x,y", each "" in the empty tag's start text becomes "x,y" in quotes.
        String replace = SpannableType.TYPE_TEXT_STYLE_EMPTY.getStart().replace("\"\"", "\"" + fontStyles + "\"");
        textStyle.setStart(replace);
    }

    public void setSelectedBounds(){
        selectedStart=contentEt.getSelectionStart();
        selectedEnd=contentEt.getSelectionEnd();
    }

    public void clearSelected(){
        selectedStart=0;selectedEnd=0;
    }

    /**
     * 把需要解析文本使用的样式编号传入,注意有分割符
     * @param fontStyles
     */
    public void setTextStyle(String fontStyles){
        // Parses a comma-separated list of style tokens into textStyles and an alignment, then
        // restyles the caret line or the selected lines with setTextFont.
        if (textStyle==null){
            textStyle=SpannableType.TYPE_TEXT_STYLE;
        }
        String replace = SpannableType.TYPE_TEXT_STYLE_EMPTY.getStart().replace("\"\"", "\"" + fontStyles + "\"");
        textStyle.setStart(replace);
        //设置样式查看是那种样式
        String[] split = fontStyles.split(",");
        // Each token is compared with the start text of each style type; unknown tokens are
        // ignored.
        textStyles.clear();
        SpannableType align=null;
        for (String color:split) {
            if (color.equals(SpannableType.TYPE_TEXT_BOLD.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_BOLD);
            }
            if (color.equals(SpannableType.TYPE_TEXT_ITALIC.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_ITALIC);
            }
            if (color.equals(SpannableType.TYPE_TEXT_UNDER_LINE.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_UNDER_LINE);
            }
            if (color.equals(SpannableType.TYPE_TEXT_BULLET.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_BULLET);
            }
            if (color.equals(SpannableType.TYPE_TEXT_NUM_BULLET.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_NUM_BULLET);
            }
            if (color.equals(SpannableType.TYPE_TEXT_STRIKE.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_STRIKE);
            }
            if (color.equals(SpannableType.TYPE_TEXT_LEFT.getStart())){
                align=SpannableType.TYPE_TEXT_LEFT;
            }if (color.equals(SpannableType.TYPE_TEXT_RIGHT.getStart())){
                align=SpannableType.TYPE_TEXT_RIGHT;
            }
            if (color.equals(SpannableType.TYPE_TEXT_CENTER.getStart())){
                align=SpannableType.TYPE_TEXT_CENTER;
            }
        }
        // The last alignment token wins, and left is used when none is given; tokens for bold and
        // center give textStyles [BOLD] and center alignment.
        alignType=align;
        if (alignType==null) alignType=SpannableType.TYPE_TEXT_LEFT;
        // isFromSetting makes the watcher skip the inserts setTextFont causes.
        isFromSetting=true;
        setTextFont();
        isFromSetting=false;
        if (settingStyleListener!=null){
            settingStyleListener.onFinishSetting();
        }
    }

    /**
     * 确定创建列表
     * @param isNum
     */
    public void setBulletEnable(boolean isNum){
        // When true, the next caret restyle renumbers the following lines even if no list style is
        // active; the flag is cleared after that.
        isBulletEnable=isNum;
    }

    private void setTextFont() {
        // A cursor tag right after the caret is skipped over, so styling works on the text that
        // follows it.
        int cursor = contentEt.getSelectionStart() + SpannableType.TYPE_CURSOR.getStart().length();
        if (cursor<contentEt.length()){
            String cursorString = contentEt.getText().toString().substring(contentEt.getSelectionStart(), cursor);
            if (SpannableType.TYPE_CURSOR.getStart().equals(cursorString)){
                /**代表接下去是一个光标*/
                contentEt.setSelection(cursor);
            }
        }

        // An empty body has no line to style.
        if (contentEt.getText().length()==0){
            /**没有可查询的内容*/
            return;
        }
        Editable content = contentEt.getText();
        // With a selection each touched line is rebuilt; with only a caret, the caret's line is
        // rebuilt.
        int[] ints={contentEt.getSelectionStart(),contentEt.getSelectionEnd()};
        /**设置样式*/
        if (ints[0]!=ints[1]){
            /**有选区*/
            SparseArray<int[]> cursorTextLines = getSelectedLines(ints[0], ints[1]);
            // Each line is serialised to markup, its text deleted and re-inserted plain, its
            // earlier styles rebuilt outside the selected part, the requested styles added inside
            // it, and the result replaced back.
            for (int i = 0; i < cursorTextLines.size(); i++) {
                /**1.获取选区内容-是否已经设置过样式*/
                int[] cursors=cursorTextLines.get(i);
                // The end is cut to the body length so the substring calls stay in range.
                if (cursors[1]>=content.toString().length()){
                    cursors[1]=content.toString().length();
                }
                String textLine = content.toString().substring(cursors[0], cursors[1]);
                SpannableString textSapn=new SpannableString(textLine);
                // Serialising then parsing the line gives style creators whose offsets are
                // relative to the line start; note mode parses the whole markup as one record,
                // record mode splits it into records.
                EditCopyContent textStyle = getTextStyle(cursors[0], cursors[1]);
                SparseArray<RecordDetailData> styleCreatorArr = null;
                if (textStyle!=null){
                    if (isNote){
                        RecordDetailData recordDetailData = new RecordDetailData();
                        recordDetailData.setRichContent(textStyle.getCopyContent());
                        AnalysisRichHtmlUtils.analysisContentStyle(recordDetailData);
                          styleCreatorArr = new SparseArray<>(1);
                        styleCreatorArr.put(0,recordDetailData);
                    }else {
                        styleCreatorArr = AnalysisRichHtmlUtils.analysisContent(textStyle.getCopyContent());
                    }
                }
                // ints2 is the part of the selection inside this line.
                int[] ints2=new int[2];
                // Line [10,30) with selection [15,50) gives [15,30); line [40,60) with the same
                // selection gives [max 40, min 50) = [40,50).
                if (cursors[0]<ints[0] && cursors[1]<ints[1]){
                    /**有交集*/
                    ints2[0]=ints[0];
                    ints2[1]=cursors[1];
                }else {
                    ints2[0]=Math.max(cursors[0],ints[0]);
                    ints2[1]=Math.min(cursors[1],ints[1]);
                }
                /**拿到当前的原文*/
                String replaceContent = content.toString().substring(cursors[0], cursors[1]);
                /**先删除，再添加样式*/
                if (isNote) isNoteDeline=true;
                // Deleting and re-inserting the text drops every span on the line; in note mode
                // isNoteDeline hides the delete from the watcher, and isFromSetting makes its
                // insert path return.
                content.delete(cursors[0],cursors[1]);
                if (isNote) isNoteDeline=false;
                content.insert(cursors[0],replaceContent);
                String s="";
                // Old style ranges are rebuilt on textSapn so styles outside the selected part
                // survive the restyle.
                if (styleCreatorArr!=null){
                    for (int j = 0; j < styleCreatorArr.size(); j++) {
                        /**这是有原先样式的区域段，如果是交叉，需要拆成多份*/
                        RecordDetailData contentBean = styleCreatorArr.get(j);
                        AnalysisRichHtmlUtils.analysisContentStyle(contentBean);
                        if (contentBean.getType()==1){
                            for (TextStyleCreator textStyleCreator:contentBean.getTextStyleCreator()) {
                                int[] startAndCount = textStyleCreator.getStartAndCount();
                                /**进行无序和字体两个拆分，因为都在一起*/
                                for (SpannableType spanType:textStyleCreator.getTextStyle()) {
                                    ParcelableSpan styleSpan = null;
                                    if (spanType==SpannableType.TYPE_TEXT_BOLD){
                                        styleSpan=SpannableUtil.addBoldStyleSpan(s);
                                    }
                                    if (spanType==SpannableType.TYPE_TEXT_ITALIC){
                                        styleSpan=SpannableUtil.addItalicStyleSpan(s);
                                    }
                                    if (spanType==SpannableType.TYPE_TEXT_UNDER_LINE){
                                        styleSpan=SpannableUtil.addUnderLineSpan(s);
                                    }
                                    if (spanType==SpannableType.TYPE_TEXT_STRIKE){
                                        styleSpan=SpannableUtil.addStrikeSpan();
                                    }
                                    // Any BulletSpan over the line is removed unless this entry is
                                    // a list style that is still requested; requested list spans
                                    // are set again from the target styles below.
                                    if (spanType==SpannableType.TYPE_TEXT_BULLET && textStyles.contains(SpannableType.TYPE_TEXT_BULLET)){
                                        int index = getBulletNumIndex(1, cursors[1]-1);
                                        styleSpan=SpannableUtil.addBulletSpan();
                                    }else {
                                        BulletSpan[] spans = content.getSpans(cursors[0], cursors[1], BulletSpan.class);
                                        if (spans!=null && spans.length>0) content.removeSpan(spans[0]);
                                    }
                                    if (spanType==SpannableType.TYPE_TEXT_NUM_BULLET && textStyles.contains(SpannableType.TYPE_TEXT_NUM_BULLET)){
                                        int index = getBulletNumIndex(0, cursors[1]-1);
                                        styleSpan=SpannableUtil.addNumBulletSpan(index);
                                    }else {
                                        BulletSpan[] spans = content.getSpans(cursors[0], cursors[1], BulletSpan.class);
                                        if (spans!=null && spans.length>0) content.removeSpan(spans[0]);
                                    }
                                    // An old range that overlaps the selected part keeps only its
                                    // pieces outside that part; relative to the line, old [0,20)
                                    // with selection [5,10) becomes [0,5) and [10,20), and old
                                    // [0,10) with selection [5,10) becomes [0,5).
                                    if (styleSpan!=null){
                                        // The old range is stretched over a newline that directly
                                        // follows it in the line.
                                        if (startAndCount[1]<textLine.length() && textLine.substring(startAndCount[1],startAndCount[1]+1).equals("\n")){
                                            startAndCount[1]++;
                                        }
                                         /*情况1.可能包含关系*/
                                        if (startAndCount[0]<ints2[1]-cursors[0] && startAndCount[1]>ints2[0]-cursors[0]){
                                            // Offsets here are relative to the line: ints2 minus
                                            // cursors[0] is the selected part within textSapn.
                                            if (ints2[0]-cursors[0]>startAndCount[0] && ints2[1]-cursors[0]==startAndCount[1]){
                                                textSapn.setSpan(styleSpan,startAndCount[0],ints2[0]-cursors[0],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }else if (ints2[1]-cursors[0]<startAndCount[1] && ints2[0]-cursors[0]==startAndCount[0]){
                                                textSapn.setSpan(styleSpan,ints2[1]-cursors[0],startAndCount[1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }else if (ints2[0]-cursors[0]>startAndCount[0] && ints2[1]-cursors[0]<startAndCount[1]){
                                                /**拆成前后两段设置*/
                                                textSapn.setSpan(styleSpan,startAndCount[0],ints2[0]-cursors[0],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                ParcelableSpan styleSpan2 = null;
                                                if (spanType==SpannableType.TYPE_TEXT_BOLD){
                                                    styleSpan2=SpannableUtil.addBoldStyleSpan(s);
                                                }
                                                if (spanType==SpannableType.TYPE_TEXT_ITALIC){
                                                    styleSpan2=SpannableUtil.addItalicStyleSpan(s);
                                                }
                                                if (spanType==SpannableType.TYPE_TEXT_UNDER_LINE){
                                                    styleSpan2=SpannableUtil.addUnderLineSpan(s);
                                                }
                                                if (spanType==SpannableType.TYPE_TEXT_STRIKE){
                                                    styleSpan2=SpannableUtil.addStrikeSpan();
                                                }
                                                textSapn.setSpan(styleSpan2,ints2[1]-cursors[0],startAndCount[1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                            else if (startAndCount[0]>ints2[0]-cursors[0] && startAndCount[0]<ints2[1]-cursors[0] && startAndCount[1]> ints2[1]-cursors[0]){
                                                textSapn.setSpan(styleSpan,ints2[1]-cursors[0],startAndCount[1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }else if (startAndCount[1]>ints2[0]-cursors[0] && startAndCount[1]<ints2[1]-cursors[0] && startAndCount[0]< ints2[0]-cursors[0]){
                                                textSapn.setSpan(styleSpan,startAndCount[0],ints2[0]-cursors[0],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                        }else {
                                            // Old ranges that do not overlap the selected part are
                                            // copied unchanged.
                                            textSapn.setSpan(styleSpan,startAndCount[0],startAndCount[1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                /**再设置目标样式*/
                if (!textStyles.isEmpty()) {
                    // Font styles cover only the selected part of the line, while a list style
                    // covers the whole line and replaces any list span already on textSapn.
                    for (SpannableType spanType : textStyles) {
                        ParcelableSpan styleSpan = null;
                        if (spanType == SpannableType.TYPE_TEXT_BOLD) {
                            styleSpan = SpannableUtil.addBoldStyleSpan(s);
                        }
                        if (spanType == SpannableType.TYPE_TEXT_ITALIC) {
                            styleSpan = SpannableUtil.addItalicStyleSpan(s);
                        }
                        if (spanType == SpannableType.TYPE_TEXT_UNDER_LINE) {
                            styleSpan = SpannableUtil.addUnderLineSpan(s);
                        }
                        if (spanType == SpannableType.TYPE_TEXT_STRIKE) {
                            styleSpan = SpannableUtil.addStrikeSpan();
                        }
                        // A numbered span gets its number from getBulletNumIndex, which counts the
                        // list lines directly above.
                        if (spanType==SpannableType.TYPE_TEXT_BULLET||spanType==SpannableType.TYPE_TEXT_NUM_BULLET){
                            if (spanType==SpannableType.TYPE_TEXT_BULLET){
                                int index = getBulletNumIndex(1, ints2[1]);
                                styleSpan=SpannableUtil.addBulletSpan();
                            }
                            if (spanType==SpannableType.TYPE_TEXT_NUM_BULLET){
                                int index = getBulletNumIndex(0, ints2[0]);
                                styleSpan=SpannableUtil.addNumBulletSpan(index);
                            }
                            BulletSpan[] spans = textSapn.getSpans(0, textLine.length(), BulletSpan.class);
                            if (spans!=null && spans.length>0) textSapn.removeSpan(spans[0]);
                            textSapn.setSpan(styleSpan, 0, textLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }else {
                            textSapn.setSpan(styleSpan, ints2[0] - cursors[0], ints2[1] - cursors[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    }
                }
                // The current alignment covers the whole line.
                SpannableString textSapn2 = changeTextAlign(textSapn, 0, textLine.length(), alignType);
                /**保留行首光标占位的显示*/
                if (replaceContent.startsWith(SpannableType.TYPE_CURSOR.getStart())){
                    textSapn2.setSpan(initCursorBitmap(),0,SpannableType.TYPE_CURSOR.getStart().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The characters are the same as the line now in the body, so the watcher's
                // unchanged-text branch handles this replace and only recounts the length.
                content.replace(cursors[0],cursors[1],textSapn2);

                if (ints[1]>contentEt.getText().length()){
                    ints[1]=contentEt.getText().length();
                }
                // The original selection is restored, limited to the body length.
                contentEt.setSelection(ints[0],ints[1]);
            }

        }else {
            // Caret branch: the caret's line is rebuilt with its old font styles over their old
            // ranges plus the requested list style and the alignment.
            int[] cursorInfo = getCursorTextLine(ints[0]);
            String textLine = content.toString().substring(cursorInfo[0], cursorInfo[1]);
            SpannableString textSapn=new SpannableString(textLine);
            // Serialising and parsing the line recovers its old font styles as line-relative
            // ranges.
            EditCopyContent textStyle = getTextStyle(cursorInfo[0], cursorInfo[1]);
            SparseArray<RecordDetailData> styleCreatorArr = null;
            if (textStyle!=null){
                if (isNote){
                    RecordDetailData recordDetailData = new RecordDetailData();
                    recordDetailData.setRichContent(textStyle.getCopyContent());
                    AnalysisRichHtmlUtils.analysisContentStyle(recordDetailData);
                    styleCreatorArr = new SparseArray<>(1);
                    styleCreatorArr.put(0,recordDetailData);
                }else {
                    styleCreatorArr = AnalysisRichHtmlUtils.analysisContent(textStyle.getCopyContent());
                }
            }
            // Font styles from the old markup are set back over their old ranges; list styles from
            // it are not, they come from textStyles.
            if (styleCreatorArr!=null){
                for (int j = 0; j < styleCreatorArr.size(); j++) {
                    /**恢复原先的字体样式*/
                    RecordDetailData contentBean = styleCreatorArr.get(j);
                    AnalysisRichHtmlUtils.analysisContentStyle(contentBean);
                    if (contentBean.getType()==1){
                        for (TextStyleCreator textStyleCreator:contentBean.getTextStyleCreator()) {
                            int[] startAndCount = textStyleCreator.getStartAndCount();
                            for (SpannableType spanType:textStyleCreator.getTextStyle()) {
                                ParcelableSpan styleSpan = null;
                                if (spanType==SpannableType.TYPE_TEXT_BOLD){
                                    styleSpan=SpannableUtil.addBoldStyleSpan("");
                                }
                                if (spanType==SpannableType.TYPE_TEXT_ITALIC){
                                    styleSpan=SpannableUtil.addItalicStyleSpan("");
                                }
                                if (spanType==SpannableType.TYPE_TEXT_UNDER_LINE){
                                    styleSpan=SpannableUtil.addUnderLineSpan("");
                                }
                                if (spanType==SpannableType.TYPE_TEXT_STRIKE){
                                    styleSpan=SpannableUtil.addStrikeSpan();
                                }

                                if (styleSpan!=null){
                                   textSapn.setSpan(styleSpan,startAndCount[0],startAndCount[1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
                /**添加目标列表样式*/
                if (!"\n".equals(textLine) && textStyles.contains(SpannableType.TYPE_TEXT_BULLET) || textStyles.contains(SpannableType.TYPE_TEXT_NUM_BULLET)){
                    // This block runs when a bullet style is requested on a line that is not just
                    // a newline, or when a numbered style is requested at all, since && binds
                    // tighter than ||.
                    ParcelableSpan styleSpan = null;
                    if (textStyles.contains(SpannableType.TYPE_TEXT_BULLET)){
                        int index = getBulletNumIndex(1, cursorInfo[1]);
                        styleSpan=SpannableUtil.addBulletSpan();
                    }else {
                        BulletSpan[] spans = content.getSpans(cursorInfo[0], cursorInfo[1], BulletSpan.class);
                        if (spans!=null&&spans.length>0) content.removeSpan(spans[0]);
                    }
                    // When both list styles are requested, the numbered span is the one used,
                    // since it is assigned last.
                    if (textStyles.contains(SpannableType.TYPE_TEXT_NUM_BULLET)){
                        int index = getBulletNumIndex(0, cursorInfo[0]);
                        styleSpan=SpannableUtil.addNumBulletSpan(index);
                    }else {
                        BulletSpan[] spans = content.getSpans(cursorInfo[0], cursorInfo[1], BulletSpan.class);
                        if (spans!=null&&spans.length>0) content.removeSpan(spans[0]);
                    }
                    if (textLine.startsWith(SpannableType.TYPE_CURSOR.getStart())){
                        textSapn.setSpan(initCursorBitmap(),0,SpannableType.TYPE_CURSOR.getStart().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textSapn.setSpan(styleSpan, 0, textLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // An old list span on the body is removed before the rebuilt line replaces the
                // text.
                BulletSpan[] spans = content.getSpans(cursorInfo[0], cursorInfo[1], BulletSpan.class);
                if (spans!=null&&spans.length>0) content.removeSpan(spans[0]);

                // A cursor tag at the start of the line keeps its invisible image after the
                // replace.
                SpannableString textSapn2 = changeTextAlign(textSapn, 0, textLine.length(), alignType);
                if (textLine.startsWith(SpannableType.TYPE_CURSOR.getStart())){
                    textSapn2.setSpan(initCursorBitmap(),0,SpannableType.TYPE_CURSOR.getStart().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                content.replace(cursorInfo[0],cursorInfo[1],textSapn2);
                // Adding or removing a list item changes the numbers of the lines after it, so
                // they are renumbered from the end of this line.
                if (textStyles.contains(SpannableType.TYPE_TEXT_NUM_BULLET) || textStyles.contains(SpannableType.TYPE_TEXT_BULLET) || isBulletEnable){
                    //因为修改样式问题，需要把当前行之后的内容进行更新
                    updateIndex(cursorInfo[1],false,false);
                    isBulletEnable=false;
                }
            }else {
                // In this case only the alignment is applied to the line.
                SpannableString textSapn2 = changeTextAlign(textSapn, 0, textLine.length(), alignType);
                content.replace(cursorInfo[0],cursorInfo[1],textSapn2);
            }
        }
    }

    public boolean isFromSetting() {
        return isFromSetting;
    }

    /**
     * 判断触发是否是删除光标导致
     * @return
     */
    public boolean isNoteDeline(){
        return isNoteDeline;
    }

    /**
     * 获得选区内除了媒体之外的文字区间
     * @param start
     * @param end
     * @return
     */
    public List<int[]> getSelectedContentButMedia(int start,int end){
        /**1.获得选区的文字内容*/
        List<int[]> list=new ArrayList<>(1);
        // Serialises the range, splits it into records and returns the [start, end) offsets of
        // each text record, stepping over media records by the length of their markup.
        String copyTextStyle = getTextStyle(start, end).getCopyContent();
        SparseArray<RecordDetailData> styleCreatorArr = AnalysisRichHtmlUtils.analysisContent(copyTextStyle);
        int startPos=0;
        for (int i = 0; i < styleCreatorArr.size(); i++) {
            RecordDetailData contentBean = styleCreatorArr.get(i);
            AnalysisRichHtmlUtils.analysisContentStyle(contentBean);
            // For text "abc", a 30-character media tag and text "de", the result is [0,3] and
            // [33,35].
            if (contentBean.getType()==1){//文字类型
                /**返回下标*/
                int endPos=startPos+contentBean.getNormalContent().length();
                int[] ints={startPos,endPos};
                list.add(ints);
                startPos=ints[1];
            }else {//记录位置
                // Media records move the offset without adding a range.
                startPos=startPos+contentBean.getRichContent().length();
            }
        }
        return list;
    }

    public void setOnMediaChangeListener(OnMediaDataChangeListener mediaChangeListener){
        this.changeListener=mediaChangeListener;
    }

    public void notifyContentSelection(){
        currentSelection=contentEt.getSelectionStart();
    }

    /**
     * 只更新当前的输入样式列表
     * @param fontStyles
     */
    public void updateTextStyle(String fontStyles){
        // Same token matching as setTextStyle but without alignment and without restyling; it only
        // changes the styles used for typing.
        String[] split = fontStyles.split(",");
        textStyles.clear();
        for (String color:split) {
            if (color.equals(SpannableType.TYPE_TEXT_BOLD.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_BOLD);
            }
            if (color.equals(SpannableType.TYPE_TEXT_ITALIC.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_ITALIC);
            }
            if (color.equals(SpannableType.TYPE_TEXT_UNDER_LINE.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_UNDER_LINE);
            }
            if (color.equals(SpannableType.TYPE_TEXT_BULLET.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_BULLET);
            }
            if (color.equals(SpannableType.TYPE_TEXT_NUM_BULLET.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_NUM_BULLET);
            }
            if (color.equals(SpannableType.TYPE_TEXT_STRIKE.getStart())){
                textStyles.add(SpannableType.TYPE_TEXT_STRIKE);
            }
        }
    }

    /**
     * 设置文字是否可以用，不能点击，不能选中
     * @param isPreShow
     */
    public void setPreShow(boolean isPreShow){
        // Preview mode makes the body unfocusable; leaving it requests focus again.
        contentEt.setFocusable(!isPreShow);
        contentEt.setFocusableInTouchMode(!isPreShow);
        if (!isPreShow) {
            contentEt.requestFocus();
        }
    }

    /**
     * 标记添加了换行
     */
    public void addEnter(){
        // Only sets isAddEnter.
        isAddEnter=true;
    }


    /**
     * 包含删除多余的序
     * @param start
     */
    private int removeSpan(int start, boolean isBackspan){
        // Removes every BulletSpan touching the character at start and returns the end of the last
        // one removed, or -1 when start is at or past the end of the body.
        int end=start+1;
        if (end>contentEt.getText().length()){
            return -1;
        }
        final Editable content = contentEt.getText();
        BulletSpan[] spans = content.getSpans(start, end, BulletSpan.class);
        if (spans==null){
            return -1;
        }
        /**除去原来多余的*/
        int end2=-1;
        // With isBackspan the lines after each removed span are renumbered, numbered spans by
        // updateIndex and bullet spans by updateCircle.
        for (BulletSpan condition:spans) {
            end2 = content.getSpanEnd(condition);
            content.removeSpan(condition);
            if (isBackspan){
                if (condition instanceof BulletNumSpan){
                    updateIndex(end2,true,false);
                }else {
                    updateCircle(end2,true,false);
                }
            }
        }
        return end2;

    }

    /**
     * 判断当前是否处于cursor样式上
     * @param cursor 当前的下标
     * @return true 是  false 不是
     */
    public boolean isBackSpan(int cursor){
        // True when a cursor tag begins at the position and at least one character follows the
        // tag.
        if (contentEt.getText().length()>SpannableType.TYPE_CURSOR.getStart().length()+cursor){
            CharSequence ccs = contentEt.getText().subSequence(cursor,
                    SpannableType.TYPE_CURSOR.getStart().length() + cursor);
            return ccs.toString().equals(SpannableType.TYPE_CURSOR.getStart());
        }
        return false;
    }
    /**
     * 判断当前是否处于cursor样式之后
     * @param cursor 当前的下标
     * @return true 是  false 不是
     */
    public boolean isBackSpanAfter(int cursor){
        // True when a cursor tag ends exactly at the position.
        if (cursor-SpannableType.TYPE_CURSOR.getStart().length()>=0){
            CharSequence ccs = contentEt.getText().subSequence(cursor-SpannableType.TYPE_CURSOR.getStart().length(),
                    cursor);
            return ccs.toString().equals(SpannableType.TYPE_CURSOR.getStart());
        }
        return false;
    }


    /**
     * 更新有序编号
     * @param start
     */
    private void updateIndex(int start,boolean isAuto,boolean isFromConten) {
        // Renumbers numbered list items that follow a position, stopping at the first range
        // without a numbered span so only the contiguous list run changes.
        if (start<0){
            return;
        }
        if (start > contentEt.length()){
            return;
        }
        // The ranges found in this tail are relative to start, so start is added back when reading
        // spans from the body.
        String trimString = contentEt.getText().toString().substring(start,contentEt.length());
        if ("\n".equals(trimString)) {//只剩换行代表在末尾
            return;
        }
        // Each range comes from AnalysisRichHtmlUtils.getPositionBySpan applied to the tail text.
        final SparseArray<int[]> positionBySpan = AnalysisRichHtmlUtils.getPositionBySpan(trimString);
        for (int i = 0; i < positionBySpan.size(); i++) {
            long current=System.currentTimeMillis();
            /**两个光标之间的行距都要更新*/
            final int[] cursors=positionBySpan.get(i);
            String textLine = trimString.substring(cursors[0], cursors[1]);
            // Empty ranges are skipped rather than ending the run.
            if (TextUtils.isEmpty(textLine)) {
                continue;
            }
            BulletNumSpan[] bulletNumSpan = contentEt.getText().getSpans(cursors[0] + start, cursors[1] + start, BulletNumSpan.class);
            if (bulletNumSpan!=null && bulletNumSpan.length>0){
                SpannableString spannableString = new SpannableString(textLine);
                    int startIndex = 0;
                    // A range that begins with a newline gets its span from the next character, so
                    // the newline stays with the line above.
                    if (textLine.startsWith("\n")){
                        /**开始条件为包含\n*/
                        startIndex=1;
                    }
                    int[] cursorInfo;
                    // With isAuto the reference line is looked up two characters before start
                    // instead of at start.
                    if (isAuto && start>=2){
                        cursorInfo=getCursorTextLine(start-2);
                    }else {
                        cursorInfo=getCursorTextLine(start);
                    }
                    // The number is one more than the nearest earlier item: the previous range for
                    // later ranges, or the character just before the reference line for the first
                    // range; with no earlier item it is 1.
                    BulletNumSpan[] bulletNumSpans=null;
                        /**需要和自己相邻的哪个节点处理*/
                        if (i>0){
                            /**处理上一个节点*/
                            int[] item=positionBySpan.get(i-1);
                            bulletNumSpans = contentEt.getText().getSpans(item[0] + start, item[1] + start, BulletNumSpan.class);
                        }else {
                            bulletNumSpans = null;
                            /**当前行在光标之前，需要记住前一个*/
                            if (cursorInfo[0]-2>=0){
                                bulletNumSpans = contentEt.getText().getSpans(cursorInfo[0]-2,  cursorInfo[0]-1, BulletNumSpan.class);
                            }else if (cursorInfo[0]-1>=0){
                                bulletNumSpans = contentEt.getText().getSpans(cursorInfo[0]-1,  cursorInfo[0], BulletNumSpan.class);
                            }
                        }
                    // An earlier item numbered 3 makes this item 4.
                    if (bulletNumSpans !=null && bulletNumSpans.length>0){
                        int num = bulletNumSpans[0].getIndex()+1;
                        spannableString.setSpan(SpannableUtil.addNumBulletSpan(num), startIndex, textLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        spannableString.setSpan(SpannableUtil.addNumBulletSpan(1), startIndex, textLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    /**获取上次的样式*/
                    final Editable content = contentEt.getText();
                    // The old numbered span on this range is removed; when it began on an earlier
                    // line ending in a newline and cursor tag, a numbered span over that earlier
                    // part is set again.
                    BulletSpan[] bulletSpans = content.getSpans(cursors[0]+start, cursors[1]+start, BulletSpan.class);
                    if (bulletSpans!=null && bulletSpans.length>0){
                        int oldStart = contentEt.getText().getSpanStart(bulletSpans[0]);
                        /**去除老编号的影响*/
                        content.removeSpan(bulletSpans[0]);
                        if (contentEt.getText().getSpanEnd(bulletSpans[0]) == cursors[0]+start){
                            /**不需要另外处理*/
                        }else {
                            int preStart = cursors[0] + start - SpannableType.TYPE_CURSOR.getStart().length() - 1;
                            if (preStart>=0) {
                                String delcurSorIndex = contentEt.getText().toString().substring(preStart, cursors[0] + start);
                                if (("\n" + SpannableType.TYPE_CURSOR.getStart()).equals(delcurSorIndex) && preStart > oldStart) {
                                    if (bulletNumSpans!=null && bulletNumSpans.length>0 ) {
                                        content.setSpan(SpannableUtil.addNumBulletSpan(bulletNumSpans[0].getIndex()), oldStart, preStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }else {
                                        content.setSpan(SpannableUtil.addNumBulletSpan(1), oldStart, preStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                    // A leading cursor tag, after a possible newline, keeps its invisible image.
                    if (textLine.startsWith("\n"+SpannableType.TYPE_CURSOR.getStart())||textLine.startsWith(SpannableType.TYPE_CURSOR.getStart())){
                        spannableString.setSpan(initCursorBitmap(),startIndex,SpannableType.TYPE_CURSOR.getStart().length() + startIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The rebuilt range replaces the old text in the body.
                    content.replace(cursors[0]+start, cursors[1]+start, spannableString);
                    LogUtils.i("第"+i+"行耗时===",System.currentTimeMillis()-current+"毫秒");
            }else {
                // The first range without a numbered span ends the renumbering.
                return;
            }
        }
    }



    /**
    * 更新无序编号
    * @param start
    */
    private void updateCircle(int start,boolean isAuto,boolean isFromContent) {
        // Same walk as updateIndex for bullet items; it stops at the first range with no bullet
        // span or with a numbered span.
        if (start<0){
            return;
        }
        if (start > contentEt.length()){
            return;
        }
        String trimString = contentEt.getText().toString().substring(start,contentEt.length());
        if ("\n".equals(trimString)) {//只剩换行代表在末尾
            return;
        }
        final SparseArray<int[]> positionBySpan = AnalysisRichHtmlUtils.getPositionBySpan(trimString);
        for (int i = 0; i < positionBySpan.size(); i++) {
            long current=System.currentTimeMillis();
            /**两个光标之间的行距都要更新*/
            final int[] cursors=positionBySpan.get(i);
            String textLine = trimString.substring(cursors[0], cursors[1]);
            if (TextUtils.isEmpty(textLine)) {
                continue;
            }
            BulletSpan[] bulletNumSpan = contentEt.getText().getSpans(cursors[0] + start, cursors[1] + start, BulletSpan.class);
            if (bulletNumSpan!=null && bulletNumSpan.length>0){
                // A numbered span belongs to a different list, so the walk stops there.
                if (bulletNumSpan[0] instanceof BulletNumSpan){
                    return;
                }
                SpannableString spannableString = new SpannableString(textLine);
                int startIndex = 0;
                if (textLine.startsWith("\n")){
                    /**开始条件为包含\n*/
                    startIndex=1;
                }
                // Bullet spans carry no number, so each range just gets a fresh bullet span from
                // its first non-newline character.
                spannableString.setSpan(SpannableUtil.addBulletSpan(), startIndex, textLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                /**获取上次的样式*/
                final Editable content = contentEt.getText();
                BulletSpan[] spans = content.getSpans(cursors[0]+start, cursors[1]+start, BulletSpan.class);
                if (spans!=null && spans.length>0){
                    int oldStart = contentEt.getText().getSpanStart(spans[0]);
                    /**去除老编号的影响*/
                    content.removeSpan(spans[0]);
                    if (contentEt.getText().getSpanEnd(spans[0]) == cursors[0]+start){
                        /**不需要另外处理*/
                    }else {
                        int preStart = cursors[0] + start - SpannableType.TYPE_CURSOR.getStart().length() - 1;
                        if (preStart>=0) {
                            String delcurSorIndex = contentEt.getText().toString().substring(preStart, cursors[0] + start);
                            if (("\n" + SpannableType.TYPE_CURSOR.getStart()).equals(delcurSorIndex) && preStart > oldStart) {
                                content.setSpan(SpannableUtil.addBulletSpan(), oldStart, preStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                if (textLine.startsWith("\n"+SpannableType.TYPE_CURSOR.getStart())||textLine.startsWith(SpannableType.TYPE_CURSOR.getStart())){
                    spannableString.setSpan(initCursorBitmap(),startIndex,SpannableType.TYPE_CURSOR.getStart().length() + startIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                content.replace(cursors[0]+start, cursors[1]+start, spannableString);
                LogUtils.i("第"+i+"行耗时===",System.currentTimeMillis()-current+"毫秒");
            }else {
                return;
            }
        }
    }

    /**
     * 获取光标位生成光标的样式
     * @return
     */
    private ImageSpan initCursorBitmap() {
        // The bitmap is created once; each call returns a new ImageSpan, because one span object
        // marks only one range.
        if (imgCursor == null) {
            imgCursor = Bitmap.createBitmap(1, ScreenUtils.dp2px(context, 36), Bitmap.Config.ALPHA_8);
        }
        return new ImageSpan(imgCursor);
    }

    /**
     * 设置以下文本基本样式
     * @param spanString text
     * @param styles 字体样式
     * @param source 原文
     * @param selection 光标起始位置
     * @param countLenght 长度
     * @return 可能为空
     */
    private SpannableString inputTextStyle(SpannableString spanString, List<SpannableType> styles, String source, int selection, int countLenght){
        // Applies the given styles to text inserted at selection and replaces it in the body;
        // media tags and an empty style list return null without touching the body.
        if (!TextUtils.isEmpty(source) && (source.startsWith(SpannableType.TYPE_AUDEO.getStart())|| source.startsWith(SpannableType.TYPE_VIDEO.getStart()) || source.startsWith(SpannableType.TYPE_IMG.getStart()))){
            //图片之类的不用设置样式
            return null;
        }
        if (styles.isEmpty()){
            return null;//没有需要设置的样式
        }
        BulletSpan bulletSpan=null;
        /**获取光标所在行的内容*/
        int[] cursorInfo = getCursorTextLine(selection);
        String textLine = contentEt.getText().subSequence(cursorInfo[0],  cursorInfo[1]).toString();
        if (TextUtils.isEmpty(textLine)){
            return null;
        }
        /**实际替换的起点和长度，设置列表时扩展为整行*/
        int replaceStart=selection;
        // replaceStart and replaceCount start as the inserted range; a list style widens them to
        // the whole line.
        int replaceCount=countLenght;
        boolean hasTextLine = false;
        for (SpannableType spanType:styles) {
            if (spanType==SpannableType.TYPE_TEXT_BULLET||spanType==SpannableType.TYPE_TEXT_NUM_BULLET){
                // In note mode a trailing newline is left out of the list line.
                if (isNote && "\n".equals(textLine.substring(textLine.length()-1,textLine.length()))){
                    /**去掉行尾多余的换行*/
                    cursorInfo[1]=cursorInfo[1]-1;
                    textLine=textLine.substring(0,textLine.length()-1);
                }

                if (cursorInfo[0]!=cursorInfo[1]){
                    // When a cursor tag follows the inserted text, it is moved to the front of the
                    // line and the caret goes after it.
                    int end=replaceStart+replaceCount+SpannableType.TYPE_CURSOR.getStart().length();

                    if (end<contentEt.length()){
                        String cursor = contentEt.getText().toString().substring(replaceStart+replaceCount, end);
                        if (SpannableType.TYPE_CURSOR.getStart().equals(cursor)){
                            /**1.在一行里插入的有序列表文字*/
                            textLine=textLine.replace(SpannableType.TYPE_CURSOR.getStart(),"");
                            textLine=SpannableType.TYPE_CURSOR.getStart()+textLine;
                            contentEt.setSelection(replaceStart + replaceCount + SpannableType.TYPE_CURSOR.getStart().length());
                        }
                    }
                    spanString = new SpannableString(textLine);
                    replaceStart=cursorInfo[0];
                    replaceCount=textLine.length();
                    // Font spans already in the line are copied onto the new line string so
                    // widening to the whole line keeps them.
                    resetTextStyle(replaceStart, spanString);
                    hasTextLine=true;
                }
                // The list span is placed only when the replacement starts at the line start, or
                // right after a leading cursor tag; && binds tighter than || in this check.
                if (replaceStart==cursorInfo[0] || replaceStart==cursorInfo[0]+SpannableType.TYPE_CURSOR.getStart().length() && textLine.startsWith(SpannableType.TYPE_CURSOR.getStart())){
                    if (spanType==SpannableType.TYPE_TEXT_BULLET){
                        getBulletNumIndex(1, replaceStart + replaceCount);
                        bulletSpan=SpannableUtil.addBulletSpan();
                    }if (spanType==SpannableType.TYPE_TEXT_NUM_BULLET){
                        int index = getBulletNumIndex(0, replaceStart + replaceCount);
                        bulletSpan=SpannableUtil.addNumBulletSpan(index);
                    }
                    // Old list spans at the start of the line are removed without renumbering
                    // before the new one is set.
                    removeSpan(cursorInfo[0], false);
                    spanString.setSpan(bulletSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Without a font style, the span to set is the list span chosen above, which may be
            // null.
            ParcelableSpan styleSpan = bulletSpan;
            boolean isFontStyle = false;
            if (spanType==SpannableType.TYPE_TEXT_BOLD){
                styleSpan=SpannableUtil.addBoldStyleSpan(source);
                isFontStyle=true;
            }
            if (spanType==SpannableType.TYPE_TEXT_ITALIC){
                styleSpan=SpannableUtil.addItalicStyleSpan(source);
                isFontStyle=true;
            }
            if (spanType==SpannableType.TYPE_TEXT_UNDER_LINE){
                styleSpan=SpannableUtil.addUnderLineSpan(source);
                isFontStyle=true;
            }
            if (spanType==SpannableType.TYPE_TEXT_STRIKE){
                styleSpan=SpannableUtil.addStrikeSpan();
                isFontStyle=true;
            }


            // Font styles cover the whole string while isInitContent is set or when the string is
            // only the inserted text; after widening to the line they cover just the inserted
            // part.
            if (isFontStyle) {
                if (isInitContent){
                    spanString.setSpan(styleSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // With the line starting at 100 and two characters typed at 105, the style
                    // covers [5,7) of the line.
                    int newStart = (selection - cursorInfo[0]);
                    int end = (newStart + countLenght);
                    if (hasTextLine){
                        spanString.setSpan(styleSpan, newStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        spanString.setSpan(styleSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }else {
                // List spans cover the replaced length.
                spanString.setSpan(styleSpan, 0, replaceCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Reset so the next style entry does not reuse this list span.
            bulletSpan=null;
        }
        Editable content = contentEt.getText();
        // A leading cursor tag keeps its invisible image.
        if (spanString.toString().startsWith(SpannableType.TYPE_CURSOR.getStart())){
            spanString.setSpan(initCursorBitmap(),0,SpannableType.TYPE_CURSOR.getStart().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // When the characters are the same as in the body, the watcher's unchanged-text branch
        // handles this replace, so styling does not run again.
        content.replace(replaceStart, replaceStart + replaceCount, spanString);
        return spanString;
    }

    /**
     * 把当前行已有的字体样式复制到spannableString
     */
    private void resetTextStyle(int start,SpannableString spannableString){
        // Copies the font spans found over [start, start + length) of the body onto
        // spannableString at offsets relative to start; nothing is copied when the range passes
        // the body end.
        if (spannableString.length()+start>contentEt.length()){
            return;
        }
        // Spans that begin before start give negative offsets; such a setSpan call throws, and the
        // exception is logged and that span skipped.
        ParcelableSpan[] spans = contentEt.getText().getSpans(start, spannableString.length() + start, ParcelableSpan.class);
        if (spans!=null && spans.length>0){
            for (ParcelableSpan span:spans) {
                try {
                    // Italic StyleSpans are copied as italic and every other StyleSpan as bold.
                    if (span instanceof StyleSpan){//文字类型
                        //默认只支持粗体和斜体
                        if (((StyleSpan) span).getStyle() == Typeface.ITALIC) {//斜体
                            spannableString.setSpan(SpannableUtil.addItalicStyleSpan(""),
                                    contentEt.getText().getSpanStart(span) - start,
                                    contentEt.getText().getSpanEnd(span) - start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableString.setSpan(SpannableUtil.addBoldStyleSpan(""),
                                    contentEt.getText().getSpanStart(span) - start,
                                    contentEt.getText().getSpanEnd(span) - start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }else if (span instanceof UnderlineSpan){//下划线
                        spannableString.setSpan(SpannableUtil.addUnderLineSpan(""),
                                contentEt.getText().getSpanStart(span) - start,
                                contentEt.getText().getSpanEnd(span) - start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (span instanceof StrikethroughSpan){//删除线
                        spannableString.setSpan(SpannableUtil.addStrikeSpan(),
                                contentEt.getText().getSpanStart(span) - start,
                                contentEt.getText().getSpanEnd(span) - start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }catch (Exception e){
                    LogUtils.e(e.getMessage());
                }
            }
        }
    }

    /**
     * 判断光标在该行是否有列表
     * @param position 光标位置
     * @param type 0 是有序列表 1 是无序列表
     * @return
     */
    private boolean isLineSameStyle(int position,int type){
        // Positions at or before 0 report no list; otherwise only the first character of the
        // position's line is checked.
        if (position<=0) return false;
        int[] curInfo = getCursorTextLine(position);
        Object[] spans ;
        boolean isSameList=false;
        // Type 0 looks for a numbered span.
        if (type==0){
            spans = contentEt.getText().getSpans(curInfo[0], curInfo[0]+1, BulletNumSpan.class);
        }else {
            // Numbered spans are also BulletSpans, so they are counted out and only plain bullet
            // spans make this true.
            spans = contentEt.getText().getSpans(curInfo[0], curInfo[0]+1, BulletSpan.class);
            int numlistCount=0;
            if (spans!=null) {
                for (int i = 0; i < spans.length; i++) {
                    if (spans[i] instanceof BulletNumSpan) {
                        numlistCount++;
                    }
                }
            }
            if ((spans!=null && spans.length>0) && (spans.length-numlistCount)>0) {
                isSameList=true;
            }
            return isSameList;
        }
        if (spans!=null && spans.length>0){
            isSameList=true;
        }
        return isSameList;
    }

    /**
     * 设置对齐样式
     * @param span
     * @param start
     * @param count
     * @param alignType
     * @return
     */
    private SpannableString changeTextAlign(SpannableString span, int start, int count,SpannableType alignType) {
        // The span covers [0, count) of the given string; start does not change the range.
        Object style = null;
        if (alignType == SpannableType.TYPE_TEXT_CENTER) {
            style = SpannableUtil.addCenterAlignSpan();
        } else if (alignType == SpannableType.TYPE_TEXT_LEFT) {
            style = SpannableUtil.addLeftAlignSpan();
        } else if (alignType == SpannableType.TYPE_TEXT_RIGHT) {
            style = SpannableUtil.addRightAlignSpan();
        }
        // The alignment span is set on the string passed in, which is returned.
        span.setSpan(style, 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 获取光标所在行的起止位置
     * @param cursor
     * @return
     */
    public int[] getCursorTextLine(int cursor){
        // Returns [start, end) of the line holding cursor, where end includes the line's newline.
        String html= contentEt.getText().toString();
        int indexEnd=html.length();
        // For "ab\ncd", cursor 1 finds the newline at 2, so end is 3; cursor 4 reaches the last
        // character, so end is 5; a cursor at the text length keeps end at the length.
        for (int i = cursor; i < html.length(); i++) {
            if (i>-1 && html.charAt(i)=='\n') {
                indexEnd = i + 1;
                break;
            }else if(i == html.length()-1) {//最后一个字符一定要加
                indexEnd = i+1;
                break;
            }
        }
        // Walking back from cursor-1 to the previous newline gives the start: cursor 4 in "ab\ncd"
        // stops on the newline at 2 and gives 3, cursor 1 stops at 0 and gives 0.
        int startX = cursor - 1;
        while (startX >= 0 && html.charAt(startX) != '\n' && startX != 0) {
            startX--;
        }
        int indexStart;
        if (startX < 0) {
            indexStart = 0;
        } else if (html.charAt(startX) == '\n') {
            indexStart = startX + 1;
        } else {
            indexStart = startX;
        }
        // A cursor placed on a newline belongs to the line that the newline ends.
        return new int[]{indexStart, indexEnd};
    }

    /**
     * 获取选择区域中包含的各行位置
     * @param selectedStart 起始位置
     * @param selectedEnd 结束为止
     * @return
     */
    public SparseArray<int[]> getSelectedLines(int selectedStart, int selectedEnd) {
        // Takes the line holding the start and the line holding the end and lists every text line
        // between them.
        int[] ints = getCursorTextLine(selectedStart);
        int[] ints2 = getCursorTextLine(selectedEnd);
        return getCursorTextLines(ints[0], ints2[1]);
    }


    /**
     * Splits [start, end) at newlines and returns, for each text line, [start, end including
     * newline, line start]; media lines and empty lines are skipped and only move the position
     * forward.
     */
    public SparseArray<int[]> getCursorTextLines(int start,int end){
        SparseArray<int[]> array=null;
        boolean hasMediaForHead=false;
        String subConten = contentEt.getText().toString().substring(start, end);
        //已经是截取到的选区内容
        String[] split = subConten.split("\n");
        array=new SparseArray<>(1);
        int arrayIndex=0;
        // split drops trailing empty strings, so trailing blank lines produce no entries.
        for (int i = 0; i < split.length; i++) {
            /**媒体行和空行跳过，只移动起点*/
            if (split[i].startsWith(SpannableType.TYPE_AUDEO.getStart())|| split[i].startsWith(SpannableType.TYPE_IMG.getStart()) || split[i].startsWith(SpannableType.TYPE_VIDEO.getStart()) || TextUtils.isEmpty(split[i])){
                // An empty piece stands for one newline, so the position moves by 1; a media piece
                // moves by its length plus its newline.
                if (TextUtils.isEmpty(split[i])){/***只有一个'\n'的情况*/
                    start++;
                }else {
                    start+=split[i].length()+1;
                }
                hasMediaForHead=true;
                continue;
            }
            // After a skipped piece, the next line starts at the moved position instead of the
            // previous line's end.
            int[] ints1=new int[3];//0 开始位置，1结束位置，2 本行起点
            if (array.size() != 0 && !hasMediaForHead) {/**接在上一行之后*/
                ints1[0]=array.get(array.size()-1)[1];
            } else {
                ints1[0] = start;
            }
            // The end covers the line's text and then the newline after it when there is one.
            ints1[1]=ints1[0]+split[i].length();
            /**包含行尾的换行符*/
            if (ints1[1] < contentEt.getText().length() && contentEt.getText().charAt(ints1[1])=='\n'){
                ints1[1]++;
            }
            ints1[2]=start;
            array.put(arrayIndex,ints1);
            arrayIndex++;
            start=ints1[1];
            hasMediaForHead=false;
        }
        return array;
    }

    /**恢复光标位置*/
    public void setContentSelection(){
        // Restores the position saved by notifyContentSelection when it is still inside the body.
        if (currentSelection<contentEt.getText().length()){
            contentEt.setSelection(currentSelection);
        }
    }




    /**获取该点当前文字的样式.*/
    public String getTextStyle(int start){
        // Returns the style tokens at one character for the style buttons; the token "la" is
        // appended when no alignment token is present.
        String textSpan = getTextSpan(start, start + 1,false);
        if (TextUtils.isEmpty(textSpan)) {
            textSpan = "la";
        }
       /**有些情况可能有有序和无序，而缺少对齐方式*/
        if (!textSpan.contains(SpannableType.TYPE_TEXT_CENTER.getStart()) && !textSpan.contains(SpannableType.TYPE_TEXT_RIGHT.getStart()) && (!textSpan.contains(SpannableType.TYPE_TEXT_LEFT.getStart()))) {
            /**添加对齐的占位符*/
            if (!TextUtils.isEmpty(textSpan)){
                textSpan=textSpan+","+"la";
            }else {
                textSpan=textSpan+"la";
            }
        }
        return textSpan;
    }

    /**
     * Walks [sta, temPos) one character at a time and writes markup: media tags verbatim, style
     * open and close tags around runs of the same style, list end tags at the end of list lines,
     * and in note mode list open tags at line starts.
     */
    public EditCopyContent getTextStyle(int sta, int temPos) {
        copyContent=new EditCopyContent();
        StringBuffer sb = new StringBuffer();
        // num indexes this substring while sta indexes the body; media positions are found in the
        // substring.
        String compareCopyText = contentEt.getText().toString().substring(sta, temPos);
        SparseArray<int[]> findImages = StringUtil.mediaPosition(compareCopyText);
        int num=0;
        int num2=0;
        String preStyle="";
        // preStyle is the style tag currently open, empty when none is.
        while (sta < temPos ){
            /**找到图片*/
            num2=isMediaContent(num,findImages);
            // A media tag closes an open style tag and is copied whole.
            if (num2!=-1){
                if (!TextUtils.isEmpty(preStyle)){
                    sb.append(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                    preStyle="";
                }
                int[] ints = findImages.get(num2);
                String mediaContent = compareCopyText.substring(ints[0], ints[1]);
                sb.append(mediaContent);
                // sta moves one less than the tag length because the loop adds one more at the
                // bottom.
                sta+=(ints[1]-ints[0])-1;
                num+=(ints[1]-ints[0]);
            }else {
                // A newline closes an open style tag and, when the line was a list line, adds the
                // list end tag, unless the character before was also a newline.
                String subStr = compareCopyText.substring(num, num + 1);
                if (subStr.equals("\n")){
                    String lastSubStr;
                    if (num>0){
                        lastSubStr = compareCopyText.substring(num-1, num);
                    }else {
                        lastSubStr="\n";
                    }
                    if (!lastSubStr.equals("\n")){
                        if (!TextUtils.isEmpty(preStyle)){
                            boolean isCurentPre = sb.toString().endsWith(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                            if (!isCurentPre)sb.append(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                        }
                    }


                    /**处理无序和有序符号*/
                    boolean bulletStyle = isBulletStyle(sta-1,sta);
                    // List checks use the character before the newline, i.e. the end of the line
                    // being closed.
                    if (bulletStyle && !lastSubStr.equals("\n")) {
                        sb.append(SpannableType.TYPE_TEXT_STYLE_LIST.getEnd());
                    }
                    boolean bulletNum = isBulletNumStyle(sta-1,sta);
                    if (bulletNum && !lastSubStr.equals("\n")){
                        sb.append(SpannableType.TYPE_TEXT_STYLE_LIST.getEnd());
                    }
                    sb.append(subStr);
                    preStyle="";
                }else {
                    /**获取该字符的样式*/
                    String compareSub = getTextSpan(sta, sta+1,true);
                    // In note mode the first character of a line opens a list tag for a bullet or
                    // numbered line before any style tag.
                    if (isNote){
                        /**处于笔记模式，行首加上列表符号*/
                        if (sta==0 || "\n".equals(contentEt.getText().toString().substring(sta-1,sta))) {
                            if (isBulletStyle(sta, sta + 1)) {
                                sb.append(SpannableType.TYPE_TEXT_STYLE_LIST.getStart());
                                sb.append("\"" + SpannableType.TYPE_TEXT_BULLET.getStart() + "\"]");
                            }
                            if (isBulletNumStyle(sta, sta + 1)) {
                                sb.append(SpannableType.TYPE_TEXT_STYLE_LIST.getStart());
                                sb.append("\"" + SpannableType.TYPE_TEXT_NUM_BULLET.getStart() + "\"]");
                            }
                        }
                    }
                    // A change of style closes the previous tag and opens the new one; the same
                    // style keeps the tag open, so "ab" both bold becomes one open tag, "ab" and
                    // one close tag.
                    if (!preStyle.equals(compareSub)){
                        if (!TextUtils.isEmpty(preStyle)) {
                            sb.append(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                        }
                        /**如果不相等添加*/
                        sb.append(compareSub);
                    }else {
                        compareSub=preStyle;
                    }
                    sb.append(subStr);
                    // The last character of the range closes the open tag and any list.
                    if (sta==(temPos-1) ) {
                        if (!TextUtils.isEmpty(compareSub)) {
                            sb.append(SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd());
                        }
                        boolean subSpan = isBulletStyle(temPos-1,temPos);
                        if (subSpan) {
                            sb.append(SpannableType.TYPE_TEXT_STYLE_LIST.getEnd());
                        }
                        boolean subNumSpan = isBulletNumStyle(temPos-1,temPos);
                        if (subNumSpan){
                            sb.append(SpannableType.TYPE_TEXT_STYLE_LIST.getEnd());
                        }
                    }
                    // compareSub is empty for unstyled characters, so preStyle is empty after
                    // them.
                    preStyle=compareSub;
                }
                num++;//解析下标+1
            }
            sta++;
        }

        copyContent.setCopyContent(sb.toString());
        return copyContent;
    }
    /**
     * True when a plain bullet span covers [sta, temPos) or the first character of the line
     * holding sta; numbered spans are counted out in both checks.
     */
    private boolean isBulletStyle(int sta,int temPos){
        boolean isSame=false;
        Object[] spans = contentEt.getText().getSpans(sta, temPos, BulletSpan.class);
        int numlistCount=0;
        if (spans!=null) {
            for (int i = 0; i < spans.length; i++) {
                if (spans[i] instanceof BulletNumSpan) {
                    numlistCount++;
                }
            }
        }
        int[] ints = getCursorTextLine(sta);
        Object[] span = contentEt.getText().getSpans(ints[0], ints[0] + 1, BulletSpan.class);
        int lineNumlistCount=0;
        if (span!=null){
            for (int i = 0; i < span.length; i++) {
                if (span[i] instanceof BulletNumSpan) {
                    lineNumlistCount++;
                }
            }
        }
        // Either check alone is enough.
        if ((spans!=null && spans.length>0 && (spans.length-numlistCount)>0) || (span!=null && span.length>0 && (span.length-lineNumlistCount)>0)) {
            isSame=true;
        }
        return isSame;
    }
    /**
     * True when a numbered span covers [sta, temPos) or the first character of the line holding
     * sta.
     */
    private boolean isBulletNumStyle(int sta,int temPos){
        /**判断来源于每个style*/
        Object[] bulletspans = contentEt.getText().getSpans(sta, temPos, BulletNumSpan.class);
        int[] ints = getCursorTextLine(sta);
        Object[] span = contentEt.getText().getSpans(ints[0], ints[0] + 1, BulletNumSpan.class);
        if ((bulletspans!=null && bulletspans.length>0) || (span!=null && span.length>0)){
            return true;
        }
        return false;
    }

    /**
     * Returns the index of the tag range holding sta, with ranges taken as [start, end), or -1.
     */
    public int isMediaContent(int sta,SparseArray<int[]> findImages){
        if (findImages.size()==0){
            return -1;
        }
            for (int i = 0; i < findImages.size(); i++) {
                int[] ints = findImages.get(i);
                if (ints[0]<=sta && sta<ints[1]){
                    return i;
                }
            }
        return -1;
    }

    /**
     * 获取当前文本的样式
     * @param start
     * @param end
     * @param isCopy 是否是获取复制样式
     * @return
     */
    public String getTextSpan(int start, int end,boolean isCopy) {
        // Collects style tokens at [start, end); for the style buttons (isCopy false) it adds list
        // tokens and defaults to the left-alignment token, for copying it wraps the tokens in the
        // search tag or returns "".
        StringBuffer fontStyles = new StringBuffer();
        Editable text = contentEt.getText();
        // When not copying, a position on the last character of its line, which is usually the
        // newline, reads the character before it instead (only when start is above 1).
        if (start == getCursorTextLine(start)[1] - 1) {
            if (start - 1 > 0){
                if (!isCopy){
                    start = start - 1;
                    end = end - 1;
                }
            }
        }
        // An end past the body is pulled back by one.
        if (end>text.length()){//保护机制
            end=end-1;
        }
        boolean isSkiplist=false;
        // A newline itself carries no font style, so the range steps back one more and list tokens
        // are not added.
        if (start<text.length() && text.charAt(start) == '\n'){
            /**当光标位是换行符*/
            start=start-1;
            end=end-1;
            isSkiplist=true;
        }
        /**处理无序和有序*/
        if (!isCopy && !isSkiplist) {
            // List tokens come first in the result, before font and alignment tokens.
            boolean bulletStyle = isBulletStyle(start,end);
            if (bulletStyle && !fontStyles.toString().contains(SpannableType.TYPE_TEXT_BULLET.getStart())) {
                fontStyles.append(SpannableType.TYPE_TEXT_BULLET.getStart());
                fontStyles.append(",");
            }
            boolean bulletNum = isBulletNumStyle(start,end);
            if (bulletNum&&!fontStyles.toString().contains(SpannableType.TYPE_TEXT_NUM_BULLET.getStart())){
                fontStyles.append(SpannableType.TYPE_TEXT_NUM_BULLET.getStart());
                fontStyles.append(",");
            }
        }
        // When not copying, a cursor tag right before start moves the lookup before the tag, at
        // least to 0.
        int anInt = start - SpannableType.TYPE_CURSOR.getStart().length();
        if (anInt > 0 && !isCopy) {
            String cursor = contentEt.getText().toString().substring(start - SpannableType.TYPE_CURSOR.getStart().length(), start);
            if (SpannableType.TYPE_CURSOR.getStart().equals(cursor)){
                start=anInt-2;if (start<0){
                   start=0;
                }
            }
        }

        // Cases 0, 1 and 3 run; 0 reads StyleSpans, 1 underline and strike, 3 alignment.
        for (int i = 0; i <= 3; i++) {
            switch (i){
                case 0:{
                    StyleSpan[] spans = text.getSpans(start, end, StyleSpan.class);
                    if (spans!=null){
                        for (StyleSpan styleSpan:spans){
                            if (styleSpan.getStyle()== Typeface.ITALIC){//斜体
                                if (!fontStyles.toString().contains(SpannableType.TYPE_TEXT_ITALIC.getStart())){
                                    fontStyles.append(SpannableType.TYPE_TEXT_ITALIC.getStart());
                                    fontStyles.append(",");
                                }
                            }if (styleSpan.getStyle()==Typeface.BOLD){//粗体
                                if (!fontStyles.toString().contains(SpannableType.TYPE_TEXT_BOLD.getStart())){
                                    fontStyles.append(SpannableType.TYPE_TEXT_BOLD.getStart());
                                    fontStyles.append(",");
                                }
                            }
                        }
                    }
                    break;
                }
                case 1:{
                    UnderlineSpan[] underSpans = text.getSpans(start, end, UnderlineSpan.class);
                    if (underSpans!=null && underSpans.length>0){
                        if (!fontStyles.toString().contains(SpannableType.TYPE_TEXT_UNDER_LINE.getStart())){
                            fontStyles.append(SpannableType.TYPE_TEXT_UNDER_LINE.getStart());
                            fontStyles.append(",");
                        }
                    }
                    /**删除线*/
                    StrikethroughSpan[] strikeSpan = text.getSpans(start, end, StrikethroughSpan.class);
                    if (strikeSpan!=null && strikeSpan.length>0){
                        if (!fontStyles.toString().contains(SpannableType.TYPE_TEXT_STRIKE.getStart())){
                            fontStyles.append(SpannableType.TYPE_TEXT_STRIKE.getStart());
                            fontStyles.append(",");
                        }
                    }
                    break;
                }
                case 3:{
                    AlignmentSpan[] spans = text.getSpans(start, end, AlignmentSpan.class);
                    if (spans!=null && spans.length>0){
                        /**对齐*/
                        AlignmentSpan alignSpan = spans[spans.length-1];
                        // Only the last AlignmentSpan found counts; center and right add a token,
                        // left adds none.
                        if (alignSpan.getAlignment()== Layout.Alignment.ALIGN_CENTER ){
                            if (!fontStyles.toString().contains(SpannableType.TYPE_TEXT_CENTER.getStart())){
                                fontStyles.append(SpannableType.TYPE_TEXT_CENTER.getStart());
                                fontStyles.append(",");
                            }
                        }else if (alignSpan.getAlignment()== Layout.Alignment.ALIGN_LEFT ){
                            /**左对齐不添加*/
                        }else if (alignSpan.getAlignment()== Layout.Alignment.ALIGN_RIGHT ){
                            if (!fontStyles.toString().contains(SpannableType.TYPE_TEXT_RIGHT.getStart())){
                                fontStyles.append(SpannableType.TYPE_TEXT_RIGHT.getStart());
                                fontStyles.append(",");
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Tokens are comma separated, so the trailing comma is cut off; for copying the list is
        // quoted inside the search tag.
        if (!TextUtils.isEmpty(fontStyles)) {
            if (isCopy){
                return SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()+'"'+fontStyles.substring(0,fontStyles.length()-1)+'"'+"]";
            }
            return fontStyles.substring(0, fontStyles.length() - 1);
        }
        // With no tokens, copying returns "" and the button path returns the left-alignment token.
        if (isCopy){
            return "";
        }
        return SpannableType.TYPE_TEXT_LEFT.getStart();//默认是左对齐
    }



    /**
     * Removes every span from the body.
     */
    private void clearSpans() {
        Editable text = contentEt.getText();
        int length = contentEt.getText().length();
        Object[] spans = text.getSpans(0, length, Object.class);
        for (Object span:spans) {
            contentEt.getText().removeSpan(span);
        }
    }

    /**
     * Clears text, spans and caches and marks the view as destroyed so later pasteData calls
     * return.
     */
    public void clearCache(){
        LogUtils.i("IMAGECACHE","clearCache: ");
        contentEt.setText("");
        clearSpans();
        contentEt.getText().clearSpans();
        contentEt.getText().clear();
        contentEt.clearComposingText();
        isDestory=true;
        if (audioCache!=null){
            audioCache.clear();
        }
        if (textCache!=null){
            textCache.clear();
        }
        /**告诉GC回收*/
        System.gc();
    }

    public void setSettingStyleListener(OnSettingStyleListener settingStyleListener) {
        this.settingStyleListener = settingStyleListener;
    }

    /**注意列表符号*/
    class TextStyleWatcher implements TextWatcher{
        /**
         * The copy taken here is what onTextChanged compares against.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            beforeChanged=charSequence.toString();
            LogUtils.i("textPositionWatcher","beforeTextChanged: selection "+contentEt.getSelectionStart()+"  "+contentEt.getSelectionEnd());
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Branch order matters: guard flags, unchanged text, media edits, then deletion or
            // insertion handling.
            LogUtils.i("textPositionWatcher","onTextChanged: start = "+start+" before = "+before+" count = "+count);
            long startTime = System.currentTimeMillis();
            // Edits made by the view itself while these flags are up are not processed.
            if (isNoteDeline){
                return;
            }
            if (isCutDownWord){
                return;
            }
            int tem=0;
            LogUtils.i("initcount","------");
            // Same characters as before (a span-only replace): only the counted length is
            // refreshed and any excess over the limit is cut from the end.
            if (!TextUtils.isEmpty(beforeChanged) && beforeChanged.equals(charSequence.toString())){
                /**内容没有变化*/
                String removeA = StringUtil.replaceImageTag(charSequence.toString());
                String removeB = StringUtil.replaceAudioTag(removeA);
                removeA = StringUtil.replaceVideoTag(removeB);
                String s = StringUtil.replaceBlank(removeA);
                currentLenght = s.length();
                // With 20010 counted characters, the last 10 characters of the body are deleted
                // and the count set to the limit.
                if (currentLenght>LIMITWORK){
                    /**当其超过最大字数*/
                    contentEt.getText().delete(charSequence.toString().length()-(currentLenght-LIMITWORK),charSequence.toString().length());
                    currentLenght=LIMITWORK;
                }
                return;
            }
            // Callbacks from the partial-media delete below are ignored.
            if (isDelMedia){
                return;
            }
            // An emptied body also clears the one-shot cache flag.
            if (TextUtils.isEmpty(charSequence)){
                isFromCahce=false;
            }else {
                String sequence = charSequence.toString();
                // newString is the inserted text, empty for a pure deletion.
                String newString = sequence.substring(start, start + count);
                // Media ranges come from the text before the edit, so a start inside one of them
                // means the edit hit an existing tag.
                SparseArray<int[]> med =StringUtil.mediaPosition(beforeChanged);

                int contentIndex=isMediaContent(start,med);
                // A whole media tag inserted, or any edit inside an old tag, gets no styling and
                // only notifies the media listener.
                if (((newString.startsWith(SpannableType.TYPE_IMG.getStart()) && newString.endsWith(SpannableType.TYPE_IMG.getEnd()+"\n")) || (newString.startsWith(SpannableType.TYPE_VIDEO.getStart()))&& newString.endsWith(SpannableType.TYPE_VIDEO.getEnd()+"\n") || (newString.startsWith(SpannableType.TYPE_AUDEO.getStart()) && newString.endsWith(SpannableType.TYPE_AUDEO.getEnd()+"\n"))) || contentIndex>-1){
                    /**多媒体字符串不去掉*/
                    alignType=null;
                    LogUtils.i("textCacheWatcher","onTextChanged: 图片视频音频不处理");
                    if (changeListener!=null) changeListener.onMediaChange();
                    // A partial deletion inside a tag removes the rest of it: with a tag at
                    // [10,40) and one character removed at 39, 10..39 is deleted so nothing of the
                    // tag remains.
                    if (contentIndex>-1 && before>0){
                        /**删除了媒体的一部分，把剩余部分一起删掉*/
                        isDelMedia=true;
                        int[] ints=med.get(contentIndex);
                        if (ints[0]>=0 && ints[1]-before>ints[0]){
                            contentEt.getText().delete(ints[0],ints[1]-before);
                        }
                        isDelMedia=false;
                    }
                    return;
                }
                // Deletion (before > 0) and insertion are handled separately below.
                LogUtils.i("textPositionWatcher","onTextChanged: selection "+contentEt.getSelectionStart()+"  "+contentEt.getSelectionEnd());
                //1.删除
                if (before>0){
                    LogUtils.i("selectedwatcher","onTextChanged: "+contentEt.getSelectionStart());
                    if (changeListener!=null) {
                        changeListener.onMediaChange();
                        /**当前判断删除内容*/
                        if (contentEt.getSelectionStart() != contentEt.getSelectionEnd())
                        changeListener.onDelText(contentEt.getSelectionStart());
                    }
                    // When StringUtil.repleaceEnter leaves nothing, only newlines remain and the
                    // body is cleared.
                    String conten = contentEt.getText().toString();
                   String trimspan = StringUtil.repleaceEnter(conten);
                   if (TextUtils.isEmpty(trimspan)){
                       /**只剩'\n'时则清空*/
                       contentEt.getText().clear();
                   }
                    // Outside whole media tags the length is recounted, and any excess is cut from
                    // the end with beforeChanged updated to the shortened text.
                    if (!(newString.startsWith(SpannableType.TYPE_IMG.getStart()) && newString.endsWith(SpannableType.TYPE_IMG.getEnd()+"\n")) && !(newString.startsWith(SpannableType.TYPE_VIDEO.getStart())&& newString.endsWith(SpannableType.TYPE_VIDEO.getEnd()+"\n") || ((newString.startsWith(SpannableType.TYPE_AUDEO.getStart()) && newString.endsWith(SpannableType.TYPE_AUDEO.getEnd()+"\n"))))){
                        String removeA = StringUtil.replaceImageTag(charSequence.toString());
                        String removeB = StringUtil.replaceAudioTag(removeA);
                        removeA = StringUtil.replaceVideoTag(removeB);
                        String s = StringUtil.replaceBlank(removeA);
                        currentLenght = s.length();
                        if (currentLenght>LIMITWORK){//当其超过最大字数
                            beforeChanged=contentEt.getText().toString().substring(0,charSequence.toString().length()-(currentLenght-LIMITWORK));
                            contentEt.getText().delete(charSequence.toString().length()-(currentLenght-LIMITWORK),charSequence.toString().length());
                            currentLenght=LIMITWORK;
                        }
                    }
                    if (TextUtils.isEmpty(charSequence))return;
                    // newlineBefore is 1 when the character before the edit is a newline;
                    // isRemoveCursor tells whether the removed characters were exactly a cursor
                    // tag.
                    int newlineBefore = start-1>=0?"\n".equals(contentEt.getText().subSequence(start-1,start).toString())?1:0:0;
                    /**光标被删除*/
                    boolean isRemoveCursor = !TextUtils.isEmpty(beforeChanged) && start+before < beforeChanged.length() && SpannableType.TYPE_CURSOR.getStart().equals(beforeChanged.substring(start,start+before))?true:false;
                    // A deletion that removed a cursor tag, a newline or text at a line start ends
                    // the list item there: leftover tag characters are removed, the list span
                    // dropped and the following items renumbered.
                    if (TextUtils.isEmpty(newString) && !TextUtils.isEmpty(contentEt.getText()) && (isRemoveCursor || newlineBefore==1 || "\n".equals(beforeChanged.substring(start,start+before))) && (newlineBefore == 1 || (isBackSpan(start) || isBackSpanAfter(start) || !TextUtils.isEmpty(contentEt.getText())))){
                        /**光标删除，非图片删除 ,去除列表效果*/
                        isNoteDeline=true;
                        tem=0;
                        // tem tracks how far the position moved: 0 when the tag after it is
                        // removed, minus the tag length when the tag before it is removed.
                        if (isBackSpan(start)){
                            /**删除后面的光标占位*/
                            contentEt.getText().delete(start,start+SpannableType.TYPE_CURSOR.getStart().length());
                            tem=tem+0;
                        }else if (isBackSpanAfter(start)){
                            contentEt.getText().delete(start-SpannableType.TYPE_CURSOR.getStart().length(),start);
                            tem=tem+(0-SpannableType.TYPE_CURSOR.getStart().length());
                        }
                        /**兼容在选区前删除时，删除最后一个\n*/
                        if (before==SpannableType.TYPE_CURSOR.getStart().length()){
                                // When the removed part was as long as a cursor tag, the character
                                // before it is also deleted and the position moves back one more.
                                contentEt.getText().delete(start - 1, start);
                                tem=tem+(0-1);
                        }
                        int newPosition = start+tem;
                        // Removing the span here also renumbers the lines after it.
                        int mistStart = removeSpan(newPosition, true);
                        // A numbered span on the character before is set again up to the end of
                        // the removed span, keeping its number.
                        if (mistStart>0){
                            /**去除下一行老符号*/
                            BulletSpan[] spans = contentEt.getText().getSpans(newPosition-1,newPosition,BulletSpan.class);
                            if (spans!=null && spans.length>0 && spans[0] instanceof BulletNumSpan){
                                int oldStart = contentEt.getText().getSpanStart(spans[0]);
                                contentEt.getText().removeSpan(spans[0]);
                                contentEt.getText().setSpan(SpannableUtil.addNumBulletSpan(((BulletNumSpan)spans[0]).getIndex()),oldStart,mistStart,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                        // Items after the next newline are renumbered.
                        int i1 = contentEt.getText().toString().indexOf("\n", newPosition);
                        if (i1>-1){
                            updateIndex(i1+1,false,false);
                        }
                        isNoteDeline=false;
                        return;
                    }
                    LogUtils.i("timedelay","del "+(System.currentTimeMillis()-startTime));
                }
                else {//新增
                    // Paste-from-cache skips styling for one insert only.
                    if (isFromCahce){
                        isFromCahce=false;//后面缓存的没有必要继续设置
                        return;
                    }else if (isFromSetting){
                        return;//从新设置将不需要处理
                    }
                    /**判断新增内容前面是否是光标占位*/
                    boolean isCursor=false;
                    // Text typed right after a cursor tag is treated as starting at the tag, so
                    // start moves back while temstart keeps the real insert point.
                    int temstart=start;
                    if (start - SpannableType.TYPE_CURSOR.getStart().length() >0){
                        String cursorString = contentEt.getText().toString().substring(start - SpannableType.TYPE_CURSOR.getStart().length(), start);
                        if (SpannableType.TYPE_CURSOR.getStart().equals(cursorString)) {
                            isCursor=true;
                            start=temstart-SpannableType.TYPE_CURSOR.getStart().length();
                        }else {
                            start=temstart;
                        }
                    }

                    // An Enter that follows text and not a cursor tag never gets styled; in note
                    // mode with a list style active, the list continues on the new line.
                    if (charSequence.subSequence(temstart,temstart+count).toString().equals("\n") && !isCursor && (start < 1 || !charSequence.subSequence(start - 1, start).toString().equals("\n"))){
                        /**换行判断列表是否需要延续到下一行*/
                        if (isNote && (textStyles.contains(SpannableType.TYPE_TEXT_NUM_BULLET) || textStyles.contains(SpannableType.TYPE_TEXT_BULLET))) {
                            // The new line gets a cursor tag carrying the list span, and the edits
                            // are hidden from this watcher.
                            isNoteDeline = true;
                            SpannableString preString = new SpannableString(SpannableType.TYPE_CURSOR.getStart());
                            // The current line's span is cut to end at the Enter before a numbered
                            // span with the next number is put on the new line.
                            if (textStyles.contains(SpannableType.TYPE_TEXT_NUM_BULLET)) {
                                /**判断该行是否有有序列表*/
                                boolean isSameList = isLineSameStyle(start, 0);
                                if (isSameList) {
                                    BulletSpan[] spans = contentEt.getText().getSpans(start, start + 1, BulletSpan.class);
                                    if (spans!=null && spans.length>0){
                                        contentEt.getText().setSpan(spans[0],contentEt.getText().getSpanStart(spans[0]),start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    // The number is found from the list lines above the new line.
                                    preString.setSpan(SpannableUtil.addNumBulletSpan(getBulletNumIndex(0, start + count)), 0, preString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    contentEt.getText().insert(start + count, preString);
                                    updateIndex(start + count, false,false);
                                }

                            } else {
                                // Bullet lists do the same with a plain bullet span and
                                // updateCircle.
                                boolean isSameList = isLineSameStyle(start, 1);
                                if (isSameList) {
                                    BulletSpan[] spans = contentEt.getText().getSpans(start, start + 1, BulletSpan.class);
                                    if (spans!=null && spans.length>0){
                                        contentEt.getText().setSpan(spans[0],contentEt.getText().getSpanStart(spans[0]),start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    BulletSpan styleSpan = SpannableUtil.addBulletSpan();
                                    preString.setSpan(styleSpan, 0, preString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    contentEt.getText().insert(start + count, preString);
                                    updateCircle(start + count, false,false);
                                }
                            }
                            isNoteDeline=false;

                        }
                        return;
                    }else if (isNote && (charSequence.subSequence(temstart,temstart+count).toString().equals("\n") || isCursor && charSequence.subSequence(temstart,temstart+count).toString().equals("\n")) && start>=1 && charSequence.subSequence(start-1, start).toString().equals("\n")){
                        /**空行再换行，取消列表*/
                        isNoteDeline=true;
                        // location counts the removed characters so the list span can be cleared
                        // at the shifted position.
                        int location=0;
                        if (isCursor){
                            /**删除光标占位和换行*/
                            contentEt.getText().replace(start,start+SpannableType.TYPE_CURSOR.getStart().length()+1,"");
                            location=location+SpannableType.TYPE_CURSOR.getStart().length()+1;
                        }else {
                            contentEt.getText().replace(start, start+1, "");
                            location=location+1;
                        }

                        /**清除样式*/
                        int newPosition = temstart + count - location;
                        removeSpan(newPosition, false);
                        // Items after the next newline are renumbered and the listeners are told
                        // the list was cancelled.
                        int newIndex = contentEt.getText().toString().indexOf("\n", newPosition);
                        if (newIndex>-1){
                            updateIndex(newIndex+1,false,true);
                        }
                        if (changeListener!=null){
                            changeListener.onDelText(newPosition);
                        }
                        if (cancelStyleListener!=null){
                            if (textStyles.contains(SpannableType.TYPE_TEXT_NUM_BULLET)) {
                                cancelStyleListener.onCancelNumBullet();
                            }
                            if (textStyles.contains(SpannableType.TYPE_TEXT_BULLET)) {
                                cancelStyleListener.onCancelBullet();
                            }
                        }
                        isNoteDeline=false;
                    }
                    // At the limit the whole insertion is removed while isCutDownWord hides that
                    // replace from this watcher.
                    if (currentLenght==LIMITWORK) {//字数已达上限，去掉新增的内容
                        long startTime2=System.currentTimeMillis();
                        isCutDownWord=true;
                        contentEt.getText().replace(temstart, temstart+count, "",0,0);
                        isCutDownWord=false;
                        LogUtils.i("timedelay","add "+(System.currentTimeMillis()-startTime));
                        LogUtils.i("timedelay","overCount "+(System.currentTimeMillis()-startTime2));
                        // The toast is posted so it shows after this callback returns.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("文字已达上限",null);
                            }
                        });
                        return;
                    }
                    /**插入后接近上限时截取*/
                    String othercompareText = StringUtil.replaceCursorTag(charSequence.toString().substring(start, temstart + count));
                    // Only text characters of the insertion count toward the limit; tags and what
                    // replaceBlank strips are left out.
                    String removeA = StringUtil.replaceImageTag(othercompareText);
                    String removeB = StringUtil.replaceAudioTag(removeA);
                    removeA = StringUtil.replaceVideoTag(removeB);
                    String removeC = StringUtil.replaceBlank(removeA);
                    int otherCompareLenght = removeC.length();/**当前字符条数*/
                    int inserttem=0;
                    String newText=newString;
                    // inserttem is how many inserted characters still fit; skipped characters are
                    // added back, since they take no room.
                    if (currentLenght+otherCompareLenght>=LIMITWORK) {
                        inserttem = LIMITWORK - currentLenght;/**还剩空间*/

                        // With 19995 counted and 10 inserted characters of which 8 count, 19995 +
                        // 8 >= 20000, so inserttem = 5 + 2 = 7 and the last 3 are removed.
                        int i = count - otherCompareLenght;
                        if (i>0){/**出现了空行*/
                            inserttem=inserttem+i;
                        }

                        if (currentLenght+otherCompareLenght>LIMITWORK){
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort("文字已达上限",null);
                                }
                            });
                        }
                        // newText keeps only the characters that fit.
                        newText = charSequence.toString().substring(temstart, temstart+inserttem);
                    }
                    if (inserttem>0){
                        isCutDownWord=true;
                        //去掉超出的部分
                        if (count > inserttem){
                            // The extra characters are removed while isCutDownWord hides that
                            // replace.
                            contentEt.getText().replace(temstart+inserttem, temstart+count, "",0,0);
                        }
                        isCutDownWord=false;
                    }
                    /** 当前长度*/
                    String removeAA = StringUtil.replaceImageTag(charSequence.toString());
                    // The stored length is recounted from the whole body, also leaving out cursor
                    // tags.
                    String removeBB = StringUtil.replaceAudioTag(removeAA);
                    removeBB = StringUtil.replaceCursorTag(StringUtil.replaceVideoTag(removeBB));
                    String removeCC = StringUtil.replaceBlank(removeBB);
                    currentLenght = removeCC.length();

                    // A bare newline, or nothing left to insert, needs no styling.
                    if (newText.equals("\n")) {
                        return;
                    }
                    if (TextUtils.isEmpty(newText))return;
                    // After a media insert the alignment is null, so new text goes back to left
                    // alignment.
                    if (alignType==null){
                        alignType=SpannableType.TYPE_TEXT_LEFT;//设置对齐
                    }
                    SpannableString spannableString = new SpannableString(newText);
                    // The styled length is the trimmed count when trimming happened, otherwise the
                    // inserted count.
                    int insertCount = inserttem>0?inserttem:count;
                    LogUtils.i("timedelay","add "+(System.currentTimeMillis()-startTime));
                    // The alignment is set on the new text before the font styles are applied.
                    SpannableString changeSpannableString = changeTextAlign(spannableString, temstart, insertCount, alignType);//对齐样式
                    Editable content = contentEt.getText();
                    // textStyles is created in initData, so inputTextStyle receives the aligned
                    // text; it writes the result into the body only when there are styles to
                    // apply.
                    if (textStyles!=null){
                        spannableString = changeSpannableString==null?new SpannableString(newText):changeSpannableString;
                        inputTextStyle(spannableString,textStyles,newText,temstart,insertCount);
                    }else {
                        content.replace(temstart, temstart + insertCount, changeSpannableString);
                    }

                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    }

    /**
     *
     * @param type 0 为有序列表 1为无序
     * @param position 光标位
     * @return
     */
    private int getBulletNumIndex(int type,int position) {
        // Returns 1 plus the number of list lines directly above position; type 0 counts numbered
        // lines, type 1 any bullet lines; an empty body gives 1.
        if (TextUtils.isEmpty(contentEt.getText())){
            return 1;
        }

        int maxIndex=1;
        String s = contentEt.getText().toString();
        // Ranges are taken from the text before position.
        String trimString = s.substring(0,position);
        SparseArray<int[]> positionBySpan = AnalysisRichHtmlUtils.getPositionBySpan(trimString);
        if (positionBySpan.size()==0){
            return maxIndex;
        }
        int size = positionBySpan.size();
        // Ranges are walked from the nearest one back; an empty range or one without the requested
        // span ends the count.
        for (int j = size; j >0; j--) {
            final int[] cursor = positionBySpan.get(j - 1);
            // A range that contains position is the current line and is not counted.
            if (position<cursor[0] || position>cursor[1]){
                if (cursor[0]==cursor[1]){
                    return maxIndex;
                }
                Object[] bulletNumSpan=null;
                if (type==0){
                    bulletNumSpan = contentEt.getText().getSpans(cursor[0], cursor[1], BulletNumSpan.class);
                }else if (type==1){
                    bulletNumSpan = contentEt.getText().getSpans(cursor[0], cursor[1], BulletSpan.class);
                }

                // Two numbered lines right above the position give 3.
                if (bulletNumSpan!=null && bulletNumSpan.length>0) {
                    maxIndex++;
                }else {
                    /**前一行不是列表，结束计数*/
                    return maxIndex;
                }
            }
        }

        return maxIndex;
    }

    public void setOnCancelStyleListener(OnCancelStyleListener cancelStyleListener) {
        this.cancelStyleListener = cancelStyleListener;
    }


    private void initTitleLenght(){
    }


    private void removeNum(BulletSpan[] bulletSpans) {

    }

    /**
     * Colors [keyWordFrom, keyWordTo) with a red ForegroundColorSpan and remembers the range so
     * the first scroll move clears it.
     */
    public void addKeyColor(int keyWordFrom, int keyWordTo) {
        this.keyWordFrom=keyWordFrom;
        this.keyWordTo=keyWordTo;
        /**
         * 给特定字段设置字体颜色
         * */
        SpannableStringBuilder stringBuilder = (SpannableStringBuilder)contentEt.getText().subSequence(keyWordFrom, keyWordTo);
        // The span is set on a copy of the range, which then replaces the original text.
        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff3030)),0, (keyWordTo-keyWordFrom), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The characters are unchanged, so the watcher's unchanged-text branch handles this
        // replace.
        contentEt.getText().replace(keyWordFrom, keyWordTo,stringBuilder);
    }

    /**
     * Resets the stored range, then removes the first ForegroundColorSpan found over the given
     * range.
     */
    public void clearKeyColor(int keyWordFrom, int keyWordTo) {
        this.keyWordFrom=-1;
        this.keyWordTo=-1;
        ForegroundColorSpan[] spans = contentEt.getText().getSpans(keyWordFrom, keyWordTo, ForegroundColorSpan.class);
        if (spans!=null && spans.length>0){
            contentEt.getText().removeSpan(spans[0]);
        }
    }
}
