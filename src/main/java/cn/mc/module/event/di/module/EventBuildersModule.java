/*
 * Lists every activity and fragment of the event module that dagger-android may inject. No
 * abstract method here is ever called: @ContributesAndroidInjector takes its return type and
 * produces a companion module, named from this class and the method, that declares a subcomponent
 * for that screen and binds its builder into an injector map keyed by the screen's class. A screen
 * that asks to be injected without an entry here has no factory in the map, and dagger-android
 * throws at injection time.
 */
package cn.mc.module.event.di.module;

import cn.mc.module.event.ui.BirthdayRemindActivity;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.EventSearchActivity;
import cn.mc.module.event.ui.OverEventListActivity;
import cn.mc.module.event.ui.ShareAnniverActivity;
import cn.mc.module.event.ui.ShareBirthdayActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.birthday.GreetingsActivity;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.important.RemindOthersActivity;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.message.MessageListActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * @Description: 统一管理所有 Activity/Fragment, 每添加一个对会用到的Activity/fragment都需要添加进来由dagger-android进行管理
 */
@Module
public abstract class EventBuildersModule {

    /**
     * Only the return type, EventListActivity, matters; the method name just forms the companion
     * module's name, as in EventBuildersModule_BindBirthdayRemindActivity.
     */
    @ContributesAndroidInjector
    abstract EventListActivity bindEventListActivity();

    /**
     * No modules are listed in the annotation, so this screen's subcomponent can inject only what
     * the parent graph already binds, such as EventApi and Context.
     */
    @ContributesAndroidInjector
    abstract EventEditActivity bindEventEditActivity();

    @ContributesAndroidInjector
    abstract EventCreateActivity bindEventCreateActivity();

    /**
     * Each inject call builds a fresh subcomponent for the given activity instance, and none of
     * these subcomponents carries a scope.
     */
    @ContributesAndroidInjector
    abstract EventRemindActivity bindEventRemindActivity();

    /**
     * Its companion module keys the entry with ActivityKey on BirthdayRemindActivity.class in the
     * Activity injector map.
     */
    @ContributesAndroidInjector
    abstract BirthdayRemindActivity bindBirthdayRemindActivity();

    @ContributesAndroidInjector
    abstract TakeMedicineEventActivity bindTakeMedicineEventActivity();

    @ContributesAndroidInjector
    abstract EventSearchActivity bindEventSearchActivity();

    @ContributesAndroidInjector
    abstract OverEventListActivity bindOverEventListActivity();

    /**
     * MessageListActivity comes from the message package but is registered here like the others,
     * so it is injected through this module's component.
     */
    @ContributesAndroidInjector
    abstract MessageListActivity bindMessageListActivity();

    @ContributesAndroidInjector
    abstract ShareBirthdayActivity bindShareBirthdayActivity();

    /**
     * BlessingsTextActivity is from the birthday package; its companion module binds
     * BlessingsTextActivitySubcomponent.Builder as the map value.
     */
    @ContributesAndroidInjector
    abstract BlessingsTextActivity bindBlessingsTextActivity();

    @ContributesAndroidInjector
    abstract ShareAnniverActivity bindShareAnniverActivity();
    //EventListFragment
    @ContributesAndroidInjector()
    abstract EventListFragment bindEventListFragment();

    //EventRemindFragment
    @ContributesAndroidInjector()
    abstract EventRemindFragment bindEventRemindFragment();
    /**
     * Fragment entries go into a map separate from the activity map. BirthdayRemindFragment's
     * companion module, for example, keys with FragmentKey on the support Fragment class, so
     * fragments must be injected through the support path.
     */
    @ContributesAndroidInjector()
    abstract EventRemindListFragment bindEventRemindListFragment();
//EventListChildernFragment
    @ContributesAndroidInjector()
    abstract  EventListChildernFragment bindEventListChildernFragment();

    //EventScheduleFragment
    @ContributesAndroidInjector()
    abstract  EventScheduleFragment bindEventScheduleFragment();

    //BirthdayScheduleFragment
    @ContributesAndroidInjector()
    abstract BirthdayScheduleFragment bindBirthdayScheduleFragment();
    //BirthdayRemindFragment
    @ContributesAndroidInjector()
    abstract BirthdayRemindFragment bindBirthdayRemindFragment();


    //RemindOthersActivity
    @ContributesAndroidInjector()
    abstract RemindOthersActivity bindRemindOthersActivity();

    //ImportantEventDetailActivity
    @ContributesAndroidInjector()
    abstract ImportantEventDetailActivity bindImportantEventDetailActivity();

    //EventImportFragment
    @ContributesAndroidInjector()
    abstract EventImportFragment bindEventImportFragment();

    //EventBirthdayFragment
    @ContributesAndroidInjector()
    abstract EventBirthdayFragment bindEventBirthdayFragment();

    //EventAnniverFragment
    @ContributesAndroidInjector()
    abstract EventAnniverFragment bindEventAnniverFragment();

    //MediacineAcitvity
    @ContributesAndroidInjector()
    abstract MediacineAcitvity bindMediacineAcitvity();

    //EventMediacineFragment
    @ContributesAndroidInjector()
    abstract EventMediacineFragment bindEventMediacineFragment();

    //BirthdayAnniversaryDetailActivity
    @ContributesAndroidInjector()
    abstract BirthdayAnniversaryDetailActivity bindBirthdayAnniversaryDetailActivity();

    //GreetingsActivity
    @ContributesAndroidInjector()
    abstract GreetingsActivity bindGreetingsActivity();


    //ToBlessingsTextActivity
    @ContributesAndroidInjector()
    abstract ToBlessingsTextActivity bindToBlessingsTextActivity();
}
