package com.fenletor.mezzo.firmwareUpgrade;

public final class R {
    private R() { }

    public static final class color {
        public static int accent_color = 0x7f060019;
        public static int text_color = 0x7f0605f0;

        private color() { }
    }


    public static final class dimen {
        public static int default_text_size = 0x7f0700c7;
        public static int hint_text_size = 0x7f070125;
        public static int margin_huge = 0x7f070413;
        public static int margin_large = 0x7f070414;
        public static int margin_normal = 0x7f070417;
        public static int title_text_size = 0x7f0705fa;

        private dimen() { }
    }


    public static final class drawable {
        public static int ic_mezzo_transparent = 0x7f080322;
        public static int progress_mezzo_main = 0x7f08053d;

        private drawable() { }
    }


    public static final class id {
        public static int btn_ok = 0x7f0900f1;
        public static int hint_text = 0x7f090306;
        public static int info_text = 0x7f090349;
        public static int progress_animation = 0x7f09053e;
        public static int progress_view = 0x7f090547;
        public static int title_text = 0x7f090700;

        private id() { }
    }


    public static final class layout {
        public static int dialog_firmare_upgrade_layout = 0x7f0c007b;

        private layout() { }
    }


    public static final class raw {
        public static int ness_central_device_in_progress = 0x7f120007;
        public static int notification_dot = 0x7f120008;

        private raw() { }
    }


    public static final class string {
        public static int fw_upgrade_dialog_button_cancel = 0x7f1303fc;
        public static int fw_upgrade_dialog_button_ok = 0x7f1303fd;
        public static int fw_upgrade_dialog_button_retry = 0x7f1303fe;
        public static int fw_upgrade_dialog_title_congratulations = 0x7f1303ff;
        public static int fw_upgrade_dialog_title_preparing = 0x7f130400;
        public static int fw_upgrade_dialog_title_updating = 0x7f130401;
        public static int fw_upgrade_dialog_title_warning = 0x7f130402;
        public static int fw_upgrade_do_not_close_app_hint = 0x7f130403;
        public static int fw_upgrade_info = 0x7f130404;
        public static int fw_upgrade_info_download_firmware = 0x7f130405;
        public static int fw_upgrade_info_failure = 0x7f130406;
        public static int fw_upgrade_info_get_device = 0x7f130407;
        public static int fw_upgrade_info_get_firmware = 0x7f130408;
        public static int fw_upgrade_info_step_1 = 0x7f130409;
        public static int fw_upgrade_info_step_2 = 0x7f13040a;
        public static int fw_upgrade_info_step_3 = 0x7f13040b;
        public static int fw_upgrade_info_step_4 = 0x7f13040c;
        public static int fw_upgrade_info_step_5 = 0x7f13040d;
        public static int fw_upgrade_info_step_6 = 0x7f13040e;
        public static int fw_upgrade_info_success = 0x7f13040f;
        public static int fw_upgrade_upgrade_device_message = 0x7f130410;
        public static int fw_upgrade_upgrade_is_not_required = 0x7f130411;

        private string() { }
    }


    public static final class style {
        public static int AlertDialog_Body_Text = 0x7f140004;
        public static int AlertDialog_Title_Text = 0x7f140006;
        public static int FirmwareUpgrade_MaterialAlertDialog = 0x7f140138;

        private style() { }
    }

}
