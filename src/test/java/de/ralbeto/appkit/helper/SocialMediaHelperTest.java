/*
 * Checks how SocialMediaHelper turns a news-center path into Facebook and Twitter links for three
 * inputs: profile with post id, profile alone, and empty. Facebook web links stay web links, and
 * createFacebookAppURL builds the app link from profile and post given separately. Twitter links
 * depend on the package manager: the same inputs give web links until the Twitter package is
 * installed, and app links after that. The web-link assertions therefore have to come first within
 * the method.
 */
package de.ralbeto.appkit.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import eu.ralbeto.appkit.FKApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 20: social media links for a news-center path (profile, profile/post, empty). */
@RunWith(RobolectricTestRunner.class)
@Config(application = FKApplication.class)
public class SocialMediaHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void facebookLinksAreWebLinks() {
        assertEquals("https://facebook.com/someprofile/posts/123", SocialMediaHelper.createFacebookURL("someprofile/123", context));
        assertEquals("https://facebook.com/someprofile", SocialMediaHelper.createFacebookURL("someprofile", context));
        assertEquals("https://facebook.com/", SocialMediaHelper.createFacebookURL("", context));
        assertEquals("fb://facewebmodal/f?href=https://facebook.com/someprofile/posts/123",
                SocialMediaHelper.createFacebookAppURL("someprofile", "123"));
        // With an empty profile only the bare app scheme comes back, and the post id is dropped.
        assertEquals("fb://", SocialMediaHelper.createFacebookAppURL("", "123"));
    }

    @Test
    public void twitterLinksOpenTheAppOnlyWhenInstalled() {
        assertEquals("http://twitter.com/someprofile/status/123", SocialMediaHelper.createTwitterURL("someprofile/123", context));
        assertEquals("http://twitter.com/someprofile", SocialMediaHelper.createTwitterURL("someprofile", context));
        assertEquals("http://twitter.com/", SocialMediaHelper.createTwitterURL("", context));

        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        twitter.applicationInfo = new ApplicationInfo();
        twitter.applicationInfo.packageName = twitter.packageName;
        // Registers the package with the shadow package manager, so from here on the helper sees
        // the Twitter app as installed.
        shadowOf(context.getPackageManager()).installPackage(twitter);

        // The app link for a post carries only the post id; the profile part of the path is left
        // out.
        assertEquals("twitter://status?status_id=123", SocialMediaHelper.createTwitterURL("someprofile/123", context));
        assertEquals("twitter://user?screen_name=someprofile", SocialMediaHelper.createTwitterURL("someprofile", context));
        assertEquals("twitter://", SocialMediaHelper.createTwitterURL("", context));
    }
}
