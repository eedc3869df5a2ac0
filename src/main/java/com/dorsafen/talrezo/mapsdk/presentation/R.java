package com.dorsafen.talrezo.mapsdk.presentation;

public final class R {
    private R() {

    }

    public static final class string {
        public static int no_suggestion_label = 2131887160;
        public static int search_parking_placeholder = 2131887582;
        public static int search_electric_placeholder = 2131887579;
        public static int search_convergence_placeholder = 2131887578;
        public static int parking_helper_tooltip_prediction_unavailable_message = 2131887374;
        public static int parking_helper_tooltip_prediction_message = 2131887373;
        public static int parking_helper_tooltip_prediction_label_high = 2131887370;
        public static int parking_helper_tooltip_prediction_label_medium = 2131887372;
        public static int parking_helper_tooltip_prediction_label_low = 2131887371;
        public static int parking_sdk_passes_available = 2131887380;

        public static int electric_sdk_select_station_message = 2131886690;

        public static int filter_button_label = 2131886746;

        public static int parking_sdk_pinpoint_movement_tooltip_message = 2131887382;

        public static int parking_sdk_pin_street_init = 2131887381;

        public static int parking_sdk_zone_not_billable_message = 2131887383;

        public static int parking_sdk_zone_not_billable_title = 2131887384;

        public static int generic_error_title_error = 2131886770;

        public static int generic_error_message_error = 2131886768;

        public static int label_ok = 2131886831;

        private string() {

        }
    }
}
