/*
 * Maps the app's layout resources to their data-binding classes and maps numeric binding property
 * ids to their names. getLayoutId turns a layout tag string into a layout resource id.
 * getDataBinder turns such an id plus an inflated root view into a ViewDataBinding by calling the
 * matching class's static bind method. Every nonzero id that getLayoutId can return has a case in
 * getDataBinder, so the two can be chained. convertBrIdToString is a separate index lookup into a
 * fixed name table. The only shared state is that static table.
 */
package android.databinding;

import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.databinding.ActivityAboutAppBinding;
import com.sysanor.hanhua.databinding.ActivityAccountConfigBinding;
import com.sysanor.hanhua.databinding.ActivityAddMessageBoardBinding;
import com.sysanor.hanhua.databinding.ActivityBecomeManagerBinding;
import com.sysanor.hanhua.databinding.ActivityChargeBinding;
import com.sysanor.hanhua.databinding.ActivityCircleConversationBinding;
import com.sysanor.hanhua.databinding.ActivityCircleInfoBinding;
import com.sysanor.hanhua.databinding.ActivityConversationBinding;
import com.sysanor.hanhua.databinding.ActivityEditBinding;
import com.sysanor.hanhua.databinding.ActivityFeedbackBinding;
import com.sysanor.hanhua.databinding.ActivityFindPasswordBinding;
import com.sysanor.hanhua.databinding.ActivityLoginBinding;
import com.sysanor.hanhua.databinding.ActivityMainBinding;
import com.sysanor.hanhua.databinding.ActivityMyGroupBinding;
import com.sysanor.hanhua.databinding.ActivityNotifiedBinding;
import com.sysanor.hanhua.databinding.ActivityPersonalInfoBinding;
import com.sysanor.hanhua.databinding.ActivityPrivateConfigBinding;
import com.sysanor.hanhua.databinding.ActivityRegisterBinding;
import com.sysanor.hanhua.databinding.ActivityRegisterCompleteBinding;
import com.sysanor.hanhua.databinding.ActivitySplashBinding;
import com.sysanor.hanhua.databinding.AdapterGroupBinding;
import com.sysanor.hanhua.databinding.AdapterNotifiedBinding;
import com.sysanor.hanhua.databinding.DialogBaseStyleBinding;
import com.sysanor.hanhua.databinding.DialogChangepasswordBinding;
import com.sysanor.hanhua.databinding.FragmentContactBinding;
import com.sysanor.hanhua.databinding.FragmentMainBinding;
import com.sysanor.hanhua.databinding.FragmentMapBinding;
import com.sysanor.hanhua.databinding.FragmentMessageBoardBinding;
import com.sysanor.hanhua.databinding.FragmentMineBinding;
import com.sysanor.hanhua.databinding.ItemChargeProductBinding;
import com.sysanor.hanhua.databinding.ItemWorldTopicMessageBinding;

/**
 * Holds no instance fields, so each lookup depends only on its arguments and the static name
 * table, and the methods can be called in any order on any instance.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by layout resource id and hands it the root view and the optional
   * component, returning whatever that class's bind produces. The view must be the root inflated
   * from the layout named by layoutId, because each bind call assumes that layout's structure.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires each case label to be a compile-time constant, so this switch only compiles
    // while the R.layout fields are constant ints; a layout added to the app needs both a case
    // here and a matching tag case in getLayoutId.
    switch(layoutId) {
                case  R.layout.activity_about_app:
                    return ActivityAboutAppBinding.bind(view, bindingComponent);
                case  R.layout.activity_account_config:
                    return ActivityAccountConfigBinding.bind(view, bindingComponent);
                case  R.layout.activity_add_message_board:
                    return ActivityAddMessageBoardBinding.bind(view, bindingComponent);
                case  R.layout.activity_become_manager:
                    return ActivityBecomeManagerBinding.bind(view, bindingComponent);
                case  R.layout.activity_charge:
                    return ActivityChargeBinding.bind(view, bindingComponent);
                case  R.layout.activity_circle_conversation:
                    return ActivityCircleConversationBinding.bind(view, bindingComponent);
                case  R.layout.activity_circle_info:
                    return ActivityCircleInfoBinding.bind(view, bindingComponent);
                case  R.layout.activity_conversation:
                    return ActivityConversationBinding.bind(view, bindingComponent);
                case  R.layout.activity_edit:
                    return ActivityEditBinding.bind(view, bindingComponent);
                case  R.layout.activity_feedback:
                    return ActivityFeedbackBinding.bind(view, bindingComponent);
                case  R.layout.activity_find_password:
                    return ActivityFindPasswordBinding.bind(view, bindingComponent);
                case  R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                case  R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);
                case  R.layout.activity_my_group:
                    return ActivityMyGroupBinding.bind(view, bindingComponent);
                case  R.layout.activity_notified:
                    return ActivityNotifiedBinding.bind(view, bindingComponent);
                case  R.layout.activity_personal_info:
                    return ActivityPersonalInfoBinding.bind(view, bindingComponent);
                case  R.layout.activity_private_config:
                    return ActivityPrivateConfigBinding.bind(view, bindingComponent);
                case  R.layout.activity_register:
                    return ActivityRegisterBinding.bind(view, bindingComponent);
                case  R.layout.activity_register_complete:
                    return ActivityRegisterCompleteBinding.bind(view, bindingComponent);
                case  R.layout.activity_splash:
                    return ActivitySplashBinding.bind(view, bindingComponent);
                case  R.layout.adapter_group:
                    return AdapterGroupBinding.bind(view, bindingComponent);
                case  R.layout.adapter_notified:
                    return AdapterNotifiedBinding.bind(view, bindingComponent);
                case  R.layout.dialog_base_style:
                    return DialogBaseStyleBinding.bind(view, bindingComponent);
                case  R.layout.dialog_changepassword:
                    return DialogChangepasswordBinding.bind(view, bindingComponent);
                case  R.layout.fragment_contact:
                    return FragmentContactBinding.bind(view, bindingComponent);
                case  R.layout.fragment_main:
                    return FragmentMainBinding.bind(view, bindingComponent);
                case  R.layout.fragment_map:
                    return FragmentMapBinding.bind(view, bindingComponent);
                case  R.layout.fragment_message_board:
                    return FragmentMessageBoardBinding.bind(view, bindingComponent);
                case  R.layout.fragment_mine:
                    return FragmentMineBinding.bind(view, bindingComponent);
                case  R.layout.item_charge_product:
                    return ItemChargeProductBinding.bind(view, bindingComponent);
                case  R.layout.item_world_topic_message:
                    return ItemWorldTopicMessageBinding.bind(view, bindingComponent);
        }
    // Reached for any layout id without a case, including 0 from a failed getLayoutId lookup, so
    // callers must be ready for null rather than an exception.
    return null;
  }
  /**
   * The overload for several root views returns null for every layout id and view array, so none
   * of these layouts can be bound from multiple roots through this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Resolves a layout tag of the form "layout/<name>_0" to its R.layout id in two steps: the tag's
   * String.hashCode selects a case cheaply, then an exact equals check confirms the match. Any tag
   * that is null, unknown or differs in any character yields 0.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null tag would throw a NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Computed once so the switch compares a single int; each case label below is the hash of the
    // tag string tested in that case.
    final int code = tag.hashCode();
    switch(code) {
        case -1760418905: {
            // The equals check is needed because different strings can share a hash code; when it
            // fails, the break leaves the switch and the method falls through to return 0 instead
            // of a wrong layout.
            if(tag.equals("layout/fragment_contact_0")) {
                    return R.layout.fragment_contact;
            }
            break;
        }
        case -1676137242: {
            if(tag.equals("layout/dialog_base_style_0")) {
                    return R.layout.dialog_base_style;
            }
            break;
        }
        case -1658980440: {
            if(tag.equals("layout/activity_my_group_0")) {
                    return R.layout.activity_my_group;
            }
            break;
        }
        case -1599356461: {
            if(tag.equals("layout/activity_personal_info_0")) {
                    return R.layout.activity_personal_info;
            }
            break;
        }
        case -1591078892: {
            if(tag.equals("layout/activity_notified_0")) {
                    return R.layout.activity_notified;
            }
            break;
        }
        case -1427122276: {
            if(tag.equals("layout/item_charge_product_0")) {
                    return R.layout.item_charge_product;
            }
            break;
        }
        case -1078928066: {
            if(tag.equals("layout/adapter_notified_0")) {
                    return R.layout.adapter_notified;
            }
            break;
        }
        case -985887980: {
            if(tag.equals("layout/fragment_main_0")) {
                    return R.layout.fragment_main;
            }
            break;
        }
        case -978359506: {
            if(tag.equals("layout/fragment_mine_0")) {
                    return R.layout.fragment_mine;
            }
            break;
        }
        case -447438621: {
            if(tag.equals("layout/fragment_map_0")) {
                    return R.layout.fragment_map;
            }
            break;
        }
        case -308876965: {
            if(tag.equals("layout/activity_register_complete_0")) {
                    return R.layout.activity_register_complete;
            }
            break;
        }
        // Example: the tag "layout/activity_login_0" hashes to this case's label, passes the
        // equals test and returns R.layout.activity_login, while "layout/activity_login_1" either
        // lands on no case or fails equals and ends at 0.
        case -237232145: {
            if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
            }
            break;
        }
        case 76596927: {
            if(tag.equals("layout/activity_conversation_0")) {
                    return R.layout.activity_conversation;
            }
            break;
        }
        case 129190965: {
            if(tag.equals("layout/fragment_message_board_0")) {
                    return R.layout.fragment_message_board;
            }
            break;
        }
        case 197496198: {
            if(tag.equals("layout/activity_edit_0")) {
                    return R.layout.activity_edit;
            }
            break;
        }
        case 238844609: {
            if(tag.equals("layout/activity_feedback_0")) {
                    return R.layout.activity_feedback;
            }
            break;
        }
        case 243258900: {
            if(tag.equals("layout/item_world_topic_message_0")) {
                    return R.layout.item_world_topic_message;
            }
            break;
        }
        case 365305112: {
            if(tag.equals("layout/activity_circle_conversation_0")) {
                    return R.layout.activity_circle_conversation;
            }
            break;
        }
        case 400990778: {
            if(tag.equals("layout/activity_private_config_0")) {
                    return R.layout.activity_private_config;
            }
            break;
        }
        case 423753077: {
            if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
            }
            break;
        }
        case 486365398: {
            if(tag.equals("layout/activity_add_message_board_0")) {
                    return R.layout.activity_add_message_board;
            }
            break;
        }
        case 595575783: {
            if(tag.equals("layout/activity_find_password_0")) {
                    return R.layout.activity_find_password;
            }
            break;
        }
        case 649091312: {
            if(tag.equals("layout/activity_charge_0")) {
                    return R.layout.activity_charge;
            }
            break;
        }
        case 851323523: {
            if(tag.equals("layout/activity_circle_info_0")) {
                    return R.layout.activity_circle_info;
            }
            break;
        }
        case 948559056: {
            if(tag.equals("layout/activity_account_config_0")) {
                    return R.layout.activity_account_config;
            }
            break;
        }
        case 1260896305: {
            if(tag.equals("layout/activity_become_manager_0")) {
                    return R.layout.activity_become_manager;
            }
            break;
        }
        case 1498166005: {
            if(tag.equals("layout/activity_about_app_0")) {
                    return R.layout.activity_about_app;
            }
            break;
        }
        case 1573928931: {
            if(tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
            }
            break;
        }
        case 1782331758: {
            if(tag.equals("layout/dialog_changepassword_0")) {
                    return R.layout.dialog_changepassword;
            }
            break;
        }
        case 2013163103: {
            if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
            }
            break;
        }
        case 2104495259: {
            if(tag.equals("layout/adapter_group_0")) {
                    return R.layout.adapter_group;
            }
            break;
        }
    }
    // 0 is not a valid Android resource id, so it safely signals "no matching layout" to callers,
    // who can then pass it to getDataBinder and get null back.
    return 0;
  }
  /**
   * Converts a binding property id into its name by using the id directly as an index into the
   * static table. No search is done, so the result is only correct while ids and table positions
   * stay in step.
   */
  String convertBrIdToString(int id) {
    // Rejects ids outside the array's bounds instead of letting the array access throw. With the
    // 29 entries below, id 3 returns "chatRoom", id 0 returns "_all", and -1 or 29 return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeping the table in a nested static class means the array is built only when the class is
   * first initialized, which happens on the first access to sKeys from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its property id, so inserting, removing or reordering an entry
     * shifts every later id and changes what convertBrIdToString returns for it. After "_all" at
     * index 0, the names are in ascending string order, which is why uppercase-led "IamManager"
     * precedes "activity" and "userName" precedes "username".
     */
    static String[] sKeys = new String[]{
        "_all"
            ,"IamManager"
            ,"activity"
            ,"chatRoom"
            ,"chatRoomTitle"
            ,"currentUserId"
            ,"group"
            ,"groupId"
            ,"groupMoneyCost"
            ,"groupName"
            ,"handler"
            ,"id"
            ,"isFriend"
            ,"isFromGroup"
            ,"isManager"
            ,"level"
            ,"message"
            ,"messageContent"
            ,"nickName"
            ,"password"
            ,"phone"
            ,"product"
            ,"toolbarTitle"
            ,"user"
            ,"userId"
            ,"userName"
            ,"userPortrait"
            ,"username"
            ,"vcode"};
  }
}
