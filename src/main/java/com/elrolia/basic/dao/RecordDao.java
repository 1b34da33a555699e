/*
 * Persists notes (TabRecord rows) and their attachments (TabRecordMedia rows, linked by
 * recordClientUuid) through LiteOrm, scoping most record queries to the logged-in member. Records
 * and attachments are soft-deleted by setting status to 1, and every local edit sets synState to 0
 * so the record shows up in the unsynced queries. On write, sortMedias stores the attachment order
 * from the content's media tags in enclosureJson; on read, parseList reloads the live attachments
 * and reorders them by that string. Record list queries are sorted by creation or update time,
 * chosen by getRecordSort, which reads the stored settings. Saving records and changing the top
 * flag also start DownloadRecordData's batch download.
 */
package com.elrolia.basic.dao;

import android.text.TextUtils;
import android.util.SparseArray;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.appsetting.RecordSettingBean;
import com.elrolia.basic.constants.RecordConstants;
import com.elrolia.basic.data.DownloadRecordData;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.record.TabRecordMedia;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.elrolia.basic.utils.json.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordDao {
	private static final String TAG = "RecordDao";
	/**
	 * Page length for queryByUnTopAllAndLimit; queryIndexRecord also uses it as the most untopped
	 * rows it adds.
	 */
	public static final int PAGE_SIZE = 20;
			
	/**
	 * Cascade LiteOrm used by most methods; some writes and queries go through DBManager's single
	 * instance or a fresh cascade lookup instead.
	 */
	public LiteOrm mLiteOrm;

	private RecordDao() {
		this.mLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
	}

	public static RecordDao getInstance() {
		return RecordDaoSingleton.instance;
	}
	
	/**
	 * Starts with " and ", so it must follow another condition; getStatusNoAlign and getStatusEnd
	 * give the same test without the joiner.
	 */
	private String getStatus(){
		return " and " + TabRecord.STATUS + " = 0";
	}
	
	private String getStatusNoAlign(){
		return TabRecord.STATUS + " = 0";
	}
	
	private String getStatusEnd(){
		return TabRecord.STATUS + " = 0";
	}
	
	private String getDelStatusEnd(){
		return TabRecord.STATUS + " = 1";
	}
	
	private String getTopStatusEnd(){
		return TabRecord.TOP_FLAG + " = 1";
	}
	
	private String getUnTopStatusEnd(){
		return TabRecord.TOP_FLAG + " = 0";
	}
	
	
	private String getUnSynStatus(){
		return TabRecord.SYN_STATE + " = 0";
	}

	private String getUnSynMediaStatus(){
		return TabRecordMedia.SYN_STATE + " = 0 and " + TabRecordMedia.RECORD_CLIENT_UUID + " = ?";
	}

	private String getUnDelMedia(){
		return TabRecordMedia.STATUS + " = 0 and " + TabRecordMedia.RECORD_CLIENT_UUID + " = ?";
	}
	
    /**
     * Puts the current member id straight into the SQL text and ends with " and ", so it must
     * always be followed by another condition.
     */
    private String getMemberId() {
        return TabRecord.MEMBER_ID + " = " + LoginInfo.getInstance(Utils.getContext()).getMemberId() + " and ";
    }

    /**
     * Member id 0 marks rows written with no member attached; combindLocalData and
     * queryByUnSynAndMenberIdZero select them.
     */
    private String getMemberIdZero() {
        return TabRecord.MEMBER_ID + " = 0 and ";
    }


	private String getFileOssId(){
		return TabRecordMedia.FILE_OSS_ID + " = ? ";
	}

	private String getFileScaleOssId(){
		return TabRecordMedia.FILE_SCALE_OSS_ID + " = ? ";
	}

	private String getFileScaleBigOssId(){
		return TabRecordMedia.FILE_SCALE_BIG_OSS_ID + " = ? ";
	}

	private String upDateLocalScalePath(){
		return TabRecordMedia.CLIENT_UUID + " = ? ";
	}

	/**
	 * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
	 * once per process.
	 */
	private static class RecordDaoSingleton {
			public static RecordDao instance = new RecordDao();
	}

	/**
	 * Steps run in this order: media rows get the record's uuid first, then enclosureJson is
	 * built, then media rows and the record are inserted through the single-instance LiteOrm.
	 * Returns the record insert's result, or -1 for null. The read-back after the insert is there
	 * only to log the attachment count.
	 */
	public long insertRecord(TabRecord newRecord) {
		if (newRecord == null){
			return -1;
		}
		addForeignKey(newRecord);
		newRecord.synState = 0;
        if (!ListUtils.isEmpty(newRecord.mediaFiles)) {
            sortMedias(newRecord);
            LogUtils.i("ossuploadwatch", "插入数据库前附件信息 " + newRecord.mediaFiles.size());
        }
		DBManager.getSingleInstance(Utils.getContext()).liteOrm.insert(newRecord.mediaFiles);
		long recordId = DBManager.getSingleInstance(Utils.getContext()).liteOrm.insert(newRecord);

        TabRecord record1 = RecordDao.getInstance().queryTabRecordById(newRecord.clientUuid);
        if (record1 != null){
            LogUtils.i("ossuploadwatch", "插入数据库后附件信息 " + record1.mediaFiles.size());
        }

        //保存到数据库就开始批量下载
		DownloadRecordData.getInstance().startDownloadRecord();
		return recordId;
	}

    /**
     * Walks the SparseArray by key from 0 to size-1 and skips entries with a -1 start or end. Each
     * kept entry adds content.substring(start, end) + "_" + third value, joined by commas.
     * Example: entries {5,41,0} and {60,96,1} give "<chars 5..40>_0,<chars 60..95>_1". parseList
     * matches each part by prefix against media clientUuid, so this order becomes the attachment
     * order.
     */
    private void sortMedias(TabRecord newRecord) {
        SparseArray<int[]> positions = SpannableType.getAllMediaTagPositon(newRecord.content);

        if (positions == null || positions.size() == 0){
            newRecord.enclosureJson = "";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < positions.size(); i++){
                int[] one = positions.get(i);
                if (one[0] == -1 || one[1] == -1){
                    continue;
                }

                if(!TextUtils.isEmpty(buffer)){
                    buffer.append(",");
                }

                buffer.append(newRecord.content.substring(one[0], one[1]));
                buffer.append("_");
                buffer.append(one[2]);

            }

            newRecord.enclosureJson = buffer.toString();
        }
    }

	/**
	 * Links every attachment to its parent by copying the record's clientUuid into
	 * recordClientUuid; a null or empty list is left as is.
	 */
	private void addForeignKey(TabRecord newRecord) {
		if (!ListUtils.isEmpty(newRecord.mediaFiles)) {
			int len = newRecord.mediaFiles.size();
			for (int i = 0; i < len; i++) {
				TabRecordMedia media = newRecord.mediaFiles.get(i);
				media.recordClientUuid = newRecord.clientUuid;
			}
		}
	}

	public int saveRecordList(List<TabRecord> list) {
		if (ListUtils.isEmpty(list)) {
			return -1;
		}
		return mLiteOrm.save(list);
	}

    /**
     * Gives the current member's id to every unsynced row with member id 0 and returns the number
     * of rows updated.
     */
    public int combindLocalData(){
        Map<String, Object> map = new HashMap<>();
        map.put(TabRecord.MEMBER_ID, LoginInfo.getInstance(Utils.getContext()).getMemberId());
        ColumnsValue cvs = new ColumnsValue(map);
        return mLiteOrm.update(new WhereBuilder(TabRecord.class).where(getMemberIdZero() + getUnSynStatus()), cvs, ConflictAlgorithm.None);
    }
	
	/**
	 * Any stored attachment of this record whose uuid is not in updateRecord.mediaFiles is
	 * soft-deleted (status 1, synState 0), so removing an attachment in memory removes it on save.
	 * Attachments are then saved and the record is replaced. Returns the record update result, or
	 * -1 for null.
	 */
	public long updateRecord(TabRecord updateRecord, boolean refreshTime) {
		if (updateRecord == null){
			return -1;
		}
		addForeignKey(updateRecord);
		
		if(refreshTime){
			updateRecord.updateTime = System.currentTimeMillis() + "";
		}
		updateRecord.synState = 0;

		// Maps each incoming attachment uuid to its parent uuid, which addForeignKey set just
		// above; a missing or empty value counts as absent.
		HashMap<String, String> receverRecordMediaMap = new HashMap<String, String>(1);
		if (updateRecord.mediaFiles != null) {
			for (TabRecordMedia media : updateRecord.mediaFiles) {
				receverRecordMediaMap.put(media.clientUuid, media.recordClientUuid);
			}
		}
		List<TabRecordMedia> localRecordMedias = mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class).whereEquals(TabRecordMedia.RECORD_CLIENT_UUID, updateRecord.clientUuid));

		if (localRecordMedias != null) {
			for (TabRecordMedia media : localRecordMedias) {
				String record = receverRecordMediaMap.get(media.clientUuid);
				if (record == null || TextUtils.isEmpty(record)) {
					//本地存在，服务端不存在，需要删除本地的改状态为删除
					updateStatusMediaRecordById(media.clientUuid, media.recordClientUuid);
				}
			}
		}
        // A soft-deleted record (status 1) keeps its current enclosureJson; only a live record
        // gets it rebuilt from content.
        if (updateRecord.status != 1){
            sortMedias(updateRecord);
        }
		updateRecord.pareMediaList();
		if(!ListUtils.isEmpty(updateRecord.mediaFiles)){
			DBManager.getSingleInstance(Utils.getContext()).save(updateRecord.mediaFiles);
		}
		int result = mLiteOrm.update(updateRecord, ConflictAlgorithm.Replace);
		//保存到数据库就开始批量下载
		DownloadRecordData.getInstance().startDownloadRecord();
		return result;
	}

	/**
	 * Returns the first attachment stored with this exact local path, or null.
	 */
	private TabRecordMedia querySameMediaByLocalUrl(String localPath){
		List<TabRecordMedia> medios = mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class).whereEquals(TabRecordMedia.LOCAL_PATH, localPath));
		if (!ListUtils.isEmpty(medios)){
			return medios.get(0);
		}
		return null;
	}

	/**
	 * Returns stored attachments of the record that are live and unsynced and not in its in-memory
	 * list. If that list is empty, every live unsynced attachment qualifies. Never returns null.
	 * Uuids are compared by a nested scan, cost rows × list size.
	 */
	public List<TabRecordMedia> queryUnUploadMediaByParentUuid(TabRecord updateRecord){
		List<TabRecordMedia> queryMedias = mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class).where(TabRecordMedia.RECORD_CLIENT_UUID + " = ?", updateRecord.clientUuid));
		if (ListUtils.isEmpty(queryMedias)){
			return new ArrayList<TabRecordMedia>();
		}

		List<TabRecordMedia> addMedias = new ArrayList<TabRecordMedia>(1);
		if (ListUtils.isEmpty(updateRecord.mediaFiles)){
			for (TabRecordMedia tabRecordMedia : queryMedias) {
				if (tabRecordMedia.status == 0 && tabRecordMedia.synState == 0) {
					addMedias.add(tabRecordMedia);
				}
			}
			return addMedias;
		}

		for (TabRecordMedia queryR : queryMedias) {
			boolean isContains = false;
			for (TabRecordMedia tabRecordMedia : updateRecord.mediaFiles) {
				if (tabRecordMedia.clientUuid.equals(queryR.clientUuid)){
					isContains = true;
				}
			}
			if (!isContains && queryR.status == 0 && queryR.synState == 0){
				addMedias.add(queryR);
			}
		}

		return addMedias;
	}
	


	/**
	 * Unlike queryUnUploadMediaByParentUuid this ignores status and synState, and
	 * updateRecord.mediaFiles must not be null because it is iterated without a check.
	 */
	public List<TabRecordMedia> queryAllUploadMediaByParentUuid(TabRecord updateRecord){
		List<TabRecordMedia> queryMedias = mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class).where(TabRecordMedia.RECORD_CLIENT_UUID + " = ?", updateRecord.clientUuid));
		if (ListUtils.isEmpty(queryMedias)){
			return new ArrayList<TabRecordMedia>();
		}

		List<TabRecordMedia> addMedias = new ArrayList<TabRecordMedia>(1);

		for (TabRecordMedia queryR : queryMedias) {
			boolean isContains = false;
			for (TabRecordMedia tabRecordMedia : updateRecord.mediaFiles) {
				if (tabRecordMedia.clientUuid.equals(queryR.clientUuid)){
					isContains = true;
				}
			}
			if (!isContains){
				addMedias.add(queryR);
			}
		}

		return addMedias;
	}

	public TabRecordMedia queryMediaClientUuid(String uuid){
		List<TabRecordMedia> qureyList =  mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class).where(TabRecordMedia.CLIENT_UUID + " = ?", uuid));
		if(ListUtils.isEmpty(qureyList)){
			return null;
		}
		return qureyList.get(0);
	}

	/**
	 * Finds rows by the given oss id in three columns and sets the matching local path column:
	 * original, scaled, big scaled. A file that serves more than one role gets each path set.
	 * Always returns 1, whatever the row counts.
	 */
	public long updateTabMediaRecord(String clientUuid,String odssId ,String mediaPath){
		Map<String, Object> map = new HashMap<>();
		map.put(TabRecordMedia.LOCAL_PATH, mediaPath);
		ColumnsValue cvs = new ColumnsValue(map);
		mLiteOrm.update(new WhereBuilder(TabRecordMedia.class).where(getFileOssId(), odssId), cvs, ConflictAlgorithm.None);

		map.clear();
		map.put(TabRecordMedia.LOCAL_SCALE_PATH, mediaPath);
		cvs = new ColumnsValue(map);
		mLiteOrm.update(new WhereBuilder(TabRecordMedia.class).where(getFileScaleOssId(), odssId), cvs, ConflictAlgorithm.None);

		map.clear();
		map.put(TabRecordMedia.LOCAL_SCALE_BIG_PATH, mediaPath);
		cvs = new ColumnsValue(map);
		mLiteOrm.update(new WhereBuilder(TabRecordMedia.class).where(getFileScaleBigOssId(), odssId), cvs, ConflictAlgorithm.None);

		return 1;
	}

	/**
	 * big picks LOCAL_SCALE_BIG_PATH, otherwise LOCAL_SCALE_PATH; returns the number of rows
	 * updated.
	 */
	public long updateTabMediaRecordScalePathById(String clientUuid, String path, boolean big) {
		Map<String, Object> map = new HashMap<>();
		if (big){
			map.put(TabRecordMedia.LOCAL_SCALE_BIG_PATH, path);
		}else{
			map.put(TabRecordMedia.LOCAL_SCALE_PATH, path);
		}
		ColumnsValue cvs = new ColumnsValue(map);
		return mLiteOrm.update(new WhereBuilder(TabRecordMedia.class).where(upDateLocalScalePath(), clientUuid), cvs, ConflictAlgorithm.None);
	}
	
	public long updateMediaRecordById(String id, String path) {  
		Map<String, Object> map = new HashMap<>();
		map.put(TabRecordMedia.LOCAL_PATH, path);
		ColumnsValue cvs = new ColumnsValue(map);
		return mLiteOrm.update(new WhereBuilder(TabRecordMedia.class).where(TabRecordMedia.CLIENT_UUID + " = ?", id), cvs, ConflictAlgorithm.None);
    }

	/**
	 * Soft-deletes one attachment and stamps UPDATE_TIME with the current milliseconds as a
	 * string. Both the attachment uuid and the parent uuid must match.
	 */
	public long updateStatusMediaRecordById(String id, String malindId) {
		Map<String, Object> map = new HashMap<>();
		map.put(TabRecordMedia.SYN_STATE, 0);
		map.put(TabRecordMedia.STATUS, 1);
		map.put(TabRecordMedia.UPDATE_TIME, System.currentTimeMillis() + "");
		ColumnsValue cvs = new ColumnsValue(map);
		return mLiteOrm.update(new WhereBuilder(TabRecordMedia.class).where(TabRecordMedia.CLIENT_UUID + " = ? and " + TabRecordMedia.RECORD_CLIENT_UUID + " = ?", id, malindId), cvs, ConflictAlgorithm.None);
	}

	/**
	 * Soft-deletes every attachment of the record with this uuid in one update.
	 */
	public long updateStatusMediaRecordById(String clientUuid) {
		Map<String, Object> map = new HashMap<>();
		map.put(TabRecordMedia.SYN_STATE, 0);
		map.put(TabRecordMedia.STATUS, 1);
		map.put(TabRecordMedia.UPDATE_TIME, System.currentTimeMillis() + "");
		ColumnsValue cvs = new ColumnsValue(map);
		return mLiteOrm.update(new WhereBuilder(TabRecordMedia.class).where(TabRecordMedia.RECORD_CLIENT_UUID + " = ? ", clientUuid), cvs, ConflictAlgorithm.None);
	}

	/**
	 * Same soft delete as updateStatusMediaRecordById, but UPDATE_TIME stays as it was.
	 */
	public long delRecordMedia(String clientUuid, String mediaUuid){
		Map<String, Object> map = new HashMap<>();
		map.put(TabRecordMedia.SYN_STATE, 0);
		map.put(TabRecordMedia.STATUS, 1);
		ColumnsValue cvs = new ColumnsValue(map);
		return mLiteOrm.update(new WhereBuilder(TabRecordMedia.class).where(TabRecordMedia.RECORD_CLIENT_UUID + " = ? and " +TabRecordMedia.CLIENT_UUID + " = ? ", clientUuid ,mediaUuid), cvs, ConflictAlgorithm.None);
	}

	/**
	 * 对错误数据进行纠正
	 * 1：已删除且已同步的，直接删除本地
	 * 2：类型为2或3且任一oss ID为空的，直接删除本地
	 * 3：类型为1且没有oss ID的，直接删除本地
	 * @param clientUuid
	 */
	public void clearRecordMedia(String clientUuid){
		// A row that meets the first rule and also a type rule gets delete called twice; file
		// types other than 1, 2 and 3 are removed only by the first rule.
		List<TabRecordMedia> medias = mLiteOrm.query(QueryBuilder.create(TabRecordMedia.class).whereEquals(TabRecordMedia.RECORD_CLIENT_UUID, clientUuid));
		for (TabRecordMedia media : medias) {
			if (media.status == 1 && media.synState == 1){
				mLiteOrm.delete(media);
			}
			if ((media.fileType == 2 || media.fileType == 3) &&
					(TextUtils.isEmpty(media.ossFileInfoId) || TextUtils.isEmpty(media.ossFileInfoScaleId) || TextUtils.isEmpty(media.ossFileInfoBigScaleId))){
				mLiteOrm.delete(media);
			}else if(media.fileType == 1 && TextUtils.isEmpty(media.ossFileInfoId)){
				mLiteOrm.delete(media);
			}
		}
	}

	/**
	 * Replaces the row as given: unlike updateRecord it does not touch synState, updateTime,
	 * enclosureJson or attachments, so a sync state set by the caller is kept.
	 */
	public long afterSynUpdateRecord(TabRecord updateRecord) {
		if (updateRecord == null){
			return -1;
		}
		return mLiteOrm.update(updateRecord, ConflictAlgorithm.Replace);
	}
	
	/**
	 * An empty clientUuid writes nothing and returns -1. The existence check only sees live rows,
	 * so a uuid whose row is soft-deleted goes to insertRecord.
	 */
	public long saveRecord(TabRecord newRecord, boolean refreshTime) {
        long result = -1;
        if (!TextUtils.isEmpty(newRecord.clientUuid)) {
            if (queryTabRecordByIdIsExit(newRecord.clientUuid))
            {
                result = updateRecord(newRecord, refreshTime);
            }else{
                result = insertRecord(newRecord);
                newRecord.pareMediaList();
            }
            DownloadRecordData.getInstance().startDownloadRecord();
        }
        return result;
	}

	
	/**
	 * Plain LiteOrm update with no sync flags or attachment handling.
	 */
	public long saveRecordByDownloadMedia(TabRecord newRecord){
		return mLiteOrm.update(newRecord);
	}
	
	
	public long saveRecordMedias(List<TabRecordMedia> mediaRecordList) {

		if (ListUtils.isEmpty(mediaRecordList)) {
			return -1;
		}
		return mLiteOrm.save(mediaRecordList);

	}
	
	public long saveRecordMedia(TabRecordMedia mediaRecord){
		if (mediaRecord == null){
			return -1;
		}
		return mLiteOrm.save(mediaRecord);
	}
	
	/**
	 * Soft delete: status 1, then updateRecord with refreshTime true, which stamps updateTime
	 * again and resets synState. Because status is 1, updateRecord keeps the old enclosureJson.
	 * Returns -1 for an empty uuid or a missing record.
	 */
	public long deleteRecordByUuid(String uuid) {
		if(TextUtils.isEmpty(uuid)){
			return -1;
		}
		TabRecord record = queryTabRecordById(uuid);
		if(record != null){
			record.status = 1;
			record.updateTime = System.currentTimeMillis() + "";
			record.synState = 0;
			LogUtils.i("ossuploadwatch", "updateRecord: "+ record.updateTime);
			return updateRecord(record, true);
		}else{
			return -1;
		}
	}
	
	/**
	 * Removes the rows outright, unlike the status-based deletes above.
	 */
	public long deleteRecordByList(List<TabRecord> records){
		if(ListUtils.isEmpty(records)){
			return -1;
		}
		return mLiteOrm.delete(records);
	}

	public List<TabRecord> queryAllTabRecord() {
	    List<TabRecord> list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
	    		.where(new WhereBuilder(TabRecord.class).where(getMemberId() + getStatusEnd()))
	            .appendOrderDescBy(getOrderDescBy()));
		parseList(list);
	    return list;
	}
	
	/**
	 * nId is a record clientUuid; a record must exist for it, since the result is dereferenced
	 * without a check.
	 */
	public List<TabRecordMedia> queryRecordMediaByMediaId(String nId) {
		TabRecord record = queryTabRecordById(nId);	    
	    return record.mediaFiles;
	}
	
	public List<TabRecordMedia> queryRecordMediaByMediaClientId(String clientId) {
	    return mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class).whereEquals(TabRecordMedia.CLIENT_UUID, clientId));
	}

	public List<TabRecordMedia> queryAllRecordMediaByMediaClientId(String clientId) {
	    return mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class).whereEquals(TabRecordMedia.RECORD_CLIENT_UUID, clientId));
	}

	/**
	 * Top records come first, newest top time first, then untopped ones, with at most count in
	 * total. Untopped rows come only from the first page, so at most PAGE_SIZE are added. Example:
	 * 3 top and count 10 gives needSize 7 and the first 7 untopped. With count 30, at most 3 + 20
	 * come back.
	 */
	public List<TabRecord> queryIndexRecord(int count) {
	    List<TabRecord> topList = queryByTopAll();
		if (!ListUtils.isEmpty(topList)){
			if (topList.size() >= count){
				return topList.subList(0, count);
			}else{
				int needSize = count - topList.size();
				List<TabRecord> unTopList = queryByUnTopAllAndLimit(1);
				if(unTopList.size() > needSize){
					topList.addAll(unTopList.subList(0, needSize));
				}else{
					topList.addAll(unTopList);
				}
				return topList;
			}
		}else{
			List<TabRecord> unTopList = queryByUnTopAllAndLimit(1);
			if (!ListUtils.isEmpty(unTopList)){
				if (unTopList.size() >= count){
					topList.addAll(unTopList.subList(0, count));
				}else{
					topList.addAll(unTopList);
				}
			}
			return topList;
		}
	}

    /**
     * Same sort choice as getOrderDescBy without updating RecordConstants.RECORDSORT; returns up
     * to count live records and an empty list rather than null.
     */
    public List<TabRecord> queryIndexRecordByTime(int count) {
        List<TabRecord> list;
        if (getRecordSort() == 0) {
            list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
                    .where(new WhereBuilder(TabRecord.class).where(getMemberId() + getStatusNoAlign()))
                    .appendOrderDescBy(TabRecord.CREATE_TIME).limit(0, count));
        } else {
            list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
                    .where(new WhereBuilder(TabRecord.class).where(getMemberId() + getStatusNoAlign()))
                    .appendOrderDescBy(TabRecord.UPDATE_TIME).limit(0, count));
        }
        if (ListUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        parseList(list);
        return list;
    }
	
	/**
	 * Live topped records of the current member, newest TOP_FLAG_TIME first, with attachments
	 * reloaded.
	 */
	public List<TabRecord> queryByTopAll(){
	    List<TabRecord> list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
	    		.where(new WhereBuilder(TabRecord.class).where(getMemberId() + getTopStatusEnd() + getStatus()))
	            .appendOrderDescBy(TabRecord.TOP_FLAG_TIME));
	    parseList(list);
	    return list;
	}

	/**
	 * Same filter and order through the single-instance LiteOrm, but parseList is skipped, so
	 * mediaFiles keep whatever LiteOrm loaded.
	 */
	public List<TabRecord> queryByTopAllBySingle(){
    	List<TabRecord> list = DBManager.getSingleInstance(Utils.getContext()).liteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
	    		.where(new WhereBuilder(TabRecord.class).where(getMemberId() + getTopStatusEnd() + getStatus()))
	            .appendOrderDescBy(TabRecord.TOP_FLAG_TIME));
	    return list;
	}

	/**
	 * Soft-deleted records (status 1), for a recycle-style list.
	 */
	public List<TabRecord> queryByDeleteAll(){
		List<TabRecord> list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where(getMemberId() + getDelStatusEnd()))
				.appendOrderDescBy(getOrderDescBy()));
		parseList(list);
		return list;
	}

    /**
     * Matches key anywhere in title, searchable content or description. The same %key% is bound to
     * all three placeholders.
     */
    public List<TabRecord> searchRecordByKey(String key) {
        String q = getMemberId() + getStatusEnd() + " and (" + TabRecord.TITLE + " LIKE ? or " + TabRecord.SEARCH_CONTENT + " LIKE ? or " + TabRecord.DESCRIPTION + " LIKE ? )";
        List<TabRecord> list = DBManager.getCascadeInstance(Utils.getContext()).liteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
                .where(new WhereBuilder(TabRecord.class).where(q, "%" + key + "%", "%" + key + "%", "%" + key + "%"))
                .appendOrderDescBy(getOrderDescBy()));
		parseList(list);
        return list;
    }

	/**
	 * Returns how many live titles start with key, 0 if none.
	 */
	public int searchRecordStartKey(String key){
		String q = getMemberId() + getStatusEnd() + " and (" + TabRecord.TITLE + " LIKE ? )";
		List<TabRecord> list = DBManager.getCascadeInstance(Utils.getContext()).liteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where(q, key + "%"))
				.appendOrderDescBy(getOrderDescBy()));
		if (ListUtils.isEmpty(list)){
			return 0;
		}
		return list.size();
	}

	/**
	 * Returns how many live records have exactly this title, 0 if none.
	 */
	public int searchRecordByTitle(String key){
		String q = getMemberId() + getStatusEnd() + " and (" + TabRecord.TITLE + " = ? )";
		List<TabRecord> list = DBManager.getCascadeInstance(Utils.getContext()).liteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where(q, key))
				.appendOrderDescBy(getOrderDescBy()));
		if (ListUtils.isEmpty(list)){
			return 0;
		}
		return list.size();
	}

	/**
	 * pageNum counts from 1, and 0 or below reads as the first page. Example: pageNum 3 becomes 2
	 * and reads rows 40 to 59.
	 */
	public List<TabRecord> queryByUnTopAllAndLimit(int pageNum){
		if (pageNum <= 0){
			pageNum = 0;
		}else{
			pageNum = pageNum - 1;
		}
		List<TabRecord> list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where(getMemberId() + getUnTopStatusEnd() + getStatus()))
				.appendOrderDescBy(getOrderDescBy()).limit(pageNum * PAGE_SIZE, PAGE_SIZE));
		parseList(list);
		return list;
	}

	/**
	 * Returns all live untopped records in the current sort order, with no limit and no parseList.
	 */
	public List<TabRecord> queryByUnTopAllAndLimitBySingle(){
		List<TabRecord> list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where( getMemberId() +  getUnTopStatusEnd() + getStatus()))
				.appendOrderDescBy(getOrderDescBy()));
		return list;
	}
	
	/**
	 * Filters on synState only, so soft-deleted records awaiting sync are included.
	 */
	public List<TabRecord> queryByUnSynAll(){
	    List<TabRecord> list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
	            .where(new WhereBuilder(TabRecord.class).where(getMemberId() + getUnSynStatus()))
	            .appendOrderDescBy(getOrderDescBy()));
		LogUtils.d(TAG, "SQL:" + getMemberId() + getUnSynStatus());
	    parseList(list);
	    return list;
	}

	/**
	 * Unsynced records of any status that have no member id yet.
	 */
	public List<TabRecord> queryByUnSynAndMenberIdZero(){
		List<TabRecord> list = mLiteOrm.query(new QueryBuilder<TabRecord>(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where(getMemberIdZero() + getUnSynStatus()))
				.appendOrderDescBy(getOrderDescBy()));
		LogUtils.d(TAG, "SQL:" + getMemberIdZero() + getUnSynStatus());
		parseList(list);
		return list;
	}

	//获取指定记事下待同步的附件
	public List<TabRecordMedia> queryByUnSynMediaAllById(String id){
		// Attachments with synState 0 for the given record uuid, whatever their status.
		List<TabRecordMedia> list = mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class)
				.where(new WhereBuilder(TabRecordMedia.class).where(getUnSynMediaStatus(), id)));
		return list;
	}
	
	/**
	 * Runs one attachment query per record and keeps only live attachments. With a non-empty
	 * enclosureJson, the list becomes, for each comma part in order, every attachment whose
	 * clientUuid is a prefix of that part. Attachments matching no part are dropped. Example:
	 * "u1_0,u2_1" with stored [u2, u1] gives [u1, u2]. The result goes into a CopyOnWriteArrayList
	 * before pareMediaList runs.
	 */
	private void parseList(List<TabRecord> list) {
		if (!ListUtils.isEmpty(list)) {
			int len = list.size();
			for (int i = 0; i < len; i++) {

				TabRecord record = list.get(i);

				List<TabRecordMedia> medias = mLiteOrm.query(new QueryBuilder<TabRecordMedia>(TabRecordMedia.class).where(getUnDelMedia(), record.clientUuid));

				if (!TextUtils.isEmpty(record.enclosureJson)){
					String[] speMedias = record.enclosureJson.split(",");
					List<TabRecordMedia> sortedMedias = new ArrayList<TabRecordMedia>(1);
					for (String uuid : speMedias){
						for (TabRecordMedia media : medias) {
							if (uuid.startsWith(media.clientUuid)){
								sortedMedias.add(media);
							}
						}
					}

					medias.clear();
					medias.addAll(sortedMedias);
				}

				record.mediaFiles = new CopyOnWriteArrayList<TabRecordMedia>(medias);
				record.pareMediaList();
			}
		}
	}

	/**
	 * Returns null for empty input, otherwise the entries whose recordClientUuid equals recordId.
	 */
	private List<TabRecordMedia> findMediaList(List<TabRecordMedia> mediasList, String recordId){
		if (ListUtils.isEmpty(mediasList) || TextUtils.isEmpty(recordId)){
			return null;
		}
		List<TabRecordMedia> lists = new ArrayList<TabRecordMedia>();
		int Len = mediasList.size();
		for(int i = 0; i < Len;i++){
			TabRecordMedia r = mediasList.get(i);
			if(recordId.equals(r.recordClientUuid)){
				lists.add(r);
			}

		}
		return lists;
	}

	/**
	 * Finds the record whatever its status, but loads only live attachments. The parseList call at
	 * the end queries them again and replaces mediaFiles with the enclosureJson ordering.
	 */
	public TabRecord queryTabRecordById(String id) {
		List<TabRecord> queryList = mLiteOrm.query(QueryBuilder.create(TabRecord.class)
		.where(new WhereBuilder(TabRecord.class).where(TabRecord.CLIENT_UUID
				+ " =? " , id)));

		if (ListUtils.isEmpty(queryList)) {
			return null;
		}

		List<TabRecordMedia> medias = mLiteOrm.query(QueryBuilder.create(TabRecordMedia.class)
				.where(new WhereBuilder(TabRecord.class).where(TabRecordMedia.RECORD_CLIENT_UUID
						+ " =? " + getStatus() , id)));
		if(!ListUtils.isEmpty(medias)){
			if(!ListUtils.isEmpty(queryList.get(0).mediaFiles)){
				queryList.get(0).mediaFiles.clear();
			}else{
				queryList.get(0).mediaFiles = new CopyOnWriteArrayList<>();
			}
			queryList.get(0).mediaFiles.addAll(medias);
		}
		parseList(queryList);
		return queryList.get(0);
	}

	/**
	 * Loads every stored attachment of the record, including soft-deleted ones. If the caller's
	 * in-memory list is longer than the stored one, that list is inserted and used instead;
	 * otherwise the stored rows replace the record's list. Attachment order is not rebuilt from
	 * enclosureJson here.
	 */
	public TabRecord queryAllTabRecordById(TabRecord localRecord) {
		List<TabRecord> queryList = mLiteOrm.query(QueryBuilder.create(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where(TabRecord.CLIENT_UUID
						+ " =? " , localRecord.clientUuid)));

		if (ListUtils.isEmpty(queryList)) {
			return null;
		}

		List<TabRecordMedia> medias = mLiteOrm.query(QueryBuilder.create(TabRecordMedia.class)
				.where(TabRecordMedia.RECORD_CLIENT_UUID
						+ " =? " , localRecord.clientUuid));

        if (!ListUtils.isEmpty(localRecord.mediaFiles) && (medias == null || localRecord.mediaFiles.size() > medias.size())){
            DBManager.getSingleInstance(Utils.getContext()).liteOrm.insert(localRecord.mediaFiles);
            medias = localRecord.mediaFiles;
            queryList.get(0).mediaFiles = localRecord.mediaFiles;
        }else if(queryList.get(0).mediaFiles != null){
			queryList.get(0).mediaFiles.clear();
			queryList.get(0).mediaFiles.addAll(medias);
		}else if(!ListUtils.isEmpty(medias)){
			queryList.get(0).mediaFiles = new CopyOnWriteArrayList<>();
			queryList.get(0).mediaFiles.addAll(medias);
		}
        if (medias != null){
            LogUtils.i("ossuploadwatch", "查询所有附件信息 " + medias.size());
        }
		queryList.get(0).pareAllMediaList();
		return queryList.get(0);
	}
    
    /**
     * Only a live record is changed. TOP_FLAG_TIME is written as a long, unlike the string update
     * times elsewhere. Returns false when no row matched, and the download only starts on success.
     */
    public boolean updateTopFlag(String uuid,int flag){
    	
    	Map<String, Object> map = new HashMap<>();
		map.put(TabRecord.TOP_FLAG, flag);
		map.put(TabRecord.TOP_FLAG_TIME, System.currentTimeMillis());
		map.put(TabRecord.SYN_STATE, 0);
		ColumnsValue cvs = new ColumnsValue(map);
		int id = mLiteOrm.update(WhereBuilder.create(TabRecord.class) 
			    .where(TabRecord.CLIENT_UUID + " =? " + getStatus(),uuid),cvs, ConflictAlgorithm.None);
	    if(id < 1){
	    	return false;
	    }
	        DownloadRecordData.getInstance().startDownloadRecord();
    	return true;
    }

	/**
	 * True only for a live (status 0) record with this uuid.
	 */
	public boolean queryTabRecordByIdIsExit(String id) {
		List<TabRecord> queryList = mLiteOrm.query(QueryBuilder.create(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where(TabRecord.CLIENT_UUID
						+ " =? " + getStatus(), id)));

		if (ListUtils.isEmpty(queryList)) {
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Returns the record whatever its status, without loading attachments, or null.
	 */
	public TabRecord queryTabRecordByIdIsDel(String id) {
		List<TabRecord> queryList = mLiteOrm.query(QueryBuilder.create(TabRecord.class)
				.where(new WhereBuilder(TabRecord.class).where(TabRecord.CLIENT_UUID
						+ " =? " , id)));

		if (ListUtils.isEmpty(queryList)) {
			return null;
		}else{
			return queryList.get(0);
		}
	}

    /**
     * Reads the setting on each call and also stores it in RecordConstants.RECORDSORT. 0 sorts by
     * CREATE_TIME; any other value sorts by UPDATE_TIME.
     */
    public String getOrderDescBy(){
        RecordConstants.RECORDSORT = getRecordSort();
        if (RecordConstants.RECORDSORT == 0){
            return TabRecord.CREATE_TIME;
        }
        return TabRecord.UPDATE_TIME;
    }

    /**
     * Reads the JSON conf of the settings row with tab id "19". A missing row, empty conf or parse
     * failure leaves 0, which means sort by creation time.
     */
    public static int getRecordSort(){
		int re = 0;
		AppCarSetting carSetting = AppCarSettingDAO.getInstance().queryDataByTabId("19");

		if (carSetting == null){
			return re;
		}
		if (!TextUtils.isEmpty(carSetting.conf)) {
			try {
				RecordSettingBean bean = GsonUtils.fromJson(carSetting.conf, RecordSettingBean.class);
				re = bean.getRecordSort();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return re;
    }
}
