package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;

/** Winnings of a participation or of one game. */
public interface Winnings {
    boolean isAmountKnown();

    Amount amount();

    /** Each winning class won, with its count. */
    ArrayList<RateCount> rateCounts();
}
