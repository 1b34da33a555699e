/*
 * Turns this module's four layout resources into their data-binding classes. A layout resource id
 * first becomes a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding is built.
 * InnerLayoutIdLookup holds the reverse mapping from tag string to resource id, and InnerBrLookup
 * gives names to binding-variable ids. collectDependencies returns the mappers of three other
 * packages.
 */
package cn.mc.module.event;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.mc.module.event.databinding.FeChoiceActivityBindingImpl;
import cn.mc.module.event.databinding.FeDetailActivityBindingImpl;
import cn.mc.module.event.databinding.FePreActivityBindingImpl;
import cn.mc.module.event.databinding.FeVoiceActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FECHOICEACTIVITY = 1;

  private static final int LAYOUT_FEDETAILACTIVITY = 2;

  private static final int LAYOUT_FEPREACTIVITY = 3;

  private static final int LAYOUT_FEVOICEACTIVITY = 4;

  /**
   * Keyed by layout resource id, valued by the local codes above. Sized for exactly the four
   * entries put in the static block.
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
    // A resource id from any other module looks up to 0, so the method skips to return null and
    // builds nothing here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout carries its identity in the root tag, so a view with no tag cannot be
      // matched and fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FECHOICEACTIVITY: {
          // Only the "_0" variant of each layout is known. Any other tag on a known layout throws
          // IllegalArgumentException with the received tag.
          if("layout/fe_choice_activity_0".equals(tag)) {
            return new FeChoiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fe_choice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEDETAILACTIVITY: {
          if("layout/fe_detail_activity_0".equals(tag)) {
            return new FeDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fe_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEPREACTIVITY: {
          if("layout/fe_pre_activity_0".equals(tag)) {
            return new FePreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fe_pre_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEVOICEACTIVITY: {
          if("layout/fe_voice_activity_0".equals(tag)) {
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
    // This overload is for layouts that inflate into several root views, and it reads the tag from
    // the first one. No layout is registered for it, so the switch has no cases. It returns null,
    // or throws when a known layout id comes with an untagged first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a layout tag to its resource id. It gives 0 for a null or unknown tag,
    // which matches the "not found" value used above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.elrolia.basic.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same four layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings checked
     * in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fe_choice_activity_0", R.layout.fe_choice_activity);
      sKeys.put("layout/fe_detail_activity_0", R.layout.fe_detail_activity);
      sKeys.put("layout/fe_pre_activity_0", R.layout.fe_pre_activity);
      sKeys.put("layout/fe_voice_activity_0", R.layout.fe_voice_activity);
    }
  }
}
