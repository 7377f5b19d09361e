// Stand-in for the Google Direction Library's (1.1.x) Leg model, written for this app.
package com.akexorcist.googledirection.model;

public final class Leg {
    private final Info duration;

    public Leg(Info duration) {
        this.duration = duration;
    }

    public Info getDuration() {
        return duration;
    }
}
