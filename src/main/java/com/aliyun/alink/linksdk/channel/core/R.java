package com.aliyun.alink.linksdk.channel.core;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int version = 2131755280;

        private raw() {
        }
    }
}
