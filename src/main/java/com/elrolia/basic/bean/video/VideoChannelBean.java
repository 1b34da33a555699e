/*
 * Serializable pair of public string fields, id and name, without methods.
 */
package com.elrolia.basic.bean.video;

import java.io.Serializable;

/**
 * Desc  : 视频频道实体
 */

public class VideoChannelBean implements Serializable {
    public String id;
    public String name;
}
