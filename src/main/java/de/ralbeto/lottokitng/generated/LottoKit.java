/*
 * Acts as the library's static entry point. It offers initialisation, foreground and background
 * notifications, and native accessors that each return one of the library's service objects. Each
 * accessor is a static native method, so the Java side holds no state. The CppProxy subclass only
 * manages a handle's lifetime and adds no operations of its own.
 */
package de.ralbeto.lottokitng.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LottoKit {
    /**
     * Takes the configuration object. What the other static accessors return before or without
     * this call depends on native code.
     */
    public static native void init(LottoKitConfig config);

    /**
     * These two static calls carry no arguments and only notify native code of app lifecycle
     * changes.
     */
    public static native void applicationDidEnterForeground();

    public static native void applicationWillEnterBackground();

    public static native UserManager userManager();

    public static native Lotteries lotteries();

    public static native LotteryCore core();

    public static native DrawingFactory drawingFactory();

    public static native Statistics statistics();

    public static native CartManager cartManager();

    public static native Newscenter newscenter();

    public static native JsonConverter jsonConverter();

    public static native PaymentsManager paymentsManager();

    public static native TransactionsManager transactionsManager();

    public static native Push push();

    public static native ReceiptDecoder receiptDecoder();

    public static native Backend backend();
    public static native TicketFactory ticketFactory();
    public static native ParticipationFactory participationFactory();

    public static native Submissions submissions();

    public static native User user();

    /**
     * Holds a native handle but declares no instance operations. All functionality is reached
     * through the static methods above.
     */
    public static class CppProxy extends LottoKit {
        protected final AtomicBoolean destroyed = new AtomicBoolean(false);
        protected final long nativeRef;
        public CppProxy(long nativeRef) {
            // A zero handle is rejected at construction.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public long getNativeRef() {
            return this.nativeRef;
        }

        public void destroy() {
            // The flag's atomic swap limits nativeDestroy to a single call per proxy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        protected native void nativeDestroy(long nativeRef);
    }
}
