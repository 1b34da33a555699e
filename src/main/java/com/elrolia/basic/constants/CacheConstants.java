/*
 * Holds the string keys under which the app stores cached data; several keys are paired with a
 * default payload written as a JSON array literal. The keys are short lowercase strings. The
 * matching *_VALUE constants hold the content, built by concatenating lines with escaped quotes
 * and newline characters, so an edit that drops a comma, quote or bracket leaves text no JSON
 * parser accepts. The class keeps no state and has no methods: every member is compile-time
 * constant text. LOCK_MODULE_DATA_CACHE is the exception to the naming. It has no _VALUE suffix
 * yet holds a JSON array itself: three groups of four, four and one entries, each with only tabId,
 * groupName, name and id.
 */
package com.elrolia.basic.constants;

// 缓存constsnts
public class CacheConstants {
    // 发现首页数据
    public static final String FIND_DATA_CACHE = "find_data_cache";
    /**
     * Default for the FIND_DATA_CACHE key: an array of three group objects, each with a groupName
     * and a list. The 提醒 (reminders) group has 7 items, 记录 (records) has 6 and 公共 (public) has 8,
     * giving 21 items in all. Every item repeats its group's groupName and carries the same fixed
     * fields: code 0, group false, isLastPage 0, lock false and success true. Only id, name and
     * tabId vary, and they are unrelated: 天气 (weather) has id 11 but tabId 1, and 记账 (bookkeeping)
     * has id 7 and tabId 15.
     */
    public static final String FIND_DATA_CACHE_VALUE = "[\n" +
            "  {\n" +
            "    \"groupName\": \"提醒\",\n" +
            "    \"list\": [\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"提醒\",\n" +
            "        \"id\": 1,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"事件提醒\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 21\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"提醒\",\n" +
            "        \"id\": 3,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"生日提醒\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 22\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"提醒\",\n" +
            "        \"id\": 16,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"WiFi提醒\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 29\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"提醒\",\n" +
            "        \"id\": 2,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"位置提醒\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 24\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"提醒\",\n" +
            "        \"id\": 22,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"智能闹钟\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 36\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"提醒\",\n" +
            "        \"id\": 4,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"规律生活\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 10\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"提醒\",\n" +
            "        \"id\": 5,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"经期管家\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 23\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupName\": \"记录\",\n" +
            "    \"list\": [\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"记录\",\n" +
            "        \"id\": 7,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"记账\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 15\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"记录\",\n" +
            "        \"id\": 6,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"速记\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 27\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"记录\",\n" +
            "        \"id\": 9,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"便签\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 28\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"记录\",\n" +
            "        \"id\": 10,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"美记\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 19\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"记录\",\n" +
            "        \"id\": 17,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"任务清单\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 18\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"记录\",\n" +
            "        \"id\": 8,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"通讯录备份\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 31\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"groupName\": \"公共\",\n" +
            "    \"list\": [\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"id\": 11,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"天气\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"id\": 12,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"万年历\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 9\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"id\": 19,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"美听\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 32\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"id\": 13,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"涨知识\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 20\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"id\": 14,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"新股速递\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 13\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"id\": 15,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"彩票开奖号\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 11\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"id\": 23,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"聚合搜索\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 37\n" +
            "      },\n" +
            "      {\n" +
            "        \"code\": 0,\n" +
            "        \"group\": false,\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"id\": 24,\n" +
            "        \"isLastPage\": 0,\n" +
            "        \"lock\": false,\n" +
            "        \"name\": \"清理大师\",\n" +
            "        \"success\": true,\n" +
            "        \"tabId\": 38\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "]";

    // 更新闹钟音量,振动
    public static final String ALARM_VOLUME = "alarm_volume";
    /**
     * Key for the alarm vibration setting, the companion of ALARM_VOLUME above. The two key
     * strings differ, so they address separate cache entries, and writing one leaves the value
     * stored under the other unchanged.
     */
    public static final String ALARM_VIBRATION = "alarm_vibration";

    // 日志缓存
    public static final String CACHELOGGER = "mc_cacheLogger";


    // 更新的缓存
    // wifi
    public static final String WIFI_DATA_CACHE = "wifi_data_cache";
    /**
     * A second Wi-Fi key, distinct from WIFI_DATA_CACHE. Only WIFI_DATA_CACHE has a default
     * payload in this class; no default is declared for this key.
     */
    public static final String WIFI_DATA_CONNECT = "wifi_connect_cache";
    /**
     * Default for WIFI_DATA_CACHE: 11 preset message objects, each with id, name, sort and type.
     * Every entry has sort 0 and type 1, so neither field ranks them, and only the array order
     * distinguishes their position. The ids run 9 to 13, then 33 to 38. The texts are arrival and
     * departure prompts for home, the office and the library; for example, id 13 reminds the user
     * to take their keys when going out. Unlike the three preset lists below, the message text
     * sits in a field called name rather than text, so the same field lookup cannot read items
     * from both kinds of list.
     */
    public static final String WIFI_DATA_CACHE_VALUE = " [\n" +
            "        {\n" +
            "            \"id\": 9,\n" +
            "            \"name\": \"到家啦，热情地跟家人打个招呼吧\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 10,\n" +
            "            \"name\": \"到家啦，要开热水器啦\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 11,\n" +
            "            \"name\": \"到家啦，该吃药啦\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 12,\n" +
            "            \"name\": \"出门啦，煤气、空调都关了吗？\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 13,\n" +
            "            \"name\": \"出门啦，记得带上钥匙\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 33,\n" +
            "            \"name\": \"出门啦，记得把垃圾带出去丢了\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 34,\n" +
            "            \"name\": \"到公司啦，别忘记打卡\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 35,\n" +
            "            \"name\": \"到公司啦，积聚能量，改变世界\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 36,\n" +
            "            \"name\": \"离开公司啦，下班打卡了吗？\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 37,\n" +
            "            \"name\": \"离开公司啦，钥匙包包等都带了吗？\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 38,\n" +
            "            \"name\": \"到图书馆啦，把手机调为静音哦\",\n" +
            "            \"sort\": 0,\n" +
            "            \"type\": 1\n" +
            "        }\n" +
            "    ]";

    // 提醒事件
    public static final String EVENTPRESETNAME_DATA_CACHE = "eventPresetName_data_cache";
    /**
     * Default for EVENTPRESETNAME_DATA_CACHE: 9 suggested event titles, each an object with id,
     * type, text and sort. All have type 1 and sort 0. The ids are 1 to 5, then 40 to 43; for
     * example, id 4 is 信用卡还款 (credit card repayment). The birthday list below uses type 2 with ids
     * 6 to 12, and the anniversary list uses type 3 with ids 13 to 16. No id is shared across the
     * three preset lists, and type alone tells which list an item belongs to.
     */
    public static final String EVENTPRESETNAME_DATA_CACHE_VALUE = "[\n" +
            "                {\n" +
            "                    \"id\": 1,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"去机场接人\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 2,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"和TA约会\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 3,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"开会\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 4,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"信用卡还款\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 5,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"花呗还款\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 40,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"游戏活动\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 41,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"会员到期\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 42,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"理发\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 43,\n" +
            "                    \"type\": 1,\n" +
            "                    \"text\": \"电视剧更新\",\n" +
            "                    \"sort\": 0\n" +
            "                }\n" +
            "            ]";
    // 生日称谓
    public static final String BIRTHPRESETNAME_DATA_CACHE = "birthPresetName_data_cache";
    /**
     * Default for BIRTHPRESETNAME_DATA_CACHE: 7 forms of address for the person whose birthday it
     * is, from 我 (me, id 6) to 爷爷 (grandpa, id 12), all with type 2 and sort 0. The ids continue
     * directly after the first five event presets, and 13 is already used by the anniversary list.
     * A new entry therefore needs an id none of the three lists uses if ids are to stay unique
     * across them.
     */
    public static final String BIRTHPRESETNAME_DATA_CACHE_VALUE ="[\n" +
            "                {\n" +
            "                    \"id\": 6,\n" +
            "                    \"type\": 2,\n" +
            "                    \"text\": \"我\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 7,\n" +
            "                    \"type\": 2,\n" +
            "                    \"text\": \"老婆\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 8,\n" +
            "                    \"type\": 2,\n" +
            "                    \"text\": \"老公\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 9,\n" +
            "                    \"type\": 2,\n" +
            "                    \"text\": \"妈妈\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 10,\n" +
            "                    \"type\": 2,\n" +
            "                    \"text\": \"爸爸\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 11,\n" +
            "                    \"type\": 2,\n" +
            "                    \"text\": \"奶奶\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 12,\n" +
            "                    \"type\": 2,\n" +
            "                    \"text\": \"爷爷\",\n" +
            "                    \"sort\": 0\n" +
            "                }\n" +
            "            ]";
    // 纪念日
    public static final String ANNIVERPRESETNAME_DATA_CACHE = "anniverPresetName_data_cache";
    /**
     * Default for ANNIVERPRESETNAME_DATA_CACHE: 4 anniversary kinds, all with type 3 and sort 0.
     * They are 结婚 (wedding) id 13, 恋爱 (dating) id 14, 毕业 (graduation) id 15 and 相识 (first meeting)
     * id 16. Like the Wi-Fi default, the literal begins with a space before the opening bracket;
     * JSON treats that leading whitespace as insignificant.
     */
    public static final String ANNIVERPRESETNAME_DATA_CACHE_VALUE = " [\n" +
            "                {\n" +
            "                    \"id\": 13,\n" +
            "                    \"type\": 3,\n" +
            "                    \"text\": \"结婚\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 14,\n" +
            "                    \"type\": 3,\n" +
            "                    \"text\": \"恋爱\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 15,\n" +
            "                    \"type\": 3,\n" +
            "                    \"text\": \"毕业\",\n" +
            "                    \"sort\": 0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 16,\n" +
            "                    \"type\": 3,\n" +
            "                    \"text\": \"相识\",\n" +
            "                    \"sort\": 0\n" +
            "                }\n" +
            "            ]";


    // 记账新标签
    public static final String NEW_ACCOUNT_LABEL = "new_account_label";
    /**
     * Key for the cached account categories. NEW_ACCOUNT_LABEL above is a separate key, and no
     * default value is paired with it in this class.
     */
    public static final String ACCOUNT_CATEGORY_CACHE = "account_category_cache";
    /**
     * Unlike the other _VALUE constants, the text here is not a JSON array. It is a plain
     * lowercase string in the same form as the keys.
     */
    public static final String ACCOUNT_CATEGORY_CACHE_VALUE = "account_category_cache_value";

    // location_search_data
    public static final String LOCATION_SEARCH_DATA_CACHE = "location_search_data_cache";
    /**
     * Paired with LOCATION_SEARCH_DATA_CACHE above, though the two names order SEARCH and DATA
     * differently. Search for both spellings when renaming or finding usages.
     */
    public static final String LOCATION_DATA_SEARCH_CACHE_VALUE = "";

    // 健康程序第一次安装
    public static final String HEALTH_FIRST_INSTALL = "health_first_install";

    // 锁屏选择界面数据缓存
    public static final String LOCK_MODULE_DATA_CACHE = "[\n" +
            "    {\n" +
            "        \"groupName\": \"提醒\",\n" +
            "        \"list\": [\n" +
            "            {\n" +
            "                \"tabId\": 21,\n" +
            "                \"groupName\": \"提醒\",\n" +
            "                \"name\": \"生日提醒\",\n" +
            "                \"id\": 3\n" +
            "            },\n" +
            "            {\n" +
            "                \"tabId\": 10,\n" +
            "                \"groupName\": \"提醒\",\n" +
            "                \"name\": \"规律生活\",\n" +
            "                \"id\": 4\n" +
            "            },\n" +
            "            {\n" +
            "                \"tabId\": 18,\n" +
            "                \"groupName\": \"提醒\",\n" +
            "                \"name\": \"任务清单\",\n" +
            "                \"id\": 5\n" +
            "            },\n" +
            "            {\n" +
            "                \"tabId\": 23,\n" +
            "                \"groupName\": \"提醒\",\n" +
            "                \"name\": \"经期管家\",\n" +
            "                \"id\": 6\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupName\": \"记录\",\n" +
            "        \"list\": [\n" +
            "            {\n" +
            "                \"tabId\": 15,\n" +
            "                \"groupName\": \"记录\",\n" +
            "                \"name\": \"记账\",\n" +
            "                \"id\": 7\n" +
            "            },\n" +
            "            {\n" +
            "                \"tabId\": 27,\n" +
            "                \"groupName\": \"记录\",\n" +
            "                \"name\": \"速记\",\n" +
            "                \"id\": 8\n" +
            "            },\n" +
            "            {\n" +
            "                \"tabId\": 28,\n" +
            "                \"groupName\": \"记录\",\n" +
            "                \"name\": \"便签\",\n" +
            "                \"id\": 9\n" +
            "            },\n" +
            "            {\n" +
            "                \"tabId\": 19,\n" +
            "                \"groupName\": \"记录\",\n" +
            "                \"name\": \"美记\",\n" +
            "                \"id\": 10\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupName\": \"公共\",\n" +
            "        \"list\": [\n" +
            "            {\n" +
            "                \"tabId\": 30,\n" +
            "                \"groupName\": \"公共\",\n" +
            "                \"name\": \"消息\",\n" +
            "                \"id\": 18\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "]";
}
