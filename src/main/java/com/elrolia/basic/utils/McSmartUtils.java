/*
 * After a member logs in, the records stored under member id "0" are reassigned to that member and
 * saved again through SmallOrangeDao. A default EventBus login-status event then tells subscribers
 * to refresh. One lazily created shared instance holds the dao reference.
 */
package com.elrolia.basic.utils;

import android.util.Log;

import com.elrolia.basic.bean.TabSmallOrange;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dao.SmallOrangeDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class McSmartUtils {

    private static McSmartUtils instance;
    private SmallOrangeDao smallOrangeDao;


    private McSmartUtils() {
        smallOrangeDao = SmallOrangeDao.getInstance();
    }


    public static McSmartUtils getInstance() {
        if (instance == null) {
            instance = new McSmartUtils();
        }
        return instance;
    }


    /**
     * 游客保存的规划，可以在登录后，保存到该账号下
     */
    public void startMegerData(String memberId){
        List<TabSmallOrange> tabSmallOranges = SmallOrangeDao.getInstance().querySmartOrangebyMembler("0");
        if (!ListUtils.isEmpty(tabSmallOranges)) {
            for (TabSmallOrange tabSmallOrange : tabSmallOranges)
            {
                tabSmallOrange.memberId = memberId;
            }
          // Success is only logged when the dao returns a value of at least zero; nothing is
          // rolled back otherwise.
          if(smallOrangeDao.saveSmallOrange(tabSmallOranges)>-1){
              Log.e("McSmartUtils", "update_success");
          }
        }
        // Posted whether or not any records existed or the save succeeded, so listeners always
        // hear of the login.
        EventBus.getDefault().post(new RxEvent.McLoginStatus(1));
    }


}
