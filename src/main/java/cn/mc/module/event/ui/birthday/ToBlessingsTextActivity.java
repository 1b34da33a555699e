/*
 * Edits the birthday-greeting SMS settings carried in a serialized request bean: an on/off switch,
 * the recipient's phone, an appellation, a signature and the greeting text, with a live preview of
 * the message. create registers on the default EventBus, builds the views and the phone dialog,
 * then reads the bean and fills the screen. Text watchers copy each edit into bean.extraJson and
 * redraw the preview, and RxEvent.BlessText events replace the greeting body. Login state gates
 * the switch throughout. The title bar's right action validates the fields, posts the updated bean
 * on EventBus and finishes.
 */
package cn.mc.module.event.ui.birthday;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.view.PhoneDialog;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.luck.picture.lib.tools.DoubleUtils;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.utils.AccountValidatorUtil;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.CommonTitlebar;

import java.text.MessageFormat;

import me.jamesxu.androidspan.AndroidSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToBlessingsTextActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> {
    private TextView tvToBlessWarnning;
    private CommonTitlebar title;
    private EventItem eiToBless;
    private LinearLayout layoutBirthdayWishContent;
    private EventItem eiBlessPhone;
    private EventItem eiAppellation;
    private EventItem eiSignature, eiChangeBlessText;
    private TextView tvBlessText;
    private PhoneDialog phoneDialog;
    private BirthdayJiNianRiRequestBean bean;

    @Override
    protected void create(Bundle savedInstanceState) {
        // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Registered here and unregistered in onDestroy, so both @Subscribe methods receive events
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
        // initView must run before initData, because refreshUi dereferences the views and
        // phoneDialog that initView assigns.
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toblessingstext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in create; without it the default bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context, BirthdayJiNianRiRequestBean bean) {
        Bundle bundle = new Bundle();
        // The key must match the one initData reads back.
        bundle.putSerializable("BirthdayJiNianRiRequestBean", bean);
        ActivityUtils.startActivity(bundle, context, ToBlessingsTextActivity.class);
    }

    private void initData() {
        // Callers must go through start. refreshUi dereferences bean, bean.extraJson and
        // bean.beginTime without null checks.
        bean = (BirthdayJiNianRiRequestBean) getIntent().getSerializableExtra("BirthdayJiNianRiRequestBean");
        refreshUi(bean);
    }

    /**
     * The parameter shadows the field, but initData passes the field itself, so both names refer
     * to the same bean.
     */
    private void refreshUi(BirthdayJiNianRiRequestBean bean) {
        EventRemindRequest.ExtraJson extraJson = bean.extraJson;
        final boolean toBless = bean.toBless;
        //开关的UI状态
        if (LoginInfo.getInstance(ToBlessingsTextActivity.this).isLogin()) {
            eiToBless.setSwitchChecked(toBless);
            if (toBless) {
                layoutBirthdayWishContent.setVisibility(View.VISIBLE);
            } else {
                layoutBirthdayWishContent.setVisibility(View.GONE);
            }
        } else {
            eiToBless.setSwitchChecked(false);
            layoutBirthdayWishContent.setVisibility(View.GONE);
        }

        String phone = extraJson.phone;
        //设置用户手机号文本
        eiBlessPhone.setTvRight(TextUtils.isEmpty(phone) ? "" : phone);
        // Cleared first so the signature branch below either fills it or leaves the hint showing.
        eiSignature.setTvRight("");//置空

        TextView tvRight = eiBlessPhone.getTvRight();
        tvRight.setHint("未添加");
        tvRight.setHintTextColor(ContextCompat.getColor(tvRight.getContext(), R.color.color_bbbbbb));
        TextView tvSignature = eiSignature.getTvRight();
        tvSignature.setHint("未添加");
        tvSignature.setHintTextColor(ContextCompat.getColor(tvSignature.getContext(), R.color.color_bbbbbb));
        // setFilters replaces any earlier filters and caps the typed signature at 10 characters.
        tvSignature.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });
        tvSignature.clearFocus();
        // The field cannot take focus until first touched. The listener then makes it focusable
        // and returns false, so the touch is still handled normally and the field focuses.
        tvSignature.setFocusableInTouchMode(false);
        tvSignature.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvSignature.setFocusableInTouchMode(true);
                return false;
            }
        });

        // Grey when the phone is empty or equals the placeholder text, darker otherwise.
        setEiBlessPhoneTvColor(eiBlessPhone.getTvRightStr());
        //设置称谓的文本
        eiAppellation.setTvRight(extraJson.appellation);
        //设置落款文本
        if (TextUtils.isEmpty(extraJson.signature)) {
            // The text watchers are only attached further down, so setTvRight here does not update
            // extraJson. The explicit setSignature keeps the bean in step with the field.
            String nickName = UserInfo.getInstance().getUserInfo().getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                bean.extraJson.setSignature(nickName);
                eiSignature.setTvRight(nickName);
            }
        } else {
            eiSignature.setTvRight(extraJson.signature);
        }

        //设置祝福语的文本
        setTvBlessText(extraJson.blessText, extraJson.appellation, extraJson.signature);
        //开关状态监听
        eiToBless.setSwitchListener(new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean ischeck) {
                // A logged-out user cannot turn the switch on. It is reset at once, and the dialog
                // offers login. refreshLoginSuccess later turns it on after a successful login.
                if (!LoginInfo.getInstance(ToBlessingsTextActivity.this).isLogin()) {
                    eiToBless.setSwitchChecked(false);
                    DialogUtils.getInstance().showClearCacheDialog(mActivity, "", "设置送生日祝福请先登录",
                            new DialogInterface.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                    JumpUtils.toLoginActivity(mActivity);
                                }
                            }, new DialogInterface.OnClickNoListener() {
                                @Override
                                public void onClickNo() {
                                    eiToBless.setSwitchChecked(false);
                                }

                            }, false, "立即登录");
                } else {
                    if (ischeck) {
                        layoutBirthdayWishContent.setVisibility(View.VISIBLE);
                    } else {
                        layoutBirthdayWishContent.setVisibility(View.GONE);
                    }
                }
                //如果键盘显示则隐藏键盘
                hideKeyboard();
            }
        });

        //更换祝福语点击事件
        eiChangeBlessText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Greetings picked elsewhere reach this screen through getBlessText as
                // RxEvent.BlessText events.
                GreetingsActivity.start(ToBlessingsTextActivity.this);
            }
        });

        //通过电话簿或者手动输入电话号
        eiBlessPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pre-fills the dialog with the phone currently stored in extraJson.
                phoneDialog.setEdtInputContent(bean.extraJson.getPhone());
                phoneDialog.show();
            }
        });

        // Fires for every change, including the setTvRight from the dialog's confirm button. The
        // trimmed text is stored into extraJson and the colour is refreshed.
        eiBlessPhone.getTvRight().addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String trim = eiBlessPhone.getTvRight().getText().toString().trim();
                extraJson.setPhone(trim);
                setEiBlessPhoneTvColor(trim);
            }
        });

        //设置称呼文字监听，用于更新祝福语
        eiAppellation.getTvRight().addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each appellation edit redraws the whole preview from the three current extraJson
                // values.
                String trim = eiAppellation.getTvRight().getText().toString().trim();
                extraJson.setAppellation(trim);
                setTvBlessText(extraJson.getBlessText(), extraJson.getAppellation(), extraJson.getSignature());
            }
        });

        //落款文字监听，用于更新祝福语
        eiSignature.getTvRight().addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Same flow as the appellation watcher: store the trimmed signature, then rebuild
                // the preview.
                String trim = eiSignature.getTvRight().getText().toString().trim();
                extraJson.setSignature(trim);
                setTvBlessText(extraJson.getBlessText(), extraJson.getAppellation(), extraJson.getSignature());

            }
        });

        //底部的文字提示，根据提醒开始时间设置
        String beginTime = bean.beginTime;
        // beginTime must contain a space followed by an H:M time, or split[1] or times[1] throws.
        // For a time part "08:30", parseInt turns the hour into 8 and the minute stays "30", so
        // the text shows 8:30.
        String[] split = beginTime.split(" ");
        String[] times = split[1].split(":");
        tvToBlessWarnning.setText(MessageFormat.format("祝福短信将于寿星生日当天{0}:{1}免费替你送出，请确保寿星手机号有效", Integer.parseInt(times[0]), times[1]));
    }

    private void setEiBlessPhoneTvColor(String trim) {
        // The hint text is compared too, so the placeholder counts as no phone.
        if (trim.equals("未添加") || TextUtils.isEmpty(trim)) {
            eiBlessPhone.setTvRightColor(R.color.color_bbbbbb);
        } else {
            eiBlessPhone.setTvRightColor(R.color.color_666666);
        }
    }

    private void initView() {
        // Created first so that refreshUi's phone click listener finds a dialog.
        phoneDialog = new PhoneDialog(this);
        phoneDialog.setonClickAddressBookListener(new PhoneDialog.OnClickAddressBookListener() {
            @Override
            public void onClickAddressBookListener() {
                // A rapid second tap is ignored so the contact picker is not launched twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The picker opens only when isPermissionGranted returns true for READ_CONTACTS.
                // Request code 0 reaches onActivityResult, which does not check it.
                if (isPermissionGranted(Manifest.permission.READ_CONTACTS, 6)) {
                    Intent it = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(it, 0);
                }
            }
        });
        phoneDialog.setOnSureClickListener(new PhoneDialog.OnSureClickListener() {
            @Override
            public void onSureClickListener(String edtInputContent) {
                // Empty input is ignored and the dialog stays open. Here only the leading "1" is
                // checked; the 11-digit rule is enforced in tobless.
                if (TextUtils.isEmpty(edtInputContent)) {
                    return;
                }
                if (edtInputContent.startsWith("1")) {
                    eiBlessPhone.setTvRight(edtInputContent);
                    phoneDialog.dismiss();
                } else {
                    ToastUtils.showShort("寿星手机号无效", null);
                }
            }
        });

        tvToBlessWarnning = (TextView) findViewById(R.id.tv_toBless_warnning);
        title = (CommonTitlebar) findViewById(R.id.title);
        eiToBless = (EventItem) findViewById(R.id.ei_toBless);
        layoutBirthdayWishContent = (LinearLayout) findViewById(R.id.layout_birthday_wish_content);
        eiBlessPhone = (EventItem) findViewById(R.id.ei_blessPhone);
        TextView tvRight = eiBlessPhone.getTvRight();
        // Phone keypad with an 11-character cap. Since tobless rejects anything shorter than 11, a
        // valid entry is exactly 11 characters.
        tvRight.setInputType(InputType.TYPE_CLASS_PHONE);
        tvRight.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });

        eiAppellation = (EventItem) findViewById(R.id.ei_appellation);
        TextView tvAppellation = eiAppellation.getTvRight();
        tvAppellation.setHint("未添加");
        tvAppellation.setHintTextColor(ContextCompat.getColor(tvAppellation.getContext(), R.color.color_bbbbbb));
        tvAppellation.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });
        tvAppellation.clearFocus();
        tvAppellation.setFocusableInTouchMode(false);
        tvAppellation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvAppellation.setFocusableInTouchMode(true);
                return false;
            }
        });

        eiSignature = (EventItem) findViewById(R.id.ei_signature);
        TextView tvSignature = eiSignature.getTvRight();
        tvSignature.setHint("未添加");
        tvSignature.setHintTextColor(ContextCompat.getColor(tvAppellation.getContext(), R.color.color_bbbbbb));
        tvSignature.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });
        tvSignature.clearFocus();
        tvSignature.setFocusableInTouchMode(false);
        tvSignature.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvSignature.setFocusableInTouchMode(true);
                return false;
            }
        });

        eiChangeBlessText = (EventItem) findViewById(R.id.ei_changeBlessText);
        tvBlessText = (TextView) findViewById(R.id.tv_blessText);
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                int id = action.getId();
                // The back action finishes without posting, so unsaved edits are dropped. Only the
                // right action saves through tobless.
                if (id == R.id.ll_left || id == R.id.tv_left) {
                    finishActivity();
                } else if (id == R.id.ll_right) {
                    tobless();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a contact pick. The picked contact's _ID is read from the
        // first row and then used to query its phone rows.
        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            String num = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{num},
                    null);

            // Each phone row overwrites the dialog text, so for a contact with two numbers the
            // second one is left in the dialog. The user still has to confirm it with the dialog's
            // confirm button.
            while (phone != null && phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String username = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String trimTelNum = AccountValidatorUtil.trimTelNum(usernumber);
                phoneDialog.setEdtInputContent(trimTelNum);
            }

            // Guards the close, because query may return null.
            if (phone != null) {
                phone.close();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, including after the login page. The signature is
        // refreshed, and the content's visibility follows the switch's current state.
        if (LoginInfo.getInstance(mActivity).isLogin()) {
            //登录成功后，设置落款文本，落款文本设置的优先级为
            // 1，已经存储成功提醒，bean对象中存在的落款
            // 2，从个人中心获取的昵称
            EventRemindRequest.ExtraJson extraJson = bean.extraJson;
            if (TextUtils.isEmpty(extraJson.signature)) {
                String nickName = UserInfo.getInstance().getUserInfo().getNickName();
                if (!TextUtils.isEmpty(nickName)) {
                    bean.extraJson.setSignature(nickName);
                    eiSignature.setTvRight(nickName);
                }
            } else {
                eiSignature.setTvRight(extraJson.signature);
            }

            if (eiToBless.isSwitchChecked()) {
                layoutBirthdayWishContent.setVisibility(View.VISIBLE);
                eiToBless.setSwitchChecked(true);
            } else {
                layoutBirthdayWishContent.setVisibility(View.GONE);
                eiToBless.setSwitchChecked(false);
            }
        } else {
            // Logged out: the switch is forced off and the content hidden, matching refreshUi.
            layoutBirthdayWishContent.setVisibility(View.GONE);
            eiToBless.setSwitchChecked(false);
        }
    }

    @Subscribe
    public void refreshLoginSuccess(RxEvent.LoginSuccess loginSuccess) {
        // Turns the switch on after login. When onResume next runs while logged in, it shows the
        // content section because the switch is checked.
        eiToBless.setSwitchChecked(true);
    }

    //送祝福
    private void tobless() {
        // Values are read from the text views rather than from extraJson, so the posted bean
        // matches what is on screen.
        bean.toBless = eiToBless.isSwitchChecked();
        String phone = eiBlessPhone.getTvRight().getText().toString().trim();
        String appellation = eiAppellation.getTvRight().getText().toString().trim();
        String signature = eiSignature.getTvRight().getText().toString().trim();
        EventRemindRequest.ExtraJson extraJson = bean.extraJson;
        bean.extraJson.setPhone(phone).setAppellation(appellation).setSignature(signature);

        // Validation runs only when the switch is on; otherwise the bean is posted unchecked.
        // Checks run in order: empty, shorter than 11, no leading "1", then empty appellation and
        // empty signature. For example, "1234567890" stops at the length check.
        if (bean.toBless) {
            String phone2 = extraJson.getPhone();
            if (TextUtils.isEmpty(phone2)) {
                ToastUtils.showShort("寿星手机号不能为空");
                return;
            }
            if (phone2.length() < 11) {
                ToastUtils.showShort("寿星手机号必须为11位");
                return;
            }
            if (!phone2.startsWith("1")) {
                ToastUtils.showShort("寿星手机号无效");
                return;
            }
            if (TextUtils.isEmpty(extraJson.getAppellation())) {
                ToastUtils.showShort("寿星的称谓不能为空");
                return;
            }
            if (TextUtils.isEmpty(extraJson.getSignature())) {
                ToastUtils.showShort("署名不能为空");
                return;
            }
        }

        // The bean object itself is posted on the default bus, and the activity closes right
        // after.
        EventBus.getDefault().post(bean);
        finishActivity();
    }

    //更换祝福语成功后更新祝福语
    @Subscribe
    public void getBlessText(RxEvent.BlessText blessText) {
        String textStr = blessText.blessText;
        // setBlessText returns the same ExtraJson, so the chain feeds the preview with the updated
        // body and the current appellation and signature.
        EventRemindRequest.ExtraJson json = bean.extraJson.setBlessText(textStr);
        setTvBlessText(json.getBlessText(), json.getAppellation(), json.getSignature());
    }

    /**
     * 如果没有填写祝福语，则显示默认的祝福语
     * 【米橙】 + 称谓，
     * [祝福语|默认的祝福语]
     * ——落款
     *
     * @param blessText
     * @param appellation
     * @param signature
     */
    private void setTvBlessText(String blessText, String appellation, String signature) {
        // Three segments are appended in order: grey prefix plus appellation plus comma, dark
        // body, then grey dash and signature. With appellation "Dad", no blessText and an empty
        // signature, the preview ends in the default sentence followed by a bare "——".
        int color = ContextCompat.getColor(tvBlessText.getContext(), R.color.color_808080);
        int colorBlessText = ContextCompat.getColor(tvBlessText.getContext(), R.color.color_222222);
        AndroidSpan span = new AndroidSpan();
        String nickName = TextUtils.isEmpty(appellation) ? "" : appellation;
        AndroidSpan spantext = span.drawForegroundColor("【米橙】 " + nickName + "，", color);
        String text = "今天是你的生日，祝你生日快乐，开心过好每一天。";
        AndroidSpan spantext1 = spantext.drawForegroundColor(TextUtils.isEmpty(blessText) ? text : blessText, colorBlessText);
        String signature1 = TextUtils.isEmpty(signature) ? "" : signature;
        AndroidSpan spantext2 = spantext1.drawForegroundColor("——" + signature1, color);
        tvBlessText.setText(spantext2.getSpanText());
    }

    public void hideKeyboard() {
        // Hides the keyboard for whichever view holds focus; does nothing when no view is focused.
        View view = getCurrentFocus();
        if (view != null) {
            KeyboardUtil.hideKeyboard(view);
        }
    }
}
