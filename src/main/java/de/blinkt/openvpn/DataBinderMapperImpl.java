/*
 * Connects layout resources to the binding classes built for them: given a root view and its
 * layout resource id, it picks the binding type for that layout and constructs it, and given a
 * root-view tag string it returns the layout resource id. Two static tables drive this. layoutIds
 * turns a resource id into a small local index for the switch in getDataBinder, and
 * LayoutTagMap.tagToLayoutId turns a tag into a resource id for getLayoutId. A binding is created
 * only when the resource id is known and the view's tag equals the one string expected for that
 * layout. collectDependencies supplies two further mappers from other packages, and all state is
 * static and filled once during class initialization.
 */
package de.blinkt.openvpn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutActivityBindingImpl;
import app.binding.BatterySaverActivity1Binding;
import app.binding.BatterySaverActivity2Binding2;
import app.binding.BatterySaverActivity3BindingImpl;
import app.binding.BatterySaverBindingImpl;
import app.binding.CleanerActivityBinding;
import app.binding.CleanerBinding2;
import app.binding.CleanerStatusBinding;
import app.binding.CleanerStatusBinding2;
import app.binding.ConnectedActionBinding;
import app.binding.CoolerActionBinding;
import app.binding.CoolerActivity3Binding;
import app.binding.CoolerActivityBindingImpl;
import app.binding.CoolerAnimatedBinding;
import app.binding.IpInfoActivityBinding2;
import app.binding.ItemLanguageBinding;
import app.binding.LanguageBindingImpl;
import app.binding.ListItemBindingImpl;
import app.binding.MainActivityBinding;
import app.binding.MainActivityBinding2;
import app.binding.MainContentBinding;
import app.binding.OptimizerActionBinding;
import app.binding.OptimizerActivityBinding;
import app.binding.OptimizerAnimatedBinding;
import app.binding.OptimizerLayoutBinding;
import app.binding.ServerSheetBindingImpl;
import app.binding.SpeedTestActivityBinding2;
import app.binding.SpeedTestBindingImpl;
import app.binding.TermsActivityBinding;
import app.binding.WebViewBindingImpl;

import dev.darwinsoft.marsvpn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every instance reads the same static tables, so any number of
 * instances behave the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 30 local indexes run from 1 to 30 so that 0 is free to mean "not found", which is what
   * SparseIntArray.get returns for a missing key. Adding a layout needs a new unused positive
   * index here, a put in the static block below, a case in the switch and an entry in
   * LayoutTagMap.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;
  private static final int LAYOUT_BATTERYSAVERACTIVITY = 2;
  private static final int LAYOUT_BATTERYSAVERACTIVITY1 = 3;
  private static final int LAYOUT_BATTERYSAVERACTIVITY2 = 4;
  private static final int LAYOUT_BATTERYSAVERACTIVITY3 = 5;
  private static final int LAYOUT_CLEANERACTIVITY = 6;
  private static final int LAYOUT_CLEANERACTIVITY1 = 7;
  private static final int LAYOUT_CLEANERACTIVITY2 = 8;
  private static final int LAYOUT_CLEANERACTIVITY3 = 9;
  private static final int LAYOUT_CONNECTEDACTIVITY = 10;
  private static final int LAYOUT_COOLERACTIVITY = 11;
  private static final int LAYOUT_COOLERACTIVITY1 = 12;
  private static final int LAYOUT_COOLERACTIVITY2 = 13;
  private static final int LAYOUT_COOLERACTIVITY3 = 14;
  private static final int LAYOUT_IPINFOACTIVITY = 15;
  private static final int LAYOUT_ITEMLANGUAGE = 16;
  private static final int LAYOUT_ITEMSPEEDTESTSERVER = 17;
  private static final int LAYOUT_ITEMVPN = 18;
  private static final int LAYOUT_LANGUAGEACTIVITY = 19;
  private static final int LAYOUT_MAINACTIVITY = 20;
  private static final int LAYOUT_MAINACTIVITYCONTENT = 21;
  private static final int LAYOUT_MAINACTIVITYCONTENTOLD = 22;
  private static final int LAYOUT_OPTIMIZERACTIVITY = 23;
  private static final int LAYOUT_OPTIMIZERACTIVITY1 = 24;
  private static final int LAYOUT_OPTIMIZERACTIVITY2 = 25;
  private static final int LAYOUT_OPTIMIZERACTIVITY3 = 26;
  private static final int LAYOUT_SERVERLISTBOTTOMSHEET = 27;
  private static final int LAYOUT_SPEEDTESTACTIVITY = 28;
  private static final int LAYOUT_TERMSACTIVITY = 29;
  private static final int LAYOUT_WEBVIEWACTIVITY = 30;
  /**
   * Keyed by layout resource id, with the local index as the value. The capacity of 30 matches the
   * number of puts, so the array need not grow while the static block runs.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(30);
  static {
    // Each put pairs one resource id with one index. If two resource ids shared an index they
    // would reach the same case and be checked against the same tag, so indexes must stay
    // distinct.
    layoutIds.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    layoutIds.put(R.layout.battery_saver_activity, LAYOUT_BATTERYSAVERACTIVITY);
    layoutIds.put(R.layout.battery_saver_activity_1, LAYOUT_BATTERYSAVERACTIVITY1);
    layoutIds.put(R.layout.battery_saver_activity_2, LAYOUT_BATTERYSAVERACTIVITY2);
    layoutIds.put(R.layout.battery_saver_activity_3, LAYOUT_BATTERYSAVERACTIVITY3);
    layoutIds.put(R.layout.cleaner_activity, LAYOUT_CLEANERACTIVITY);
    layoutIds.put(R.layout.cleaner_activity_1, LAYOUT_CLEANERACTIVITY1);
    layoutIds.put(R.layout.cleaner_activity_2, LAYOUT_CLEANERACTIVITY2);
    layoutIds.put(R.layout.cleaner_activity_3, LAYOUT_CLEANERACTIVITY3);
    layoutIds.put(R.layout.connected_activity, LAYOUT_CONNECTEDACTIVITY);
    layoutIds.put(R.layout.cooler_activity, LAYOUT_COOLERACTIVITY);
    layoutIds.put(R.layout.cooler_activity_1, LAYOUT_COOLERACTIVITY1);
    layoutIds.put(R.layout.cooler_activity_2, LAYOUT_COOLERACTIVITY2);
    layoutIds.put(R.layout.cooler_activity_3, LAYOUT_COOLERACTIVITY3);
    layoutIds.put(R.layout.ip_info_activity, LAYOUT_IPINFOACTIVITY);
    layoutIds.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    layoutIds.put(R.layout.item_speed_test_server, LAYOUT_ITEMSPEEDTESTSERVER);
    layoutIds.put(R.layout.item_vpn, LAYOUT_ITEMVPN);
    layoutIds.put(R.layout.language_activity, LAYOUT_LANGUAGEACTIVITY);
    layoutIds.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    layoutIds.put(R.layout.main_activity_content, LAYOUT_MAINACTIVITYCONTENT);
    layoutIds.put(R.layout.main_activity_content_old, LAYOUT_MAINACTIVITYCONTENTOLD);
    layoutIds.put(R.layout.optimizer_activity, LAYOUT_OPTIMIZERACTIVITY);
    layoutIds.put(R.layout.optimizer_activity_1, LAYOUT_OPTIMIZERACTIVITY1);
    layoutIds.put(R.layout.optimizer_activity_2, LAYOUT_OPTIMIZERACTIVITY2);
    layoutIds.put(R.layout.optimizer_activity_3, LAYOUT_OPTIMIZERACTIVITY3);
    layoutIds.put(R.layout.server_list_bottom_sheet, LAYOUT_SERVERLISTBOTTOMSHEET);
    layoutIds.put(R.layout.speed_test_activity, LAYOUT_SPEEDTESTACTIVITY);
    layoutIds.put(R.layout.terms_activity, LAYOUT_TERMSACTIVITY);
    layoutIds.put(R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Returns a new two-element list on each call, holding fresh instances of the androidx base
   * adapters mapper and of a mapper from a library package. This class keeps no reference to
   * either of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.darwinsoft.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding in three steps: translate layoutId to a local index, require a non-null
   * tag on the view, then switch on the index and construct the binding only if the tag is exactly
   * the expected string. For example, R.layout.item_vpn maps to 18, and a view tagged
   * "layout/item_vpn_0" yields a new ListItemBindingImpl. The same view with any other tag raises
   * IllegalArgumentException naming item_vpn and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in layoutIds gives 0, which skips the whole block and falls through to the
    // final return of null instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag is reported as a RuntimeException before any case runs. A tag that is
      // present but has the wrong value is reported by its case with IllegalArgumentException
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next.
      // The switch is left only by a return or an exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTACTIVITY: {
          // equals is called on the string literal, so a tag object that is not a String fails the
          // match and reaches the exception below rather than causing a ClassCastException.
          if("layout/about_activity_0".equals(tag)) {
            return new AboutActivityBindingImpl(component, view);
          }
          // The message includes the received tag's string form, which shows which layout the view
          // actually came from.
          throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYSAVERACTIVITY: {
          if("layout/battery_saver_activity_0".equals(tag)) {
            return new BatterySaverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_saver_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYSAVERACTIVITY1: {
          if("layout/battery_saver_activity_1_0".equals(tag)) {
            return new BatterySaverActivity1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_saver_activity_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYSAVERACTIVITY2: {
          if("layout/battery_saver_activity_2_0".equals(tag)) {
            return new BatterySaverActivity2Binding2(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_saver_activity_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYSAVERACTIVITY3: {
          if("layout/battery_saver_activity_3_0".equals(tag)) {
            return new BatterySaverActivity3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_saver_activity_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANERACTIVITY: {
          if("layout/cleaner_activity_0".equals(tag)) {
            return new CleanerActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cleaner_activity is invalid. Received: " + tag);
        }
        // No naming rule links a layout to its binding class: cleaner_activity_1 builds
        // CleanerStatusBinding and cleaner_activity_3 builds CleanerStatusBinding2. Only the
        // switch decides which class is built.
        case  LAYOUT_CLEANERACTIVITY1: {
          if("layout/cleaner_activity_1_0".equals(tag)) {
            return new CleanerStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cleaner_activity_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANERACTIVITY2: {
          if("layout/cleaner_activity_2_0".equals(tag)) {
            return new CleanerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for cleaner_activity_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANERACTIVITY3: {
          if("layout/cleaner_activity_3_0".equals(tag)) {
            return new CleanerStatusBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for cleaner_activity_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTEDACTIVITY: {
          if("layout/connected_activity_0".equals(tag)) {
            return new ConnectedActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for connected_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COOLERACTIVITY: {
          if("layout/cooler_activity_0".equals(tag)) {
            return new CoolerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cooler_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COOLERACTIVITY1: {
          if("layout/cooler_activity_1_0".equals(tag)) {
            return new CoolerActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cooler_activity_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COOLERACTIVITY2: {
          if("layout/cooler_activity_2_0".equals(tag)) {
            return new CoolerAnimatedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cooler_activity_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COOLERACTIVITY3: {
          if("layout/cooler_activity_3_0".equals(tag)) {
            return new CoolerActivity3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for cooler_activity_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_IPINFOACTIVITY: {
          if("layout/ip_info_activity_0".equals(tag)) {
            return new IpInfoActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ip_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        // item_speed_test_server builds SpeedTestBindingImpl, while speed_test_activity builds
        // SpeedTestActivityBinding2. Changing either binding means editing its own case, because
        // the two layouts are matched independently.
        case  LAYOUT_ITEMSPEEDTESTSERVER: {
          if("layout/item_speed_test_server_0".equals(tag)) {
            return new SpeedTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_test_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVPN: {
          if("layout/item_vpn_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vpn is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEACTIVITY: {
          if("layout/language_activity_0".equals(tag)) {
            return new LanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if("layout/main_activity_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCONTENT: {
          if("layout/main_activity_content_0".equals(tag)) {
            return new MainContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_content is invalid. Received: " + tag);
        }
        // main_activity_content_old has its own tag and its own binding class,
        // MainActivityBinding2. It is separate from main_activity_content just above, which builds
        // MainContentBinding.
        case  LAYOUT_MAINACTIVITYCONTENTOLD: {
          if("layout/main_activity_content_old_0".equals(tag)) {
            return new MainActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_content_old is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIMIZERACTIVITY: {
          if("layout/optimizer_activity_0".equals(tag)) {
            return new OptimizerActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for optimizer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIMIZERACTIVITY1: {
          if("layout/optimizer_activity_1_0".equals(tag)) {
            return new OptimizerActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for optimizer_activity_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIMIZERACTIVITY2: {
          if("layout/optimizer_activity_2_0".equals(tag)) {
            return new OptimizerAnimatedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for optimizer_activity_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIMIZERACTIVITY3: {
          if("layout/optimizer_activity_3_0".equals(tag)) {
            return new OptimizerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for optimizer_activity_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERLISTBOTTOMSHEET: {
          if("layout/server_list_bottom_sheet_0".equals(tag)) {
            return new ServerSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTESTACTIVITY: {
          if("layout/speed_test_activity_0".equals(tag)) {
            return new SpeedTestActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for speed_test_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSACTIVITY: {
          if("layout/terms_activity_0".equals(tag)) {
            return new TermsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if("layout/web_view_activity_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    // Callers get null for any layout id missing from layoutIds, and only in that situation,
    // because every known id either returns or throws above.
    return null;
  }

  /**
   * This variant takes an array of root views and treats the first element as the carrier of the
   * tag. A null or empty array returns null at once. For a known layout, a missing tag on views[0]
   * throws. Otherwise the result is null in every case, since no layout in this table is built
   * from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is inspected, and the other elements of the array are never read.
    if(layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. It returns 0 both for a null tag and
   * for a tag not in the map, so callers cannot tell those two cases apart by the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup: a HashMap would accept a null key, but this returns 0 at once and
    // never touches the map.
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, and returning that directly would throw
    // NullPointerException on unboxing, hence the conditional. Example: "layout/terms_activity_0"
    // gives R.layout.terms_activity, while "layout/terms_activity" without the suffix gives 0.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map sits in a nested class, so it is built on the first getLayoutId call that reaches it
   * rather than when the outer class loads. Java runs its static block once, under the
   * class-initialization lock, so concurrent first calls see a fully filled map.
   */
  private static class LayoutTagMap {
    /**
     * Keys are the exact tag strings that the switch in getDataBinder expects, and values are
     * resource ids. Both tables must list the same 30 layouts for a tag found by getLayoutId to
     * lead back to a binding.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(30);
    static {
      // Each key is the layout's file name with "layout/" in front and "_0" at the end, matching
      // the literal in the corresponding case of getDataBinder character for character.
      tagToLayoutId.put("layout/about_activity_0", R.layout.about_activity);
      tagToLayoutId.put("layout/battery_saver_activity_0", R.layout.battery_saver_activity);
      tagToLayoutId.put("layout/battery_saver_activity_1_0", R.layout.battery_saver_activity_1);
      tagToLayoutId.put("layout/battery_saver_activity_2_0", R.layout.battery_saver_activity_2);
      tagToLayoutId.put("layout/battery_saver_activity_3_0", R.layout.battery_saver_activity_3);
      tagToLayoutId.put("layout/cleaner_activity_0", R.layout.cleaner_activity);
      tagToLayoutId.put("layout/cleaner_activity_1_0", R.layout.cleaner_activity_1);
      tagToLayoutId.put("layout/cleaner_activity_2_0", R.layout.cleaner_activity_2);
      tagToLayoutId.put("layout/cleaner_activity_3_0", R.layout.cleaner_activity_3);
      tagToLayoutId.put("layout/connected_activity_0", R.layout.connected_activity);
      tagToLayoutId.put("layout/cooler_activity_0", R.layout.cooler_activity);
      tagToLayoutId.put("layout/cooler_activity_1_0", R.layout.cooler_activity_1);
      tagToLayoutId.put("layout/cooler_activity_2_0", R.layout.cooler_activity_2);
      tagToLayoutId.put("layout/cooler_activity_3_0", R.layout.cooler_activity_3);
      tagToLayoutId.put("layout/ip_info_activity_0", R.layout.ip_info_activity);
      tagToLayoutId.put("layout/item_language_0", R.layout.item_language);
      tagToLayoutId.put("layout/item_speed_test_server_0", R.layout.item_speed_test_server);
      tagToLayoutId.put("layout/item_vpn_0", R.layout.item_vpn);
      tagToLayoutId.put("layout/language_activity_0", R.layout.language_activity);
      tagToLayoutId.put("layout/main_activity_0", R.layout.main_activity);
      tagToLayoutId.put("layout/main_activity_content_0", R.layout.main_activity_content);
      tagToLayoutId.put("layout/main_activity_content_old_0", R.layout.main_activity_content_old);
      tagToLayoutId.put("layout/optimizer_activity_0", R.layout.optimizer_activity);
      tagToLayoutId.put("layout/optimizer_activity_1_0", R.layout.optimizer_activity_1);
      tagToLayoutId.put("layout/optimizer_activity_2_0", R.layout.optimizer_activity_2);
      tagToLayoutId.put("layout/optimizer_activity_3_0", R.layout.optimizer_activity_3);
      tagToLayoutId.put("layout/server_list_bottom_sheet_0", R.layout.server_list_bottom_sheet);
      tagToLayoutId.put("layout/speed_test_activity_0", R.layout.speed_test_activity);
      tagToLayoutId.put("layout/terms_activity_0", R.layout.terms_activity);
      tagToLayoutId.put("layout/web_view_activity_0", R.layout.web_view_activity);
    }
  }
}
