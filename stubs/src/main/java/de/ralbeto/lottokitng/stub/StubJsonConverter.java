// Stand-in for the native LottoKit library: LottoKit.jsonConverter(), for ticket bundles and
// tickets (the only conversions the app uses) in the stand-in's own JSON format.
package de.ralbeto.lottokitng.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import de.ralbeto.lottokitng.generated.Amount;
import de.ralbeto.lottokitng.generated.App;
import de.ralbeto.lottokitng.generated.Cart;
import de.ralbeto.lottokitng.generated.CartItem;
import de.ralbeto.lottokitng.generated.CentAmount;
import de.ralbeto.lottokitng.generated.Device;
import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.JsonConverter;
import de.ralbeto.lottokitng.generated.JsonObject;
import de.ralbeto.lottokitng.generated.News;
import de.ralbeto.lottokitng.generated.NewsEvent;
import de.ralbeto.lottokitng.generated.PaymentMethod;
import de.ralbeto.lottokitng.generated.PercentageAmount;
import de.ralbeto.lottokitng.generated.StatisticsJackpots;
import de.ralbeto.lottokitng.generated.StatisticsMillionaires;
import de.ralbeto.lottokitng.generated.StatisticsNumbers;
import de.ralbeto.lottokitng.generated.StatisticsParticipations;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketBundle;
import de.ralbeto.lottokitng.generated.Transaction;
import de.ralbeto.lottokitng.generated.UserBalance;
import de.ralbeto.lottokitng.generated.UserData;
import de.ralbeto.lottokitng.generated.UserSettings;
import de.ralbeto.lottokitng.generated.Weekday;

/**
 * A ticket bundle is {"tickets": [ticket, ...]}, a ticket
 * <pre>
 * {"lottery": "DE_L6", "firstParticipationDate": "2026-12-12", "drawingDays": ["WED", "SAT"],
 *  "duration": 8, "games": [[["6", "13", "23", "26", "30", "33"], ["2"]], ...]}
 * </pre>
 * with the duration in weeks or "subscription", dates as yyyy-MM-dd and the games' number lists
 * as Game.numbersAt gives them. What fromTicketBundle writes, toTicketBundle reads back unchanged.
 */
final class StubJsonConverter implements JsonConverter {
    private static final String SUBSCRIPTION = "subscription";

    @Override
    public JsonObject fromTicketBundle(TicketBundle ticketBundle) {
        JSONArray tickets = new JSONArray();
        for (Ticket ticket : ticketBundle.tickets()) tickets.put(toJson((StubTicket) ticket));
        return new StubJsonObject(put(new JSONObject(), "tickets", tickets));
    }

    @Override
    public TicketBundle toTicketBundle(JsonObject object) throws Exception {
        JSONArray tickets = ((StubJsonObject) object).json.getJSONArray("tickets");
        StubTicketBundle ticketBundle = new StubTicketBundle();
        for (int i = 0; i < tickets.length(); i++) ticketBundle.addTicket(toTicket(tickets.getJSONObject(i)));
        return ticketBundle;
    }

    @Override
    public JsonObject fromTicket(Ticket ticket) {
        return new StubJsonObject(toJson((StubTicket) ticket));
    }

    @Override
    public Ticket toTicket(JsonObject object) throws Exception {
        return toTicket(((StubJsonObject) object).json);
    }

    private static JSONObject toJson(StubTicket ticket) {
        JSONObject json = new JSONObject();
        put(json, "lottery", ticket.lottery.id());
        put(json, "firstParticipationDate", Days.format(ticket.firstParticipationDate()));
        JSONArray drawingDays = new JSONArray();
        for (StubWeekday weekday : ticket.drawingDays()) drawingDays.put(weekday.stringID());
        put(json, "drawingDays", drawingDays);
        StubTicketDuration duration = (StubTicketDuration) ticket.duration();
        put(json, "duration", duration.isSubscription() ? SUBSCRIPTION : duration.weeks);
        JSONArray games = new JSONArray();
        for (StubGame game : ticket.games) {
            JSONArray lists = new JSONArray();
            for (ArrayList<String> list : game.numbers()) lists.put(new JSONArray(list));
            games.put(lists);
        }
        put(json, "games", games);
        return json;
    }

    private static StubTicket toTicket(JSONObject json) throws Exception {
        StubTicket ticket = new StubTicket(StubLotteries.INSTANCE.byId(json.getString("lottery")));
        ticket.setFirstParticipationDate(Days.parse(json.getString("firstParticipationDate")));
        JSONArray drawingDays = json.getJSONArray("drawingDays");
        ArrayList<Weekday> weekdays = new ArrayList<>();
        for (int i = 0; i < drawingDays.length(); i++) weekdays.add(StubWeekday.of(drawingDays.getString(i)));
        ticket.setDrawingDays(weekdays);
        Object duration = json.get("duration");
        ticket.setDuration(SUBSCRIPTION.equals(duration) ? StubTicketDuration.SUBSCRIPTION : StubTicketDuration.weeks(json.getInt("duration")));
        JSONArray games = json.getJSONArray("games");
        for (int i = 0; i < games.length(); i++) ticket.games.add(new StubGame(toNumberLists(games.getJSONArray(i))));
        return ticket;
    }

    /** Reads [["1", "2"], ["3"]] as number lists. */
    static ArrayList<ArrayList<String>> toNumberLists(JSONArray json) throws JSONException {
        ArrayList<ArrayList<String>> lists = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONArray numbers = json.getJSONArray(i);
            ArrayList<String> list = new ArrayList<>();
            for (int n = 0; n < numbers.length(); n++) list.add(numbers.getString(n));
            lists.add(list);
        }
        return lists;
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            return json.put(key, value);
        } catch (JSONException e) {
            // Only a non-finite double is refused, and none is written here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The conversions below throw this instead of converting as LottoKit's native converter does;
     * only tickets and ticket bundles are converted here.
     */
    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("Not used by the app, so not part of the stand-in");
    }

    @Override
    public UserData toUserData(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromUserData(UserData userData) {
        throw unused();
    }

    @Override
    public UserSettings toUserSettings(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromUserSettings(UserSettings userSettings) {
        throw unused();
    }

    @Override
    public News toNews(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromNews(News news) {
        throw unused();
    }

    @Override
    public NewsEvent toNewsEvent(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromNewsEvent(NewsEvent newsEvent) {
        throw unused();
    }

    @Override
    public Cart toCart(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromCartItem(CartItem cartItem) {
        throw unused();
    }

    @Override
    public PaymentMethod toPaymentMethod(JsonObject object) {
        throw unused();
    }

    @Override
    public Transaction toTransaction(JsonObject object) {
        throw unused();
    }

    @Override
    public UserBalance toUserBalance(JsonObject object) {
        throw unused();
    }

    @Override
    public Drawing toDrawing(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromDrawing(Drawing drawing) {
        throw unused();
    }

    @Override
    public JsonObject fromDrawing(Drawing drawing, boolean omitJackpotAmounts) {
        throw unused();
    }

    @Override
    public StatisticsJackpots toStatisticsJackpots(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromStatisticsJackpots(StatisticsJackpots statisticsJackpots) {
        throw unused();
    }

    @Override
    public StatisticsNumbers toStatisticsNumbers(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromStatisticsNumbers(StatisticsNumbers statisticsNumbers) {
        throw unused();
    }

    @Override
    public StatisticsMillionaires toStatisticsMillionaires(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromStatisticsMillionaires(StatisticsMillionaires statisticsMillionaires) {
        throw unused();
    }

    @Override
    public StatisticsParticipations toStatisticsParticipations(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromStatisticsParticipations(StatisticsParticipations statisticsParticipations) {
        throw unused();
    }

    @Override
    public CentAmount toCentAmount(JsonObject object) {
        throw unused();
    }

    @Override
    public PercentageAmount toPercentageAmount(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromAmount(Amount amount) {
        throw unused();
    }

    @Override
    public Amount toAmount(JsonObject object) {
        throw unused();
    }

    @Override
    public JsonObject fromDeviceAndApp(Device device, App app) {
        throw unused();
    }
}
