/*
 * Declares a single no-argument, no-result callback that implementers supply to be notified.
 */
package de.ralbeto.lottoscanner.helper;

public interface OnDetachedFromWindowListener {
	void onDetachedFromWindow();
}
