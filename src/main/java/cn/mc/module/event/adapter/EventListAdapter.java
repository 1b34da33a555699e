/*
 * Binds each event row to the event_item layout for a list view. convert fills one row: title
 * (with keyword highlighting when searching), repeat-mode or title text on the left, age label,
 * icon, countdown visibility and the enable switch. Toggling the switch goes through
 * isChangeStatus. That method updates the row's bean and the switch look, asks the view model to
 * change the status, and after 300 ms posts an EventBus event. Both constructors finish with
 * addObserver, so every status-change result from the view model is shown as a toast. The
 * switchBtn field is shared between convert and isUpdateStatus.
 */
package cn.mc.module.event.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.bumptech.glide.util.Util;
import com.elrolia.basic.adapter.commonadapter.LvCommonAdapter;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.text.TextUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventListAdapter extends LvCommonAdapter<EventListBean.RowsBean> {

    /**
     * Receives changeStatus requests from isChangeStatus, and its changeStatusRxLiveData is
     * observed in addObserver.
     */
    private EventListViewModel viewModel;
    /**
     * An empty keyword makes convert take the plain-title branch, and a non-empty one switches to
     * search highlighting of the introduce text.
     */
    private String keyWord = "";
    private Context mContext;
    private ItemOnclickListener itemOnclickListener;
    /**
     * Overwritten by every convert call, so it always refers to the switch of the row bound most
     * recently; isUpdateStatus acts on it.
     */
    private SwitchButton switchBtn;
    /**
     * Stays null when built from an Activity; addObserver then uses mContext as the lifecycle
     * owner.
     */
    private Fragment fragment;

    /**
     * fragment must be assigned before addObserver runs, otherwise the observer would be bound to
     * the context instead of the fragment.
     */
    public EventListAdapter(Fragment context, List<EventListBean.RowsBean> datas, EventListViewModel viewModel) {
        super(context.getContext(), datas, R.layout.event_item);
        this.viewModel = viewModel;
        mContext = context.getContext();
        fragment = context;
        addObserver();
    }
    /**
     * addObserver casts this Activity to LifecycleOwner, so an Activity that is not one throws
     * ClassCastException here.
     */
    public EventListAdapter(Activity context, List<EventListBean.RowsBean> datas, EventListViewModel viewModel) {
        super(context, datas, R.layout.event_item);
        this.mContext = context;
        this.viewModel = viewModel;
        addObserver();
    }

    public void setItemOnClickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void convert(LvViewHolder holder, int position,final EventListBean.RowsBean item) {
        /**
         * 判断是否越界，越界时直接返回，否则删除item数据，再次加载时就越界
         */
        if (position >= mDatas.size()) {
            return;
        }
        // Row data is read from mDatas at the position; the item parameter is used only for the
        // status check and the remind-type text.
        EventListBean.RowsBean bean = mDatas.get(position);
        View view = holder.getConvertView();
        EventItem eventItem = holder.getView(R.id.ei_time); //左边部分
        TextView tvTime = holder.getView(R.id.tv_time);     //倒计时
        View vLineTop = holder.getView(R.id.v_line_top);    //线
        TextView tvSmall = holder.getView(R.id.tv_small);   //倒计天数
        View vLineBottom = holder.getView(R.id.v_line_bottom); //线
        ImageView imgType = holder.getView(R.id.img_type);     //事项图标
        TextView tvTitle = holder.getView(R.id.tv_title);      //事项内容
        TextView tvData = holder.getView(R.id.tv_data);        //事项时间
        TextView tvStatus = holder.getView(R.id.tv_status);    //是否过期
        TextView tvYearsOld = holder.getView(R.id.tv_yearsOld); //周岁、周年
        TextView tvRemindType = holder.getView(R.id.tv_remind_type); //提醒方式
        // Must be assigned before isUpdateStatus is called further down in this method, since that
        // method reads the field.
        switchBtn = eventItem.getSwitchBtn();         //自定义开关组件
        // Puts the connector lines and day counter into their selected state for their drawables
        // or colors.
        setLeftTextColor(vLineTop,tvSmall,vLineBottom);
        // Rows with status 2 are drawn at 40% opacity and further down also get a disabled switch;
        // every other status is drawn fully opaque.
        setTextAlpha(bean.getStatus()==2 ?0.4f : 1.0f,eventItem.getTvLeft(),eventItem.getSwitchBtn(),imgType,tvTitle,tvData,tvStatus,tvYearsOld,tvRemindType);
        getMoreType(tvRemindType,item);
        tvData.setText(bean.getNoticeTimeText());
        showPartClose(bean,eventItem);
        // The position is stored on the reused row view at each bind, so the click listener reads
        // the current position when clicked rather than one captured earlier.
        view.setTag(R.id.position,position);
        view.setOnLongClickListener(view1 -> {
            // itemOnclickListener must be set through setItemOnClickListener before the user
            // clicks, or this call throws NullPointerException.
            itemOnclickListener.onItemLongClick(view1);
            return true;
        });
        view.setOnClickListener(view1 -> {
            int position1 = (int)view1.getTag(R.id.position);
            itemOnclickListener.onItemClick(position1);
        });
        /**
         * 事项标题 设置
         */
        if(!StringUtils.isEmpty(keyWord)){
            // In search mode the strong-bell styling is applied first, then setSearchContentText
            // writes the introduce text with keyWord highlighted into the same view.
            TextUtils.setSearchStrongBellText(mContext,bean.getSuperBell(),tvTitle,bean.isEnable(),bean.getStatus());
            /**
             * 搜索，设置搜索关键字
             */
            TextUtils.setSearchContentText(keyWord,bean.getIntroduce(),tvTitle,null);
        }else{
            if(bean.getSuperBell()==1){
                tvTitle.setText(TextUtils.setStrongBellText(mContext,bean.getIntroduce(),bean.isEnable(),bean.getStatus()));
            }else{
                tvTitle.setText(bean.getIntroduce());
            }
        }
        /**
         * 重复模式
         */
        if(bean.getType() == 18 || bean.getType() == 2||bean.getType() ==1){ //生日、纪念日等，显示标题
            eventItem.setTvLeft(bean.getTitle());
        }else{
            // Negative modes and modes 1 to 7 land here. calcRepeat gives the default text, and
            // the switch below replaces it for modes 1 to 6, so mode 7 and negative values keep
            // the calcRepeat text.
            if(bean.getRepetitiveModeType()!=0&&bean.getRepetitiveModeType()<=7){
                eventItem.setTvLeft(CustomDateUtil.calcRepeat(bean.getFrequency(),
                        bean.getPer(), bean.getTimes(),bean.isLunarTimes()?1:0));
                // beginTime must be a numeric string; otherwise Long.valueOf throws
                // NumberFormatException and the bind fails.
                long mTime = Long.valueOf(bean.getBeginTime());
                switch (bean.getRepetitiveModeType()) {
                    case 0:
                        eventItem.setTvLeft("一次性事件");
                        break;
                    case 1:
                        eventItem.setTvLeft("每天");
                        break;
                    case 2:
                        String str;
                        str = "每个";
                        eventItem.setTvLeft(str+DateUtil.timeStampToString(mTime, "EEEE"));
                        break;
                    case 3:
                        eventItem.setTvLeft("每2个星期的"+DateUtil.timeStampToString(mTime, "EEEE"));
                        break;
                    case 4:
                        if (bean.getLunar() == 0) { //公历
                            eventItem.setTvLeft("每月"+DateUtil.timeStampToString(mTime, "d日"));
                        } else {
                            String month = DateUtil.getDate(mTime,true,false);
                            // Only the last two characters of the lunar date text are kept after
                            // "每月".
                            month = month.substring(month.length()-2);
                            eventItem.setTvLeft("每月"+month);
                        }
                        break;
                    case 5:
                        // The result of dayOfMonth minus one indexes calendarWeek1, so that result
                        // must be at least 1 and inside the array.
                        eventItem.setTvLeft("每月第"+DateUtil.calendarWeek1[DateUtil.dayOfMonth(mTime)-1]+"个"+DateUtil.timeStampToString(mTime, "EEEE"));
                        break;
                    case 6:
                        eventItem.setTvLeft("每年"+DateUtil.getDate(mTime, bean.isLunarTimes(),false));
                        break;
                    default:
                        break;
                }
            }else if(bean.getRepetitiveModeType()==0){
                eventItem.setTvLeft("一次性事件");
            }else{
                // Modes above 7 map onto entries of the repeat_method array. Modes 15, 13 and 14
                // use indexes 5, 6 and 7. Mode 16 builds "every N days" from getPer. Any other
                // mode uses index mode minus 8, so mode 8 gives 0 and 12 gives 4, and a mode past
                // the array's end throws.
                String[] stringArray = mContext.getResources().getStringArray(R.array.repeat_method);
                if(bean.getRepetitiveModeType() == 15){
                    eventItem.setTvLeft(stringArray[5]);
                }else if(bean.getRepetitiveModeType() == 13){
                    eventItem.setTvLeft(stringArray[6]);
                }else if(bean.getRepetitiveModeType() == 14){
                    eventItem.setTvLeft(stringArray[7]);
                }else if(bean.getRepetitiveModeType() == 16){
                    eventItem.setTvLeft("每"+bean.getPer()+"天");
                }else{
                    eventItem.setTvLeft(stringArray[bean.getRepetitiveModeType()-8]);
                }
            }
        }
        // Applied after the left text is set, on every bind, so recycled rows always end up with
        // the same size.
        eventItem.setTvLeftSize(12);
        /**
         * 生日，纪念日
         */
        if(bean.getType()==1 || bean.getType()==2){
            tvYearsOld.setVisibility(View.VISIBLE);
        }else{
            tvYearsOld.setVisibility(View.GONE);
        }
        /**
         * 周岁
         */
        if(bean.getType()==1){ //生日
            // Values 1, 2 and 3 pick the full-month, hundred-days and half-year labels. A
            // different positive value sets no text, so the view keeps the text from its previous
            // bind.
            if(bean.getPreBirthdayType()>0){
                if(bean.getPreBirthdayType()==1){
                    tvYearsOld.setText("满月");
                }else if(bean.getPreBirthdayType()==2){
                    tvYearsOld.setText("百天");
                }else if(bean.getPreBirthdayType()==3){
                    tvYearsOld.setText("半岁");
                }
            }else{
                // When the year is ignored, only the calendar kind is shown, lunar for any nonzero
                // lunar value, with no age.
                if(bean.getIgnoreYear()){
                    tvYearsOld.setText( (bean.getLunar() != 0 ? "农历":"公历")+"生日");
                }else{
                    // Server-supplied age text takes precedence; otherwise the label is built from
                    // the calendar kind and the numeric age, e.g. lunar and 30 gives "农历30周岁".
                    if(!android.text.TextUtils.isEmpty(bean.getAgeText())){
                        tvYearsOld.setText(bean.getAgeText());
                    }else{
                        tvYearsOld.setText( (bean.getLunar() != 0 ? "农历":"公历") +
                                bean.getAge()+"周岁");
                    }
                }
            }
        }else if(bean.getType()==2){
            if(!android.text.TextUtils.isEmpty(bean.getAgeText())){
                tvYearsOld.setText(bean.getAgeText());
            }else{
                tvYearsOld.setText(bean.getAge()+"周年");
            }
        }
        // 图标是死图，需要自己处理
        if (android.text.TextUtils.isEmpty(bean.getIcon()) && !android.text.TextUtils.isEmpty(bean.getIconBase64()) && Util.isOnMainThread()) {
            ImageGlideUtils.showBorderRoundImage(mContext, bean.getIconBase64(),imgType, R.drawable.festival_error);
        } else if (!android.text.TextUtils.isEmpty(bean.getIcon()) && android.text.TextUtils.isEmpty(bean.getIconBase64())) {
            // A result above zero means a drawable with that name exists; otherwise a default icon
            // is chosen by type.
            if(ResourcesUtils.getDrableId(mContext,bean.getIcon())>0){
                imgType.setImageResource(ResourcesUtils.getDrableId(mContext,bean.getIcon()));
            }else{
                if(bean.getType() == 1){
                    imgType.setImageResource(R.drawable.headoflifestar_01_01);
                }else if(bean.getType() == 2){
                    imgType.setImageResource(R.drawable.eventicon_01_08);
                }else if(bean.getType()==18){
                    imgType.setImageResource(R.drawable.drugicon_01_01);
                }else{
                    imgType.setImageResource(R.drawable.eventicon_01_01);
                }
            }
        }
        /**
         * 设置倒计时显示
         */
        String currentText;
        // The countdown texts of the next row and the previous row are built to group rows that
        // share the same countdown. Both stay empty when there is no neighbour, and the previous
        // row's text also stays empty when that row has status 2.
        String nextCurrentText = "";
        String lastCurrentText = "";
        // With a single row only its own text is needed. With two or more, position 0 has only a
        // next row, the last position has only a previous row, and the middle ones have both.
        if(mDatas.size()==1){
            currentText = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(0).getIntervalDay()), mDatas.get(0).getNoticeTimeText(), mDatas.get(0).getIntervalTime(), true);
        }else{
            if(position<mDatas.size()-1&&position>0){
                currentText = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position).getIntervalDay()), mDatas.get(position).getNoticeTimeText(), mDatas.get(position).getIntervalTime(), true);
                nextCurrentText = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position+1).getIntervalDay()), mDatas.get(position+1).getNoticeTimeText(), mDatas.get(position+1).getIntervalTime(), true);
                EventListBean.RowsBean rowsBean = mDatas.get(position-1);
                if (rowsBean.getStatus() != 2) {
                    lastCurrentText = TimeUtils.setTvTimeContent(String.valueOf(rowsBean.getIntervalDay()), rowsBean.getNoticeTimeText(), rowsBean.getIntervalTime(), true);
                }
            }else if(position==0){
                currentText = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position).getIntervalDay()), mDatas.get(position).getNoticeTimeText(), mDatas.get(position).getIntervalTime(), true);
                nextCurrentText = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position+1).getIntervalDay()), mDatas.get(position+1).getNoticeTimeText(), mDatas.get(position+1).getIntervalTime(), true);
            }else{
                currentText = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position).getIntervalDay()), mDatas.get(position).getNoticeTimeText(), mDatas.get(position).getIntervalTime(), true);
                EventListBean.RowsBean rowsBean = mDatas.get(position-1);
                if (rowsBean.getStatus() != 2) {
                    lastCurrentText = TimeUtils.setTvTimeContent(String.valueOf(rowsBean.getIntervalDay()), rowsBean.getNoticeTimeText(), rowsBean.getIntervalTime(), true);
                }
            }
        }
        // Decides whether this row shows its countdown or hides it as a repeat of the row above.
        setTimeContent(tvSmall,tvTime,currentText,nextCurrentText,lastCurrentText);
        /**
         * 判断是否过期 ，设置事件是否可操作
         */
        if(item.getStatus()==2){
            isUpdateStatus(false);
        }else{
            // Writes the row's own countdown into tvTime with the last flag false, after the
            // grouping step has decided visibility.
            TimeUtils.setTvTimeContent(tvTime,String.valueOf(bean.getIntervalDay()), bean.getNoticeTimeText(), bean.getIntervalTime(), false);
            isUpdateStatus(true);
            eventItem.getSwitchBtn().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // With no network or a too-fast repeat tap, the switch is flipped back to its
                    // previous state and nothing is sent.
                    if (NetworkUtils.isNoNetwork() || ViewClickUtils.isFastClick()) {
                        buttonView.setChecked(!isChecked);
                        return;
                    }
                    // A partly closed event asks for confirmation first. Cancelling restores the
                    // switch look through showPartClose.
                    if(bean.getPartlyClosed() == 1){
                        showCurrentDialog(bean,eventItem,isChecked);
                    }else{
                        isChangeStatus(bean,isChecked,eventItem);
                    }
                }
            });
            eventItem.getTvPart().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // With no network the tap is dropped silently; otherwise the listener gets the
                    // bean and the part label view.
                    if (NetworkUtils.isNoNetwork()) {
                        return;
                    }
                    itemOnclickListener.onItemPartCloseClick(bean,eventItem.getTvPart());
                }
            });
        }
        /**
         * 列表线显示处理
         */
        if(mDatas.size()==1){
            vLineTop.setVisibility(View.GONE);
            vLineBottom.setVisibility(View.GONE);
        }else if(position==0){
            vLineTop.setVisibility(View.GONE);
            vLineBottom.setVisibility(View.VISIBLE);
        }else if(position ==mDatas.size()-1){
            vLineTop.setVisibility(View.VISIBLE);
            vLineBottom.setVisibility(View.GONE);
        }else{
            vLineTop.setVisibility(View.VISIBLE);
            vLineBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the comparison with the previous row's text changes the result, because the first two
     * branches and the last two branches set the same visibility. Example: texts "3天","3天","5天"
     * show the first row, hide the second, and show the third. tvTime becomes INVISIBLE rather
     * than GONE, so its space is kept.
     */
    private void setTimeContent(TextView tvSmall,TextView tvTime,String currentText,String nextCurrentText,String lastCurrentText) {
        if(!currentText.equals(lastCurrentText)&&!currentText.equals(nextCurrentText)) {
            tvSmall.setVisibility(View.VISIBLE);//倒计天数
            tvTime.setVisibility(View.VISIBLE); //倒计时
        }else if(!currentText.equals(lastCurrentText)) {
            tvSmall.setVisibility(View.VISIBLE);//倒计天数
            tvTime.setVisibility(View.VISIBLE); //倒计时
        }else if(!currentText.equals(nextCurrentText)) {
            tvSmall.setVisibility(View.GONE);//倒计天数
            tvTime.setVisibility(View.INVISIBLE); //倒计时
        }else{
            tvSmall.setVisibility(View.GONE);//倒计天数
            tvTime.setVisibility(View.INVISIBLE); //倒计时
        }
    }

    /**
     * Implemented by the screen hosting the list; convert calls each method from row clicks, long
     * clicks and the part-close label.
     */
    public interface ItemOnclickListener{
        void onItemClick(int position);
        void onItemLongClick(View v);
        void onItemPartCloseClick(EventListBean.RowsBean bean, TextView tvPartClose);
    }

    /**
     * Used to dim or restore a whole row; passing 1.0f resets views recycled from a dimmed row.
     */
    private void setTextAlpha(float alpha,View... views) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }

    private void setLeftTextColor(View... views) {
        for (View view : views) {
            view.setSelected(true);
        }
    }
    /**
     * Sets the switch look from the bean without firing the checked listener. Partly closed events
     * get an orange thumb, a pale background, an unchecked switch and a visible part label. Other
     * events get a white thumb, an orange or grey background and a checked state that follows
     * isEnable.
     */
    private void showPartClose(EventListBean.RowsBean bean,EventItem eventItem){
        if(bean.getPartlyClosed() == 1){
            eventItem.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext,R.color.color_ff8000));
            eventItem.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext,R.color.color_FFE6CD));
            eventItem.getSwitchBtn().setCheckedImmediatelyNoEvent(false);
            eventItem.getTvPart().setVisibility(View.VISIBLE);
        }else{
            eventItem.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext,R.color.white));
            eventItem.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext,bean.isEnable()?R.color.color_ff8000 : R.color.color_C2C2C6));
            eventItem.getSwitchBtn().setCheckedImmediatelyNoEvent(bean.isEnable());
            eventItem.getTvPart().setVisibility(View.GONE);
        }
    }
    @SuppressLint("HandlerLeak")
    private void isChangeStatus(EventListBean.RowsBean bean, boolean isChecked, EventItem eventItem) {
        int status = isChecked ? 0 : 1;
        bean.setEnable(isChecked);
        bean.setPartlyClosed(0);
        eventItem.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext,R.color.white));
        eventItem.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext,bean.isEnable()?R.color.color_ff8000 : R.color.color_C2C2C6));
        eventItem.getSwitchBtn().setCheckedNoEvent(bean.isEnable());
        viewModel.changeStatus(new ChangeStatusRequest(bean.getId(), status));
        // The EventBus post goes out 300 ms later no matter how the request ends. Types 1 and 2
        // send their type and id, and all other types send type 0 with the id and the values 0 and
        // 1.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(bean.getType() ==1||bean.getType()==2){
                    EventBus.getDefault().post(new RxEvent.EventList(bean.getType(),bean.getId()));
                }else{
                    EventBus.getDefault().post(new RxEvent.EventList(0, bean.getId(),0,1));
                }
            }
        }.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * The fragment is used as the lifecycle owner when present, otherwise the Activity context.
     * Each result's message is shown as a toast, and a separate state observer is registered with
     * observeStateForever.
     */
    private void addObserver(){
        viewModel.changeStatusRxLiveData.observeData(fragment==null?(LifecycleOwner) mContext : fragment,new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                ToastUtils.showShort(baseResultBean.getMessage());
            }
        }).observeStateForever(new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                state.isError();
            }
        });
    }

    /**
     * Confirming applies the change through isChangeStatus. Declining reapplies showPartClose,
     * which resets the switch to its partly closed look without firing the listener.
     */
    private void showCurrentDialog(EventListBean.RowsBean bean, EventItem eventItem, boolean isChecked) {
        DialogUtils.getInstance().showClearCacheDialog(mContext, "", mContext.getResources().getString(R.string.event_remind_status), new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        isChangeStatus(bean,isChecked,eventItem);
                    }
                },
                new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {
                        showPartClose(bean,eventItem);
                    }
                },false,"开启");
    }

    /**
     * Hides the remind-style label when the bean has no notice-style text, so recycled rows do not
     * keep an old label.
     */
    private void getMoreType(TextView tvRemindType, EventListBean.RowsBean data) {
        if (!android.text.TextUtils.isEmpty(data.getNoticeStyleText())) {
            tvRemindType.setVisibility(View.VISIBLE);
            tvRemindType.setText(data.getNoticeStyleText());
        } else {
            tvRemindType.setVisibility(View.GONE);
        }
    }
    /**
     * Acts on whatever switch convert assigned last, so it only affects the current row when
     * called inside convert after that assignment; called before any bind, switchBtn is null and
     * this throws.
     */
    public void isUpdateStatus(boolean isUpdate) {
        switchBtn.setEnabled(isUpdate);
        switchBtn.setFocusable(isUpdate);
    }
}
