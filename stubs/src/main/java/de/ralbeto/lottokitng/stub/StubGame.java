// Stand-in for the native LottoKit library: one game of a ticket.
package de.ralbeto.lottokitng.stub;

import java.util.ArrayList;

import de.ralbeto.lottokitng.generated.Game;

/** A game's number lists, e.g. for Lotto the six numbers and the Superzahl. */
final class StubGame implements Game {
    private final ArrayList<ArrayList<String>> numbers = new ArrayList<>();

    StubGame(ArrayList<ArrayList<String>> numbers) {
        setNumbers(numbers);
    }

    @Override
    public void setNumbers(ArrayList<ArrayList<String>> numbers) {
        this.numbers.clear();
        for (ArrayList<String> list : numbers) this.numbers.add(new ArrayList<>(list));
    }

    @Override
    public ArrayList<String> numbersAt(int index) {
        return new ArrayList<>(numbers.get(index));
    }

    ArrayList<ArrayList<String>> numbers() {
        ArrayList<ArrayList<String>> copy = new ArrayList<>();
        for (ArrayList<String> list : numbers) copy.add(new ArrayList<>(list));
        return copy;
    }
}
