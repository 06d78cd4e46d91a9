/*
 * Defines three payment-method operations and binds them to a native object through CppProxy. The
 * proxy holds a nonzero native handle and passes it, with the call's arguments, to a matching
 * private native method. None of the operations returns a value, so any result reaches the caller
 * only through the PaymentMethodsResponseHandler passed in. The native memory is released at most
 * once by destroy, which callers can invoke directly or which finalize reaches during garbage
 * collection.
 */
package de.ralbeto.lottokitng.generated;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public interface PaymentsManager {

  void paymentMethods(@NonNull PaymentMethodsResponseHandler handler);

  void addSepaPaymentMethod(@NonNull String iban, @NonNull String holderName, @NonNull PaymentMethodsResponseHandler handler);

  /**
   * Card fields travel as strings rather than numbers, so a month such as "09" keeps its leading
   * zero and no Java-side range check is made.
   */
  void addAdyenCreditCardPaymentMethod(@NonNull String cardNumber, @NonNull String expiryMonth, @NonNull String expiryYear, @NonNull String securityCode, @NonNull String holderName, @NonNull PaymentMethodsResponseHandler handler);

  class CppProxy implements PaymentsManager
  {
    /**
     * The first destroy call sets this to true. Because getAndSet reads and writes in one atomic
     * step, two threads, or an explicit destroy followed by finalize, cannot both free the handle.
     */
    protected final AtomicBoolean destroyed = new AtomicBoolean(false);
    protected final long nativeRef;

    public CppProxy(long nativeRef) {
      // A zero handle is refused at construction, so no later native call can receive it; the
      // proxy never holds zero.
      if (nativeRef == 0) { throw new RuntimeException("nativeRef is zero"); }
      this.nativeRef = nativeRef;
    }

    public long getNativeRef() {
      return nativeRef;
    }

    public void destroy() {
      // getAndSet returns the previous value, so only the caller that flips false to true reaches
      // nativeDestroy.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    /**
     * Runs destroy when the proxy is collected without an explicit destroy. If destroy already
     * ran, the flag makes this call do nothing.
     */
    @Override protected void finalize() throws Throwable {
      destroy();
      super.finalize();
    }
    @Override
    public void paymentMethods(@NonNull PaymentMethodsResponseHandler handler) {
      native_paymentMethods(this.nativeRef, handler);
    }
    private native void native_paymentMethods(long _nativeRef, PaymentMethodsResponseHandler handler);

    @Override
    public void addSepaPaymentMethod(@NonNull String iban, @NonNull String holderName, @NonNull PaymentMethodsResponseHandler handler) {
      native_addSepaPaymentMethod(this.nativeRef, iban, holderName, handler);
    }
    private native void native_addSepaPaymentMethod(long _nativeRef, String iban, String holderName, PaymentMethodsResponseHandler handler);

    @Override
    public void addAdyenCreditCardPaymentMethod(@NonNull String cardNumber, @NonNull String expiryMonth, @NonNull String expiryYear, @NonNull String securityCode, @NonNull String holderName, @NonNull PaymentMethodsResponseHandler handler) {
      native_addAdyenCreditCardPaymentMethod(this.nativeRef, cardNumber, expiryMonth, expiryYear, securityCode, holderName, handler);
    }
    private native void native_addAdyenCreditCardPaymentMethod(long _nativeRef, String cardNumber, String expiryMonth, String expiryYear, String securityCode, String holderName, PaymentMethodsResponseHandler handler);
    protected native void nativeDestroy(long nativeRef);
  }
}
