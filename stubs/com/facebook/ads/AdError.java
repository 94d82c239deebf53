// Stand-in for the Meta Audience Network SDK (ad service client, not rebuilt).
package com.facebook.ads;

public final class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
