/*
 * Edits the extra reminder channels of one reminder. onCreate reads a RemindBean and an optional
 * MoreRemindBean template from the launching Intent, sets each switch from the bean's int fields,
 * and hides the channels that the template's bit mask leaves out. The left title action closes
 * with no result. The right one reads the four switches as 0 or 1, posts them with the bean's
 * voiceType on the default EventBus, and closes. The RemindBean itself is never changed here, so
 * the posted event is the only result.
 */
package cn.mc.module.event.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.custome.EventItem;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.MoreRemindBean;
import com.elrolia.basic.bean.RemindBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.views.CommonTitlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多提醒方式: switches for the phone, WeChat and SMS channels and the super bell of a reminder.
 * "完成" posts RxEvent.MoreRemind tagged with the caller's voiceType (4 important event,
 * 1 birthday, 2 anniversary, 3 medicine), which is how each form picks its own result.
 */
public class MoreRemindActivity extends BaseActivity {
    /**
     * Bits of MoreRemindBean.moreRemindModeItems as EventMoreRemindUtils applies them to the
     * icons: 1 WeChat, 2 phone, 4 SMS.
     */
    private static final int MODE_WEIXIN = 1;
    private static final int MODE_PHONE = 2;
    private static final int MODE_SMS = 4;

    private CommonTitlebar title;
    private TextView tvRemindInfo;
    private EventItem eiPhone;
    private EventItem eiWeixin;
    private EventItem eiSms;
    private EventItem eiSuperBell;
    /**
     * Read from the "remind" extra in onCreate, which reads its fields at once, so every launch
     * must carry it; its voiceType is copied into the posted event.
     */
    private RemindBean remindBean;

    /**
     * The medicine form has no template, so every channel is offered.
     */
    public static void start(Context context, RemindBean remindBean) {
        // With a null template the mask check in onCreate fails, so none of the three channel
        // switches is hidden.
        start(context, remindBean, null, 0);
    }

    /**
     * @param from 0 from an important event, 1 from a birthday or anniversary; the screen is the
     *             same for both
     */
    public static void start(Context context, RemindBean remindBean, MoreRemindBean moreRemindBean, int from) {
        // The same extras as JumpUtils.toMoreRemindActivity.
        Intent intent = new Intent(context, MoreRemindActivity.class);
        // These keys are the ones onCreate reads back. Both beans travel as Serializable extras,
        // so a null template arrives as null.
        intent.putExtra("remind", remindBean);
        intent.putExtra("moreRemind", moreRemindBean);
        JumpUtils.startAt(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_remind);
        Intent intent = getIntent();
        remindBean = (RemindBean) intent.getSerializableExtra("remind");
        MoreRemindBean moreRemindBean = (MoreRemindBean) intent.getSerializableExtra("moreRemind");
        initView();

        // Any nonzero field counts as on, so opening the screen and confirming without touching
        // anything posts 1 for each nonzero field and 0 for the rest.
        eiPhone.setSwitchChecked(remindBean.phoneInt != 0);
        eiWeixin.setSwitchChecked(remindBean.weixinInt != 0);
        eiSms.setSwitchChecked(remindBean.smsInt != 0);
        eiSuperBell.setSwitchChecked(remindBean.superBell != 0);
        // The format string receives the remind count and the voice name; a null name is shown as
        // empty text.
        tvRemindInfo.setText(getString(R.string.event_more_remind_info, remindBean.remindNum,
                remindBean.voiceName == null ? "" : remindBean.voiceName));
        // A template lists the channels the event type offers; without one all are offered.
        if (moreRemindBean != null && moreRemindBean.getMoreRemindModeItems() > 0) {
            // For example, a mask of 5 (binary 101) shows WeChat and SMS and hides phone. A mask
            // of 0 or below skips this block and all three stay shown. The super bell row is never
            // hidden by the mask.
            int items = moreRemindBean.getMoreRemindModeItems();
            eiWeixin.setVisibility((items & MODE_WEIXIN) != 0 ? View.VISIBLE : View.GONE);
            eiPhone.setVisibility((items & MODE_PHONE) != 0 ? View.VISIBLE : View.GONE);
            eiSms.setVisibility((items & MODE_SMS) != 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void initView() {
        title = (CommonTitlebar) findViewById(R.id.title);
        tvRemindInfo = (TextView) findViewById(R.id.tv_remind_info);
        eiPhone = (EventItem) findViewById(R.id.ei_phone);
        eiWeixin = (EventItem) findViewById(R.id.ei_weixin);
        eiSms = (EventItem) findViewById(R.id.ei_sms);
        eiSuperBell = (EventItem) findViewById(R.id.ei_super_bell);
        title.setTilte(getString(R.string.event_more_remind_title));
        title.setTvRight(getString(R.string.event_title_right_ok));
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                // Only the title bar's two action ids are handled; any other id does nothing.
                int id = action.getId();
                if (id == R.id.ll_left) {
                    finish();
                } else if (id == R.id.ll_right) {
                    postMoreRemind();
                }
            }
        });
    }

    private void postMoreRemind() {
        // Values are passed in the order WeChat, SMS, phone, super bell, followed by null and
        // voiceType. A channel hidden by the mask is still posted, carrying the state its switch
        // got from the bean.
        EventBus.getDefault().post(new RxEvent.MoreRemind(
                eiWeixin.isSwitchChecked() ? 1 : 0,
                eiSms.isSwitchChecked() ? 1 : 0,
                eiPhone.isSwitchChecked() ? 1 : 0,
                eiSuperBell.isSwitchChecked() ? 1 : 0,
                null, remindBean.voiceType));
        finish();
    }
}
