/*
 * Builds a reminder-channel row: an icon, a label, an on/off switch and, under it, a list of
 * tappable timing options whose set depends on the type attribute. Each option carries a numeric
 * position tag, and the selected ones are kept in textViews, which the click listener, setCurrent
 * and the switch listener all rewrite. Turning the switch on first checks login and the binding
 * that matches the type, reverting the switch and opening a dialog if one is missing. Otherwise it
 * notifies the ChangeListener and preselects default options. getSelectIds reports the sum of the
 * selected position tags, or 0 when the switch is off.
 */
package cn.mc.module.event.custome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.dialog.AssociatedPhoneDialog;
import com.elrolia.basic.dialog.AssociatedWechatDialog;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventNotitfyItem extends RelativeLayout {
    private SwitchButton swSwitch;
    private ImageView ivIcon;
    private TextView tvText;
    /**
     * Notified with the type and the new state only when a switch change passes the login and
     * binding checks; may be null.
     */
    ChangeListener changeListener;

    private LinearLayout remindMethodLayout;
    /**
     * Selected option views in the order they were selected; cleared by setCurrent and when the
     * switch turns off, and summed by getSelectIds.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Value of the type attribute: "weixin", "phone" and "sms" decide which options are built and
     * which binding the switch requires, and any other value builds no options.
     */
    private String type;
    private ImageView ivWechat;
    private SwitchButton swWechat;
    private RelativeLayout relativeLayout;
    private String cuttent;
    private Object selectIds;

    /**
     * This constructor runs initView without attributes, so no text, icon or type is set.
     */
    public EventNotitfyItem(Context context) {
        super(context);
        initView(context,null);
    }

    public EventNotitfyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public EventNotitfyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    /**
     * Inflates the layout into this view, reads the text, icon and type attributes, builds the
     * option rows, and only then attaches the switch listener.
     */
    public void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.event_notitfy_item,this);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvText = (TextView) findViewById(R.id.tv_text);
        swSwitch = (SwitchButton) findViewById(R.id.sw_switch);
        remindMethodLayout = (LinearLayout) findViewById(R.id.remind_method_layout);
        //初始化自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EventNotitfyItem);
        String text = typedArray.getString(R.styleable.EventNotitfyItem_text);
        // -1 is returned when no icon attribute is given, so the layout's own image is kept.
        int icon = typedArray.getResourceId(R.styleable.EventNotitfyItem_icon, -1);
        type = typedArray.getString(R.styleable.EventNotitfyItem_type);
        if (icon != -1){
            ivIcon.setImageResource(icon);
        }
        // The switch state is set here, before its listener is attached below, so this initial
        // state skips the login and binding checks and the ChangeListener.
        if (LoginInfo.getInstance(getContext()).isLogin()){//已经登陆
            swSwitch.setChecked(true);
            remindMethodLayout.setVisibility(VISIBLE);
        }else{//当前未登陆
            swSwitch.setChecked(false);
            remindMethodLayout.setVisibility(GONE);
        }
        tvText.setText(text);
        if ("weixin".equals(type)){
            // The single option gets position MINUTE (1) and no click listener, so only setCurrent
            // can select it.
            View viewItem=LayoutInflater.from(getContext()).inflate(R.layout.item_text_view, null);
            TextView textView = (TextView) viewItem.findViewById(R.id.text);
            textView.setText("事件开始时");
            textView.setTag(R.id.select,false);
            textView.setTag(R.id.position,FrequencyConstant.MINUTE);
            remindMethodLayout.addView(viewItem);
            // Layout params are read after addView because inflating with a null parent leaves
            // none, and the LinearLayout supplies them when the view is added; the row height is
            // then fixed at 42dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewItem.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(42);
            viewItem.setLayoutParams(layoutParams);
        }else if ("phone".equals(type) || "sms".equals(type)){
            String[] stringArray = getResources().getStringArray(R.array.event_notitfy);
            for (int i=0;i<stringArray.length;i++){
                View viewItem= LayoutInflater.from(getContext()).inflate(R.layout.item_text_view, null);
                TextView textView = (TextView) viewItem.findViewById(R.id.text);
                textView.setOnClickListener(onClickListener);
                textView.setText(stringArray[i]);
                // The first entry gets MINUTE (1) and entry i after it gets HOUR * i, so four
                // entries get 1, 2, 4 and 6.
                if (i==0){
                    textView.setTag(R.id.position,FrequencyConstant.MINUTE);
                }else{
                    textView.setTag(R.id.position,FrequencyConstant.HOUR * i);
                }
                textView.setTag(R.id.select,false);
                remindMethodLayout.addView(viewItem);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewItem.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(42);
                viewItem.setLayoutParams(layoutParams);
            }
        }
        swSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every condition requires b, so the checks run only when turning on, and turning
                // off always reaches the last branch.
                if(!LoginInfo.getInstance(getContext()).isLogin() && b){//未登录
                    // Both dialog buttons put the switch back to off; the yes button also opens
                    // the login screen.
                    DialogUtils.getInstance().showClearCacheDialog(getContext(), "", "使用“更多提醒方式”请先登录", new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            swSwitch.setChecked(false);
                            JumpUtils.toLoginActivity(getContext());
                        }
                    }, new DialogInterface.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                            swSwitch.setChecked(false);
                        }
                    },false,"立即登录");
                    return;
                }else if (!UserInfo.getInstance().getUserInfo().getBindPhone() && b
                        && ("phone".equals(type) || "sms".equals(type))){//未绑定手机号
                    // The switch is reverted before the binding dialog opens, so the row stays off
                    // until the user binds and switches it on again.
                    swSwitch.setChecked(false);
                    AssociatedPhoneDialog associatedPhoneDialog=new AssociatedPhoneDialog(getContext(),null);
                    associatedPhoneDialog.show();
                    return;
                }else if (!UserInfo.getInstance().getUserInfo().getBindWeixin() && b && "weixin".equals(type)){//微信未绑定
                    swSwitch.setChecked(false);
                    AssociatedWechatDialog associatedWechatDialog=new AssociatedWechatDialog(getContext(),null);
                    associatedWechatDialog.show();
                    return;
                }else{
                    if (changeListener !=null){
                        changeListener.change(type,b);
                    }
                    // Turning on selects defaults through setCurrent: position 1 for weixin,
                    // otherwise positions 1, 2 and 4, which are the first three phone or sms
                    // options.
                    if (b){
                        remindMethodLayout.setVisibility(VISIBLE);
                        if ("weixin".equals(type)){
                            setCurrent("1");
                        }else{
                            setCurrent("1,2,4");
                        }
                    }else{
                        remindMethodLayout.setVisibility(GONE);
                        textViews.clear();
                    }
                }
            }
        });
    }
    public boolean getChecked(){
        return swSwitch.isChecked();
    }
    public void setChangeListener(ChangeListener changeListener){
        this.changeListener=changeListener;
    }
    public interface ChangeListener{
        void change(String type,boolean isOpen);
    }
    /**
     * Toggles an option's select tag and tick icon; deselecting is refused while it is the only
     * selected option, so once any is chosen at least one stays selected.
     */
    OnClickListener onClickListener = new OnClickListener() {//点击事件
        @Override
        public void onClick(View view) {
            boolean select=(boolean)view.getTag(R.id.select);
            if (select){//为true时，执行
                if (textViews.size()>1){//当前至少还有两个元素
                    view.setTag(R.id.select,false);
                    ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    textViews.remove(view);
                }
            }else{
                view.setTag(R.id.select,true);
                ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_selected, 0);
                textViews.add((TextView)view);
            }
        }
    };
    /**
     * Example: with phone options at 1, 2, 4 and 6, selecting the first and third returns 1 + 4 =
     * 5; different selections can share a sum, as 2 + 4 equals 6 alone.
     */
    public int getSelectIds(){
        if (!swSwitch.isChecked()){
            return 0;
        }
        int selectId=0;
        for (int i=0;i<textViews.size();i++){
            selectId+= ParseUtil.parseInt(String.valueOf(textViews.get(i).getTag(R.id.position)));
        }
        return selectId;
    }

    /**
     * Takes a comma-separated list of position values such as "1,4" and ticks exactly the options
     * whose position tag appears in it, unticking the rest; "0" switches off instead, and an empty
     * value only clears the selection list.
     */
    public void setCurrent(String current) {
        textViews.clear();
        if ("0".equals(current)){
            swSwitch.setChecked(false);
            return;
        }
        if (!StringUtils.isEmpty(current)) {
            List<String> strings = Arrays.asList(current.split(","));
            int childCount = remindMethodLayout.getChildCount();
            for (int i=0;i<childCount;i++){
                TextView viewById = (TextView) remindMethodLayout.getChildAt(i).findViewById(R.id.text);
                // Tokens are matched as exact strings against the integer tag, so "1, 4" ticks
                // position 1 but not 4 because of the space.
                if (strings.contains(""+(int)viewById.getTag(R.id.position))){
                    viewById.setTag(R.id.select,true);
                    viewById.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_selected, 0);
                    textViews.add(viewById);
                }else{
                    viewById.setTag(R.id.select,false);
                    viewById.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    textViews.remove(viewById);
                }
            }

        }
    }
}
