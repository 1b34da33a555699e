/*
 * Festival detail view model that publishes a FestivalDetailsBean on mDetailsBeanRxLiveData,
 * either from a bean the caller already holds or from a repository lookup by id.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.bean.FestivalDetailsBean;
import cn.mc.module.calendar.bean.request.RequestFestivalDetails;
import cn.mc.module.calendar.repository.FestivalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DetailViewModel extends AppViewModel {
    private FestivalResitory mResitory;

    public RxLiveData<FestivalDetailsBean> mDetailsBeanRxLiveData;

    @Inject
    public DetailViewModel(FestivalResitory festivalResitory) {
        mResitory = festivalResitory;
        mDetailsBeanRxLiveData = createRxLiveData();
    }

    /**
     * A non-null bean skips the lookup: it is wrapped with Flowable.just and the id is ignored.
     * Only a null bean causes an id-based request serialized to JSON.
     */
    public void getFestivalDetailById(int id, FestivalDetailsBean bean) {
        if (null != bean) {
            Flowable flowable = Flowable.just(bean);
            mDetailsBeanRxLiveData.execute(flowable, true);
        } else {
            RequestFestivalDetails requestFestivalDetails = new RequestFestivalDetails();
            requestFestivalDetails.setId(id);
            Flowable flowable = mResitory.getFestivalDetail(requestFestivalDetails.toJson());
            mDetailsBeanRxLiveData.execute(flowable, true);
        }

    }

}
