/*
 * Maps Android layout resource ids, view tags and binding-variable ids to this app's data binding
 * classes and names. A caller passes a layout resource id and an inflated root view to
 * getDataBinder. The id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then the switch checks the root view's tag string and builds the
 * matching binding class. getLayoutId runs the reverse path, from a tag string back to a resource
 * id through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its property name
 * through InnerBrLookup. All three tables are static, are filled once in static initializers and
 * are only read afterwards, so when a layout is added or renamed its constant, its put, its switch
 * case and its tag key must change together.
 */
package it.evtevan.miocpm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.databinding.ActivityContactBindingImpl;
import it.evtevan.miocpm.databinding.ActivityContactSendBindingImpl;
import it.evtevan.miocpm.databinding.ActivityCouponBindingImpl;
import it.evtevan.miocpm.databinding.ActivityCouponViewBindingImpl;
import it.evtevan.miocpm.databinding.ActivityDiscoveryBindingImpl;
import it.evtevan.miocpm.databinding.ActivityLaTuaCardBindingImpl;
import it.evtevan.miocpm.databinding.ActivityMainHomeBindingImpl;
import it.evtevan.miocpm.databinding.ActivityMainHomePanelAmountBindingImpl;
import it.evtevan.miocpm.databinding.ActivityMainHomePanelClientBindingImpl;
import it.evtevan.miocpm.databinding.ActivityMainHomePanelContactsBindingImpl;
import it.evtevan.miocpm.databinding.ActivityMainHomePanelMessagesBindingImpl;
import it.evtevan.miocpm.databinding.ActivityMainHomePanelUserBindingImpl;
import it.evtevan.miocpm.databinding.ActivityMainMenuBindingImpl;
import it.evtevan.miocpm.databinding.ActivityMovimentiBindingImpl;
import it.evtevan.miocpm.databinding.ActivityNewsBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectContentBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectMainBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectPanelContactsBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectPanelEventBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectPanelFuelBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectPanelInfoBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectPanelInitiativeBindingImpl;
import it.evtevan.miocpm.databinding.ActivityObjectPanelInteractionBindingImpl;
import it.evtevan.miocpm.databinding.ActivityPageSiteBindingImpl;
import it.evtevan.miocpm.databinding.ActivityPdfViewerBindingImpl;
import it.evtevan.miocpm.databinding.ActivityRaccoltaBindingImpl;
import it.evtevan.miocpm.databinding.ActivityRicetteBindingImpl;
import it.evtevan.miocpm.databinding.ActivityUserCardBindingImpl;
import it.evtevan.miocpm.databinding.ActivityUserCardContentBindingImpl;
import it.evtevan.miocpm.databinding.ActivityVerifyEmailBindingImpl;
import it.evtevan.miocpm.databinding.ContentContactBindingImpl;
import it.evtevan.miocpm.databinding.ContentLaTuaCardBindingImpl;
import it.evtevan.miocpm.databinding.FragmentNotificationsBindingImpl;
import it.evtevan.miocpm.databinding.NoResultCouponBindingImpl;
import it.evtevan.miocpm.databinding.NoResultsBindingImpl;
import it.evtevan.miocpm.databinding.NoresultBindingImpl;
import it.evtevan.miocpm.databinding.PanelConditionGiftBindingImpl;
import it.evtevan.miocpm.databinding.ResultErrorBindingImpl;
import it.evtevan.miocpm.databinding.ResultSuccessBindingImpl;
import it.evtevan.miocpm.databinding.SettingEditCustomersBindingImpl;
import it.evtevan.miocpm.databinding.SettingEditEmailBindingImpl;
import it.evtevan.miocpm.databinding.SettingEditInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings,
 * layout ids and property names. It holds no instance fields, so every instance reads the same
 * static tables and gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 43 with no gaps and no repeats. They start at 1 because
   * a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads back as 0, which getDataBinder treats as an
   * unknown layout. Each number appears once as a switch case, so a new layout needs a new
   * constant, a put in the static block and a case.
   */
  private static final int LAYOUT_ACTIVITYCONTACT = 1;

  private static final int LAYOUT_ACTIVITYCONTACTSEND = 2;

  private static final int LAYOUT_ACTIVITYCOUPON = 3;

  private static final int LAYOUT_ACTIVITYCOUPONVIEW = 4;

  private static final int LAYOUT_ACTIVITYDISCOVERY = 5;

  private static final int LAYOUT_ACTIVITYLATUACARD = 6;

  private static final int LAYOUT_ACTIVITYMAINHOME = 7;

  private static final int LAYOUT_ACTIVITYMAINHOMEPANELAMOUNT = 8;

  private static final int LAYOUT_ACTIVITYMAINHOMEPANELCLIENT = 9;

  private static final int LAYOUT_ACTIVITYMAINHOMEPANELCONTACTS = 10;

  private static final int LAYOUT_ACTIVITYMAINHOMEPANELMESSAGES = 11;

  private static final int LAYOUT_ACTIVITYMAINHOMEPANELUSER = 12;

  private static final int LAYOUT_ACTIVITYMAINMENU = 13;

  private static final int LAYOUT_ACTIVITYMOVIMENTI = 14;

  private static final int LAYOUT_ACTIVITYNEWS = 15;

  private static final int LAYOUT_ACTIVITYOBJECT = 16;

  private static final int LAYOUT_ACTIVITYOBJECTCONTENT = 17;

  private static final int LAYOUT_ACTIVITYOBJECTMAIN = 18;

  private static final int LAYOUT_ACTIVITYOBJECTPANELCONTACTS = 19;

  private static final int LAYOUT_ACTIVITYOBJECTPANELEVENT = 20;

  private static final int LAYOUT_ACTIVITYOBJECTPANELFUEL = 21;

  private static final int LAYOUT_ACTIVITYOBJECTPANELINFO = 22;

  private static final int LAYOUT_ACTIVITYOBJECTPANELINITIATIVE = 23;

  private static final int LAYOUT_ACTIVITYOBJECTPANELINTERACTION = 24;

  private static final int LAYOUT_ACTIVITYPAGESITE = 25;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 26;

  private static final int LAYOUT_ACTIVITYRACCOLTA = 27;

  private static final int LAYOUT_ACTIVITYRICETTE = 28;

  private static final int LAYOUT_ACTIVITYUSERCARD = 29;

  private static final int LAYOUT_ACTIVITYUSERCARDCONTENT = 30;

  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 31;

  private static final int LAYOUT_CONTENTCONTACT = 32;

  private static final int LAYOUT_CONTENTLATUACARD = 33;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 34;

  private static final int LAYOUT_NORESULTCOUPON = 35;

  private static final int LAYOUT_NORESULTS = 36;

  private static final int LAYOUT_NORESULT = 37;

  private static final int LAYOUT_PANELCONDITIONGIFT = 38;

  private static final int LAYOUT_RESULTERROR = 39;

  private static final int LAYOUT_RESULTSUCCESS = 40;

  private static final int LAYOUT_SETTINGEDITCUSTOMERS = 41;

  private static final int LAYOUT_SETTINGEDITEMAIL = 42;

  private static final int LAYOUT_SETTINGEDITINFO = 43;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above, sized for the 43
   * puts in the static block. SparseIntArray.get returns 0 for an absent key, so any layout id not
   * put here falls through to null in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Since SparseIntArray keys are ints, each R.layout id must be distinct for every
    // put to keep its own entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_send, LAYOUT_ACTIVITYCONTACTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_view, LAYOUT_ACTIVITYCOUPONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discovery, LAYOUT_ACTIVITYDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_la_tua_card, LAYOUT_ACTIVITYLATUACARD);
    // activity_main_home and its five panel layouts each get their own number, 7 to 12. Each panel
    // root view therefore needs its own tag and builds its own binding class rather than sharing
    // the main home binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_home, LAYOUT_ACTIVITYMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_home_panel_amount, LAYOUT_ACTIVITYMAINHOMEPANELAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_home_panel_client, LAYOUT_ACTIVITYMAINHOMEPANELCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_home_panel_contacts, LAYOUT_ACTIVITYMAINHOMEPANELCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_home_panel_messages, LAYOUT_ACTIVITYMAINHOMEPANELMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_home_panel_user, LAYOUT_ACTIVITYMAINHOMEPANELUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_menu, LAYOUT_ACTIVITYMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movimenti, LAYOUT_ACTIVITYMOVIMENTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    // activity_object, its content and main layouts and its six panel layouts take 16 to 24 in the
    // same way, one number and one binding class each.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object, LAYOUT_ACTIVITYOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object_content, LAYOUT_ACTIVITYOBJECTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object_main, LAYOUT_ACTIVITYOBJECTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object_panel_contacts, LAYOUT_ACTIVITYOBJECTPANELCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object_panel_event, LAYOUT_ACTIVITYOBJECTPANELEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object_panel_fuel, LAYOUT_ACTIVITYOBJECTPANELFUEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object_panel_info, LAYOUT_ACTIVITYOBJECTPANELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object_panel_initiative, LAYOUT_ACTIVITYOBJECTPANELINITIATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_object_panel_interaction, LAYOUT_ACTIVITYOBJECTPANELINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_site, LAYOUT_ACTIVITYPAGESITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raccolta, LAYOUT_ACTIVITYRACCOLTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ricette, LAYOUT_ACTIVITYRICETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_card, LAYOUT_ACTIVITYUSERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_card_content, LAYOUT_ACTIVITYUSERCARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_contact, LAYOUT_CONTENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_la_tua_card, LAYOUT_CONTENTLATUACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    // no_result_coupon, no_results and noresult are three distinct layouts mapped to 35, 36 and
    // 37. Their tag strings differ only in underscores and a trailing s, so each switch case must
    // match its own string exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_result_coupon, LAYOUT_NORESULTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_results, LAYOUT_NORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.noresult, LAYOUT_NORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_condition_gift, LAYOUT_PANELCONDITIONGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_error, LAYOUT_RESULTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_success, LAYOUT_RESULTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_edit_customers, LAYOUT_SETTINGEDITCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_edit_email, LAYOUT_SETTINGEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_edit_info, LAYOUT_SETTINGEDITINFO);
  }

  /**
   * Builds the binding for a single root view. If the layout id translates to 0, this mapper does
   * not know the layout and returns null without touching the view. For a known layout, the root
   * view must carry a tag equal to that layout's "layout/<name>_0" string. Otherwise an exception
   * is thrown instead of a binding being built over a view tree of a different shape.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_coupon reads back as LAYOUT_ACTIVITYCOUPON, which is 3, so the
    // switch takes the activity_coupon case. Any id not put in the static block reads back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // There are no negative internal numbers, so testing for a positive value is the same as
    // testing that the key was found.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of layouts outside
      // this table are never required to have one.
      final Object tag = view.getTag();
      // A null tag is reported as a plain RuntimeException. This is a separate failure from the
      // IllegalArgumentException each case throws for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals against the single tag string for that
      // layout, a new binding built from component and view on a match, and an
      // IllegalArgumentException naming the layout and the received tag otherwise. No case falls
      // through. Because the internal numbers cover 1 to 43 exactly, a positive lookup result
      // always reaches a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTACT: {
          // equals is called on the string literal, so a tag that is not a String, such as an
          // Integer, simply fails to match. It then reaches the throw below rather than causing a
          // ClassCastException.
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          // Example: a root view tagged "layout/activity_coupon_0" passed together with
          // R.layout.activity_contact lands here, and the message quotes the received
          // activity_coupon tag, which shows which layout the view actually came from.
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSEND: {
          if ("layout/activity_contact_send_0".equals(tag)) {
            return new ActivityContactSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONVIEW: {
          if ("layout/activity_coupon_view_0".equals(tag)) {
            return new ActivityCouponViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOVERY: {
          if ("layout/activity_discovery_0".equals(tag)) {
            return new ActivityDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLATUACARD: {
          if ("layout/activity_la_tua_card_0".equals(tag)) {
            return new ActivityLaTuaCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_la_tua_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINHOME: {
          // The check is an exact string match, so a tag with any other suffix or prefix, for
          // instance one ending in _1, is rejected here even though its layout name is the same.
          if ("layout/activity_main_home_0".equals(tag)) {
            return new ActivityMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINHOMEPANELAMOUNT: {
          if ("layout/activity_main_home_panel_amount_0".equals(tag)) {
            return new ActivityMainHomePanelAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_home_panel_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINHOMEPANELCLIENT: {
          if ("layout/activity_main_home_panel_client_0".equals(tag)) {
            return new ActivityMainHomePanelClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_home_panel_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINHOMEPANELCONTACTS: {
          if ("layout/activity_main_home_panel_contacts_0".equals(tag)) {
            return new ActivityMainHomePanelContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_home_panel_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINHOMEPANELMESSAGES: {
          if ("layout/activity_main_home_panel_messages_0".equals(tag)) {
            return new ActivityMainHomePanelMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_home_panel_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINHOMEPANELUSER: {
          if ("layout/activity_main_home_panel_user_0".equals(tag)) {
            return new ActivityMainHomePanelUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_home_panel_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINMENU: {
          if ("layout/activity_main_menu_0".equals(tag)) {
            return new ActivityMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIMENTI: {
          if ("layout/activity_movimenti_0".equals(tag)) {
            return new ActivityMovimentiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movimenti is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECT: {
          if ("layout/activity_object_0".equals(tag)) {
            return new ActivityObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECTCONTENT: {
          if ("layout/activity_object_content_0".equals(tag)) {
            return new ActivityObjectContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECTMAIN: {
          if ("layout/activity_object_main_0".equals(tag)) {
            return new ActivityObjectMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECTPANELCONTACTS: {
          if ("layout/activity_object_panel_contacts_0".equals(tag)) {
            return new ActivityObjectPanelContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object_panel_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECTPANELEVENT: {
          if ("layout/activity_object_panel_event_0".equals(tag)) {
            return new ActivityObjectPanelEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object_panel_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECTPANELFUEL: {
          if ("layout/activity_object_panel_fuel_0".equals(tag)) {
            return new ActivityObjectPanelFuelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object_panel_fuel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECTPANELINFO: {
          if ("layout/activity_object_panel_info_0".equals(tag)) {
            return new ActivityObjectPanelInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object_panel_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECTPANELINITIATIVE: {
          if ("layout/activity_object_panel_initiative_0".equals(tag)) {
            return new ActivityObjectPanelInitiativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object_panel_initiative is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJECTPANELINTERACTION: {
          if ("layout/activity_object_panel_interaction_0".equals(tag)) {
            return new ActivityObjectPanelInteractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_object_panel_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGESITE: {
          if ("layout/activity_page_site_0".equals(tag)) {
            return new ActivityPageSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_page_site is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACCOLTA: {
          if ("layout/activity_raccolta_0".equals(tag)) {
            return new ActivityRaccoltaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raccolta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICETTE: {
          if ("layout/activity_ricette_0".equals(tag)) {
            return new ActivityRicetteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ricette is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCARD: {
          if ("layout/activity_user_card_0".equals(tag)) {
            return new ActivityUserCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCARDCONTENT: {
          if ("layout/activity_user_card_content_0".equals(tag)) {
            return new ActivityUserCardContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYEMAIL: {
          if ("layout/activity_verify_email_0".equals(tag)) {
            return new ActivityVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCONTACT: {
          if ("layout/content_contact_0".equals(tag)) {
            return new ContentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLATUACARD: {
          if ("layout/content_la_tua_card_0".equals(tag)) {
            return new ContentLaTuaCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_la_tua_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_NORESULTCOUPON: {
          if ("layout/no_result_coupon_0".equals(tag)) {
            return new NoResultCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_result_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_NORESULTS: {
          if ("layout/no_results_0".equals(tag)) {
            return new NoResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_results is invalid. Received: " + tag);
        }
        // This case checks "layout/noresult_0", not "layout/no_result_0". Renaming either the
        // layout or this string on its own would make every bind of this layout throw.
        case  LAYOUT_NORESULT: {
          if ("layout/noresult_0".equals(tag)) {
            return new NoresultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for noresult is invalid. Received: " + tag);
        }
        case  LAYOUT_PANELCONDITIONGIFT: {
          if ("layout/panel_condition_gift_0".equals(tag)) {
            return new PanelConditionGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panel_condition_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTERROR: {
          if ("layout/result_error_0".equals(tag)) {
            return new ResultErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_error is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTSUCCESS: {
          if ("layout/result_success_0".equals(tag)) {
            return new ResultSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_success is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGEDITCUSTOMERS: {
          if ("layout/setting_edit_customers_0".equals(tag)) {
            return new SettingEditCustomersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_edit_customers is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGEDITEMAIL: {
          if ("layout/setting_edit_email_0".equals(tag)) {
            return new SettingEditEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_edit_email is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGEDITINFO: {
          if ("layout/setting_edit_info_0".equals(tag)) {
            return new SettingEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_edit_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not one of the 43 in the
    // table. Null tells the caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Handles a layout whose inflated root is several views. A null or empty array returns null
   * before any lookup. For a layout in the table, views[0] must carry a tag or a RuntimeException
   * is thrown, and views after the first are never read. Every path that does not throw ends in
   * null, since no branch here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view getDataBinder
    // above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Indexing it is safe here because the empty-array case
      // has already returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a root view tag back into its R.layout id.
   * It returns 0 both for a null tag and for a tag not in InnerLayoutIdLookup, so 0 means unknown
   * here, as it does in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/result_error_0" gives R.layout.result_error. Both "layout/result_error_1"
    // and "result_error" miss the map and get null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing; returning tmpVal directly on a miss would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR field id back to the property name it stands for; for example, BR.busy gives "busy".
   * An id not in InnerBrLookup makes SparseArray.get return null, and the method passes that null
   * on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on each call, holding a new base-adapters DataBinderMapperImpl
   * from the androidx data binding library. That library mapper is the only dependency this mapper
   * declares, and the list is neither cached nor shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the BR names in a nested class defers filling this table until convertBrIdToString
   * first reads sKeys. Java initializes a nested class only on its first use, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR int ids and values are the exact property names. Because the keys are ints, each
     * BR id must be distinct, or a later put would replace an earlier name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // _all is stored like any named property, so its id converts to "_all" just as BR.user
      // converts to "user".
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.images, "images");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.error, "error");
      sKeys.put(BR.points, "points");
      sKeys.put(BR.errorMsg, "errorMsg");
      sKeys.put(BR.home, "home");
      sKeys.put(BR.core, "core");
      sKeys.put(BR.site, "site");
      sKeys.put(BR.logged, "logged");
      sKeys.put(BR.success, "success");
      sKeys.put(BR.translations, "translations");
      sKeys.put(BR.response, "response");
      sKeys.put(BR.busy, "busy");
      sKeys.put(BR.successMsg, "successMsg");
      sKeys.put(BR.user, "user");
      sKeys.put(BR.info, "info");
    }
  }

  /**
   * Uses the same deferred loading as InnerBrLookup: the map is built the first time getLayoutId
   * reads sKeys. It holds the inverse of the tag checks in getDataBinder, with one key per switch
   * case and each key ending in _0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys must match the switch's tag literals character for character. A key here that
     * differs from its case string would let getLayoutId accept a tag that getDataBinder then
     * rejects with an IllegalArgumentException.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Values are R.layout resource ids, not the LAYOUT_ constants. A result of getLayoutId can
      // therefore be passed straight back to getDataBinder as its layoutId; for example,
      // "layout/activity_contact_0" gives R.layout.activity_contact, which then looks up to 1.
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_contact_send_0", R.layout.activity_contact_send);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_coupon_view_0", R.layout.activity_coupon_view);
      sKeys.put("layout/activity_discovery_0", R.layout.activity_discovery);
      sKeys.put("layout/activity_la_tua_card_0", R.layout.activity_la_tua_card);
      sKeys.put("layout/activity_main_home_0", R.layout.activity_main_home);
      sKeys.put("layout/activity_main_home_panel_amount_0", R.layout.activity_main_home_panel_amount);
      sKeys.put("layout/activity_main_home_panel_client_0", R.layout.activity_main_home_panel_client);
      sKeys.put("layout/activity_main_home_panel_contacts_0", R.layout.activity_main_home_panel_contacts);
      sKeys.put("layout/activity_main_home_panel_messages_0", R.layout.activity_main_home_panel_messages);
      sKeys.put("layout/activity_main_home_panel_user_0", R.layout.activity_main_home_panel_user);
      sKeys.put("layout/activity_main_menu_0", R.layout.activity_main_menu);
      sKeys.put("layout/activity_movimenti_0", R.layout.activity_movimenti);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_object_0", R.layout.activity_object);
      sKeys.put("layout/activity_object_content_0", R.layout.activity_object_content);
      sKeys.put("layout/activity_object_main_0", R.layout.activity_object_main);
      sKeys.put("layout/activity_object_panel_contacts_0", R.layout.activity_object_panel_contacts);
      sKeys.put("layout/activity_object_panel_event_0", R.layout.activity_object_panel_event);
      sKeys.put("layout/activity_object_panel_fuel_0", R.layout.activity_object_panel_fuel);
      sKeys.put("layout/activity_object_panel_info_0", R.layout.activity_object_panel_info);
      sKeys.put("layout/activity_object_panel_initiative_0", R.layout.activity_object_panel_initiative);
      sKeys.put("layout/activity_object_panel_interaction_0", R.layout.activity_object_panel_interaction);
      sKeys.put("layout/activity_page_site_0", R.layout.activity_page_site);
      sKeys.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_raccolta_0", R.layout.activity_raccolta);
      sKeys.put("layout/activity_ricette_0", R.layout.activity_ricette);
      sKeys.put("layout/activity_user_card_0", R.layout.activity_user_card);
      sKeys.put("layout/activity_user_card_content_0", R.layout.activity_user_card_content);
      sKeys.put("layout/activity_verify_email_0", R.layout.activity_verify_email);
      sKeys.put("layout/content_contact_0", R.layout.content_contact);
      sKeys.put("layout/content_la_tua_card_0", R.layout.content_la_tua_card);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/no_result_coupon_0", R.layout.no_result_coupon);
      sKeys.put("layout/no_results_0", R.layout.no_results);
      // noresult_0 and no_results_0 are separate keys with separate resource ids, matching the two
      // separate switch cases and binding classes for those layouts.
      sKeys.put("layout/noresult_0", R.layout.noresult);
      sKeys.put("layout/panel_condition_gift_0", R.layout.panel_condition_gift);
      sKeys.put("layout/result_error_0", R.layout.result_error);
      sKeys.put("layout/result_success_0", R.layout.result_success);
      sKeys.put("layout/setting_edit_customers_0", R.layout.setting_edit_customers);
      sKeys.put("layout/setting_edit_email_0", R.layout.setting_edit_email);
      // This last put completes the 43 entries, matching the 43 internal numbers and the 43 switch
      // cases. A layout missing here would still bind through getDataBinder, but getLayoutId would
      // report it as 0.
      sKeys.put("layout/setting_edit_info_0", R.layout.setting_edit_info);
    }
  }
}
