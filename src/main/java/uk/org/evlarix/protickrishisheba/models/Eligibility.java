/*
 * Holds one rule text read from the eligibility table; no setter exists, so it never changes after
 * construction.
 */
package uk.org.evlarix.protickrishisheba.models;

/**
 * One eligibility rule of a facility.
 */
public class Eligibility {

    private String eligibilityName;

    public Eligibility(String eligibilityName){
        this.eligibilityName = eligibilityName;
    }

    public String getEligibilityName() {
        return eligibilityName;
    }
}
