/*
 * Holds one country as five Strings set once by the constructor; callers read the id and the
 * display name through the two getters.
 */
package in.onwin.onwin.Models;

/**
 * One entry of countries, shown in the country spinner by its name.
 */
public class CountryModel {
    private String id;
    private String country_name;
    private String sortname;
    private String phonecode;
    private String status;

    /**
     * Argument order matters: all five are Strings, so a swap compiles.
     */
    public CountryModel(String id, String country_name, String sortname, String phonecode, String status) {
        this.id = id;
        this.country_name = country_name;
        this.sortname = sortname;
        this.phonecode = phonecode;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getCountry_name() {
        return country_name;
    }
}
