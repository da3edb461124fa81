// Stand-in for ImageSelector 2.x (com.yuyh.library.imgsel), not served by the registry: only the
// members this app calls.
package com.yuyh.library.imgsel.config;

/**
 * Options of the picker list. This stand-in's picker honours none of them (selection count,
 * cropping, colours): a tap on a picture returns that one picture as it is.
 */
public class ISListConfig {

    private ISListConfig() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig();
        }
    }
}
