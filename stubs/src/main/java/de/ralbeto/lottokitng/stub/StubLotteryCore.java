// Stand-in for the native LottoKit library: LottoKit.core(), the drawing results that the
// library's server would deliver, read here from a JSON file.
package de.ralbeto.lottokitng.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.DrawingListener;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LotteryCore;

/**
 * Drawings come from the JSON file named by the system property {@value #PROPERTY}:
 * <pre>
 * {"drawings": [
 *   {"lottery": "DE_L6", "date": "2026-12-12",
 *    "numbers": [["3", "14", "22", "31", "40", "47"], ["5"]],
 *    "rates": {"1": 9563214.1, "2": 1021447.3, ..., "9": 6.0}},
 *   ...]}
 * </pre>
 * One entry per lottery and date; "numbers" are the drawn number lists as the app reads them
 * (L6: six numbers and the Superzahl, EJ: five and two, S6/S7: one digit string, GS: seven lists,
 * class 1 to 7, each with the drawn numbers of that many digits); "rates" gives the amount in euros
 * per winning class. A drawing without numbers or rates leaves them out. Without the property or
 * the file there are no drawings.
 */
final class StubLotteryCore implements LotteryCore {
    static final String PROPERTY = "lottokit.drawings";

    private final List<DrawingListener> listeners = new CopyOnWriteArrayList<>();
    private Map<String, StubDrawing> drawings;

    StubLotteryCore() {
        drawings = read();
    }

    @Override
    public void addDrawingListener(DrawingListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeDrawingListener(DrawingListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Drawing queryRecentDrawing(Lottery lottery) {
        return queryDrawing(lottery, lottery.recentDrawingDate());
    }

    @Override
    public synchronized Drawing queryDrawing(Lottery lottery, Date date) {
        StubLottery stubLottery = (StubLottery) lottery;
        StubDrawing drawing = drawings.get(StubDrawing.key(stubLottery, date));
        return drawing != null ? drawing : new StubDrawing(stubLottery, date, null, null);
    }

    /** Reads the file again and tells every listener the drawings that changed, if any. */
    void refresh() {
        ArrayList<Drawing> changed = new ArrayList<>();
        synchronized (this) {
            Map<String, StubDrawing> fresh = read();
            for (StubDrawing drawing : fresh.values()) {
                if (!drawing.equals(drawings.get(drawing.key()))) changed.add(drawing);
            }
            for (StubDrawing drawing : drawings.values()) {
                if (!fresh.containsKey(drawing.key())) {
                    changed.add(new StubDrawing(drawing.lottery, drawing.date(), null, null));
                }
            }
            drawings = fresh;
        }
        if (changed.isEmpty()) return;
        for (DrawingListener listener : listeners) listener.onDrawingsUpdated(new ArrayList<>(changed));
    }

    private static Map<String, StubDrawing> read() {
        Map<String, StubDrawing> drawings = new HashMap<>();
        String path = System.getProperty(PROPERTY);
        if (path == null || !new File(path).isFile()) return drawings;
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            JSONArray entries = new JSONObject(text).getJSONArray("drawings");
            for (int i = 0; i < entries.length(); i++) {
                StubDrawing drawing = toDrawing(entries.getJSONObject(i));
                drawings.put(drawing.key(), drawing);
            }
        } catch (IOException | JSONException | ParseException | IllegalArgumentException e) {
            throw new IllegalStateException("Cannot read the drawings file " + path + ": " + e.getMessage(), e);
        }
        return drawings;
    }

    private static StubDrawing toDrawing(JSONObject entry) throws JSONException, ParseException {
        StubLottery lottery = StubLotteries.INSTANCE.byId(entry.getString("lottery"));
        Date date = Days.parse(entry.getString("date"));
        ArrayList<ArrayList<String>> numbers = null;
        if (entry.has("numbers")) numbers = StubJsonConverter.toNumberLists(entry.getJSONArray("numbers"));
        TreeMap<Integer, Long> rates = null;
        if (entry.has("rates")) {
            rates = new TreeMap<>();
            JSONObject json = entry.getJSONObject("rates");
            for (Iterator<String> classes = json.keys(); classes.hasNext(); ) {
                String winningClass = classes.next();
                rates.put(Integer.parseInt(winningClass), Math.round(json.getDouble(winningClass) * 100));
            }
        }
        return new StubDrawing(lottery, date, numbers, rates);
    }
}
