// Stand-in for the Google Direction Library's (1.1.x) Info model (a distance or duration), written
// for this app.
package com.akexorcist.googledirection.model;

public final class Info {
    private final String text;

    public Info(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
