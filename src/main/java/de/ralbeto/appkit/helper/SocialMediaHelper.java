/*
 * Builds links to Facebook and Twitter profiles and posts from a short "profile/post" string. For
 * Twitter it picks between the app's URL scheme and a web address, depending on whether the
 * Twitter package is installed on the device.
 */
package de.ralbeto.appkit.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class SocialMediaHelper {
  private static final String FACEBOOK_APP_URL = "fb://";
  private static final String FACEBOOK_APP_PACKAGE = "com.facebook.katana";
  private static final String FACEBOOK_WEB_URL = "https://facebook.com/";
  private static final String TWITTER_APP_URL = "twitter://";
  private static final String TWITTER_APP_PACKAGE = "com.twitter.android";
  private static final String TWITTER_WEB_URL = "http://twitter.com/";

  /**
   * Treats the app as present when the package manager can look up its application info; any
   * exception, including the not-found case, yields false.
   */
  private static boolean isFacebookAppInstalled(Context context) {
    try {
      final PackageManager pm = context.getPackageManager();
      if (pm == null) {
        return false;
      }

      pm.getApplicationInfo(FACEBOOK_APP_PACKAGE, 0);
      return true;
    } catch (final Exception ignored) {
    }
    return false;
  }

  /**
   * Same check for the Twitter package, but only NameNotFoundException is caught here, so other
   * runtime exceptions from the lookup reach the caller.
   */
  private static boolean isTwitterAppInstalled(Context context) {
    try {
      final PackageManager pm = context.getPackageManager();
      if (pm == null) {
        return false;
      }

      pm.getApplicationInfo(TWITTER_APP_PACKAGE, 0);
      return true;
    } catch (final PackageManager.NameNotFoundException ignored) {
    }
    return false;
  }

  /**
   * Keeps the first "/" segment as the profile and joins all later segments with no separator as
   * the post: "news/123" gives ["news","123"] and "a/b/c" gives ["a","bc"]. Both entries start as
   * "", so missing parts stay empty rather than null; a null input throws NullPointerException.
   */
  private static String[] getProfileAndPostIDFromNewsCenterURL(final String newsCenterSocialMediaURL) {
    String[] profileAndPost = new String[]{"", ""};

    String[] separatedURLParts = newsCenterSocialMediaURL.split("/");

    // Needed because "/" alone splits to an empty array (trailing empty strings are dropped),
    // whereas "" splits to one empty segment.
    if (separatedURLParts.length >= 1) {
      profileAndPost[0] += separatedURLParts[0];
    }

    if (separatedURLParts.length >= 2) {
      for (int i = 1; i < separatedURLParts.length; i++) {
        profileAndPost[1] += separatedURLParts[i];
      }
    }

    return profileAndPost;
  }

  public static String createFacebookURL(final String newsCenterSocialMediaURL, final Context context) {
    String[] profileAndPost = getProfileAndPostIDFromNewsCenterURL(newsCenterSocialMediaURL);
    return createFacebookWebURL(profileAndPost[0], profileAndPost[1]);
  }

  public static String createFacebookAppURL(final String profileID, final String postID) {
    // With a profile, the whole web URL is embedded after the scheme's facewebmodal path; without
    // one, only the bare scheme is returned.
    if (profileID.length() > 0) {
      return (FACEBOOK_APP_URL + "facewebmodal/f?href=" + createFacebookWebURL(profileID, postID));
    } else {
      return FACEBOOK_APP_URL;
    }
  }

  public static String createFacebookWebURL(final String profileID, final String postID) {
    String result = FACEBOOK_WEB_URL;
    if (profileID.length() > 0) {
      result += profileID;
      // The post is appended only under a profile, so ("", "123") yields just the base address.
      if (postID.length() > 0) {
        result += "/posts/" + postID;
      }
    }
    return result;
  }

  public static String createTwitterURL(final String newsCenterSocialMediaURL, final Context context) {
    String[] profileAndPost = getProfileAndPostIDFromNewsCenterURL(newsCenterSocialMediaURL);
    if (isTwitterAppInstalled(context)) {
      return createTwitterAppURL(profileAndPost[0], profileAndPost[1]);
    } else {
      return createTwitterWebURL(profileAndPost[0], profileAndPost[1]);
    }
  }

  public static String createTwitterAppURL(final String profileID, final String postID) {
    if (postID.length() > 0) {
      return (TWITTER_APP_URL + "status?status_id=" + postID);
    } else if (profileID.length() > 0) {
      return (TWITTER_APP_URL + "user?screen_name=" + profileID);
    } else {
      return TWITTER_APP_URL;
    }
  }

  public static String createTwitterWebURL(final String profileID, final String postID) {
    String result = TWITTER_WEB_URL;
    if (profileID.length() > 0) {
      result += profileID;
      if (postID.length() > 0) {
        result += "/status/" + postID;
      }
    }
    return result;
  }
}
