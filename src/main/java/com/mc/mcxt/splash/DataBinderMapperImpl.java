package com.mc.mcxt.splash;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The splash module has no data-bound layouts (BR holds only _all), so this mapper binds nothing
 * and every layout goes on to the other mappers of the app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is returned for every tag, because no layout here has a binding.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only _all has a name; any other id gives null.
    return id == BR._all ? "_all" : null;
  }
}
