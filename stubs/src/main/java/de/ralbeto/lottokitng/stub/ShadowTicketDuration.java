// Stand-in for the native LottoKit library: Robolectric shadow giving TicketDuration's native
// factories Java bodies.
package de.ralbeto.lottokitng.stub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import de.ralbeto.lottokitng.generated.TicketDuration;

@Implements(TicketDuration.class)
public class ShadowTicketDuration {

    @Implementation
    public static TicketDuration WEEKS(int weeks) {
        return StubTicketDuration.weeks(weeks);
    }

    @Implementation
    public static TicketDuration SUBSCRIPTION() {
        return StubTicketDuration.SUBSCRIPTION;
    }
}
