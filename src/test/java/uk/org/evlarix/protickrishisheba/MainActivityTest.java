/*
 * Drives the app's screens through MainActivity under Robolectric by pressing buttons and list
 * rows. It then checks the title bar, the fragment shown, list contents and the contact dialog.
 * Expected facility lists come from MyDBHandler itself, so they follow the seed data. The click
 * helpers idle the main looper after each action so that transactions and dialogs have run before
 * any assertion.
 */
package uk.org.evlarix.protickrishisheba;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;
import uk.org.evlarix.protickrishisheba.fragments.AreaSelectionFragment;
import uk.org.evlarix.protickrishisheba.helper.MyDBHandler;
import uk.org.evlarix.protickrishisheba.models.Facility;

/**
 * The screens as MainActivity joins them, over the database that the Application fills.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * As a field, the activity is built anew by JUnit for each test; setup() takes it through
     * create, start and resume.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Opens the same named database file that the app uses, so it reads the seeded rows.
     */
    private final MyDBHandler db = new MyDBHandler(activity);

    @Test
    public void startShowsHomeInTheAppFontOverAFilledDatabase() {
        assertFalse(db.isAreaTableEmpty() || db.isFacilityTypeTableEmpty() || db.isFacilityTableEmpty()
                || db.isEligibilityTableEmpty() || db.isContactTableEmpty());
        assertEquals(activity.getString(R.string.main_page), title());
        // TypefaceUtils caches by path, so assertSame holds only if both buttons carry the very
        // typeface Calligraphy loaded from that path.
        Typeface appFont = TypefaceUtils.load(activity.getAssets(), "fonts/solaimanlipiregular.ttf");
        assertSame(appFont, ((Button) activity.findViewById(R.id.btn_agri_subside)).getTypeface());
        assertSame(appFont, ((Button) activity.findViewById(R.id.btn_union_facility)).getTypeface());
    }

    @Test
    public void eachHomeButtonOpensAreaSelectionWithItsType() {
        click(R.id.btn_agri_subside);
        assertEquals(activity.getString(R.string.area_selction), title());
        assertEquals(1, shown().getArguments().getInt("facilityTypeId"));
        // Back pops the area screen, so the home buttons are on screen again.
        activity.onBackPressed();
        click(R.id.btn_union_facility);
        assertEquals(2, shown().getArguments().getInt("facilityTypeId"));
    }

    @Test
    public void areaButtonListsItsTypeInItsAreaWithTheTahirpurHeadingOnlyForAgriSubsidy() {
        click(R.id.btn_agri_subside);
        click(R.id.btn_area_tahirpur);
        assertListShows(1, 3, View.VISIBLE);
        activity.onBackPressed();
        click(R.id.btn_area_satkhira);
        assertListShows(1, 2, View.GONE);
        // Two Backs pass through area selection to home, as each forward step was pushed on the
        // back stack.
        activity.onBackPressed();
        activity.onBackPressed();
        click(R.id.btn_union_facility);
        click(R.id.btn_area_tahirpur);
        assertListShows(2, 3, View.GONE);
    }

    @Test
    public void facilityTapShowsItsEligibilityRules() {
        openSatkhiraLandOffice();
        assertEquals(activity.getString(R.string.eligibility_list), title());
        // Facility 10 has one eligibility rule, so the list shows one row.
        assertEquals(asList("You own or lease land in the union"), rows(R.id.lv_eligibility));
    }

    @Test
    public void yesShowsTheFacilityContactsOneALine() {
        openSatkhiraLandOffice();
        click(R.id.btn_yes);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Both contacts of facility 10 appear in stored order, each followed by a newline, the
        // last one too.
        assertEquals("Satkhira union land office: 01700-000212\nSatkhira union parishad: 01700-000211\n",
                message.getText().toString());
    }

    @Test
    public void noReturnsToTheFacilityList() {
        openSatkhiraLandOffice();
        click(R.id.btn_no);
        assertEquals(activity.getString(R.string.agri_subside_list), title());
        // No pops only the eligibility screen, leaving the two entries added on the way to the
        // facility list.
        assertEquals(2, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backReturnsToEachScreenBeforeWithItsTitle() {
        openSatkhiraLandOffice();
        // The third Back reaches home, which was put in place without a back-stack entry.
        for (int title : new int[]{R.string.agri_subside_list, R.string.area_selction, R.string.main_page}) {
            activity.onBackPressed();
            assertEquals(activity.getString(title), title());
        }
    }

    @Test
    public void areaButtonsDoNothingForATypeOtherThanOneOrTwo() {
        // A type of 3 and a bundle with no type, where getInt returns 0, both lie outside 1 and 2.
        Bundle typeThree = new Bundle();
        typeThree.putInt("facilityTypeId", 3);
        for (Bundle arguments : new Bundle[]{typeThree, new Bundle()}) {
            Fragment areaSelection = new AreaSelectionFragment();
            areaSelection.setArguments(arguments);
            // commitNow puts the fragment in place at once, so its buttons exist before the
            // clicks.
            activity.getFragmentManager().beginTransaction().replace(R.id.fragment_holder, areaSelection).commitNow();
            for (int id : new int[]{R.id.btn_area_dimla, R.id.btn_area_satkhira, R.id.btn_area_tahirpur}) {
                click(id);
                // The same fragment still fills the holder, so no screen was opened.
                assertSame(areaSelection, shown());
            }
        }
    }

    /**
     * Expected names come from getFacilityList with the same ids, so the screen must show that
     * query's rows in its order.
     */
    private void assertListShows(int facilityTypeId, int areaId, int headingVisibility) {
        assertEquals(activity.getString(R.string.agri_subside_list), title());
        List<String> names = new ArrayList<>();
        for (Facility facility : db.getFacilityList(facilityTypeId, areaId)) {
            names.add(facility.getFacilityName());
        }
        assertEquals(names, rows(R.id.lv_agri_subside_or_union_facility));
        assertEquals(headingVisibility, activity.findViewById(R.id.tv_agri_subside_list).getVisibility());
    }

    /** Union facility, Satkhira, then the second row: the land office. */
    private void openSatkhiraLandOffice() {
        click(R.id.btn_union_facility);
        click(R.id.btn_area_satkhira);
        ((ListView) activity.findViewById(R.id.lv_agri_subside_or_union_facility)).performItemClick(null, 1, 1);
        // Position 1 is the second row, facility 10; idling runs the transaction that the click
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling the main looper runs any fragment transaction the click handler committed, before the
     * caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString();
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The texts of the rows that the list's adapter makes. */
    private List<String> rows(int listId) {
        // Each row is built with no recycled view, so rows off screen are read too; each row view
        // must be a TextView for the cast.
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }
}
