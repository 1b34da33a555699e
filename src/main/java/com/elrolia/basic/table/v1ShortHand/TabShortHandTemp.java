/*
 * Holds the same note shape as TabShortHand in a separate table, sh_shorthand_temp, but without
 * the netState, source and playStatus fields. Each row may link one image, sound or video child
 * through one-to-one mappings; fileType records which kind: 1 for sound, 2 for image, 3 for video.
 * Equality and hashing depend only on clientUuid. Unlike the main table, the three-argument
 * constructor reuses a caller-supplied key.
 */
package com.elrolia.basic.table.v1ShortHand;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

@Table("sh_shorthand_temp")
public class TabShortHandTemp implements Serializable {
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    @Ignore
    public static String CLIENTID="clientUuid";
    public int clientId;
    @Ignore
    public static String CLIENTUUID="clientUuid";

    public int colorType = 0; //0表示纯文本，1表示颜色，2位图片，3语音，默认为0纯文本

    @Ignore public static String COLORTYPE="colorType";
    public String content = "";
    @Ignore
    public static String SEARCH="content";

    public String contentJson; //当colorType为图片或声音的类型时，uri为内存或本地的文件路径地址
    public String createTime;
    @Ignore public static String CREATETIME="createTime";
    public String updateTime;
    @Ignore public static String UPDATETIME="updateTime";
    @Ignore public int deleteState;
    public int status; //删除标记
    @Ignore public static String STATUS="status";
    public int sysState; //同步状态 0未同步，1同步完成，2服务器端处理成功
    @Ignore public static String SYSSTATE="sysState";
    public String memberId;
    @Ignore public static String MEMBERID="memberId";
    public String id; //网络数据请求id
    @Ignore public int updateState;

    public int fileType;  //1，音频，2图片，3视频
    public int isUpload = 0; //用于oss上传标记

    //子表视频
    @Mapping(Relation.OneToOne)
    public TabShortHandVideo videoFile;
    @Mapping(Relation.OneToOne)
    public TabShortHandImage imgFile;
    @Mapping(Relation.OneToOne)
    public TabShortHandSound soundFile;
    @Ignore public long bigSize;//大图高度
    @Ignore public long smallSize;//小图高度
    @Ignore public boolean isSelect;

    /**
     * The type check works as in TabShortHand: any other argument, or null, leaves fileType at 0
     * and links no child.
     */
    public TabShortHandTemp(Object obj) {
        if (obj instanceof TabShortHandImage) {
            fileType = 2;
            this.imgFile = (TabShortHandImage) obj;
        }
        if (obj instanceof TabShortHandSound) {
            fileType = 1;
            this.soundFile = (TabShortHandSound) obj;
        }
        if (obj instanceof TabShortHandVideo) {
            fileType = 3;
            this.videoFile = (TabShortHandVideo) obj;
        }
        this.clientUuid = UUID.randomUUID().toString();
        this.createTime = String.valueOf(System.currentTimeMillis());
        this.updateTime = String.valueOf(System.currentTimeMillis());
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * Keeps the given clientUuid instead of generating one, so this row shares its key with
     * whatever record the caller copied it from; updateTime starts equal to createTime.
     */
    public TabShortHandTemp(String clientUuid, String createTime, int isType) {
        this.clientUuid = clientUuid;
        this.content = this.contentJson;
        this.createTime = createTime;
        this.updateTime = createTime;
        this.fileType = isType;
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }


    /**
     * Flags only notes with no attachment; when a child exists, isUpload keeps its current value.
     */
    public void setUpload() {
        if (null == imgFile && null == soundFile && null == videoFile) {
            isUpload = 1;
        }
    }

    /**
     * Sets colorType directly, while fileType stays 0 and no child is linked.
     */
    public TabShortHandTemp(int colorType, String content, String contentJson, String createTime, String updateTime) {
        this.clientUuid = UUID.randomUUID().toString();
        this.colorType = colorType;
        this.contentJson = contentJson;
        this.content = content;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * Objects requires API 19; rows whose keys are both null compare as equal.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TabShortHandTemp)) return false;
        TabShortHandTemp that = (TabShortHandTemp) o;
        return Objects.equals(clientUuid, that.clientUuid);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {

        // Uses the same single field as equals, so equal rows always hash alike.
        return Objects.hash(clientUuid);
    }
}
