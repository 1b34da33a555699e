/*
 * Tests the user info screens against a StubServer started for each test. One test goes from the
 * main screen's personal tab to user info and saves a nickname, then a sign. Another picks a 12x8
 * picture in the selector and checks that the uploaded avatar is an 8x8 square. A third checks
 * that an invalid orange number is refused and a valid one is stored. signIn logs in through
 * LoginViewModel directly and caches the session and profile, and other test classes reuse it.
 * chooseAndCrop walks through the chooser and crop screens, and loaded tells a Glide-loaded
 * picture from the placeholder.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static cn.mc.module.login.LoginByPasswordTest.viewModelOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.mcxt.account.ui.AccountMainActivity;
import cn.mc.module.login.beans.requestBean.RequestLoginByMobileBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.repository.LoginResitory;
import cn.mc.module.login.viewmodel.LoginViewModel;
import cn.mc.module.personal.ui.OrangeNameActivity;
import cn.mc.module.personal.ui.PersonalAvatarActivity;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.personal.ui.UserInfoActivity;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;
import com.elrolia.basic.base.BaseInfoRequestBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elrolia.basic.utils.Utils;
import com.luck.picture.lib.ChooseImagesForFeedbackTest;
import com.luck.picture.lib.PictureChooserActivity;
import com.luck.picture.lib.ucrop.UCropActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.StubServer;

/** Main -> personal centre -> user info: nickname, sign and avatar, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theMainProgramsPersonalCentreOpensUserInfoWhereNicknameAndSignAreSaved() throws Exception {
        signIn(server, "13900000011");
        ActivityController<AccountMainActivity> mainScreen = Robolectric.buildActivity(AccountMainActivity.class).setup();
        Activity main = mainScreen.get();
        // One second of main-looper time lets the main screen's delayed work run before its tabs
        // are clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(cn.mc.mcxt.account.R.id.ll_tab_right).performClick();
        // Running the posted tasks lets the right tab's content appear before
        // account3_constraintlayout is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(cn.mc.mcxt.account.R.id.account3_constraintlayout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is left; closing it also ends its event subscriptions.
        mainScreen.pause().stop().destroy();
        // The user info screen is built from the intent the main screen started, so it receives
        // any extras that intent carries.
        UserInfoActivity userInfo = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        userInfo.findViewById(R.id.user_nickName).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.et_remark_name).setText("Orange");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // viewModelOf returns the screen's view model; its LiveData holds the server's answer once
        // the save completes.
        UserInfoViewModel viewModel = viewModelOf(userInfo);
        await(() -> viewModel.mChangeBaseInfoRxLiveData.getData().getValue() != null);
        assertEquals("昵称更新成功", toastText());
        assertEquals("Orange", ((TextView) userInfo.findViewById(R.id.user_nickName)).getText().toString());

        // The sign screen hands the new sign back to the open user-info screen, which saves it.
        Object nicknameAnswer = viewModel.mChangeBaseInfoRxLiveData.getData().getValue();
        PersonalSignActivity sign = Robolectric.buildActivity(PersonalSignActivity.class).setup().get();
        sign.<EditText>findViewById(R.id.et_sign).setText("Every day counts");
        sign.getRightTv().performClick();
        // The server's answer (a new one: the screen edits the profile the last answer holds) carries the new sign and keeps the nickname.
        await(() -> viewModel.mChangeBaseInfoRxLiveData.getData().getValue() != nicknameAnswer);
        // After the wait, the new answer must hold the new sign and still hold the nickname saved
        // earlier.
        assertEquals("Every day counts", viewModel.mChangeBaseInfoRxLiveData.getData().getValue().getData().getPersonSign());
        assertEquals("Orange", viewModel.mChangeBaseInfoRxLiveData.getData().getValue().getData().getNickName());
    }

    @Test
    public void theAvatarScreenUploadsTheSquareCutFromThePictureChosenInTheSelector() throws Exception {
        signIn(server, "13900000012");
        PersonalAvatarActivity activity = Robolectric.buildActivity(PersonalAvatarActivity.class).setup().get();
        // Registering the media provider under the authority media lets addMedia's insert and the
        // chooser's query reach it.
        Robolectric.buildContentProvider(ChooseImagesForFeedbackTest.MediaFiles.class).create("media");
        String picture = ChooseImagesForFeedbackTest.addMedia(activity, "avatar.png",
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/png", 1);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picture is 12 wide by 8 high, so the square cut checked at the end is expected
            // to be 8 by 8, matching the shorter side.
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.getRightTv().performClick();
        // The right button opens a popup window, and tv_select_photo in that popup starts the
        // picture chooser.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_photo).performClick();
        chooseAndCrop(activity);

        // Once the upload is answered, the new avatar is drawn where the default was, from the address the profile now holds.
        ImageView shown = activity.findViewById(R.id.iv_avatar);
        // The toast confirms the upload, and the second wait makes sure the new picture has
        // replaced the default in the view.
        await(() -> activity.getString(R.string.avatar_upload_success).equals(toastText()));
        await(() -> loaded(shown.getDrawable()));
        String uploaded = UserInfo.getInstance().getUserInfo().getHeadPicUrl();
        // The bytes are fetched with a new OkHttpClient from the address now stored in the cached
        // profile, and decoded to check their size.
        byte[] square = new OkHttpClient().newCall(new Request.Builder().url(uploaded).build()).execute().body().bytes();
        Bitmap avatar = BitmapFactory.decodeByteArray(square, 0, square.length);
        assertEquals(8, avatar.getWidth());
        assertEquals(8, avatar.getHeight());
    }

    @Test
    public void aValidOrangeNumberIsStoredAndAnInvalidOneRefused() throws Exception {
        signIn(server, "13900000013");
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        info.get().findViewById(R.id.user_mc_layout).performClick();
        OrangeNameActivity orangeName = Robolectric.buildActivity(OrangeNameActivity.class,
                shadowOf(info.get()).getNextStartedActivity()).setup().get();
        EditText number = orangeName.findViewById(R.id.clear_et_name);
        // This number starts with a digit; the screen refuses it with a toast, so no confirm
        // dialog opens.
        number.setText("9orange");
        orangeName.getRightTv().performClick();
        assertEquals("米橙号必须是6-24个字符，以字母开头，支持使用数字和下划线。", toastText());

        // This number starts with a letter and has eight characters including an underscore and a
        // digit; saving it opens a confirm dialog, and its positive button sends the request.
        number.setText("orange_9");
        orangeName.getRightTv().performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(orangeName::isFinishing);

        // Back on the user info, the profile read again from the server carries the number, now fixed.
        info.pause().resume();
        // Pausing and resuming makes the screen read the profile again; the wait ends only when
        // the number is shown and its row is disabled.
        await(() -> "orange_9".equals(((TextView) info.get().findViewById(R.id.user_mc)).getText().toString())
                && !info.get().findViewById(R.id.user_mc_layout).isEnabled());
    }

    /** A picture Glide loaded (cross-faded in over the default image), not the default it shows while loading. */
    private static boolean loaded(Drawable shown) {
        // While Glide cross-fades, the view holds a TransitionDrawable whose layer 1 is the
        // incoming picture; otherwise the drawable itself is checked.
        return (shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown) instanceof GlideBitmapDrawable;
    }

    /**
     * Signs the phone in by SMS code as the login screen does (LoginViewModel, LoginInfo.login),
     * and caches its profile (UserInfo) as the screen does after sign-in.
     */
    public static UserBean signIn(StubServer server, String phone) throws Exception {
        // The view model is built outside any screen, with its own OkHttpClient, so it can sign in
        // before any activity exists.
        LoginViewModel viewModel = new LoginViewModel(
                new LoginResitory(new LoginApiModule().provideHttpApi(new OkHttpClient())));
        viewModel.getSendPhoneCodeData(new RequestSendCodeBean(phone, "2").toJson());
        // The code is read back from what the server recorded for this phone, not from any text
        // message.
        await(() -> server.lastCodeFor(phone) != null);
        viewModel.getLoginByMobileData(new RequestLoginByMobileBean(phone, server.lastCodeFor(phone)).toJson());
        await(() -> viewModel.mLoginByMobileRxLiveData.getData().getValue() != null);
        // Any answer code other than 0 stops the test here, before a session is stored.
        assertEquals(0, viewModel.mLoginByMobileRxLiveData.getData().getValue().getCode());
        // LoginInfo.login stores the session from the answer, and later requests from the screens
        // use it.
        LoginInfo.getInstance(Utils.getContext()).login(viewModel.mLoginByMobileRxLiveData.getData().getValue().getData());
        viewModel.getUserInfoV2Data(new BaseInfoRequestBean(1).toJson());
        await(() -> viewModel.mUserBeanRxLiveData.getData().getValue() != null);
        UserBean user = viewModel.mUserBeanRxLiveData.getData().getValue().getData();
        // The profile is cached in UserInfo because the screens read it from there, not from the
        // server.
        UserInfo.getInstance().saveUserInfo(user);
        assertTrue(LoginInfo.getInstance(Utils.getContext()).isLogin());
        return user;
    }

    /** The picture chooser that the screen opened picks the album's first picture, has it cut to the asked square, and hands it back. */
    public static void chooseAndCrop(Activity screen) throws Exception {
        // getNextStartedActivityForResult removes the request from the queue, so the screen must
        // have just started the chooser for a result.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        PictureChooserActivity chooser = Robolectric.buildActivity(PictureChooserActivity.class, request).setup().get();
        // Clicking grid position 0 picks the album's first picture, which starts the crop screen
        // for a result.
        ChooseImagesForFeedbackTest.findGrid(chooser.getWindow().getDecorView()).performItemClick(null, 0, 0);
        Intent cropRequest = shadowOf(chooser).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        // The crop screen finishes on its own after setup, and its result is then handed back to
        // the chooser.
        await(crop::isFinishing);
        // Results travel back in nested order: crop to chooser, then chooser to the screen that
        // made the request.
        shadowOf(chooser).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        await(chooser::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}
