/*
 * Declares an interface type that has no methods at all.
 */
package de.ralbeto.lottokitng.generated;

public interface UserManager {
}
