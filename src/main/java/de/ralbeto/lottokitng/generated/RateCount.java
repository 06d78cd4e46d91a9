package de.ralbeto.lottokitng.generated;

/** A rate together with how often it was won. */
public interface RateCount {
    Rate rate();
}
