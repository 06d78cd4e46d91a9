package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;

/** The rules of a lottery in force for a period: which numbers can be drawn. */
public interface LotterySystem {
    /** One range per number list of a drawing. */
    ArrayList<Range> drawableNumberRanges();
}
