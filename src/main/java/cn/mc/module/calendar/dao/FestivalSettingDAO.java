/*
 * Reads and writes festival setting rows through a LiteOrm handle taken from the cascade database
 * manager. The handle is stored when the singleton is first created.
 */
package cn.mc.module.calendar.dao;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.table.appsetting.FestivalSettingTable;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public class FestivalSettingDAO {

    /**
     * Only the constructor assigns this, so it stays null until getInstance has run once. Every
     * instance method depends on it.
     */
    public static LiteOrm sLiteOrm;

    private static FestivalSettingDAO instance;

    private FestivalSettingDAO() {
        sLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    }

    public static FestivalSettingDAO getInstance(){
        if (instance == null) instance = new FestivalSettingDAO();
        return instance;
    }

    public void insertFestivalSettingTable(FestivalSettingTable festivalSettingTable){
        sLiteOrm.save(festivalSettingTable);
    }

    /**
     * 按类型查询设置，没有数据时返回一个新的默认设置
     */
    public FestivalSettingTable queryDataByType(String type) {
        List<FestivalSettingTable> dataList = sLiteOrm.query(new QueryBuilder(FestivalSettingTable.class)
                .where(FestivalSettingTable.TYPE + " = ?", type));
        // When no row matches, a fresh FestivalSettingTable built in memory is returned. Nothing
        // here saves it, so it is stored only if the caller passes it to
        // insertFestivalSettingTable.
        if (ListUtils.isEmpty(dataList)) {
            dataList = new ArrayList<>();
            dataList.add(new FestivalSettingTable());
        }
        return dataList.get(0);
    }
}
