/*
 * Shows a list of Eligibility records in a ListView, one row per record, each row inflated from
 * the eligibility_list_item layout with its TextView set to the record's eligibility name;
 * EligibilityFragment builds it from the list it reads for one facility.
 */
package uk.org.evlarix.protickrishisheba.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import uk.org.evlarix.protickrishisheba.R;
import uk.org.evlarix.protickrishisheba.models.Eligibility;

public class EligibilityAdapter extends ArrayAdapter<Eligibility>{

    private Context context;
    private ArrayList<Eligibility> eligibilities;

    public EligibilityAdapter(Context context, ArrayList<Eligibility> eligibilities){
        super(context, R.layout.eligibility_list_item, eligibilities);

        this.context = context;
        this.eligibilities = eligibilities;

    }

    /**
     * Inflates a fresh row on each call and fills it from the element at the same position in the
     * list given to the constructor.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View customView = LayoutInflater.from(getContext()).inflate(R.layout.eligibility_list_item, parent, false);

        TextView itemText = (TextView) customView.findViewById(R.id.tv_list_item_eligibility);

        itemText.setText(eligibilities.get(position).getEligibilityName());

        return customView;
    }
}
