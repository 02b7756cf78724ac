package com.jalvoria.app;

public final class R {

    public static final class color {
        public static int ic_launcher_background = 0x7f050042;
        public static int splash_background = 0x7f05005f;

        private color() {
        }
    }

    public static final class drawable {
        public static int node_modules_reactnative_newappscreen_src_assets_reactdark = 0x7f070075;
        public static int node_modules_reactnative_newappscreen_src_assets_reactlight = 0x7f070076;
        public static int rn_edit_text_material = 0x7f070088;
        public static int src_assets_logo = 0x7f070089;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 0x7f090005;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_foreground = 0x7f0c0001;
        public static int ic_launcher_round = 0x7f0c0002;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int keep = 0x7f0d0000;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0e001d;
        public static int react_native_dev_server_ip = 0x7f0e0066;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 0x7f0f0007;

        private style() {
        }
    }

    private R() {
    }
}
