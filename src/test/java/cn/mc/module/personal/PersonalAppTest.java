package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.viewModelOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mc.module.personal.ui.AcotSettingActivity;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

/** The personal module as its own program: PersonalApp's graph injects a personal screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PersonalApp.class)
public class PersonalAppTest {

    @Test
    public void personalAppsGraphInjectsTheAccountSettingsScreen() {
        AcotSettingActivity activity = Robolectric.buildActivity(AcotSettingActivity.class).setup().get();
        assertNotNull(PersonalApp.getApplication());
        assertTrue(viewModelOf(activity) instanceof UserInfoViewModel);
    }
}
