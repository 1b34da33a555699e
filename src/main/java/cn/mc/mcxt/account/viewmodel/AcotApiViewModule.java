/*
 * An empty AppViewModel subclass with an injectable no-argument constructor.
 */
package cn.mc.mcxt.account.viewmodel;

import com.elrolia.basic.base.AppViewModel;

import javax.inject.Inject;

public class AcotApiViewModule extends AppViewModel {
    @Inject
    public AcotApiViewModule() {
    }
}
