package cn.mc.module.calendar.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Request body of festival/remind/save: the chosen festivals of one type, as the text the choice
 * screen builds (empty when none is chosen).
 */
public class RequestFesChoiceSaveBean extends BaseRequestBean {

    /**
     * Empty text, not null, when nothing of this type is chosen.
     */
    private String festivals;

    /**
     * The type is sent as text here, while RequestFestivalTypeBean sends it as an int.
     */
    private String type;

    public String getFestivals() {
        return festivals;
    }

    public void setFestivals(String festivals) {
        this.festivals = festivals;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
