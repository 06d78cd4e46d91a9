package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;

/** Winning class of a lottery. */
public interface WinningClass {
    /** The hits that win this class, e.g. for Lotto main numbers and Superzahl. */
    ArrayList<Integer> hits();
}
