/*
 * Defines the LiteOrm entity for table tab_record, a record keyed by a client UUID. Its content
 * string embeds markers for attached media, and the media themselves are TabRecordMedia rows in
 * the one-to-many list mediaFiles. Ignored helper lists split mediaFiles by fileType, and
 * getDynamicFiles exposes it in pages of 12. Upload progress is estimated from local file sizes,
 * with byte totals and counts cached in SPUtils under keys suffixed by clientUuid.
 */
package com.elrolia.basic.table.record;

import android.text.TextUtils;
import android.util.Log;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.RecordConstants;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@Table("tab_record")
public class TabRecord implements Serializable {
    /**
     * Supplied by the app; every constructor except the TabShortHand one fills it with a random
     * UUID.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    public String title;
    public String description;
    public String enclosureJson;
    public String content;
    public int contentCount;
    public int topFlag;
    public int status;
    public String createTime;
    public String updateTime;
    public String topFlagTime;
    public String searchContent;
    public int synState;
    public String memberId;//主账号ID

    /**
     * LiteOrm maps this list as a one-to-many relation to TabRecordMedia rows; every media helper
     * below reads from it.
     */
    @Mapping(Relation.OneToMany)
    public CopyOnWriteArrayList<TabRecordMedia> mediaFiles;

    @Ignore
    public CopyOnWriteArrayList<TabRecordMedia> dynamicFiles = new CopyOnWriteArrayList<>(); // 用于动态加载的mediaFiles
    @Ignore
    public List<TabRecordMedia> imageList = new ArrayList<>();
    @Ignore
    public List<TabRecordMedia> soundList = new ArrayList<>();
    @Ignore
    public List<TabRecordMedia> videoList = new ArrayList<>();

    /**
     * Same split as the lists above, but filled by pareAllMediaList, so the two sets are refreshed
     * separately.
     */
    @Ignore
    public List<TabRecordMedia> imageListAll = new ArrayList<>();
    @Ignore
    public List<TabRecordMedia> soundListAll = new ArrayList<>();
    @Ignore
    public List<TabRecordMedia> videoListAll = new ArrayList<>();

    private ArrayList<TabRecordMedia> contentMedia;

    @Ignore
    public static String CLIENT_UUID = "clientUuid";
    @Ignore
    public static String TITLE = "title";
    @Ignore
    public static String DESCRIPTION = "description";
    @Ignore
    public static String CONTENT = "content";
    @Ignore
    public static String SEARCH_CONTENT = "searchContent";
    @Ignore
    public static String UPDATE_TIME = "updateTime";
    @Ignore
    public static String CREATE_TIME = "createTime";
    @Ignore
    public static String TOP_FLAG = "topFlag";
    @Ignore
    public static String TOP_FLAG_TIME = "topFlagTime";
    @Ignore
    public static String STATUS = "status";
    @Ignore
    public static String SYN_STATE = "synState";
    @Ignore
    public static String MEMBER_ID = "memberId";

    /**
     * Runtime-only counters in bytes and percent; getTotal and setCurrent mirror total and current
     * to SPUtils.
     */
    @Ignore
    private long total;
    @Ignore
    private long current;
    @Ignore
    private int uploadProgress = 0;

    /**
     * Picks the column to order by: CREATE_TIME when RecordConstants.RECORDSORT is 0, UPDATE_TIME
     * for any other value.
     */
    public static String getSort() {
        if (RecordConstants.RECORDSORT == 0) {
            return CREATE_TIME;
        } else {
            return UPDATE_TIME;
        }
    }

    /**
     * One clock read sets both createTime and updateTime as strings of epoch milliseconds;
     * memberId comes from the current login.
     */
    public TabRecord() {
        clientUuid = UUID.randomUUID().toString();
        createTime = String.valueOf(System.currentTimeMillis());
        updateTime = createTime;
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    public TabRecord(String title, String content, String enclosureJson, int contentCount, String description) {
        this(title, content, enclosureJson, contentCount, description, 0);
    }

    public TabRecord(String title, String content, String enclosureJson, int contentCount, String description, int topFlag) {
        this(title, content, enclosureJson, contentCount, description, topFlag, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * searchContent starts as the description and topFlagTime as updateTime; status and synState
     * stay 0 from field defaults.
     */
    public TabRecord(String title, String content, String enclosureJson, int contentCount, String description, int topFlag, String createTime, String updateTime) {
        this.clientUuid = UUID.randomUUID().toString();
        this.title = title;
        this.enclosureJson = enclosureJson;
        this.description = description;
        this.contentCount = contentCount;
        this.content = content;
        this.description = description;
        this.searchContent = description;
        this.topFlag = topFlag;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.topFlagTime = updateTime;
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * Copies only the shorthand's content into content, searchContent and description; clientUuid,
     * times and memberId stay null.
     */
    public TabRecord(TabShortHand shortHandItem) {
        content = shortHandItem.content;
        searchContent = shortHandItem.content;
        description = shortHandItem.content;
    }

    /**
     * Rebuilds the three lists from mediaFiles by fileType: 1 sound, 2 image, 3 video, other
     * values skipped. When mediaFiles is null or empty, the lists are not cleared and keep their
     * earlier contents.
     */
    public void pareMediaList() {
        if (!ListUtils.isEmpty(mediaFiles)) {
            imageList.clear();
            videoList.clear();
            soundList.clear();
            for (int i = 0, count = mediaFiles.size(); i < count; i++) {
                TabRecordMedia media = mediaFiles.get(i);
                switch (media.fileType) {
                    case 1:
                        soundList.add(media);
                        break;
                    case 2:
                        imageList.add(media);
                        break;
                    case 3:
                        videoList.add(media);
                        break;
                }
            }
        }
    }

    /**
     * Same split into the *All lists, with the same untouched result on empty mediaFiles.
     */
    public void pareAllMediaList() {
        if (!ListUtils.isEmpty(mediaFiles)) {
            imageListAll.clear();
            videoListAll.clear();
            soundListAll.clear();
            for (int i = 0, count = mediaFiles.size(); i < count; i++) {
                TabRecordMedia media = mediaFiles.get(i);
                switch (media.fileType) {
                    case 1:
                        soundListAll.add(media);
                        break;
                    case 2:
                        imageListAll.add(media);
                        break;
                    case 3:
                        videoListAll.add(media);
                        break;
                }
            }
        }
    }


    /**
     * Appends the next page of up to 12 items from mediaFiles to dynamicFiles. Example: with 12
     * shown of 30, showCount is 24 and items 12 to 23 are added; with 24 shown, showCount clamps
     * to 30 and items 24 to 29 are added; once all are shown, the sublist is empty.
     */
    public CopyOnWriteArrayList<TabRecordMedia> getDynamicFiles() {
        int size = dynamicFiles.size();
        int showCount = size + 12;
        if (showCount > mediaFiles.size()) {
            showCount = mediaFiles.size();
        }
        dynamicFiles.addAll(mediaFiles.subList(size, showCount));
        return dynamicFiles;
    }

    @Override
    public String toString() {
        return "TabRecord{" +
                "clientUuid='" + clientUuid + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", enclosureJson='" + enclosureJson + '\'' +
                ", contentCount=" + contentCount +
                ", topFlag=" + topFlag +
                ", status=" + status +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", synState=" + synState +
                ", memberId='" + memberId + '\'' +
                ", mediaFiles=" + mediaFiles +
                '}';
    }

    /**
     * Recomputes current and total from files on disk and turns them into a percent; with empty
     * mediaFiles, the fields are left as they were.
     */
    public int getUploadProgress() {
        if (!ListUtils.isEmpty(mediaFiles)) {
            // current and total are summed again from the files on each call.
            current = 0;
            total = 0;
            for (TabRecordMedia media : mediaFiles) {

                if (!TextUtils.isEmpty(media.localPath)) {
                    File file = new File(media.localPath);
                    // A file counts as uploaded only when isUpload is 1 and its local copy still
                    // exists.
                    if ((media.isUpload == 1) && file.exists()) {
                        current += file.length();

                        // Scaled copies add to current only for media whose fileType is not 1,
                        // while the total below adds them for every type.
                        if (media.fileType != 1) {
                            if (!TextUtils.isEmpty(media.localScalePath)) {
                                file = new File(media.localScalePath);
                                if (file.exists()) {
                                    current += file.length();
                                }
                            }

                            if (!TextUtils.isEmpty(media.localBigScalePath)) {
                                file = new File(media.localBigScalePath);
                                if (file.exists()) {
                                    current += file.length();
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(media.localPath)) {
                        file = new File(media.localPath);
                        if (file.exists()) {
                            total += file.length();

                            if (!TextUtils.isEmpty(media.localScalePath)) {
                                file = new File(media.localScalePath);
                                if (file.exists()) {
                                    total += file.length();
                                }
                            }

                            if (!TextUtils.isEmpty(media.localBigScalePath)) {
                                file = new File(media.localBigScalePath);
                                if (file.exists()) {
                                    total += file.length();
                                }
                            }
                        }
                    }
                }
            }

            // Integer truncation: current 300 of total 1000 gives 30; with total 0, the previous
            // value is kept and no division happens.
            if (total != 0) {
                uploadProgress = (int) (current / (double) total * 100);
            }

            // Capped at 99, so with media present this method never returns more than 99.
            if (uploadProgress > 99) {
                uploadProgress = 99;
            }
        }
        Log.i("ossuploadwatch", "getTotal: " + total);

        return uploadProgress;
    }

    /**
     * Uses the total from getTotal, which may be the cached SPUtils value, and current as last
     * left by setCurrent or getUploadProgress, and only ever raises uploadProgress. Example:
     * current 450 of total 1000 gives 45, kept only if above the stored value.
     */
    public int getCurrentProgress() {
        if (!ListUtils.isEmpty(mediaFiles)) {
            getTotal();
            // With total 0, a positive current gives Infinity, which casts to Integer.MAX_VALUE
            // and is then capped at 98; 0 over 0 is NaN and casts to 0.
            int curntPgr = (int) (current / (double) total * 100);
            if (curntPgr > uploadProgress) {
                uploadProgress = curntPgr;
            }
        }
        // Applies in every case, including a value set through setUploadProgress.
        if (uploadProgress > 98) {
            uploadProgress = 98;
        }
        // Shows at least 2 once any bytes are counted, so a started upload does not display as 0.
        if (uploadProgress == 0 && current > 0) {
            uploadProgress = 2;
        }
        return uploadProgress;
    }


    public long getCurrent() {
        return current;
    }

    /**
     * Ignores values not above the current count, so the count never goes back; accepted values
     * persist under record_upload_progress plus clientUuid.
     */
    public void setCurrent(long current) {
        if (current > this.current) {
            this.current = current;
            SPUtils.getInstance().put("record_upload_progress" + clientUuid, current);
        }
    }

    /**
     * Returns the cached total from SPUtils when there is one, with -1 meaning no cached value;
     * otherwise sums each existing local file and its existing scaled copies.
     */
    public long getTotal() {
        long mTotal = SPUtils.getInstance().getLong("record_upload_total" + clientUuid, -1);
        if (mTotal != -1) {
            total = mTotal;
            return mTotal;
        }
        if (!ListUtils.isEmpty(mediaFiles)) {
            total = 0;
            for (TabRecordMedia media : mediaFiles) {
                if (!TextUtils.isEmpty(media.localPath)) {
                    File file = new File(media.localPath);
                    if (file.exists()) {
                        total += file.length();

                        if (!TextUtils.isEmpty(media.localScalePath)) {
                            file = new File(media.localScalePath);
                            if (file.exists()) {
                                total += file.length();
                            }
                        }

                        if (!TextUtils.isEmpty(media.localBigScalePath)) {
                            file = new File(media.localBigScalePath);
                            if (file.exists()) {
                                total += file.length();
                            }
                        }
                        // Saved after each existing file, so the stored value ends as the full
                        // sum; if no file exists, nothing is stored and the next call scans again.
                        SPUtils.getInstance().put("record_upload_total" + clientUuid, total);
                    }
                }
            }
        }
        Log.i("ossuploadwatch", "getTotal: " + total);

        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public String getSearchContent() {
        return StringUtils.isEmpty(searchContent)?"":searchContent;
    }

    /**
     * Appends item as a new description line only when content is non-empty and does not start
     * with an audio, video or image marker.
     */
    public void addContent(String item) {
        if (!TextUtils.isEmpty(content) && !content.startsWith(SpannableType.TYPE_AUDEO.getStart()) && !content.startsWith(SpannableType.TYPE_VIDEO.getStart()) && !content.startsWith(SpannableType.TYPE_IMG.getStart()))
        {
            if (StringUtils.isEmpty(description)) {
                description = item;
            }else{
                description += "\n"+item;
            }
        }
        if (!TextUtils.isEmpty(description)) {
            String[] s = description.split("\n");

            StringBuffer sb = new StringBuffer();
            // A single-line description is left as it is; with several lines, each line goes
            // through StringUtil.replaceBlank and only non-empty results are kept.
            if (s.length > 1) {
                int k = 0;
                for (String item1 : s) {
                    String iteam2 = StringUtil.replaceBlank(item1);
                    if (!TextUtils.isEmpty(iteam2)) {
                        sb.append(iteam2);
                        if (k < s.length - 1) {
                            sb.append("\n");
                        }
                        k++;
                    }
                }
                description = sb.toString();
            }
        }
    }
    /**
     * Adds media, if any, to mediaFiles and appends its marker, then always appends a text segment
     * holding contentText, and finally strips trailing whitespace from content.
     */
    public void setContentMedia(String contentText,TabRecordMedia media) {
        if (media != null) {
            if (ListUtils.isEmpty(mediaFiles)) {
                mediaFiles = new CopyOnWriteArrayList<>();
            }
            mediaFiles.add(media);

            StringBuffer ctBuffer = new StringBuffer();
            // The marker wraps the media clientUuid in its SpannableType start and end strings;
            // other fileType values add an empty marker but are still put in mediaFiles.
            if (media.fileType == 3) {
                ctBuffer.append(SpannableType.TYPE_VIDEO.getStart() + media.clientUuid + SpannableType.TYPE_VIDEO.getEnd());
            } else if (media.fileType == 2) {
                ctBuffer.append(SpannableType.TYPE_IMG.getStart() +media.clientUuid+ SpannableType.TYPE_IMG.getEnd());
            } else if (media.fileType == 1) {
                ctBuffer.append(SpannableType.TYPE_AUDEO.getStart() + media.clientUuid + SpannableType.TYPE_AUDEO.getEnd());
            }
            if (StringUtils.isEmpty(content))
            {
                content = ctBuffer.toString();
            }else{
                content += ctBuffer.toString();
            }
        }
        // The segment is the search-style start, a quoted left-alignment start closed by "], then
        // contentText, the search-style end and a newline, which the trimming loop then removes.
        String text = SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()+"\""+SpannableType.TYPE_TEXT_LEFT.getStart()+"\"]"+contentText+SpannableType.TYPE_TEXT_STYLE_SEARCH.getEnd()+"\n";

        if (StringUtils.isEmpty(content))
        {
            content = text;
        }else{
            content += "\n"+text;
        }

        // 去掉末尾的换行和空白
        for (int i = content.length() - 1; i >= 0; i--)
        {
            char c = content.charAt(i);

            // Character.isSpaceChar matches Unicode space separators but not tabs, so a trailing
            // tab stops the trim; for example abc followed by newline, space, newline ends as abc.
            if (c == '\n' || c == '\r' || Character.isSpaceChar(c))
                content   = content.substring(0, i);
            else
            {
                break;
            }
        }

    }
}
