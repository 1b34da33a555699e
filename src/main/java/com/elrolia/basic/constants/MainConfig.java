/*
 * Holds the fully qualified class names of screens, fragments, card views and other classes across
 * the app's modules as public static final String constants, grouped under module headers. A
 * string by itself does not tie a key to a real class, and the compiler never checks the text. If
 * a target class is renamed or moved, its constant keeps the old name and the build still
 * succeeds. Each field is a compile-time constant built from a literal, so Java copies its value
 * into every class that uses it. A changed value reaches those callers only after they are
 * recompiled. Several fields share one value, and some simple class names recur in different
 * packages.
 */
package com.elrolia.basic.constants;

/**
 * 项目整合中每个依赖module所对应的路由标记
 * 此类中文件可以通过引入basic依赖肩上进行使用
 * 在使用过程中请严格参照此类中格式进行编写
 */
public class MainConfig {
    ///////////baseline依赖//////////
    public static final String BASE_SPLASH = "cn.mc.mcxt.account.ui.splash.AccountSplashActivity"; // 欢迎页，广告显示
    /**
     * SPLASHACTIVITY and BASE_SPLASH name different classes in different modules, the splash
     * module and the account module's ui.splash package, so the two keys are not interchangeable.
     */
    public static final String SPLASHACTIVITY = "cn.mc.mcxt.splash.ui.SplashActivity"; // 启动页
    public static final String MAIN = "cn.mc.mcxt.main.MainActivity"; // 主页面
    /**
     * LOGIN holds the same string as LOGINACTIVITY below, so both keys name one class; editing one
     * value leaves the other on the old name, so the two must be changed together to stay in step.
     */
    public static final String LOGIN = "cn.mc.module.login.ui.LoginActivity";//登录注册页面

    //LOGIN
    public static final String LOGINACTIVITY = "cn.mc.module.login.ui.LoginActivity";//登录页面
    public static final String LOGINBYPNANDPSWACTIVITY = "cn.mc.module.login.ui.LoginByPnAndPswActivity";//手机号密码登录
    /**
     * One class name serves both register and forgotten password, so this key alone does not tell
     * the two flows apart.
     */
    public static final String REGISTERANDFORGETACTIVITY = "cn.mc.module.login.ui.RegisterAndForgetActivity";//注册/忘记密码
    public static final String FIRSTINACTIVITY = "cn.mc.module.login.ui.FirstInActivity";//首次进入页面

    //HOME
    public static final String HOME = "cn.mc.module.home.ui.HomeFragment"; //首页
    /**
     * SORTMODULECARDVIEW names a class in the same home ui package as HOME, which names a
     * fragment; the string carries no hint of what kind of class it points at.
     */
    public static final String SORTMODULECARDVIEW = "cn.mc.module.home.ui.SortModuleCardView";//拍卡拍照分享

    //RECORD
    public static final String MEIJIACTIVITY = "cn.mc.mcxt.record.ui.RecordMainActivity";//美记首页
    /**
     * RECORDMAINACTIVITY repeats MEIJIACTIVITY's value exactly, so both keys name the same record
     * main class.
     */
    public static final String RECORDMAINACTIVITY = "cn.mc.mcxt.record.ui.RecordMainActivity";//美记首页
    /**
     * MEIJIDETAILSACTIVITY and RECORDEDIT below both hold RecordEditDetailActivity, so creating
     * and editing a record go to a single class under two keys.
     */
    public static final String MEIJIDETAILSACTIVITY = "cn.mc.mcxt.record.ui.RecordEditDetailActivity";//美记新建详情
    public static final String SELECTRECORDACTIVITY = "cn.mc.mcxt.record.ui.SelectRecordActivity";//美记添加到备忘选择美记
    public static final String MEMOMAINACTIVITY = "cn.mc.mcxt.record.ui.memo.MemoMainActivity";//备忘主页面
    public static final String MEMODETAIL = "cn.mc.mcxt.record.ui.memo.MemoDetailActivity";//备忘详情
    /**
     * MEMODETAIL_X5 differs from MEMODETAIL only by the trailing 2 in the class name, so a
     * one-character slip here would name the other memo detail class without any build error.
     */
    public static final String MEMODETAIL_X5 = "cn.mc.mcxt.record.ui.memo.MemoDetailActivity2";//备忘详情(x5)
    public static final String RECORDEDIT = "cn.mc.mcxt.record.ui.RecordEditDetailActivity";//美记编辑
    public static final String RECORDCARDVIEW = "cn.mc.mcxt.record.ui.RecordCardView";//美记首页卡片
    /**
     * FRSHORTANDMAIN sits directly in record.ui, not in record.ui.memo like the memo entries
     * above, so its package path must be kept as written.
     */
    public static final String FRSHORTANDMAIN = "cn.mc.mcxt.record.ui.FrMemoMain";//备忘主页面内部页面

    //ACCOUNT
    public static final String ACCOUNTMAINACTIVITY = "cn.mc.mcxt.account.ui.NewAccountMainActivity";//账单首页
    /**
     * Go by the values here: ACCOUNTMAINACTIVITY names NewAccountMainActivity, whereas
     * ACCOUNT_MAIN and NEWACCOUNTMAINACTIVITY both name AccountMainActivity.
     */
    public static final String ACCOUNT_MAIN = "cn.mc.mcxt.account.ui.AccountMainActivity";//账单首页
    /**
     * ACOTDETAILS and NEWACOTDETAILS name two different detail classes in the same package,
     * AcotDatailActivity and AccountDetailsActivity, and each value must keep that exact spelling.
     */
    public static final String ACOTDETAILS = "cn.mc.mcxt.account.ui.AcotDatailActivity";//账单详情
    public static final String NEWACCOUNTMAINACTIVITY = "cn.mc.mcxt.account.ui.AccountMainActivity";//账单首页
    public static final String NEWACOTDETAILS = "cn.mc.mcxt.account.ui.AccountDetailsActivity";//账单详情
    /**
     * ADDACCOUNTACTIVITY and ACCOUNTEDITMAINACTIVITY share the value AcotEntryActivity, so adding
     * an entry and the edit key both name one class.
     */
    public static final String ADDACCOUNTACTIVITY = "cn.mc.mcxt.account.ui.AcotEntryActivity";//添加记账信息
    public static final String ACCOUNTEDITMAINACTIVITY = "cn.mc.mcxt.account.ui.AcotEntryActivity";//记账
    public static final String ACCOUNTSETTINGACTIVITY = "cn.mc.mcxt.account.ui.AcotSettingActivity";//记账预算
    public static final String ADDACCOUNTBOOK = "cn.mc.mcxt.account.ui.AddAccountBookActivity";//添加账本
    /**
     * ACCOUNTCARDVIEW sits in the account module's ui package beside its activities, while
     * BASE_SPLASH at the top reaches into ui.splash of the same module.
     */
    public static final String ACCOUNTCARDVIEW = "cn.mc.mcxt.account.ui.AccountCardView";//记账首页卡片

    //NEWS
    public static final String HEADLINECARD = "cn.mc.module.news.ui.HeadLineCardView";//头条新闻
    /**
     * The value of NEWSSETCARD ends in NewsSettingActivity even though the key ends in CARD; only
     * the value decides which class the key names.
     */
    public static final String NEWSSETCARD = "cn.mc.module.news.ui.NewsSettingActivity";//头条设置

    //READING
    public static final String READINGMAINACTIVITY = "cn.mc.module.reading.ui.ReadingMainActivity";//美悦
    public static final String READINGCARDVIEW = "cn.mc.module.reading.ui.ReadingCardView";//美悦首页卡片
    /**
     * WORDREADINGDETAILACTIVITY is the only reading entry in the ui.detail sub-package, one level
     * deeper than its neighbours.
     */
    public static final String WORDREADINGDETAILACTIVITY = "cn.mc.module.reading.ui.detail.WordReadingDetailActivity";//古文

    //WEATHER
    public static final String WEATHERCARD = "cn.mc.module.weather.ui.WeatherCardView";//明日天气
    /**
     * WEATHERSETCARD and WEATHERSETTING hold the same string. The simple name SettingActivity also
     * appears under the festival and personal packages, so only the package prefix keeps these
     * three apart.
     */
    public static final String WEATHERSETCARD = "cn.mc.module.weather.ui.SettingActivity";//明日天气设置
    public static final String WEATHERDETAIL = "cn.mc.module.weather.ui.WeatherActivity";//详情
    public static final String CITYMANAGER = "cn.mc.module.weather.ui.CityManagerActivity";//城市列表
    public static final String WEATHERSETTING = "cn.mc.module.weather.ui.SettingActivity";//设置

    //NEWSTOCK
    public static final String NEWSTOCKCARD = "cn.mc.module.newstock.ui.NewStockView";//新股
    public static final String NEWSTOCKSETCARD = "cn.mc.module.newstock.ui.NewStockSetActivity";//新股设置
    /**
     * NEWSTOCKDETAIL names NewStockInfoH5Activity, a different class from NEWSTOCK_LIST_MESSAGE's
     * list class in the same newstock ui package.
     */
    public static final String NEWSTOCKDETAIL = "cn.mc.module.newstock.ui.NewStockInfoH5Activity";//新股详情

    //LOTTERY
    public static final String LOTTERYCARD = "cn.mc.module.lottery.ui.LotteryView";//彩票
    public static final String LOTTERYSETCARD = "cn.mc.module.lottery.ui.LotterySetActivity";//彩票设置
    public static final String LOTTERYDETAIL = "cn.mc.module.lottery.ui.LotteryDetailActivity";//彩票详情

    //FESTIVAL
    public static final String FESTIVALCARD = "cn.mc.module.festival.ui.FestivalCardView";//节日
    /**
     * FESTIVALSETCARD names the festival package's SettingActivity, distinct from the weather and
     * personal classes of the same simple name.
     */
    public static final String FESTIVALSETCARD = "cn.mc.module.festival.ui.SettingActivity";//节日设置

    //CALENDAR
    public static final String CALENDARCARD = "cn.mc.module.calendar.ui.CalendarCardView";//美历
    /**
     * CALENDARRESTIVALCARD names CalendarFestivalCard, a different class from CALENDAR_FESTIVAL's
     * FestivalCardView below, though both sit in the calendar ui package.
     */
    public static final String CALENDARRESTIVALCARD = "cn.mc.module.calendar.ui.CalendarFestivalCard";//详情
    public static final String CALENDARSETTINGACTIVITY = "cn.mc.module.calendar.ui.CalendarSettingActivity";//设置
    public static final String PERPETUAL_CALENDAR_ACTIVITY = "cn.mc.module.calendar.ui.PerpetualCalendarActivity";//总日历的界面
    public static final String CALENDAR_INDEX = "cn.mc.module.calendar.ui.CalendarActivity";//日历首页
    public static final String HOLIDAY_AND_FESTIVAL_ACTIVITY = "cn.mc.module.calendar.ui.HolidayAndFestivalActivity";//节假日/节日页面
    public static final String HOLIDAY_ACTIVITY = "cn.mc.module.calendar.ui.HolidayListActivity";//节假日列表
    /**
     * FESTIVALCARD names a class with this same simple name in the festival package, so only the
     * package segment separates the two FestivalCardView entries.
     */
    public static final String CALENDAR_FESTIVAL = "cn.mc.module.calendar.ui.FestivalCardView";//节日卡片
    public static final String FESTIVALDETAIL = "cn.mc.module.calendar.ui.FestivalDetailsH5Activity";//节日详情
    /**
     * NEWCALFESVALACTIVITY and CALFESVALACTIVITY name different classes,
     * NewCalendarCalculatorActivity and CalFesvalActivity, despite their similar keys.
     */
    public static final String NEWCALFESVALACTIVITY = "cn.mc.module.calendar.ui.NewCalendarCalculatorActivity";//时间计算
    public static final String CALENDAR_DETAIL = "cn.mc.module.calendar.ui.CalendarDetailActivity";//日历详情
    public static final String CALFESVALACTIVITY = "cn.mc.module.calendar.ui.CalFesvalActivity";//节日列表

    //EVENT
    public static final String REMIND = "cn.mc.module.event.ui.EventListFragment";//提醒
    /**
     * REMIND names a list fragment in event.ui and REMINDCARD a card in event.ui.card; both carry
     * the same trailing comment but point at different classes.
     */
    public static final String REMINDCARD = "cn.mc.module.event.ui.card.RemindCard";//提醒
    public static final String IMPORTANTEVENTPERREMIND = "cn.mc.module.event.ui.important.ImportantEventPerRemindActivity";//重要事件、排程列表
    public static final String IMPORTANTEVENTDETAIL = "cn.mc.module.event.ui.important.ImportantEventDetailActivity";//重要事件、排程详情
    public static final String EVENTIMPORTANT = "cn.mc.module.event.ui.important.ImportantEventEditActivity";//添加事件
    public static final String EVENTCARD = "cn.mc.module.event.ui.card.ImportantCard";//重要事件
    /**
     * The value must keep the exact spelling of the target class name, MediacineCard, just as
     * MEDIACINE below must keep MediacineAcitvity.
     */
    public static final String MEDIACINECARD = "cn.mc.module.event.ui.card.MediacineCard";//用药
    /**
     * TOREGULARLIFE and HEALTHYMAINACTIVITY hold the same string, and both point into the healthy
     * module although they are listed under EVENT.
     */
    public static final String TOREGULARLIFE = "cn.mc.module.healthy.ui.HealthyMainActivity";//规律生活运动目标
    public static final String ADDTARGETHEALTHYACTIVITY = "cn.mc.module.healthy.ui.AddTargetActivity";//设置运动目标的时候的添加目标
    public static final String REGULARLIFECARD = "cn.mc.module.healthy.ui.HealthyCardView";//规律生活
    public static final String HEALTHYMAINACTIVITY = "cn.mc.module.healthy.ui.HealthyMainActivity";//健康模块的主页
    /**
     * TOCHECKINVICODE names a class under healthy.data.service rather than a ui package, so
     * whatever resolves this key gets that service class, not a screen.
     */
    public static final String TOCHECKINVICODE = "cn.mc.module.healthy.data.service.HealthyNoticeService";//运动签到的验证码
    public static final String MESSAGELIST = "cn.mc.module.event.ui.message.MessageListActivity";//重要事件消息页面
    public static final String FRMESSAGELIST = "cn.mc.module.event.ui.message.FrMessageList";//重要事件消息页面
    public static final String TODOLISTACTIVITY = "cn.mc.module.upcoming.ui.ToDoListActivity";//待办列表页面
    /**
     * MEDICINEEVENT and MEDIACINE name two distinct classes in event.ui.mediacine,
     * TakeMedicineEventActivity and MediacineAcitvity.
     */
    public static final String MEDICINEEVENT = "cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity";//用药页面
    public static final String MEDIACINE = "cn.mc.module.event.ui.mediacine.MediacineAcitvity";//用药页面
    /**
     * The three birthday entries sit in event.ui.birthday, while BIRTHDAYREMINDLISTACTIVITY names
     * a class directly in event.ui.
     */
    public static final String ADDBIRTHDAYANNIVERSARY = "cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity";//新的生日页面
    public static final String BIRTHDAYANNIVERSARYDETAIL = "cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity";//生日页面详情
    public static final String SHAREBIRTHDAY = "cn.mc.module.event.ui.birthday.ShareBirthdayActivity";//新的生日页面分享
    public static final String EVENTCREATACTIVITY = "cn.mc.module.event.ui.EventCreateActivity";//日程事件新建
    public static final String EVENTLISTACTIVITY = "cn.mc.module.event.ui.EventListActivity";//日程事件列表
    public static final String EVENTEDITACTIVITY = "cn.mc.module.event.ui.EventEditActivity";//日程事件编辑
    public static final String BIRTHDAYREMINDLISTACTIVITY = "cn.mc.module.event.ui.BirthdayRemindActivity";//生日管理页面
    public static final String EVENTREMINDLISTACTIVITY = "cn.mc.module.event.ui.EventRemindActivity";//重要管理页面
    public static final String MOREREMINDACTIVITY = "cn.mc.module.event.ui.more.MoreRemindActivity";//更多
    /**
     * MOREREMINDACTIVITY and BUYSERVICEPACKAGE share the event.ui.more package.
     */
    public static final String BUYSERVICEPACKAGE = "cn.mc.module.event.ui.more.BuyServicePackageActivity";//购买服务包

    /**
     * From here the event group also holds names from other modules: MENSTRUALCARDVIEW points into
     * cn.mc.mcxt.menstrual, and HELP and ABOUTUS into the personal module.
     */
    public static final String REMINDBIRTHDAYCARD = "cn.mc.module.event.ui.card.RemindBirthdayCard";//生日管理卡片
    public static final String MENSTRUALCARDVIEW = "cn.mc.mcxt.menstrual.ui.MenstrualCardView";//生理期卡片
    public static final String BIRTHDAYCARD = "cn.mc.module.event.ui.card.BirthdayCard";//生日卡片
    /**
     * LOCATION and WIFI name the card classes; the location and Wi-Fi main and detail classes
     * appear in the MESSAGE group under other package roots.
     */
    public static final String LOCATION = "cn.mc.module.event.ui.card.LocationRemindCard";//位置提醒卡片
    public static final String WIFI = "cn.mc.module.event.ui.card.WifiRemindCard";//Wifi提醒卡片
    public static final String HELP = "cn.mc.module.personal.ui.HelpActivity";//帮助与反馈
    public static final String ABOUTUS = "cn.mc.module.personal.ui.AboutUsActivity";//关于我们

    //SMARTMC
    public static final String SMARTMC = "cn.mc.mcxt.mcsmart.ui.SmartMcFragment";//智能小美
    /**
     * SMARTMC and NEWSMARTMC name two separate fragments in the same package, SmartMcFragment and
     * NewSmartMcFragment.
     */
    public static final String SEARCHACTIVITY = "cn.mc.mcxt.mcsmart.ui.SearchWebActivity";//智能小美搜索
    /**
     * MEMOLISTPER holds MediaListPreActivity, so key and value differ in wording; trace targets by
     * the value.
     */
    public static final String MEMOLISTPER = "cn.mc.mcxt.mcsmart.ui.MediaListPreActivity";//备忘预览
    public static final String PICVIDEOPRE = "cn.mc.mcxt.mcsmart.ui.MediaPicVideoPreActivity";//备忘预览图片/视频
    public static final String NEWSMARTMC = "cn.mc.mcxt.mcsmart.ui.NewSmartMcFragment";//智能小美

    //MESSAGE
    public static final String MESSAGE = "cn.mc.module.message.ui.MessageFragment";//消息首页
    /**
     * MESSAGE_CTIVITY repeats MESSAGE's value, so both keys name the MessageFragment class.
     */
    public static final String MESSAGE_CTIVITY = "cn.mc.module.message.ui.MessageFragment";//消息首页
    public static final String ROOT_MESSAGE = "cn.mc.module.message.ui.RootMessageFragment";//根目录
    /**
     * The list entries from here through MENSTRUAL_MESSAGE live in message.ui, while
     * LOTTERY_LIST_MESSAGE and NEWSTOCK_LIST_MESSAGE point back into their own modules.
     */
    public static final String CALENDAR_MESSAGE = "cn.mc.module.message.ui.CalendarListActivity";//日历
    public static final String WEATHER_MESSAGE = "cn.mc.module.message.ui.WeatherListActivity";//天气
    public static final String LOTTERY_MESSAGE = "cn.mc.module.message.ui.LotteryListActivity";//彩票
    /**
     * NEWSTOCK_MESSAGE and NEWSTOCK_LIST_MESSAGE share the simple name NewStockListActivity but
     * sit in the message and newstock packages, so the two keys name different classes.
     */
    public static final String NEWSTOCK_MESSAGE = "cn.mc.module.message.ui.NewStockListActivity";//新股
    public static final String WIFI_MESSAGE = "cn.mc.module.message.ui.WifiRemindListActivity";//Wifi提醒
    public static final String POSITION_MESSAGE = "cn.mc.module.message.ui.PositionListActivity";//位置提醒
    public static final String ACCOUNT_MESSAGE = "cn.mc.module.message.ui.AccountListActivity";//账本
    public static final String REGULARLIFE_MESSAGE = "cn.mc.module.message.ui.RegularlifeListActivity";//规律生活
    public static final String MENSTRUAL_MESSAGE = "cn.mc.module.message.ui.MenstrualListActivity";//我的生理期
    public static final String LOTTERY_LIST_MESSAGE = "cn.mc.module.lottery.ui.LotteryActivity";//彩票列表
    public static final String NEWSTOCK_LIST_MESSAGE = "cn.mc.module.newstock.ui.NewStockListActivity";//新股
    public static final String WIFI_DETAILS_MESSAGE = "cn.mc.mcxt.wifi.remind.ui.WifiInfoDetailActivity"; // wifi 详情
    public static final String WIFI_MAIN_ACTIVITY = "cn.mc.mcxt.wifi.remind.ui.WifiRemindMainActivity"; // wifi 首页
    /**
     * Both location entries use the package root com.example.location instead of cn.mc, so a
     * search for the usual prefix misses them.
     */
    public static final String LOCATION_MAIN_ACTIVITY = "com.example.location.ui.LocationRemindMainActivity"; // 位置提醒 首页
    public static final String LOCATION_DETAILS_MESSAGE = "com.example.location.ui.LocationRemindDetialActivity"; // 位置提醒 详情
    public static final String UPCOMING_MESSAGE = "cn.mc.module.message.ui.UpcomingListActivity";//待办
    public static final String SYSTEM_MESSAGE_LIST = "cn.mc.module.message.ui.SystemMessageListActivity";//系统消息列表
    public static final String ALL_MESSAGE_LIST = "cn.mc.module.message.ui.AllMessageListActivity";//全部消息列表
    /**
     * SYSTEM_MESSAGE and SYSTEMMSG are two keys for one class name.
     */
    public static final String SYSTEM_MESSAGE = "cn.mc.module.message.ui.SystemMessageActivity";//系统消息
    public static final String SYSTEMMSG = "cn.mc.module.message.ui.SystemMessageActivity";//系统消息

    //PERSONAL
    public static final String PERSONAL = "cn.mc.module.personal.ui.PersonalFragment"; //个人中心首页
    public static final String USERINFO = "cn.mc.module.personal.ui.UserInfoActivity";//个人信息页面
    /**
     * SETTING names the personal module's SettingActivity, one of three classes with that simple
     * name in this list.
     */
    public static final String SETTING = "cn.mc.module.personal.ui.SettingActivity";//新版设置个人信息设置页面
    public static final String PERSONALQRCODEACTIVITY = "cn.mc.module.personal.ui.PersonalQRCodeActivity";//个人二维码名片
    public static final String FEEDBACKACTIVITY = "cn.mc.module.personal.ui.FeedBackActivity";//意见反馈页面
    public static final String REMINDSET = "cn.mc.module.personal.ui.RemindSetActivity";//提醒设置页面
    /**
     * PC_LOGIN_ACTIVITY sits in personal.ui, apart from the login module's classes near the top.
     */
    public static final String PC_LOGIN_ACTIVITY = "cn.mc.module.personal.ui.PCLoginActivity";//pc远程登录页面
    public static final String PERSONAL_AVATAR_ACTIVITY = "cn.mc.module.personal.ui.PersonalAvatarActivity";//新版个人信息页面新增头像页面
    public static final String ACCOUNT_SAFE = "cn.mc.module.personal.ui.AccountSafeActivity";  //账号安全页面
    public static final String PERSONAL_SIGN = "cn.mc.module.personal.ui.PersonalSignActivity"; //个性签名页面

    //CUSTOMCARD
    public static final String CARDMANAGER = "com.mc.module.customcard.ui.CustomCardActivity";//卡片管理
    //NOTES
    public static final String NOTESCARD = "cn.mc.mcxt.notes.view.NotesCarView";//便签卡片
    /**
     * NOTESCARD lives in notes.view while this list class lives in notes.ui; CARDMANAGER above
     * uses the root com.mc rather than cn.mc.
     */
    public static final String NOTE_ACTIVITY = "cn.mc.mcxt.notes.ui.NotesListActivity";//便签列表

    //MENSTRUAL
    public static final String MENSTRUALGUIDEACTIVITY = "cn.mc.mcxt.menstrual.ui.MenstrualGuideActivity";//生理期引导页面
    public static final String MENSTRUALMAINACTIVITY = "cn.mc.mcxt.menstrual.ui.MenstrualMainActivity";//自己的生理期的详情页面
    /**
     * TOMENSTRUAL holds the same value as MENSTRUALMAINACTIVITY, so both keys name one class.
     */
    public static final String TOMENSTRUAL = "cn.mc.mcxt.menstrual.ui.MenstrualMainActivity";//主动点击的时候执行的跳转在详情页面的
    public static final String TOMENSTRUALSETTING = "cn.mc.mcxt.menstrual.ui.MenstrualSettingActivity";//生理期设置页面
    public static final String TOMENSTRUALREMIND = "cn.mc.mcxt.menstrual.ui.MenstrualRemindActivity";//生理期提醒页面

    //SUPPER_ALARM
    public static final String SUPPERBELLCONTROLCENTERACTIVITY = "cn.mc.module.superbell.ui.SupperBellControlCenterActivity"; // 超级闹钟

    //UPCOMING
    public static final String UPCOMINGCARDVIEW = "cn.mc.module.upcoming.ui.UpcomingCardView";//待办卡片
    public static final String UPMMAINACTIVITY = "cn.mc.module.upcoming.ui.ToDoListActivity";//待办主页面
    public static final String UPMSETTING = "cn.mc.module.upcoming.ui.UpmSettingActivity";//待办设置
    /**
     * The value must keep SelectUpcomintActivity exactly as the target class is spelled.
     */
    public static final String SELECTUPCOMINTACTIVITY = "cn.mc.module.upcoming.ui.SelectUpcomintActivity";//选择待办

    //RADIO
    public static final String RADIO = "cn.mc.mcxt.radio.ui.RadioCardView";//电台卡片
    public static final String RADIOMAINACTIVITY = "cn.mc.mcxt.radio.ui.RadioMainActivity";//电台主页面
    public static final String RADIOPLAYDETAILSACTIVITY = "cn.mc.mcxt.radio.ui.RadioPlayDetailsActivity";//电台播放详情

    //CONTACT
    public static final String CONTACT = "cn.mc.mcxt.contact.view.ContactCarView";//联系人卡片
    /**
     * CONTACT names ContactCarView in contact.view, while the main class is in contact.ui.
     */
    public static final String CONTACT_MAIN_ACTIVITY = "cn.mc.mcxt.contact.ui.ContactMainActivity";//联系人主页面

    //SHORT_VIDEO
    public static final String SHORTVIDEOMAINACTIVITY = "cn.mc.mcxt.video.ui.ShortVideoMainActivity";//短视频首页
    /**
     * The video card classes live in video.view and both video main classes in video.ui, all
     * within one video module.
     */
    public static final String SHORTVIDEO = "cn.mc.mcxt.video.view.ShortVideoCarView";//短视频卡片

    //SMALLVIDEO
    public static final String SMALLVIDEOMAINACTIVITY = "cn.mc.mcxt.video.ui.SmallVideoMainActivity";//小视频首页
    public static final String SMALLVIDEO = "cn.mc.mcxt.video.view.SmallVideoCarView";//小视频卡片

    //MEMO
    public static final String SHMAINACTIVITY = "cn.mc.module.memo.ui.ShMainActivity";

    //RECYCLE
    public static final String NEWRECYCLEMAINACTIVITY = "cn.mc.mcxt.recycle.ui.NewRecycleMainActivity";//新版回收站主页面
    /**
     * NEWRECYCLEMAINACTIVITY and RECYCLEMAINACTIVITY name two separate recycle main classes in the
     * same package.
     */
    public static final String RECYCLEMAINACTIVITY = "cn.mc.mcxt.recycle.ui.RecycleMainActivity";//回收站主页面
    public static final String EDITSHACTIVITY = "cn.mc.mcxt.recycle.ui.EditShActivity";//新版回收站编辑

    //ALARMCLOCK
    public static final String ALARM_CLOCK = "cn.mc.module.alarm.clock.ui.AlarmClockCardView";//闹钟卡片首页
    public static final String COUNTDOWNVOICEACTIVITY = "cn.mc.module.alarm.clock.ui.CountDownVoiceActivity";//新版倒计时语音设置
    public static final String STARTCOUNTDOWNACTIVITY = "cn.mc.module.alarm.clock.ui.StartCountDownActivity";//倒计时开始页面
    /**
     * ALARMCLOCKACTIVITY names AlarmClockMainActivity, while ALARM_CLOCK above names the card
     * view.
     */
    public static final String ALARMCLOCKACTIVITY = "cn.mc.module.alarm.clock.ui.AlarmClockMainActivity";//闹钟主页面
    public static final String TELLTIMEVOICEACTIVITY = "cn.mc.module.alarm.clock.ui.TellTimeVoiceActivity";//电子报时语音设置
    public static final String TELLTIMEACTIVITY = "cn.mc.module.alarm.clock.ui.TellTimeActivity";//电子报时主页面

    /**
     * These two IM entries come before the CHAT header but share the cn.mc.mcxt.im.ui package with
     * the chat classes.
     */
    public static final String MC_NEW_FRIENDS_LIST_ACTIVITY = "cn.mc.mcxt.im.ui.McImNewFriendsListActivity";//新朋友列表
    public static final String MCIMCONTACTSACTIVITY = "cn.mc.mcxt.im.ui.McImContactsActivity";//联系人

    //CHAT
    public static final String CHATFRAGMENT = "cn.mc.mcxt.im.ui.ChatFragment";
    public static final String CHATSEARCHACTIVITY = "cn.mc.mcxt.im.ui.ChatSearchActivity";//聊天搜索
    public static final String MCIMCHATACTIVITY = "cn.mc.mcxt.im.ui.McImChatActivity";//聊天界面
    public static final String MCIMADDFRIENDSACTIVITY = "cn.mc.mcxt.im.ui.McImAddFriendsActivity";//添加好友
    /**
     * The last three chat entries point into im.data rather than im.ui, so the names here include
     * non-screen classes.
     */
    public static final String CHATMESSAGECORE = "cn.mc.mcxt.im.data.ChatMessageCore";//聊天核心
    public static final String PROVIDESCHATCORE = "cn.mc.mcxt.im.data.ProvidesChatCore";//提供聊天核心
    public static final String TODOQUEUEMANAGER = "cn.mc.mcxt.im.data.TodoQueueManager";//待办管理器

    //CLEAN
    public static final String CLEANMAINACTIVITY = "cn.mc.module.clean.ui.CleanMainActivity";
}
