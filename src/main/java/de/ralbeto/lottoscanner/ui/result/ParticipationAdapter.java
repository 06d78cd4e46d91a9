package de.ralbeto.lottoscanner.ui.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import de.ralbeto.lottokitng.generated.Participation;
import de.ralbeto.lottoscanner.helper.Helper;

import eu.ralbeto.appkit.helper.FKStringHelper;
import eu.ralbeto.lottoscanner.R;
import eu.ralbeto.lottoscanner.databinding.ParticipationRowItemBinding;

import java.util.ArrayList;

/**
 * One row per participation of the popup: its drawing date and what the ticket won there, or the
 * "rates incomplete" text while the amount is unknown. A drawing without numbers shows no amount.
 */
class ParticipationAdapter extends ArrayAdapter<Participation> {

    ParticipationAdapter(ArrayList<Participation> participations, Context context) {
        super(context, R.layout.participation_row_item, participations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParticipationRowItemBinding row = convertView == null
                ? ParticipationRowItemBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ParticipationRowItemBinding.bind(convertView);
        Participation participation = getItem(position);
        row.date.setText(Helper.drawingDateHumanReadable(participation.drawing().date()));
        if (!participation.drawing().hasNumbers()) {
            row.winnings.setText("");
        } else if (participation.winnings().isAmountKnown()) {
            row.winnings.setText(FKStringHelper.formatNumber(participation.winnings().amount().value(), true));
        } else {
            row.winnings.setText(R.string.result_rates_incomplete);
        }
        return row.getRoot();
    }
}
