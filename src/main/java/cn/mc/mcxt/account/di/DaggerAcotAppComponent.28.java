package cn.mc.mcxt.account.di;
import android.arch.lifecycle.ViewModelProvider;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCategoryActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAddAccountBookActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindCategoryBudgetActivity;
import cn.mc.mcxt.account.ui.AccountCustomActivity;
import cn.mc.mcxt.account.ui.AddAccountBookActivity;
import cn.mc.mcxt.account.ui.CategoryBudgetActivity;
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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAcotAppComponent implements AcotAppComponent {
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder> accountBillFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder> accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder> accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder> accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder> accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder> eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder> eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder> eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder> eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder> eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder> eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder> eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder> eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder> eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder> birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder> birthdayRemindFragmentSubcomponentBuilderProvider;

  // Subcomponent for CategoryBudgetActivity. It injects the activity's fragment injectors and
  // view-model factory from state held by the enclosing component.
  private final class CategoryBudgetActivitySubcomponentImpl implements AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent {
    /**
     * The builder argument is not read; its seed instance serves only as the non-null check
     * enforced in build().
     */
    private CategoryBudgetActivitySubcomponentImpl(CategoryBudgetActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(CategoryBudgetActivity activity) {
      injectCategoryBudgetActivity(activity);
    }

    /**
     * Sets the three injected members in order: the support-fragment injector, the
     * framework-fragment injector, then the view-model factory. The instance is returned only for
     * chaining, and callers may drop it.
     */
    @CanIgnoreReturnValue
    private CategoryBudgetActivity injectCategoryBudgetActivity(CategoryBudgetActivity instance) {
      // The support-fragment injector comes from this subcomponent's own map below; the
      // framework-fragment injector on the next line comes from the enclosing component's method
      // of the same name. The explicit DaggerAcotAppComponent.this qualifier decides which one is
      // called, so removing it would quietly switch to the local method.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The view-model factory is fetched from the component's provider on every injection, so its
      // lifetime is whatever that provider gives. The cast is needed because the members injector
      // expects the ViewModelProvider.Factory type.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Each call builds a fresh map and a fresh DispatchingAndroidInjector. Nothing is cached
      // across injections, so every activity gets its own injector instance.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.Builder.build() throws IllegalArgumentException if the same fragment class is
      // put twice. Any new entry must use a class key not already listed here.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }
  }

  // One-shot builder: seed it with the activity, then call build(). It holds the seed only to
  // enforce that it was set.
  private final class CategoryBudgetActivitySubcomponentBuilder extends AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent.Builder {
    private CategoryBudgetActivity seedInstance;

    @Override
    public AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent build() {
      // build() refuses to run until seedInstance has been called, so an unseeded builder fails
      // here with the activity's class name rather than later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(CategoryBudgetActivity.class.getCanonicalName() + " must be set");
      }
      return new CategoryBudgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryBudgetActivity activity) {
      // A null activity is rejected at once by checkNotNull, so seedInstance never leaves the
      // field null after a successful call.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Subcomponent for AddAccountBookActivity, with the same injection shape as the other activity
  // subcomponents.
  private final class AddAccountBookActivitySubcomponentImpl implements AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent {
    private AddAccountBookActivitySubcomponentImpl(AddAccountBookActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(AddAccountBookActivity activity) {
      injectAddAccountBookActivity(activity);
    }

    /**
     * Sets the support-fragment injector, the framework-fragment injector and the view-model
     * factory, in that order.
     */
    @CanIgnoreReturnValue
    private AddAccountBookActivity injectAddAccountBookActivity(AddAccountBookActivity instance) {
      // As for CategoryBudgetActivity, the first injector comes from this subcomponent's map and
      // the second from the enclosing component's method.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Holds the same seventeen fragment keys as the other activity subcomponents. A duplicate key
     * makes build() throw.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }
  }

  // Builder requiring a non-null AddAccountBookActivity before build() succeeds.
  private final class AddAccountBookActivitySubcomponentBuilder extends AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent.Builder {
    private AddAccountBookActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent build() {
      // Calling build() without a prior seedInstance throws IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(AddAccountBookActivity.class.getCanonicalName() + " must be set");
      }
      return new AddAccountBookActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddAccountBookActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Subcomponent for AccountCustomActivity, built only through its builder.
  private final class AccountCustomActivitySubcomponentImpl implements AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent {
    private AccountCustomActivitySubcomponentImpl(AccountCustomActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(AccountCustomActivity activity) {
      injectAccountCustomActivity(activity);
    }

    /**
     * Injection order for AccountCustomActivity: the support-fragment injector, the
     * framework-fragment injector, then the view-model factory.
     */
    @CanIgnoreReturnValue
    private AccountCustomActivity injectAccountCustomActivity(AccountCustomActivity instance) {
      // The local map supplies this injector, while the next line deliberately reaches the
      // enclosing component's method.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A fresh immutable map is built on each call, with one entry per injectable fragment class.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }
  }

  // Builder requiring a non-null AccountCustomActivity before build() succeeds.
  private final class AccountCustomActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent.Builder {
    private AccountCustomActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent build() {
      // An unseeded builder fails here rather than producing a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountCustomActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountCustomActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountCustomActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Subcomponent for AccountCategoryActivity. Like the others, its constructor ignores the builder
  // it is given.
  private final class AccountCategoryActivitySubcomponentImpl implements AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent {
    private AccountCategoryActivitySubcomponentImpl(AccountCategoryActivitySubcomponentBuilder builder) {

    }
  }
}
