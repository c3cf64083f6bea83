/*
 * Shows the eligibility conditions of one facility and asks the user whether they meet them.
 * onCreateView loads the eligibility rows and the contact rows for the facilityId argument through
 * MyDBHandler, binds the first to the list and joins the contact details into one
 * newline-separated string. Yes puts that string into a bundle and shows it in a
 * ContactDialogFragment; No pops the back stack, returning to the previous screen.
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
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import uk.org.evlarix.protickrishisheba.R;
import uk.org.evlarix.protickrishisheba.adapters.EligibilityAdapter;
import uk.org.evlarix.protickrishisheba.helper.MyDBHandler;
import uk.org.evlarix.protickrishisheba.models.Contact;
import uk.org.evlarix.protickrishisheba.models.Eligibility;

public class EligibilityFragment extends Fragment {


    private Activity activity;
    private MyDBHandler dbHandler;
    private FragmentManager fragmentManager;
    private TextView toolbarTitle;
    private Bundle bundle;
    private ArrayList<Eligibility> eligibilities;
    private ArrayList<Contact> contacts;
    private Button yes, no;
    private ListView eligibilityList;
    private String contactString;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        bundle = new Bundle();
        // Reset before the loop below appends to it, so a second onCreateView on the same instance
        // does not repeat the contacts.
        contactString = "";

        toolbarTitle = (TextView) activity.findViewById(R.id.tv_toolbar);
        toolbarTitle.setText(getResources().getString(R.string.eligibility_list));

        fragmentManager = activity.getFragmentManager();

        View view = inflater.inflate(R.layout.fragment_eligibility, container, false);

        yes = (Button) view.findViewById(R.id.btn_yes);
        no = (Button) view.findViewById(R.id.btn_no);
        eligibilityList = (ListView)view.findViewById(R.id.lv_eligibility);

        dbHandler = new MyDBHandler(activity);

        eligibilities = dbHandler.getEligibilityList(getArguments().getInt("facilityId"));
        contacts = dbHandler.getContactList(getArguments().getInt("facilityId"));

        EligibilityAdapter eligibilityAdapter = new EligibilityAdapter(activity, eligibilities);

        eligibilityList.setAdapter(eligibilityAdapter);

        // Each contact adds its details plus a newline; two contacts with details A and B give A,
        // newline, B, newline, and no contacts leave the string empty.
        for (Contact contact : contacts) {
            contactString += contact.getContactDetails() + "\n";
        }

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactDialogFragment contactDialogFragment = ContactDialogFragment.newInstance();

                // The string is read when Yes is tapped, after the loop has finished, so the
                // dialog gets every contact loaded above.
                bundle.putString("contactDetails", contactString);
                contactDialogFragment.setArguments(bundle);
                contactDialogFragment.show(fragmentManager, "fragment_edit_name");

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentManager.popBackStack();
            }
        });

        return view;
    }

    /**
     * Replaces fragment_holder with a new instance of the given class, which needs a public
     * no-argument constructor, and names the back stack entry agriSubsideList; unlike the other
     * screens it sets no arguments on the new fragment.
     */
    public void getFragment(Class fragmentClass){
        Fragment fragmentName;
        try {
            fragmentName = (Fragment) fragmentClass.newInstance();
            fragmentManager.beginTransaction().replace(R.id.fragment_holder, fragmentName).addToBackStack("agriSubsideList").commit();

        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
