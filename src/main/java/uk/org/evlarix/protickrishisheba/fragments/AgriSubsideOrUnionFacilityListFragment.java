/*
 * Lists the facilities of one facility type in one area and opens their eligibility screen when
 * one is tapped. onCreateView reads facilityTypeId and areaId from the fragment arguments, sets
 * the toolbar title, loads the matching rows through MyDBHandler and binds them with a
 * FacilityAdapter. A tap stores the chosen facility's id in the bundle, and getFragment swaps an
 * EligibilityFragment into fragment_holder with that bundle as its arguments, on the back stack so
 * Back returns here.
 */
package uk.org.evlarix.protickrishisheba.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import uk.org.evlarix.protickrishisheba.R;
import uk.org.evlarix.protickrishisheba.adapters.FacilityAdapter;
import uk.org.evlarix.protickrishisheba.helper.MyDBHandler;
import uk.org.evlarix.protickrishisheba.models.Facility;

public class AgriSubsideOrUnionFacilityListFragment extends Fragment{

    private Activity activity;
    private MyDBHandler dbHandler;
    private FragmentManager fragmentManager;
    private TextView toolbarTitle;
    /**
     * Outgoing arguments for the next screen, recreated on each onCreateView and filled by the
     * item click.
     */
    private Bundle bundle;
    private TextView agriSubsideListTV;
    private ListView agriSubsideList;
    private ArrayList<Facility> facilities;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        bundle = new Bundle();

        toolbarTitle = (TextView) activity.findViewById(R.id.tv_toolbar);
        toolbarTitle.setText(getResources().getString(R.string.agri_subside_list));

        fragmentManager = activity.getFragmentManager();

        View view = inflater.inflate(R.layout.fragment_agri_subside_or_union_facility_list, container, false);

        agriSubsideListTV = (TextView) view.findViewById(R.id.tv_agri_subside_list);
        agriSubsideList = (ListView) view.findViewById(R.id.lv_agri_subside_or_union_facility);

        dbHandler = new MyDBHandler(activity);

        // The Tahirpur subsidy note is shown only for facility type 1 in area 3; for any other
        // pair this code leaves the TextView as the layout declares it.
        if(getArguments().getInt("facilityTypeId") == 1 && getArguments().getInt("areaId") == 3){
            agriSubsideListTV.setVisibility(View.VISIBLE);
            agriSubsideListTV.setText(getResources().getString(R.string.agri_subside_tahirpur));
        }

        facilities = dbHandler.getFacilityList(getArguments().getInt("facilityTypeId") , getArguments().getInt("areaId"));

        FacilityAdapter facilityAdapter = new FacilityAdapter(activity, facilities);

        agriSubsideList.setAdapter(facilityAdapter);

        agriSubsideList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the adapter shows, so the row tapped and the id
                // passed on match.
                bundle.putInt("facilityId", facilities.get(i).getFacilityId());
                getFragment(EligibilityFragment.class);
            }
        });

        return view;
    }

    public void getFragment(Class fragmentClass){
        Fragment fragmentName;
        try {
            // Building by reflection needs a public no-argument constructor; if instantiation
            // fails the exception is only printed and the screen does not change.
            fragmentName = (Fragment) fragmentClass.newInstance();
            fragmentName.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragment_holder, fragmentName).addToBackStack("subsideList").commit();

        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
