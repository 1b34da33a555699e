/*
 * Static data-access helpers over one shared LiteOrm cascade instance, serving recycle-bin rows
 * (TabShortHandTemp) and stored media JSON records (TabSmallOrange). Each recycle-bin query builds
 * its WHERE text by joining getStatus(), a filter with bound parameters, and getMerberId(), so
 * results stay limited to status 0 and the logged-in member. Those results pass through
 * shortHandTempConvert, which keeps only images and videos and re-sorts them by creation time, and
 * buildMediaListAll can then map them to MediaBaseInfo for display. TabSmallOrange rows take a
 * separate path: each row's JSON is parsed into McMedia items, which are filtered by status,
 * flattened and reversed.
 */
package com.elrolia.basic.table.recycle;

import android.util.Log;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.TabSmallOrange;
import com.elrolia.basic.bean.smart.McMedia;
import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.table.v1ShortHand.TabShortHandImage;
import com.elrolia.basic.table.v1ShortHand.TabShortHandTemp;
import com.elrolia.basic.table.v1ShortHand.TabShortHandVideo;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.elrolia.basic.utils.json.GsonType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartOrangeTempDao {
    /**
     * Initialized when the class is loaded, using Utils.getContext(), so that context must be
     * available before any member of this class is first touched; every static method below shares
     * this instance.
     */
    public static LiteOrm liteOrm = DBManager.getCascadeInstance(
            Utils.getContext()).liteOrm;
    public static int size = 20;
    private static final String TAG = "SmartOrangeTempDao";

    // 查询回收站所有记录
    public static List<TabShortHandTemp> findTempListAll() {
        // Returns raw rows of every file type, newest first, without conversion.
        return liteOrm.query(QueryBuilder.create(TabShortHandTemp.class).where(getStatus() + getMerberId())
                .appendOrderDescBy(TabShortHandTemp.CREATETIME));
    }

    // 查询回收站所有图片和视频
    public static List<TabShortHand>  findRecycListAll() {
        // Same query as findTempListAll, but shortHandTempConvert drops non-media rows and
        // re-sorts ascending, so the descending order here does not survive.
        List<TabShortHandTemp> list= liteOrm.query(QueryBuilder.create(TabShortHandTemp.class).where(getStatus() + getMerberId())
                .appendOrderDescBy(TabShortHandTemp.CREATETIME));

        return shortHandTempConvert(list);
    }

    // 查询回收站中信息
    public static List<TabShortHand> findRecycById(String uuid) {

        // getStatus() ends in "and ", so the uuid clause follows it directly; the uuid is bound to
        // the single placeholder.
        List<TabShortHandTemp> list= liteOrm.query(QueryBuilder.create(TabShortHandTemp.class)
                .where(getStatus() + TabRecord.CLIENT_UUID + " = ? and " + getMerberId(), uuid)
                .appendOrderDescBy(TabShortHandTemp.CREATETIME));

        return shortHandTempConvert(list);
    }

    // 批量插入回收站中的信息
    public static void insterRecycleList(List<TabShortHandTemp> recList) {


        for (TabShortHandTemp recContent : recList) {
            if (recContent.fileType == 1) {//1语音 2图片 3视频
                // Voice durations are divided by 1000 before saving, so 3000 is stored as 3; the
                // objects are changed in place, so passing the same objects twice divides twice.
                recContent.soundFile.time = recContent.soundFile.time/1000;
            }
            // Every row is reset to sysState 0 before one save call writes the whole list.
            recContent.sysState = 0;
        }
        liteOrm.save(recList);
    }

    // 删除回收站中的信息
    public static void deleteTabShortHandTempList(List<TabShortHandTemp> list) {
        liteOrm.delete(list);
    }

    // 回收站过滤记录
    public static String getStatus() {
        // The trailing "and " means this must always be followed by another clause.
        return TabShortHand.STATUS + " = 0 and ";
    }

    // 员工id
    public static String getMerberId() {
        // The member id is appended as literal text rather than bound, for example "<MEMBERID
        // column> = 42"; it ends every query, so the clause before it must end in "and ".
        return TabShortHand.MEMBERID + " = "
                + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * 根据创建时间查询的图片和视频
     *
     * @param time
     * @return
     */
    public static List<TabShortHand> getTabSHorthandRightListByCreateTime(String time, int page) {

        // Delegates unchanged to findRightMediaInfo, so it pages forward in ascending time.
        return findRightMediaInfo(time, page);
    }

    /**
     * 根据创建时间查询的图片和视频
     *
     * @param time
     * @return
     */
    public static List<TabShortHand> getTabSHorthandLeftListByCreateTime(String time,
                                                           int page) {
        // Pages are zero-based with a fixed size of 100: page 0 takes rows 0-99 and page 2 takes
        // rows 200-299 of the newest-first order before time. The descending order only chooses
        // which rows fall on the page, because the conversion returns them oldest first.
        List<TabShortHandTemp> list = liteOrm.query(QueryBuilder.create(TabShortHandTemp.class)
                .where(getStatus() + TabShortHand.CREATETIME + " < ? and (fileType = 2 or fileType = 3) and " + getMerberId(),
                        time)
                .appendOrderDescBy(TabShortHand.CREATETIME).limit(page * 100, 100));
        return shortHandTempConvert(list);
    }

    /**
     * 根据时间和条数查询数据
     *
     * @param timeEnd
     * @return
     */
    public static List<TabShortHand> findLeftMediaInfo(String timeEnd, String timeStart, int page) {

        // Selects the half-open window [timeStart, timeEnd); arguments are bound in placeholder
        // order, timeEnd first and then timeStart.
        List<TabShortHandTemp> list = liteOrm.query(QueryBuilder.create(TabShortHandTemp.class)
                .where(getStatus() + TabRecord.CREATE_TIME + " < ? and " + TabRecord.CREATE_TIME + " >= ? and (fileType = 2 or fileType = 3) and " + getMerberId(),
                        timeEnd, timeStart).appendOrderDescBy(TabShortHand.CREATETIME).limit(page * 100, 100));
        return shortHandTempConvert(list);
    }

    /**
     * 根据时间和条数查询数据
     *
     * @param timeEnd
     * @return
     */
    public static List<TabShortHand> findLeftMediaInfo(String timeEnd, int page) {
        // Same paging as the method above but with no lower bound, so each page steps further back
        // in time from timeEnd.
        List<TabShortHandTemp> list = liteOrm.query(QueryBuilder.create(TabShortHandTemp.class)
                .where(getStatus() + TabRecord.CREATE_TIME + " < ? and (fileType = 2 or fileType = 3) and " + getMerberId(),
                        timeEnd)
                .appendOrderDescBy(TabShortHand.CREATETIME).limit(page * 100, 100));
        return shortHandTempConvert(list);
    }

    /**
     * 根据时间和条数查询数据
     *
     * @param timeStart
     * @return
     */
    public static List<TabShortHand> findRightMediaInfo(String timeStart, int page) {
        // Ascending order makes each page take the next 100 oldest rows at or after timeStart, so
        // pages walk forward in time, while the left queries walk backward.
        List<TabShortHandTemp> list = liteOrm.query(QueryBuilder.create(TabShortHandTemp.class)
                .where(getStatus() + TabRecord.CREATE_TIME + " >= ? and (fileType = 2 or fileType = 3) and " + getMerberId(),
                        timeStart)
                .appendOrderAscBy(TabShortHand.CREATETIME).limit(page * 100, 100));
        return shortHandTempConvert(list);
    }

    public static ArrayList<MediaBaseInfo> buildMediaListAll(
            List<TabShortHand> list) {
        ArrayList<MediaBaseInfo> recentContactList = new ArrayList<>();
        // A null or empty input yields an empty list rather than failing.
        if (!ListUtils.isEmpty(list)) {
            for (TabShortHand shortHand : list) {
                MediaBaseInfo contactMessageInfo = new MediaBaseInfo();
                contactMessageInfo.fileType = shortHand.fileType;
                if (shortHand.fileType == 2) {
                    // A remote URL goes into prePath; otherwise only the OSS file id is kept for
                    // later lookup.
                    if (shortHand.imgFile.isUrl())
                        contactMessageInfo.prePath = shortHand.imgFile.getUrl();
                    else
                        contactMessageInfo.ossFileId = shortHand.imgFile.ossFileInfoId;

                    // A local small thumbnail is preferred; without it, the scaled OSS id is
                    // carried instead.
                    if (shortHand.imgFile.isSmallExists())
                        contactMessageInfo.localScalePath = shortHand.imgFile.smallLocalPath;
                    else
                        contactMessageInfo.converFileId = shortHand.imgFile.ossFileInfoScaleId;
                } else if (shortHand.fileType == 3) {
                    if (shortHand.videoFile.isUrl())
                        contactMessageInfo.prePath = shortHand.videoFile.getUrl();
                    else
                        contactMessageInfo.ossFileId = shortHand.videoFile.ossFileInfoId;

                    if (shortHand.videoFile.isCoverUrl())
                        contactMessageInfo.localScalePath = shortHand.videoFile.getCover();
                    else
                        contactMessageInfo.converFileId = shortHand.videoFile.ossFileInfoScaleId;
                } else if (shortHand.fileType == 1) {
                    // Voice entries carry both the OSS id and the local path; types other than 1,
                    // 2 and 3 get only fileType and the ids set below.
                    contactMessageInfo.ossFileId = shortHand.soundFile.ossFileInfoId;
                    contactMessageInfo.prePath = shortHand.soundFile.localPath;
                }
                // tag and clientUUid both receive the client uuid.
                contactMessageInfo.tag = shortHand.clientUuid;
                contactMessageInfo.clientUUid = shortHand.clientUuid;
                recentContactList.add(contactMessageInfo);
            }
        }
        return recentContactList;
    }

    public static List<MediaBaseInfo> getSmallOrangeMediaBaseAll(){
        List<TabSmallOrange> list = getAllMediaData();
        // Fetches the current member's media records and flattens them into display items.
        return getSmallOrangeShortHandData(list);
    }

    /**
     * 获取记录
     *
     * @return
     */
    public static List<TabSmallOrange> getAllMediaData() {
        String memberId = LoginInfo.getInstance(Utils.getContext())
                .getMemberId();
        // Matches the current member and the media-file flag; no ordering is requested, so the
        // reverse below acts on whatever order the query returns.
        List<TabSmallOrange> list = liteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(
                TabSmallOrange.class).where(TabSmallOrange.MEMBER_ID
                + " =? and " + TabSmallOrange.ISMEDIAFILE + " =?", memberId,
                true)));
        return list;
    }

    public static List<MediaBaseInfo> getSmallOrangeShortHandData(List<TabSmallOrange> list) {
        List<MediaBaseInfo> listNew = new ArrayList<MediaBaseInfo>();
        // Each record's mediaJson holds a JSON list of McMedia; the items from all records are
        // appended in record order.
        for (int i = 0; i < list.size(); i++) {// 循环解析list集合
            Gson gson = new Gson();
            List<McMedia> mcMedias = gson.fromJson(list.get(i).mediaJson,
                    new GsonType<List<McMedia>>() {
                    }.type);// 解析json字符串
            ArrayList<MediaBaseInfo> mMediaBaseInfoList = buildMediaList(mcMedias);
            listNew.addAll(mMediaBaseInfoList);
        }
        // Reversing the flattened list puts the last item of the last record first.
        Collections.reverse(listNew);
        return listNew;
    }

    /**
     * 数据转化
     * @param list
     * @return
     */
    public static ArrayList<MediaBaseInfo> buildMediaList(List<McMedia> list) {
        ArrayList<MediaBaseInfo> recentContactList = new ArrayList<>();
        for (McMedia smallOrangeEntity : list) {
            // Only items with status 0 are converted; others are skipped.
            if (smallOrangeEntity.getStatus() == 0) {
                MediaBaseInfo contactMessageInfo = new MediaBaseInfo();
                contactMessageInfo.fileType = smallOrangeEntity.getFileType();
                if (smallOrangeEntity.getFileType() == 2) {
                    contactMessageInfo.prePath = smallOrangeEntity
                            .getMcImage().getPicUrl();
                } else if (smallOrangeEntity.getFileType() == 3) {
                    contactMessageInfo.prePath = smallOrangeEntity
                            .getMcVideo().getVideoUrl();
                    contactMessageInfo.localScalePath = smallOrangeEntity
                            .getMcVideo().getVideoCover();
                } else if (smallOrangeEntity.getFileType() == 1) {
                    contactMessageInfo.prePath = smallOrangeEntity
                            .getMcVoice().getVoiceUrl();
                }
                // clientUUid comes from the item's file id; tag is left unset, unlike in
                // buildMediaListAll.
                contactMessageInfo.clientUUid = smallOrangeEntity.getFileId();
                recentContactList.add(contactMessageInfo);
            }
        }
        return recentContactList;
    }

    public void test(){
        List<MediaBaseInfo> mediaBaseInfoList = getSmallOrangeMediaBaseAll();
        // Logs only the count of converted items, at error level, under the tag "mediaInfo".
        Log.e("mediaInfo","" + mediaBaseInfoList.size());
    }

    public static TabShortHandTemp createShorthandImage(String filePath) {
        File file = new File(filePath);
        // Returns null when no file exists at the path, so callers must check before saving.
        if (file.exists()) {
            // Type code 2 matches the image fileType used throughout; the second argument is the
            // current epoch milliseconds as text.
            TabShortHandTemp temp = new TabShortHandTemp("", System.currentTimeMillis()+"", 2);
            temp.imgFile = new TabShortHandImage(filePath);
            return temp;
        }
        return null;
    }

    public static TabShortHandTemp createShorthandVideo(String filePath, String cover, long time) {
        File file = new File(filePath);
        // Same null-on-missing-file rule as the image variant, with video type code 3 and the
        // given cover and duration.
        if (file.exists()) {
            TabShortHandTemp temp = new TabShortHandTemp("", System.currentTimeMillis()+"", 3);
            temp.videoFile = new TabShortHandVideo(filePath, cover, time);
            return temp;
        }
        return null;
    }

    public static List<TabShortHand> shortHandTempConvert(List<TabShortHandTemp> list) {
        List<TabShortHand> tempList = new ArrayList<>();
        for (TabShortHandTemp tab : list) {
            // Only images (2) and videos (3) are converted; voice rows and any other type are
            // dropped.
            if (tab.fileType == 2) {
                TabShortHand shortHand = new TabShortHand(tab.imgFile);
                shortHand.clientUuid = tab.clientUuid;
                shortHand.createTime = tab.createTime;
                tempList.add(shortHand);
            } else if (tab.fileType == 3) {
                TabShortHand shortHand = new TabShortHand(tab.videoFile);
                shortHand.clientUuid = tab.clientUuid;
                shortHand.createTime = tab.createTime;
                tempList.add(shortHand);
            }
        }
        Collections.sort(tempList, new Comparator<TabShortHand>() {

            @Override
            public int compare(TabShortHand o1, TabShortHand o2) {
                // createTime is compared as a number, so "900" sorts before "1700", unlike a
                // string comparison; a null or non-numeric value makes parseLong throw
                // NumberFormatException and aborts the sort.
                return Long.compare(Long.parseLong(o1.createTime), Long.parseLong(o2.createTime));
            }
        });

        return tempList;
    }

}
