/*
 * Keeps a queue of setting submissions, keyed by URL with the request body as value, stored as one
 * JSON string in ACache under SAVE_SETTING_CACHE. addQueen merges an entry into the stored queue,
 * and getSaveSettingCache reads one entry back. startLoopSaveSetting posts each stored body to its
 * URL and removes entries once their post succeeds. All three methods share the static queue map
 * and reassign it from the cache.
 */
package com.elrolia.basic.utils.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.Json;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 *
 *
 * setting缓存提交任务
 * */
public class CommitCacheUtils {
    public static final String SAVE_SETTING_CACHE = "SaveSetting";

    private ACache aCache;
    /**
     * Shared by all instances, since the constructor is public; holds the last copy loaded from
     * the cache.
     */
    private static Map<String, String> commitQueen = new HashMap<>();
    private static CommitCacheUtils commitCacheUtils;

    public static CommitCacheUtils getInstance() {
        if (commitCacheUtils == null) {
            synchronized (CommitCacheUtils.class) {
                if (commitCacheUtils == null) {
                    commitCacheUtils = new CommitCacheUtils();
                }
            }
        }
        return commitCacheUtils;
    }

    public CommitCacheUtils() {
        aCache = ACache.get(Utils.getContext());
    }

    /**
     * 添加提交队列
     *
     * @param url
     * @param content
     */
    public void addQueen(String url, String content) {
        String queenString = aCache.getAsString(SAVE_SETTING_CACHE);
        if (!TextUtils.isEmpty(queenString)) {
            commitQueen = Json.get().fromJsonToMap(queenString);
        }
        if (commitQueen == null) {
            commitQueen = new HashMap<>();
        }
        // A second add for the same URL replaces the earlier body, so only the latest content per
        // URL is kept.
        commitQueen.put(url, content);
        aCache.put(SAVE_SETTING_CACHE, Json.get().toJson(commitQueen));
    }


    /**
     * 获取保存
     */
    public String getSaveSettingCache(String url) {
        // Stays "" when nothing is cached; if the cache exists but has no entry for the URL, get
        // returns null instead.
        String commit = "";
        String obj = aCache.getAsString(SAVE_SETTING_CACHE);
        if (!TextUtils.isEmpty(obj)) {
            commitQueen = JSON.parseObject(obj, Map.class);
            commit = commitQueen.get(url);
        }
        return commit;
    }

    /**
     * 开启循环保存Setting
     */
    public void startLoopSaveSetting() {
        String queenString = aCache.getAsString(SAVE_SETTING_CACHE);
        LogUtils.json(queenString);
        commitQueen = Json.get().fromJsonToMap(queenString);
        // Nothing is sent when the cache is empty or holds no entries.
        if (commitQueen == null || commitQueen.size() == 0) {
            return;
        }
        for (Map.Entry<String, String> stringStringEntry : commitQueen.entrySet()) {
            final String url = stringStringEntry.getKey();
            final String content = stringStringEntry.getValue();

            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(StringUtil.jami(content))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed post leaves its entry in the queue for the next run.
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // If addQueen stored newer content for this URL while the request was
                            // in flight, the entry is kept so that newer body is still sent later.
                            if (TextUtils.equals(content, commitQueen.get(url))) {
                                commitQueen.remove(url);
                            }
                            // The map is written back even when nothing was removed.
                            aCache.put(SAVE_SETTING_CACHE, Json.get().toJson(commitQueen));
                        }
                    });
        }
    }
}
