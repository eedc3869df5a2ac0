package com.dorsafen.talrezo.trafficsdk.presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int wrong_traffic_signal = 2131232633;

    private drawable() {
    }
  }

  public static final class string {
    public static int activate = 2131886145;

    public static int add_camera = 2131886149;

    public static int add_traffic_cameras_message = 2131886150;

    public static int alert_traffic_alert = 2131886195;

    public static int alert_traffic_edit_direction_bottom_sheet_title = 2131886196;

    public static int alert_traffic_edit_entry_point_bottom_sheet_title = 2131886197;

    public static int alert_traffic_edit_exit_point_bottom_sheet_title = 2131886198;

    public static int alert_traffic_edit_highway_bottom_sheet_title = 2131886199;

    public static int alert_traffic_edit_schedule_description = 2131886200;

    public static int alert_traffic_empty_state_message = 2131886201;

    public static int alert_traffic_empty_state_title = 2131886202;

    public static int alert_traffic_list_header = 2131886203;

    public static int alert_traffic_route_direction = 2131886204;

    public static int alert_traffic_set_alert_title = 2131886205;

    public static int alert_traffic_time_period = 2131886206;

    public static int alert_traffic_title = 2131886207;

    public static int apply_label = 2131886221;

    public static int at = 2131886222;

    public static int button_next = 2131886290;

    public static int button_save = 2131886296;

    public static int button_skip = 2131886297;

    public static int button_terminate = 2131886301;

    public static int button_understood = 2131886303;

    public static int camera_favorites_added = 2131886314;

    public static int camera_favorites_removed = 2131886315;

    public static int camera_load_error_message = 2131886316;

    public static int camera_load_error_title = 2131886317;

    public static int camera_temporarily_unavailable = 2131886318;

    public static int cancel_label = 2131886324;

    public static int cannot_load_data = 2131886326;

    public static int confirm = 2131886531;

    public static int delete_favorite_message = 2131886590;

    public static int delete_label = 2131886591;

    public static int direction = 2131886629;

    public static int drag_camera_to_order_label = 2131886635;

    public static int edit = 2131886641;

    public static int error = 2131886696;

    public static int friday = 2131886756;

    public static int from = 2131886757;

    public static int from_entry_point = 2131886758;

    public static int generic_error_button_text = 2131886764;

    public static int generic_error_description = 2131886765;

    public static int generic_error_mandatory_field = 2131886766;

    public static int generic_error_message = 2131886767;

    public static int generic_snack_bar_error_message = 2131886773;

    public static int highway = 2131886783;

    public static int manage_cameras_tip = 2131888249;

    public static int manage_cameras_title = 2131886944;

    public static int manage_label = 2131886945;

    public static int monday = 2131887072;

    public static int new_alert = 2131887145;

    public static int no_favorite_traffic_cameras = 2131887154;

    public static int no_suggestion = 2131887159;

    public static int remove_label = 2131887547;

    public static int remove_this_alert_message = 2131887548;

    public static int saturday = 2131887566;

    public static int search = 2131887576;

    public static int start_journey = 2131887764;

    public static int sunday = 2131887801;

    public static int thursday = 2131887820;

    public static int to_exit_point = 2131887826;

    public static int traffic_cameras_title = 2131887842;

    public static int try_again = 2131887902;

    public static int tuesday = 2131887903;

    public static int wednesday = 2131888075;

    private string() {
    }
  }
}
