package cm.pass.sdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int umcsdk_anim_loading = 0x7f010038;

        private anim() {}
    }

    public static final class drawable {
        public static final int dialog_loading = 0x7f0700f3;
        public static final int loading = 0x7f07010e;
        public static final int umcsdk_check_image = 0x7f07016e;
        public static final int umcsdk_exception_bg = 0x7f07016f;
        public static final int umcsdk_exception_icon = 0x7f070170;
        public static final int umcsdk_get_smscode_btn_bg = 0x7f070171;
        public static final int umcsdk_load_complete_w = 0x7f070172;
        public static final int umcsdk_load_dot_white = 0x7f070173;
        public static final int umcsdk_login_btn_bg = 0x7f070174;
        public static final int umcsdk_login_btn_normal = 0x7f070175;
        public static final int umcsdk_login_btn_press = 0x7f070176;
        public static final int umcsdk_login_btn_unable = 0x7f070177;
        public static final int umcsdk_mobile_logo = 0x7f070178;
        public static final int umcsdk_return_bg = 0x7f070179;
        public static final int umcsdk_shape_input = 0x7f07017a;
        public static final int umcsdk_sms_normal = 0x7f07017b;
        public static final int umcsdk_sms_press = 0x7f07017c;
        public static final int umcsdk_sms_unable = 0x7f07017d;
        public static final int umcsdk_toast_bg = 0x7f07017e;
        public static final int umcsdk_uncheck_image = 0x7f07017f;

        private drawable() {}
    }

    public static final class dimen {
        public static final int umcsdk_btn_height = 0x7f06013a;
        public static final int umcsdk_capaids_margin = 0x7f06013b;
        public static final int umcsdk_dimen_eight = 0x7f06013c;
        public static final int umcsdk_dimen_fifteen = 0x7f06013d;
        public static final int umcsdk_dimen_ten = 0x7f06013e;
        public static final int umcsdk_dimen_twenty = 0x7f06013f;
        public static final int umcsdk_font_eighteen = 0x7f060140;
        public static final int umcsdk_font_eleven = 0x7f060141;
        public static final int umcsdk_font_fourteen = 0x7f060142;
        public static final int umcsdk_font_seventeen = 0x7f060143;
        public static final int umcsdk_font_sixteen = 0x7f060144;
        public static final int umcsdk_font_ten = 0x7f060145;
        public static final int umcsdk_font_thirteen = 0x7f060146;
        public static final int umcsdk_font_twenteen = 0x7f060147;
        public static final int umcsdk_loginbtn_left = 0x7f060148;
        public static final int umcsdk_loginbtn_margin = 0x7f060149;
        public static final int umcsdk_min_width = 0x7f06014a;
        public static final int umcsdk_mobilelogo_margin = 0x7f06014b;
        public static final int umcsdk_padding_account = 0x7f06014c;
        public static final int umcsdk_padding_container = 0x7f06014d;
        public static final int umcsdk_server_checkbox_size = 0x7f06014e;
        public static final int umcsdk_server_clause_margin = 0x7f06014f;
        public static final int umcsdk_smscode_login_margin = 0x7f060150;
        public static final int umcsdk_smscode_margin = 0x7f060151;
        public static final int umcsdk_title_height = 0x7f060152;
        public static final int umcsdk_version_margin = 0x7f060153;

        private dimen() {}
    }

    public static final class string {
        public static final int umcsdk_account_login = 0x7f0f01ba;
        public static final int umcsdk_account_name = 0x7f0f01bb;
        public static final int umcsdk_auto_login = 0x7f0f01bc;
        public static final int umcsdk_auto_login_ing = 0x7f0f01bd;
        public static final int umcsdk_capability = 0x7f0f01be;
        public static final int umcsdk_capaids_text = 0x7f0f01bf;
        public static final int umcsdk_cmcc_wap = 0x7f0f01c1;
        public static final int umcsdk_cmcc_wifi = 0x7f0f01c2;
        public static final int umcsdk_get = 0x7f0f01c3;
        public static final int umcsdk_get_sms_code = 0x7f0f01c4;
        public static final int umcsdk_getphonenumber_timeout = 0x7f0f01c5;
        public static final int umcsdk_getsmscode_failure = 0x7f0f01c6;
        public static final int umcsdk_hint_passwd = 0x7f0f01c7;
        public static final int umcsdk_hint_username = 0x7f0f01c8;
        public static final int umcsdk_local_mobile = 0x7f0f01c9;
        public static final int umcsdk_login = 0x7f0f01ca;
        public static final int umcsdk_login_account_info_expire = 0x7f0f01cb;
        public static final int umcsdk_login_failure = 0x7f0f01cc;
        public static final int umcsdk_login_ing = 0x7f0f01cd;
        public static final int umcsdk_login_limit = 0x7f0f01ce;
        public static final int umcsdk_login_other_number = 0x7f0f01cf;
        public static final int umcsdk_login_owner_number = 0x7f0f01d0;
        public static final int umcsdk_login_success = 0x7f0f01d1;
        public static final int umcsdk_network_error = 0x7f0f01d2;
        public static final int umcsdk_oauth_version_name = 0x7f0f01d3;
        public static final int umcsdk_openapi_error = 0x7f0f01d4;
        public static final int umcsdk_other_wap = 0x7f0f01d5;
        public static final int umcsdk_other_wifi = 0x7f0f01d6;
        public static final int umcsdk_permission = 0x7f0f01d7;
        public static final int umcsdk_permission_no = 0x7f0f01d8;
        public static final int umcsdk_permission_ok = 0x7f0f01d9;
        public static final int umcsdk_permission_tips = 0x7f0f01da;
        public static final int umcsdk_phonenumber_failure = 0x7f0f01db;
        public static final int umcsdk_pref_about = 0x7f0f01dc;
        public static final int umcsdk_pref_item1 = 0x7f0f01dd;
        public static final int umcsdk_pref_item2 = 0x7f0f01de;
        public static final int umcsdk_pref_value1 = 0x7f0f01df;
        public static final int umcsdk_pref_value2 = 0x7f0f01e0;
        public static final int umcsdk_sms_login = 0x7f0f01e1;
        public static final int umcsdk_smscode_error = 0x7f0f01e2;
        public static final int umcsdk_smscode_wait_time = 0x7f0f01e3;
        public static final int umcsdk_smslogin_failure = 0x7f0f01e4;
        public static final int umcsdk_sure = 0x7f0f01e5;
        public static final int umcsdk_switch_account = 0x7f0f01e6;
        public static final int umcsdk_verify_identity = 0x7f0f01e7;
        public static final int umcsdk_version_name = 0x7f0f01e8;

        private string() {}
    }
}
