package com.dorsafen.talrezo.authenticationsdk.presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_logo = 2131231291;

    private drawable() {
    }
  }

  public static final class string {
    public static int app_version_label = 2131886218;

    public static int call_button_label = 2131886305;

    public static int click_cta_create_account = 2131886439;

    public static int click_cta_login = 2131886445;

    public static int click_explore_without_login = 2131886455;

    public static int click_recover_account = 2131886481;

    public static int click_terms_and_conditions = 2131886496;

    public static int create_account_button_label = 2131886566;

    public static int create_account_insert_code = 2131886567;

    public static int create_account_instruction = 2131886568;

    public static int create_account_instruction_email_message = 2131886569;

    public static int create_account_login_or_recover_password = 2131886570;

    public static int create_account_nif_already_associated = 2131886571;

    public static int create_account_title = 2131886572;

    public static int customer_support_phone_number = 2131886581;

    public static int error_account_blocked = 2131886698;

    public static int error_dialog_button = 2131886703;

    public static int error_dialog_title = 2131886704;

    public static int error_email_invalid_message = 2131886705;

    public static int error_generic_message = 2131886706;

    public static int error_no_connection_message = 2131886708;

    public static int error_wrong_credentials = 2131886716;

    public static int explore_without_login_button_label = 2131886725;

    public static int forgot_password_button_label = 2131886754;

    public static int join_webview_title = 2131886823;

    public static int login_button_label = 2131886866;

    public static int logo_content_description = 2131886867;

    public static int need_help_label = 2131887143;

    public static int nif_mask = 2131887150;

    public static int password_label = 2131887409;

    public static int recover_email_confirm_associated_nif = 2131887508;

    public static int recover_email_continue_button_label = 2131887509;

    public static int recover_email_create_account_button_label = 2131887510;

    public static int recover_email_create_account_title = 2131887511;

    public static int recover_email_foreigner_nif_toggle_label = 2131887512;

    public static int recover_email_insert_nif_title = 2131887513;

    public static int recover_email_join_button_label = 2131887514;

    public static int recover_email_join_title = 2131887515;

    public static int recover_email_login_button_label = 2131887516;

    public static int recover_email_login_title = 2131887517;

    public static int recover_email_nif_error_message = 2131887518;

    public static int recover_email_nif_invalid_error_message = 2131887519;

    public static int recover_email_nif_label = 2131887520;

    public static int recover_email_top_bar_title = 2131887521;

    public static int recover_password_confirm_password_error_message = 2131887522;

    public static int recover_password_confirmation_password_label = 2131887523;

    public static int recover_password_continue_button_label = 2131887524;

    public static int recover_password_email_error_message = 2131887525;

    public static int recover_password_email_invalid_label = 2131887526;

    public static int recover_password_email_label = 2131887527;

    public static int recover_password_forgot_email_button_label = 2131887528;

    public static int recover_password_go_to_email_button_label = 2131887529;

    public static int recover_password_insert_email_title = 2131887530;

    public static int recover_password_insert_new_password_description = 2131887531;

    public static int recover_password_insert_new_password_title = 2131887532;

    public static int recover_password_length_validation_guideline = 2131887533;

    public static int recover_password_minimum_digit_validation_guideline = 2131887534;

    public static int recover_password_minimum_letter_validation_guideline = 2131887535;

    public static int recover_password_password_label = 2131887536;

    public static int recover_password_password_mismatch_label = 2131887537;

    public static int recover_password_resend_email_button_label = 2131887538;

    public static int recover_password_send_email_label = 2131887539;

    public static int recover_password_sent_email_subtitle = 2131887540;

    public static int recover_password_sent_email_title = 2131887541;

    public static int recover_password_success_password_change_description = 2131887542;

    public static int recover_password_success_password_change_message = 2131887543;

    public static int recover_password_top_bar_title = 2131887544;

    public static int sessions_with_login = 2131887710;

    public static int sessions_without_login = 2131887711;

    public static int terms_and_conditions_label = 2131887817;

    public static int terms_and_conditions_spannable_label = 2131887818;

    public static int terms_and_conditions_top_navigation_title = 2131887819;

    public static int username_label = 2131888000;

    public static int email_app_open_button = 2131888960;

    public static int email_sent_info = 2131888961;

    public static int email_sent_title = 2131888962;

    private string() {
    }
  }
}
