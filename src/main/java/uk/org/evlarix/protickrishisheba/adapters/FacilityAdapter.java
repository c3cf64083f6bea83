/*
 * Backs a list view with the given facilities: ArrayAdapter holds the list and gives the row
 * count, and getView builds each row's text from the same list by position.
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
import uk.org.evlarix.protickrishisheba.models.Facility;

/**
 * Shows each Facility by name, one facility_list_item row each.
 */
public class FacilityAdapter extends ArrayAdapter<Facility>{

    private ArrayList<Facility> facilities;

    public FacilityAdapter(Context context, ArrayList<Facility> facilities){
        super(context, R.layout.facility_list_item, facilities);

        this.facilities = facilities;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflating with false takes the parent's layout params without adding the row; the list
        // view attaches the row itself.
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.facility_list_item, parent, false);

        TextView itemText = (TextView) customView.findViewById(R.id.tv_list_item_facility);

        // The position indexes the same list passed to super, so it lies between 0 and getCount()
        // - 1.
        itemText.setText(facilities.get(position).getFacilityName());

        return customView;
    }
}
