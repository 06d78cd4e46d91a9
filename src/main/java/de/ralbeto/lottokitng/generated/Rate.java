package de.ralbeto.lottokitng.generated;

/** Rate of a winning class in a drawing. */
public interface Rate {
    WinningClass winningClass();
}
