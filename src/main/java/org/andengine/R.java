package org.andengine;

public final class R {
    public static final class bool {
        public static int ga_autoActivityTracking=0x7f050000;
        public static int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class drawable {
        public static int acc1=0x7f020000;
        public static int acc2=0x7f020001;
        public static int acc3=0x7f020002;
        public static int acc4=0x7f020003;
        public static int acc5=0x7f020004;
        public static int acc6=0x7f020005;
        public static int acc7=0x7f020006;
        public static int acc8=0x7f020007;
        public static int acc_sunny_1=0x7f020008;
        public static int acc_sunny_2=0x7f020009;
        public static int acc_wet_1=0x7f02000a;
        public static int acc_wet_2=0x7f02000b;
        public static int facebook=0x7f02000c;
        public static int ic_launcher=0x7f02000d;
        public static int icon=0x7f02000e;
        public static int style0_5_dry1=0x7f02000f;
        public static int style0_5_dry2=0x7f020010;
        public static int style0_5_wet1=0x7f020011;
        public static int style0_5_wet2=0x7f020012;
        public static int style10_15_dry1=0x7f020013;
        public static int style10_15_dry2=0x7f020014;
        public static int style10_15_wet1=0x7f020015;
        public static int style10_15_wet2=0x7f020016;
        public static int style15_20_dry1=0x7f020017;
        public static int style15_20_dry2=0x7f020018;
        public static int style15_20_dry3=0x7f020019;
        public static int style15_20_dry5=0x7f02001a;
        public static int style15_20_wet1=0x7f02001b;
        public static int style15_20_wet2=0x7f02001c;
        public static int style15_20_wet3=0x7f02001d;
        public static int style15_20_wet4=0x7f02001e;
        public static int style15_20_wet5=0x7f02001f;
        public static int style15_20_wet6=0x7f020020;
        public static int style20_25_dry1=0x7f020021;
        public static int style20_25_dry2=0x7f020022;
        public static int style20_25_dry3=0x7f020023;
        public static int style20_25_wet1=0x7f020024;
        public static int style5_10_dry1=0x7f020025;
        public static int style5_10_dry2=0x7f020026;
        public static int style5_10_wet1=0x7f020027;
        public static int style5_10_wet2=0x7f020028;
        public static int style_minus5_0_dry1=0x7f020029;
        public static int style_minus5_0_dry2=0x7f02002a;
        public static int style_minus5_0_wet1=0x7f02002b;
        public static int style_minus5_0_wet2=0x7f02002c;
    }
    public static final class layout {
        public static int adcontainer=0x7f030000;
        public static int fragment_gps=0x7f030001;
        public static int fragment_rating=0x7f030002;
        public static int main=0x7f030003;
    }
    public static final class string {
        public static int app_name=0x7f040000;
        public static int ga_trackingId=0x7f040001;
        public static int rating_dialog=0x7f040002;
        public static int rating_not_now=0x7f040003;
        public static int rating_rate=0x7f040004;
        public static int gpsdialog=0x7f040005;
        public static int gpsdialog_ok=0x7f040006;
        public static int gpsdialog_close=0x7f040007;
    }
    public static final class id {
        public static int AdContainer=0x7f060000;
        public static int gps_container=0x7f060001;
        public static int gps_text=0x7f060002;
        public static int gps_button_left=0x7f060003;
        public static int gps_button_right=0x7f060004;
        public static int rating_container=0x7f060005;
        public static int rating_text=0x7f060006;
        public static int rating_button_left=0x7f060007;
        public static int rating_button_right=0x7f060008;
        public static int game_rendersurfaceview=0x7f060009;
        public static int horizontalpager=0x7f06000a;
        public static int pageIndicator=0x7f06000b;
        public static int accessoire=0x7f06000c;
        public static int facebook=0x7f06000d;
        public static int output=0x7f06000e;
    }
}
