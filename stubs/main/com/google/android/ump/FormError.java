package com.google.android.ump;

/** Stand-in for the user messaging platform's form error: its message (only member the app reads). */
public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
