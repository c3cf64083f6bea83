/*
 * Keeps the app's reference data in SQLite. onCreate makes five tables, the add methods copy the
 * static seed arrays into them through insert, and the get methods read them back as model lists.
 * Facility rows point to an area and a facility type by id, and eligibility and contact rows point
 * to a facility by facility_id. Each screen's list is therefore a lookup on ids handed on from the
 * screen before.
 */
package uk.org.evlarix.protickrishisheba.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import uk.org.evlarix.protickrishisheba.models.Contact;
import uk.org.evlarix.protickrishisheba.models.Eligibility;
import uk.org.evlarix.protickrishisheba.models.Facility;

/**
 * The app's one database: areas, facility types, the facilities of each type in each area, and
 * the eligibility rules and contacts of each facility. The add methods fill a table with its seed
 * rows below.
 */
public class MyDBHandler extends SQLiteOpenHelper {

    /**
     * The helper runs onCreate only when this file does not exist yet; raising DATABASE_VERSION
     * makes it call onUpgrade on a device that already has the file.
     */
    private static final String DATABASE_NAME = "protickrishisheba.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * The CREATE statements and the queries all use these names, but the tests query "area" and
     * "contact" by literal name.
     */
    private static final String TABLE_AREA = "area";
    private static final String TABLE_FACILITY_TYPE = "facility_type";
    private static final String TABLE_FACILITY = "facility";
    private static final String TABLE_ELIGIBILITY = "eligibility";
    private static final String TABLE_CONTACT = "contact";

    /*-----------------------Seed data--------------------*/
    // The area ids are the ones AreaSelectionFragment gives, the type ids the ones HomeFragment gives.
    private static final Object[][] AREAS = {{1, "Dimla"}, {2, "Satkhira"}, {3, "Tahirpur"}};
    /**
     * Each seed row lists its values in the order of the column array that its add method passes
     * to insert, which pairs row[i] with columns[i].
     */
    private static final Object[][] FACILITY_TYPES = {{1, "Agri subsidy"}, {2, "Union facility"}};

    // facility id, facility type id, area id, facility name
    private static final Object[][] FACILITIES = {
            {1, 1, 1, "Dimla fertiliser subsidy"},
            {2, 1, 1, "Dimla seed subsidy"},
            {3, 1, 2, "Satkhira irrigation subsidy"},
            {4, 1, 2, "Satkhira seed subsidy"},
            {5, 1, 3, "Tahirpur fertiliser subsidy"},
            {6, 1, 3, "Tahirpur farm machinery subsidy"},
            {7, 2, 1, "Dimla union digital centre"},
            {8, 2, 1, "Dimla union health centre"},
            {9, 2, 2, "Satkhira union digital centre"},
            {10, 2, 2, "Satkhira union land office"},
            {11, 2, 3, "Tahirpur union digital centre"},
            {12, 2, 3, "Tahirpur union health centre"}};

    // facility id, eligibility rule
    private static final Object[][] ELIGIBILITIES = {
            {1, "You farm no more than 2.5 acres"},
            {1, "You hold a farmer card"},
            {2, "You grow rice, wheat or maize this season"},
            {3, "Your land is in a saline or dry area"},
            {3, "You hold a farmer card"},
            {4, "You farm no more than 2.5 acres"},
            {5, "Your crop land is in the haor"},
            {6, "You farm in a registered farmers' group"},
            {6, "Your group pays its share of the price"},
            {7, "You live in the union"},
            {8, "You live in the union"},
            {8, "You bring your national ID card"},
            {9, "You live in the union"},
            {10, "You own or lease land in the union"},
            {11, "You live in the union"},
            {12, "You live in the union"}};

    // facility id, contact details
    private static final Object[][] CONTACTS = {
            {1, "Agriculture officer, Dimla: 01700-000101"},
            {1, "Fertiliser dealer, Dimla bazar: 01700-000102"},
            {2, "Agriculture officer, Dimla: 01700-000101"},
            {3, "Agriculture officer, Satkhira: 01700-000201"},
            {4, "Agriculture officer, Satkhira: 01700-000201"},
            {4, "Seed office, Satkhira: 01700-000202"},
            {5, "Agriculture officer, Tahirpur: 01700-000301"},
            {6, "Agriculture engineer, Tahirpur: 01700-000302"},
            {7, "Dimla union parishad: 01700-000111"},
            {8, "Dimla union health centre: 01700-000112"},
            {9, "Satkhira union parishad: 01700-000211"},
            {10, "Satkhira union land office: 01700-000212"},
            {10, "Satkhira union parishad: 01700-000211"},
            {11, "Tahirpur union parishad: 01700-000311"},
            {12, "Tahirpur union health centre: 01700-000312"}};

    /**
     * No database is opened here; the file is opened, and created through onCreate if it is new,
     * on the first getReadableDatabase or getWritableDatabase call.
     */
    public MyDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each INTEGER PRIMARY KEY column is an alias of SQLite's rowid, so a row inserted with an
        // id keeps it and a row inserted without one gets the next free number.
        db.execSQL("CREATE TABLE " + TABLE_AREA + " (area_id INTEGER PRIMARY KEY, area_name TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_FACILITY_TYPE + " (facility_type_id INTEGER PRIMARY KEY, facility_type_name TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_FACILITY + " (facility_id INTEGER PRIMARY KEY, facility_type_id INTEGER, area_id INTEGER, facility_name TEXT)");
        // The seed data gives eligibility and contact rows no id, so their ids follow insert
        // order, which is the order getFacilityTexts returns.
        db.execSQL("CREATE TABLE " + TABLE_ELIGIBILITY + " (eligibility_id INTEGER PRIMARY KEY, facility_id INTEGER, eligibility_name TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_CONTACT + " (contact_id INTEGER PRIMARY KEY, facility_id INTEGER, contact_details TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only version so far.
    }

    public boolean isAreaTableEmpty() { return isEmpty(TABLE_AREA); }
    public boolean isFacilityTypeTableEmpty() { return isEmpty(TABLE_FACILITY_TYPE); }
    public boolean isFacilityTableEmpty() { return isEmpty(TABLE_FACILITY); }
    public boolean isEligibilityTableEmpty() { return isEmpty(TABLE_ELIGIBILITY); }
    public boolean isContactTableEmpty() { return isEmpty(TABLE_CONTACT); }

    /**
     * None of the add methods checks for existing rows. Calling one again re-adds the eligibility
     * and contact rows under new ids, while area, type and facility rows repeat their ids and
     * conflict with the keys already there.
     */
    public void addArea() { insert(TABLE_AREA, new String[]{"area_id", "area_name"}, AREAS); }
    public void addFacilityType() { insert(TABLE_FACILITY_TYPE, new String[]{"facility_type_id", "facility_type_name"}, FACILITY_TYPES); }
    public void addFacility() { insert(TABLE_FACILITY, new String[]{"facility_id", "facility_type_id", "area_id", "facility_name"}, FACILITIES); }
    public void addEligibility() { insert(TABLE_ELIGIBILITY, new String[]{"facility_id", "eligibility_name"}, ELIGIBILITIES); }
    public void addContact() { insert(TABLE_CONTACT, new String[]{"facility_id", "contact_details"}, CONTACTS); }

    /**
     * The facilities of the given type in the given area, in id order.
     */
    public ArrayList<Facility> getFacilityList(int facilityTypeId, int areaId) {
        // Both ids are bound as text; the columns' INTEGER affinity makes SQLite compare them as
        // numbers, so type 1 and area 3 give facilities 5 and 6.
        ArrayList<Facility> facilities = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT facility_id, facility_name FROM " + TABLE_FACILITY
                        + " WHERE facility_type_id = ? AND area_id = ? ORDER BY facility_id",
                new String[]{String.valueOf(facilityTypeId), String.valueOf(areaId)});
        // A pair with no matching rows, such as type 3, gives an empty list, not null.
        while (cursor.moveToNext()) {
            facilities.add(new Facility(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return facilities;
    }

    /**
     * One Eligibility per stored rule, in insert order: facility 3 gives the saline or dry area
     * rule, then the farmer card rule.
     */
    public ArrayList<Eligibility> getEligibilityList(int facilityId) {
        ArrayList<Eligibility> eligibilities = new ArrayList<>();
        for (String eligibilityName : getFacilityTexts(TABLE_ELIGIBILITY, "eligibility_name", facilityId)) {
            eligibilities.add(new Eligibility(eligibilityName));
        }
        return eligibilities;
    }

    /**
     * Same path on the contact table: facility 10 gives the land office line, then the union
     * parishad line.
     */
    public ArrayList<Contact> getContactList(int facilityId) {
        ArrayList<Contact> contacts = new ArrayList<>();
        for (String contactDetails : getFacilityTexts(TABLE_CONTACT, "contact_details", facilityId)) {
            contacts.add(new Contact(contactDetails));
        }
        return contacts;
    }

    private boolean isEmpty(String table) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table) == 0;
    }

    /**
     * Rows go in one at a time with no enclosing transaction; when SQLite rejects a row, insert
     * returns -1 and the loop goes on.
     */
    private void insert(String table, String[] columns, Object[][] rows) {
        SQLiteDatabase db = getWritableDatabase();
        for (Object[] row : rows) {
            ContentValues values = new ContentValues();
            // Values are paired with columns by index, so a seed row shorter than the column array
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < columns.length; i++) {
                // Every value is stored through String.valueOf; INTEGER affinity turns numeric
                // text such as "3" back into the integer 3, so id lookups still match.
                values.put(columns[i], String.valueOf(row[i]));
            }
            db.insert(table, null, values);
        }
    }

    /**
     * The one text column of the given facility's rows in table, in the order they were added.
     */
    private ArrayList<String> getFacilityTexts(String table, String column, int facilityId) {
        ArrayList<String> texts = new ArrayList<>();
        // Table and column are joined into the SQL text because only values can be bound; both
        // callers pass fixed names. Sorting by rowid, which here is the eligibility_id or
        // contact_id, gives insert order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + column + " FROM " + table
                + " WHERE facility_id = ? ORDER BY rowid", new String[]{String.valueOf(facilityId)});
        while (cursor.moveToNext()) {
            texts.add(cursor.getString(0));
        }
        cursor.close();
        return texts;
    }
}
