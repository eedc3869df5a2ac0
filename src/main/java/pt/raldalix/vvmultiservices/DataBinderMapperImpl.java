/*
 * Maps layout resource ids and view tags to this app's binding classes for the Android data
 * binding framework. A static table turns each of nine R.layout ids into a local index from 1 to
 * 9, which getDataBinder switches on to check the root view's tag and construct the matching
 * binding. A second table maps the same tag strings back to layout ids for getLayoutId.
 * collectDependencies hands the framework three further mappers for layouts this one does not
 * list, and both tables are filled in static initializers before any method can run.
 */
package pt.raldalix.vvmultiservices;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pt.talrezo.clientes.R;

import bindings.ActivityBaseSearchBinding;
import bindings.ActivityMaintenanceBinding2;
import bindings.ActivityOverlayBinding;
import bindings.ActivityStepsBinding;
import bindings.FragmentAccountBinding;
import bindings.FragmentConsumptionBinding;
import bindings.FragmentLandingPageBinding2;
import bindings.FragmentServicesBinding;
import bindings.FragmentWelcomeBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not in this mapper.
   */
  private static final int LAYOUT_ACTIVITYBASESEARCH = 1;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 2;

  private static final int LAYOUT_ACTIVITYOVERLAY = 3;

  private static final int LAYOUT_ACTIVITYSTEPS = 4;

  private static final int LAYOUT_FRAGMENTACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTCONSUMPTION = 6;

  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 7;

  private static final int LAYOUT_FRAGMENTSERVICES = 8;

  private static final int LAYOUT_FRAGMENTWELCOME = 9;

  /**
   * Keys are R.layout ids and values the local indexes; the capacity of 9 matches the nine entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_search, LAYOUT_ACTIVITYBASESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay, LAYOUT_ACTIVITYOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_steps, LAYOUT_ACTIVITYSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumption, LAYOUT_FRAGMENTCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page, LAYOUT_FRAGMENTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added; each covers the layouts of its own
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new pt.talrezo.library.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id missing from the table gives 0, which skips the switch and reaches the final
    // return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag cannot be matched to a layout variant, so this fails with
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASESEARCH: {
          // Only the _0 tag of each layout is accepted; any other tag for a known layout throws
          // IllegalArgumentException naming the layout and the received tag.
          if ("layout/activity_base_search_0".equals(tag)) {
            return new ActivityBaseSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAY: {
          if ("layout/activity_overlay_0".equals(tag)) {
            return new ActivityOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEPS: {
          if ("layout/activity_steps_0".equals(tag)) {
            return new ActivityStepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSUMPTION: {
          if ("layout/fragment_consumption_0".equals(tag)) {
            return new FragmentConsumptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consumption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGPAGE: {
          if ("layout/fragment_landing_page_0".equals(tag)) {
            return new FragmentLandingPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICES: {
          if ("layout/fragment_services_0".equals(tag)) {
            return new FragmentServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since every case in the switch either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws, but with no switch here a
      // known layout with a tagged first view still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the table above, from tag string to R.layout id; the capacity of 9 matches its nine
   * entries.
   */
  private static final HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(9);

  static {
    TAG_LAYOUT_ID_LOOKUP.put("layout/activity_base_search_0", R.layout.activity_base_search);
    TAG_LAYOUT_ID_LOOKUP.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
    TAG_LAYOUT_ID_LOOKUP.put("layout/activity_overlay_0", R.layout.activity_overlay);
    TAG_LAYOUT_ID_LOOKUP.put("layout/activity_steps_0", R.layout.activity_steps);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_account_0", R.layout.fragment_account);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_consumption_0", R.layout.fragment_consumption);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_landing_page_0", R.layout.fragment_landing_page);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_services_0", R.layout.fragment_services);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown or null tag maps to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TAG_LAYOUT_ID_LOOKUP.get(tag);
    // Example: "layout/fragment_services_0" gives R.layout.fragment_services, while
    // "layout/fragment_services_1" is absent and gives 0; the null check avoids unboxing a missing
    // value.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper keeps no BR name table; null lets the dependency mappers answer.
    return null;
  }
}
