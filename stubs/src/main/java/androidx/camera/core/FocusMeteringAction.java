// Stand-in for androidx.camera:camera-core (FocusMeteringAction), which no reachable Maven
// repository serves. Only what the app calls.
package androidx.camera.core;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/** Where and how to focus and meter. The stand-in camera takes the action and has nothing to do. */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;
    public static final int FLAG_AWB = 1 << 2;

    private FocusMeteringAction() {
    }

    public static final class Builder {
        public Builder(@NonNull MeteringPoint point, int flags) {
        }

        @NonNull
        public Builder setAutoCancelDuration(long duration, @NonNull TimeUnit timeUnit) {
            return this;
        }

        @NonNull
        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
