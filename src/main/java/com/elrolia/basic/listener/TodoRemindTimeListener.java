/*
 * Outer interface only nests OnClickYesListener, which passes a TableMatters to onClickYes.
 */
package com.elrolia.basic.listener;

import com.elrolia.basic.table.upcoming.TableMatters;

/**
 * 倒计时的监听事件
 */

public interface TodoRemindTimeListener {

    interface OnClickYesListener {
        void onClickYes(TableMatters tableMatters);
    }
}
