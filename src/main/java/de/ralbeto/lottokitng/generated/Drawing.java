package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;
import java.util.Date;

/** Drawing of a lottery at a date, with its numbers and rates once known. */
public interface Drawing {
    /** The drawn number lists, e.g. for Lotto the six numbers and the Superzahl. */
    ArrayList<ArrayList<String>> numbers();

    boolean hasNumbers();

    boolean hasRates();

    Date date();

    /** When the results of this drawing are expected. */
    Date estimatedResultsDate();

    Weekday weekday();
}
