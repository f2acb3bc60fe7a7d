package com.game.princejump;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int logo=0x7f020002;
    }
    public static final class id {
        public static final int imageView1=0x7f060000;
    }
    public static final class layout {
        public static final int activity_splash=0x7f030000;
    }
    public static final class raw {
        public static final int a_theme_loop=0x7f040000;
        public static final int a_titleloop=0x7f040001;
        public static final int buttonclick1=0x7f040002;
        public static final int cannon1=0x7f040003;
        public static final int coin1=0x7f040004;
        public static final int combo1=0x7f040005;
        public static final int combo2=0x7f040006;
        public static final int combo3=0x7f040007;
        public static final int combo4=0x7f040008;
        public static final int combo5=0x7f040009;
        public static final int combo6=0x7f04000a;
        public static final int combo7=0x7f04000b;
        public static final int combo8=0x7f04000c;
        public static final int death1=0x7f04000d;
        public static final int goldchest=0x7f04000e;
        public static final int jump3=0x7f04000f;
        public static final int landing5=0x7f040010;
        public static final int start2=0x7f040011;
        public static final int voice_sf1=0x7f040012;
        public static final int voice_sf2=0x7f040013;
        public static final int voice_sf3=0x7f040014;
        public static final int voice_sf4=0x7f040015;
        public static final int voice_sf5=0x7f040016;
        public static final int voice_sodizzy=0x7f040017;
        public static final int voice_swear1=0x7f040018;
        public static final int voice_swear2=0x7f040019;
        public static final int voice_swear3=0x7f04001a;
        public static final int voice_swear4=0x7f04001b;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
