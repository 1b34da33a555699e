package cn.mc.module.personal.di.module;

import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.AcotSettingActivity;
import cn.mc.module.personal.ui.BindEmailActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.BindWechatActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.ModuleLockActivity;
import cn.mc.module.personal.ui.OrangeNameActivity;
import cn.mc.module.personal.ui.PCLoginActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import cn.mc.module.personal.ui.PersonalAvatarActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.PersonalQRCodeActivity;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.personal.ui.RemindSetActivity;
import cn.mc.module.personal.ui.SettingActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.ui.UserInfoActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Every screen that calls Android injection must be listed here, or injecting it fails at runtime
 * with no injector found for its class.
 */
@Module
public abstract class PersonalBuildersModule {
    /**
     * Generates a subcomponent for the fragment, keyed by its class in the fragment injector map.
     */
    @ContributesAndroidInjector
    abstract PersonalFragment bindPersonalFragment();

    /**
     * Each ContributesAndroidInjector method yields one generated module and subcomponent keyed by
     * the activity class.
     */
    @ContributesAndroidInjector
    abstract PersonalActivity bindPersonalActivity();

    @ContributesAndroidInjector
    abstract UserInfoActivity bindUserInfoActivity();

    /*设置——————————————————————————————————————————*/
    @ContributesAndroidInjector
    abstract PersonalSignActivity bindPersonalSignActivity();

    /**
     * Adding a screen means adding a method like this one; listing the same class twice gives a
     * duplicate map key and the graph fails to compile.
     */
    @ContributesAndroidInjector
    abstract SettingActivity bindSettingActivity();

    /*账号安全————————————————————————————————*/
    @ContributesAndroidInjector
    abstract AccountSafeActivity bindAccountSafeActivity();

    /**
     * Email, phone and WeChat binding screens each get their own injector so they can receive view
     * models.
     */
    @ContributesAndroidInjector
    abstract BindEmailActivity bindBindEmailActivity();

    @ContributesAndroidInjector
    abstract BindPhoneActivity bindBindPhoneActivity();

    @ContributesAndroidInjector
    abstract BindWechatActivity bindBindWechatActivity();

    /**
     * Unbind screens are separate classes from the bind screens, so each needs its own entry.
     */
    @ContributesAndroidInjector
    abstract UnBindEmailActivity bindUnBindEmailActivity();
    @ContributesAndroidInjector
    abstract ModifyPasswordActivity bindModifyPasswordActivity();
    @ContributesAndroidInjector
    abstract UnBindWechatActivity bindUnBindWechatActivity();
    @ContributesAndroidInjector
    abstract FeedBackActivity bindFeedBackActivity();
    /**
     * Name kept as declared; it must match the activity class for the generated key.
     */
    @ContributesAndroidInjector
    abstract AcotSettingActivity bindAcotSettingActivity();
    @ContributesAndroidInjector
    abstract RemindSetActivity bindRemindSetActivity();
    @ContributesAndroidInjector
    abstract OrangeNameActivity bindOrangeNameActivity();
    @ContributesAndroidInjector
    abstract AboutUsActivity bindAboutUsActivity();
    /**
     * Remaining entries follow the same one-method-per-screen rule; method names only affect the
     * generated module names.
     */
    @ContributesAndroidInjector
    abstract PCLoginActivity bindPCLoginActivity();
    @ContributesAndroidInjector
    abstract PersonalQRCodeActivity bindPersonalQRCodeActivity();
    @ContributesAndroidInjector
    abstract PersonalAvatarActivity bindPersonalAvatarActivity();
    @ContributesAndroidInjector
    abstract HelpActivity bindHelpActivity();
    @ContributesAndroidInjector
    abstract ModuleLockActivity bindModuleLockActivity();

}
