// Stand-in for the native LottoKit library: a ticket's participation in a drawing, and
// LottoKit.participationFactory() creating one.
package de.ralbeto.lottokitng.stub;

import java.util.ArrayList;
import java.util.TreeMap;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.Participation;
import de.ralbeto.lottokitng.generated.ParticipationFactory;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.Winnings;

/** calculateWinnings compares each game with the drawing by the lottery's winning classes. */
final class StubParticipation implements Participation {
    private final StubDrawing drawing;
    private final StubTicket ticket;
    private StubWinnings winnings;
    private final ArrayList<Winnings> winningsPerGame = new ArrayList<>();

    private StubParticipation(StubDrawing drawing, StubTicket ticket) {
        this.drawing = drawing;
        this.ticket = ticket;
    }

    @Override
    public Drawing drawing() {
        return drawing;
    }

    @Override
    public void calculateWinnings() {
        TreeMap<Integer, Integer> total = new TreeMap<>();
        winningsPerGame.clear();
        for (StubGame game : ticket.games) {
            TreeMap<Integer, Integer> won = new TreeMap<>();
            if (drawing.hasNumbers()) {
                int winningClass = ticket.lottery.winningClass(game.numbers(), drawing.numbers());
                if (winningClass > 0) {
                    won.put(winningClass, 1);
                    Integer count = total.get(winningClass);
                    total.put(winningClass, count == null ? 1 : count + 1);
                }
            }
            winningsPerGame.add(new StubWinnings(drawing, won));
        }
        winnings = new StubWinnings(drawing, total);
    }

    @Override
    public Winnings winnings() {
        if (winnings == null) calculateWinnings();
        return winnings;
    }

    @Override
    public ArrayList<Winnings> winningsPerGame() {
        if (winnings == null) calculateWinnings();
        return new ArrayList<>(winningsPerGame);
    }

    static final class Factory implements ParticipationFactory {

        @Override
        public Participation createParticipation(Drawing drawing, Ticket ticket) {
            return new StubParticipation((StubDrawing) drawing, (StubTicket) ticket);
        }
    }
}
