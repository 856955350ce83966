package com.google.firebase.auth;

/** Stand-in for Firebase Auth's ActionCodeSettings: where an e-mail sign-in link leads. */
public class ActionCodeSettings {
    private final String url;

    private ActionCodeSettings(Builder builder) {
        this.url = builder.url;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private String url;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Ignored in this stub, like setAndroidPackageName below, where Firebase keeps both for
         * the sign-in link.
         */
        public Builder setHandleCodeInApp(boolean status) {
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            return this;
        }

        public ActionCodeSettings build() {
            if (url == null) {
                throw new IllegalArgumentException("ActionCodeSettings needs a url");
            }
            return new ActionCodeSettings(this);
        }
    }
}
