package de.ralbeto.lottokitng.generated;

/** Amount of money. */
public interface Amount {
    /** The value in euros. */
    double value();
}
