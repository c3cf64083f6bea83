/*
 * Lets the user pick one of three areas for the facility type chosen on the home screen, then
 * opens the facility list for that pair. The incoming facilityTypeId argument is read when a
 * button is tapped, and the tapped button fixes areaId: dimla is 1, satkhira 2 and tahirpur 3.
 * Both values go into a bundle that getFragment hands to a new
 * AgriSubsideOrUnionFacilityListFragment, replacing fragment_holder and adding the step to the
 * back stack.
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
import android.widget.Button;
import android.widget.TextView;

import uk.org.evlarix.protickrishisheba.R;

public class AreaSelectionFragment extends Fragment{

    private Activity activity;
    private FragmentManager fragmentManager;
    private Bundle bundle;

    TextView toolbarTitle;
    private Button dimla, satkhira, tahirpur;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        bundle = new Bundle();

        // The toolbar TextView belongs to the host activity's layout, so this fragment only works
        // inside an activity that has tv_toolbar.
        toolbarTitle = (TextView) activity.findViewById(R.id.tv_toolbar);
        toolbarTitle.setText(getResources().getString(R.string.area_selction));

        fragmentManager = activity.getFragmentManager();

        View view = inflater.inflate(R.layout.fragment_area_selection, container, false);

        dimla = (Button) view.findViewById(R.id.btn_area_dimla);
        satkhira = (Button) view.findViewById(R.id.btn_area_satkhira);
        tahirpur = (Button) view.findViewById(R.id.btn_area_tahirpur);

        dimla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only facility types 1 and 2 lead anywhere; with any other value, or no
                // facilityTypeId key, which getInt reads as 0, the tap does nothing. Example: type
                // 1 here sends facilityTypeId 1 and areaId 1.
                if(getArguments().getInt("facilityTypeId")==1){
                    bundle.putInt("facilityTypeId", 1);
                    bundle.putInt("areaId", 1);
                    getFragment(AgriSubsideOrUnionFacilityListFragment.class);
                }
                if(getArguments().getInt("facilityTypeId")==2){
                    bundle.putInt("facilityTypeId", 2);
                    bundle.putInt("areaId", 1);
                    getFragment(AgriSubsideOrUnionFacilityListFragment.class);
                }
            }
        });

        satkhira.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as dimla but with areaId 2; arriving with type 2 gives the list screen
                // facilityTypeId 2 and areaId 2.
                if(getArguments().getInt("facilityTypeId")==1){
                    bundle.putInt("facilityTypeId", 1);
                    bundle.putInt("areaId", 2);
                    getFragment(AgriSubsideOrUnionFacilityListFragment.class);
                }
                if(getArguments().getInt("facilityTypeId")==2){
                    bundle.putInt("facilityTypeId", 2);
                    bundle.putInt("areaId", 2);
                    getFragment(AgriSubsideOrUnionFacilityListFragment.class);
                }
            }
        });

        tahirpur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // areaId 3 is the value that, together with type 1, makes the list screen show its
                // Tahirpur subsidy note.
                if(getArguments().getInt("facilityTypeId")==1){
                    bundle.putInt("facilityTypeId", 1);
                    bundle.putInt("areaId", 3);
                    getFragment(AgriSubsideOrUnionFacilityListFragment.class);
                }
                if(getArguments().getInt("facilityTypeId")==2){
                    bundle.putInt("facilityTypeId", 2);
                    bundle.putInt("areaId", 3);
                    getFragment(AgriSubsideOrUnionFacilityListFragment.class);
                }
            }
        });


        return view;
    }


    /**
     * Builds the target by reflection, so it needs a public no-argument constructor; failures are
     * printed and leave the current screen in place. The transaction is named areaSelection on the
     * back stack, so Back returns to this screen.
     */
    public void getFragment(Class fragmentClass){
        Fragment fragmentName;
        try {
            fragmentName = (Fragment) fragmentClass.newInstance();
            fragmentName.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragment_holder, fragmentName).addToBackStack("areaSelection").commit();

        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


}
