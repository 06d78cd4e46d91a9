package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;

/** Participation of a ticket in a drawing. */
public interface Participation {
    Drawing drawing();

    /** Compares the ticket's games with the drawing and fills winnings and winningsPerGame. */
    void calculateWinnings();

    Winnings winnings();

    ArrayList<Winnings> winningsPerGame();
}
