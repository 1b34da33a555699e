package cn.mc.mcxt.account.di;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.ui.fragment.AccountWeekFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindPhoneActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.ui.BindEmailActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.BindWechatActivity;
import cn.mc.module.personal.ui.PersonalFragment;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw Provider casts in the fragment maps below are unchecked, so the warning is silenced for
 * the whole component.
 */
@SuppressWarnings("unchecked")
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * These provider fields are not final and are assigned after construction. Every injection reads
   * them, so they must all be set before the first inject call. ImmutableMap rejects null values,
   * so building a fragment map with any of them still unset throws.
   */
  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder> accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder> accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder> accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder> accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder> accountBillFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder> eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder> eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder> eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder> eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder> eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder> eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder> eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder> eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder> eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder> birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder> birthdayRemindFragmentSubcomponentBuilderProvider;

  /**
   * Each injection calls get() on this provider rather than caching the result. Whether activities
   * share one factory therefore depends on how the provider is bound.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private final class AboutUsActivitySubcomponentImpl implements PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent {
    private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder builder) {
    }

  }

  /**
   * This builder collects the activity being injected. It must receive seedInstance before build()
   * is called.
   */
  private final class BindEmailActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder {
    private BindEmailActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent build() {
      // seedInstance() already rejects null, so this check only fires when seedInstance() was
      // never called. It fails fast instead of producing a subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(BindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new BindEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindEmailActivity activity) {
      // Null is rejected here, at the call site, so the failure points at the caller rather than
      // at a later build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This subcomponent holds no state of its own and ignores the builder. Everything it injects
   * comes from the enclosing component's fields.
   */
  private final class BindEmailActivitySubcomponentImpl implements PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent {
    private BindEmailActivitySubcomponentImpl(BindEmailActivitySubcomponentBuilder builder) {
    }

    /**
     * This map is rebuilt on every call, so each injected activity gets its own map. The values
     * are providers of subcomponent builders, not builders, and a fragment's subcomponent is only
     * created when that fragment is injected. The casts to raw Provider are needed because each
     * Provider of a specific Builder is not a Provider of AndroidInjector.Factory under Java's
     * invariant generics. ImmutableMap.Builder.build() throws on duplicate keys, so a fragment
     * class may appear only once. This key set must stay the same as in the other two activity
     * subcomponents, or a fragment will inject under one activity and fail under another.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The dispatcher looks up an injected fragment's exact class in the map above. A fragment
     * whose class is not a key cannot be injected through this activity.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Single entry point. It delegates so that the members-injection order stays in one place.
     */
    @Override
    public void inject(BindEmailActivity activity) {
      injectBindEmailActivity(activity);
    }

    /**
     * The instance is returned only for chaining and callers may ignore it.
     */
    @CanIgnoreReturnValue
    private BindEmailActivity injectBindEmailActivity(BindEmailActivity instance) {
      // Support-library fragments hosted by this activity are dispatched through this
      // subcomponent's own map.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualified this selects the enclosing component's method, because this inner class has
      // a method with the same name. Framework fragments are therefore resolved by the outer
      // component's injector, while support fragments use the local map built on the line above.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The view-model factory is injected last, after both fragment injectors are in place.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the email builder: build() throws IllegalStateException unless a non-null
   * activity was seeded first.
   */
  private final class BindPhoneActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent build() {
      // Reached only when seedInstance() was never called, because null was already rejected on
      // entry.
      if (seedInstance == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Stateless apart from the enclosing component; the builder is accepted but not kept.
   */
  private final class BindPhoneActivitySubcomponentImpl implements PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent {
    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {
    }

    /**
     * This must list the same fragment classes as the other activity subcomponents. Duplicate keys
     * make build() throw, and any unset provider field in the enclosing component makes it throw a
     * NullPointerException.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }

    @CanIgnoreReturnValue
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      // Support fragments resolve through this subcomponent's map; framework fragments on the next
      // line use the enclosing component's injector.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: seed a non-null activity, then build.
   */
  private final class BindWechatActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder {
    private BindWechatActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent build() {
      // Reached only when seedInstance() was never called; a null argument fails earlier.
      if (seedInstance == null) {
        throw new IllegalStateException(BindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new BindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindWechatActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds no state; all dependencies are read from the enclosing component at injection time.
   */
  private final class BindWechatActivitySubcomponentImpl implements PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent {
    private BindWechatActivitySubcomponentImpl(BindWechatActivitySubcomponentBuilder builder) {
    }

    /**
     * This is kept identical to the maps in the email and phone subcomponents. A new fragment
     * binding has to be added to all three, or it will only inject under some activities.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BindWechatActivity activity) {
      injectBindWechatActivity(activity);
    }

    @CanIgnoreReturnValue
    private BindWechatActivity injectBindWechatActivity(BindWechatActivity instance) {
      // Both fragment injectors are set before the view-model factory, matching the order used by
      // the other activity subcomponents.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualified call reaches the enclosing component's injector, not this class's method of
      // the same name.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }
}
