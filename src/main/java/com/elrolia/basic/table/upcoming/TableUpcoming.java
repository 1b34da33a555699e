/*
 * Stores a to-do list header as a row of table t_listing, and also acts as the top-level
 * expandable group in a multi-type list adapter whose children are TableMatters items. The title
 * constructors set a fresh random UUID as the primary key, the logged-in member id and the
 * creation and update times, and they read the style from saved preferences. The no-arg
 * constructor sets none of these and leaves filling them to the ORM. The static @Ignore strings
 * hold column names for building queries. The matters list is not persisted and stays null until
 * buildDefTableMatters runs.
 */
package com.elrolia.basic.table.upcoming;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.UpcomingSPUtils;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Table("t_listing")

public class TableUpcoming extends AbstractExpandableItem<TableMatters> implements MultiItemEntity {

	/**
	 * BY_MYSELF means the ORM does not generate this key, so it must be set before saving; the
	 * no-arg constructor leaves it as "".
	 */
	@PrimaryKey(AssignType.BY_MYSELF)
	public String clientUuid="";//UUID
	public String memberId;//用户id
	@Ignore
	public static String CLIENT_UUID="clientUuid", MEMBER_ID="memberId";
	public int synState;//0没有同步，1同步
	@Ignore
	public static String SYN_STATE="synState";
	public long createTime;


	@Ignore
	public static String CREATE_TIME="createTime";
	public long updateTime;

	@Ignore
	public static String UPDATE_TIME="updateTime";
	public int status; //删除状态 0：正常； 1：删除
	@Ignore
	public static String STATUS="status";
	public String title;//名称
	@Ignore
	public static String TITLE="title";
	public int defaultFlag;//是否默认事项 0：否，1：是
	@Ignore
	public static String  DEFAULTFLAG="defaultFlag";
	public long lastTime;//最后编辑时间
	@Ignore
	public static String LAST_TIME="lastTime";

	public long sort;
	@Ignore
	public static String SORT="sort";
	@Ignore
	public List<TableMatters> matters;//待办事项内容
	public int styleType;//样式，0:默认在最前
//	1：＋ 填写，2：+坐标系，
	public String currentDisplayFlag; //new flag 当前显示少于七条，迁移显示　　同步数据
	private TableUpcoming tabUpcoming;

	public TableUpcoming(){

	}

	public TableUpcoming(String title) {
		// Delegating with 0 creates a list that is not flagged as default.
		this(title, 0);
	}

	public TableUpcoming(String title, int defaultFlag) {
		this.clientUuid = UUID.randomUUID().toString();
		this.memberId= LoginInfo.getInstance(Utils.getContext()).getMemberId();
		synState = 0;

		this.createTime = System.currentTimeMillis();
		this.updateTime = System.currentTimeMillis();
		status = 0;
		this.title = title;
		this.defaultFlag = defaultFlag;
		// The style comes from stored preferences, not from a parameter, so new lists follow the
		// user's current default.
		styleType = UpcomingSPUtils.getDefaultStyle();
	}
	public void buildDefTableMatters(){
		matters=new ArrayList<>();
	}
	/**
	 * Copies only identity and display fields from the other instance; synState, lastTime, sort,
	 * matters and currentDisplayFlag keep their existing values.
	 */
	public void setTabUpcoming(TableUpcoming tabUpcoming) {
		this.clientUuid = tabUpcoming.clientUuid;
		this.memberId = tabUpcoming.memberId;
		this.createTime = tabUpcoming.createTime;
		this.updateTime = tabUpcoming.updateTime;
		this.status = tabUpcoming.status;
		this.title = tabUpcoming.title;
		this.defaultFlag = tabUpcoming.defaultFlag;
		this.styleType = tabUpcoming.styleType;
	}

	@Override
	public int getItemType() {
		// The constant 3 is the view type the adapter dispatches on for these header rows.
		return 3;
	}


	@Override
	public int getLevel() {
		// Level 0 places this item at the outermost level of the expandable hierarchy.
		return 0;
	}
}
