package cn.mc.mcxt.account.di;
import android.arch.lifecycle.ViewModelProvider;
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
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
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
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMediacineAcitvity;
import cn.mc.module.event.di.module.EventBuildersModule_BindTakeMedicineEventActivity;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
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

public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Each field below supplies the subcomponent builder for one fragment class. The activity
   * subcomponents read these fields each time they build their fragment maps, so every field must
   * be set before the first activity injection.
   */
  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>
      eventImportFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>
      eventListFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;
  /**
   * Provider of the view-model factory handed to every injected activity as its
   * ViewModelProvider.Factory.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Subcomponent for one BirthdayAnniversaryDetailActivity instance. The builder argument is
   * ignored; the seed instance is checked only so that build() fails early, and all bindings come
   * from the enclosing component.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentImpl implements EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent {
    private BirthdayAnniversaryDetailActivitySubcomponentImpl(BirthdayAnniversaryDetailActivitySubcomponentBuilder builder) {
    }

    /**
     * A new immutable map is built on every call, so each activity injection gets its own map
     * built from the outer component's current provider fields. If one of those fields is still
     * null when this runs, the null goes into the map and ImmutableMap rejects it, so the outer
     * component must have set every provider before any activity is injected.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Each key maps a fragment class to the outer component's provider of that fragment's
      // subcomponent builder. The raw (Provider) cast is needed because a Provider of a specific
      // Builder type is not assignable to a Provider of AndroidInjector.Factory<? extends
      // Fragment> under Java generics. A class listed twice would make
      // ImmutableMap.Builder.build() throw, so each fragment class may appear only once. Adding a
      // fragment means adding a matching put here and in the other activity subcomponents.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Wraps the map above so that a fragment of any listed class can be injected through this
     * activity. A fragment class not in the map has no factory here.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BirthdayAnniversaryDetailActivity instance) {
      injectBirthdayAnniversaryDetailActivity(instance);
    }

    /**
     * Order matters only in that all three fields are set before the instance is returned; each
     * call writes one field of the base activity class. The return value exists for chaining and
     * may be ignored.
     */
    @CanIgnoreReturnValue
    private BirthdayAnniversaryDetailActivity injectBirthdayAnniversaryDetailActivity(BirthdayAnniversaryDetailActivity instance) {
      // Uses this subcomponent's own fragment injector, so fragments hosted by this activity
      // resolve through the map built in this class.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector comes from the outer component, not from this
      // subcomponent, so fragments resolved through it use the outer component's map rather than
      // the one built above.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The view-model factory is read from the outer component's provider on each injection. The
      // cast is there because the field is typed McViewModelFactory while the setter takes
      // ViewModelProvider.Factory.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder that must receive the activity through seedInstance before build() is called.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentBuilder extends EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder {
    private BirthdayAnniversaryDetailActivity seedInstance;

    @Override
    public EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent build() {
      // build() called without a seeded instance throws IllegalStateException rather than
      // producing a subcomponent for no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(BirthdayAnniversaryDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BirthdayAnniversaryDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayAnniversaryDetailActivity instance) {
      // A null activity is rejected here with a NullPointerException, so a non-null seedInstance
      // in build() means a real activity was passed in.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the birthday-anniversary subcomponent, but for MediacineAcitvity; the fragment
   * map below must stay in step with the other copies.
   */
  private final class MediacineAcitvitySubcomponentImpl implements EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent {
    private MediacineAcitvitySubcomponentImpl(MediacineAcitvitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Same fragment-class keys as the other activity subcomponents; a duplicate key would make
      // build() throw.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(MediacineAcitvity instance) {
      injectMediacineAcitvity(instance);
    }

    @CanIgnoreReturnValue
    private MediacineAcitvity injectMediacineAcitvity(MediacineAcitvity instance) {
      // The support-fragment injector comes from this subcomponent, while the framework-fragment
      // injector on the next line comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MediacineAcitvitySubcomponentBuilder extends EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder {
    private MediacineAcitvity seedInstance;

    @Override
    public EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent build() {
      // Fails fast when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(MediacineAcitvity.class.getCanonicalName() + " must be set");
      }
      return new MediacineAcitvitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MediacineAcitvity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for TakeMedicineEventActivity, with the same injection steps and fragment map as
   * the other activity subcomponents.
   */
  private final class TakeMedicineEventActivitySubcomponentImpl implements EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent {
    private TakeMedicineEventActivitySubcomponentImpl(TakeMedicineEventActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Same fragment-class keys as the other activity subcomponents; a duplicate key would make
      // build() throw.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(TakeMedicineEventActivity instance) {
      injectTakeMedicineEventActivity(instance);
    }

    @CanIgnoreReturnValue
    private TakeMedicineEventActivity injectTakeMedicineEventActivity(TakeMedicineEventActivity instance) {
      // The support-fragment injector comes from this subcomponent, while the framework-fragment
      // injector on the next line comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TakeMedicineEventActivitySubcomponentBuilder extends EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent.Builder {
    private TakeMedicineEventActivity seedInstance;

    @Override
    public EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent build() {
      // Fails fast when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(TakeMedicineEventActivity.class.getCanonicalName() + " must be set");
      }
      return new TakeMedicineEventActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TakeMedicineEventActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ImportantEventDetailActivity. As shown, it declares no injection methods or
   * fragment map.
   */
  private final class ImportantEventDetailActivitySubcomponentImpl implements EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent {
    private ImportantEventDetailActivitySubcomponentImpl(ImportantEventDetailActivitySubcomponentBuilder builder) {
    }

  }
}
