package com.mk.push;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int account_type = 2131820577;

        public static int app_name = 2131820628;

        public static int push_default_notify_title = 2131821473;

        public static int receivermain_action = 2131821490;

        public static int register_fail = 2131821498;

        public static int register_success = 2131821502;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131886092;
    }

    public static final class xml {
        private xml() {
        }

        public static int authenticator = 2132017153;

        public static int syncadapter = 2132017160;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher = 2131231127;

        public static int ic_launcher_background = 2131231128;

        public static int ic_launcher_foreground = 2131231129;

        public static int mk_notify_msg = 2131231259;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131624006;

        public static int ic_launcher_round = 2131624007;
    }

    public static final class layout {
        private layout() {
        }

        public static int main = 2131493151;
    }
}
