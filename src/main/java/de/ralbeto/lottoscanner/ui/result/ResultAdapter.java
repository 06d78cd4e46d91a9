/*
 * Turns a ticket bundle into pager pages. setTicket splits the tickets by lottery into five lists,
 * and getItem walks them in the fixed order L6, EJ, S7, S6, GS to create one fragment per ticket.
 * A trailing cross-promo page is added when CleverLotto is not installed. setTicket must be called
 * before the pager asks for pages.
 */
package de.ralbeto.lottoscanner.ui.result;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.ralbeto.lottokitng.generated.Ticket;
import de.ralbeto.lottokitng.generated.TicketBundle;
import de.ralbeto.lottoscanner.helper.Helper;

import java.util.ArrayList;
import java.util.List;

class ResultAdapter extends FragmentStatePagerAdapter {

    private List<Ticket> ticketsL6;
    private List<Ticket> ticketsS6;
    private List<Ticket> ticketsGS;
    private List<Ticket> ticketsEJ;
    private List<Ticket> ticketsS7;
    /**
     * Total number of tickets across the five lists, computed in setTicket.
     */
    private int size;
    private final Context context;

    ResultAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Each block subtracts the size of the list it skips. For example, with 2 L6 and 1 EJ
        // ticket, position 2 becomes 0 in the EJ list, and position 3 falls through every empty
        // list to the cross-promo page.
        if (position < ticketsL6.size()) {
            return ResultFragmentL6.newInstance(ticketsL6.get(position));
        }
        position = position - ticketsL6.size();

        if (position < ticketsEJ.size()) {
            return ResultFragmentEJ.newInstance(ticketsEJ.get(position));
        }
        position = position - ticketsEJ.size();

        if (position < ticketsS7.size()) {
            return ResultFragmentS7.newInstance(ticketsS7.get(position));
        }
        position = position - ticketsS7.size();

        if (position < ticketsS6.size()) {
            return ResultFragmentS6.newInstance(ticketsS6.get(position));
        }
        position = position - ticketsS6.size();

        if (position < ticketsGS.size()) {
            return ResultFragmentGS.newInstance(ticketsGS.get(position));
        }

        // Reached when position equals size, which getCount only exposes when CleverLotto is not
        // installed.
        return new CrossPromoResultFragment();
    }

    @Override
    public int getCount() {
        // Checked on every call, so the count can change between calls; ResultActivity refreshes
        // the pager in onResume.
        if (!Helper.isCleverLottoInstalled(context)) {
            return size + 1;
        }
        return size;
    }

    public void setTicket(TicketBundle ticketBundle) {
        this.ticketsL6 = new ArrayList<>();
        // Copies each lottery's tickets into a new list owned by the adapter.
        this.ticketsL6.addAll(ticketBundle.ticketsForLottery(Helper.l6()));

        this.ticketsEJ = new ArrayList<>();
        this.ticketsEJ.addAll(ticketBundle.ticketsForLottery(Helper.ej()));

        this.ticketsGS = new ArrayList<>();
        this.ticketsGS.addAll(ticketBundle.ticketsForLottery(Helper.gs()));

        this.ticketsS6 = new ArrayList<>();
        this.ticketsS6.addAll(ticketBundle.ticketsForLottery(Helper.s6()));

        this.ticketsS7 = new ArrayList<>();
        this.ticketsS7.addAll(ticketBundle.ticketsForLottery(Helper.s7()));

        this.size = ticketsL6.size() + ticketsEJ.size() + ticketsGS.size() + ticketsS6.size() + ticketsS7.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
