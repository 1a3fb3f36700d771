/*
 * Turns an inflated layout's root view into its typed data-binding object, and maps between layout
 * resource ids, root-view tag strings and bound-variable names. getDataBinder converts a resource
 * id into a private number from 1 to 38 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag, then builds the binding class that matches that number. getLayoutId does the reverse lookup
 * through InnerLayoutIdLookup, from a tag string back to the resource id. convertBrIdToString
 * reads InnerBrLookup, and collectDependencies hands the caller one further mapper to consult.
 * Every table here is filled once in a static initializer and only read afterwards, so the four
 * per-layout lists must be kept in step by hand.
 */
package com.fenletor.android.mezzo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.databinding.ActivityLowPowerModeBindingImpl;
import com.fenletor.android.mezzo.databinding.ActivityMezzoTimeRecommendationsBindingImpl;
import com.fenletor.android.mezzo.databinding.ActivitySceneOptionLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.ActivityZwaveDevicesEditBindingImpl;
import com.fenletor.android.mezzo.databinding.BaseDevicePropertyLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.ConfigParamVariableViewConstantBindingImpl;
import com.fenletor.android.mezzo.databinding.DeviceOptionListLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.DeviceSetContentLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.DeviceSetContentListItemBindingImpl;
import com.fenletor.android.mezzo.databinding.DeviceSetContentListTitleBindingImpl;
import com.fenletor.android.mezzo.databinding.EnumListLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.FaceDialogViewBindingImpl;
import com.fenletor.android.mezzo.databinding.FirmareUpgradeDialogBindingImpl;
import com.fenletor.android.mezzo.databinding.FragmentSecurityRulesWebBindingImpl;
import com.fenletor.android.mezzo.databinding.FragmentWizardActivationDescriptionBindingImpl;
import com.fenletor.android.mezzo.databinding.FragmentWizardScanQrBindingImpl;
import com.fenletor.android.mezzo.databinding.FragmentWizardStepHelpBindingImpl;
import com.fenletor.android.mezzo.databinding.FragmentWizardWifiListBindingImpl;
import com.fenletor.android.mezzo.databinding.GeofencesListRowBindingImpl;
import com.fenletor.android.mezzo.databinding.GroupListActivityBindingImpl;
import com.fenletor.android.mezzo.databinding.ItemVirtualSwitchesBindingImpl;
import com.fenletor.android.mezzo.databinding.LayoutMultiModelListBindingImpl;
import com.fenletor.android.mezzo.databinding.LayoutWirelessOptionItemBindingImpl;
import com.fenletor.android.mezzo.databinding.LayoutZwHealthListItemBindingImpl;
import com.fenletor.android.mezzo.databinding.LendleaseConnectionStatusLogoLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.ListRowDeviceHealthBindingImpl;
import com.fenletor.android.mezzo.databinding.MezzoListItemBindingImpl;
import com.fenletor.android.mezzo.databinding.MezzoProgressDialogLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.SeekBarViewForSmallValueBindingImpl;
import com.fenletor.android.mezzo.databinding.SimpleListItemBindingImpl;
import com.fenletor.android.mezzo.databinding.SimpleListItemTwoRowLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.TextItemBindingImpl;
import com.fenletor.android.mezzo.databinding.ThreeButtonsLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.TrustedWifiListItemLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.TypeViewRangeMappedBindingImpl;
import com.fenletor.android.mezzo.databinding.UserActivityItemLayoutBindingImpl;
import com.fenletor.android.mezzo.databinding.WifiListItemBindingImpl;
import com.fenletor.android.mezzo.databinding.WizardListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves exactly 38 layouts. Adding one needs a new constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. If any of these is missing, that layout either gets no binding (null) or
 * fails with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private layout numbers run densely from 1 to 38 and none of them is 0. This matters
   * because SparseIntArray.get returns 0 for a missing key, so 0 can only mean "not one of this
   * mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYLOWPOWERMODE = 1;

  private static final int LAYOUT_ACTIVITYMEZZOTIMERECOMMENDATIONS = 2;

  private static final int LAYOUT_ACTIVITYSCENEOPTIONLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYZWAVEDEVICESEDIT = 4;

  private static final int LAYOUT_BASEDEVICEPROPERTYLAYOUT = 5;

  private static final int LAYOUT_CONFIGPARAMVARIABLEVIEWCONSTANT = 6;

  private static final int LAYOUT_DEVICEOPTIONLISTLAYOUT = 7;

  private static final int LAYOUT_DEVICESETCONTENTLAYOUT = 8;

  private static final int LAYOUT_DEVICESETCONTENTLISTITEM = 9;

  private static final int LAYOUT_DEVICESETCONTENTLISTTITLE = 10;

  private static final int LAYOUT_ENUMLISTLAYOUT = 11;

  private static final int LAYOUT_FACEDIALOGVIEW = 12;

  private static final int LAYOUT_FIRMAREUPGRADEDIALOG = 13;

  private static final int LAYOUT_FRAGMENTSECURITYRULESWEB = 14;

  private static final int LAYOUT_FRAGMENTWIZARDACTIVATIONDESCRIPTION = 15;

  private static final int LAYOUT_FRAGMENTWIZARDSCANQR = 16;

  private static final int LAYOUT_FRAGMENTWIZARDSTEPHELP = 17;

  private static final int LAYOUT_FRAGMENTWIZARDWIFILIST = 18;

  private static final int LAYOUT_GEOFENCESLISTROW = 19;

  private static final int LAYOUT_GROUPLISTACTIVITY = 20;

  private static final int LAYOUT_ITEMVIRTUALSWITCHES = 21;

  private static final int LAYOUT_LAYOUTMULTIMODELLIST = 22;

  private static final int LAYOUT_LAYOUTWIRELESSOPTIONITEM = 23;

  private static final int LAYOUT_LAYOUTZWHEALTHLISTITEM = 24;

  private static final int LAYOUT_LENDLEASECONNECTIONSTATUSLOGOLAYOUT = 25;

  private static final int LAYOUT_LISTROWDEVICEHEALTH = 26;

  private static final int LAYOUT_MEZZOLISTITEM = 27;

  private static final int LAYOUT_MEZZOPROGRESSDIALOGLAYOUT = 28;

  private static final int LAYOUT_SEEKBARVIEWFORSMALLVALUE = 29;

  private static final int LAYOUT_SIMPLELISTITEM = 30;

  private static final int LAYOUT_SIMPLELISTITEMTWOROWLAYOUT = 31;

  private static final int LAYOUT_TEXTITEM = 32;

  private static final int LAYOUT_THREEBUTTONSLAYOUT = 33;

  private static final int LAYOUT_TRUSTEDWIFILISTITEMLAYOUT = 34;

  private static final int LAYOUT_TYPEVIEWRANGEMAPPED = 35;

  private static final int LAYOUT_USERACTIVITYITEMLAYOUT = 36;

  private static final int LAYOUT_WIFILISTITEM = 37;

  private static final int LAYOUT_WIZARDLISTITEM = 38;

  /**
   * Maps each R.layout id to its private number from 1 to 38. The initial capacity of 38 equals
   * the number of puts below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs when the class is initialised, so the table is full before any getDataBinder call can
    // read it. For example, R.layout.activity_low_power_mode maps to 1 here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_low_power_mode, LAYOUT_ACTIVITYLOWPOWERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mezzo_time_recommendations, LAYOUT_ACTIVITYMEZZOTIMERECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_option_layout, LAYOUT_ACTIVITYSCENEOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zwave_devices_edit, LAYOUT_ACTIVITYZWAVEDEVICESEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_device_property_layout, LAYOUT_BASEDEVICEPROPERTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_param_variable_view_constant, LAYOUT_CONFIGPARAMVARIABLEVIEWCONSTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_option_list_layout, LAYOUT_DEVICEOPTIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_set_content_layout, LAYOUT_DEVICESETCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_set_content_list_item, LAYOUT_DEVICESETCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_set_content_list_title, LAYOUT_DEVICESETCONTENTLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enum_list_layout, LAYOUT_ENUMLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_dialog_view, LAYOUT_FACEDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmare_upgrade_dialog, LAYOUT_FIRMAREUPGRADEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_rules_web, LAYOUT_FRAGMENTSECURITYRULESWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_activation_description, LAYOUT_FRAGMENTWIZARDACTIVATIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_scan_qr, LAYOUT_FRAGMENTWIZARDSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_step_help, LAYOUT_FRAGMENTWIZARDSTEPHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_wifi_list, LAYOUT_FRAGMENTWIZARDWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.geofences_list_row, LAYOUT_GEOFENCESLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_list_activity, LAYOUT_GROUPLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virtual_switches, LAYOUT_ITEMVIRTUALSWITCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_model_list, LAYOUT_LAYOUTMULTIMODELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wireless_option_item, LAYOUT_LAYOUTWIRELESSOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zw_health_list_item, LAYOUT_LAYOUTZWHEALTHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lendlease_connection_status_logo_layout, LAYOUT_LENDLEASECONNECTIONSTATUSLOGOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_device_health, LAYOUT_LISTROWDEVICEHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mezzo_list_item, LAYOUT_MEZZOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mezzo_progress_dialog_layout, LAYOUT_MEZZOPROGRESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seek_bar_view_for_small_value, LAYOUT_SEEKBARVIEWFORSMALLVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_list_item, LAYOUT_SIMPLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_list_item_two_row_layout, LAYOUT_SIMPLELISTITEMTWOROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_item, LAYOUT_TEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_buttons_layout, LAYOUT_THREEBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trusted_wifi_list_item_layout, LAYOUT_TRUSTEDWIFILISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.type_view_range_mapped, LAYOUT_TYPEVIEWRANGEMAPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_item_layout, LAYOUT_USERACTIVITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_list_item, LAYOUT_WIFILISTITEM);
    // The final entry gives number 38, which matches the last constant and the last switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_list_item, LAYOUT_WIZARDLISTITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. It translates layoutId to a private
   * number, requires a tag on the root view, then chooses the case whose expected tag string
   * equals that tag. It returns null when layoutId is not one of the 38 ids in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws when the layout is known but the tag is missing or
   * different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown resource id yields the SparseIntArray default of 0. R.layout.text_item yields 32,
    // which selects the LAYOUT_TEXTITEM case below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check below only applies to known layouts. An unknown id skips it and falls through
    // to the final return null without ever touching view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is confirmed to be known. A foreign layout with no tag
      // therefore returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to any binding class. The
        // method throws instead of returning null, so the caller does not mistake this for "layout
        // not handled here".
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 38 either returns a binding or throws. The end of the switch can
      // therefore only be reached with a number outside that range, and INTERNAL_LAYOUT_ID_LOOKUP
      // never stores such a number.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOWPOWERMODE: {
          // Calling equals on the string literal tolerates a tag of any type. A non-String tag, or
          // a String with another suffix such as "_1", simply fails the match. Each expected tag
          // here is the "layout/" prefix, then the layout name, then "_0".
          if ("layout/activity_low_power_mode_0".equals(tag)) {
            // The binding is built over the view that was passed in, together with the optional
            // bindingComponent, and the new object is returned as is.
            return new ActivityLowPowerModeBindingImpl(bindingComponent, view);
          }
          // A tag that is present but does not match means the view was inflated from a different
          // layout than layoutId claims. The message includes the received tag to show which one.
          throw new IllegalArgumentException("The tag for activity_low_power_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEZZOTIMERECOMMENDATIONS: {
          if ("layout/activity_mezzo_time_recommendations_0".equals(tag)) {
            return new ActivityMezzoTimeRecommendationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mezzo_time_recommendations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENEOPTIONLAYOUT: {
          if ("layout/activity_scene_option_layout_0".equals(tag)) {
            return new ActivitySceneOptionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_option_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZWAVEDEVICESEDIT: {
          if ("layout/activity_zwave_devices_edit_0".equals(tag)) {
            return new ActivityZwaveDevicesEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zwave_devices_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDEVICEPROPERTYLAYOUT: {
          if ("layout/base_device_property_layout_0".equals(tag)) {
            return new BaseDevicePropertyLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_device_property_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGPARAMVARIABLEVIEWCONSTANT: {
          if ("layout/config_param_variable_view_constant_0".equals(tag)) {
            return new ConfigParamVariableViewConstantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for config_param_variable_view_constant is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEOPTIONLISTLAYOUT: {
          if ("layout/device_option_list_layout_0".equals(tag)) {
            return new DeviceOptionListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_option_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETCONTENTLAYOUT: {
          if ("layout/device_set_content_layout_0".equals(tag)) {
            return new DeviceSetContentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_set_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETCONTENTLISTITEM: {
          if ("layout/device_set_content_list_item_0".equals(tag)) {
            return new DeviceSetContentListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_set_content_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETCONTENTLISTTITLE: {
          if ("layout/device_set_content_list_title_0".equals(tag)) {
            return new DeviceSetContentListTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_set_content_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ENUMLISTLAYOUT: {
          if ("layout/enum_list_layout_0".equals(tag)) {
            return new EnumListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for enum_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FACEDIALOGVIEW: {
          if ("layout/face_dialog_view_0".equals(tag)) {
            return new FaceDialogViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for face_dialog_view is invalid. Received: " + tag);
        }
        // The layout name in the tag string, the resource id and the binding class name must all
        // use the same spelling. A mismatch in any one of them makes this case throw.
        case  LAYOUT_FIRMAREUPGRADEDIALOG: {
          if ("layout/firmare_upgrade_dialog_0".equals(tag)) {
            return new FirmareUpgradeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for firmare_upgrade_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYRULESWEB: {
          if ("layout/fragment_security_rules_web_0".equals(tag)) {
            return new FragmentSecurityRulesWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_rules_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDACTIVATIONDESCRIPTION: {
          if ("layout/fragment_wizard_activation_description_0".equals(tag)) {
            return new FragmentWizardActivationDescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_activation_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDSCANQR: {
          if ("layout/fragment_wizard_scan_qr_0".equals(tag)) {
            return new FragmentWizardScanQrBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDSTEPHELP: {
          if ("layout/fragment_wizard_step_help_0".equals(tag)) {
            return new FragmentWizardStepHelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_step_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDWIFILIST: {
          if ("layout/fragment_wizard_wifi_list_0".equals(tag)) {
            return new FragmentWizardWifiListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_wifi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GEOFENCESLISTROW: {
          if ("layout/geofences_list_row_0".equals(tag)) {
            return new GeofencesListRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for geofences_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPLISTACTIVITY: {
          if ("layout/group_list_activity_0".equals(tag)) {
            return new GroupListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIRTUALSWITCHES: {
          if ("layout/item_virtual_switches_0".equals(tag)) {
            return new ItemVirtualSwitchesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_virtual_switches is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTIMODELLIST: {
          if ("layout/layout_multi_model_list_0".equals(tag)) {
            return new LayoutMultiModelListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_model_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIRELESSOPTIONITEM: {
          if ("layout/layout_wireless_option_item_0".equals(tag)) {
            return new LayoutWirelessOptionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_wireless_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZWHEALTHLISTITEM: {
          if ("layout/layout_zw_health_list_item_0".equals(tag)) {
            return new LayoutZwHealthListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_zw_health_list_item is invalid. Received: " + tag);
        }
        // Same pattern as the other cases: only the exact tag string below produces
        // LendleaseConnectionStatusLogoLayoutBindingImpl, and any other non-null tag throws.
        case  LAYOUT_LENDLEASECONNECTIONSTATUSLOGOLAYOUT: {
          if ("layout/lendlease_connection_status_logo_layout_0".equals(tag)) {
            return new LendleaseConnectionStatusLogoLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lendlease_connection_status_logo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWDEVICEHEALTH: {
          if ("layout/list_row_device_health_0".equals(tag)) {
            return new ListRowDeviceHealthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_row_device_health is invalid. Received: " + tag);
        }
        case  LAYOUT_MEZZOLISTITEM: {
          if ("layout/mezzo_list_item_0".equals(tag)) {
            return new MezzoListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mezzo_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEZZOPROGRESSDIALOGLAYOUT: {
          if ("layout/mezzo_progress_dialog_layout_0".equals(tag)) {
            return new MezzoProgressDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mezzo_progress_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKBARVIEWFORSMALLVALUE: {
          if ("layout/seek_bar_view_for_small_value_0".equals(tag)) {
            return new SeekBarViewForSmallValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for seek_bar_view_for_small_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLELISTITEM: {
          if ("layout/simple_list_item_0".equals(tag)) {
            return new SimpleListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLELISTITEMTWOROWLAYOUT: {
          if ("layout/simple_list_item_two_row_layout_0".equals(tag)) {
            return new SimpleListItemTwoRowLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_list_item_two_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTITEM: {
          if ("layout/text_item_0".equals(tag)) {
            return new TextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THREEBUTTONSLAYOUT: {
          if ("layout/three_buttons_layout_0".equals(tag)) {
            return new ThreeButtonsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for three_buttons_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRUSTEDWIFILISTITEMLAYOUT: {
          if ("layout/trusted_wifi_list_item_layout_0".equals(tag)) {
            return new TrustedWifiListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trusted_wifi_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TYPEVIEWRANGEMAPPED: {
          if ("layout/type_view_range_mapped_0".equals(tag)) {
            return new TypeViewRangeMappedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for type_view_range_mapped is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYITEMLAYOUT: {
          if ("layout/user_activity_item_layout_0".equals(tag)) {
            return new UserActivityItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFILISTITEM: {
          if ("layout/wifi_list_item_0".equals(tag)) {
            return new WifiListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_list_item is invalid. Received: " + tag);
        }
        // Case 38 is the highest private number, so it is the last reachable case.
        case  LAYOUT_WIZARDLISTITEM: {
          if ("layout/wizard_list_item_0".equals(tag)) {
            return new WizardListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wizard_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown to this mapper. Null tells the caller that no binding
    // was produced here.
    return null;
  }

  /**
   * The variant for layouts whose content is several root views. It returns null for a null or
   * empty array, returns null for an unknown id, and throws if a known layout's first view has no
   * tag. No path in this method builds a binding, so its result is null every time it returns.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below. Without this check an empty array would raise
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method. An id outside the 38 known layouts gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on any later views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout with a tagged first view also ends here, because there is no switch that maps
    // views to a binding.
    return null;
  }

  /**
   * Reverses the tag scheme: it turns a root tag such as "layout/text_item_0" back into
   * R.layout.text_item. It returns 0 for a null tag or for any tag absent from
   * InnerLayoutIdLookup, the same "unknown" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Exits before the map is touched. It also keeps InnerLayoutIdLookup from being initialised on
    // this path.
    if (tag == null) {
      return 0;
    }
    // Exact string match only. For example, "layout/text_item_1" or a tag without the "layout/"
    // prefix finds nothing and ends up as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning prevents the NullPointerException that auto-unboxing a
    // missing Integer would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bound variable by its numeric id. For example, 6 gives "item" and 0
   * gives "_all". An id outside 0 to 11 is not in the SparseArray, so get returns null, and the
   * method passes that null straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list on each call. Its single entry is a fresh instance of the
   * base-adapters library's mapper, which the caller can consult in addition to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in a nested class so that it is only built the first time sKeys
   * is read, which happens on the first convertBrIdToString call, rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 12 covers the dense ids 0 to 11 that are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 maps to "_all". The other eleven names follow in alphabetical order with ids 1 to 11,
      // so a new name inserted in that order would move every id after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "device");
      sKeys.put(3, "isActivated");
      sKeys.put(4, "isE");
      sKeys.put(5, "isWizardStyle");
      sKeys.put(6, "item");
      sKeys.put(7, "mezzoSsid");
      sKeys.put(8, "myGeofence");
      sKeys.put(9, "text");
      sKeys.put(10, "timer");
      sKeys.put(11, "timerVisible");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: from tag string to R.layout id. Each key must
   * be character for character the same as the literal tested in the matching switch case, or
   * getLayoutId and getDataBinder will disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With 38 entries, an initial capacity of 38 gives a HashMap table of 64 buckets and a resize
     * threshold of 48 at the default load factor of 0.75. The 38 puts below therefore never
     * trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      sKeys.put("layout/activity_low_power_mode_0", R.layout.activity_low_power_mode);
      sKeys.put("layout/activity_mezzo_time_recommendations_0", R.layout.activity_mezzo_time_recommendations);
      sKeys.put("layout/activity_scene_option_layout_0", R.layout.activity_scene_option_layout);
      sKeys.put("layout/activity_zwave_devices_edit_0", R.layout.activity_zwave_devices_edit);
      sKeys.put("layout/base_device_property_layout_0", R.layout.base_device_property_layout);
      sKeys.put("layout/config_param_variable_view_constant_0", R.layout.config_param_variable_view_constant);
      sKeys.put("layout/device_option_list_layout_0", R.layout.device_option_list_layout);
      sKeys.put("layout/device_set_content_layout_0", R.layout.device_set_content_layout);
      sKeys.put("layout/device_set_content_list_item_0", R.layout.device_set_content_list_item);
      sKeys.put("layout/device_set_content_list_title_0", R.layout.device_set_content_list_title);
      sKeys.put("layout/enum_list_layout_0", R.layout.enum_list_layout);
      sKeys.put("layout/face_dialog_view_0", R.layout.face_dialog_view);
      sKeys.put("layout/firmare_upgrade_dialog_0", R.layout.firmare_upgrade_dialog);
      sKeys.put("layout/fragment_security_rules_web_0", R.layout.fragment_security_rules_web);
      sKeys.put("layout/fragment_wizard_activation_description_0", R.layout.fragment_wizard_activation_description);
      sKeys.put("layout/fragment_wizard_scan_qr_0", R.layout.fragment_wizard_scan_qr);
      sKeys.put("layout/fragment_wizard_step_help_0", R.layout.fragment_wizard_step_help);
      sKeys.put("layout/fragment_wizard_wifi_list_0", R.layout.fragment_wizard_wifi_list);
      sKeys.put("layout/geofences_list_row_0", R.layout.geofences_list_row);
      sKeys.put("layout/group_list_activity_0", R.layout.group_list_activity);
      sKeys.put("layout/item_virtual_switches_0", R.layout.item_virtual_switches);
      sKeys.put("layout/layout_multi_model_list_0", R.layout.layout_multi_model_list);
      sKeys.put("layout/layout_wireless_option_item_0", R.layout.layout_wireless_option_item);
      sKeys.put("layout/layout_zw_health_list_item_0", R.layout.layout_zw_health_list_item);
      sKeys.put("layout/lendlease_connection_status_logo_layout_0", R.layout.lendlease_connection_status_logo_layout);
      sKeys.put("layout/list_row_device_health_0", R.layout.list_row_device_health);
      sKeys.put("layout/mezzo_list_item_0", R.layout.mezzo_list_item);
      sKeys.put("layout/mezzo_progress_dialog_layout_0", R.layout.mezzo_progress_dialog_layout);
      sKeys.put("layout/seek_bar_view_for_small_value_0", R.layout.seek_bar_view_for_small_value);
      sKeys.put("layout/simple_list_item_0", R.layout.simple_list_item);
      sKeys.put("layout/simple_list_item_two_row_layout_0", R.layout.simple_list_item_two_row_layout);
      sKeys.put("layout/text_item_0", R.layout.text_item);
      sKeys.put("layout/three_buttons_layout_0", R.layout.three_buttons_layout);
      sKeys.put("layout/trusted_wifi_list_item_layout_0", R.layout.trusted_wifi_list_item_layout);
      sKeys.put("layout/type_view_range_mapped_0", R.layout.type_view_range_mapped);
      sKeys.put("layout/user_activity_item_layout_0", R.layout.user_activity_item_layout);
      sKeys.put("layout/wifi_list_item_0", R.layout.wifi_list_item);
      // The last of 38 entries, one for each switch case in getDataBinder.
      sKeys.put("layout/wizard_list_item_0", R.layout.wizard_list_item);
    }
  }
}
