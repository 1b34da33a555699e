// Stand-in for AndroidVideoCache's HttpProxyCacheServer: hands back a cached local file when one exists, otherwise the url itself.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class HttpProxyCacheServer {

    private final File cacheDir;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    /**
     * A file already saved under the cache folder for this url is returned as a file:// uri;
     * otherwise the url is played directly.
     */
    public String getProxyUrl(String url) {
        // These names differ from the library's MD5-based cache file names.
        File cached = new File(cacheDir, Integer.toHexString(url.hashCode()));
        if (cached.exists()) {
            return Uri.fromFile(cached).toString();
        }
        return url;
    }
}
