// Stand-in for the ads SDK's AdRequest: it carries nothing, since the stand-ins fetch no ads.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
