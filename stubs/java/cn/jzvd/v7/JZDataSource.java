// Stand-in for JiaoZiVideoPlayer 7's cn.jzvd.JZDataSource: the address a player plays and whether it loops.
package cn.jzvd.v7;

public class JZDataSource {
    /**
     * A URL or a local file path.
     */
    public String url;
    public boolean looping;

    public JZDataSource(String url) {
        this.url = url;
    }
}
