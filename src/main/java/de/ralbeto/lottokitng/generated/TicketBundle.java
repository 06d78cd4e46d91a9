package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;

/** Bundle of tickets, e.g. all tickets of one receipt. */
public interface TicketBundle {
    ArrayList<Ticket> tickets();

    void addTicket(Ticket ticket);

    void removeTicket(Ticket ticket);

    ArrayList<Ticket> ticketsForLottery(Lottery lottery);
}
