// Stand-in for the native LottoKit library: the duration objects behind TicketDuration.WEEKS(n)
// and TicketDuration.SUBSCRIPTION().
package de.ralbeto.lottokitng.stub;

import de.ralbeto.lottokitng.generated.TicketDuration;

final class StubTicketDuration extends TicketDuration {
    /** The single subscription instance, so the app can compare it with ==. */
    static final StubTicketDuration SUBSCRIPTION = new StubTicketDuration(0);

    /** Number of weeks; unused for the subscription. */
    final int weeks;

    private StubTicketDuration(int weeks) {
        this.weeks = weeks;
    }

    static StubTicketDuration weeks(int weeks) {
        if (weeks < 1) throw new IllegalArgumentException("A ticket runs at least one week, not " + weeks);
        return new StubTicketDuration(weeks);
    }

    boolean isSubscription() {
        return this == SUBSCRIPTION;
    }
}
