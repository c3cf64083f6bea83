package uk.org.evlarix.protickrishisheba.models;

/**
 * One contact of a facility, as the contact dialog shows it.
 */
public class Contact {

    private String contactDetails;

    public Contact(String contactDetails){
        this.contactDetails = contactDetails;
    }

    public String getContactDetails() {
        return contactDetails;
    }
}
