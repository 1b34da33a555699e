package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * 请求祝福内容 String
 */

public class BlessingsTextRequest extends BaseRequestBean{
}
