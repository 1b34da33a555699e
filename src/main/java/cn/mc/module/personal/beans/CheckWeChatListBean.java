/*
 * Extends the code and message envelope with a data object that carries a text, an id string and
 * an integer has value.
 */
package cn.mc.module.personal.beans;

public class CheckWeChatListBean extends BaseBean{
    public CheckWechatBean data;

    public static class CheckWechatBean {

        private String text;
        private String weixinId;
        /**
         * Kept as a raw int with no boolean view, so callers compare the value themselves; Gson
         * leaves it 0 when the key is missing.
         */
        private int has;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getWeixinId() {
            return weixinId;
        }

        public void setWeixinId(String weixinId) {
            this.weixinId = weixinId;
        }

        public int getHas() {
            return has;
        }

        public void setHas(int has) {
            this.has = has;
        }
    }
}
