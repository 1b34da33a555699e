/*
 * Tracks, per member, whether the conversion request has been sent and whether its notice has been
 * shown. It stores a state of 0, 1 or 2 under a key made of "MedicineToHealthy" plus the member
 * id. convertToTarget sends the request once for a logged-in user and records 1 or 2 from the
 * reply. getConvertToTargetType reads the state, and completeConvertToTargetType moves it to 2
 * after the notice has been shown.
 */
package com.elrolia.basic.manager;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.healthy.MedicineToHealthyBean;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

/**
 * 药小康转变健康号逻辑处理
 */
public class MedicineToHealthyManager {

    private static MedicineToHealthyManager medicineToHealthyManager;

    public static MedicineToHealthyManager getInstance() {
        if (medicineToHealthyManager == null) {
            medicineToHealthyManager = new MedicineToHealthyManager();
        }
        return medicineToHealthyManager;
    }

    /**
     * 药小康转换成健康号
     */
    public void convertToTarget() {
        // Runs only when a UID or a login token exists; with neither, nothing is sent and the
        // state is left unchanged.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getUID(Utils.getContext()))
                || !StringUtils.isEmpty(LoginInfo.getInstance(Utils.getContext()).getToken())) {
            String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            // Any stored non-zero state means a successful reply was already recorded for this
            // member, so the request is not repeated; for example, member 42 uses the key
            // MedicineToHealthy42.
            if (SPUtils.getInstance().getInt("MedicineToHealthy" + memberId, 0) != 0) {
                return;
            }

            PublicRequestApi.convertToTarget(new McSubscriber<BaseResultBean<MedicineToHealthyBean>>() {
                @Override
                public void onNext(BaseResultBean<MedicineToHealthyBean> bean) {
                    // A reply that is not a success stores nothing, so the state stays 0 and the
                    // next call sends the request again.
                    if (bean.isSuccess()) {
                        MedicineToHealthyBean data = bean.getData();
                        if (StringUtils.isEmpty(data.noticeMsg)) {
                            //没有弹窗提示的情况下,完成本地存储
                            SPUtils.getInstance().put("MedicineToHealthy" + memberId, 2);
                        } else {
                            //有弹窗提示的情况下,弹窗显示后完成本地存储
                            SPUtils.getInstance().put("MedicineToHealthy" + memberId, 1);
                        }
                        LogUtils.d("MedicineToHealthy + noticeMsg" + data.noticeMsg);
                    }
                }
            });
        }
    }

    /**
     * 0 没有请求
     * 1 请求成功，待弹窗提示
     * 2 转换完成
     */
    public int getConvertToTargetType() {
        // Reads under the currently logged-in member's id, so each account sees its own state,
        // which defaults to 0.
        String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        return SPUtils.getInstance().getInt("MedicineToHealthy" + memberId, 0);
    }

    /**
     * Call this after the notice for state 1 has been shown; it writes 2, and from then on
     * convertToTarget returns early without sending a request.
     */
    public void completeConvertToTargetType(){
        String memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        SPUtils.getInstance().put("MedicineToHealthy" + memberId, 2);
    }

}
