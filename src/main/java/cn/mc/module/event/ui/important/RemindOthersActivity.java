/*
 * Edits the remind-another-person settings of an EventRemindRequest passed in as a serializable
 * extra. initView wires the title bar, the switch that shows or hides the receiver fields, the
 * length limits on name and signature, and a PhoneDialog for the number. initData then fills the
 * views from the request. A number reaches the phone row either typed into the dialog or picked
 * from the contacts through onActivityResult; in both cases it is applied only when the dialog is
 * confirmed. remindOthers copies the views back into the request, validates them when the switch
 * is on, posts the request and finishes.
 */
package cn.mc.module.event.ui.important;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.view.PhoneDialog;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.utils.AccountValidatorUtil;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.CommonTitlebar;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;

/**
 * 提醒他人: an important event can also remind another person by text message. The screen edits
 * toOther and the receiver part of extraJson (phone, name, signature); "完成" posts the edited
 * request on EventBus (EventImportFragment.getBlessText) and closes.
 */
public class RemindOthersActivity extends BaseActivity {
    private CommonTitlebar title;
    private EventItem eiRemindOthers;
    private LinearLayout layoutRemindOthersContent;
    private EventItem eiReceiverPhone;
    private EventItem eiReceiverName;
    private EventItem eiSignature;
    private PhoneDialog phoneDialog;
    /**
     * The request is edited in place and posted back whole by remindOthers.
     */
    private EventRemindRequest bean;

    /**
     * The key "EventRemindRequest" must match the read in initData.
     */
    public static void start(Context context, EventRemindRequest bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EventRemindRequest", bean);
        ActivityUtils.startActivity(bundle, context, RemindOthersActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger-android expects for activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_others);
        initView();
        initData();
    }

    private void initData() {
        bean = (EventRemindRequest) getIntent().getSerializableExtra("EventRemindRequest");
        // A request without extraJson gets empty fields, so the reads below and the setters in
        // remindOthers don't hit null.
        if (bean.extraJson == null) {
            bean.extraJson = new EventRemindRequest.ExtraJson().setPhone("").setSignature("").setReceiverName("");
        }
        eiRemindOthers.setSwitchChecked(bean.toOther);
        layoutRemindOthersContent.setVisibility(bean.toOther ? View.VISIBLE : View.GONE);
        // An empty or null value is shown as "", so the not-added hint set in initView appears.
        eiReceiverPhone.setTvRight(TextUtils.isEmpty(bean.extraJson.phone) ? "" : bean.extraJson.phone);
        eiReceiverName.setTvRight(TextUtils.isEmpty(bean.extraJson.receiverName) ? "" : bean.extraJson.receiverName);
        eiSignature.setTvRight(TextUtils.isEmpty(bean.extraJson.signature) ? "" : bean.extraJson.signature);
    }

    private void initView() {
        title = (CommonTitlebar) findViewById(R.id.title);
        eiRemindOthers = (EventItem) findViewById(R.id.ei_remind_others);
        layoutRemindOthersContent = (LinearLayout) findViewById(R.id.layout_remind_others_content);
        eiReceiverPhone = (EventItem) findViewById(R.id.ei_receiver_phone);
        eiReceiverName = (EventItem) findViewById(R.id.ei_receiver_name);
        eiSignature = (EventItem) findViewById(R.id.ei_signature);

        title.setTilte(getString(R.string.event_remind_others_title));
        title.setTvRight(getString(R.string.event_title_right_ok));
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                int id = action.getId();
                if (id == R.id.ll_left) {
                    finish();
                } else if (id == R.id.ll_right) {
                    remindOthers();
                }
            }
        });

        eiRemindOthers.setSwitchListener(new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean ischeck) {
                // Toggling only shows or hides the fields; toOther itself is read from the switch
                // when 完成 is tapped.
                layoutRemindOthersContent.setVisibility(ischeck ? View.VISIBLE : View.GONE);
            }
        });

        TextView tvName = eiReceiverName.getTvRight();
        tvName.setHint(R.string.event_not_added);
        // Name and signature are each limited to 10 characters.
        tvName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        TextView tvSignature = eiSignature.getTvRight();
        tvSignature.setHint(R.string.event_not_added);
        tvSignature.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        eiReceiverPhone.getTvRight().setHint(R.string.event_not_added);

        // The number is typed in the dialog or picked from the contacts.
        phoneDialog = new PhoneDialog(this);
        phoneDialog.setonClickAddressBookListener(new PhoneDialog.OnClickAddressBookListener() {
            @Override
            public void onClickAddressBookListener() {
                // 6 is the request code of the permission check; the picker opens once granted.
                if (isPermissionGranted(Manifest.permission.READ_CONTACTS, 6)) {
                    Intent it = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // The request code is 0, but onActivityResult handles any OK result without
                    // checking the code.
                    startActivityForResult(it, 0);
                }
            }
        });
        phoneDialog.setOnSureClickListener(new PhoneDialog.OnSureClickListener() {
            @Override
            public void onSureClickListener(String edtInputContent) {
                if (TextUtils.isEmpty(edtInputContent)) {
                    return;
                }
                // The dialog checks only that the number starts with 1; the 11-digit minimum is
                // checked in remindOthers.
                if (edtInputContent.startsWith("1")) {
                    eiReceiverPhone.setTvRight(edtInputContent);
                    phoneDialog.dismiss();
                } else {
                    ToastUtils.showShort(R.string.event_remind_others_phone_invalid);
                }
            }
        });
        eiReceiverPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the number currently shown, so editing starts from it.
                phoneDialog.setEdtInputContent(eiReceiverPhone.getTvRightStr());
                phoneDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the dialog unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ContentResolver resolver = getContentResolver();
        Uri contactData = data.getData();
        // The first query turns the picked contact URI into its id; the second lists that
        // contact's phone rows.
        Cursor cursor = resolver.query(contactData, null, null, null, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            // The last number of the contact goes into the dialog; it is taken when confirmed.
            while (phone != null && phone.moveToNext()) {
                String number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Each row overwrites the dialog text, so a contact with several numbers leaves
                // the last one. trimTelNum normalises it before the dialog's starts-with-1 check.
                phoneDialog.setEdtInputContent(AccountValidatorUtil.trimTelNum(number));
            }
            if (phone != null) {
                phone.close();
            }
        }
        // The outer cursor is closed whether or not a row was found; the phone cursor is closed
        // above.
        cursor.close();
    }

    private void remindOthers() {
        bean.toOther = eiRemindOthers.isSwitchChecked();
        String phone = eiReceiverPhone.getTvRight().getText().toString().trim();
        String receiverName = eiReceiverName.getTvRight().getText().toString().trim();
        String signature = eiSignature.getTvRight().getText().toString().trim();
        // The values are written into extraJson before validation, so a failed check leaves them
        // in bean even though nothing is posted.
        bean.extraJson.setPhone(phone).setReceiverName(receiverName).setSignature(signature);
        // The fields are checked only with the switch on.
        if (bean.toOther) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.event_remind_others_phone_empty);
                return;
            }
            // For example, "12345678901" passes, "1234567" is too short, and "02345678901" fails
            // the leading-1 rule. The receiver name may stay empty.
            if (phone.length() < 11 || !phone.startsWith("1")) {
                ToastUtils.showShort(R.string.event_remind_others_phone_invalid);
                return;
            }
            if (TextUtils.isEmpty(signature)) {
                ToastUtils.showShort(R.string.event_remind_others_signature_empty);
                return;
            }
        }
        // The request object itself is posted, so subscribers receive it by its type.
        EventBus.getDefault().post(bean);
        finish();
    }
}
