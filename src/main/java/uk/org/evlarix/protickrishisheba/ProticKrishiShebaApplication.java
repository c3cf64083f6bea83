package uk.org.evlarix.protickrishisheba;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.facebook.stetho.Stetho;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.org.evlarix.protickrishisheba.R;
import uk.org.evlarix.protickrishisheba.helper.MyDBHandler;

/**
 * Created once per process, before any activity, so the fonts and seed data below are ready before
 * any screen is shown.
 */
public class ProticKrishiShebaApplication extends Application {

    MyDBHandler dbHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        /*-----------------------Crashlytics initialized--------------------*/
        Fabric.with(this, new Crashlytics());

        /*-----------------------Stetho initialized--------------------*/
        Stetho.initializeWithDefaults(this);

        /*-----------------------Initialized solaiman lipi font--------------------*/
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/solaimanlipiregular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Each table has its own emptiness check, so a table that already has rows is left alone
        // while the empty ones are still filled on a later start.
        MyDBHandler db = new MyDBHandler(getApplicationContext());

        /*-----------------------Adding data into database for once--------------------*/
        if(db.isAreaTableEmpty())db.addArea();                  //Adds area to the database
        if(db.isFacilityTableEmpty())db.addFacility();          //Adds facility to the database
        if(db.isFacilityTypeTableEmpty())db.addFacilityType();  //Adds facility type to the database
        if(db.isEligibilityTableEmpty())db.addEligibility();    //Adds facility eligibility to the database
        if(db.isContactTableEmpty())db.addContact();            //Adds facility contact to the database
    }

}
