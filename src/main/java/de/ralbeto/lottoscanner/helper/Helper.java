package de.ralbeto.lottoscanner.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import de.ralbeto.lottokitng.generated.Game;
import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketBundle;
import de.ralbeto.lottokitng.generated.TicketDuration;
import de.ralbeto.lottokitng.generated.Weekday;
import de.ralbeto.lottoscanner.ui.RedirectActivity;

import eu.ralbeto.appkit.helper.FKDateHelper;
import eu.ralbeto.appkit.helper.FKLog;
import eu.ralbeto.lottoscanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers shared across the app. The resources field is set only by init();
 * drawingDateHumanReadable reads it and needs init() to have run first.
 */
public class Helper {
	private static Resources resources;
	private static Map<String, Typeface> fonts;


	/**
	 * Must run before drawingDateHumanReadable. Only the Resources object is kept, not the
	 * Context.
	 */
	public static void init(Context context) {
		resources = context.getResources();
	}


	/**
	 * Caches one Typeface per asset path. The first call for a path loads it from assets, and
	 * later calls return that same instance. The map itself is created on first use.
	 */
	public static Typeface getFont(final Context context, String font) {
		if (fonts == null) {
			fonts = new HashMap<>();
		}
		if (!fonts.containsKey(font)) {
			fonts.put(font, Typeface.createFromAsset(context.getAssets(), font));
		}
		return fonts.get(font);
	}


	public static Lottery l6() {
		return LottoKit.lotteries().lotto();
	}


	public static Lottery ej() {
		return LottoKit.lotteries().eurojackpot();
	}


	public static Lottery gs() {
		return LottoKit.lotteries().gluecksspirale();
	}


	public static Lottery s6() {
		return LottoKit.lotteries().super6();
	}


	public static Lottery s7() {
		return LottoKit.lotteries().spiel77();
	}


	/**
	 * Maps lotteries to their specific icon.
	 * @param lottery The lottery for which the icon should be looked up.
	 * @return Integer which can be used for setting the image of an icon, e.g. setting the image resource of an image view.
	 */
	public static int getLotteryIcon(final Lottery lottery) {
		// Lotteries are compared by identity, so only the instances returned by the accessors
		// above match. A null lottery reaches the else branch and throws NullPointerException from
		// description().
		if (lottery == l6()) {
			return R.drawable.icon_l6;

		} else if (lottery == ej()) {
			return R.drawable.icon_ej;

		} else if (lottery == gs()) {
			return R.drawable.icon_gs;

		} else if (lottery == s6()) {
			return R.drawable.icon_s6;

		} else if (lottery == s7()) {
			return R.drawable.icon_s7;

		} else {
			throw new IllegalArgumentException("Can not get lottery icon for lottery '" + lottery.description() + "'!");
		}
	}


	/**
	 * Creates a string of the closing time of the lotteries on the specific weekday.
	 * @param weekday The weekday for the returned closing time.
	 * @return String in HH:mm format which has the closing time of the lotteries on the specific weekday.
	 */
	public static String closingTime(Weekday weekday) {
		// Only Wednesday, Friday and Saturday have a closing time. Every other weekday, including
		// null, yields the placeholder "?:?".
		if (weekday == Weekday.WED()) {
			return "18:45";
		} else if (weekday == Weekday.FRI()) {
			return "20:30";
		} else if (weekday == Weekday.SAT()) {
			return "19:45";
		}
		return "?:?";
	}


	/**
	 * Maps weekdays to the localized string identifier for the weekday.
	 * This function is used to create readable weekday names.
	 *
	 * @param weekday Weekday which should be transformed to its name.
	 * @return The name of the given week day, localized into the systems default language.
	 */
	public static String toDisplayName(Context context, Weekday weekday) {
		// Weekdays are compared by identity with the Weekday accessors. An unmatched weekday
		// throws; a null one throws NullPointerException from stringID().
		if (weekday == Weekday.MON()) {
			return context.getString(R.string.monday);
		} else if (weekday == Weekday.TUE()) {
			return context.getString(R.string.tuesday);
		} else if(weekday == Weekday.WED()) {
			return context.getString(R.string.wednesday);
		} else if(weekday == Weekday.THU()) {
			return context.getString(R.string.thursday);
		} else if(weekday == Weekday.FRI()) {
			return context.getString(R.string.friday);
		} else if(weekday == Weekday.SAT()) {
			return context.getString(R.string.saturday);
		} else if(weekday == Weekday.SUN()) {
			return context.getString(R.string.sunday);
		} else {
			throw new RuntimeException("Can not convert weekday to string! Unknown weekday '" + weekday.stringID() + "'.");
		}
	}


	/**
	 * Tiny helper function for creating an array list with only one object.
	 * @param element The element which should be part of the array list.
	 * @param <E> The type of the element which should be part of the array list.
	 * @return An array list with only the given element in it.
	 */
	private static <E> ArrayList<E> asArrayList(E element) {
		ArrayList<E> list = new ArrayList<>();
		list.add(element);
		return list;
	}


	/**
	 * Generates a demo ticket bundle with one ticket for each lottery, mostly filled with random games.
	 * @return A new TicketBundle.
	 */
	public static TicketBundle createRandomTicket() {
		TicketBundle ticketBundle = LottoKit.ticketFactory().createTicketBundle();

		// Fixes the calendar day but keeps the current time of day and the default time zone, so
		// the computed drawing dates depend on neither the day nor the month of the current date.
		Calendar firstParticipationDate = Calendar.getInstance();
		firstParticipationDate.set(Calendar.YEAR, 2017);
		firstParticipationDate.set(Calendar.MONTH, Calendar.AUGUST);
		firstParticipationDate.set(Calendar.DAY_OF_MONTH, 14);

		/*
		 * Lotto ticket
		 */
		Ticket lottoTicket = LottoKit.ticketFactory().createTicket(l6());
		lottoTicket.addRandomGame();
		lottoTicket.addRandomGame();
		lottoTicket.addRandomGame();
		lottoTicket.addRandomGame();
		lottoTicket.addRandomGame();
		lottoTicket.addRandomGame();
		lottoTicket.addRandomGame();
		// Seven random games are added, then an eighth whose numbers are replaced below.
		Game lottoTicketGame = lottoTicket.addRandomGame();

		// Index 0 holds the six tips and index 1 the super number. setNumbers receives them in
		// that order.
		ArrayList<ArrayList<String>> lottoTicketGameNumbers = new ArrayList<>();
		// create array of user tips and add user tips to lotto game
		lottoTicketGameNumbers.add(new ArrayList<>(Arrays.asList("6", "13", "23", "26", "30", "33")));
		// create array of super numbers and add one to lotto game
		lottoTicketGameNumbers.add(new ArrayList<>(Collections.singletonList("2")));
		// add super number and user tips to lotto game
		lottoTicketGame.setNumbers(lottoTicketGameNumbers);

		// create drawing dates
		lottoTicket.setDrawingDays(asArrayList(Weekday.WED()));
		// create ticket duration
		lottoTicket.setDuration(TicketDuration.WEEKS(8));
		// determine first participation
		Date date = lottoTicket.lottery().nextDrawingDateFromDate(firstParticipationDate.getTime());

		// The first participation is the lottery's next drawing date counted from the fixed day,
		// not the fixed day itself.
		lottoTicket.setFirstParticipationDate(date);
		ticketBundle.addTicket(lottoTicket);


		/*
		 * Eurojackpot ticket
		 */
		Ticket euroJackpotTicket = LottoKit.ticketFactory().createTicket(ej());
		euroJackpotTicket.addRandomGame();
		euroJackpotTicket.addRandomGame();
		euroJackpotTicket.addRandomGame();
		euroJackpotTicket.addRandomGame();
		euroJackpotTicket.addRandomGame();
		euroJackpotTicket.addRandomGame();
		// Eurojackpot gets seven random games and, unlike Lotto, no explicit drawing days.
		euroJackpotTicket.addRandomGame();
		// create ticket duration
		euroJackpotTicket.setDuration(TicketDuration.WEEKS(8));
		// determine first participation
		date = euroJackpotTicket.lottery().nextDrawingDateFromDate(firstParticipationDate.getTime());
		euroJackpotTicket.setFirstParticipationDate(date);

		ticketBundle.addTicket(euroJackpotTicket);


		/*
		 * Super6 ticket
		 */
		Ticket super6Ticket = LottoKit.ticketFactory().createTicket(s6());
		// Super6, Spiel77 and Glücksspirale each get a single random game.
		super6Ticket.addRandomGame();
		// create ticket duration
		super6Ticket.setDuration(TicketDuration.WEEKS(8));
		// determine first participation
		date = super6Ticket.lottery().nextDrawingDateFromDate(firstParticipationDate.getTime());
		super6Ticket.setFirstParticipationDate(date);

		ticketBundle.addTicket(super6Ticket);


		/*
		 * Spiel77
		 */
		Ticket spiel77Ticket = LottoKit.ticketFactory().createTicket(s7());
		spiel77Ticket.addRandomGame();
		// create ticket duration
		spiel77Ticket.setDuration(TicketDuration.WEEKS(8));
		// determine first participation
		date = spiel77Ticket.lottery().nextDrawingDateFromDate(firstParticipationDate.getTime());
		spiel77Ticket.setFirstParticipationDate(date);

		ticketBundle.addTicket(spiel77Ticket);


		/*
		 * Glücksspirale
		 */
		Ticket gluecksspiraleTicket = LottoKit.ticketFactory().createTicket(gs());
		gluecksspiraleTicket.addRandomGame();
		// create ticket duration
		gluecksspiraleTicket.setDuration(TicketDuration.WEEKS(8));
		// determine first participation
		date = gluecksspiraleTicket.lottery().nextDrawingDateFromDate(firstParticipationDate.getTime());
		gluecksspiraleTicket.setFirstParticipationDate(date);

		ticketBundle.addTicket(gluecksspiraleTicket);


		return ticketBundle;
	}


	/**
	 * Returns 0 when the platform has no "status_bar_height" dimen; getIdentifier returns 0 for a
	 * missing resource.
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}


	/**
	 * Tints the four leaf images of the given view white.
	 * @param view The view which contains the leaf images.
	 * @param tintColor Not used; the leaves are always tinted white.
	 * @param resources Resource accessor for getting the correct color.
	 */
	public static void tintAnimation(View view, int tintColor, Resources resources) {

		// The view must contain all four leaf ids. Otherwise findViewById returns null and
		// setColorFilter throws.
		final ImageView leaf_topLeft = (ImageView)view.findViewById(R.id.leaf_topleft);
		final ImageView leaf_topRight = (ImageView)view.findViewById(R.id.leaf_topright);
		final ImageView leaf_bottomLeft = (ImageView)view.findViewById(R.id.leaf_bottomLeft);
		final ImageView leaf_bottomRight = (ImageView)view.findViewById(R.id.leaf_bottomRight);

		leaf_topLeft.setColorFilter(resources.getColor(R.color.white));
		leaf_topRight.setColorFilter(resources.getColor(R.color.white));
		leaf_bottomLeft.setColorFilter(resources.getColor(R.color.white));
		leaf_bottomRight.setColorFilter(resources.getColor(R.color.white));

	}


	/**
	 * Formats a date with the default pattern "EEE dd.MM.yyyy".
	 * @param date Date for rendering a string representation of its date.
	 * @return The formatted date.
	 */
	public static String format(Date date) {
		return format(date, "EEE dd.MM.yyyy");
	}

	public static String format(Date date, String pattern) {
		// A new formatter is created on every call, so no SimpleDateFormat instance is shared
		// between threads. It uses the default locale and time zone.
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}


	/**
	 *
	 * @param date Date to convert to human readable format.
	 * @return A date formatted in a human readable format.
	 */
	public static String drawingDateHumanReadable(Date date) {
		Calendar calendar = Calendar.getInstance();
		final int today = calendar.get(Calendar.DAY_OF_WEEK);
		// A positive difference means the date lies in the past.
		final long diffMs = calendar.getTimeInMillis() - date.getTime();

		// Daten vor heute in der Zukunft müssen formatiert werden. (< 0)
		if(diffMs < 0 || diffMs > FKDateHelper.dayToMs(7)) {
			return format(date);
		}

		calendar.setTime(date);
		final int day = calendar.get(Calendar.DAY_OF_WEEK);

		// Within the seven-day window the label is chosen by weekday: "today" when the weekday
		// matches the current one and the date lies less than a day back, then "yesterday",
		// otherwise "last <weekday>".
		if(today == day && diffMs < FKDateHelper.dayToMs(1)) {
			// Throws NullPointerException if init() was never called.
			return resources.getString(R.string.today);
		} else if(FKDateHelper.isDateYesterday(calendar)) {
			return resources.getString(R.string.yesterday);
		} else {
			switch(day) {
				case Calendar.MONDAY: return resources.getString(R.string.last_weekday, resources.getString(R.string.monday));
				case Calendar.TUESDAY: return resources.getString(R.string.last_weekday, resources.getString(R.string.tuesday));
				case Calendar.WEDNESDAY: return resources.getString(R.string.last_weekday, resources.getString(R.string.wednesday));
				case Calendar.THURSDAY: return resources.getString(R.string.last_weekday, resources.getString(R.string.thursday));
				case Calendar.FRIDAY: return resources.getString(R.string.last_weekday, resources.getString(R.string.friday));
				case Calendar.SATURDAY: return resources.getString(R.string.last_weekday, resources.getString(R.string.saturday));
				case Calendar.SUNDAY: return resources.getString(R.string.last_weekday, resources.getString(R.string.sunday));
			}
		}

		return format(date);
	}


	/**
	 * Returns a color resource id, not a resolved color. A null lottery or an unknown id logs a
	 * warning and falls back to the L6 color.
	 */
	public static int lotteryColor(Lottery lottery) {
		if (lottery == null) {
			FKLog.w("Can not get lottery color by lottery! Lottery is 'null'. Returning default color (L6).");
			return R.color.l6;
		} else {
			switch (lottery.id()) {
				case "DE_L6":
					return R.color.l6;
				case "DE_GS":
					return R.color.gs;
				case "DE_S6":
					return R.color.s6;
				case "DE_S7":
					return R.color.s7;
				case "EU_EJ":
					return R.color.ej;
				case "EU_EM":
					return R.color.em_blue;
				default:
					FKLog.w("Can not get lottery color by lottery! Unknown lottery '" + lottery.description() + "'. Returning default color (L6).");
					return R.color.l6;
			}
		}
	}


	public static boolean isCleverLottoInstalled(Context context) {
		Intent cleverlotto = new Intent(Intent.ACTION_VIEW);
		cleverlotto.setData(Uri.parse("cleverlotto://"));
		return !context.getPackageManager().
				queryIntentActivities(cleverlotto, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}


	public static void openStore(Activity context, String eventName, boolean forceOpenClInPs, boolean forceOpenLsInPs, boolean forceOpenFmgInPs) {
		// Navigation goes through RedirectActivity, carrying the tracking event name and three
		// flags as extras.
		Intent intent = new Intent(context, RedirectActivity.class);

		intent.putExtra("tracking", eventName);
		intent.putExtra("cl_in_ps", forceOpenClInPs);
		intent.putExtra("ls_in_ps", forceOpenLsInPs);
		intent.putExtra("fmg_in_ps", forceOpenFmgInPs);

		context.startActivity(intent);
		// Must follow startActivity directly so that the fade applies to this transition.
		context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}


	public static void openExternalLink(Activity context, String eventName, String url) {
		// Passes the URL and tracking event to RedirectActivity instead of opening the URL here.
		Intent intent = new Intent(context, RedirectActivity.class);

		intent.putExtra("tracking", eventName);
		intent.putExtra("other_link", url);

		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
