// Stand-in for the native LottoKit library: LottoKit.receiptDecoder(), reading the stand-in's
// receipt format instead of the lottery companies' barcodes.
package de.ralbeto.lottokitng.stub;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.ralbeto.lottokitng.generated.GermanState;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.ReceiptDecoder;
import de.ralbeto.lottokitng.generated.ReceiptDecoderResult;
import de.ralbeto.lottokitng.generated.TicketBundle;

/**
 * A receipt is the German state's two-letter id, a ';' and a ticket bundle in the JSON of
 * {@link StubJsonConverter}, e.g. {@code NW;{"tickets":[...]}}. Anything else decodes to a result
 * without a ticket bundle, whose state has the id read ("" when there is none).
 */
final class StubReceiptDecoder implements ReceiptDecoder {
    private static final List<String> STATES = Arrays.asList("BB", "BE", "BW", "BY", "HB", "HE", "HH", "MV",
            "NI", "NW", "RP", "SH", "SL", "SN", "ST", "TH");

    private final StubJsonConverter converter;

    StubReceiptDecoder(StubJsonConverter converter) {
        this.converter = converter;
    }

    @Override
    public ReceiptDecoderResult decode(String receipt) {
        int separator = receipt.indexOf(';');
        String stateId = separator < 0 ? "" : receipt.substring(0, separator);
        TicketBundle ticketBundle = null;
        if (STATES.contains(stateId)) {
            try {
                ticketBundle = converter.toTicketBundle(new StubJsonObject(new JSONObject(receipt.substring(separator + 1))));
            } catch (Exception e) {
                // Not a ticket bundle: the result has none.
            }
        }
        return new Result(new State(stateId), ticketBundle);
    }

    @Override
    public ArrayList<Lottery> supportedLotteries() {
        StubLotteries lotteries = StubLotteries.INSTANCE;
        return new ArrayList<Lottery>(Arrays.asList(lotteries.lotto, lotteries.eurojackpot, lotteries.spiel77,
                lotteries.super6, lotteries.gluecksspirale, lotteries.keno, lotteries.plus5));
    }

    private static final class State extends GermanState {
        private final String id;

        State(String id) {
            this.id = id;
        }

        @Override
        public String id() {
            return id;
        }
    }

    private static final class Result implements ReceiptDecoderResult {
        private final GermanState state;
        private final TicketBundle ticketBundle;

        Result(GermanState state, TicketBundle ticketBundle) {
            this.state = state;
            this.ticketBundle = ticketBundle;
        }

        @Override
        public TicketBundle ticketBundle() {
            return ticketBundle;
        }

        @Override
        public GermanState state() {
            return state;
        }
    }
}
