/*
 * Request body for saving or updating shorthand entries in bulk. Each list element bundles one
 * text entry with its image, sound and video attachments as nested lists. Every class is a
 * public-field holder with no logic, so the nesting itself defines the payload shape, for example
 * list[0].shorthandImgList[0].width.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

import java.util.List;

public class SaveOrUpdateShortHandAutoTextHtmlRequest extends BaseRequestBean {

    public List<ListBean> list;

    public static class ListBean {

        public ShorthandAutotextBean shorthandAutotext;
        public List<ShorthandImgListBean> shorthandImgList;
        public List<ShorthandSoundListBean> shorthandSoundList;
        public List<ShorthandVideoListBean> shorthandVideoList;

        /**
         * topFlagTime is a boxed Long, so it can be null, while the int fields such as status,
         * topFlag and deleteState default to 0 when they are not set.
         */
        public static class ShorthandAutotextBean {

            public String clientId;
            public String clientUuid;
            public String createTime;
            public String memberId;
            public String id;
            public String content;
            public String contentHtml;
            public String contentJson;
            public int status;
            public String updateTime;
            public int colorType;
            public int contentCount;
            public int topFlag;
            public Long topFlagTime;
            public String enclosureJson;
            public String folderClientUuid;
            public int deleteState;
            public int sysState;

        }

        /**
         * clientId and shorthandId are ints here, while the text entry's clientId and id are
         * Strings, so values moving between them need conversion.
         */
        public static class ShorthandImgListBean {

            public int clientId;
            public String clientUuid;
            public String createTime;
            public int height;
            public int shorthandId;
            public int status;
            public int synState;
            public int sysState;
            public String updateTime;
            public int width;
            public String bigLocalPath;
            public String smallLocalPath;
            public String bigServicePath;
            public String smallServicePath;
        }

        /**
         * Here time is an int, while the video entry's time is a long.
         */
        public static class ShorthandSoundListBean {
            public int changeState;
            public String clientUuid;
            public String createTime;
            public String localPath;
            public int status;
            public int synState;
            public String updateTime;
            public int time;
            public String servicePath;
        }

        /**
         * Besides the video's own localPath and servicePath, it carries a separate local and
         * service path for an image.
         */
        public static class ShorthandVideoListBean {

            public String clientUuid;
            public String createTime;
            public int height;
            public int status;
            public int sysState;
            public String updateTime;
            public int width;
            public String localPath;
            public long time;
            public String localImagePath;
            public String serviceImagePath;
            public String servicePath;
        }
    }
}
