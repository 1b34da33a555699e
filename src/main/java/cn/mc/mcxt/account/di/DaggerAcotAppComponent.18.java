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
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModuleLockActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindOrangeNameActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPCLoginActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalQRCodeActivity;
import cn.mc.module.personal.ui.OrangeNameActivity;
import cn.mc.module.personal.ui.PCLoginActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.PersonalQRCodeActivity;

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
 * Dagger component for the account app. Each activity subcomponent below injects the same three
 * members, a support-fragment injector, a framework-fragment injector and the view-model factory,
 * through BaseAacActivity_MembersInjector.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * The shared view-model factory. Every activity injection calls get() on this provider, so
   * whether activities share one factory instance depends on how the provider is scoped where it
   * is assigned.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * The builder providers below are the values in each activity's fragment-injector map. The map
   * casts them to the raw Provider type, so whatever is assigned here has to yield a builder that
   * also works as an AndroidInjector.Factory for its fragment.
   */
  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder> accountBillFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder> accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder> accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder> accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder> accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder> eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder> eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder> eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder> eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder> eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder> eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder> eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder> eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder> eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder> birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder> birthdayRemindFragmentSubcomponentBuilderProvider;

  /**
   * Collects the PCLoginActivity to inject. seedInstance must be called before build(), or build()
   * fails.
   */
  private final class PCLoginActivitySubcomponentBuilder extends PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.Builder {
    private PCLoginActivity seedInstance;

    @Override
    public void seedInstance(PCLoginActivity instance) {
      // A null activity is rejected here with a NullPointerException, so build() only has to check
      // whether the seed was never set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent build() {
      // If build() runs without a prior seedInstance call, it throws an IllegalStateException
      // naming the activity class instead of producing a subcomponent with nothing seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(PCLoginActivity.class.getCanonicalName() + " must be set");
      }
      // The builder is handed to the subcomponent, but the constructor ignores it. The seeded
      // activity is not kept; inject() gets the activity again as its argument.
      return new PCLoginActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same contract as the PCLoginActivity builder: seed first, then build. A null seed is rejected
   * at once, and a missing seed is rejected in build().
   */
  private final class PersonalQRCodeActivitySubcomponentBuilder extends PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent.Builder {
    private PersonalQRCodeActivity seedInstance;

    @Override
    public void seedInstance(PersonalQRCodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalQRCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalQRCodeActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same contract as the PCLoginActivity builder: seed first, then build. A null seed is rejected
   * at once, and a missing seed is rejected in build().
   */
  private final class OrangeNameActivitySubcomponentBuilder extends PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent.Builder {
    private OrangeNameActivity seedInstance;

    @Override
    public void seedInstance(OrangeNameActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrangeNameActivity.class.getCanonicalName() + " must be set");
      }
      return new OrangeNameActivitySubcomponentImpl(this);
    }
  }

  /**
   * This subcomponent has no state and declares no inject method of its own.
   */
  private final class ModuleLockActivitySubcomponentImpl implements PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent {
    private ModuleLockActivitySubcomponentImpl(ModuleLockActivitySubcomponentBuilder builder) {
    }

  }

  /**
   * Injects PCLoginActivity. The component holds no state, so every inject call builds a new
   * fragment map and a new dispatcher.
   */
  private final class PCLoginActivitySubcomponentImpl implements PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent {
    private PCLoginActivitySubcomponentImpl(PCLoginActivitySubcomponentBuilder builder) {
    }

    /**
     * Maps each fragment class to the provider of its subcomponent builder. The dispatcher uses
     * the exact runtime class as the key, so a fragment type missing from this map has no injector
     * here. ImmutableMap.Builder throws on a duplicate key at build(), so each fragment class may
     * be put only once. The raw (Provider) casts are needed because each provider's declared type
     * is a builder type, not AndroidInjector.Factory.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // Calls this method again on every injection, so each activity gets its own dispatcher built
      // from a new map.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(PCLoginActivity activity) {
      injectPCLoginActivity(activity);
    }

    /**
     * Returns the activity so calls can be chained; inject() ignores the result.
     */
    @CanIgnoreReturnValue
    private PCLoginActivity injectPCLoginActivity(PCLoginActivity instance) {
      // This support-fragment injector comes from this subcomponent's own map, not from the outer
      // component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector is taken from the outer component's
      // getDispatchingAndroidInjectorOfFragment, not from this subcomponent's method of the same
      // name. The explicit DaggerAcotAppComponent.this qualifier selects that outer method;
      // without it the call would resolve to the inner method.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The cast turns McViewModelFactory into the ViewModelProvider.Factory type that the base
      // activity expects.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects PersonalQRCodeActivity. It has the same fragment map and the same three injection
   * steps as PCLoginActivity.
   */
  private final class PersonalQRCodeActivitySubcomponentImpl implements PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent {
    private PersonalQRCodeActivitySubcomponentImpl(PersonalQRCodeActivitySubcomponentBuilder builder) {
    }

    /**
     * Same fragment set as the PCLoginActivity map. A fragment type added to one map must be added
     * to the other activity maps, or it cannot be injected under that activity.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(PersonalQRCodeActivity activity) {
      injectPersonalQRCodeActivity(activity);
    }

    @CanIgnoreReturnValue
    private PersonalQRCodeActivity injectPersonalQRCodeActivity(PersonalQRCodeActivity instance) {
      // The support injector comes from the local map, while the framework injector on the next
      // line comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects OrangeNameActivity. It has the same fragment map and the same three injection steps as
   * PCLoginActivity.
   */
  private final class OrangeNameActivitySubcomponentImpl implements PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent {
    private OrangeNameActivitySubcomponentImpl(OrangeNameActivitySubcomponentBuilder builder) {
    }

    /**
     * Same fragment set as the other activity maps. Keep the three maps in step.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(OrangeNameActivity activity) {
      injectOrangeNameActivity(activity);
    }

    @CanIgnoreReturnValue
    private OrangeNameActivity injectOrangeNameActivity(OrangeNameActivity instance) {
      // The support injector comes from the local map, while the framework injector on the next
      // line comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }
}
