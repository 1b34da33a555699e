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
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindHelpActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModifyPasswordActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.SettingActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;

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
 * Root component for the account, event and personal screens. Each activity subcomponent below
 * gets its fragment injector from a map of fragment class to subcomponent builder provider held in
 * these fields.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
    private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder> accountBillFragmentSubcomponentBuilderProvider;
    private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder> accountCustomFragmentSubcomponentBuilderProvider;
    private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder> accountEditFragmentSubcomponentBuilderProvider;
    private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder> accountStatisticsFragmentSubcomponentBuilderProvider;
    private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder> accountWeekFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder> birthdayRemindFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder> birthdayScheduleFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder> eventAnniverFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder> eventBirthdayFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder> eventImportFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder> eventListChildernFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder> eventListFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder> eventMediacineFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder> eventRemindFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder> eventRemindListFragmentSubcomponentBuilderProvider;
    private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder> eventScheduleFragmentSubcomponentBuilderProvider;
    private Provider<McViewModelFactory> mcViewModelFactoryProvider;
    private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

    private final class UnBindEmailActivitySubcomponentImpl
            implements PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent {

        private UnBindEmailActivitySubcomponentImpl(UnBindEmailActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(UnBindEmailActivity activity) {
            injectUnBindEmailActivity(activity);
        }

        @CanIgnoreReturnValue
        private UnBindEmailActivity injectUnBindEmailActivity(UnBindEmailActivity instance) {
            // The support fragment injector comes from this subcomponent's own map, and the
            // framework one from the enclosing component's method. Both are rebuilt on every
            // injection, so fragments attached later see only the entries present at that moment.
            BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            // This uses the qualified outer call on purpose. An unqualified call would resolve to
            // the subcomponent's own method of the same name.
            BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
                    DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            // A fresh get() runs on every injection, so whether activities share one factory
            // depends only on how mcViewModelFactoryProvider is scoped.
            BaseAacActivity_MembersInjector.injectViewModelFactory(instance,
                    mcViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Returns a new map on each call, with the same 17 fragment classes in every activity
         * subcomponent. ImmutableMap.Builder.build() throws IllegalArgumentException on a
         * duplicate key, so a fragment class must appear only once. A fragment missing from this
         * list cannot be injected through the resulting dispatcher.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // The raw (Provider) casts are needed because Java generics are invariant. A Provider
            // of a specific subcomponent Builder is not a Provider<AndroidInjector.Factory<?
            // extends Fragment>>, even when that Builder is such a factory.
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
                    .put(AccountCustomFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
                    .put(AccountEditFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
                    .put(AccountStatisticsFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
                    .put(AccountWeekFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
                    .put(AccountBillFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
                    .put(PersonalFragment.class,
                            (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
                    .put(EventRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
                    .put(EventListChildernFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
                    .put(EventListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
                    .put(EventRemindListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
                    .put(EventImportFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
                    .put(EventBirthdayFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
                    .put(EventAnniverFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
                    .put(EventMediacineFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
                    .put(EventScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Wraps the map in a new DispatchingAndroidInjector on each call. Nothing is cached, so
         * each injected activity pays for building both the map and the injector.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }
    }

    /**
     * Builder for the UnBindEmailActivity subcomponent. seedInstance must be called with a
     * non-null activity before build().
     */
    private final class UnBindEmailActivitySubcomponentBuilder
            extends PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder {
        private UnBindEmailActivity seedInstance;

        @Override
        public PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent build() {
            // Building without a seed fails fast with IllegalStateException. The seed is not
            // otherwise passed on, since the subcomponent constructor ignores the builder.
            if (seedInstance == null) {
                throw new IllegalStateException(UnBindEmailActivity.class.getCanonicalName() + " must be set");
            }
            return new UnBindEmailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UnBindEmailActivity seedInstance) {
            // A null argument throws NullPointerException here, so a null seed is rejected at the
            // call rather than later at build().
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Subcomponent for SettingActivity. It injects the same three members as the other base
     * activity screens: two fragment injectors and the view model factory.
     */
    private final class SettingActivitySubcomponentImpl
            implements PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent {

        private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(SettingActivity activity) {
            injectSettingActivity(activity);
        }

        @CanIgnoreReturnValue
        private SettingActivity injectSettingActivity(SettingActivity instance) {
            // The support fragment injector is built from this subcomponent's map, while the
            // framework one below comes from the enclosing component.
            BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            // Qualified with DaggerAcotAppComponent.this so it reaches the outer method, not the
            // local one with the same name.
            BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
                    DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseAacActivity_MembersInjector.injectViewModelFactory(instance,
                    mcViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * A new 17-entry map on every call. Keys must be unique or build() throws
         * IllegalArgumentException, and fragments left out cannot be dispatched.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // Raw Provider casts bridge the invariant generic types of the builder provider
            // fields.
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
                    .put(AccountCustomFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
                    .put(AccountEditFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
                    .put(AccountStatisticsFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
                    .put(AccountWeekFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
                    .put(AccountBillFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
                    .put(PersonalFragment.class,
                            (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
                    .put(EventRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
                    .put(EventListChildernFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
                    .put(EventListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
                    .put(EventRemindListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
                    .put(EventImportFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
                    .put(EventBirthdayFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
                    .put(EventAnniverFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
                    .put(EventMediacineFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
                    .put(EventScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }
    }

    /**
     * Builder for the SettingActivity subcomponent. build() requires a prior non-null seedInstance
     * call.
     */
    private final class SettingActivitySubcomponentBuilder
            extends PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
        private SettingActivity seedInstance;

        @Override
        public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
            // Throws IllegalStateException when seedInstance was never called. The stored seed is
            // not read by the subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingActivity seedInstance) {
            // Rejects null immediately with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Subcomponent for ModifyPasswordActivity, following the same injection order as the other
     * activity subcomponents.
     */
    private final class ModifyPasswordActivitySubcomponentImpl
            implements PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent {

        private ModifyPasswordActivitySubcomponentImpl(ModifyPasswordActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ModifyPasswordActivity activity) {
            injectModifyPasswordActivity(activity);
        }

        @CanIgnoreReturnValue
        private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
            // The support fragment injector is local to this subcomponent, and the framework one
            // below is taken from the enclosing component.
            BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
                    DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            // The factory provider is queried on each injection.
            BaseAacActivity_MembersInjector.injectViewModelFactory(instance,
                    mcViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Rebuilt on each call with the same 17 keys. Duplicate keys make build() throw
         * IllegalArgumentException.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
                    .put(AccountCustomFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
                    .put(AccountEditFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
                    .put(AccountStatisticsFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
                    .put(AccountWeekFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
                    .put(AccountBillFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
                    .put(PersonalFragment.class,
                            (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
                    .put(EventRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
                    .put(EventListChildernFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
                    .put(EventListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
                    .put(EventRemindListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
                    .put(EventImportFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
                    .put(EventBirthdayFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
                    .put(EventAnniverFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
                    .put(EventMediacineFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
                    .put(EventScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }
    }

    /**
     * Builder for the ModifyPasswordActivity subcomponent. A non-null seed must be set before
     * build().
     */
    private final class ModifyPasswordActivitySubcomponentBuilder
            extends PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder {
        private ModifyPasswordActivity seedInstance;

        @Override
        public PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent build() {
            // Fails with IllegalStateException if build() runs before seedInstance.
            if (seedInstance == null) {
                throw new IllegalStateException(ModifyPasswordActivity.class.getCanonicalName() + " must be " +
                        "set");
            }
            return new ModifyPasswordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ModifyPasswordActivity seedInstance) {
            // A null seed throws NullPointerException here.
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Subcomponent for HelpActivity. Unlike the other activities, it injects no members.
     */
    private final class HelpActivitySubcomponentImpl
            implements PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent {

        private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {
        }

        /**
         * Intentionally empty: the activity receives no fragment injectors or view model factory
         * from this component.
         */
        @Override
        public void inject(HelpActivity activity) {
        }
    }

    /**
     * Builder for the HelpActivity subcomponent. It still demands a non-null seed even though the
     * subcomponent never uses it.
     */
    private final class HelpActivitySubcomponentBuilder
            extends PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder {
        private HelpActivity seedInstance;

        @Override
        public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent build() {
            // build() without a seed throws IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
            }
            return new HelpActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HelpActivity seedInstance) {
            // Null is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Subcomponent for BindWechatActivity. Its constructor takes the builder but keeps nothing
     * from it.
     */
    private final class BindWechatActivitySubcomponentImpl
            implements PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent {

        private BindWechatActivitySubcomponentImpl(BindWechatActivitySubcomponentBuilder builder) {
        }
    }

}
