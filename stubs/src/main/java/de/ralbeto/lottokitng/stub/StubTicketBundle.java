// Stand-in for the native LottoKit library: a bundle of tickets, e.g. those of one receipt.
package de.ralbeto.lottokitng.stub;

import java.util.ArrayList;

import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketBundle;

/** Hands out fresh lists, as a native binding does, so callers may change the bundle meanwhile. */
final class StubTicketBundle implements TicketBundle {
    private final ArrayList<Ticket> tickets = new ArrayList<>();

    @Override
    public ArrayList<Ticket> tickets() {
        return new ArrayList<>(tickets);
    }

    @Override
    public void addTicket(Ticket ticket) {
        tickets.add(ticket);
    }

    @Override
    public void removeTicket(Ticket ticket) {
        tickets.remove(ticket);
    }

    @Override
    public ArrayList<Ticket> ticketsForLottery(Lottery lottery) {
        ArrayList<Ticket> found = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.lottery() == lottery) found.add(ticket);
        }
        return found;
    }
}
