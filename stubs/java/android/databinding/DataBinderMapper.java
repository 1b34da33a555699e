// Stand-in for the data-binding runtime's DataBinderMapper: maps a layout (id or root tag) to its generated binding class.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    // The mappers of the modules and libraries whose layouts this one's module can inflate.
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
