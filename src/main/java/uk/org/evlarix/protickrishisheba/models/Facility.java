package uk.org.evlarix.protickrishisheba.models;

/**
 * One row of the facility table: its id and the name its list row shows.
 */
public class Facility {

    private int facilityId;
    private String facilityName;

    public Facility(int facilityId, String facilityName){
        this.facilityId = facilityId;
        this.facilityName = facilityName;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }
}
