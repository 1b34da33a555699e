package com.elrolia.basic.views.autolinklibrary;

/**
 * The kinds of links an AutoLinkTextView finds in its text.
 */
public enum AutoLinkMode {
    MODE_URL("Url"),
    MODE_EMAIL("Email"),
    MODE_PHONE("Phone");

    private final String name;

    AutoLinkMode(String name) {
        this.name = name;
    }

    /**
     * Gives the short label ("Url", "Email", "Phone"), not the constant's name.
     */
    @Override
    public String toString() {
        return name;
    }
}
