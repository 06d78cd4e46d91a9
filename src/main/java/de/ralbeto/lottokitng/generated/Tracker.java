package de.ralbeto.lottokitng.generated;

import java.util.HashMap;

/** Has no CppProxy: the app implements it in Java to receive the library's tracking. */
public interface Tracker {
    public void trackScreen(String screenName);

    public void setIsEnabled(boolean enabled);

    public void trackEvent(String event);

    public void trackEvent(String event, HashMap<String, String> attributes);

    public void trackEvent(String event, HashMap<String, String> attributes, Amount revenue);

    public void updateUserProfile(boolean isDifferentUser, JsonObject properties);

    public String identifier();
}
