package com.fenletor.mezzo.sharedAndroidUI;

public final class R {
  private R() {
    // no instances
  }

  public static final class anim {
    private anim() {
      // no instances
    }

    public static int fade_in = 2130772003;

    public static int fade_out = 2130772004;

    public static int slide_in_left = 2130772027;

    public static int slide_in_right = 2130772028;

    public static int slide_out_left = 2130772029;

    public static int slide_out_right = 2130772030;
  }

  public static final class drawable {
    private drawable() {
      // no instances
    }

    public static int ic_settings_home = 2131231740;

    public static int ic_unknown_device = 2131231787;

    public static int right_arrow = 2131232074;
  }

  public static final class id {
    private id() {
      // no instances
    }

    public static int action_home = 2131296335;

    public static int title_text = 2131298048;
  }

  public static final class layout {
    private layout() {
      // no instances
    }

    public static int dialog_simple_progress_layout = 2131493000;
  }

  public static final class menu {
    private menu() {
      // no instances
    }

    public static int base_menu = 2131623942;
  }

  public static final class string {
    private string() {
      // no instances
    }

    public static int action_home = 2131951663;

    public static int default_error = 2131952194;

    public static int dialog_button_cancel = 2131952488;

    public static int dialog_button_ok = 2131952489;

    public static int dialog_button_retry = 2131952490;

    public static int dialog_message = 2131952494;

    public static int dialog_replace_please_wait = 2131952501;

    public static int dialog_title = 2131952503;

    public static int email_validator_wrong = 2131952514;

    public static int empty_validator = 2131952516;

    public static int my_users_big_size_picture = 2131953746;

    public static int my_users_error_name = 2131953754;

    public static int my_users_error_password = 2131953755;

    public static int my_users_error_password_not_correct = 2131953756;

    public static int my_users_error_password_not_match = 2131953757;

    public static int my_users_error_phone_number = 2131953758;

    public static int my_users_error_pin_code = 2131953759;

    public static int my_users_error_pin_not_match = 2131953760;

    public static int my_users_error_preferred_name = 2131953761;

    public static int my_users_error_required_field = 2131953762;

    public static int my_users_hint_email = 2131953767;

    public static int my_users_hint_middle_name = 2131953768;

    public static int my_users_hint_name = 2131953769;

    public static int my_users_hint_password = 2131953770;

    public static int my_users_hint_phone_number = 2131953771;

    public static int my_users_hint_pin_code = 2131953772;

    public static int my_users_hint_preferred_name = 2131953773;

    public static int name_validator_chars = 2131953796;

    public static int name_validator_length = 2131953797;

    public static int network_home_input_error = 2131953816;

    public static int password_conf_validator_wrong = 2131954806;

    public static int password_validator = 2131954808;

    public static int password_validator_chars = 2131954809;

    public static int password_validator_length = 2131954810;

    public static int password_validator_wrong = 2131954811;

    public static int phone_validator_chars = 2131954830;

    public static int phone_validator_length = 2131954831;

    public static int pref_name_validator_chars = 2131954877;

    public static int pref_name_validator_length = 2131954878;

    public static int security_settings_from_to_zones = 2131955445;

    public static int security_settings_too_many_zones = 2131955447;

    public static int serial_validator_length = 2131955458;

    public static int validations_leading_zero_prohibited = 2131955907;

    public static int validations_ncentral_pin_code_validations = 2131955910;

    public static int validations_password_incorrect_symbol = 2131955911;

    public static int validations_ssid_incorrect_start_symbol = 2131955913;

    public static int validations_ssid_incorrect_symbol = 2131955914;

    public static int validations_ssid_wrong_length = 2131955915;
  }
}
