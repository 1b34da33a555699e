package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * @Description: 清空日志的请求
 */

public class DeleteAllLogsRequest extends BaseRequestBean {
}
