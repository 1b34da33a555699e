/*
 * Maps this module's four data-binding layouts to their binding classes. Layout resource ids are
 * turned into small local ids, and the root view's tag is checked against the expected layout tag
 * before the matching binding is built. Tag strings are also mapped back to layout ids, and BR id
 * 0 back to its name. collectDependencies lists the mappers of the other modules this one links
 * against.
 */
package cn.mc.mcxt.account;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.mc.mcxt.account.databinding.FeChoiceActivityBindingImpl;
import cn.mc.mcxt.account.databinding.FeDetailActivityBindingImpl;
import cn.mc.mcxt.account.databinding.FePreActivityBindingImpl;
import cn.mc.mcxt.account.databinding.FeVoiceActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FECHOICEACTIVITY = 1;

  private static final int LAYOUT_FEDETAILACTIVITY = 2;

  private static final int LAYOUT_FEPREACTIVITY = 3;

  private static final int LAYOUT_FEVOICEACTIVITY = 4;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why the local ids start at 1 and the
   * lookups test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fe_choice_activity, LAYOUT_FECHOICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fe_detail_activity, LAYOUT_FEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fe_pre_activity, LAYOUT_FEPREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fe_voice_activity, LAYOUT_FEVOICEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the table skip the switch and get null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FECHOICEACTIVITY: {
          // The tag must equal the layout/<name>_0 string exactly; any other non-null tag throws,
          // with the received value in the message.
          if ("layout/fe_choice_activity_0".equals(tag)) {
            return new FeChoiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fe_choice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEDETAILACTIVITY: {
          if ("layout/fe_detail_activity_0".equals(tag)) {
            return new FeDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fe_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEPREACTIVITY: {
          if ("layout/fe_pre_activity_0".equals(tag)) {
            return new FePreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fe_pre_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEVOICEACTIVITY: {
          if ("layout/fe_voice_activity_0".equals(tag)) {
            return new FeVoiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fe_voice_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts is built from several root views here, so after the tag check this
    // variant returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: layout/fe_pre_activity_0 yields R.layout.fe_pre_activity, while a null or unknown
    // tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and gives _all; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of six mappers is built on each call, and its capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new cn.mc.module.event.DataBinderMapperImpl());
    result.add(new cn.mc.module.login.DataBinderMapperImpl());
    result.add(new cn.mc.module.personal.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mc.mcxt.splash.DataBinderMapperImpl());
    result.add(new com.elrolia.basic.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fe_choice_activity_0", R.layout.fe_choice_activity);
      sKeys.put("layout/fe_detail_activity_0", R.layout.fe_detail_activity);
      sKeys.put("layout/fe_pre_activity_0", R.layout.fe_pre_activity);
      sKeys.put("layout/fe_voice_activity_0", R.layout.fe_voice_activity);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
