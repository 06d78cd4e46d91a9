// Stand-in for the native LottoKit library: LottoKit.ticketFactory().
package de.ralbeto.lottokitng.stub;

import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketBundle;
import de.ralbeto.lottokitng.generated.TicketFactory;

final class StubTicketFactory implements TicketFactory {

    @Override
    public TicketBundle createTicketBundle() {
        return new StubTicketBundle();
    }

    @Override
    public Ticket createTicket(Lottery lottery) {
        return new StubTicket((StubLottery) lottery);
    }
}
