/*
 * Checks MyDBHandler against the database that the application fills at start. One test shows that
 * rerunning the application's start refills only an emptied table, and the other that facility
 * lists filter on both type and area. Row counts are read straight from SQLite through
 * DatabaseUtils.
 */
package uk.org.evlarix.protickrishisheba.helper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import uk.org.evlarix.protickrishisheba.ProticKrishiShebaApplication;
import uk.org.evlarix.protickrishisheba.models.Facility;

@RunWith(RobolectricTestRunner.class)
public class MyDBHandlerTest {

    private final ProticKrishiShebaApplication app = (ProticKrishiShebaApplication) RuntimeEnvironment.getApplication();
    private final MyDBHandler db = new MyDBHandler(app);

    @Test
    public void startFillsAnEmptyTableAndLeavesOnesWithRowsAlone() {
        // Counts are taken before contact is emptied, so the restart must bring contact back to
        // its seeded count while area keeps its three rows.
        long areas = rows("area"), contacts = rows("contact");
        db.getWritableDatabase().delete("contact", null, null);

        // Rerunning the application's onCreate repeats its start-up seeding on the same database
        // file.
        app.onCreate();

        assertEquals(3, areas);
        assertEquals(areas, rows("area"));
        assertEquals(contacts, rows("contact"));
    }

    @Test
    public void facilityListHoldsOnlyItsTypeInItsArea() {
        // Between calls only the type or only the area changes, so a list holding the other's rows
        // would fail.
        assertEquals(asList("Tahirpur fertiliser subsidy", "Tahirpur farm machinery subsidy"), names(1, 3));
        assertEquals(asList("Tahirpur union digital centre", "Tahirpur union health centre"), names(2, 3));
        assertEquals(asList("Satkhira irrigation subsidy", "Satkhira seed subsidy"), names(1, 2));
    }

    private List<String> names(int facilityTypeId, int areaId) {
        return db.getFacilityList(facilityTypeId, areaId).stream().map(Facility::getFacilityName).collect(Collectors.toList());
    }

    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
    }
}
