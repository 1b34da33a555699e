/*
 * Maps account class ids 1001 to 1033 to drawable resource ids. The table is built once in the
 * private constructor of a lazily created instance, and getFace then looks ids up in it.
 */
package com.elrolia.basic.utils;

import android.util.SparseIntArray;

import com.elrolia.basic.R;

public class AccountIconManager {

    /**
     * Created on the first getInstance call, with no locking.
     */
    private static AccountIconManager ourInstance  ;
    private SparseIntArray accountMap = null;

    public static AccountIconManager getInstance() {
        if (ourInstance==null) {
            ourInstance = new AccountIconManager();
        }
        return ourInstance;
    }

    private AccountIconManager() {
        accountMap = new SparseIntArray();
        // Keys are appended in ascending order, which lets SparseIntArray.append add each one at
        // the end. Some drawables are shared: lcbx_select for 1020 and 1031, and qt_select for
        // 1025 and 1033.
        accountMap.append(1001,R.drawable.ys_select);
        accountMap.append(1002,R.drawable.yj_select);
        accountMap.append(1003,R.drawable.fs_select);
        accountMap.append(1004,R.drawable.zbss_select);
        accountMap.append(1005,R.drawable.mrmz_select);
        accountMap.append(1006,R.drawable.myqz_select);
        accountMap.append(1007,R.drawable.wj_select);
        accountMap.append(1008,R.drawable.ylbj_select);
        accountMap.append(1009,R.drawable.jsyj_select);
        accountMap.append(1010,R.drawable.rybh_select);
        accountMap.append(1011,R.drawable.shfw_select);
        accountMap.append(1012,R.drawable.bgyp_select);
        accountMap.append(1013,R.drawable.dnsm_select);
        accountMap.append(1014,R.drawable.jzjd_select);
        accountMap.append(1015,R.drawable.jfjh_select);
        accountMap.append(1016,R.drawable.jtcx_select);
        accountMap.append(1017,R.drawable.tx_select);
        accountMap.append(1018,R.drawable.jypx_select);
        accountMap.append(1019,R.drawable.ylyx_select);
        accountMap.append(1020,R.drawable.lcbx_select);
        accountMap.append(1021,R.drawable.cw_select);
        accountMap.append(1022,R.drawable.bcgy_select);
        accountMap.append(1023,R.drawable.hq_select);
        accountMap.append(1024,R.drawable.sl_select);
        accountMap.append(1025,R.drawable.qt_select);
        accountMap.append(1026,R.drawable.gz_select);
        accountMap.append(1027,R.drawable.jj_select);
        accountMap.append(1028,R.drawable.lj_select);
        accountMap.append(1029,R.drawable.fh_select);
        accountMap.append(1030,R.drawable.cl_select);
        accountMap.append(1031,R.drawable.lcbx_select);
        accountMap.append(1032,R.drawable.bc_select);
        accountMap.append(1033,R.drawable.qt_select);
    }


    /**
     * An id not in the table returns SparseIntArray's default of 0, which is never a valid
     * resource id. For example, getFace(1034) returns 0.
     */
    public int getFace(int accountClassid){
        return accountMap.get(accountClassid);
    }
}
