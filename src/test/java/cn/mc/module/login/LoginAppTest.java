package cn.mc.module.login;

import static cn.mc.module.login.LoginByPasswordTest.viewModelOf;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.viewmodel.LoginViewModel;

/** The login module as its own program: LoginApp's graph injects the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginApp.class)
public class LoginAppTest {

    @Test
    public void loginAppsGraphInjectsTheSignInScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(LoginApp.getApplication() != null);
        assertTrue(viewModelOf(activity) instanceof LoginViewModel);
    }
}
