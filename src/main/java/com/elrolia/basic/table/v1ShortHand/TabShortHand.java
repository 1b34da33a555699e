/*
 * Stores one shorthand note in table sh_shorthand: text plus at most one media attachment, which
 * is kept in its own one-to-one child table (image, sound or video). Every constructor assigns a
 * random UUID primary key and the current member id. The Object constructor picks fileType from
 * the attachment's runtime class and stamps both times with the current milliseconds, while the
 * string constructors take the creation time from the caller. Equality and hashing use only
 * clientUuid, so two copies of the same note match in sets and maps even if their other fields
 * differ. Fields marked @Ignore hold list UI state and are not stored.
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

@Table("sh_shorthand")
public class TabShortHand implements Serializable {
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
    public int netState;//网络传输状态
    @Ignore
    public static String NETSTATE="netState";
    @Ignore public int updateState;

    public int fileType;  //1，音频，2图片，3视频
    public int isUpload = 0; //用于oss上传标记
    public int source; //source 不为零，在语音转文本时：source标示当前服务器没有文件，只存了本地文件，需根据临时XOSSFileInfo表中的数据，完成OSS处理产生trade写入，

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
    //视频用
    @Ignore public int playStatus = 0;//0未播放，１进去播放，２播放中播放完成双击播放变成0，３播放中播放完成双击播放变成１
    /**
     * An argument of any other type, or null, attaches nothing and leaves fileType at 0. For
     * example, passing a TabShortHandSound gives fileType 1 with soundFile set and the other two
     * children null.
     */
    public TabShortHand(Object obj) {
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
        // Times are stored as decimal millisecond strings rather than longs, so comparing them as
        // text is only reliable when they have the same digit count.
        this.createTime = String.valueOf(System.currentTimeMillis());
        this.updateTime = String.valueOf(System.currentTimeMillis());
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * The same string goes into both content and contentJson, updateTime starts equal to
     * createTime, and source stays 0.
     */
    public TabShortHand(String obj, String createTime, int isType) {
        this.clientUuid = UUID.randomUUID().toString();
        this.contentJson = obj;
        this.content = obj;
        this.createTime = createTime;
        this.updateTime = createTime;
        this.fileType = isType;
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * Same as the three-argument constructor, but also records source.
     */
    public TabShortHand(String obj, String createTime, int isType, int source) {
        this.clientUuid = UUID.randomUUID().toString();
        this.contentJson = obj;
        this.content = obj;
        this.createTime = createTime;
        this.updateTime = createTime;
        this.fileType = isType;
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        this.source = source;
    }


    /**
     * Sets isUpload to 1 only for a text-only note with no child attachment; when any attachment
     * is present the flag keeps its current value.
     */
    public void setUpload() {
        if (null == imgFile && null == soundFile && null == videoFile) {
            isUpload = 1;
        }
    }

    /**
     * This constructor sets colorType, while fileType stays 0 and no attachment is linked.
     */
    public TabShortHand(int colorType, String content, String contentJson, String createTime, String updateTime) {
        this.clientUuid = UUID.randomUUID().toString();
        this.colorType = colorType;
        this.contentJson = contentJson;
        this.content = content;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * java.util.Objects only exists from API 19, hence the annotation. Two notes whose clientUuid
     * are both null compare as equal.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TabShortHand)) return false;
        TabShortHand that = (TabShortHand) o;
        return Objects.equals(clientUuid, that.clientUuid);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {

        // Hashes the same single field that equals compares, so the equals/hashCode contract
        // holds.
        return Objects.hash(clientUuid);
    }
}
