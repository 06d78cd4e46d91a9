package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;

/** One game of a ticket: its number lists. */
public interface Game {
    void setNumbers(ArrayList<ArrayList<String>> numbers);

    ArrayList<String> numbersAt(int index);
}
