/*
 * Maps layout resource IDs and root-view tags to the generated binding classes of seven layouts,
 * and maps tags and binding IDs back to layout IDs and names. getDataBinder first turns a layout
 * ID into an internal code through INTERNAL_LAYOUT_ID_LOOKUP. It then compares the view's tag
 * string to pick the default or large-screen binding, throwing when the tag is missing or not
 * recognized. getLayoutId and convertBrIdToString read the lazily built InnerLayoutIdLookup and
 * InnerBrLookup tables, and collectDependencies returns one further mapper.
 */
package com.renrelia.controller;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.renrelia.controller.databinding.ActivityCardcordingBindingImpl;
import com.renrelia.controller.databinding.ActivityCardcordingBindingLargeImpl;
import com.renrelia.controller.databinding.ActivityControllerBindingImpl;
import com.renrelia.controller.databinding.ActivityDemomotionBindingImpl;
import com.renrelia.controller.databinding.ActivityMainBindingImpl;
import com.renrelia.controller.databinding.ActivityMainBindingLargeImpl;
import com.renrelia.controller.databinding.ActivityMainSubBindingImpl;
import com.renrelia.controller.databinding.ActivityVoicecordingBindingImpl;
import com.renrelia.controller.databinding.ItemSoundBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * greater-than-zero checks treat as unknown.
   */
  private static final int LAYOUT_ACTIVITYCARDCORDING = 1;

  private static final int LAYOUT_ACTIVITYCONTROLLER = 2;

  private static final int LAYOUT_ACTIVITYDEMOMOTION = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMAINSUB = 5;

  private static final int LAYOUT_ACTIVITYVOICECORDING = 6;

  private static final int LAYOUT_ITEMSOUND = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Keys are layout resource IDs; both screen-size variants of a layout share one ID, so only
    // the tag can tell them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cardcording, LAYOUT_ACTIVITYCARDCORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_controller, LAYOUT_ACTIVITYCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demomotion, LAYOUT_ACTIVITYDEMOMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_sub, LAYOUT_ACTIVITYMAINSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voicecording, LAYOUT_ACTIVITYVOICECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound, LAYOUT_ITEMSOUND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId missing from the table gives 0, skips the switch and ends in return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant, either the default or the layout-large
      // folder, and must be present.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDCORDING: {
          // For example, the tag layout-large/activity_cardcording_0 selects the large binding;
          // any tag other than the listed strings reaches the exception.
          if("layout/activity_cardcording_0".equals(tag)) {
            return new ActivityCardcordingBindingImpl(component, view);
          }
          if("layout-large/activity_cardcording_0".equals(tag)) {
            return new ActivityCardcordingBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cardcording is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLLER: {
          if("layout/activity_controller_0".equals(tag)) {
            return new ActivityControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMOMOTION: {
          if("layout/activity_demomotion_0".equals(tag)) {
            return new ActivityDemomotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demomotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          if("layout-large/activity_main_0".equals(tag)) {
            return new ActivityMainBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSUB: {
          if("layout/activity_main_sub_0".equals(tag)) {
            return new ActivityMainSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECORDING: {
          if("layout/activity_voicecording_0".equals(tag)) {
            return new ActivityVoicecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voicecording is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUND: {
          if("layout/item_sound_0".equals(tag)) {
            return new ItemSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The multi-root overload returns null for a null or empty array. Its switch has no cases, so
    // it also returns null for every known layout, though a null tag on the first view still
    // throws.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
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
    // Reverse lookup: a null or unlisted tag gives 0, while layout-large/activity_main_0 and
    // layout/activity_main_0 both give R.layout.activity_main.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 is registered, so any other ID returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the library's base-adapters mapper as the only dependency of this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keyed by tag strings, with nine entries for seven layouts because two layouts also have a
   * large variant.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_cardcording_0", R.layout.activity_cardcording);
      sKeys.put("layout-large/activity_cardcording_0", R.layout.activity_cardcording);
      sKeys.put("layout/activity_controller_0", R.layout.activity_controller);
      sKeys.put("layout/activity_demomotion_0", R.layout.activity_demomotion);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-large/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_sub_0", R.layout.activity_main_sub);
      sKeys.put("layout/activity_voicecording_0", R.layout.activity_voicecording);
      sKeys.put("layout/item_sound_0", R.layout.item_sound);
    }
  }
}
