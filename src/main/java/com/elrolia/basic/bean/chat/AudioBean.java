/*
 * Serializable holder for a voice entry's title, description, id, image and integer type. The
 * empty constructor leaves the strings null and type 0, while the other constructor sets all five
 * fields.
 */
package com.elrolia.basic.bean.chat;

import java.io.Serializable;

/**
 * 语音信息实体类
 */
public class AudioBean implements Serializable {

    public String title;
    public String description;
    public String id;
    public String img;
    public int type; //1.音频文本（云音/全球音） 2.企业文本 3.知识库非主动关联应用 4.智能体强关联

    public AudioBean() {
    }

    public AudioBean(String title, String description, String id, String img,int type) {
        this.title = title;
        this.description = description;
        this.id = id;
        this.img = img;
        this.img = img;
        this.type = type;
    }
}
