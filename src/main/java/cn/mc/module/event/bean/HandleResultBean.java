package cn.mc.module.event.bean;

/**
 * Result of handling a reminder: a text message plus a status code, both public fields.
 */
public class HandleResultBean {

    /**
     * remindText : 处理后的提示
     * status : 提醒状态
     */

    public String remindText;
    public int status;
}
