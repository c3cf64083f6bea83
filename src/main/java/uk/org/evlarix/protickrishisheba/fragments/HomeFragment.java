/*
 * Starting screen with two choices that both lead to area selection. Each button stores its
 * facility type in the bundle, 1 for the agriSubside button and 2 for unionFacility, and
 * getFragment passes that bundle as the arguments of a new AreaSelectionFragment, replacing
 * fragment_holder and recording the step on the back stack under home.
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

public class HomeFragment extends Fragment {

    private Bundle bundle;
    private Activity activity;
    private FragmentManager fragmentManager;

    private TextView toolbarTitle;
    private Button agriSubside, unionFacility;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();

        toolbarTitle = (TextView) activity.findViewById(R.id.tv_toolbar);
        toolbarTitle.setText(getResources().getString(R.string.main_page));

        // Created once per onCreateView; a later tap overwrites facilityTypeId in it before the
        // next screen is built.
        bundle = new Bundle();

        fragmentManager = activity.getFragmentManager();

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        agriSubside = (Button)view.findViewById(R.id.btn_agri_subside);
        unionFacility = (Button)view.findViewById(R.id.btn_union_facility);


        agriSubside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // AreaSelectionFragment acts only on 1 or 2, and together with area 3 this 1 makes
                // the list screen show the Tahirpur note.
                bundle.putInt("facilityTypeId", 1);

                getFragment(AreaSelectionFragment.class);
            }
        });

        unionFacility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putInt("facilityTypeId", 2);

                getFragment(AreaSelectionFragment.class);
            }
        });

        return view;
    }

    public void getFragment(Class fragmentClass){
        Fragment fragmentName;
        try {
            // Reflection needs a public no-argument constructor; on failure the exception is
            // printed and the screen stays.
            fragmentName = (Fragment) fragmentClass.newInstance();
            fragmentName.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragment_holder, fragmentName).addToBackStack("home").commit();

        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
