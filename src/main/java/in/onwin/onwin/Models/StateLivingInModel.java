/*
 * Holds one state as three Strings fixed at construction; the getters give its id and name.
 */
package in.onwin.onwin.Models;

/**
 * One entry of states for the chosen country.
 */
public class StateLivingInModel {
    private String id;
    private String name;
    private String country_id;

    public StateLivingInModel(String id, String name, String country_id) {
        this.id = id;
        this.name = name;
        this.country_id = country_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
