/*
 * An abstract class with no members, so only subclasses can be instantiated.
 */
package de.ralbeto.lottokitng.generated;

public abstract class Currency {
}
