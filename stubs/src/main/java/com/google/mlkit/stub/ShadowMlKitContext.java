// Part of the stand-in for com.google.mlkit:barcode-scanning's native detector (see
// ShadowBarhopperV2): lets ML Kit be initialized once per application start under Robolectric.
package com.google.mlkit.stub;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * ML Kit keeps its context in a static field and refuses to be initialized twice in a process.
 * Robolectric starts a new application for every test in the same class loader, so the statics
 * outlive the application; here each initialization (MlKit.initialize) first drops the context of
 * the previous application, as a new process would, and then runs ML Kit's own.
 */
@Implements(value = MlKitContext.class, isInAndroidSdk = false)
public class ShadowMlKitContext {
    /** MlKitContext's static holder of the instance (obfuscated name, common 17.1.1). */
    private static final String INSTANCE_FIELD = "zzb";

    /** MlKitContext's initialization, called by MlKit.initialize (obfuscated name, common 17.1.1). */
    @Implementation
    protected static MlKitContext zza(Context context) {
        AtomicReference<MlKitContext> instance = ReflectionHelpers.getStaticField(MlKitContext.class, INSTANCE_FIELD);
        instance.set(null);
        return Shadow.directlyOn(MlKitContext.class, "zza", ClassParameter.from(Context.class, context));
    }
}
