/*
 * Declares creation of ticket bundles and of tickets for a given lottery.
 */
package de.ralbeto.lottokitng.generated;

public interface TicketFactory {
    TicketBundle createTicketBundle();

    Ticket createTicket(Lottery lottery);
}
