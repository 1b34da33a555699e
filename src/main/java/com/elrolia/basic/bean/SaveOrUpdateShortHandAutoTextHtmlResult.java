/*
 * Models a paged result of shorthand text records, each returned together with its image, sound
 * and video attachments. The outer maxId and maxLastTime are strings here, unlike the numeric
 * forms in ShortHandFolderListResult, and isLastPage marks the final page. Each ListBean entry
 * pairs one ShorthandAutotextBean with three lists of media beans.
 */
package com.elrolia.basic.bean;

import java.util.List;

public class SaveOrUpdateShortHandAutoTextHtmlResult {

    public String maxId;
    public String maxLastTime;
    /**
     * When false, more pages follow; maxId and maxLastTime are the values carried alongside it.
     */
    public boolean isLastPage;
    public List<ListBean> list;


    /**
     * One entry: a single text record plus its image, sound and video lists. Any of the lists may
     * be null when no data fills them.
     */
    public static class ListBean {

        public ShorthandAutotextBean shorthandAutotext;
        public List<ShorthandImgListBean> shorthandImgList;
        public List<ShorthandSoundListBean> shorthandSoundList;
        public List<ShorthandVideoListBean> shorthandVideoList;

        public static class ShorthandAutotextBean {

            public int id;
            public int memberId;
            public String clientUuid;
            public String clientId;
            public String content;
            public String contentJson;
            public String contentHtml;
            public int colorType;
            /**
             * Fields typed Object hold whatever value the parser supplies, so code reading them
             * must check the runtime type before casting.
             */
            public Object fileType;
            public Object folderClientUuid;
            public int status;
            public int synState;
            public Object deleteState;
            /**
             * Kept as long, like topFlagTime, while createTime and updateTime are untyped Objects.
             */
            public long lastTime;
            public Object createTime;
            public Object updateTime;
            public Object updateState;
            public int topFlag;
            public long topFlagTime;
            public String enclosureJson;
            public int contentCount;

        }

        /**
         * Image attachment with separate large and small paths, each with a server and a local
         * copy; width and height are untyped.
         */
        public static class ShorthandImgListBean {

            public int id;
            public int shorthandId;
            public String clientUuid;
            public String bigServicePath;
            public String bigLocalPath;
            public String smallServicePath;
            public String smallLocalPath;
            public Object createTime;
            public Object updateTime;
            public int synState;
            public int status;
            public Object width;
            public Object height;

        }

        /**
         * Audio attachment with a server path and a local path; changeState is an int field that
         * exists only in this media type.
         */
        public static class ShorthandSoundListBean {

            public int id;
            public int shorthandId;
            public Object clientId;
            public String clientUuid;
            public String servicePath;
            public String localPath;
            public Object time;
            public Object createTime;
            public Object updateTime;
            public int synState;
            public int status;
            public int changeState;

        }

        /**
         * Unlike the image and sound beans, status here is Object and the sync field is spelled
         * sysState, so code that handles all three media kinds cannot read them the same way.
         */
        public static class ShorthandVideoListBean {

            public int id;
            public int shorthandId;
            public String clientUuid;
            public String serviceImagePath;
            public String localImagePath;
            public String servicePath;
            public String localPath;
            public Object time;
            public Object createTime;
            public Object updateTime;
            public Object status;
            public Object width;
            public int sysState;
            public Object height;

        }
    }
}
