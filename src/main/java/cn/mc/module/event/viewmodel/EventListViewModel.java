/*
 * Bridges the main event screens to EventResitory: remind lists and details, notice logs, status
 * and remind-status changes, saving, deleting and ending events, templates, image upload, batch
 * import, schedules and holidays. Each public method builds its argument (a bean's toJson, raw
 * JSON or plain strings and numbers), obtains a source from the repository and passes it to
 * execute on a stream field. Results reach callers only by observing those fields; the methods
 * themselves return nothing. The streams are all created in the constructor, and the repository is
 * also exposed for calls that have no wrapper here.
 */
package cn.mc.module.event.viewmodel;

import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.EventTemplates;
import cn.mc.module.event.bean.HandleResultBean;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.MinuteNoticeAddResult;
import cn.mc.module.event.bean.NotifyMessagesBean;
import cn.mc.module.event.bean.RemindStatusListBean;
import cn.mc.module.event.bean.TakeMedicineRequestBean;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteLogRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.GetNoticeLogNewsLogRequest;
import cn.mc.module.event.bean.request.HandleRequest;
import cn.mc.module.event.bean.request.MinuteNoticeAddRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.repositroy.EventResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.EventDetailBean;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.event.UploadImgResult;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class EventListViewModel extends AppViewModel {

    /**
     * Public and also returned by getEventRepository, so outside code can use the same repository
     * instance this view model uses.
     */
    public EventResitory mResitory;
    public RxLiveData<BaseResultBean<EventResult>> mSaveRxLiveData;
    public RxLiveData<BaseResultBean<EventListBean>> mEventListRxData;
    /**
     * Unlike most streams, its value type is EventDetailBean itself rather than a BaseResultBean
     * wrapper, so observers read the bean directly.
     */
    public RxLiveData<EventDetailBean> mEventDetailRxData;
    public RxLiveData<BaseResultBean> changeStatusRxLiveData;
    public RxLiveData<BaseResultBean<NotifyMessagesBean>> getNoticeLogNewsLogRxLiveData;
    public RxLiveData<BaseResultBean<NotifyMessagesBean>> getNoticeLogListRxLiveData;
    public RxLiveData<BaseResultBean<MinuteNoticeAddResult>> minuteNoticeAddRxLiveData;
    public RxLiveData<BaseResultBean<HandleResultBean>> handleRxLiveData;
    public RxLiveData<BaseResultBean<PresetNameListBean >> presetNameListBeanRxLiveData;
    /**
     * Receives the result of deleteEvent.
     */
    public RxLiveData<BaseResultBean> BaseResultBeanRxLiveData;
    /**
     * Receives the result of nowEndEvent.
     */
    public RxLiveData<BaseResultBean> nowOverBeanRxLiveData;
    public RxLiveData<BaseResultBean<MedicineDetailBean>> medicineDetailBeanRxLiveData;
    public RxLiveData<BaseResultBean<BirthdayAniveryDetailResult>> birthdayAniversaryDetailRxLiveData;
    public RxLiveData<BaseResultBean> deletelogRxLiveData;
    public RxLiveData<BaseResultBean> deleteAllLogsRxLiveData;
    public RxLiveData<BaseResultBean<EventResult>> saveMedicineEventRxLiveData;
    public RxLiveData<BaseResultBean<EventResult>> saveBirthdayEventRxLiveData;
    public RxLiveData<BaseResultBean<EventTemplates>> templatesEventRxLiveData;
    public RxLiveData<BaseResultBean<UploadImgResult>> uploadEventRxLiveData;
    public RxLiveData<BaseResultBean>  mBatchImportData;
    /**
     * Shared by getScheduleList and getScheduleBirthdayList, so results of both requests arrive on
     * this one stream and cannot be told apart by stream alone.
     */
    public RxLiveData<BaseResultBean<EventListBean>>  mScheduleListRxLiveData;
    public RxLiveData<BaseResultBean>  mRemindStatusRxLiveData;
    public RxLiveData<BaseResultBean<RemindStatusListBean>>  mRemindStatusListRxLiveData;
    /**
     * Like mEventDetailRxData, carries a bare BaseHoliday rather than a BaseResultBean.
     */
    public RxLiveData<BaseHoliday> mHolidayRxLiveData;

    /**
     * Every stream field must be created here, since the request methods call execute on them
     * without checking for null.
     */
    @Inject
    public EventListViewModel(EventResitory repository) {
        this.mResitory = repository;
        mSaveRxLiveData = createRxLiveData();
        mEventListRxData = createRxLiveData();
        mEventDetailRxData = createRxLiveData();
        changeStatusRxLiveData = createRxLiveData();
        getNoticeLogNewsLogRxLiveData = createRxLiveData();
        getNoticeLogListRxLiveData = createRxLiveData();
        minuteNoticeAddRxLiveData = createRxLiveData();
        handleRxLiveData = createRxLiveData();
        presetNameListBeanRxLiveData = createRxLiveData();
        BaseResultBeanRxLiveData = createRxLiveData();
        nowOverBeanRxLiveData = createRxLiveData();
        medicineDetailBeanRxLiveData = createRxLiveData();
        birthdayAniversaryDetailRxLiveData = createRxLiveData();
        deletelogRxLiveData = createRxLiveData();
        deleteAllLogsRxLiveData = createRxLiveData();
        saveMedicineEventRxLiveData = createRxLiveData();
        saveBirthdayEventRxLiveData = createRxLiveData();
        templatesEventRxLiveData = createRxLiveData();
        uploadEventRxLiveData = createRxLiveData();
        mBatchImportData = createRxLiveData();
        mScheduleListRxLiveData = createRxLiveData();
        mRemindStatusRxLiveData = createRxLiveData();
        mRemindStatusListRxLiveData = createRxLiveData();
        mHolidayRxLiveData = createRxLiveData();
    }

    /**
     * Returns the same instance held in mResitory; results of calls made through it bypass these
     * streams.
     */
    public EventResitory getEventRepository() {
        return mResitory;
    }


    /**
     * from and page go to the repository unchanged, with no request bean or JSON step.
     */
    public void getRemindListEvent(String from, int page) {
        mEventListRxData.execute(mResitory.remindListEvent(from, page), true);
    }

    /**
     * Passes the task id straight through; the result lands on mEventDetailRxData.
     */
    public void getRemindDetailEvent(String taskId) {
        mEventDetailRxData.execute(mResitory.remindDetailEvent(taskId), true);
    }

    public void changeStatus(ChangeStatusRequest request) {
        changeStatusRxLiveData.execute(mResitory.changeStatus(request.toJson()), true);
    }



    public void deleteAllLogs(BaseRequestBean baseRequestBean){
        deleteAllLogsRxLiveData.execute(mResitory.deleteAllLogs(baseRequestBean.toJson()),true);
    }

    public void deletelog(DeleteLogRequest deleteLogRequest){
        deletelogRxLiveData.execute(mResitory.deletelog(deleteLogRequest.toJson()),true);
    }



    public void getNoticeLogNewsLog(GetNoticeLogNewsLogRequest getNoticeLogNewsLogRequest){
        getNoticeLogNewsLogRxLiveData.execute(mResitory.getNoticeLogNewsLog(getNoticeLogNewsLogRequest.toJson()),true);
    }

    public void getNoticeLogList(GetNoticeLogNewsLogRequest getNoticeLogNewsLogRequest){
        getNoticeLogListRxLiveData.execute(mResitory.getNoticeLogList(getNoticeLogNewsLogRequest.toJson()),true);
    }

    public void minuteNoticeAdd(MinuteNoticeAddRequest minuteNoticeAddRequest){
        minuteNoticeAddRxLiveData.execute(mResitory.minuteNoticeAdd(minuteNoticeAddRequest.toJson()),true);
    }

    public void handle(HandleRequest handleRequest){
        handleRxLiveData.execute(mResitory.handle(handleRequest.toJson()),true);
    }

    /**
     * Expects JSON already built by the caller.
     */
    public void getPresetNameEvent(String json){
        presetNameListBeanRxLiveData.execute(mResitory.getPresetNameEvent(json),true);
    }

    public void getSaveEvent(EventRemindRequest requestBean) {
        mSaveRxLiveData.execute(mResitory.saveEvent(requestBean.toJson()), true);
    }
    /**
     * Takes raw JSON and publishes to BaseResultBeanRxLiveData.
     */
    public void deleteEvent(String json){
        BaseResultBeanRxLiveData.execute(mResitory.deleteEvent(json),true);
    }

    /**
     * Takes raw JSON; the result goes to nowOverBeanRxLiveData.
     */
    public void nowEndEvent(String json){
        nowOverBeanRxLiveData.execute(mResitory.nowEndEvent(json),true);
    }

    public void getMedicineDetail(EventDetailRequest request){
        medicineDetailBeanRxLiveData.execute(mResitory.getMedicineDetail(request.toJson()),true);
    }

    public void getBirthdayAniversaryDetail(EventDetailRequest request){
        birthdayAniversaryDetailRxLiveData.execute(mResitory.getBirthdayAniversaryDetail(request.toJson()),true);
    }

    public void saveMedicineEvent(TakeMedicineRequestBean takeMedicineRequestBean){
        saveMedicineEventRxLiveData.execute(mResitory.saveMedicineEvent(takeMedicineRequestBean.toJson()),true);
    }

    public void saveBirthdayEvent(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean){
        saveBirthdayEventRxLiveData.execute(mResitory.saveBirthdayEvent(birthdayJiNianRiRequestBean.toJson()),true);
    }

    public void getTemplatesData(String name) {
        templatesEventRxLiveData.execute(mResitory.templatesData(name), true);
    }

    /**
     * The path string is passed to uploadEventImg unchanged; the upload result appears on
     * uploadEventRxLiveData.
     */
    public void uploadEventImg(String path) {
        uploadEventRxLiveData.execute(mResitory.uploadEventImg(path), true);
    }

    /**
     * Despite the setter-style name, this starts a batch import request and stores nothing; the
     * result goes to mBatchImportData.
     */
    public void setmBatchImport(String path) {
        mBatchImportData.execute(mResitory.batchImportData(path), true);
    }

    public void getScheduleList(String path) {
        mScheduleListRxLiveData.execute(mResitory.scheduleListData(path), true);
    }

    /**
     * Publishes to mScheduleListRxLiveData, the same stream getScheduleList uses.
     */
    public void getScheduleBirthdayList(String path) {
        mScheduleListRxLiveData.execute(mResitory.scheduleBirthdayListData(path), true);
    }

    public void getRemindStatusList(String path) {
        mRemindStatusListRxLiveData.execute(mResitory.remindStatusListData(path), true);
    }

    public void getRemindStatus(String path) {
        mRemindStatusRxLiveData.execute(mResitory.remindStatusData(path), true);
    }

    /**
     * Takes no arguments; the repository's findHoliday source alone decides what is fetched.
     */
    public void getHoliday() {
        mHolidayRxLiveData.execute(mResitory.findHoliday(), true);
    }

}
