package de.ralbeto.lottokitng.generated;

/** Range of numbers. */
public interface Range {
    int max();
}
