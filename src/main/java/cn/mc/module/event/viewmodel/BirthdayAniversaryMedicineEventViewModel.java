/*
 * Exposes the event repository's medicine, birthday/anniversary, detail, delete, status,
 * preset-name and blessing-text calls to the UI, each through its own RxLiveData stream. Every
 * request method serializes its bean with toJson (or takes JSON already built), asks EventResitory
 * for the matching source and passes it to execute on one stream. Callers get no return value and
 * must observe the field tied to the method they call. All streams are created in the constructor,
 * so they exist before any request is made.
 */
package cn.mc.module.event.viewmodel;

import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.TakeMedicineRequestBean;
import cn.mc.module.event.bean.request.BirthdayStatusRequest;
import cn.mc.module.event.bean.request.BlessingsTextRequest;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.repositroy.EventResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.utils.RxLiveData;

import java.util.List;

import javax.inject.Inject;

public class BirthdayAniversaryMedicineEventViewModel extends AppViewModel {

    /**
     * Injected once and shared by every request method; the view model holds no other state
     * besides the streams.
     */
    private final EventResitory eventResitory;
    public RxLiveData<BaseResultBean<EventResult>> eventResultRxLiveData;
    public RxLiveData<BaseResultBean<EventResult>> saveMedicineEventRxLiveData;
    public RxLiveData<BaseResultBean<MedicineDetailBean>> getMedicineDetailRxLiveData;
    public RxLiveData<BaseResultBean> deleteEventRxLiveData;
    public RxLiveData<BaseResultBean<BirthdayAniveryDetailResult>> getBirthdayAniversaryDetailRxLiveData;
    public RxLiveData<BaseResultBean> changeStatusRxLiveData;
    public RxLiveData<BaseResultBean> birthdayStatusRxLiveData;
    public RxLiveData<BaseResultBean<PresetNameListBean>> getPresetNameEventRxLiveData;
    public RxLiveData<BaseResultBean<List<BlessingsTextData>>> blessingsTextRxLiveData;


    /**
     * Each stream must be assigned here through the base class's createRxLiveData, because the
     * request methods call execute on these fields without any null check.
     */
    @Inject
    public BirthdayAniversaryMedicineEventViewModel(EventResitory repository){
        this.eventResitory = repository;
        eventResultRxLiveData = createRxLiveData();
        saveMedicineEventRxLiveData = createRxLiveData();
        getMedicineDetailRxLiveData = createRxLiveData();
        deleteEventRxLiveData = createRxLiveData();
        getBirthdayAniversaryDetailRxLiveData = createRxLiveData();
        changeStatusRxLiveData = createRxLiveData();
        birthdayStatusRxLiveData = createRxLiveData();
        getPresetNameEventRxLiveData = createRxLiveData();
        blessingsTextRxLiveData = createRxLiveData();

    }



    public void saveMedicineEvent(TakeMedicineRequestBean takeMedicineRequestBean){
        // A null bean fails with a NullPointerException at toJson, before the repository is
        // reached.
        saveMedicineEventRxLiveData.execute(eventResitory.saveMedicineEvent(takeMedicineRequestBean.toJson()),true);
    }

    public void getMedicineDetail(EventDetailRequest request){
        getMedicineDetailRxLiveData.execute(eventResitory.getMedicineDetail(request.toJson()),true);
    }

    public void getBirthdayAniversaryDetail(EventDetailRequest request){
        getBirthdayAniversaryDetailRxLiveData.execute(eventResitory.getBirthdayAniversaryDetail(request.toJson()),true);
    }

    public void deleteEvent(DeleteEventRequest deleteEventRequest){
        deleteEventRxLiveData.execute(eventResitory.deleteEvent(deleteEventRequest.toJson()),true);
    }

    /**
     * Sends to the same repository method as birthdayStatus; only the stream that receives the
     * result differs.
     */
    public void changeStatus(ChangeStatusRequest changeStatusRequest){
        changeStatusRxLiveData.execute(eventResitory.changeStatus(changeStatusRequest.toJson()),true);
    }

    /**
     * Reuses eventResitory.changeStatus but publishes to birthdayStatusRxLiveData, so a birthday
     * screen can observe its status change apart from the generic one.
     */
    public void birthdayStatus(BirthdayStatusRequest birthdayStatusRequest){
        birthdayStatusRxLiveData.execute(eventResitory.changeStatus(birthdayStatusRequest.toJson()),true);
    }

    /**
     * Takes JSON the caller has already built, unlike the other methods, which serialize a request
     * bean here.
     */
    public void getPresetNameEvent(String json){
        getPresetNameEventRxLiveData.execute(eventResitory.getPresetNameEvent(json),true);
    }

    public void blessingsText(BlessingsTextRequest blessingsTextRequest){
        blessingsTextRxLiveData.execute(eventResitory.blessingsText(blessingsTextRequest.toJson()),true);
    }


}
