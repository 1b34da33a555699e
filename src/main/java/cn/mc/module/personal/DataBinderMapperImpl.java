/*
 * Maps this module's four data-binding layouts to their binding classes. A layout resource id is
 * turned into a small internal index. The view's tag is then checked against the expected
 * "layout/<name>_0" form before the binding is built. getLayoutId does the reverse lookup from tag
 * to layout id. collectDependencies lists the mappers of the other modules and libraries whose
 * layouts are bound in the same way.
 */
package cn.mc.module.personal;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.mc.module.personal.databinding.FeChoiceActivityBindingImpl;
import cn.mc.module.personal.databinding.FeDetailActivityBindingImpl;
import cn.mc.module.personal.databinding.FePreActivityBindingImpl;
import cn.mc.module.personal.databinding.FeVoiceActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FECHOICEACTIVITY = 1;

  private static final int LAYOUT_FEDETAILACTIVITY = 2;

  private static final int LAYOUT_FEPREACTIVITY = 3;

  private static final int LAYOUT_FEVOICEACTIVITY = 4;

  /**
   * SparseIntArray returns 0 for a missing key, so the internal indexes start at 1 and 0 means
   * "not in this module".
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
    // Layouts from other modules give 0 and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be checked, so this fails instead of guessing the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FECHOICEACTIVITY: {
          // The tag must name the same layout that the id resolved to; a mismatch throws instead
          // of building the wrong binding.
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // With no views there is nothing to read a tag from, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so the switch has no cases and any known
      // layout still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same "not found" value used by getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids that are not listed give null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are searched for layouts that this module does not own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new cn.mc.module.event.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.elrolia.basic.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Only id 0 is mapped, to "_all", matching BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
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
}
