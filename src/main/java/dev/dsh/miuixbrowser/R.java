package dev.dsh.miuixbrowser;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ic_launcher_background = 2131099717;
        public static int ic_launcher_bg = 2131099718;
        public static int ic_launcher_bg_colorful = 2131099719;
        public static int ic_launcher_bg_dark = 2131099720;
        public static int ic_launcher_bg_solid3d = 2131099721;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_file_apk = 2131230848;
        public static int ic_file_archive = 2131230849;
        public static int ic_file_audio = 2131230850;
        public static int ic_file_code = 2131230851;
        public static int ic_file_doc = 2131230852;
        public static int ic_file_image = 2131230853;
        public static int ic_file_other = 2131230854;
        public static int ic_file_pdf = 2131230855;
        public static int ic_file_sheet = 2131230856;
        public static int ic_file_slide = 2131230857;
        public static int ic_file_text = 2131230858;
        public static int ic_file_video = 2131230859;
        public static int ic_launcher_background = 2131230860;
        public static int ic_launcher_fg_colorful = 2131230861;
        public static int ic_launcher_fg_dark = 2131230862;
        public static int ic_launcher_fg_solid3d = 2131230863;
        public static int ic_launcher_foreground = 2131230864;
        public static int icon_preview_colorful = 2131230865;
        public static int icon_preview_dark = 2131230866;
        public static int icon_preview_default = 2131230867;
        public static int icon_preview_solid3d = 2131230868;
        public static int splash_empty = 2131230882;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_colorful = 2131558401;
        public static int ic_launcher_dark = 2131558402;
        public static int ic_launcher_round = 2131558403;
        public static int ic_launcher_solid3d = 2131558404;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623968;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_MiuixBrowser = 2131689741;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131820544;

        private xml() {
        }
    }
}
