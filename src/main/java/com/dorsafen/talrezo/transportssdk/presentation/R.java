package com.dorsafen.talrezo.transportssdk.presentation;

public final class R {
	private R() {}

	public static final class plurals {
		public static int transports_card_number_of_trips = 2131755010;

		private plurals() {}
	}

	public static final class string {
		public static int activate = 2131886145;
		public static int button_cancel = 2131886279;
		public static int button_confirm = 2131886284;
		public static int button_next = 2131886290;
		public static int button_skip = 2131886297;
		public static int cannot_load_data = 2131886326;
		public static int charge_card_label = 2131886388;
		public static int error = 2131886696;
		public static int generic_snack_bar_error_message = 2131886773;
		public static int know_more = 2131886824;
		public static int know_more_label = 2131886825;
		public static int label_activate = 2131886826;
		public static int label_cancel = 2131886827;
		public static int label_contacts = 2131886828;
		public static int label_message_center = 2131886830;
		public static int label_ok = 2131886831;
		public static int label_period = 2131886832;
		public static int label_total = 2131886834;
		public static int label_trips = 2131886835;
		public static int label_zones = 2131886837;
		public static int review_period_label = 2131887558;
		public static int search = 2131887576;
		public static int transports_andante_nfc_disabled_dialog_message = 2131887847;
		public static int transports_andante_nfc_disabled_dialog_title = 2131887848;
		public static int transports_andante_nfc_reading_message = 2131887849;
		public static int transports_andante_nfc_reading_title = 2131887850;
		public static int transports_andante_nfc_scanning_message = 2131887851;
		public static int transports_andante_nfc_scanning_title = 2131887852;
		public static int transports_andante_screen_description = 2131887853;
		public static int transports_andante_screen_header = 2131887854;
		public static int transports_andante_screen_title = 2131887855;
		public static int transports_card_confirmation_bottom_sheet_title = 2131887856;
		public static int transports_card_contract_expiration_date_label = 2131887857;
		public static int transports_card_details_products_list_error = 2131887858;
		public static int transports_card_details_products_list_title = 2131887859;
		public static int transports_card_expiration_date_label = 2131887860;
		public static int transports_card_expiration_expired_date_label = 2131887861;
		public static int transports_card_load_in_progress_message = 2131887862;
		public static int transports_card_load_in_progress_title = 2131887863;
		public static int transports_card_load_scanning_message = 2131887864;
		public static int transports_card_load_scanning_title = 2131887865;
		public static int transports_card_loading_error_description = 2131887866;
		public static int transports_card_loading_error_title = 2131887867;
		public static int transports_card_product_attribute_selection_description = 2131887868;
		public static int transports_card_products_list_description = 2131887869;
		public static int transports_card_products_list_screen_title = 2131887870;
		public static int transports_card_products_list_title = 2131887871;
		public static int transports_card_profile_expiration_date_label = 2131887872;
		public static int transports_card_profile_expiration_expired_date_label = 2131887873;
		public static int transports_card_reading_error_description = 2131887874;
		public static int transports_card_reading_error_title = 2131887875;
		public static int transports_card_serial_number_label = 2131887876;
		public static int transports_card_total_price_label = 2131887877;
		public static int transports_charging_andante_description = 2131887878;
		public static int transports_charging_andante_label = 2131887879;
		public static int transports_generic_error_description = 2131887881;
		public static int transports_generic_error_title = 2131887882;
		public static int transports_landing_screen_header = 2131887883;
		public static int transports_landing_screen_title = 2131887884;
		public static int transports_nfc_description_error = 2131887885;
		public static int transports_nfc_message_error = 2131887886;
		public static int transports_payment_method_description_error = 2131887887;
		public static int transports_payment_method_message_error = 2131887888;
		public static int transports_review_screen_finished_label = 2131887889;
		public static int transports_review_screen_footer_message_bottom = 2131887890;
		public static int transports_review_screen_footer_message_top = 2131887891;
		public static int transports_review_screen_title = 2131887892;
		public static int transports_travel_with_carris_description = 2131887893;
		public static int transports_travel_with_carris_label = 2131887894;
		public static int transports_walkthrough_first_page_description = 2131887895;
		public static int transports_walkthrough_first_page_title = 2131887896;
		public static int transports_walkthrough_get_start = 2131887897;
		public static int transports_walkthrough_second_page_description = 2131887898;
		public static int transports_walkthrough_second_page_title = 2131887899;
		public static int transports_walkthrough_third_page_description = 2131887900;
		public static int transports_walkthrough_third_page_title = 2131887901;
		public static int try_again = 2131887902;

		private string() {}
	}
}
