package org.cocos2dx.lib;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int go = 0x7f1200f7;
        public static final int done = 0x7f1200a6;
        public static final int next = 0x7f12011f;
        public static final int search = 0x7f120139;
        public static final int send = 0x7f12013c;
    }
}
