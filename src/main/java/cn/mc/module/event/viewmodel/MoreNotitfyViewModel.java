/*
 * View model with no fields or behaviour beyond what AppViewModel supplies.
 */
package cn.mc.module.event.viewmodel;

import com.elrolia.basic.base.AppViewModel;

import javax.inject.Inject;

public class MoreNotitfyViewModel extends AppViewModel {

    @Inject
    public MoreNotitfyViewModel() {

    }

}
